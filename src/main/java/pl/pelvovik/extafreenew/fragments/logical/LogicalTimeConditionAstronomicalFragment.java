/*
 * Edits an astronomical time condition: whether a function runs by day or by night, on which days
 * and months, with sunrise and sunset as start and stop. The fragment takes the base's
 * timeCondition when it is astronomical, or the condition restored from saved state, and copies it
 * into the views. Each user choice is written back into the condition field and signalled with
 * SaveStateChangedEvent. Sunrise and sunset are fetched for the stored location and written into
 * both the labels and the condition. Saving posts a TimeConditionSavedEvent carrying the condition
 * and the function id.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.nortara.managers.logical.jsonpojo.AstronomicalTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;
import pl.nortara.managers.timer.TimerManager;
import pl.nortara.model.timer.SunTimeModel;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ConfigDayNightDialog;

import unnamed.AppSettings;
import de.greenrobot.event.EventBus;
import unnamed.SaveStateChangedEvent;
import unnamed.TimeConditionSavedEvent;

/**
 * This is a {@link BaseLogicalTimeConditionFragment} for astronomical time
 * (sunrise and sunset) condition of a logical function.
 */
public class LogicalTimeConditionAstronomicalFragment extends BaseLogicalTimeConditionFragment {


    @BindView(R.id.editEventType)
    LinearLayout editEventType;

    @BindView(R.id.editEventDays)
    LinearLayout editEventDays;

    @BindView(R.id.editEventTypeTV)
    TextView editEventTypeTv;

    @BindView(R.id.editEventDaysTV)
    TextView editEventDaysTv;

    @BindView(R.id.editEventMonthsTV)
    TextView editEventMonthsTv;

    @BindView(R.id.dayAndNightLayout)
    LinearLayout dayNightLayout;

    @BindView(R.id.dayAndNightTV)
    TextView dayNightTv;

    @BindView(R.id.editEventSunriseTV)
    TextView editEventSunriseTV;

    @BindView(R.id.editEventSunsetTV)
    TextView editEventSunsetTV;

    /**
     * Replaced by readState or setupViews; otherwise it stays a fresh condition that fills in as
     * the user picks values.
     */
    public AstronomicalTimeConditionJson condition = new AstronomicalTimeConditionJson();

    /**
     * Holds the day/night selection as a single index, where 0 means day; it is passed to the
     * dialog each time the dialog opens.
     */
    public List days = new ArrayList<>();

    /**
     * Both values go into the fragment's argument Bundle, so they survive re-creation of the
     * fragment.
     */
    public static LogicalTimeConditionAstronomicalFragment newInstance(int functionId, BaseTimeConditionJson condition) {
        Bundle args = new Bundle();
        args.putInt("functionId", functionId);
        args.putSerializable("time_condition", condition);
        LogicalTimeConditionAstronomicalFragment fragment = new LogicalTimeConditionAstronomicalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshUi() {
        // enable saving only once the condition is properly set up
        if (condition.isComplete()) {
            enableSave();
        }
    }

    /**
     * Set days for which condition will be active
     */
    @Override
    public void onDaysUpdated() {
        condition.setDays(selectedDays);
        markChanged(true);
    }

    /**
     * Set months for which condition will be active
     */
    @Override
    public void onMonthsUpdated() {
        condition.setMonths(selectedMonths);
        markChanged(true);
    }

    /**
     * Stores the switch state and posts the condition for the edited function.
     */
    @Override
    public void saveCondition() {
        condition.setActive(mSwitch.isChecked());
        EventBus.getDefault().post(new TimeConditionSavedEvent(condition, functionId));
        // The change mark comes after posting, so the save button is selected only while the
        // condition is complete and a day or night label is shown.
        markChanged(true);
    }

    @Override
    public void readState(Bundle savedState) {

        // savedState is null on first creation, and then the condition keeps its initial value
        // until setupViews runs.
        if (savedState != null) {
            condition = ((AstronomicalTimeConditionJson) savedState.getSerializable(BaseLogicalTimeConditionFragment.TAG));
        }
    }

    /**
     * Fills the views from the existing astronomical condition.
     */
    @Override
    public void setupViews() {
        // A condition of another type is ignored and the current field is kept.
        if (hasConditionType(TimeConditionType.ASTRONOMICAL)) {
            condition = ((AstronomicalTimeConditionJson) timeCondition);
        }

        if (condition != null) {
            if (condition.getActive() != null) {
                mSwitch.setChecked(condition.getActive());
                setSwitchTint(condition.getActive());
            }
            selectedDays = condition.getDays();
            updateDaysText();
            selectedMonths = condition.getMonths();
            updateMonthsText();
            // Example: getDay() true maps to [0] and shows the day label; false maps to [1] and
            // shows night; null leaves the label empty.
            if (condition.getDay()!= null) onItemsLoaded(Collections.singletonList(condition.getDay() ? 0 : 1));
        }

        // onItemsLoaded above posts a change, so this final call resets the state to unchanged
        // after loading.
        markChanged(false);
    }

    public final void fetchSunTimes() {

        // Latitude, longitude and time zone are sent as strings taken from the stored location; a
        // failure leaves both the labels and the condition untouched.
        TimerManager.getSunriseAndSunsetTime(AppSettings.getInstance().getLocation().getLatitude().toString(), AppSettings.getInstance().getLocation().getLongitude().toString(), AppSettings.getInstance().getLocation().getTimeZone().toString(), new TimerManager.OnSunTimeResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
            }

            @Override
            public void onSuccess(SunTimeModel sunTimeModel) {

                Log.d(BaseLogicalTimeConditionFragment.TAG, "onSuccess: " + sunTimeModel.getTimeSunrise() + " / " + sunTimeModel.getTimeSunset());
                Activity activity = getActivity();
                // The fragment may already be detached when the reply arrives.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // The views are null after unbinding, and then neither the labels nor the
                        // condition's start and stop are updated.
                        if (editEventSunriseTV != null && editEventSunsetTV != null) {
                            editEventSunriseTV.setText(sunTimeModel.getTimeSunrise());
                            editEventSunsetTV.setText(sunTimeModel.getTimeSunset());
                            condition.setStart(sunTimeModel.getTimeSunrise());
                            condition.setStop(sunTimeModel.getTimeSunset());
                        }


                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logical_time_condition_astronomical_fragment, container, false);
        ButterKnife.bind(this, view);
        // This class's views are bound before the base onCreateView runs; the base's return value
        // is ignored and this layout is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        fetchSunTimes();
        return view;
    }

    @OnClick(R.id.dayAndNightLayout)
    public void onDayNightClick() {
        ConfigDayNightDialog dialog = ConfigDayNightDialog.newInstance(days);
        dialog.show(getChildFragmentManager(), "ConfigDayNightDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putSerializable(BaseLogicalTimeConditionFragment.TAG, condition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void markChanged(boolean isChanged) {
        EventBus.getDefault().post(new SaveStateChangedEvent(isChanged));
        // matches("") is true only for an empty string, so the button is selected only when there
        // is a change, a day or night label is shown and the condition is complete.
        if (isChanged && !dayNightTv.getText().toString().matches("")) {
            mSaveButton.setSelected(condition.isComplete());
        } else {
            mSaveButton.setSelected(false);
        }
    }

    @Override
    public void onItemsLoaded(List selectedDays) {
        days = selectedDays;
        String text = "";

        if (selectedDays.size() > 0) {
            // index 0 stands for day, any other for night
            boolean isDay = ((Integer) selectedDays.get(0) == 0);
            text = getString(isDay ? R.string.day : R.string.night);
            condition.setDay(isDay);
        }
        dayNightTv.setText(text);
        markChanged(true);
    }
}
