/*
 * Looks up a named setting within a namespace through a ContentResolver and returns it as a
 * string.
 */
package unnamed;

import android.content.ContentResolver;

public interface SettingsReader {
    String getSetting(ContentResolver contentResolver, String namespace, String settingName);
}
