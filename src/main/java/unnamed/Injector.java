package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app-services core object: one default instance per process, created by
 * AppStorage.initialize, that hands out its components by type. The only component is the
 * app-attestation entry point (ComponentLocator), which keeps the provider factory it is given;
 * no attestation service is contacted.
 */
public class Injector {
    private static Injector defaultInstance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    Injector() {
        components.put(ComponentLocator.class, new ComponentLocator() {
            Provider2 provider;

            @Override
            public void dispatch(Provider2 provider) {
                this.provider = provider;
            }
        });
    }

    /** Throws IllegalStateException until AppStorage.initialize has run. */
    public static synchronized Injector getDefault() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Default Injector is not initialized");
        }
        return defaultInstance;
    }

    static synchronized Injector peekDefault() {
        return defaultInstance;
    }

    static synchronized Injector initializeDefault() {
        if (defaultInstance == null) {
            defaultInstance = new Injector();
        }
        return defaultInstance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
