/*
 * Reads configuration values from an app's Android resources by name, returning null when a
 * resource is absent. getResourcePackage finds the package that owns a resource id from cq3, and
 * falls back to the app's own package name if that id cannot be resolved.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class GoogleConfigReader {

    public static String getResourcePackage(Context context) {
        try {
            // The package that owns this one resource is taken as the package for the other
            // lookups; a NotFoundException drops to the caller's own package.
            return context.getResources().getResourcePackageName(cq3.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e3) {
            return context.getPackageName();
        }
    }

    public static final String getGoogleAppId(String str, Resources resources, String packageName) {
        // getIdentifier returns 0 when no string with this name exists in the package, so 0 maps
        // straight to null.
        int identifier = resources.getIdentifier("google_app_id", "string", packageName);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static final Boolean getAnalyticsDisableUpdates(String str, Resources resources, String packageName) {
        // The same rules as getGoogleAppId apply, but for a bool resource, and the result is boxed
        // so null can mean "not set".
        int identifier = resources.getIdentifier("google_analytics_force_disable_updates", "bool", packageName);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getBoolean(identifier);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
