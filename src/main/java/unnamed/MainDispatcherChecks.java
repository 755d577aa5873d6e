/*
 * Helpers for getting a Main dispatcher and failing clearly when none can be created. callSafely
 * asks a factory for a dispatcher; if that throws, it passes the error to rethrowOrMissingMain,
 * which rethrows it unchanged. With no cause, rethrowOrMissingMain throws missingMainDispatcher's
 * IllegalStateException instead, so it never returns normally. isFailure tests whether a
 * dispatcher's immediate form is a MissingMainDispatcher.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

public abstract class MainDispatcherChecks {

    public static final MissingMainDispatcher rethrowOrMissingMain(Throwable cause, String name) {
        try {
            if (cause != null) {
                throw cause;
            }
            missingMainDispatcher();
            throw new KotlinNothingValueException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Default-argument bridge: bit 0 of mask replaces cause with null and bit 1 replaces name with
     * null. For example, mask 3 clears both, which leads to the missing-dispatcher exception.
     */
    public static MissingMainDispatcher $rethrowOrMissingMain$default(Throwable cause, String name, int mask, Object handler) {
        return rethrowOrMissingMain((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : name);
    }

    public static final boolean isFailure(MainDispatcher dispatcher) {
        return dispatcher.getImmediate() instanceof MissingMainDispatcher;
    }

    public static final Void missingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainDispatcher callSafely(DispatcherFactory factory, List factories) {
        try {
            return factory.createDispatcher(factories);
        } catch (Throwable e) {
            return rethrowOrMissingMain(e, factory.getErrorHint());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
