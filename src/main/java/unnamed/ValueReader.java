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
     * The resolver and key are forwarded to valueReader, with null as the default argument.
     */
    public static String readValue(ContentResolver  resolver, String key, String defaultValue) {
        return valueReader.getSetting(resolver, key, null);
    }
}
