/*
 * Lazily held StateFlags shared through one static instance: the constructor wraps a
 * DefaultStateFlags with SupplierFactory.of, get casts the supplied value, and isReady asks those
 * flags.
 */
package unnamed;

public final class StateProvider implements ValueSupplier {

    public static final StateProvider instance;

    public final ValueSupplier stateLazy;

    static {
        instance = new StateProvider();
    }

    @Override
    public final StateFlags get() {
        return (StateFlags) this.stateLazy.get();
    }


    public StateProvider() {
        this.stateLazy = SupplierFactory.of(new DefaultStateFlags());
    }

    public static boolean isReady() {
        return instance.get().isReady();
    }
}
