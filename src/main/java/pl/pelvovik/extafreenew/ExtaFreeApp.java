/*
 * Acts as the Android application object. At start it runs a native library probe, stores itself
 * as a static instance for context lookups, sets up storage, components, crash reporting and night
 * mode, and registers for lifecycle and connection callbacks. Going to the background pauses the
 * TCP client, may stop the connection and stops ConnectionService. Coming back unpauses the client
 * and may restart the connection, with manageConnection deciding whether the connection itself is
 * touched. Update and login error notifications are turned into navigation.
 */
package pl.pelvovik.extafreenew;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.nortara.TCPClient;
import pl.nortara.command.ErrorCode;
import pl.nortara.model.notifications.LoginError;
import pl.nortara.model.notifications.Notification;
import pl.nortara.model.notifications.UpdateNotification;
import pl.pelvovik.extafreenew.activities.EmptyActivity;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;

import unnamed.AppComponents;
import unnamed.AppLifecycleTracker;
import unnamed.AppLogoutHelper;
import unnamed.AppStorage;
import unnamed.ComponentLocator;
import unnamed.ConnectionMonitor;
import unnamed.ConnectionState;
import unnamed.CrashReporter;
import unnamed.ErrorToaster;
import de.greenrobot.event.EventBus;
import unnamed.NotificationEvent;
import unnamed.PreferencesHelper;
import unnamed.SplitInstaller;

public class ExtaFreeApp extends Application implements AppLifecycleTracker.Listener, ConnectionMonitor.ConnectionListener {
    /**
     * Set in onCreate; getAppContext and the helpers built on it throw a NullPointerException if
     * used before that assignment.
     */
    public static ExtaFreeApp instance;
    /**
     * When false, lifecycle changes leave the connection alone, but the TCP client pause and the
     * service stop still happen.
     */
    public static boolean manageConnection = true;
    /**
     * Crash collection is enabled with the negation of this flag, so false means collection is on.
     */
    public static final Boolean disabledFlag = false;

    public static void checkForFrida() {
        // Runs before instance is set in onCreate, so it must not use getAppContext. On a hit it
        // logs, records an exception and ends the process.
        if (isFridaPresent()) {
            CrashReporter.getInstance().log("Frida detected at startup!");
            CrashReporter.getInstance().recordException(new RuntimeException("Frida detection triggered in Application.onCreate()"));
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static boolean isDemoMode() {
        // onCreate writes false to this key on every start, so this reads false until something
        // sets it again.
        return PreferencesHelper.getPreferences(getAppContext()).getBoolean("shared_demo", false);
    }

    public static boolean isExtaLifeBrand() {
        return getAppContext().getString(R.string.app_name).equals("Exta Life");
    }

    public static boolean isFridaPresent() {

        String[] fridaLibraries = {
                "frida-agent",
                "libfrida",
                "frida-gadget"
        };

        // Tries each name in order and stops at the first one that loads. A failure with
        // UnsatisfiedLinkError moves on to the next name, and false comes back only after all
        // three fail.
        for (String lib : fridaLibraries) {
            try {
                Runtime.getRuntime().loadLibrary(lib);
                return true;
            } catch (UnsatisfiedLinkError ignored) {
                // Library not present, try the next one
            }
        }

        return false;
    }

    @Override
    public void onNotification(Notification notification) {
        // An update opens EmptyActivity with the notification attached. NEW_TASK is among the
        // flags because the activity is started from the application context, not from an
        // activity.
        if (notification instanceof UpdateNotification) {
            Intent intent = new Intent(getAppContext(), EmptyActivity.class);
            intent.putExtra("update_notification", notification);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            getApplicationContext().startActivity(intent);
            EventBus.getDefault().post(new NotificationEvent((UpdateNotification) notification));
        } else if (notification instanceof LoginError) {
            LoginError loginError = (LoginError) notification;
            ErrorToaster.showErrorMessage(loginError.getError());
            // A server-closed connection clears app data before going to login; any other login
            // error only restarts the login flow.
            if (loginError.getError().getCode().equals(ErrorCode.SERVER_CLOSE_CONNECTION)) {
                AppLogoutHelper logoutHelper = new AppLogoutHelper();
                logoutHelper.clearAppDataAndGoToLogin();
            } else {
                AppLogoutHelper logoutHelper = new AppLogoutHelper();
                logoutHelper.restartLogin(getApplicationContext());
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitInstaller.install(this);
    }

    @Override
    public void onAppBackground() {
        logConnectionEvent(Boolean.TRUE);
        TCPClient.getInstance().setPaused(true);
        if (manageConnection) {
            ConnectionState.getInstance().stopConnection();
        }

        // The service is stopped whether or not manageConnection is set, and onAppForeground does
        // not start it.
        Intent backgroundIntent = new Intent(getAppContext(), ConnectionService.class);
        getAppContext().stopService(backgroundIntent);
    }

    @Override
    public void onAppForeground() {
        logConnectionEvent(Boolean.FALSE);
        TCPClient.getInstance().setPaused(false);
        if (manageConnection) {
            ConnectionState.getInstance().startConnection();
        }
    }

    public final void logConnectionEvent(Boolean enteredBackground) {
        // Example: with manageConnection and enteredBackground both true, the log gets the
        // background prefix with stopping connection. With manageConnection false, the event text
        // keeps its default either way. A null argument throws on unboxing below.
        String connection_event = "don't do nothing";
        if (manageConnection) {
            if (enteredBackground) {
                connection_event = "stopping connection";
            } else {
                connection_event = "starting connection";
            }
        }
        String prefix = enteredBackground ? "\ud83d\uded1 background" : "\u267b\ufe0f resume";
        CrashReporter.getInstance().log(
                prefix +
                        " { connection_event: " + connection_event + "}"
        );
    }

    public int nightMode;

    @Override
    public void onCreate() {
        super.onCreate();

        checkForFrida();

        instance = this;

        // Storage is initialized only when reading it returns empty, so existing data is kept
        // across launches.
        if (AppStorage.read(this).isEmpty()) {
            AppStorage.initialize(this);
        }

        ComponentLocator.getInstance().dispatch(AppComponents.create());
        CrashReporter.getInstance().setCollectionEnabled(!disabledFlag);

        // A failure here is logged and recorded, and startup goes on, so the lifecycle and
        // connection listeners below still register.
        try {
            SharedPreferences preferences = PreferencesHelper.getPreferences(this);

            nightMode = preferences.getInt("NIGHT_MODE", -1);

            // Stored values 1, 2 and 3 pass straight through; any other value, including the -1
            // default, selects -1.
            switch (nightMode) {
                case 1:
                    AppCompatDelegate.setDefaultNightMode(1); // Light mode
                    break;
                case 2:
                    AppCompatDelegate.setDefaultNightMode(2); // Dark mode
                    break;
                case 3:
                    AppCompatDelegate.setDefaultNightMode(3); // Follow battery saver
                    break;
                default:
                    AppCompatDelegate.setDefaultNightMode(-1); // Follow system
                    break;
            }

            preferences.edit().putBoolean("shared_demo", false).apply();
        } catch (Exception e) {
            Log.e("ThemeInit", "Error initializing night mode", e);
            CrashReporter.getInstance().recordException(e);
        }
        AppLifecycleTracker.register(this, this);
        ConnectionMonitor.getInstance().addListener(this);
        FirebaseAnalytics.getInstance(this.getApplicationContext()).a("app_open", null);
    }
}
