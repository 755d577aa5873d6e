/*
 * Holds whether the app is in multi-window mode and, optionally, the Configuration that arrived
 * with the change.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigChangeEvent {
    public final boolean inMultiWindow;
    /**
     * Stays null when the one-argument constructor is used; only the two-argument constructor
     * fills it.
     */
    public Configuration newConfig;

    public ConfigChangeEvent(boolean inMultiWindow) {
        this.inMultiWindow = inMultiWindow;
    }

    public final boolean getInMultiWindow() {
        return this.inMultiWindow;
    }

    /**
     * A null configuration is rejected through the not-null parameter check before it is stored.
     */
    public ConfigChangeEvent(boolean inMultiWindow, Configuration configuration) {
        this(inMultiWindow);
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        this.newConfig = configuration;
    }
}
