/*
 * Shows a 24-hour time picker and posts the chosen hour and minute with the mode as a
 * TimeChangedEvent, adding the attached object when one was given. Factories store the mode and
 * either a limit string or an object. initViews reads them; applyTimeLimit parses the limit and
 * moves the picker to it or next to it. The change listener then keeps modes 1 and 2 on their side
 * of the limit. The listener reads the limit fields that applyTimeLimit sets, so the two must run
 * in the order initViews uses.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.R;

import unnamed.TimeChangedEvent;
import de.greenrobot.event.EventBus;
import unnamed.BaseDialog;

public class ConfigTimeDialog extends BaseDialog {

    public int timeMode;
    public EfObject eventObject;

    /**
     * Overwritten in initViews by the bundle value, which is null when no limit was stored.
     */
    public String timeLimit = " ";
    /**
     * Picker time when the dialog opened, recorded by applyTimeLimit.
     */
    public Integer savedHour = -1;
    public Integer savedMinute = -1;
    /**
     * Stays -1 until a limit is parsed; the listener reads these only when timeLimit is set.
     */
    public Integer limitHour = -1;
    public Integer limitMinute = -1;

    @BindView(R.id.config_time_picker)
    TimePicker mTimePicker;

    public static ConfigTimeDialog newInstance(int timeMode) {
        Bundle bundle = new Bundle();
        // Stored as a serialized Integer; initViews reads it back with getInt.
        bundle.putSerializable("arg_date", timeMode);
        ConfigTimeDialog dialog = new ConfigTimeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ConfigTimeDialog newInstanceWithLimit(int timeMode, String timeLimit) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_date", timeMode);
        Log.i("timePicker / cut ", String.format("minimum Time:" + timeLimit));
        // Only modes 3 and 4 carry the limit, so for any other mode timeLimit is null in initViews
        // and no limit applies.
        if (timeMode == 3 || timeMode == 4) {
            bundle.putString("time", timeLimit);
        }
        ConfigTimeDialog dialog = new ConfigTimeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ConfigTimeDialog newInstanceWithObject(int timeMode, EfObject efObject) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_date", timeMode);
        bundle.putSerializable("arg_object", efObject);

        ConfigTimeDialog dialog = new ConfigTimeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_config_time;
    }

    @Override
    public void initViews() {
        // A dialog built without a factory has no arguments and fails here.
        timeMode = getArguments().getInt("arg_date");
        eventObject = (EfObject) getArguments().getSerializable("arg_object");
        timeLimit = getArguments().getString("time");
        mTimePicker.setIs24HourView(true);

        applyTimeLimit();
        setTimeChangeListener();
    }

    public final void applyTimeLimit() {
        savedHour = mTimePicker.getCurrentHour();
        savedMinute = mTimePicker.getCurrentMinute();

        if (timeLimit != null) {

            // limit is given as "HH:mm"
            limitHour = Integer.valueOf(timeLimit.split(":")[0]);
            // The text needs a colon with integers on both sides, or parsing throws; 08:30 gives
            // hour 8 and minute 30.
            limitMinute = Integer.valueOf(timeLimit.split(":")[1]);

            // For a limit of 08:30, mode 1 opens at 8:29, mode 2 at 8:31, and modes 3 and 4 on
            // 8:30 itself.
            if (timeMode == 1) {
                mTimePicker.setCurrentHour(limitHour);
                mTimePicker.setCurrentMinute(limitMinute - 1);
            }
            if (timeMode == 2) {
                mTimePicker.setCurrentHour(limitHour);
                mTimePicker.setCurrentMinute(limitMinute + 1);
            }
            if (timeMode == 3 || timeMode == 4) {
                mTimePicker.setCurrentHour(limitHour);
                mTimePicker.setCurrentMinute(limitMinute);
            }
        }

    }

    public final void setTimeChangeListener() {
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                Log.i("timepicker", String.format("%d:%d %s", hour, minute, timeLimit));
                if (timeLimit != null) {
                    // mode 1 keeps the time before the limit, mode 2 after it
                    if (timeMode == 1) {

                        // With a limit of 08:30, picking 8:30 or 9:10 snaps back to 8:29; the
                        // snapped time passes this check, so setting it causes no further reset.
                        if (hour > limitHour || (hour == limitHour && minute >= limitMinute)) {
                            view.setCurrentHour(limitHour);
                            view.setCurrentMinute(limitMinute - 1);
                        }
                    }
                    if (timeMode == 2) {
                        // With a limit of 08:30, picking 8:30 or 7:55 snaps forward to 8:31.
                        if (hour < limitHour || (hour == limitHour && minute <= limitMinute)) {
                            view.setCurrentHour(limitHour);
                            view.setCurrentMinute(limitMinute + 1);
                        }
                    }
                }
            }
        });

    }

    @OnClick(R.id.dialog_config_time_save)
    public void onSaveClick() {

        // eventObject is set only by newInstanceWithObject; the other factories lead to the event
        // without it.
        if (eventObject != null) {
            EventBus.getDefault().post(new TimeChangedEvent(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute(), timeMode, eventObject));
        } else {
            EventBus.getDefault().post(new TimeChangedEvent(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute(), timeMode));
        }
        dismiss();
    }

    @Override
    public Dialog customizeDialog(Dialog dialog) {
        return dialog;
    }
}
