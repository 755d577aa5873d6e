package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities and tells the listener when the app goes to the background (its
 * last started activity stops) and back to the foreground (an activity starts while none was).
 * Activities restarted for a configuration change do not count as leaving.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onAppBackground();

        void onAppForeground();
    }

    private final Listener listener;
    private int started;
    private boolean changingConfiguration;

    public AppLifecycleTracker(Listener listener) {
        this.listener = listener;
    }

    public static void register(Application application, Listener listener) {
        application.registerActivityLifecycleCallbacks(new AppLifecycleTracker(listener));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        if (started == 1 && !changingConfiguration) {
            listener.onAppForeground();
        }
        changingConfiguration = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        changingConfiguration = activity.isChangingConfigurations();
        if (started == 0 && !changingConfiguration) {
            listener.onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
