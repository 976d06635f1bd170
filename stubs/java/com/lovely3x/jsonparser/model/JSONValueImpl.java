/* Replacement of the com.lovely3x JSON parser (not served): plain JSONValue. */
package com.lovely3x.jsonparser.model;

import com.lovely3x.jsonparser.Config;

public class JSONValueImpl implements JSONValue {

    private final Config config;
    private final Object value;

    public JSONValueImpl(Config config, Object value) {
        this.config = config;
        this.value = value;
    }

    public Config getConfig() {
        return config;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
