/*
 * A lazily created single instance of a config flag whose key is returned by b and whose default
 * is false.
 */
package unnamed;

public final class DeactivatedFlag extends c70 {
    public static DeactivatedFlag instance;

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized DeactivatedFlag getInstance() {
        if (instance == null) {
            instance = new DeactivatedFlag();
        }
        return instance;
    }

    @Override
    public String b() {
        return "firebase_performance_collection_deactivated";
    }

    public Boolean isEnabledByDefault() {
        return Boolean.FALSE;
    }
}
