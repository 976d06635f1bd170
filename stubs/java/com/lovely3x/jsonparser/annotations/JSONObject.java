/* Replacement of the com.lovely3x JSON parser (not served): binds a field to a nested JSON object of class `object`. */
package com.lovely3x.jsonparser.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONObject {
    /** the JSON key; empty = the field name */
    String value() default "";

    /** the class of the nested object; Object = the field's own type */
    Class<?> object() default Object.class;
}
