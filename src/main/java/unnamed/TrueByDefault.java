/*
 * Annotation kept at runtime whose value is DefaultBoolean.TRUE unless set.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TrueByDefault {
    DefaultBoolean value() default DefaultBoolean.TRUE;
}
