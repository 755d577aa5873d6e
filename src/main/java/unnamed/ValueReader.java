package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public abstract class ValueReader {
    /**
     * Built once in the static initializer when the class loads, and shared by every call.
     */
    public static final SettingsReader valueReader;

    static {
        Uri contentUri = SettingsUris.CONTENT_URI;
        valueReader = ValueStoreFactory.create();
    }

    /**
     * The resolver, key and default value are forwarded to valueReader.
     */
    public static String readValue(ContentResolver  resolver, String key, String defaultValue) {
        return valueReader.getSetting(resolver, key, defaultValue);
    }
}
