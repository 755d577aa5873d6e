/*
 * Runs one home-controller connection through the shared ConnectionState singleton and relays its
 * callbacks to EventBus subscribers as ConnectionEvent posts. onStartCommand reads the endpoint
 * from the intent extras. It resets the settings singletons, unpauses TCPClient, picks a TLS,
 * plain socket or DDNS method, registers itself as listener and calls connect. The started flag
 * makes later start commands skip that setup. A StopServiceEvent or onDestroy undoes it by pausing
 * TCPClient, disconnecting and clearing the flag.
 */
package pl.pelvovik.extafreenew.connection.service;

import android.app.Service;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.IBinder;
import android.util.Log;

import pl.nortara.TCPClient;
import pl.pelvovik.extafreenew.ExtaFreeApp;

import unnamed.AppSettings;
import unnamed.AppSettingsHolder;
import unnamed.ConnectionCallbacks;
import unnamed.ConnectionEvent;
import unnamed.ConnectionInfo;
import unnamed.ConnectionState;
import unnamed.DdnsEndpoint;
import unnamed.Logger2;
import unnamed.SocketEndpoint;
import unnamed.StopServiceEvent;
import de.greenrobot.event.EventBus;

public class ConnectionService extends Service implements ConnectionCallbacks.Listener {

    /**
     * True from the first setup in onStartCommand until a stop or onDestroy clears it; while true,
     * repeated start commands do not reconnect.
     */
    public boolean started = false;
    /**
     * Holds the ConnectionState singleton after setup and is set back to null on stop; a non-null
     * value at setup time triggers the 4-second wait.
     */
    public ConnectionState connection;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    // Logcat truncates long entries, so the message is written in 4000-character chunks
    public static void logLong(String tag, String str) {
        // Example: a 9500-character message is logged as 4000, then 4000, then 1500 characters
        // through the recursive call.
        if (str.length() > 4000) {
            Log.e(tag, str.substring(0, 4000));
            logLong(tag, str.substring(4000));
        } else
            Log.e(tag, str);
    }

    /**
     * This and the next two callbacks fire once the service is added with
     * ConnectionState.addListener; each maps to one code: searching posts 1, established posts 2
     * with the ConnectionInfo, failed posts 3.
     */
    @Override
    public void onConnectionEstablished(ConnectionInfo connection) {
        Logger2.log("ConnectionService", "Calling established");
        EventBus.getDefault().post(new ConnectionEvent(2, connection));
    }

    @Override
    public void onConnectionFailed() {
        Logger2.log("ConnectionService", "Calling failed");
        EventBus.getDefault().post(new ConnectionEvent(3));
    }

    @Override
    public void onConnectionSearch() {
        Logger2.log("ConnectionService", "Calling searching");
        EventBus.getDefault().post(new ConnectionEvent(1));
    }

    @Override
    public void onCreate() {
        // This registration is paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        // A fresh service instance always starts unflagged, so its first start command performs
        // the full connection setup.
        this.started = false;
        super.onCreate();

    }


    @Override
    public void onDestroy() {
        // Order matters: EventBus is unregistered and the listener is removed before disconnect,
        // so callbacks raised afterwards no longer reach this instance.
        Log.d("ConnectionService", "ServiceStopped onDestroy event - kill connection");
        EventBus.getDefault().unregister(this);
        ConnectionState.getInstance().removeListener(this);
        ConnectionState.getInstance().disconnect();
        TCPClient.getInstance().setPaused(true);
        stopSelf();
        this.started = false;
        connection = null;
    }

    /**
     * EventBus subscriber for StopServiceEvent; unlike onDestroy it keeps the EventBus and
     * listener registrations, which are removed in onDestroy once stopSelf ends the service.
     */
    public void onEvent(StopServiceEvent serviceStopEvent) {
        TCPClient.getInstance().setPaused(true);
        ConnectionState.getInstance().disconnect();
        stopSelf();
        this.started = false;
        connection = null;
    }

    /**
     * Callers must put the extras on the intent, because getExtras is dereferenced directly; the
     * connection setup runs only while started is false.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {

            started = true;

            // Absent keys fall back to an empty host, port 0 and false flags, which leads to the
            // plain SocketEndpoint branch.
            BaseBundle extras = intent.getExtras();
            String ARG_IP = extras.getString("ARG_IP", "");
            int ARG_PORT = extras.getInt("ARG_PORT", 0);
            boolean ARG_DDNS = extras.getBoolean("ARG_DDNS", false);
            boolean ARG_TLS = extras.getBoolean("ARG_TLS", false);
            boolean ARG_WIDGET = extras.getBoolean("ARG_WIDGET", false);
            // Settings are reset and TCPClient is unpaused before connecting, undoing the pause
            // that the stop paths set.
            AppSettings.getInstance().reset();
            AppSettingsHolder.getInstance().reset();
            TCPClient.getInstance().setPaused(false);
            // Removing first keeps the addListener call below from stacking a second registration
            // of this service.
            ConnectionState.getInstance().removeListener(this);

            // The 4-second sleep blocks the thread calling onStartCommand; an interrupt just ends
            // the wait early and setup continues.
            if (connection != null) {
                try {
                    Log.d("ConnectionService", "Sleep 4 sek. before new connection method");
                    Thread.sleep(4000);
                } catch (InterruptedException ignored) {
                }
                Log.d("ConnectionService", "RUN after Sleep");
            }

            connection = ConnectionState.getInstance();
            // TLS takes precedence: with ARG_TLS true, ARG_DDNS, ARG_IP and ARG_PORT are ignored;
            // with TLS false and DDNS true, the host and port go to a DdnsEndpoint.
            if (ARG_TLS) {
                Log.e("ConnectionService", "Start TLS !!!!!!!!!!!!!!!!!!!!!!!!!!");
                connection.useTls(getApplicationContext(), ARG_WIDGET);
            } else if (!ARG_DDNS) {
                Log.e("ConnectionService", "Start IP !!!!!!!!!!!!!!!!!!!!!!!!!!");
                connection.setConnectionMethod(new SocketEndpoint(ARG_IP, ARG_PORT));
            } else {
                Log.e("ConnectionService", "Start  DDNS !!!!!!!!!!!!!!!!!!!!!!!!!!");
                connection.setConnectionMethod(new DdnsEndpoint(ARG_IP, ARG_PORT));
            }

            // Context and listener are set before connect so callbacks raised during connecting
            // are forwarded.
            connection.setContext(getApplicationContext());
            connection.addListener(this);
            connection.connect();
        }
        // Installed on every start command, even when setup was skipped; messages are echoed only
        // while ExtaFreeApp.disabledFlag is true.
        Logger2.getInstance().setLogListener(logLevel -> {
            if (ExtaFreeApp.disabledFlag)
                logLong("ConnectionService", logLevel.getMessage());
        });
        // START_NOT_STICKY means the system will not recreate this service after killing it unless
        // a new start command arrives.
        return Service.START_NOT_STICKY;
    }
}
