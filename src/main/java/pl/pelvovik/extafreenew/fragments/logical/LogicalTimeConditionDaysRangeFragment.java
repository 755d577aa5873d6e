/*
 * Edits a days-range time condition: a start day and an end day given as numbers, months, start
 * and stop times, and an active switch. DaysPickerDialog returns its choices through
 * onListSelected. There, type 1 sets the start, type 2 the end, and type 3 stores a day list in
 * the base class. The chosen start and end are mirrored in the base fields pendingStartIndex and
 * pendingStopIndex, where -1 means none. setupViews replays the stored values through these
 * handlers and then resets the change state. markChanged highlights the save button only when both
 * day labels are filled and the condition is complete.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.DaysRangeTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.DaysPickerDialog;

import de.greenrobot.event.EventBus;
import unnamed.SaveConditionEvent;
import unnamed.SaveStateEvent2;

public class LogicalTimeConditionDaysRangeFragment extends BaseLogicalTimeConditionFragment {

    @BindView(R.id.edit_event_day_start_tv)
    TextView editEventDayStartTv;

    @BindView(R.id.edit_event_day_end_tv)
    TextView editEventDayEndTv;

    /**
     * This default condition stays in use only when neither saved state nor a DAYS_RANGE argument
     * replaces it.
     */
    public DaysRangeTimeConditionJson condition = new DaysRangeTimeConditionJson();

    public static LogicalTimeConditionDaysRangeFragment newInstance(int functionId,
                                                                    BaseTimeConditionJson condition) {
        LogicalTimeConditionDaysRangeFragment f = new LogicalTimeConditionDaysRangeFragment();
        Bundle args = new Bundle();
        args.putInt("functionId", functionId);
        args.putSerializable("time_condition", condition);
        f.setArguments(args);
        return f;
    }

    @Override
    public void refreshUi() {
        if (condition.isComplete()) {
            enableSave();
        }
    }

    @Override
    public void onListSelected(List list, int type) {
        // Only the first list element counts for types 1 and 2. An empty list clears the label and
        // resets the pending index to -1 but leaves the condition's stored day unchanged. A null
        // first element changes nothing.
        if (list == null) return;
        // 1 = start day, 2 = end day, 3 = selected days
        switch (type) {
            case 1:
                if (list.isEmpty()) {
                    editEventDayStartTv.setText("");
                    pendingStartIndex = -1;
                } else if (list.get(0) != null) {
                    pendingStartIndex = (Integer) list.get(0);
                    // The label shows the day number itself, so a picked 15 is displayed as "15".
                    editEventDayStartTv.setText(String.valueOf(pendingStartIndex));
                    condition.setDayStart(pendingStartIndex);
                }
                break;
            case 2:
                if (list.isEmpty()) {
                    editEventDayEndTv.setText("");
                    pendingStopIndex = -1;
                } else if (list.get(0) != null) {
                    pendingStopIndex = (Integer) list.get(0);
                    editEventDayEndTv.setText(String.valueOf(pendingStopIndex));
                    condition.setDayEnd(pendingStopIndex);
                }
                break;
            case 3:
                // The day list is kept in the base class only; it is not written to the condition.
                selectedDays = list;
                break;
        }
        markChanged(true);
    }

    @Override
    public void onMonthsUpdated() {
        // The base class's selectedMonths are copied into the condition before the change is
        // signalled.
        condition.setMonths(selectedMonths);
        markChanged(true);
    }

    @Override
    public void saveCondition() {
        condition.setActive(mSwitch.isChecked());
        EventBus.getDefault().post(new SaveConditionEvent(condition, functionId));
    }

    @Override
    public void onStopTimeChanged(String timeStr) {
        condition.setStop(timeStr);
        markChanged(true);
    }

    @Override
    public void onStartTimeChanged(String timeStr) {
        condition.setStart(timeStr);
        markChanged(true);
    }

    @Override
    public void readState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            condition = (DaysRangeTimeConditionJson) savedInstanceState.getSerializable(CONDITION_KEY);
        }
    }

    @Override
    public void setupViews() {
        // An argument condition of type DAYS_RANGE replaces the restored or default one.
        if (hasConditionType(TimeConditionType.DAYS_RANGE)) {
            condition = (DaysRangeTimeConditionJson) timeCondition;
        }
        if (condition != null) {
            if (condition.getActive() != null) {
                mSwitch.setChecked(condition.getActive());
                setSwitchTint(condition.getActive());
            }
            Log.i("time", String.format("start: %s, stop: %s", condition.getStart(), condition.getStop()));
            onTimeSelected(condition.getStart(), 1);
            onTimeSelected(condition.getStop(), 2);
            // Months are restored before the days, and updateMonthsText in the base class renders
            // them.
            selectedMonths = condition.getMonths();
            updateMonthsText();
            // singletonList accepts null, so a condition without a start day yields [null], which
            // onListSelected ignores, leaving the label empty.
            onListSelected(Collections.singletonList(condition.getDayStart()), 1);
            onListSelected(Collections.singletonList(condition.getDayEnd()), 2);
        }
        // This must come last: the replayed onListSelected calls marked the screen changed, and
        // this call resets that state after loading.
        markChanged(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_logical_condition_days_range, container, false);
        ButterKnife.bind(this, rootView);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The condition is saved under CONDITION_KEY, the key that readState restores from.
        outState.putSerializable(CONDITION_KEY, condition);
        super.onSaveInstanceState(outState);
    }

    @Optional
    @OnClick(R.id.edit_event_day_start)
    public void onDayStartClicked() {
        // The dialog is preselected with the current start day, or with nothing when the pending
        // index is -1.
        List<Integer> tempDays = new ArrayList<>();
        if (pendingStartIndex != -1) {
            tempDays.add(pendingStartIndex);
        }

        // The dialog also receives type 1 and the current end day, which may be -1.
        DaysPickerDialog configDateDialog = DaysPickerDialog.newInstanceWithDay(tempDays, 1, pendingStopIndex);
        configDateDialog.showDialog(this.getChildFragmentManager(), "DaysPickerDialogTag");
    }

    @Optional
    @OnClick(R.id.edit_event_day_end)
    public void onDayEndClicked() {
        List<Integer> tempDays = new ArrayList<>();
        if (pendingStopIndex != -1) {
            tempDays.add(pendingStopIndex);
        }

        // The end dialog receives type 2 and the current start day, mirroring the start dialog.
        DaysPickerDialog configDateDialog = DaysPickerDialog.newInstanceWithDay(tempDays, 2, pendingStartIndex);
        configDateDialog.showDialog(this.getChildFragmentManager(), "DaysPickerDialogTag");
    }

    @Override
    public void markChanged(boolean changed) {
        EventBus.getDefault().post(new SaveStateEvent2(changed));
        if (changed) {
            // matches("") is true only for empty text, so a missing start or end label keeps the
            // save button off whatever isComplete says.
            if (editEventDayStartTv.getText().toString().matches("") || editEventDayEndTv.getText().toString().matches(""))
                this.mSaveButton.setSelected(false);
            else
                this.mSaveButton.setSelected(condition.isComplete());
        } else {
            this.mSaveButton.setSelected(false);
        }
    }
}
