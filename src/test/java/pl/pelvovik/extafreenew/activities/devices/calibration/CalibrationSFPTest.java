/*
 * Runs the SFP-22 calibration flow against the controller, from the device's configuration screen
 * to the end. The test opens the configuration from the device menu and starts CalibrationSFP. It
 * then drives the calibration's navigation host step by step: step clicks a button on the current
 * fragment and waits for the expected fragment to become primary, while the controller records the
 * requests each step sends. At the end it checks the shutter type stored on the controller and
 * that the configuration screen reloads as calibrated.
 */
package pl.pelvovik.extafreenew.activities.devices.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigTestSupport;
import pl.pelvovik.extafreenew.fragments.devices.calibration.AngelCalibrationTrigger;
import pl.pelvovik.extafreenew.fragments.devices.calibration.AngleCloseCalibration;
import pl.pelvovik.extafreenew.fragments.devices.calibration.AngleOpenCalibration;
import pl.pelvovik.extafreenew.fragments.devices.calibration.AngleTypeSelection;
import pl.pelvovik.extafreenew.fragments.devices.calibration.AutoCalibrationTrigger;
import pl.pelvovik.extafreenew.fragments.devices.calibration.FragmentCalibrationRotation;
import unnamed.SFP22ConfigFragment;
import unnamed.UiAction;

/** Job 21: an SFP-22 blind is calibrated from its configuration screen, step by step against the controller. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationSFPTest {

    /**
     * Set once CalibrationSFP has started; step and current read it, so neither works before that.
     */
    private CalibrationSFP calibration;

    @Before
    public void setUp() throws Exception {
        DeviceConfigTestSupport.loginToDesktop();
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void fullCalibrationFromTheConfigScreen() throws Exception {
        int id = AppTestSupport.controller.addReceiver(24, "SFP-22 Office", 1);
        DeviceConfigActivity config = DeviceConfigTestSupport.openFromMenu(id, UiAction.DIALOG_DEVICE_SHOW_CONFIG);
        SFP22ConfigFragment screen = DeviceConfigTestSupport.screen(config, SFP22ConfigFragment.class);
        TextView state = screen.requireView().findViewById(R.id.value_text);
        // Before calibration, the screen must report the blind as not calibrated.
        assertEquals(screen.getString(R.string.sfp22_not_calibrated), state.getText().toString());

        DeviceConfigTestSupport.click(screen.requireView(), R.id.run_button);
        calibration = AppTestSupport.awaitActivity(CalibrationSFP.class);
        // The calibration activity first asks the controller for the calibration status.
        AppTestSupport.controller.awaitRequest(Command.GET_CALIBRATION_STATUS, 1, 5000);

        step(R.id.next_button, FragmentCalibrationRotation.class);
        // Changing direction keeps the rotation step on screen and must send one
        // TIME_CONFIGURATION request with state 0.
        step(R.id.direction_button, FragmentCalibrationRotation.class);
        AppTestSupport.await("direction change", () -> AppTestSupport.controller.requestCount(Command.TIME_CONFIGURATION) == 1);
        assertEquals(0, AppTestSupport.controller.lastRequest(Command.TIME_CONFIGURATION).getAsJsonObject().get("state").getAsInt());
        step(R.id.next_button, AutoCalibrationTrigger.class);
        step(R.id.run_button, AngelCalibrationTrigger.class); // auto run, then the blind waits at 75 %
        step(R.id.save_button, AngleOpenCalibration.class);
        step(R.id.step_up_button, AngleOpenCalibration.class);
        step(R.id.save_button, AngleCloseCalibration.class);
        step(R.id.step_down_button, AngleCloseCalibration.class);
        step(R.id.save_button, AngleTypeSelection.class); // polls until the angle calibration is over
        // The last step has no next fragment: choosing type zero closes the calibration activity.
        current().requireView().findViewById(R.id.type_zero_button).performClick();

        AppTestSupport.await("calibration closed", calibration::isFinishing);
        // shutter_type 0 must be stored for the device once the calibration has closed.
        assertEquals(0, AppTestSupport.controller.deviceState(id, 1).get("shutter_type").getAsInt());
        // Back on the configuration screen, the status text must change to calibrated once the
        // configuration is reloaded.
        AppTestSupport.await("configuration reloaded", () -> state.getText().toString().equals(screen.getString(R.string.sfp22_calibrated)));
    }

    /** Clicks a button of the current step and waits for the given step. */
    private void step(int button, Class<? extends Fragment> next) {
        current().requireView().findViewById(button).performClick();
        // Waits up to 20 s, because some steps wait on the controller before moving on.
        AppTestSupport.await(next.getSimpleName(), () -> next.isInstance(current()), 20000);
    }

    private Fragment current() {
        // The visible step is the nav host fragment's primary navigation fragment.
        return calibration.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_calibration_sfp)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
