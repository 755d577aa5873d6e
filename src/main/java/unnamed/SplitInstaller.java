package unnamed;

import android.content.Context;

import com.google.android.play.core.splitcompat.SplitCompat;

/**
 * Play Feature Delivery's SplitCompat under the name the app uses.
 */
public final class SplitInstaller {
    private SplitInstaller() {
    }

    /**
     * Makes installed feature splits usable from this context; called from attachBaseContext.
     */
    public static boolean install(Context context) {
        return SplitCompat.install(context);
    }
}
