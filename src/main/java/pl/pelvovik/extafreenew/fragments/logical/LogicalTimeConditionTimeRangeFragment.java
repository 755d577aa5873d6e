/*
 * Edits a start-to-stop time range condition held in an HoursTimeConditionJson, together with an
 * active switch. The arguments carry the function id, the condition to edit and a "first" flag.
 * When that flag is set, onCreateView asks the presenter to load the function; otherwise it shows
 * the coordinator layout directly. setupViews fills the switch and both times from the model and
 * ends with markChanged(false). saveCondition posts the model with the function id in a
 * LogicalNotification, and the model survives recreation under EXTRA_TIME_CONDITION.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.HoursTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;
import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.LogicalNotification;
import unnamed.SaveStateEvent;

public class LogicalTimeConditionTimeRangeFragment extends BaseLogicalTimeConditionFragment {

    /**
     * The generated LogicalTimeConditionTimeRangeFragment_ViewBinding sets these four fields after
     * the superclass bindings and nulls them again in unbind.
     */
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.editEventHourStart)
    LinearLayout editEventHourStart;
    @BindView(R.id.editEventHourStop)
    LinearLayout editEventHourStop;
    @BindView(R.id.mCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Default empty model, used when setupViews adopts no TIME condition.
     */
    public HoursTimeConditionJson hoursCondition = new HoursTimeConditionJson();

    /**
     * Returns the plain Fragment type; onCreateView reads the "first" flag back with false as its
     * default.
     */
    public static Fragment newInstance(int functionId, boolean logicalTimeCond, BaseTimeConditionJson timeConditionJson) {
        Bundle bundle = new Bundle();
        bundle.putInt("functionId", functionId);
        bundle.putBoolean("first", logicalTimeCond);
        bundle.putSerializable("time_condition", timeConditionJson);

        Fragment fragment = new LogicalTimeConditionTimeRangeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void refreshUi() {
        // Can only turn saving on; an incomplete model leaves the save state untouched.
        if (hoursCondition.isComplete()) {
            enableSave();
        }
    }

    @Override
    public void saveCondition() {
        // The switch state is copied into the model at save time, not when it is toggled.
        hoursCondition.setActive(mSwitch.isChecked());
        LogicalNotification notification = new LogicalNotification(hoursCondition, functionId);
        EventBus.getDefault().post(notification);
    }

    @Override
    public void onStopTimeChanged(String newTime) {
        // Only updates the model; no SaveStateEvent is posted and the save button is not
        // re-evaluated here.
        hoursCondition.setStop(newTime);
    }

    @Override
    public void onStartTimeChanged(String newTime) {
        hoursCondition.setStart(newTime);
    }

    @Override
    public void readState(Bundle state) {
        if (state != null) {
            hoursCondition = (HoursTimeConditionJson) state.getSerializable(EXTRA_TIME_CONDITION);
        }
    }

    @Override
    public void setupViews() {
        // The TIME type check guards the cast to HoursTimeConditionJson.
        if (hasConditionType(TimeConditionType.TIME)) {
            hoursCondition = (HoursTimeConditionJson) timeCondition;
        }

        if (hoursCondition != null) {

            if (hoursCondition.getActive() != null) {
                mSwitch.setChecked(hoursCondition.getActive());
                setSwitchTint(hoursCondition.getActive());
            }

            // Logs both times under the "time" tag before they are pushed into the time widgets.
            Log.i("time", String.format("start: %s, stop: %s", hoursCondition.getStart(), hoursCondition.getStop()) );

            onTimeSelected(hoursCondition.getStart(), 1);
            onTimeSelected(hoursCondition.getStop(), 2);
        }

        // Runs after the widgets are filled, so the loaded condition starts out reported as
        // unchanged.
        markChanged(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logical_hour_range_time_condition, container, false);
        // Views are bound before super.onCreateView, so the superclass code sees the bound fields.
        ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);

        // A missing "first" argument counts as false and takes the else branch, which makes the
        // coordinator layout visible.
        if (getArguments().getBoolean("first", false)) {
            presenter.loadFunction(functionId);

        } else {
            mCoordinatorLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same key that readState reads back.
        outState.putSerializable(EXTRA_TIME_CONDITION, hoursCondition);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void markChanged(boolean hasChanged) {
        EventBus.getDefault().post(new SaveStateEvent(hasChanged));

        // The save button is selected only for a change to a complete model.
        if (hasChanged) {
            mSaveButton.setSelected(hoursCondition.isComplete());
        } else {
            mSaveButton.setSelected(false);
        }
    }
}
