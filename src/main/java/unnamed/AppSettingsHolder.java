package unnamed;

/**
 * The cloud account of this run: the server credentials (e-mail and password) and the session
 * token the cloud server gave.
 */
public class AppSettingsHolder {
    private static final AppSettingsHolder instance = new AppSettingsHolder();

    private String login;
    private String password;
    private String session;
    private volatile boolean loggedIn;
    private volatile boolean cloudConnecting;

    public static AppSettingsHolder getInstance() {
        return instance;
    }

    public static AppSettingsHolder get() {
        return instance;
    }

    /** Stores the server credentials; a null login keeps the stored one. */
    public synchronized void setCredentials(String login, String password) {
        if (login != null) {
            this.login = login;
        }
        this.password = password;
    }

    public boolean hasCredentials() {
        return login != null && !login.isEmpty() && password != null && !password.isEmpty();
    }

    public boolean hasCloudCredentials() {
        return hasCredentials();
    }

    public String getLogin() {
        return login;
    }

    public String getEmail() {
        return login;
    }

    public String getServerUser() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getServerPassword() {
        return password;
    }

    public synchronized void setToken(String token) {
        session = token;
        loggedIn = true;
    }

    public synchronized void setSession(String session) {
        this.session = session;
        loggedIn = session != null;
    }

    public boolean isSessionActive() {
        return session != null;
    }

    public void setCloudLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void markCloudConnecting() {
        cloudConnecting = true;
    }

    public void clearCloudConnecting() {
        cloudConnecting = false;
    }

    public boolean isCloudConnecting() {
        return cloudConnecting;
    }

    public boolean isDemo() {
        return AppSettings.getInstance().isDemo();
    }

    /** Ends the server session and forgets the credentials it was opened with. */
    public synchronized void clearSession() {
        reset();
        login = null;
        password = null;
    }

    /** Ends the server session; the credentials stay for the next login. */
    public synchronized void reset() {
        session = null;
        loggedIn = false;
        cloudConnecting = false;
    }

    public synchronized void clear() {
        clearSession();
    }
}
