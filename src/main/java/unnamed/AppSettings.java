package unnamed;

import android.content.Context;

import pl.nortara.TCPClient;
import pl.nortara.model.user.EnhancedUser;
import pl.nortara.model.user.UserType;

/**
 * In-memory state of the session with the controller: login state, the credentials the client
 * logs in again with after a reconnect, the cloud session, the logged-in user and the controller's
 * location. One instance, also reached as {@link AppSettings2}.
 */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();

    private volatile boolean loggedIn;
    private volatile boolean connected;
    private boolean reset = true;
    private String login;
    private String password;
    private String controllerId;
    private String cloudLogin;
    private Integer connectionId;
    private EnhancedUser user;
    private final Location location = new Location();

    public static AppSettings getInstance() {
        return instance;
    }

    public static AppSettings get() {
        return instance;
    }

    /** Forgets everything: session, credentials and user. */
    public synchronized void clear() {
        reset();
        cloudLogin = null;
        connectionId = null;
    }

    /** Starts over for a new connection: logged out, no saved local credentials, no user. */
    public synchronized void reset() {
        loggedIn = false;
        connected = false;
        login = null;
        password = null;
        controllerId = null;
        user = null;
        reset = true;
    }

    public void reset(EnhancedUser user) {
        reset();
        setUser(user);
    }

    public boolean isReset() {
        return reset;
    }

    /** Stores the credentials of a successful local login; the session is logged in from now. */
    public synchronized void saveCredentials(String login, String password, String controllerId) {
        this.login = login;
        this.password = password;
        this.controllerId = controllerId;
        reset = false;
        loggedIn = true;
    }

    public synchronized void updateUserPassword(String login, String password, String controllerId) {
        if (login != null && login.equals(this.login)) {
            this.password = password;
            this.controllerId = controllerId;
        }
    }

    public synchronized void clearCredentials() {
        clearSavedUser();
        loggedIn = false;
    }

    public synchronized void clearSavedUser() {
        login = null;
        password = null;
        controllerId = null;
    }

    public boolean hasSavedUser() {
        return login != null && password != null;
    }

    public boolean hasLocalAccount() {
        return hasSavedUser();
    }

    public String getSavedLogin() {
        return login;
    }

    public String getSavedPassword() {
        return password;
    }

    public String getSavedName() {
        return controllerId;
    }

    public String getLocalUser() {
        return login;
    }

    /** Stores the controller chosen in the cloud after its login; the session is logged in. */
    public synchronized void saveSession(String cloudLogin, int connectionId) {
        this.cloudLogin = cloudLogin;
        this.connectionId = connectionId;
        reset = false;
        loggedIn = true;
    }

    public synchronized void resetSession() {
        cloudLogin = null;
        connectionId = null;
        loggedIn = false;
    }

    public boolean hasCloudLogin() {
        return cloudLogin != null && connectionId != null;
    }

    public boolean isCloudSession() {
        return hasCloudLogin();
    }

    public boolean isCloud() {
        return hasCloudLogin();
    }

    public boolean isCloudReady() {
        return hasCloudLogin();
    }

    public String getCloudLogin() {
        return cloudLogin;
    }

    public String getCloudUser() {
        return cloudLogin;
    }

    public String getEmail() {
        return cloudLogin;
    }

    public int getConnectionId() {
        return connectionId;
    }

    /** A cloud account is in use when its server credentials are stored. */
    public boolean hasCloudAccount() {
        return AppSettingsHolder.getInstance().hasCloudCredentials();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** A TLS link is up, or the client is logged in over the socket. */
    public boolean isConnected() {
        return connected || loggedIn;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean getConnectionStatus() {
        return isConnected();
    }

    /** The TLS (cloud) connection is the one selected. */
    public boolean isCloudConnection() {
        return TCPClient.getInstance().tlsMode;
    }

    public boolean isCloudConnected() {
        return isCloudConnection() && isConnected();
    }

    /** The demo flag the cloud login stores in the app's preferences (false before any connection). */
    public boolean isDemo() {
        Context context = ConnectionState.getContext();
        return context != null && PreferencesHelper.getPreferences(context).getBoolean("shared_demo", false);
    }

    public void setUser(EnhancedUser user) {
        this.user = user;
    }

    public void saveUser(EnhancedUser user) {
        setUser(user);
    }

    public EnhancedUser getCurrentUser() {
        return user;
    }

    public EnhancedUser getUser() {
        return user;
    }

    /** The logged-in user, who holds the house cards. */
    public EnhancedUser getHome() {
        return user;
    }

    /** Root and admin users may change the configuration; standard users only operate it. */
    public boolean isAdmin() {
        return user != null && user.getPermission() != UserType.STANDARD;
    }

    public boolean hasEditRights() {
        return isAdmin();
    }

    public boolean hasFullAccess() {
        return isAdmin();
    }

    public boolean canEdit() {
        return isAdmin();
    }

    public boolean canEditDevices() {
        return isAdmin();
    }

    public boolean canManageDevices() {
        return isAdmin();
    }

    public boolean isEditingAllowed() {
        return isAdmin();
    }

    public boolean isEditingEnabled() {
        return isAdmin();
    }

    public boolean isEnabled() {
        return isAdmin();
    }

    public boolean isRestricted() {
        return !isAdmin();
    }

    public boolean isContentHidden() {
        return !isAdmin();
    }

    /** History is kept by the controller itself; the demo has none. */
    public boolean isHistoryEnabled() {
        return !isDemo();
    }

    public boolean isHistoryAvailable() {
        return isHistoryEnabled();
    }

    public boolean isChartAvailable() {
        return isHistoryEnabled();
    }

    /** Per-object push settings are kept by the controller too; the demo has none. */
    public boolean isSupported() {
        return !isDemo();
    }

    /** History is addressed by the device serial wherever it is kept. */
    public boolean isSerialMode() {
        return isHistoryEnabled();
    }

    public Location getLocation() {
        return location;
    }

    public Location getLocationSettings() {
        return location;
    }

    /**
     * The controller's location (from its time settings), used for sunrise and sunset times.
     * getTimeZone gives the altitude, the third sun-time argument.
     */
    public static class Location {
        private Float latitude = 0f;
        private Float longitude = 0f;
        private Float altitude = 0f;

        public Float getLatitude() {
            return latitude;
        }

        public void setLatitude(Float latitude) {
            this.latitude = latitude;
        }

        public Float getLongitude() {
            return longitude;
        }

        public void setLongitude(Float longitude) {
            this.longitude = longitude;
        }

        public Float getAltitude() {
            return altitude;
        }

        public void setAltitude(Float altitude) {
            this.altitude = altitude;
        }

        public Float getTimeZone() {
            return altitude;
        }
    }
}
