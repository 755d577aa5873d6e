package unnamed;

import android.app.Activity;

import androidx.navigation.Navigation;

/**
 * AndroidX Navigation's Navigation helper under its obfuscated name.
 */
public final class m33 {
    private m33() {
    }

    /**
     * findNavController(Activity, int): the controller of the navigation host with the given view id.
     */
    public static b13 c(Activity activity, int viewId) {
        return new b13(Navigation.findNavController(activity, viewId));
    }
}
