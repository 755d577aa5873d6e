/*
 * Exercises history charts and history settings for a sensor and for energy meters, checking each
 * against the GET_SAVED_HISTORY, EXPORT_HISTORY, DELETE_HISTORY and SET_HISTORY_SETTINGS requests
 * the ControllerStandIn records. The sensor tests reach their screens through the UI, with
 * sensorOnCard first putting the sensor on a card. The meter tests open DataActivityEnergyMeter
 * directly through historyTab. setUp logs in and fetches the sensor device before each test, and
 * hourEnergy recomputes the hourly energy so chart entries can be compared value by value.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.pelvovik.extafreenew.V6Steps.clickInRow;
import static pl.pelvovik.extafreenew.V6Steps.clickText;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.data.DataSet;

import com.google.gson.JsonObject;

import org.dhatim.fastexcel.reader.ReadableWorkbook;
import org.dhatim.fastexcel.reader.Row;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import pl.nortara.command.Command;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.ChartsConfig;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigTestSupport;
import pl.pelvovik.extafreenew.fragments.house.HouseElementsFragment;
import standin.HistoryHandlers;

/** V7 test. Jobs 45-46: history charts of a sensor, a MEM-21 and a ROG-21 with period stepping; history logging settings, reset and export. */
@RunWith(RobolectricTestRunner.class)
public class HistoryChartsTest {
    private static final String SENSOR = "Hall temperature";
    private Device sensor;

    @Before
    public void setUp() throws Exception {
        DeviceConfigTestSupport.login();
        // The same two numbers are passed to deviceState in the export test to read this sensor's
        // current value.
        sensor = DeviceConfigTestSupport.device(FuncType.SENSOR, 5, 1);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Nav Configuration, the card, its add button: the seed's sensor (logging history) put on the card. */
    private static FragmentActivity sensorOnCard() {
        // Starts from the desktop that the setUp login left open.
        AppTestSupport.navTap(AppTestSupport.awaitActivity(DesktopActivity.class), R.id.fragmentConfiguration);
        FragmentActivity a = AppTestSupport.awaitActivity(DesktopConfigurationActivity.class);
        clickText(a, "Living room");
        // Waits until the card's HouseElementsFragment is in the container before pressing the add
        // button.
        AppTestSupport.await("card open", () -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HouseElementsFragment);
        a.findViewById(R.id.add_house_btn).performClick();
        AddDeviceDialog add = dialog(a, AddDeviceDialog.class);
        int row = 0;
        // Finds the sensor's row by name, so the list can be scrolled there before the row's text
        // is clicked.
        while (!SENSOR.equals(((EfObject) add.adapterItems.get(row)).getName())) {
            row++;
        }
        ((RecyclerView) add.contentView.findViewById(R.id.recycler_view)).scrollToPosition(row);
        clickText(add, SENSOR);
        return a;
    }

    /** Job 45: the sensor's row on the card, expanded, opens its chart, which steps back one day. */
    @Test
    public void sensorChartStepsBackOneDay() throws Exception {
        FragmentActivity card = sensorOnCard();
        clickText(card, SENSOR);
        // Tapping the expand layout in the sensor's row opens its chart screen.
        clickInRow(card, SENSOR, R.id.deviceExpandLayout);
        FragmentActivity screen = AppTestSupport.awaitActivity(DataActivityEnergyMeter.class);
        HistoryChartFragment chart = (HistoryChartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("chart drawn", () -> chart.binding.lineChart.getData() != null);
        // The first history request is kept so its data_start can be compared with the one sent
        // after stepping back.
        JsonObject first = AppTestSupport.controller.lastRequest(Command.GET_SAVED_HISTORY).getAsJsonObject();
        String shown = chart.binding.valueText.getText().toString();

        chart.binding.firstImage.performClick();
        JsonObject previous = AppTestSupport.controller.awaitRequest(Command.GET_SAVED_HISTORY, 2, 5000).getAsJsonObject();
        // Stepping back one period moves data_start back by 86400 seconds, one day. For example, a
        // first request starting at T is followed by one starting at T - 86400.
        assertEquals(86400, first.get("data_start").getAsLong() - previous.get("data_start").getAsLong());
        // The displayed value text must change once the previous day's data arrives, which shows
        // the chart was redrawn.
        AppTestSupport.await("previous day shown", () -> !chart.binding.valueText.getText().toString().equals(shown));
        assertNotNull(chart.binding.lineChart.getData());
    }

    /** Job 46: the sensor's menu on the card, charts settings: the week's history exported to a file, reset, logging switched off. */
    @Test
    public void historyIsExportedResetAndLoggingSwitchedOff() throws Exception {
        FragmentActivity card = sensorOnCard();
        clickInRow(card, SENSOR, R.id.deviceExpandOptions);
        pick(card, R.string.charts_settings);
        FragmentActivity screen = AppTestSupport.awaitActivity(ChartsConfig.class);
        DeviceChartFragment settings = (DeviceChartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.binding.exportButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent; // the user picks where the file goes
        File file = File.createTempFile("history", ".xlsx");
        // Answers the file picker with RESULT_OK and a temporary file's URI, so the workbook is
        // written where the test can read it back.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The share confirmation dialog appearing marks the export as finished.
        AppTestSupport.await("export done", () -> screen.getSupportFragmentManager().findFragmentByTag("ShareBackupConfirmationDialogTag") != null);
        assertEquals(sensor.getSerial(), AppTestSupport.controller.lastRequest(Command.EXPORT_HISTORY).getAsJsonObject().get("serial_id").getAsInt());
        try (ReadableWorkbook book = new ReadableWorkbook(file)) { // a workbook of one sheet, time and value columns
            assertEquals(1, book.getSheets().count());
            List<Row> rows = book.getFirstSheet().read();
            assertEquals("time", rows.get(0).getCellText(0));
            assertEquals("value", rows.get(0).getCellText(1));
            // Hourly points across seven days are 168 intervals, which give 169 time points;
            // adding the header row makes 170 rows.
            assertEquals(7 * 24 + 2, rows.size()); // a week of hourly values, both ends included
            long t = rows.get(1).getCellAsNumber(0).get().longValueExact(); // the log start a week ago, the sensor's value with its daily swing
            // The first time is truncated to the hour. For now = 1,000,000,000 s, a week back is
            // 999,395,200; dividing by 3600 and multiplying back gives 999,392,400.
            assertEquals((System.currentTimeMillis() / 1000 - 7 * 86400) / 3600 * 3600, t);
            double value = AppTestSupport.controller.deviceState(5, 1).get("value").getAsDouble();
            // The expected value is the sensor's current value plus 2·sin of the time of day as a
            // share of a full turn, rounded to one decimal. At t % 86400 = 21600 the swing is +2,
            // so a value of 20 gives 22.0.
            assertEquals(Math.round((value + 2 * Math.sin(t % 86400 * 2 * Math.PI / 86400)) * 10) / 10.0,
                    rows.get(1).getCellAsNumber(1).get().doubleValue(), 1e-9);
        }

        // Reset opens a dialog tagged ResetConfirmationDialogTag; its yes button must send
        // DELETE_HISTORY for the sensor's serial.
        settings.binding.resetButton.performClick();
        AppTestSupport.idle(200);
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ResetConfirmationDialogTag");
        confirm.getDialog().findViewById(R.id.btn_dialog_power_yes).performClick();
        assertEquals(sensor.getSerial(), AppTestSupport.controller.awaitRequest(Command.DELETE_HISTORY, 1, 5000)
                .getAsJsonObject().get("serial_id").getAsInt());
        // Toggling the chart switch and saving must send SET_HISTORY_SETTINGS with chart_enable
        // false, since the seeded sensor starts out logging history.
        settings.binding.chartSwitch.performClick();
        settings.binding.saveButton.performClick();
        assertFalse(AppTestSupport.controller.awaitRequest(Command.SET_HISTORY_SETTINGS, 1, 5000).getAsJsonObject().get("chart_enable").getAsBoolean());
    }

    @Test
    public void meterDayChartStacksPhasesAndPv() throws Exception {
        // The number addEnergyMeter returns goes where the sensor tests pass 5 when building the
        // Device.
        Device meter = DeviceConfigTestSupport.device(FuncType.SENSOR, HistoryHandlers.addEnergyMeter(AppTestSupport.controller, false), 1);
        MeterHistoryChartFragment chart = historyTab(DataActivityEnergyMeter.sensorKey, meter, MeterHistoryChartFragment.class);
        // The tab first loads one period, so historyCache holds one entry. Choosing option 0 in
        // the range picker sends a second request, and the cache then grows to two.
        AppTestSupport.await("month drawn", () -> chart.historyCache.size() == 1);
        chart.binding.rangeButton.performClick();
        DeviceConfigTestSupport.choose(chart.getChildFragmentManager(), 0);
        // data_start of the second request is the start from which each hour's expected energy is
        // computed.
        long start = AppTestSupport.controller.awaitRequest(Command.GET_SAVED_HISTORY, 2, 5000).getAsJsonObject().get("data_start").getAsLong();
        AppTestSupport.await("day drawn", () -> chart.historyCache.size() == 2);
        for (DataSet set : chart.binding.chart.getData().j()) {
            assertFalse(set.entries.isEmpty());
            // Entry k must have x equal to k, and all three of its y values must equal hourEnergy
            // at start plus k hours.
            for (int k = 0; k < set.entries.size(); k++) {
                float kWh = hourEnergy(start + k * 3600L);
                assertArrayEquals(new float[]{kWh, kWh, kWh}, ((MultiValueEntry) set.entries.get(k)).getYValues(), 1e-4f);
                assertEquals(k, (int) set.entries.get(k).getX());
            }
        }
    }

    @Test
    public void rogDayChartStepsBackOneDay() throws Exception {
        Device rog = DeviceConfigTestSupport.device(FuncType.RECEIVER, HistoryHandlers.addEnergyMeter(AppTestSupport.controller, true), 1);
        RogHistoryChartFragment chart = historyTab(DataActivityEnergyMeter.receiverKey, rog, RogHistoryChartFragment.class);
        // Option 0 of the config button's chooser gives the second request. The back button then
        // sends a third request, exactly one day earlier.
        AppTestSupport.await("month drawn", () -> chart.historyList.size() == 1);
        chart.binding.configButton.performClick();
        DeviceConfigTestSupport.choose(chart.getChildFragmentManager(), 0);
        long today = AppTestSupport.controller.awaitRequest(Command.GET_SAVED_HISTORY, 2, 5000).getAsJsonObject().get("data_start").getAsLong();
        AppTestSupport.await("day drawn", () -> chart.historyList.size() == 2);

        chart.binding.shiftBackButton.performClick();
        long start = AppTestSupport.controller.awaitRequest(Command.GET_SAVED_HISTORY, 3, 5000).getAsJsonObject().get("data_start").getAsLong();
        assertEquals(86400, today - start);
        AppTestSupport.await("previous day drawn", () -> chart.historyList.size() == 3);
        List<Entry> hours = chart.binding.chart.getData().h(0).entries;
        // The earlier day's chart holds 25 hourly entries, and each entry's y must match
        // hourEnergy at start plus x hours.
        assertEquals(25, hours.size());
        for (Entry e : hours) {
            assertEquals(hourEnergy(start + (long) e.getX() * 3600), e.getY(), 1e-4f);
        }
    }

    /** The stand-in's logged energy of the hour from t: a tenth of the meter's value 12 with its daily swing, in kWh. */
    private static float hourEnergy(long t) {
        // At t % 86400 = 0 the sine is 0, so 12 stays 12.0 and dividing by 10 gives 1.2 kWh. At a
        // quarter day the swing adds 2, which gives 1.4.
        return (float) (Math.round((12 + 2 * Math.sin(t % 86400 * 2 * Math.PI / 86400)) * 10) / 10.0 / 10);
    }

    /** The device list's way in: DataActivityEnergyMeter with the device, then the history tab of its DataAnalysis. */
    private static <T extends Fragment> T historyTab(String key, Device device, Class<T> tab) {
        // launch opens the activity straight from an intent carrying the device under key,
        // skipping the list screens.
        FragmentActivity screen = (FragmentActivity) AppTestSupport.launch(new Intent(AppTestSupport.app(), DataActivityEnergyMeter.class)
                .putExtra(key, device));
        Fragment analysis = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((ViewPager) analysis.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        AppTestSupport.idle(100);
        // The tab fragment lives in the analysis fragment's child manager, so it is looked up
        // there by type; a missing tab fails the test.
        for (Fragment f : analysis.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return tab.cast(f);
            }
        }
        throw new AssertionError("no history tab");
    }
}
