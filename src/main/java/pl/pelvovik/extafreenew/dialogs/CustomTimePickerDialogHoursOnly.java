/*
 * Shows a 24-hour time picker whose minute spinner is reduced to the single entry 00, so only
 * whole hours can be picked. It posts the choice, with a caller-supplied field id, in a
 * TimePickedEvent. The starting hour comes from a half-hour count in the arguments.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.TimePickedEvent;
import unnamed.BaseDialog;

public class CustomTimePickerDialogHoursOnly extends BaseDialog {

    @BindView(R.id.time_picker)
    TimePicker mTimePicker;

    public int field;
    public int hourIndex = 0;

    public static CustomTimePickerDialogHoursOnly newInstance(int field, int hour) {
        CustomTimePickerDialogHoursOnly fragment = new CustomTimePickerDialogHoursOnly();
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
        }
        mTimePicker.setIs24HourView(true);

        // Integer division drops a half hour, so arg_hour 15 starts the picker at 7:00.
        mTimePicker.setCurrentHour(hourIndex);
        mTimePicker.setCurrentMinute(0);

        try {
            Class<?> rClass = Class.forName("com.android.internal.R$id");
            Field timePicker = rClass.getField("minute");
            // Looks up the internal minute spinner id through reflection. If any step fails, the
            // catch prints the trace and minutes stay freely selectable.
            NumberPicker mins = mTimePicker.findViewById(timePicker.getInt(null));

            // A maximum of 0 leaves a single value, so the spinner cannot leave 00; the minimum is
            // left as the spinner had it.
            mins.setMaxValue(0);

            List<String> displayedValues = new ArrayList<>();
            // A step of 60 runs the loop once, giving the single label 00 to match the one value.
            for (int i = 0; i < 60; i += 60) {
                displayedValues.add(String.format("%02d", i));
            }
            mins.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_fragment_time_picker_save)
    public void onSaveClicked() {
        // The minute is posted as read, which is 0 when the reduced range took effect.
        EventBus.getDefault().post(new TimePickedEvent(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute(), field));
        dismiss();
    }
}
