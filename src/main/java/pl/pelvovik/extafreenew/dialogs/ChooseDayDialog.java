/*
 * Shows the weekdays, minus the current one, in a list where the user picks days, starting from an
 * earlier selection. On save it posts the sorted choice on the default EventBus and closes.
 * newInstance packs the prior selection and the current day into the arguments. initViews rebuilds
 * the day list and the selection from them and hands both, with the removed day's index, to
 * ChooseWeekdaysAdapter.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseWeekdaysAdapter;

import unnamed.DaysSelectedEvent;
import de.greenrobot.event.EventBus;
import unnamed.BaseDialog;
import unnamed.WeekdayNames;

public class ChooseDayDialog extends BaseDialog {

    @BindView(R.id.days_list)
    RecyclerView mDaysList;

    public ChooseWeekdaysAdapter daysAdapter;
    public List<String> days;
    public List<String> selectedDays;

    public static ChooseDayDialog newInstance(List<String> selectedDays, int actualDay) {
        ChooseDayDialog fragment = new ChooseDayDialog();
        Bundle arguments = new Bundle();
        // The cast requires the list to be Serializable. An ArrayList is; a list that is not
        // throws ClassCastException here.
        arguments.putSerializable("SelectedDays", (Serializable) selectedDays);
        // The int is boxed to an Integer and stored with putSerializable, and initViews reads it
        // back with getInt.
        arguments.putSerializable("arg_actual_day", actualDay);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_day;
    }

    @Override
    public void initViews() {
        days = WeekdayNames.getList(getContext());
        // The stored day is 1-based. For example 3 becomes index 2, so the third name is removed
        // from the list, and the same index is given to the adapter.
        int actualDay = getArguments().getInt("arg_actual_day") - 1;
        days.remove(actualDay);
        List<String> passedDays = (List<String>) getArguments().getSerializable("SelectedDays");
        // The selection is copied into a new ArrayList that the adapter can change. A missing
        // selection gives an empty list.
        selectedDays = passedDays != null ? new ArrayList<>(passedDays) : new ArrayList<String>();
        daysAdapter = new ChooseWeekdaysAdapter(getActivity(), days, selectedDays, ChooseWeekdaysAdapter.selectionFlag, actualDay);
        mDaysList.setAdapter(daysAdapter);
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.days_save)
    public void onAssignDaysSaveClick() {
        EventBus.getDefault().post(new DaysSelectedEvent(daysAdapter.getSortedSelection()));
        dismiss();
    }
}
