/*
 * Edits a Monthly8DaysTimerConfig, which holds a list of days of the month, a time of day and a
 * scene. onCreateView reads the timer and mode from the arguments, starts with an empty day list,
 * asks the presenter to load the config, and fills the form. setConfig stores a later config,
 * strips day 0 from it and refills the form. The day picker, time dialog and scene selection call
 * back into onDaysPicked, onTimeSet and onSceneSelected, and each of these feeds updateSaveState.
 * The save button's selected flag acts as its enabled state, and saving builds a new config from
 * days and time.
 */
package pl.pelvovik.extafreenew.fragments.time;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.Monthly8DaysTimerConfig;
import pl.nortara.model.timer.configs.TimerConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import pl.pelvovik.extafreenew.dialogs.DaysPickerDialog;

import unnamed.CheckFunctionEvent;
import unnamed.SaveStateEvent2;
import de.greenrobot.event.EventBus;

public class TimeEditMonthlyEightEventFragment extends TimeEditEventBaseFragment {
    @BindView(R.id.edit_date_editText)
    TextView mDateTv;
    @BindView(R.id.edit_time_editText)
    TextView mTimeTv;
    @BindView(R.id.save_btn)
    Button mSaveButton;
    @BindView(R.id.event_type_textView)
    TextView mTypeTextView;
    @BindView(R.id.scene_textView)
    TextView mSceneTextView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.start)
    ImageView mStartFunction;

    /**
     * Chosen days, replaced whole by populateFromConfig and onDaysPicked; canSave needs this list
     * to be non-null.
     */
    public List<Integer> days;
    /**
     * Time of day; it stays null until the time dialog or the config supplies one.
     */
    public Date time;


    public TimeEditMonthlyEightEventFragment() {
        // Required empty public constructor
    }

    /**
     * Needs selectedScene. It shows the stop drawable while the scene runs and the start drawable
     * otherwise.
     */
    private void updateStartIcon() {
        Drawable startIcon = getActivity().getResources().getDrawable(R.drawable.ic_start);
        if (selectedScene.isRunning())
            startIcon = getActivity().getResources().getDrawable(R.drawable.ic_stop);

        mStartFunction.setImageDrawable(startIcon);
    }

    @Override
    public void onSceneSelected(Scene scene, int sceneSelectedId) {
        selectedScene = scene;
        updateStartIcon();
        mSceneTextView.setText(scene.getName());
        updateSaveState(true);
    }

    public static TimeEditMonthlyEightEventFragment newInstance(final Timer timer, final boolean changeMode) {

        TimeEditMonthlyEightEventFragment fragment = new TimeEditMonthlyEightEventFragment();
        Bundle args = new Bundle();
        args.putSerializable(TimeEditEventActivity.timeEditArg, timer);
        args.putBoolean("change_arg", changeMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute, int second) {
        // Current date and time with only hour and minute replaced, so seconds and milliseconds
        // come from the moment of picking; the second argument is unused.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        String formatedHour;
        String formatedMinute;
        // Pads each part to two digits: 7 and 0 give "07:00".
        if (hourOfDay < 10)
            formatedHour = "0" + hourOfDay;
        else
            formatedHour = hourOfDay + "";
        if (minute < 10)
            formatedMinute = "0" + minute;
        else
            formatedMinute = minute + "";
        mTimeTv.setText(formatedHour + ":" + formatedMinute);
        this.time = c.getTime();
        updateSaveState(true);
    }

    @Override
    public void setConfig(final TimerConfig config) {
        // A null config is ignored and the form is not refilled.
        if (config != null) {
            this.timerConfig = config;
            if (config instanceof Monthly8DaysTimerConfig) {
                // Remove day 0 from the configured days
                ((Monthly8DaysTimerConfig) config).getDays().remove(Integer.valueOf(0));
            }
        } else {
            return;
        }
        populateFromConfig();
    }

    @Override
    public void onRunningChanged(final int sceneId, final boolean isRunning) {
        // Acts only while the fragment is visible and the id matches the selected scene. It then
        // records the running flag, updates the icon and shows the matching toast.
        if (this.isVisible()) {
            if (selectedScene != null) {
                if (selectedScene.getId() == sceneId) {
                    selectedScene.setRunning(isRunning);
                    updateStartIcon();
                    String message;
                    if (isRunning) {
                        message = getResources().getString(R.string.msg_scene_start_ok);
                    } else {
                        message = getResources().getString(R.string.msg_scene_stop_ok);
                    }
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void populateFromConfig() {
        mTypeTextView.setText(getResources().getString(R.string.time_event_set_monthly_8));
        // When timerConfig is null or of another type, only the type label is written.
        if (timerConfig instanceof Monthly8DaysTimerConfig) {
            if (timerConfig.getScene() != null) {
                selectedScene = timerConfig.getScene();
                mSceneTextView.setText(selectedScene.getName());
            }
            // A null or empty day list leaves days and the label as they were.
            if (((Monthly8DaysTimerConfig) timerConfig).getDays() != null && ((Monthly8DaysTimerConfig) timerConfig).getDays().size() != 0) {
                days = ((Monthly8DaysTimerConfig) timerConfig).getDays();
                // The label is the count plus a lowercased unit: 1 gives "1 " followed by the
                // singular string, and 3 gives "3 " followed by the plural one.
                mDateTv.setText(days.size() + " " + (days.size() == 1 ? getResources().getString(R.string.day).toLowerCase() : getResources().getString(R.string.days).toLowerCase()));

            }
            if (((Monthly8DaysTimerConfig) timerConfig).getTime() != null) {
                time = ((Monthly8DaysTimerConfig) timerConfig).getTime();
                time = ((Monthly8DaysTimerConfig) timerConfig).getTime();
                mTimeTv.setText(formatTime(time));
            }
        }
    }

    public boolean canSave() {
        // Saving needs a time, at least one day and a scene.
        if (time == null || days.isEmpty() || selectedScene == null)
            return false;
        else
            return true;
    }

    @OnClick(R.id.assignment_event)
    public void onAssignedElementsEventClicked() {
        openSceneActivity();
    }

    @OnClick(R.id.check_event)
    public void onCheckFunctionClicked() {
        EventBus.getDefault().post(new CheckFunctionEvent(selectedScene));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_execution_time_monthly_8, container, false);
        ButterKnife.bind(this, fragmentView);
        // days is created only when arguments exist; populateFromConfig may replace it right
        // after.
        if (getArguments() != null) {
            timer = (Timer) getArguments().getSerializable(TimeEditEventActivity.timeEditArg);
            changeMode = getArguments().getBoolean("change_arg");
            days = new ArrayList<>();
        }
        showTimerTitle(timer);
        // populateFromConfig reads timerConfig right after this call, so the form shows whatever
        // config is set by then.
        presenter.loadTimerConfig(timer);
        populateFromConfig();
        // In change mode this tries to select save immediately; otherwise it deselects it.
        updateSaveState(changeMode);
        return fragmentView;
    }

    @OnClick(R.id.edit_date_layout)
    public void onDaysClicked() {
        // The current list is passed as the preselection. onDaysPicked here never checks the type
        // code 3 and handles every result the same way.
        DaysPickerDialog daysPickerDialog =
                DaysPickerDialog.newInstance(days, 3);
        daysPickerDialog.showDialog(getChildFragmentManager(), "DaysPickerDialogTag");
    }

    @OnClick(R.id.save_btn)
    public void onEditEventSaveClicked() {
        // Taps do nothing until updateSaveState has selected the button.
        if (mSaveButton.isSelected()) {
            setSplashBusy(true);
            // A new config is built from the current fields and given the selected scene before
            // the presenter saves it.
            timerConfig = new Monthly8DaysTimerConfig(time, days);
            timerConfig.setScene(selectedScene);
            presenter.saveTimerConfig(timer, timerConfig);
        }
    }

    @OnClick(R.id.edit_time_layout)
    public void onTimeClicked() {
        ConfigTimeDialog configDialog = ConfigTimeDialog.newInstance(0);
        configDialog.showDialog(getChildFragmentManager(), configDialog.getTag());
    }

    @OnClick(R.id.event_type_layout)
    public void onTypeClicked() {
        showEventTypeDialog();
    }

    @Override
    public void onDaysPicked(List<Integer> days, int pickerType) {
        // An empty result is accepted here. canSave then fails, so updateSaveState(false)
        // deselects save and posts SaveStateEvent2(false) if the button was selected.
        this.days = days;
        mDateTv.setText(days.size() + " " + (days.size() == 1 ? getResources().getString(R.string.day).toLowerCase() : getResources().getString(R.string.days).toLowerCase()));
        updateSaveState(canSave());
    }

    @Override
    public void updateSaveState(boolean isChange) {
        // Each call changes the state in one direction only, and events are posted only on an
        // actual change; changeMode mirrors the selection.
        if (isChange) {
            if (!mSaveButton.isSelected()) {
                if (canSave()) {
                    mSaveButton.setSelected(true);
                    EventBus.getDefault().post(new SaveStateEvent2(true));
                    changeMode = true;
                }
            }
        } else {
            if (mSaveButton.isSelected()) {
                mSaveButton.setSelected(false);
                EventBus.getDefault().post(new SaveStateEvent2(false));
                changeMode = false;
            }
        }
    }

}
