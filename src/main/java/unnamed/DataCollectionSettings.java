/*
 * Holds data-collection options for an application context and a session id, copied from an
 * optional ConfigSnapshot when constructed. Without a snapshot, collection stays enabled, the
 * version is 0 and the token, settings and default flag stay null.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionSettings {
    public final Context appContext;
    public final Long sessionId;
    public String configToken;
    public Boolean defaultEnabled;
    public long configVersion;
    public ConfigSnapshot settings;

    public boolean dataCollectionEnabled = true;

    public DataCollectionSettings(Context context, ConfigSnapshot settings, Long sessionId) {
        ti3.j(context);
        // The application context is kept instead of the one passed in; both go through ti3.j
        // first.
        Context applicationContext = context.getApplicationContext();
        ti3.j(applicationContext);
        this.appContext = applicationContext;
        this.sessionId = sessionId;
        if (settings != null) {
            this.settings = settings;
            this.dataCollectionEnabled = settings.dataCollectionEnabled;
            this.configVersion = settings.version;
            this.configToken = settings.token;
            BaseBundle bundle = settings.extras;
            if (bundle != null) {
                // With an extras bundle but no such key, getBoolean returns true; with no bundle
                // the field stays null.
                this.defaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }

}
