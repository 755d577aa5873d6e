package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import pl.nortara.RequestCenter;
import pl.nortara.TCPClient;

/**
 * Runs the TCP client's connection on its own thread with the chosen method (the controller's
 * socket address, or TLS to the cloud) and passes its state to the listeners on the main thread.
 */
public class ConnectionState implements ConnectionNotifier.ConnectionListener {
    public static final boolean DEBUG = false;
    public static final boolean debug = false;

    private static ConnectionState instance;
    private static Context context;

    private final CopyOnWriteArrayList<ConnectionCallbacks.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean methodSet;

    private ConnectionState() {
        TCPClient.getInstance().addConnectionListener(this);
    }

    public static synchronized ConnectionState getInstance() {
        if (instance == null) {
            instance = new ConnectionState();
        }
        return instance;
    }

    public static ConnectionState get() {
        return getInstance();
    }

    public static Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        ConnectionState.context = context.getApplicationContext();
    }

    /** Connects to the cloud over TLS; the widget flag is accepted as given and changes nothing. */
    public void useTls(Context context, boolean widget) {
        setContext(context);
        TCPClient.getInstance().init(context, false);
        methodSet = true;
    }

    public void setConnectionMethod(ConnectionInfo connectionInfo) {
        TCPClient.getInstance().setConnectionInfo(connectionInfo);
        methodSet = true;
    }

    public void addListener(ConnectionCallbacks.Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectionCallbacks.Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts the client thread; it waits for a previous connection to close first. The request center
     * exists before, so the client's thread and the main thread (the announcements) find the same one.
     */
    public void connect() {
        RequestCenter.getInstance();
        new Thread(TCPClient.getInstance(), "TCPClient").start();
    }

    public void disconnect() {
        TCPClient.getInstance().disconnect(false);
    }

    public void close() {
        disconnect();
    }

    public void stopConnection() {
        disconnect();
    }

    /** Connects again with the last method, as when the app returns to the foreground. */
    public void startConnection() {
        if (methodSet && TCPClient.getInstance().disconnected) {
            connect();
        }
    }

    /** Clears the error state: the client's count of reconnects starts over. */
    public void reset() {
        TCPClient.getInstance().failureCount = 0;
    }

    /** Requests can be sent: the client is logged in. */
    public boolean isReady() {
        return AppSettings.getInstance().isLoggedIn();
    }

    /** Connected to the online demo (over the cloud), where changes are refused. */
    public boolean isOnline() {
        return TCPClient.getInstance().tlsMode && AppSettings.getInstance().isDemo();
    }

    @Override
    public void onConnectionEstablished(SessionInfo sessionInfo) {
        mainHandler.post(() -> {
            for (ConnectionCallbacks.Listener l : listeners) l.onConnectionEstablished(sessionInfo.connection);
        });
    }

    @Override
    public void onConnectionFailed() {
        mainHandler.post(() -> {
            for (ConnectionCallbacks.Listener l : listeners) l.onConnectionFailed();
        });
    }

    @Override
    public void onConnectionSearch() {
        mainHandler.post(() -> {
            for (ConnectionCallbacks.Listener l : listeners) l.onConnectionSearch();
        });
    }
}
