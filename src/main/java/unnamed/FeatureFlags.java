package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * Optional links of the About screen and their "new" badges. A link is on when its address
 * resource is not empty; a badge shows until its icon has been seen (stored under the badge key).
 */
public class FeatureFlags {
    private final Context context = ExtaFreeApp.getAppContext();
    private final SharedPreferences preferences = PreferencesHelper.getPreferences(context);

    public String getCatalogUrl() {
        return context.getString(R.string.catalogUrl);
    }

    public boolean isCatalogEnabled() {
        return !getCatalogUrl().isEmpty();
    }

    public boolean isFacebookEnabled() {
        return !context.getString(R.string.facebookUrl).isEmpty();
    }

    public boolean isCatalogIconVisible() {
        return isCatalogEnabled() && isUnseen("show_icon_catalog");
    }

    /** True while any About badge is still unseen, which also badges the About entry. */
    public boolean isAboutSystemIconVisible() {
        return isCatalogIconVisible() || (isFacebookEnabled() && isUnseen("show_icon_facebook"))
                || isUnseen("show_icon_onboarding");
    }

    public boolean hasUpdate() {
        return isAboutSystemIconVisible();
    }

    public void markIconSeen(String key) {
        preferences.edit().putBoolean(key, false).apply();
    }

    private boolean isUnseen(String key) {
        return preferences.getBoolean(key, true);
    }
}
