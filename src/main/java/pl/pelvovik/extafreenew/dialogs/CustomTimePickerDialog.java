/*
 * Shows a 24-hour time picker limited to half-hour minutes and posts the chosen time, with a
 * caller-supplied field id, in a TimePickedEvent. The starting time comes from a half-hour count
 * in the arguments. The minute spinner inside the TimePicker is then narrowed to two entries
 * labelled 00 and 30.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.TimePickedEvent;
import unnamed.BaseDialog;

public class CustomTimePickerDialog extends BaseDialog {

    @BindView(R.id.time_picker)
    TimePicker mTimePicker;

    public int field;
    public int hourIndex = 0;
    public int minuteValue = 0;

    public static CustomTimePickerDialog newInstance(int field, int hour) {
        CustomTimePickerDialog fragment = new CustomTimePickerDialog();
        Bundle args = new Bundle();
        args.putInt("field", field);
        args.putInt("arg_hour", hour);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_custom_time_picker;
    }

    @Override
    public void initViews() {
        hideViews(R.id.time_picker, R.id.btn_fragment_time_picker_save);
        if (getArguments() != null) {
            field = getArguments().getInt("field");
            // arg_hour counts half-hour steps
            hourIndex = getArguments().getInt("arg_hour", 0) / 2;
            // Odd counts start at half past: arg_hour 15 gives hour 7 and minute 30, and 16 gives
            // 8:00.
            minuteValue = getArguments().getInt("arg_hour", 0) % 2 == 0 ? 0 : 30;
        }
        mTimePicker.setIs24HourView(true);

        mTimePicker.setCurrentHour(hourIndex);
        mTimePicker.setCurrentMinute(minuteValue);

        try {
            // Finds the platform's minute spinner inside the picker by its resource name. If the
            // lookup or any step below fails, the catch prints the trace and the picker keeps its
            // full minute range.
            NumberPicker mins = mTimePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));

            // Narrowing the range to 0..1 makes the spinner value an index, with 0 showing 00 and
            // 1 showing 30. A minute of 30 set above is clamped to index 1 by the new maximum.
            mins.setMinValue(0);
            mins.setMaxValue(1);

            List<String> displayedValues = new ArrayList<>();
            // Produces exactly two labels, 00 and 30, matching the two values in the range.
            for (int i = 0; i < 60; i += 30) {
                displayedValues.add(String.format("%02d", i));
            }
            mins.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_fragment_time_picker_save)
    public void onSaveClicked() {
        // Posts the hour and minute as the picker reports them, together with the field id from
        // the arguments.
        EventBus.getDefault().post(new TimePickedEvent(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute(), field));
        dismiss();
    }
}
