/*
 * Returns SharedPreferences for a name. An empty name yields an EmptyPreferences instance without
 * touching the context. Any other name is fetched from the context while reentrancyFlag is held
 * false on this thread. The finally block restores true even if the lookup throws, so the next
 * call's checkState sees it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesProvider {
    // False while a lookup is in progress; checked before each new lookup.
    public static final ThreadLocal<Boolean> reentrancyFlag = new ReentrancyFlagLocal();

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode, PreferencesOptions options) {
        Platform.ensureInitialized();
        SharedPreferences impl = null;
        if (name.equals("")) {
            impl = new EmptyPreferences();
        }
        if (impl != null) {
            return impl;
        }
        ThreadLocal<Boolean> threadLocal = reentrancyFlag;
        StateChecks.checkState(threadLocal.get());
        threadLocal.set(false);
        try {
            return context.getSharedPreferences(name, 0);
        } finally {
            reentrancyFlag.set(true);
        }
    }
}
