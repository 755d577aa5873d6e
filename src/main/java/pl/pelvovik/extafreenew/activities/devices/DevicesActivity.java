/*
 * Hosts the main devices fragment and keeps the CPU awake while the screen is open, through a
 * partial wake lock taken in onCreate and released in onDestroy.
 */
package pl.pelvovik.extafreenew.activities.devices;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.devices.DevicesMainFragment;

public class DevicesActivity extends SingleFragmentActivity {

    public PowerManager.WakeLock wakeLock;

    @Override
    public Fragment createFragment() {
        return new DevicesMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial lock keeps the CPU running but lets the screen turn off.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "My Tag");
        // Timed acquire: the lock releases itself after 600000 ms even if onDestroy never runs.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timeout may already have released the lock, and releasing a lock that is not held
        // throws, hence the check.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public static int modeMain = 1;
    public static int modePair = 2;
    public static int modeTransmitter = 3;
    public static int modeConfiguration = 13;
    public static int modeDevice = 5;

}
