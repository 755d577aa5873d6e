package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the app's default shared preferences (login data, demo flag, night mode, badges...).
 */
public final class PreferencesHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getInstance(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }
}
