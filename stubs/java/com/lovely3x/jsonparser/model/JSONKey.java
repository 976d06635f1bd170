/* Replacement of the com.lovely3x JSON parser (not served): a key of a JSON object. */
package com.lovely3x.jsonparser.model;

public interface JSONKey {
    String getName();
}
