/* Replacement of the com.lovely3x JSON parser (not served): a JSON object over org.json with unchecked
 * getters and createObject(Class) binding its keys to a bean's fields. */
package com.lovely3x.jsonparser.model;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JSONObject {

    final org.json.JSONObject json;

    /** Parses JSON text; malformed text throws IllegalArgumentException. */
    public JSONObject(String text) {
        try {
            this.json = new org.json.JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON object: " + text, e);
        }
    }

    /** Values may be strings, numbers, booleans, null, lists, arrays, maps and model objects. */
    public JSONObject(Map<String, ?> map) {
        this.json = map == null ? new org.json.JSONObject() : (org.json.JSONObject) Binder.wrap(map);
    }

    public JSONObject(org.json.JSONObject json) {
        this.json = json == null ? new org.json.JSONObject() : json;
    }

    public JSONObject() {
        this(new org.json.JSONObject());
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public boolean isNull(String key) {
        return json.isNull(key);
    }

    public int length() {
        return json.length();
    }

    public List<String> keys() {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) keys.add(it.next());
        return keys;
    }

    /** The value under key (objects and arrays as model types), or null. */
    public Object get(String key) {
        return Binder.unwrap(json.opt(key));
    }

    public JSONObject put(String key, Object value) {
        try {
            json.put(key, Binder.wrap(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSONObject getJSONObject(String key) {
        try {
            return new JSONObject(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public JSONObject optJSONObject(String key) {
        org.json.JSONObject o = json.optJSONObject(key);
        return o == null ? null : new JSONObject(o);
    }

    public JSONArray getJSONArray(String key) {
        try {
            return new JSONArray(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public JSONArray optJSONArray(String key) {
        org.json.JSONArray a = json.optJSONArray(key);
        return a == null ? null : new JSONArray(a);
    }

    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public String optString(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public int getInt(String key) {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public int optInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public long getLong(String key) {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public double getDouble(String key) {
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public boolean getBoolean(String key) {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** A new cls instance with this object's keys bound to its fields (see Binder). */
    public <T> T createObject(Class<T> cls) {
        return Binder.bind(json, cls);
    }

    /** the underlying org.json object */
    public org.json.JSONObject toJSON() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
