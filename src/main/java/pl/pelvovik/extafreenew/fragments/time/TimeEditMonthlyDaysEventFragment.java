/*
 * Edits a monthly-days timer configuration made of a start day, an end day, a time of day and a
 * scene. onCreateView reads the timer and mode from the arguments, asks the presenter to load the
 * config, and fills the form. The day pickers, the time dialog and scene selection call back into
 * onDaysPicked, onTimeSet and onSceneSelected. Each of these updates the fields and then calls
 * updateSaveState. The save button's selected flag acts as its enabled state: it is turned on only
 * once canSave passes. Saving builds a new MonthlyDaysTimerConfig from the fields and hands it to
 * the presenter, and selection changes are announced on the default EventBus.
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
import pl.nortara.model.timer.configs.MonthlyDaysTimerConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import pl.pelvovik.extafreenew.dialogs.DaysPickerDialog;

import unnamed.CheckFunctionEvent;
import unnamed.SaveStateEvent2;
import de.greenrobot.event.EventBus;

public class TimeEditMonthlyDaysEventFragment extends TimeEditEventBaseFragment {

    @BindView(R.id.edit_start_date_editText)
    TextView mDateStartTv;
    @BindView(R.id.edit_end_date_editText)
    TextView mDateEndTv;
    @BindView(R.id.edit_time_editText)
    TextView mTimeTv;
    @BindView((R.id.save_btn))
    Button mSaveButton;
    @BindView((R.id.event_type_textView))
    TextView mTypeTextView;
    @BindView(R.id.scene_textView)
    TextView mSceneTextView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.start)
    ImageView mStartFunction;

    /**
     * -1 means "not chosen". populateFromConfig and onDaysPicked overwrite these values, and the
     * day pickers preselect nothing while a value is -1.
     */
    public int startDay = -1;
    public int endDay = -1;
    /**
     * Time of day from the time dialog or the loaded config; it stays null until one of them
     * supplies it.
     */
    public Date startTime;

    public TimeEditMonthlyDaysEventFragment() {
    }

    /**
     * Requires selectedScene to be set. It shows the stop drawable while the scene is running and
     * the start drawable otherwise.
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
        // Passing true asks for the save button to be selected, which still happens only if
        // canSave passes.
        updateSaveState(true);
    }

    /**
     * The timer is stored as a Serializable and the mode under "change_arg". onCreateView reads
     * both back with the same keys.
     */
    public static TimeEditMonthlyDaysEventFragment newInstance(final Timer timer, final boolean changeMode) {

        TimeEditMonthlyDaysEventFragment fragment = new TimeEditMonthlyDaysEventFragment();
        Bundle args = new Bundle();
        args.putSerializable(TimeEditEventActivity.timeEditArg, timer);
        args.putBoolean("change_arg", changeMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute, int second) {
        // Starts from the current date and time and replaces only hour and minute. The seconds and
        // milliseconds of the moment of picking therefore stay in startTime, and the second
        // argument is unused.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        String formatedHour;
        String formatedMinute;
        // Pads each part to two digits: 9 and 5 show as "09:05", while 14 and 30 show as "14:30".
        if (hourOfDay < 10)
            formatedHour = "0" + hourOfDay;
        else
            formatedHour = hourOfDay + "";
        if (minute < 10)
            formatedMinute = "0" + minute;
        else
            formatedMinute = minute + "";
        mTimeTv.setText(formatedHour + ":" + formatedMinute);
        startTime = c.getTime();
        updateSaveState(true);
    }

    @Override
    public void onRunningChanged(final int sceneId, final boolean isRunning) {
        // Ignores updates while the fragment is hidden and updates for other scenes. For the
        // selected scene it copies the running flag, swaps the icon and shows a start or stop
        // toast.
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
        mTypeTextView.setText(getResources().getString(R.string.time_event_set_monthly_days));
        // This is also false when timerConfig is null; in that case only the type label is set.
        if (timerConfig instanceof MonthlyDaysTimerConfig) {
            if (timerConfig.getScene() != null) {
                selectedScene = timerConfig.getScene();
                mSceneTextView.setText(selectedScene.getName());
            }
            // Only positive days are taken. Zero or a negative value keeps the -1 sentinel and
            // leaves the text empty.
            if (((MonthlyDaysTimerConfig) timerConfig).getStartDay() > 0) {
                startDay = ((MonthlyDaysTimerConfig) timerConfig).getStartDay();
                mDateStartTv.setText("" + startDay);
            }
            if (((MonthlyDaysTimerConfig) timerConfig).getEndDay() > 0) {
                endDay = ((MonthlyDaysTimerConfig) timerConfig).getEndDay();
                mDateEndTv.setText("" + endDay);
            }
            if (((MonthlyDaysTimerConfig) timerConfig).getTime() != null) {
                startTime = ((MonthlyDaysTimerConfig) timerConfig).getTime();
                mTimeTv.setText(formatTime(startTime));
            }
        }
    }


    public boolean canSave() {
        // Checks the day text views rather than startDay and endDay. populateFromConfig and
        // onDaysPicked always write a text and its number together.
        if (startTime == null || selectedScene == null || mDateStartTv.getText().toString().equals("") || mDateEndTv.getText().toString().equals(""))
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
        View fragmentView = inflater.inflate(R.layout.fragment_execution_time_monthly_starting_date, container, false);
        ButterKnife.bind(this, fragmentView);
        // Without arguments, timer and changeMode keep whatever values they already held.
        if (getArguments() != null) {
            timer = (Timer) getArguments().getSerializable(TimeEditEventActivity.timeEditArg);
            changeMode = getArguments().getBoolean("change_arg");
        }
        showTimerTitle(timer);
        // populateFromConfig reads timerConfig right after this call, so the form shows whatever
        // config is set by then.
        presenter.loadTimerConfig(timer);
        populateFromConfig();
        // In change mode this tries to select the save button at once; otherwise it deselects it.
        updateSaveState(changeMode);
        return fragmentView;
    }

    @OnClick(R.id.edit_start_date_layout)
    public void onDayStartClicked() {

        // The picker gets the current start day as its preselection, or an empty list when none is
        // chosen. Type code 1 sends the result into the start-day branch of onDaysPicked.
        List<Integer> selectedDays = new ArrayList<>();
        if (startDay != -1)
            selectedDays.add(startDay);
        DaysPickerDialog datePickerFragment =
                DaysPickerDialog.newInstance(selectedDays, 1);
        datePickerFragment.showDialog(getChildFragmentManager(), "DaysPickerDialogTag");

    }

    @OnClick(R.id.edit_end_date_layout)
    public void onDayEndClicked() {
        List<Integer> selectedDays = new ArrayList<>();
        // Works like the start picker, but type code 2 makes onDaysPicked treat the result as the
        // end day.
        if (endDay != -1)
            selectedDays.add(endDay);
        DaysPickerDialog datePickerFragment =
                DaysPickerDialog.newInstance(selectedDays, 2);
        datePickerFragment.showDialog(getChildFragmentManager(), "DaysPickerDialogTag");
    }

    @OnClick(R.id.save_btn)
    public void onEditEventSaveClicked() {
        // An unselected button means the form is not saveable, so taps do nothing until
        // updateSaveState has selected it.
        if (mSaveButton.isSelected()) {
            // The busy overlay goes on before the new config is handed to the presenter.
            setSplashBusy(true);
            timerConfig = new MonthlyDaysTimerConfig(startDay, endDay, startTime);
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
        // An empty pick leaves the current day unchanged. Otherwise only the first picked day is
        // used, e.g. [3, 7] sets 3.
        if (days.size() == 0)
            return;

        // Any type other than 1 is treated as the end day.
        if (pickerType == 1) {
            mDateStartTv.setText("" + days.get(0));
            startDay = days.get(0);
        } else {
            mDateEndTv.setText("" + days.get(0));
            endDay = days.get(0);
        }
        updateSaveState(true);
    }

    @Override
    public void updateSaveState(boolean isChange) {
        // Each call changes the state in one direction only, and events are posted only on a real
        // change. Repeated calls with the same value therefore post nothing, and changeMode
        // follows the selected state.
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
