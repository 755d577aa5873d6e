/*
 * Shows a date picker and, on save, posts the chosen day, month and year as a DateChangedEvent,
 * then closes. The factories store a range code and optionally a reference date. initViews uses
 * them to bound the picker. onSaveClick adds the range code to the event unless it is -1.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ExtaLifeDatePicker;

import unnamed.DateChangedEvent;
import unnamed.BaseDialog;
import de.greenrobot.event.EventBus;

public class ConfigDateDialog extends BaseDialog {


    /**
     * Reference date; null when the dialog is built with newInstanceWithRange, in which case the
     * picker is left unbounded.
     */
    public Date selectedDate;
    public int dateRange = -1;

    @BindView(R.id.config_date_picker)
    ExtaLifeDatePicker mDatePicker;


    public static ConfigDateDialog newInstanceWithRange(int dateRange) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_date_range", dateRange);
        ConfigDateDialog dialog = new ConfigDateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ConfigDateDialog newInstanceWithDate(int dateRange, Date date) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_date_range", dateRange);
        bundle.putSerializable("arg_date", date);
        ConfigDateDialog dialog = new ConfigDateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_config_date;
    }

    @Override
    public void initViews() {
        // getArguments is not null-checked here, so the dialog must be created through one of the
        // factories.
        dateRange = getArguments().getInt("arg_date_range");
        selectedDate = (Date) getArguments().getSerializable("arg_date");

        if(selectedDate != null) {
            // range 1 must end before the given date, range 2 must start after it
            if(dateRange == 1) {
                // For a reference date on the 10th, the latest date that can be picked is the 9th.
                mDatePicker.setMaxDate(selectedDate.getTime() - TimeUnit.DAYS.toMillis(1));
            }
            if(dateRange == 2) {
                // For a reference date on the 10th, the earliest date that can be picked is the
                // 11th.
                mDatePicker.setMinDate(selectedDate.getTime() + TimeUnit.DAYS.toMillis(1));
            }
        }
    }

    @OnClick(R.id.dialog_config_date_save)
    public void onSaveClick() {


        // -1 only arrives as a factory argument; it selects the event form without a range.
        if(dateRange != -1) {
            // The picker's month is raised by one before posting, so a picker month of 0 is sent
            // as 1.
            EventBus.getDefault().post(new DateChangedEvent(mDatePicker.getDayOfMonth(), mDatePicker.getMonth() + 1, mDatePicker.getYear(), dateRange));
        } else {
            EventBus.getDefault().post(new DateChangedEvent(mDatePicker.getDayOfMonth(), mDatePicker.getMonth() + 1, mDatePicker.getYear()));
        }
        dismiss();
    }

    @Override
    public Dialog customizeDialog(Dialog dialog) {
        return dialog;
    }
}
