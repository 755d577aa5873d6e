/*
 * A date-picker dialog for chart data. The allowed range and a data type id come from the
 * arguments set by withDateRange. initViews limits the picker to that range and hides the day
 * field, or the day and month fields, depending on the type. Save posts the picked day, month and
 * year on the default EventBus and closes the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;

import pl.nortara.managers.history.json.DataType;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ExtaLifeDatePicker;

import unnamed.BaseDialog;
import unnamed.DateChangedEvent;
import de.greenrobot.event.EventBus;

public class ChartDataDialog extends BaseDialog {

    @BindView(R.id.date_picker)
    ExtaLifeDatePicker mDatePicker;

    @BindView(R.id.chart_data_title)
    TextView mTitle;

    /**
     * Placeholder until initViews replaces it with the type looked up from the rangeId argument.
     */
    public DataType dataType = DataType.findModel(-1);

    public Date startDate;
    public Date endDate;

    public static ChartDataDialog withDateRange(Date date1, Date date2, int rangeId) {
        Bundle args = new Bundle();
        args.putInt("arg_date_range", rangeId);
        args.putSerializable("arg_date_start", date1);
        args.putSerializable("arg_date_end", date2);
        ChartDataDialog chartDataDialog = new ChartDataDialog();
        chartDataDialog.setArguments(args);
        return chartDataDialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void initViews() {
        // There is no null check on the arguments here, so the dialog must be created through
        // withDateRange, which also puts in both dates.
        dataType = DataType.findModel(getArguments().getInt("arg_date_range"));
        startDate = (Date) getArguments().getSerializable("arg_date_start");
        endDate = (Date) getArguments().getSerializable("arg_date_end");
        // Both bounds are epoch milliseconds, so the picker will not move before startDate or
        // after endDate.
        mDatePicker.setMinDate(startDate.getTime());
        mDatePicker.setMaxDate(endDate.getTime());
        mTitle.setText(R.string.select_date);
        // MONTHLY hides only the day field. ANNUAL hides both day and month. Any other type leaves
        // all three fields visible.
        switch (dataType) {
            case MONTHLY:
                hideDayField();
                break;
            case ANNUAL:
                hideMonthField();
                hideDayField();
                break;
        }
    }

    @OnClick(R.id.chart_data_save)
    public void onSaveClick() {
        // The month is sent as the picker month plus one, so a picker value of 0 is posted as 1.
        // Fields hidden for MONTHLY or ANNUAL still supply their current values.
        EventBus.getDefault().post(new DateChangedEvent(mDatePicker.getDayOfMonth(), mDatePicker.getMonth() + 1, mDatePicker.getYear()));
        dismiss();
    }

    public void hideMonthField() {
        // Looks up the platform's internal "month" id at runtime. A result of 0 means the platform
        // has no such id.
        int monthId = Resources.getSystem().getIdentifier("month", "id", "android");
        // If the id is missing, or the picker's layout has no view with it, the field stays
        // visible and no error is raised. hideDayField follows the same rule.
        if (monthId != 0) {
            View monthView = mDatePicker.findViewById(monthId);
            if (monthView != null) {
                monthView.setVisibility(View.GONE);
            }
        }
    }

    public void hideDayField() {
        int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (daySpinnerId != 0) {
            View daySpinner = mDatePicker.findViewById(daySpinnerId);
            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }
    }
}
