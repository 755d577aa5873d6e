package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.ChartsConfig;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigTestSupport;

/** V7 test. Jobs 45-46: a sensor's history chart with period stepping; history logging settings and reset. */
@RunWith(RobolectricTestRunner.class)
public class HistoryChartsTest {
    private Device sensor;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.launch(LoginSplashActivity.class);
        AppTestSupport.await("logged in", () -> AppSettings.getInstance().isLoggedIn());
        sensor = DeviceConfigTestSupport.device(FuncType.SENSOR, 5, 1);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void sensorChartStepsBackOneDay() throws Exception {
        FragmentActivity screen = (FragmentActivity) AppTestSupport.launch(new Intent(AppTestSupport.app(), DataActivityEnergyMeter.class)
                .putExtra(DataActivityEnergyMeter.sensorKey, sensor));
        HistoryChartFragment chart = (HistoryChartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("chart drawn", () -> chart.binding.lineChart.getData() != null);
        JsonObject first = AppTestSupport.controller.lastRequest(Command.GET_SAVED_HISTORY).getAsJsonObject();
        String shown = chart.binding.valueText.getText().toString();

        chart.binding.firstImage.performClick();
        JsonObject previous = AppTestSupport.controller.awaitRequest(Command.GET_SAVED_HISTORY, 2, 5000).getAsJsonObject();
        assertEquals(86400, first.get("data_start").getAsLong() - previous.get("data_start").getAsLong());
        AppTestSupport.await("previous day shown", () -> !chart.binding.valueText.getText().toString().equals(shown));
        assertNotNull(chart.binding.lineChart.getData());
    }

    @Test
    public void loggingIsSwitchedOffAndHistoryReset() throws Exception {
        ConfigurationObject[] configuration = new ConfigurationObject[1];
        HistoryManager.getConfiguration(sensor, new HistoryManager.OnConfigResponseListener() {
            @Override
            public void onSuccess(ConfigurationObject c) {
                configuration[0] = c;
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
            }
        });
        AppTestSupport.await("configuration", () -> configuration[0] != null);
        FragmentActivity screen = (FragmentActivity) AppTestSupport.launch(new Intent(AppTestSupport.app(), ChartsConfig.class)
                .putExtra(ChartsConfig.argEfObject, sensor).putExtra(ChartsConfig.argConfiguration, configuration[0]));
        DeviceChartFragment settings = (DeviceChartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        settings.binding.chartSwitch.performClick();
        settings.binding.saveButton.performClick();
        JsonObject saved = AppTestSupport.controller.awaitRequest(Command.SET_HISTORY_SETTINGS, 1, 5000).getAsJsonObject();
        assertFalse(saved.get("chart_enable").getAsBoolean());
        assertEquals(sensor.getSerial(), saved.get("serial_id").getAsInt());

        settings.binding.resetButton.performClick();
        AppTestSupport.idle(200);
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ResetConfirmationDialogTag");
        confirm.getDialog().findViewById(R.id.btn_dialog_power_yes).performClick();
        assertEquals(sensor.getSerial(), AppTestSupport.controller.awaitRequest(Command.DELETE_HISTORY, 1, 5000)
                .getAsJsonObject().get("serial_id").getAsInt());
    }
}
