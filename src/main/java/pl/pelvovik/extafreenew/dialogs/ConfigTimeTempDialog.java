/*
 * Shows a 24-hour time picker and a weekday spinner, and on save posts a Measurement carrying the
 * epoch millis of the next chosen weekday at the picked time. initViews reads the range mode and
 * an optional "H:mm" limit from the arguments, fills the spinner, moves the picker just past the
 * limit, and installs a listener that keeps later picks on the allowed side of it. The spinner
 * listener writes dayIndex, which computeSelectedMillis reads only at save time.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.pelvovik.extafreenew.R;

import unnamed.Measurement;
import de.greenrobot.event.EventBus;
import unnamed.BaseDialog;

public class ConfigTimeTempDialog extends BaseDialog {

    @BindView(R.id.config_time_picker)
    TimePicker mTimePicker;

    /**
     * Read from the "arg_date" argument; only 1 and 2 turn on limit handling, and any other value
     * leaves the picker free.
     */
    public int rangeMode;
    /**
     * Replaced in initViews by the "time" argument, so it can become null. A non-null value must
     * hold a colon with an integer on each side, or the split and parse in restoreSavedTime throw.
     */
    public String timeValue = " ";
    public Integer hour, minute, limitHour, limitMinute;

    @BindView(R.id.sp_days)
    Spinner mDaysSpinner;


    // 2 - greater than this value, 1 - lesser than this value
    public ConfigTimeTempDialog() {
        // -1 marks "no value"; the limits keep it when no time argument is given.
        hour = minute = limitHour = limitMinute = -1;
    }


    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_time_temp_picker;
    }

    /**
     * Spinner position, 0 for Monday through 6 for Sunday. It stays 0 until the spinner reports a
     * selection.
     */
    public int dayIndex = 0;

    @Override
    public void initViews() {
        rangeMode = getArguments().getInt("arg_date");
        timeValue = getArguments().getString("time");
        mTimePicker.setIs24HourView(true);

        setupDaysSpinner();

        restoreSavedTime();
        listenTimeChanges();
    }

    public final long computeSelectedMillis() {
        Calendar calendar = Calendar.getInstance();
        // Keeps today's date and swaps in the picked hour and minute. Seconds and milliseconds
        // stay as read from the clock.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
        // Maps the Monday-first spinner position onto Calendar.DAY_OF_WEEK, where SUNDAY is 1 and
        // MONDAY is 2. The default 2 covers position 0.
        int selectedDay = 2;
        switch (dayIndex) {
            case 0:
                break;
            case 1:
                selectedDay = 3;
                break;
            case 2:
                selectedDay = 4;
                break;
            case 3:
                selectedDay = 5;
                break;
            case 4:
                selectedDay = 6;
                break;
            case 5:
                selectedDay = 7;
                break;
            case 6:
                selectedDay = 1;
                break;
        }
        // Moves forward one day at a time. The result is today if the weekday already matches,
        // otherwise up to six days ahead; for example, on a Wednesday with Monday chosen it adds
        // five days.
        while (calendar.get(Calendar.DAY_OF_WEEK) != selectedDay) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    public final void setupDaysSpinner() {
        mDaysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                dayIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        List<String> daysOfWeek = new ArrayList<>();
        daysOfWeek.add(getString(R.string.temp_monday));
        daysOfWeek.add(getString(R.string.temp_tuesday));
        daysOfWeek.add(getString(R.string.temp_wednesday));
        daysOfWeek.add(getString(R.string.temp_thursday));
        daysOfWeek.add(getString(R.string.temp_friday));
        daysOfWeek.add(getString(R.string.temp_saturday));
        daysOfWeek.add(getString(R.string.temp_sunday));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, daysOfWeek);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDaysSpinner.setAdapter(dataAdapter);
    }

    private void restoreSavedTime() {
        hour = mTimePicker.getCurrentHour();
        minute = mTimePicker.getCurrentMinute();
        // With a null time all limit handling is skipped and the limits stay -1.
        if (timeValue != null) {
            limitHour = Integer.valueOf(timeValue.split(":")[0]);
            limitMinute = Integer.valueOf(timeValue.split(":")[1]);
            // Mode 1 starts the picker one minute before the limit and mode 2 one minute after it,
            // so the first value shown already passes the listener's check.
            if (rangeMode == 1) {
                setAdjacentTime(mTimePicker, limitHour, limitMinute, -1);
            }
            if (rangeMode == 2) {
                setAdjacentTime(mTimePicker, limitHour, limitMinute, 1);
            }
        }
    }

    private void listenTimeChanges() {
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                Log.i("timepicker", String.format("%d:%d %s", hour, minute, timeValue));
                if (timeValue != null) {
                    // Mode 1 allows only times strictly before the limit; anything at or after it
                    // snaps back to one minute earlier.
                    if (rangeMode == 1 && ((hour > limitHour) || (hour == limitHour && minute >= limitMinute))) {
                        setAdjacentTime(timePicker, limitHour, limitMinute, -1);
                    }
                    // Mode 2 allows only times strictly after the limit; anything at or before it
                    // snaps to one minute later.
                    if (rangeMode == 2 && ((hour < limitHour) || (hour == limitHour && minute <= limitMinute))) {
                        setAdjacentTime(timePicker, limitHour, limitMinute, 1);
                    }
                }

            }
        });
    }

    /**
     * Sets the picker to hour:minute shifted by delta minutes, wrapping around midnight.
     */
    private static void setAdjacentTime(TimePicker picker, int hour, int minute, int delta) {
        // Adding 1440 before the second modulo keeps negative totals in range. 00:00 with delta -1
        // gives ((-1 % 1440) + 1440) % 1440 = 1439, which is 23:59, and 23:59 with +1 gives 0,
        // which is 00:00.
        int total = ((hour * 60 + minute + delta) % 1440 + 1440) % 1440;
        picker.setCurrentHour(total / 60);
        picker.setCurrentMinute(total % 60);
    }

    @OnClick(R.id.ll_save)
    public void onSaveClick() {
        // Only the time field of the Measurement carries picked data; the other two arguments are
        // fixed zeros.
        EventBus.getDefault().post(new Measurement(computeSelectedMillis(), 0.0, 0));
        dismiss();
    }
}
