/*
 * Wraps a Context to ask NotificationManagerCompat whether notifications are enabled. From an
 * Activity on API 33 or later, it also requests POST_NOTIFICATIONS. Every factory builds a new
 * checker. areNotificationsEnabled forwards to areEnabled, and checkAndRequest and checkPermission
 * forward to check.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the app may show notifications and, when it may not, asks for the permission
 * (Android 13+, from an activity).
 */
public class NotificationPermissionChecker {
    /**
     * This code is passed to requestPermissions, and the activity's onRequestPermissionsResult
     * receives it back with the user's answer.
     */
    private static final int REQUEST_CODE = 1001;
    private final Context context;

    public NotificationPermissionChecker(Context context) {
        this.context = context;
    }

    public static NotificationPermissionChecker from(Context context) {
        return new NotificationPermissionChecker(context);
    }

    public static NotificationPermissionChecker of(Context context) {
        return from(context);
    }

    public static NotificationPermissionChecker getInstance(Context context) {
        return from(context);
    }

    public boolean areEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public boolean areNotificationsEnabled() {
        return areEnabled();
    }

    public void check() {
        // Nothing happens if notifications are already enabled, if the device is below API 33, or
        // if the context is not an Activity, such as an application context.
        if (!areEnabled() && Build.VERSION.SDK_INT >= 33 && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
        }
    }

    public void checkAndRequest() {
        check();
    }

    public void checkPermission() {
        check();
    }
}
