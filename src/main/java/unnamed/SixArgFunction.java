/*
 * Kotlin function type whose compute takes six Objects and returns one.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface SixArgFunction extends FunctionBase {
	Object compute(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
