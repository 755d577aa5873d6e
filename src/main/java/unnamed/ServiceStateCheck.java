/*
 * Singleton predicate that is true when StateCodes.lookup maps the input to any nonzero value.
 */
package unnamed;

public final class ServiceStateCheck implements Predicate2 {

    public static final Predicate2 INSTANCE = new ServiceStateCheck();

    @Override
    public final boolean isEnabled(int input) {
        return StateCodes.lookup(input) != 0;
    }
}
