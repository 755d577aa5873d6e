/*
 * Lets the user pick an interval between one hour and a full day and posts it in minutes, with a
 * caller-supplied field id, as an IntervalPickedEvent. The picker starts at 01:00. Reflection
 * locates the internal minute spinner and narrows it to six 10-minute labels, and mMinuteStep
 * records whether that worked so onSaveClicked can turn the spinner reading back into minutes.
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
import unnamed.IntervalPickedEvent;
import unnamed.BaseDialog;
import unnamed.ToastHelper;

public class CustomTimePickerDialog10MinInterval extends BaseDialog {

    @BindView(R.id.time_picker)
    TimePicker mTimePicker;

    public int field;

    /**
     * Multiplier applied to the minute reading on save: 1 while the spinner has its normal range,
     * and 10 once the reduced range is in place.
     */
    private int mMinuteStep = 1;

    public static CustomTimePickerDialog10MinInterval newInstance(int field) {
        CustomTimePickerDialog10MinInterval fragment = new CustomTimePickerDialog10MinInterval();
        Bundle args = new Bundle();
        args.putInt("field", field);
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
        hideViews(R.id.dialog_time_picker_timepicker, R.id.dialog_timepicker_btn_save);
        if (getArguments() != null) {
            field = getArguments().getInt("field");
        }
        mTimePicker.setIs24HourView(true);

        mTimePicker.setCurrentHour(1);
        mTimePicker.setCurrentMinute(0);

        try {
            // Reads the minute spinner's id from the platform's internal R class by reflection.
            // Any failure lands in the catch, leaving mMinuteStep at 1 and the full minute range.
            Class<?> rClass = Class.forName("com.android.internal.R$id");
            Field timePicker = rClass.getField("minute");
            NumberPicker mins = mTimePicker.findViewById(timePicker.getInt(null));

            mins.setMinValue(0);
            // Six values, 0..5, each standing for a 10-minute step labelled 00 through 50.
            mins.setMaxValue(5);

            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += 10) {
                displayedValues.add(String.format("%02d",i));
            }
            mins.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
            // Set last, so it becomes 10 only when every step above succeeded.
            mMinuteStep = 10;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.btn_fragment_time_picker_save)
    public void onSaveClicked() {
        // when the reduced range is set, the minute picker index stands for 10-minute steps
        int mins = mTimePicker.getCurrentHour() * 60 + mTimePicker.getCurrentMinute() * mMinuteStep;
        // Any nonzero minute with hour 0 is rejected with an error toast and the dialog stays
        // open, so the shortest interval is 01:00, or 60 minutes.
        if (mTimePicker.getCurrentHour() == 0 && mTimePicker.getCurrentMinute() != 0) {
            ToastHelper.showError("Błędna wartość. Zakres wartości od 1h(01:00) do 24h(00:00)");
            return;
        }
        // 00:00 means a full day
        if (mTimePicker.getCurrentHour() == 0 && mTimePicker.getCurrentMinute() == 0) {
            mins = 24 * 60;
        }
        // For example, hour 02 with spinner index 3 posts 2*60 + 3*10 = 150 minutes.
        EventBus.getDefault().post(new IntervalPickedEvent(mins, field));
        dismiss();
    }
}
