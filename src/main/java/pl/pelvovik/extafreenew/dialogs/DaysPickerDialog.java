/*
 * Shows a seven-column grid of selectable days and reports the choice through the default
 * EventBus. A factory stores the initial selection, a type and optionally one preselected day in
 * the arguments. initViews reads them back and builds the adapter. The OK button takes the
 * adapter's current selection, posts it with the type as a DaysSelectedEvent and dismisses the
 * dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseDaysGridAdapter;

import unnamed.BaseDialog;
import unnamed.DaysSelectedEvent;
import de.greenrobot.event.EventBus;

public class DaysPickerDialog extends BaseDialog {

    @BindView(R.id.dialog_days_picker_grid)
    RecyclerView mGrid;

    public ChooseDaysGridAdapter adapter;
    public List selectedDays;

    public int type = 1;

    public static DaysPickerDialog newInstance(List selectedDays, int type) {
        DaysPickerDialog daysPickerDialog = new DaysPickerDialog();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException when the list's class is not Serializable; an
        // ArrayList passes, and a null list is stored as null.
        bundle.putSerializable("selected_days_arg", (Serializable) selectedDays);
        bundle.putInt("type_arg", type);
        daysPickerDialog.setArguments(bundle);
        return daysPickerDialog;
    }

    public static DaysPickerDialog newInstanceWithDay(List selectedDays, int type, int selectedDay) {
        DaysPickerDialog daysPickerDialog = new DaysPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_days_arg", (Serializable) selectedDays);
        bundle.putInt("selected_day_arg", selectedDay);
        bundle.putInt("type_arg", type);
        daysPickerDialog.setArguments(bundle);
        return daysPickerDialog;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_days_picker;
    }

    @Override
    public void initViews() {
        // Without arguments, selectedDays stays null, type keeps 1 and selectedDay keeps -1.
        if(getArguments() != null) {
            selectedDays = (List) getArguments().getSerializable("selected_days_arg");
            type = getArguments().getInt("type_arg");
            // newInstance never stores this key, so its dialogs read the default -1 and use the
            // adapter constructor without a preselected day.
            selectedDay = getArguments().getInt("selected_day_arg", -1);
        }
        // Type 3 lists the days of a month, any other type a single item
        if(selectedDay >= 0) {
            adapter = new ChooseDaysGridAdapter(getContext(), selectedDays, type == 3 ?31 :1, selectedDay, type);
        } else {
            adapter = new ChooseDaysGridAdapter(getContext(), selectedDays, type == 3 ?31 :1);
        }
        mGrid.setAdapter(adapter);
        // Seven columns: with type 3 the 31 items fill four full rows and three cells of a fifth.
        mGrid.setLayoutManager(new GridLayoutManager(getContext(), 7));
    }

    @OnClick(R.id.dialog_days_picker_ok)
    public void onSaveClick(){
        selectedDays = adapter.getSelectedDayList();
        EventBus.getDefault().post(new DaysSelectedEvent(selectedDays, type));
        dismiss();
    }

    /**
     * Declared after its use, but field initializers run at construction, so it is already -1 when
     * initViews runs.
     */
    public int selectedDay = -1;

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }
}
