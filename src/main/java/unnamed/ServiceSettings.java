/*
 * Holds optional service settings as public fields read through getters, and getInstance hands out
 * one shared DefaultSettings instance. Fields start null and nothing here assigns them, so any
 * getter, including the Boolean ones, can return null.
 */
package unnamed;

public abstract class ServiceSettings {

    public static final class DefaultSettings extends ServiceSettings {
        /**
         * Created when DefaultSettings loads, so getInstance needs no locking and returns the same
         * object on every call.
         */
        public static final DefaultSettings INSTANCE = new DefaultSettings();
    }

    public Boolean debugEnabled;
    public Boolean enabled;

    public x72.d primaryConfig;
    public e82.a tlsConfig;

    public ca2.a dnsConfig;

    public g82.b readConfig;
    public g82.b writeConfig;

    public static ServiceSettings getInstance() {
        return DefaultSettings.INSTANCE;
    }

    public x72.d getPrimaryConfig() {
        return primaryConfig;
    }

    public e82.a getTlsConfig() {
        return tlsConfig;
    }

    public g82.b getReadConfig() {
        return readConfig;
    }

    public g82.b getWriteConfig() {
        return writeConfig;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public Boolean isDebugEnabled() {
        return debugEnabled;
    }

    public ca2.a getDnsConfig() {
        return dnsConfig;
    }

    /**
     * Proxy settings have no backing field here, and this method returns null.
     */
    public p62.b getProxyConfig() {
        return null;
    }

}
