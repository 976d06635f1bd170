/* Replacement of the com.lovely3x JSON parser (not served): plain JSONKey. */
package com.lovely3x.jsonparser.model;

import com.lovely3x.jsonparser.Config;

public class JSONKeyImpl implements JSONKey {

    private final Config config;
    private final String name;

    public JSONKeyImpl(Config config, String name) {
        this.config = config;
        this.name = name;
    }

    public Config getConfig() {
        return config;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JSONKey && name != null && name.equals(((JSONKey) o).getName());
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
