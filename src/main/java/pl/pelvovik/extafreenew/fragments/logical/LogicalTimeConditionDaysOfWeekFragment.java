/*
 * Edits a days-of-week time condition: a set of weekday indices, a set of months, start and stop
 * times, and an active switch. setupViews chooses the condition, restores the switch and times,
 * and pushes stored days through applyDays and months through the base month text. It then resets
 * the change state with markChanged(false). The weekday dialog returns its selection through
 * onListChanged, and month edits arrive through onMonthsUpdated. Both write into condition and
 * then call markChanged(true). saveCondition copies the switch state and posts the condition with
 * functionId.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.DaysTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ChooseWeekdaysDialog;

import de.greenrobot.event.EventBus;
import unnamed.SaveConditionEvent;
import unnamed.SaveStateEvent2;
import unnamed.WeekdayNames;

public class LogicalTimeConditionDaysOfWeekFragment extends BaseLogicalTimeConditionFragment {

    @BindView(R.id.edit_event_day_of_week_tv)
    TextView editEventDayOfWeekTv;

    /**
     * This default condition is typed DAYS_OF_WEEK and stays in use only when neither saved state
     * nor a matching argument replaces it.
     */
    public DaysTimeConditionJson condition = new DaysTimeConditionJson(TimeConditionType.DAYS_OF_WEEK);
    /**
     * This holds the sorted weekday indices shown in the label; it is the same list stored in
     * condition and passed to the weekday dialog as its current selection.
     */
    public List<Integer> selectedDays2 = new ArrayList<>();

    public static LogicalTimeConditionDaysOfWeekFragment newInstance(int functionId,
                                                                     BaseTimeConditionJson condition) {
        LogicalTimeConditionDaysOfWeekFragment f = new LogicalTimeConditionDaysOfWeekFragment();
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
            condition = (DaysTimeConditionJson) savedInstanceState.getSerializable(CONDITION_KEY);
        }
    }

    @Override
    public void setupViews() {
        // An argument condition of type DAYS_OF_WEEK replaces the restored or default one.
        if (hasConditionType(TimeConditionType.DAYS_OF_WEEK)) {
            condition = (DaysTimeConditionJson) timeCondition;
        }
        if (condition != null) {
            if (condition.getActive() != null) {
                mSwitch.setChecked(condition.getActive());
                setSwitchTint(condition.getActive());
            }
            Log.i("time", String.format("start: %s, stop: %s", condition.getStart(), condition.getStop()));
            onTimeSelected(condition.getStart(), 1);
            onTimeSelected(condition.getStop(), 2);
            // applyDays marks the screen changed; the final markChanged(false) below undoes that.
            applyDays(condition.getDays());
            // Months are held in the base class's selectedMonths, and its updateMonthsText renders
            // them.
            selectedMonths = condition.getMonths();
            updateMonthsText();
        }
        markChanged(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_logical_condition_day_of_week, container, false);
        ButterKnife.bind(this, rootView);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(CONDITION_KEY, condition);
        super.onSaveInstanceState(outState);
    }

    /**
     * This method sorts the given indices in place, adopts that same list as both selectedDays2
     * and the condition's days, and writes the names as one comma-separated label. For example,
     * [3, 1] is sorted to [1, 3] and shown as the name of day 1, a comma, then the name of day 3.
     * A null list returns before anything changes.
     */
    private void applyDays(List<Integer> indexes) {
        if (indexes == null) return;
        StringBuilder stringBuilder = new StringBuilder();
        // The sort mutates the caller's list; when called from setupViews, that list is the
        // condition's own days list.
        Collections.sort(indexes);
        selectedDays2 = indexes;

        if (!selectedDays2.isEmpty()) {
            for (Integer i : selectedDays2) {
                stringBuilder.append(WeekdayNames.getDayName(i, getContext()));
                stringBuilder.append(", ");
            }
            // drop the trailing ", "
            editEventDayOfWeekTv.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 2));
        } else {
            // An empty selection clears the label but is still stored, so the condition ends up
            // with an empty days list.
            editEventDayOfWeekTv.setText("");
        }
        condition.setDays(selectedDays2);
        markChanged(true);
    }

    @Override
    public void markChanged(boolean changed) {
        EventBus.getDefault().post(new SaveStateEvent2(changed));
        if (changed) {
            // Beyond isComplete, the save button also requires at least one day and at least one
            // month, so an empty selection keeps it off.
            if (condition != null && condition.getDays() != null && condition.getMonths() != null
                    && !condition.getDays().isEmpty() && !condition.getMonths().isEmpty()) {
                this.mSaveButton.setSelected(condition.isComplete());
            } else {
                this.mSaveButton.setSelected(false);
            }
        } else {
            this.mSaveButton.setSelected(false);
        }

    }

    @OnClick(R.id.edit_event_day_of_week)
    public void onDayOfWeekClick() {
        // The dialog receives the live selection list, not a copy.
        ChooseWeekdaysDialog.newInstance((List) selectedDays2).showDialog(getChildFragmentManager(), "ChooseWeekdaysDialogTag");
    }

    @Override
    public void onListChanged(List selectedValues) {
        // A null list makes applyDays return early, but the screen is still marked changed on the
        // next line.
        applyDays(selectedValues);
        markChanged(true);
    }

    @Override
    public void onMonthsUpdated() {
        // The months the base class edits are copied into the condition before the change is
        // signalled.
        condition.setMonths(selectedMonths);
        markChanged(true);
    }
}
