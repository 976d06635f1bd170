/* Replacement of the com.lovely3x JSON parser (not served): binds org.json values to bean fields
 * (by field name, or by the key in @JSON / @JSONArray / @JSONObject) and turns Java values into org.json values. */
package com.lovely3x.jsonparser.model;

import com.lovely3x.jsonparser.annotations.JSON;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Binder {

    private Binder() {
    }

    /** A new instance of cls with the keys of src bound to its fields. */
    static <T> T bind(org.json.JSONObject src, Class<T> cls) {
        final T target;
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            target = ctor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Can not create " + cls.getName() + " (no-arg constructor needed)", e);
        }
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                String key = f.getName();
                Class<?> hint = null;
                JSON json = f.getAnnotation(JSON.class);
                com.lovely3x.jsonparser.annotations.JSONArray ja = f.getAnnotation(com.lovely3x.jsonparser.annotations.JSONArray.class);
                com.lovely3x.jsonparser.annotations.JSONObject jo = f.getAnnotation(com.lovely3x.jsonparser.annotations.JSONObject.class);
                if (json != null && json.value().length() > 0) {
                    key = json.value();
                } else if (ja != null) {
                    if (ja.value().length() > 0) key = ja.value();
                    hint = ja.object();
                } else if (jo != null) {
                    if (jo.value().length() > 0) key = jo.value();
                    if (jo.object() != Object.class) hint = jo.object();
                }
                if (!src.has(key) || src.isNull(key)) {
                    continue; // missing keys keep the field's default
                }
                Object value = convert(src.opt(key), f.getType(), f.getGenericType(), hint);
                if (value == null && f.getType().isPrimitive()) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(target, value);
                } catch (Exception e) {
                    throw new IllegalArgumentException("Can not set " + c.getName() + "." + f.getName(), e);
                }
            }
        }
        return target;
    }

    /** Elements of an array as a list of elementClass. */
    static <T> List<T> bindList(org.json.JSONArray src, Class<T> elementClass) {
        List<T> list = new ArrayList<>(src.length());
        for (int i = 0; i < src.length(); i++) {
            Object raw = src.opt(i);
            @SuppressWarnings("unchecked")
            T v = raw == null || raw == org.json.JSONObject.NULL ? null : (T) convert(raw, elementClass, elementClass, null);
            list.add(v);
        }
        return list;
    }

    /**
     * Converts a raw org.json value to the given type.
     * hint = element class of a list (@JSONArray) or class of a nested object (@JSONObject).
     * Returns null when the value can not be converted (the field keeps its default).
     */
    static Object convert(Object raw, Class<?> type, Type generic, Class<?> hint) {
        if (raw == null || raw == org.json.JSONObject.NULL) return null;
        if (type.isPrimitive()) type = boxed(type);
        try {
            if (type == String.class) {
                return raw instanceof String ? raw : String.valueOf(raw);
            }
            if (Number.class.isAssignableFrom(type)) {
                return toNumber(raw, type);
            }
            if (type == Boolean.class) {
                if (raw instanceof Boolean) return raw;
                if (raw instanceof Number) return ((Number) raw).doubleValue() != 0;
                String s = String.valueOf(raw).trim();
                return "true".equalsIgnoreCase(s) || "1".equals(s);
            }
            if (type == Character.class) {
                String s = String.valueOf(raw);
                return s.isEmpty() ? null : s.charAt(0);
            }
            if (type == JSONObject.class) {
                return raw instanceof org.json.JSONObject ? new JSONObject((org.json.JSONObject) raw) : null;
            }
            if (type == JSONArray.class) {
                return raw instanceof org.json.JSONArray ? new JSONArray((org.json.JSONArray) raw) : null;
            }
            if (type == Object.class) {
                return unwrap(raw);
            }
            if (type.isEnum()) {
                for (Object c : type.getEnumConstants()) {
                    if (((Enum<?>) c).name().equals(String.valueOf(raw))) return c;
                }
                return null;
            }
            if (raw instanceof String && (type.isArray() || Collection.class.isAssignableFrom(type) || !type.getName().startsWith("java."))) {
                String s = ((String) raw).trim();
                if (s.startsWith("[")) raw = new org.json.JSONArray(s);
                else if (s.startsWith("{")) raw = new org.json.JSONObject(s);
            }
            if (type.isArray()) {
                if (!(raw instanceof org.json.JSONArray)) return null;
                org.json.JSONArray arr = (org.json.JSONArray) raw;
                Object out = Array.newInstance(type.getComponentType(), arr.length());
                for (int i = 0; i < arr.length(); i++) {
                    Object v = convert(arr.opt(i), type.getComponentType(), type.getComponentType(), null);
                    if (v != null) Array.set(out, i, v);
                }
                return out;
            }
            if (Collection.class.isAssignableFrom(type)) {
                if (!(raw instanceof org.json.JSONArray) || !type.isAssignableFrom(ArrayList.class)) return null;
                Class<?> elem = hint;
                if (elem == null && generic instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
                    if (arg instanceof Class) elem = (Class<?>) arg;
                }
                if (elem == null) elem = Object.class;
                return bindList((org.json.JSONArray) raw, elem);
            }
            if (Map.class.isAssignableFrom(type)) {
                return null;
            }
            if (raw instanceof org.json.JSONObject) {
                Class<?> cls = hint != null && type.isAssignableFrom(hint) ? hint : type;
                return bind((org.json.JSONObject) raw, cls);
            }
        } catch (NumberFormatException e) {
            return null;
        } catch (org.json.JSONException e) {
            return null;
        }
        return null;
    }

    private static Object toNumber(Object raw, Class<?> type) {
        Number n;
        if (raw instanceof Number) {
            n = (Number) raw;
        } else if (raw instanceof Boolean) {
            n = ((Boolean) raw) ? 1 : 0;
        } else {
            String s = String.valueOf(raw).trim();
            if (s.isEmpty()) return null;
            try {
                n = Long.parseLong(s);
            } catch (NumberFormatException e) {
                n = Double.parseDouble(s);
            }
        }
        if (type == Integer.class) return n.intValue();
        if (type == Long.class) return n.longValue();
        if (type == Double.class) return n.doubleValue();
        if (type == Float.class) return n.floatValue();
        if (type == Short.class) return n.shortValue();
        if (type == Byte.class) return n.byteValue();
        if (type == java.math.BigDecimal.class) return new java.math.BigDecimal(String.valueOf(raw).trim());
        if (type == java.math.BigInteger.class) return new java.math.BigInteger(String.valueOf(n.longValue()));
        return n;
    }

    private static Class<?> boxed(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == long.class) return Long.class;
        if (p == double.class) return Double.class;
        if (p == float.class) return Float.class;
        if (p == boolean.class) return Boolean.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        if (p == char.class) return Character.class;
        return p;
    }

    /** org.json containers as model types, JSON null as null, anything else as is. */
    static Object unwrap(Object raw) {
        if (raw == null || raw == org.json.JSONObject.NULL) return null;
        if (raw instanceof org.json.JSONObject) return new JSONObject((org.json.JSONObject) raw);
        if (raw instanceof org.json.JSONArray) return new JSONArray((org.json.JSONArray) raw);
        return raw;
    }

    /** A Java value as an org.json value (maps, collections and arrays become JSON containers). */
    static Object wrap(Object v) {
        if (v == null) return org.json.JSONObject.NULL;
        if (v instanceof JSONObject) return ((JSONObject) v).json;
        if (v instanceof JSONArray) return ((JSONArray) v).array;
        if (v instanceof JSONValue) return wrap(((JSONValue) v).getValue());
        if (v instanceof org.json.JSONObject || v instanceof org.json.JSONArray) return v;
        if (v instanceof String || v instanceof Boolean || v instanceof Number) return v;
        if (v instanceof Character || v instanceof Enum) return String.valueOf(v);
        if (v instanceof Map) {
            org.json.JSONObject o = new org.json.JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object k = e.getKey() instanceof JSONKey ? ((JSONKey) e.getKey()).getName() : e.getKey();
                try {
                    o.put(String.valueOf(k), wrap(e.getValue()));
                } catch (org.json.JSONException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
            return o;
        }
        if (v instanceof Collection) {
            org.json.JSONArray a = new org.json.JSONArray();
            for (Object o : (Collection<?>) v) a.put(wrap(o));
            return a;
        }
        if (v.getClass().isArray()) {
            org.json.JSONArray a = new org.json.JSONArray();
            for (int i = 0; i < Array.getLength(v); i++) a.put(wrap(Array.get(v, i)));
            return a;
        }
        return String.valueOf(v);
    }
}
