/*
 * Shows every weekday label in a list and lets the user pick some, then posts the picked days.
 * newInstance stores the preselected days in the arguments. initViews reads them back, loads the
 * full set of labels and gives both to a ChooseWeekdaysAdapter shown in the RecyclerView. Save
 * posts a WeekdaysSelectedEvent with the adapter's sorted selection and dismisses.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseWeekdaysAdapter;

import unnamed.BaseDialog;
import unnamed.WeekdayLabels;
import unnamed.WeekdaysSelectedEvent;
import de.greenrobot.event.EventBus;

public class ChooseWeekdaysDialog extends BaseDialog {

    @BindView(R.id.dialog_choose_weekdays_list)
    RecyclerView mDaysList;

    /**
     * The adapter holds the selection while the dialog is open; the save handler reads from it,
     * not from selectedDays.
     */
    public ChooseWeekdaysAdapter adapter;
    public List<String> allDays;
    public List<String> selectedDays;


    public static ChooseWeekdaysDialog newInstance(List<String> selectedDays) {
        ChooseWeekdaysDialog chooseWeekdaysDialog = new ChooseWeekdaysDialog();
        Bundle args = new Bundle();
        // The cast needs a list whose runtime class is Serializable, such as ArrayList; any other
        // list throws ClassCastException here.
        args.putSerializable("SelectedDays", (Serializable) selectedDays);
        chooseWeekdaysDialog.setArguments(args);
        return chooseWeekdaysDialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_weekdays;
    }

    @Override
    public void initViews() {
        // Without arguments selectedDays stays null and is passed to the adapter as null.
        if (getArguments() != null) {
            selectedDays = (List<String>) getArguments().getSerializable("SelectedDays");
        }
        allDays = WeekdayLabels.getWeekdays(getContext());
        adapter = new ChooseWeekdaysAdapter(getActivity(), allDays, selectedDays, ChooseWeekdaysAdapter.selectionFlag);
        mDaysList.setAdapter(adapter);
    }

    @OnClick(R.id.dialog_choose_weekdays_save)
    public void onAssignDaysSaveClick() {
        // The event carries the adapter's sorted selection, so the order the days were tapped in
        // is not kept.
        EventBus.getDefault().post(new WeekdaysSelectedEvent(adapter.getSortedSelection()));
        dismiss();
    }

    @Override
    public Dialog setupDialog(Dialog dialog) {
        return dialog;
    }
}
