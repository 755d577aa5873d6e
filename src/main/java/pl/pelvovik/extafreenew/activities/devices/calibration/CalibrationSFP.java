/*
 * Hosts the calibration flow for a receiver device inside a navigation graph and talks to the
 * controller through RequestCenter. On creation it reads the device and its full configuration
 * from intent extras, asks for the current calibration status and reacts to the reply: status 1
 * opens the recalibration fragment and status 2 sends the stop-calibration command. Calibration
 * steps go through sendConfigCommand, which wraps a CalibrationCommand code with the device id and
 * channel into a TIME_CONFIGURATION request. Toolbar and back presses close the screen or go to
 * the desktop, or show an exit dialog when hasUnsavedChanges is set.
 */
package pl.pelvovik.extafreenew.activities.devices.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.fragments.devices.calibration.CalibrationJSON;
import pl.pelvovik.extafreenew.fragments.devices.calibration.CalibrationStatus;

import unnamed.CalibrationExitDialog;
import unnamed.CalibrationSfpBinding;
import unnamed.ConnectionState;
import unnamed.ErrorToaster;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import com.google.gson.Gson;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

public class CalibrationSFP extends AppCompatActivity {

    /**
     * Intent extra keys for the serialized Device and FullDeviceConfiguration that onCreate reads.
     */
    public static String argDevice = "arg_device";
    public static String argConfiguration = "arg_configuration";
    public Device device;
    public FullDeviceConfiguration configuration;

    /**
     * Latest status reply, stored by onCalibrationUpdated; null until the first reply arrives.
     */
    public CalibrationJSON calibration;

    public NavController navController;
    public AppBarConfiguration appBarConfiguration;

    public CalibrationSfpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalibrationSfpBinding.inflate(getLayoutInflater());


        // Listeners can be attached before setContentView because the binding already holds the
        // inflated views.
        setupClickListeners();
        setContentView(binding.getRoot());

        // The status request below reads device and casts it to Receiver, so the launching intent
        // is expected to carry a Receiver under this key.
        if (getIntent().hasExtra(argDevice)) {
            device = (Device) getIntent().getSerializableExtra(argDevice);
            binding.deviceName.setText(device.getName());
        }

        if (getIntent().hasExtra(argConfiguration)) {
            configuration = (FullDeviceConfiguration) getIntent().getSerializableExtra(argConfiguration);
        }

        requestCalibrationStatus(createStatusCallback());

        // findNavController looks the host up in the content view, so it has to run after
        // setContentView.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_calibration_sfp);
        appBarConfiguration =
                new AppBarConfiguration.Builder(navController.getGraph())
                        .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * onBackPressed uses this to choose between the exit dialog and closing at once.
     */
    public boolean hasUnsavedChanges = false;

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment_calibration_sfp), appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges) {
            showExitDialog();
        } else {
            closeScreen();
        }
    }

    /**
     * Sends GET_CALIBRATION_STATUS with the device's id and channel and passes either the parsed
     * reply or the request error to listener.
     */
    public void requestCalibrationStatus(final CalibrationListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", device.getId());
        data.put("channel", ((Receiver) device).getChannel());

        Request request = new Request(Command.GET_CALIBRATION_STATUS, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                CalibrationJSON object = new Gson().fromJson(response, CalibrationJSON.class);
                // The status field arrives untyped; it is written back to a JSON tree and parsed
                // again to get a CalibrationStatus object.
                object.setCalibrationStatus(new Gson().fromJson(new Gson().toJsonTree(object.getStatus()), CalibrationStatus.class));
                listener.onCalibrationReceived(object);
            }
        });
        RequestCenter.getInstance().send(request);
    }


    /**
     * Default status callback: replies go to onCalibrationUpdated and errors go to ErrorToaster.
     */
    public CalibrationListener createStatusCallback() {
        return new CalibrationListener() {

            @Override
            public void onCalibrationReceived(CalibrationJSON object) {
                onCalibrationUpdated(object);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showErrorMessage(error);
            }
        };
    }

    public void onCalibrationUpdated(CalibrationJSON object) {
        this.calibration = object;

        // A reply without a status only updates the stored calibration; calibration values other
        // than 1 and 2 trigger nothing.
        if (object.getCalibrationStatus() != null) {
            if (object.getCalibrationStatus().getCalibration() == 1) {
                navController.navigate(R.id.action_global_recalibrationFragment);
            } else if (object.getCalibrationStatus().getCalibration() == 2) {
                sendCommand(CalibrationCommand.STOP_CALIBRATION, createDefaultListener());
            }
        }
    }


    public Device getDevice() {
        return device;
    }

    public FullDeviceConfiguration getConfiguration() {
        return configuration;
    }

    public void setupClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this::onCancelClick);
        binding.toolbar.homeButton.setOnClickListener(this::onDesktopClick);
    }

    public final void onCancelClick(View view) {
        onBackPressed();
    }

    public final void onDesktopClick(View view) {
        startActivity(new Intent(ConnectionState.getContext(), DesktopActivity.class));
        finish();
    }

    public void showExitDialog() {
        CalibrationExitDialog.create(this, this).show();
    }

    /**
     * Each constant's code is sent as the state field of a TIME_CONFIGURATION request, so
     * STOP_CALIBRATION sends state 7.
     */
    public enum CalibrationCommand {
        CHANGE_DIRECTION(0),
        RUN_AUTO_CALIBRATION(1),
        START_ANGLE_CALIBRATION(2),
        MAKE_ONE_STEP_UP(3),
        MAKE_ONE_STEP_DOWN(4),
        SAVE_FIRST_ANGLE_POSITION(5),
        SAVE_LAST_ANGLE_POSITION(6),
        STOP_CALIBRATION(7),
        ANGLE_CALIBRATION_TYPE(8);

        public int code;

        CalibrationCommand(int i) {
            this.code = i;
        }
    }

    /**
     * Builds the map {state, id, channel} and adds a nested conf map with shutter_type only when
     * angleCalibrationType is non-null. For example ANGLE_CALIBRATION_TYPE with type 1 sends state
     * 8 plus conf {shutter_type: 1}. In both outcomes the listener is called before the result is
     * logged.
     */
    public void sendConfigCommand(final CalibrationCommand command, final Integer angleCalibrationType, final OnSuccessResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("state", command.code);
        data.put("id", device.getId());
        data.put("channel", ((Receiver) device).getChannel());

        if (angleCalibrationType != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("shutter_type", angleCalibrationType);
            data.put("conf", map);
        }

        Request request = new Request(Command.TIME_CONFIGURATION, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
                Log.i("SFP-22 Calibration", "Fail " + command.name());
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
                Log.i("SFP-22 Calibration", "Success " + command.name());
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Shorthand for commands that carry no conf map.
     */
    public void sendCommand(final CalibrationCommand command, final OnSuccessResponseListener listener) {
        sendConfigCommand(command, null, listener);
    }

    /**
     * Shows failures through ErrorToaster and does nothing on success.
     */
    public OnSuccessResponseListener createDefaultListener() {
        return new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showErrorMessage(error);
            }

            @Override
            public void onSuccess() {

            }
        };
    }

    /**
     * Adds a typed success callback to OnResponseListener, whose onFailure receives request
     * errors.
     */
    public interface CalibrationListener extends OnResponseListener {
        void onCalibrationReceived(CalibrationJSON object);
    }
}
