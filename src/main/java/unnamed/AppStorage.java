package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app-services setup calls: read lists the initialized instances (none or the
 * default one) and initialize creates the default Injector.
 */
public final class AppStorage {

    public static List<Injector> read(Context context) {
        List<Injector> instances = new ArrayList<>();
        if (Injector.peekDefault() != null) {
            instances.add(Injector.peekDefault());
        }
        return instances;
    }

    public static Injector initialize(Context context) {
        return Injector.initializeDefault();
    }
}
