/*
 * A runtime-retained annotation that carries string labels, with an empty array when none are
 * given.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Labels {

    String[] value() default {};
}
