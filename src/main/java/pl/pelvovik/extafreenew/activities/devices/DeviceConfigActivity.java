/*
 * Chooses and hosts the configuration fragment for one device. It takes the device from a
 * serialized extra or, failing that, from a JSON string, and switches on its model. An optional
 * full configuration is attached as arguments. The activity subscribes to the EventBus for its
 * whole life: SaveStateEvent records whether there are unsaved changes, which decides whether back
 * shows a confirmation dialog, and FinishEvent closes the screen.
 */
package pl.pelvovik.extafreenew.activities.devices;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigGCK01Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigGlobalROB21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigGlobalSLR21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigHiddenFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigMEM21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRCKFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRCMFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRCRFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRCTFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRCZFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRDP21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRGT01Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigROB21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigROG21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigROP21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigROP22Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigROT21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigSLR21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigSLR22Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigSRP22Fragment;

import unnamed.FinishEvent;
import unnamed.JsonMapper;
import unnamed.ReceiverConfigFragment;
import unnamed.SFP22ConfigFragment;
import unnamed.SaveStateEvent;
import unnamed.ScrollRequestEvent;
import unnamed.SensorConfigFragment;
import de.greenrobot.event.EventBus;

public class DeviceConfigActivity extends SingleFragmentActivity {

    /**
     * Keys shared with callers building the intent, and reused as the keys in the fragment's
     * argument bundle.
     */
    public static String deviceArgKey = "arg_device";
    public static String globalArgKey = "arg_global";
    public static String configurationArgKey = "arg_configuration";

    /**
     * Set only from SaveStateEvent; while true, back asks for confirmation instead of leaving.
     */
    public boolean exitConfirmationNeeded = false;

    @Override
    public Fragment createFragment() {

        Device device;

        if (getIntent().hasExtra(deviceArgKey)) {
            device = (Device) getIntent().getSerializableExtra(deviceArgKey);
        } else {
            // Fallback path: the device is parsed from a JSON string under "DEVICE" and is always
            // built as an SLRReceiver, whatever its model.
            device = new JsonMapper().fromJson(getIntent().getStringExtra("DEVICE"), SLRReceiver.class);
        }

        FullDeviceConfiguration configuration = null;

        if (getIntent().hasExtra(configurationArgKey)) {
            configuration = (FullDeviceConfiguration) getIntent().getSerializableExtra(configurationArgKey);
        }

        // Defaults to false, so the per-device rather than the global fragment is used unless the
        // caller asks otherwise.
        boolean isGlobal = getIntent().getBooleanExtra(globalArgKey, false);
        Fragment deviceConfigFragment;

        // device must be non-null here, and so must its model, since switching on a null enum
        // throws.
        switch (device.getModel()) {
            case ROP22:
                deviceConfigFragment = DeviceConfigROP22Fragment.newInstance(device);
                break;
            case ROB21:
                // ROB21 and the SLR21/SLN21 pair are the only models with a separate global
                // variant.
                deviceConfigFragment = isGlobal ? DeviceConfigGlobalROB21Fragment.newInstance(device) : DeviceConfigROB21Fragment.newInstance(device);
                break;
            case RDP21:
                deviceConfigFragment = DeviceConfigRDP21Fragment.newInstance(device);
                break;
            case SRP22:
                deviceConfigFragment = DeviceConfigSRP22Fragment.newInstance(device);
                break;
            case ROP21:
                deviceConfigFragment = DeviceConfigROP21Fragment.newInstance(device);
                break;
            case ROT21:
                deviceConfigFragment = DeviceConfigROT21Fragment.newInstance(device);
                break;
            case ROG21:
                deviceConfigFragment = DeviceConfigROG21Fragment.newInstance(device);
                break;
            case RGT01:
                deviceConfigFragment = DeviceConfigRGT01Fragment.newInstance(device);
                break;
            case GCK01:
                deviceConfigFragment = DeviceConfigGCK01Fragment.newInstance(device);
                break;
            case RCT21:
                deviceConfigFragment = DeviceConfigRCTFragment.newInstance(device);
                break;
            case RCM21:
                deviceConfigFragment = DeviceConfigRCMFragment.newInstance(device);
                break;
            case RCR21:
                deviceConfigFragment = DeviceConfigRCRFragment.newInstance(device);
                break;
            case RCK21:
                deviceConfigFragment = DeviceConfigRCKFragment.newInstance(device);
                break;
            case RCW21:
                // RCW21 gets a sensor fragment whose factory takes no device, so without a
                // configuration extra it gets no device from here.
                deviceConfigFragment = SensorConfigFragment.newInstance();
                break;
            case RCZ21:
                deviceConfigFragment = DeviceConfigRCZFragment.newInstance(device);
                break;
            case SRM22:
                // SRM22 reuses the SRP22 fragment.
                deviceConfigFragment = DeviceConfigSRP22Fragment.newInstance(device);
                break;
            case SLR21:
            // SLN21 falls through and is configured exactly like SLR21.
            case SLN21:
                deviceConfigFragment = isGlobal ? DeviceConfigGlobalSLR21Fragment.newInstance(device) : DeviceConfigSLR21Fragment.newInstance(device);
                break;
            case SLN22:
            case SLR22:
                deviceConfigFragment = DeviceConfigSLR22Fragment.newInstance(device);
                break;
            case RPW21:
            case RPW22:
            case RPW23:
            case RBW21:
            case RBW22:
            case RBW23:
            case RGT21:
            case LOM21:
                // All these receiver models share one generic receiver fragment.
                deviceConfigFragment = ReceiverConfigFragment.newInstance(device);
                break;
            case SFP22:
                // Like RCW21, SFP22's factory is given no device.
                deviceConfigFragment = SFP22ConfigFragment.newInstance();
                break;
            case MEM21:
                deviceConfigFragment = DeviceConfigMEM21Fragment.newInstance(device);
                break;
            default:
                // Any model not listed falls back to the hidden-configuration fragment.
                deviceConfigFragment = DeviceConfigHiddenFragment.newInstance(device);
        }

        if (configuration != null) {
            Bundle args = new Bundle();
            args.putSerializable(configurationArgKey, configuration);
            args.putSerializable(deviceArgKey, device);
            // setArguments replaces the whole bundle, so any arguments the factory set are
            // dropped; the device is added again so the fragment still has it.
            deviceConfigFragment.setArguments(args);
        }

        return deviceConfigFragment;
    }

    @Override
    public void onBackPressed() {

        if (exitConfirmationNeeded) {
            // The dialog is shown in place of leaving, so the activity stays open until the dialog
            // decides.
            ExitConfirmationDialog.newInstance().show(getSupportFragmentManager(), "ExitConfirmationDialogTag");
        } else {
            // Posted before the default back handling so subscribers can react while this screen
            // is still open.
            EventBus.getDefault().post(new ScrollRequestEvent());
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep the two calls matched.
        EventBus.getDefault().register(this);
        // Registration above comes before the superclass setup, so the subscriber is already in
        // place during it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy keeps events arriving until the activity's own
        // teardown has run.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Found by the EventBus onEvent naming convention; the latest event wins, so a later saved
     * state clears the flag.
     */
    public void onEvent(SaveStateEvent event) {
        exitConfirmationNeeded = event.isUnsaved();
    }

    public void onEvent(FinishEvent event) {
        // Closes the screen directly, without going through onBackPressed, so no confirmation
        // dialog is shown.
        finish();
    }
}
