/* Replacement of the com.lovely3x JSON parser (not served): parser settings carried by keys and values. */
package com.lovely3x.jsonparser;

public class Config {

    /** bind fields without annotation by their own name */
    public boolean bindByFieldName = true;

    public static Config createDefault() {
        return new Config();
    }
}
