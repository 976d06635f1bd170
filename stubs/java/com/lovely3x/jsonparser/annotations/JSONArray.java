/* Replacement of the com.lovely3x JSON parser (not served): binds a List field to a JSON array of `object` elements. */
package com.lovely3x.jsonparser.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONArray {
    /** the JSON key; empty = the field name */
    String value() default "";

    /** the element class */
    Class<?> object() default String.class;
}
