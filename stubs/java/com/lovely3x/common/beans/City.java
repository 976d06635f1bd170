/* Replacement of the com.lovely3x common library (not served): a city (name and optional code). */
package com.lovely3x.common.beans;

import java.io.Serializable;

public class City implements Serializable {

    private String name;
    private String code;

    public City() {
    }

    public City(String name) {
        this.name = name;
    }

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
