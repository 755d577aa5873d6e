package pl.pelvovik.extafreenew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.airbnb.lottie.Lottie;
import com.airbnb.lottie.LottieConfig;
import com.airbnb.lottie.network.LottieFetchResult;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import pl.nortara.RequestCenter;
import pl.nortara.TCPClient;
import standin.ControllerStandIn;
import unnamed.AppSettings;
import unnamed.PreferencesHelper;

/**
 * Test support: runs the stand-in controller on 127.0.0.1, saves it as the app's LAN controller, drives
 * Robolectric (started services and activities are not run by Robolectric itself) and waits for the
 * app's network threads while idling the main looper.
 */
public final class AppTestSupport {

    public static final String LOGIN = "admin";
    public static final String PASSWORD = "admin1";
    public static final String CONTROLLER_ID = "lan";

    public static ControllerStandIn controller;

    /** Blank animation (frames 0-144, played fast) that Lottie gets for every URL, so no test reaches the network. */
    private static final String BLANK_ANIMATION = "{\"v\":\"5.7.4\",\"fr\":300,\"ip\":0,\"op\":144,\"w\":40,\"h\":40,\"layers\":[]}";

    static {
        Lottie.initialize(new LottieConfig.Builder().setNetworkFetcher(url -> new LottieFetchResult() {
            @Override public boolean isSuccessful() { return true; }
            @Override public InputStream bodyByteStream() { return new ByteArrayInputStream(BLANK_ANIMATION.getBytes(StandardCharsets.UTF_8)); }
            @Override public String contentType() { return "application/json"; }
            @Override public String error() { return null; }
            @Override public void close() { }
        }).build());
    }

    private AppTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a seeded stand-in controller, marks Wi-Fi connected and saves the controller as the default LAN one. */
    public static ControllerStandIn startController() throws Exception {
        controller = ControllerStandIn.start(0);
        wifiConnected();
        saveLanController(LOGIN, PASSWORD);
        return controller;
    }

    /** Starts the stand-in (if none runs; saved as no LAN controller) with its TLS relay listener, the app's cloud server. */
    public static ControllerStandIn startRelay() throws Exception {
        if (controller == null) {
            controller = ControllerStandIn.start(0);
            wifiConnected();
        }
        controller.startRelay();
        app().getSharedPreferences("serverConfig", 0).edit().putString("server_factory_data", "127.0.0.1").commit();
        return controller;
    }

    public static void wifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** The saved-controller entry the login screens write (prefs keys "<id>_shared_*"), pointing at the stand-in. */
    public static void saveLanController(String login, String password) {
        PreferencesHelper.getPreferences(app()).edit()
                .putString("default_controller_local", CONTROLLER_ID)
                .putString(CONTROLLER_ID + "_shared_login", login)
                .putString(CONTROLLER_ID + "_shared_password", password)
                .putBoolean(CONTROLLER_ID + "_shared_is_ddns", false)
                .putBoolean(CONTROLLER_ID + "_shared_use_ip", true)
                .putString(CONTROLLER_ID + "_shared_ddns", "127.0.0.1")
                .putString(CONTROLLER_ID + "_shared_port_ddns", String.valueOf(controller.getPort()))
                .putString(CONTROLLER_ID + "_shared_name", "Stand-in")
                .putStringSet("shared_remembered_users", new java.util.HashSet<>(java.util.Collections.singleton(CONTROLLER_ID)))
                .commit();
    }

    /** Idles the main looper, advancing its clock with real time, until the condition holds. */
    public static void await(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            closeFinishedScreens();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void await(String what, BooleanSupplier condition) {
        await(what, condition, 10000);
    }

    /** Lets the app's threads and the main looper run for a while. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        await("idle", () -> System.currentTimeMillis() >= end, ms + 1000);
    }

    /** Runs the services the app started (Robolectric only records startService). */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the app asked for last (from any context), or null when none is pending. */
    public static Activity startNextActivity() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return launch(intent);
    }

    /** The started activities, the resumed one last: as on a phone, a new one pauses the one beneath and stops it once shown. */
    private static final java.util.List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> beneath = screens.isEmpty() ? null : screens.get(screens.size() - 1);
            if (beneath != null) {
                beneath.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (beneath != null) {
                beneath.stop();
                if (beneath.get().isFinishing()) {
                    // it started this one and finished: it goes once this one is shown
                    screens.remove(beneath);
                    beneath.destroy();
                }
            }
            screens.add(c);
            shadowOf(Looper.getMainLooper()).idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finished top activity goes away and the one beneath comes back, as on a phone. */
    private static void closeFinishedScreens() {
        // a screen that finished after starting another stays until the test shows that one (launch)
        while (!screens.isEmpty() && screens.get(screens.size() - 1).get().isFinishing()
                && shadowOf(app()).peekNextStartedActivity() == null) {
            ActivityController<? extends Activity> top = screens.remove(screens.size() - 1);
            top.pause();
            if (!screens.isEmpty() && !screens.get(screens.size() - 1).get().isFinishing()) {
                screens.get(screens.size() - 1).restart().resume();
            }
            top.stop().destroy();
        }
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return cls.cast(launch(new Intent(app(), cls)));
    }

    /** Waits until the app asks for an activity of the given class and starts it. */
    public static <T extends Activity> T awaitActivity(Class<T> cls) {
        Intent[] found = new Intent[1];
        await("start of " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 15000);
        return cls.cast(launch(found[0]));
    }

    /** Logs in the way the app does at start (job 1): the launcher finds the saved LAN controller and logs in. */
    public static Activity loginLan() {
        launch(pl.pelvovik.extafreenew.activities.login.LoginSplashActivity.class);
        Activity desktop = awaitActivity(pl.pelvovik.extafreenew.activities.desktop.DesktopActivity.class);
        await("logged in", () -> AppSettings.getInstance().isLoggedIn());
        return desktop;
    }

    /** Logs in (job 1) and taps the row of the desktop's grid home (no card is on the seed's desktop) that opens the activity. */
    public static <T extends Activity> T openFromDesktop(int row, Class<T> cls) {
        Activity desktop = loginLan();
        await("desktop grid", () -> desktop.findViewById(row) != null && desktop.findViewById(row).isShown());
        desktop.findViewById(row).performClick();
        return awaitActivity(cls);
    }

    /** Taps a view as a finger would: it must show and have a size (layouts are measured in the idle). */
    public static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no finger reaches " + view + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the navigation bar the screen shows (the hidden side rail holds the same ids). */
    public static void navTap(Activity screen, int item) {
        tap(screen.findViewById(pl.pelvovik.extafreenew.R.id.navigationView).findViewById(item));
    }

    private static void setStatic(Class<?> cls, String field, Object value) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stops the stand-in and the app's connection singletons so the next test starts clean. */
    public static void reset() {
        screens.clear();
        try {
            TCPClient.getInstance().stop();
        } catch (RuntimeException ignored) {
            // not started
        }
        // a connection thread may outlive the test (e.g. sleeping 3 s after a refused connect) and log the next
        // test out when it ends (shutdownSocket): wake it and wait until it is gone
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (int i = 0; i < 50 && t.isAlive() && t.getName().equals("TCPClient"); i++) {
                TCPClient.getInstance().stop();
                t.interrupt();
                try {
                    t.join(100);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        TCPClient.ourInstance = null;
        RequestCenter.instance = null;
        AppSettings.getInstance().clear();
        unnamed.AppSettingsHolder.getInstance().clear(); // cloud credentials of a relay test
        // singletons of one test must not serve the next: the connection state (listener of the old client),
        // the default event bus (subscribers of old screens) and the notification listeners (old Application)
        setStatic(unnamed.ConnectionState.class, "instance", null);
        setStatic(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        try {
            java.lang.reflect.Field f = unnamed.ConnectionMonitor.class.getDeclaredField("listeners");
            f.setAccessible(true);
            ((java.util.List<?>) f.get(unnamed.ConnectionMonitor.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // ButterKnife takes one click per frame: a click the test did not idle after would block the next test's clicks
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        if (controller != null) {
            controller.stop();
            controller = null;
        }
    }
}
