/*
 * Opens a clock settings screen and picks its fragment from the extras in the intent. It uses a
 * logical object with its temperature config, or a device EfObject, or otherwise an RGT01 receiver
 * stored under the sensor key. Between onCreate and onDestroy it listens on the default EventBus:
 * SaveStateEvent2 keeps a dirty flag current, and FinishEvent closes the activity. Back presses
 * check that flag before leaving.
 */
package pl.pelvovik.extafreenew.activities.clock;

import androidx.fragment.app.Fragment;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.clock.ClockSettingFragment;

import unnamed.ClockSettingLogicalFragment;
import de.greenrobot.event.EventBus;
import unnamed.SaveStateEvent2;
import unnamed.FinishEvent;
import unnamed.ScrollRequestEvent;

public class ClockSettingActivity extends SingleFragmentActivity {

    public static String argSensor = "sensor";
    public static String argEfObject = "arg_ef_object";
    public static String argLogical = "arg_logical";
    public static String argLogicalConfig = "arg_logical_config";

    /**
     * Updated only by SaveStateEvent2. While it is true, back shows the exit confirmation instead
     * of leaving.
     */
    public boolean hasUnsavedChanges = false;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Fragment createFragment() {

        // Keys are checked in order: the logical key wins over the device key, and with neither
        // the sensor fallback is used. getExtras() is dereferenced directly, so the intent must
        // carry extras.
        if (getIntent().getExtras().containsKey(argLogical)){
            EfObject efObject = (EfObject) getIntent().getExtras().getSerializable(argLogical);
            // The config has no presence check of its own, so it is null when only the logical
            // extra was sent.
            TemperatureJson config = (TemperatureJson) getIntent().getExtras().getSerializable(argLogicalConfig);
            return ClockSettingLogicalFragment.newInstance(efObject, config);
        } else if (getIntent().getExtras().containsKey(argEfObject)) {
            return ClockSettingLogicalFragment.newInstanceForDevice((EfObject) getIntent().getExtras().getSerializable(argEfObject));
        }
        return ClockSettingFragment.newInstance((RGT01Receiver) getIntent().getExtras().getSerializable(argSensor));
    }

    /**
     * Closes directly without consulting hasUnsavedChanges, so a FinishEvent leaves even with a
     * dirty flag.
     */
    public void onEvent(FinishEvent event) {
        finish();
    }

    public void onEvent(SaveStateEvent2 event) {
        hasUnsavedChanges = event.hasUnsavedChanges();
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges) {
            ExitConfirmationDialog.newInstance().show(getSupportFragmentManager(), "ExitConfirmationDialogTag");
        } else {
            // Posted only on the leaving path, never when the confirmation dialog is shown
            // instead.
            EventBus.getDefault().post(new ScrollRequestEvent());
            super.onBackPressed();
        }
    }
}
