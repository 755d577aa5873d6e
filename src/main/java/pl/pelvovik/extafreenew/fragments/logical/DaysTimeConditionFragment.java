/*
 * Edits one "selected days" time condition held in a single DaysTimeConditionJson model: start and
 * stop times, chosen days and months, and an active switch. Each edit callback writes into that
 * model and calls markChanged(true), which posts a SaveStateEvent and selects the save button only
 * when the model reports itself complete. setupViews copies the model into the widgets and ends
 * with markChanged(false), so a freshly loaded condition starts out unchanged. saveCondition posts
 * the model with the function id in a LogicalNotification, and onSaveInstanceState and readState
 * carry the model across recreation under EXTRA_TIME_CONDITION.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.DaysTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;
import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.LogicalNotification;
import unnamed.SaveStateEvent;

public class DaysTimeConditionFragment extends BaseLogicalTimeConditionFragment {

    /**
     * Starts as an empty SELECTED_DAYS condition, so the edit callbacks have a model to write into
     * when setupViews adopts no existing condition.
     */
    public DaysTimeConditionJson daysCondition = new DaysTimeConditionJson(TimeConditionType.SELECTED_DAYS);

    /**
     * The function id and the condition to edit travel as fragment arguments, which Android
     * restores when it recreates the fragment; constructor parameters would be lost.
     */
    public static DaysTimeConditionFragment newInstance(int functionId, BaseTimeConditionJson timeConditionJson) {
        Bundle arguments = new Bundle();
        arguments.putInt("functionId", functionId);
        arguments.putSerializable("time_condition", timeConditionJson);

        DaysTimeConditionFragment fragment = new DaysTimeConditionFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void refreshUi() {
        // Can only turn saving on; an incomplete model leaves the save state as it was.
        if (daysCondition.isComplete()) {
            enableSave();
        }
    }

    @Override
    public void onDaysUpdated() {
        daysCondition.setDays(selectedDays);
        markChanged(true);
    }

    @Override
    public void onMonthsUpdated() {
        daysCondition.setMonths(selectedMonths);
        markChanged(true);
    }

    @Override
    public void saveCondition() {
        // Within this class the switch is read only here, so its state reaches the model at save
        // time rather than on each toggle.
        daysCondition.setActive(mSwitch.isChecked());
        LogicalNotification notification = new LogicalNotification(daysCondition, functionId);
        EventBus.getDefault().post(notification);
    }

    @Override
    public void onStopTimeChanged(String newTime) {
        daysCondition.setStop(newTime);
        markChanged(true);
    }

    @Override
    public void onStartTimeChanged(String newTime) {
        daysCondition.setStart(newTime);
        markChanged(true);
    }

    @Override
    public void readState(Bundle state) {
        if (state != null) {
            daysCondition = (DaysTimeConditionJson) state.getSerializable(EXTRA_TIME_CONDITION);
        }
    }

    @Override
    public void setupViews() {
        // The type check guards the cast below; a matching incoming condition replaces whatever
        // the model holds at this point.
        if (hasConditionType(TimeConditionType.SELECTED_DAYS)) {
            daysCondition = (DaysTimeConditionJson) timeCondition;
        }

        if (daysCondition != null) {
            // A null active flag leaves the switch and its tint as they were.
            if (daysCondition.getActive() != null) {
                mSwitch.setChecked(daysCondition.getActive());
                setSwitchTint(daysCondition.getActive());
            }

            onTimeSelected(daysCondition.getStart(), 1);
            onTimeSelected(daysCondition.getStop(), 2);

            // The widget state takes the model's day and month selections before the summary texts
            // are refreshed from them.
            selectedDays = daysCondition.getDays();
            updateDaysText();

            selectedMonths = daysCondition.getMonths();
            updateMonthsText();
        }

        // Runs after the widgets are filled, so the loaded condition is reported as unchanged and
        // the save button starts deselected.
        markChanged(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logical_days_time_condition, container, false);
        // Binding happens before super.onCreateView, so the bound view fields are already set when
        // the superclass code runs.
        ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same key that readState reads back.
        outState.putSerializable(EXTRA_TIME_CONDITION, daysCondition);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void markChanged(boolean hasChanged) {
        EventBus.getDefault().post(new SaveStateEvent(hasChanged));

        // The save button is selected only when there is a change and the model is complete; a
        // change to an incomplete model leaves it deselected.
        if (hasChanged) {
            mSaveButton.setSelected(daysCondition.isComplete());
        } else {
            mSaveButton.setSelected(false);
        }
    }
}
