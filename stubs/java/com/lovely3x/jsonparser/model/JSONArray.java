/* Replacement of the com.lovely3x JSON parser (not served): a JSON array over org.json with
 * createObjects(Class) binding each element (beans, String, numbers). */
package com.lovely3x.jsonparser.model;

import org.json.JSONException;

import java.util.Collection;
import java.util.List;

public class JSONArray {

    final org.json.JSONArray array;

    public JSONArray(String text) {
        try {
            this.array = new org.json.JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON array: " + text, e);
        }
    }

    public JSONArray(Collection<?> values) {
        this.array = (org.json.JSONArray) Binder.wrap(values);
    }

    public JSONArray(org.json.JSONArray array) {
        this.array = array == null ? new org.json.JSONArray() : array;
    }

    public JSONArray() {
        this(new org.json.JSONArray());
    }

    public int length() {
        return array.length();
    }

    public int size() {
        return array.length();
    }

    public Object get(int index) {
        return Binder.unwrap(array.opt(index));
    }

    public JSONArray put(Object value) {
        array.put(Binder.wrap(value));
        return this;
    }

    public JSONObject getJSONObject(int index) {
        try {
            return new JSONObject(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** same as getJSONObject(int) (name kept as the callers spell it) */
    public JSONObject getJSONOObject(int index) {
        return getJSONObject(index);
    }

    public JSONArray getJSONArray(int index) {
        try {
            return new JSONArray(array.getJSONArray(index));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public String getString(int index) {
        try {
            return array.getString(index);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public int getInt(int index) {
        try {
            return array.getInt(index);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public long getLong(int index) {
        try {
            return array.getLong(index);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Every element bound to elementClass: beans from objects, or String / number / boolean values. */
    public <T> List<T> createObjects(Class<T> elementClass) {
        return Binder.bindList(array, elementClass);
    }

    public org.json.JSONArray toJSON() {
        return array;
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
