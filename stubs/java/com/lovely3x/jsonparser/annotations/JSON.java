/* Replacement of the com.lovely3x JSON parser (not served): names the JSON key a bean field is bound to. */
package com.lovely3x.jsonparser.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSON {
    /** the JSON key */
    String value();
}
