/*
 * Hosts the desktop fragment as the main screen, shows a toast when a scene notification reports a
 * scene starting or finishing, and needs two back presses to exit. onCreate sets the shared
 * manageConnection flag before the superclass runs, then joins the connection monitor's listeners;
 * onDestroy sets a stored preference flag and leaves the listeners. The first back press arms the
 * exit and schedules a reset after 2000 ms. A second press inside that window clears both settings
 * singletons, posts an exit event on the EventBus and finishes the whole task.
 */
package pl.pelvovik.extafreenew.activities.desktop;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import pl.nortara.model.notifications.Notification;
import pl.nortara.model.notifications.SceneNotification;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.desktop.DesktopFragment;

import unnamed.AppExitEvent;
import unnamed.AppSettings;
import unnamed.AppSettingsHolder;
import unnamed.ConnectionMonitor;
import unnamed.PreferencesHelper;
import de.greenrobot.event.EventBus;

public class DesktopActivity extends SingleFragmentActivity implements ConnectionMonitor.ConnectionListener {

    /**
     * True only between a first back press and the delayed reset; a back press while it is true
     * exits the app.
     */
    public boolean exitArmed = false;

    @Override
    public void onNotification(Notification notification) {
        // Other notification types produce no toast.
        if (notification instanceof SceneNotification) {
            boolean running = ((SceneNotification) notification).isRunning();
            int text = running ? R.string.SCENE_STARTED : R.string.SCENE_FINISHED;
            Toast.makeText(this, getResources().getString(text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (exitArmed) {
            // Turns connection management off before the settings are cleared and the exit event
            // is posted.
            ExtaFreeApp.manageConnection = false;
            AppSettings.getInstance().clear();
            AppSettingsHolder.getInstance().clear();
            EventBus.getDefault().post(new AppExitEvent());
            finishAndRemoveTask();
            finishAffinity();
        } else {
            // A first press also re-enables connection management.
            ExtaFreeApp.manageConnection = true;
            exitArmed = true;
            showExitToast();
            // The Handler uses the looper of the calling thread, which here is the UI thread that
            // delivers back presses.
            new Handler().postDelayed(this::resetExitArmed, 2000); // 2-second time window
        }
    }

    public final void resetExitArmed() {
        exitArmed = false;
    }

    public final void showExitToast() {
        Toast.makeText(this, R.string.BACK_BUTTON_TO_CLOSE, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Fragment createFragment() {
        return new DesktopFragment();
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        ExtaFreeApp.manageConnection = true;
        super.onCreate(savedInstanceState);
        ConnectionMonitor.getInstance().addListener(this);

    }

    @Override
    public void onDestroy() {
        // Written on every destruction, so the flag is set again each time this screen goes away.
        PreferencesHelper.getPreferences(getApplicationContext()).edit().putBoolean("show_update_dialog", true).apply();
        ConnectionMonitor.getInstance().removeListener(this);
        super.onDestroy();
    }

}
