/*
 * Runtime annotation with a single flag, alwaysAsId, that defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeIdOption {
    boolean alwaysAsId() default false;
}
