/*
 * Annotation kept at runtime that names a required generator class, with optional property,
 * resolver and scope defaulting to "@id", DefaultResolver and Object.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectIdentity {
    Class<?> generator();

    String property() default "@id";

    Class<?> resolver() default DefaultResolver.class;

    Class<?> scope() default Object.class;
}
