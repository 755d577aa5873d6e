/*
 * Builds j10 instances backed by k10 and completes a j10 from a result object.
 */
package unnamed;

public abstract class l10
{
    public static final j10 a(final o52 parent) {
        return (j10)new k10(parent);
    }
    
    // Default-argument form: bit 0 of the mask drops the given parent.
    public static j10 b(final o52 parent, final int mask, final Object marker) {
        return a((mask & 1) != 0 ? null : parent);
    }
    
    public static final boolean c(final j10 deferred, final Object result) {
        // A non-null Throwable from xw3.c goes to X; otherwise the result itself goes to a0.
        // Either call's boolean is returned.
        final Throwable exception = xw3.c(result);
        boolean b;
        if (exception == null) {
            b = deferred.a0(result);
        }
        else {
            b = deferred.X(exception);
        }
        return b;
    }
}
