package unnamed;

/**
 * The network the user logged in over (1 Wi-Fi, 2 mobile data) and whether the login screen was
 * already shown for a change of network.
 */
public class NetworkPreference {
    private static final NetworkPreference instance = new NetworkPreference();

    private volatile int type;
    private volatile boolean loginShown;

    public static NetworkPreference getInstance() {
        return instance;
    }

    public int getType() {
        return type;
    }

    public void setNetworkType(int type) {
        this.type = type;
    }

    public void setMode(int type) {
        setNetworkType(type);
    }

    public boolean isLoginShown() {
        return loginShown;
    }

    public void setLoginShown(boolean loginShown) {
        this.loginShown = loginShown;
    }
}
