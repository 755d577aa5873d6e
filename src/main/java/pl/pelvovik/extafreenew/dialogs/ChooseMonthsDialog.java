/*
 * Lets the user pick months from a list adapter that is also used for weekdays. The caller passes
 * the selected months, numbered from 1, in the arguments. initViews builds the twelve month names,
 * shifts the selection to adapter positions and installs the adapter. On confirm, the adapter's
 * sorted selection is shifted back to month numbers and posted as a MonthsSelectedEvent on the
 * default EventBus before the dialog closes.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseWeekdaysAdapter;

import unnamed.BaseDialog;
import de.greenrobot.event.EventBus;
import unnamed.MonthsSelectedEvent;

public class ChooseMonthsDialog extends BaseDialog {
    /**
     * Twelve month names in calendar order, so an adapter position is the month number minus one.
     */
    public List monthNames;
    public ChooseWeekdaysAdapter daysAdapter;
    /**
     * Selection as received from the arguments, using numbers from 1; null when no arguments were
     * given.
     */
    public List<Integer> selectedMonths;

    @BindView(R.id.days_list)
    RecyclerView mDaysList;

    @BindView(R.id.save_button)
    TextView mSaveButton;

    /**
     * The cast requires a Serializable list at run time; any other List implementation throws
     * ClassCastException here.
     */
    public static ChooseMonthsDialog newInstance(List selectedDaysList) {
        ChooseMonthsDialog newDialog = new ChooseMonthsDialog();

        Bundle args = new Bundle();
        args.putSerializable("SelectedMonths", (Serializable) selectedDaysList);
        newDialog.setArguments(args);

        return newDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_weekdays;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // Unchecked cast: the elements are assumed to be Integer month numbers.
            selectedMonths = (List<Integer>) getArguments().getSerializable("SelectedMonths");
        }
        monthNames = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.month_jan));
        names.add(getString(R.string.month_feb));
        names.add(getString(R.string.month_mar));
        names.add(getString(R.string.month_apr));
        names.add(getString(R.string.month_may));
        names.add(getString(R.string.month_jun));
        names.add(getString(R.string.month_jul));
        names.add(getString(R.string.month_aug));
        names.add(getString(R.string.month_sept));
        names.add(getString(R.string.month_oct));
        names.add(getString(R.string.month_nov));
        names.add(getString(R.string.month_dec));

        monthNames = names;
        // months are 1-based, adapter positions are 0-based
        List<Integer> tempSelectedWeekdays = new ArrayList<>();
        // A missing selection simply starts the list with nothing selected.
        if (selectedMonths != null) {
            for (int s : selectedMonths) {
                // For example, March (3) becomes position 2.
                tempSelectedWeekdays.add((s - 1));
            }
        }
        daysAdapter = new ChooseWeekdaysAdapter(getActivity(), monthNames, tempSelectedWeekdays, ChooseWeekdaysAdapter.selectionFlag);
        mDaysList.setAdapter(daysAdapter);
        // The shared layout's save button is relabelled for this dialog.
        mSaveButton.setText(R.string.confirm);
    }

    @Override
    public Dialog customizeDialog(Dialog baseDialog) {
        return baseDialog;
    }

    @OnClick(R.id.save_button)
    public void onAssignDaysSaveClick() {
        List<Integer> monthsSelection = new ArrayList<Integer>();

        // A null selection posts an empty list rather than skipping the event.
        if (daysAdapter.getSortedSelection() != null) {
            for (int day : (List<Integer>) daysAdapter.getSortedSelection()) {
                // Positions go back to month numbers, so positions 0 and 11 become 1 and 12.
                monthsSelection.add(day + 1);
            }
        }
        // The dialog is dismissed only after the event is posted.
        EventBus.getDefault().post(new MonthsSelectedEvent(monthsSelection));
        dismiss();
    }
}
