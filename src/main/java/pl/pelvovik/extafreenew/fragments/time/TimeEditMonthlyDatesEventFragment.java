/*
 * Edit screen for a timer that repeats monthly between a start and an end date at one time of day,
 * running a selected scene. onCreateView reads the timer and mode from the arguments, asks the
 * presenter to load the config and fills the form from whatever config is present. Picker and
 * scene callbacks each store one value and call updateSaveState. That method selects the save
 * button only once the time, both dates and a scene are all set, and it announces the change on
 * the EventBus. The save button's selected state gates onEditEventSaveClicked, which builds a
 * MonthlyTimerConfig from the stored values and hands it to the presenter.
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

import java.util.Calendar;
import java.util.Date;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.MonthlyTimerConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigDateDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;

import unnamed.CheckFunctionEvent;
import unnamed.SaveStateEvent2;
import de.greenrobot.event.EventBus;

public class TimeEditMonthlyDatesEventFragment extends TimeEditEventBaseFragment {
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.type_tv)
    TextView mTypeTextView;
    @BindView(R.id.scene_tv)
    TextView mSceneTextView;
    @BindView(R.id.start_function)
    ImageView mStartFunction;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.date_start_tv)
    TextView mDateStartTv;
    @BindView(R.id.date_end_tv)
    TextView mDateEndTv;
    @BindView(R.id.edit_event_save_btn)
    Button mSaveButton;

    /**
     * The three Date fields and selectedScene are what isFormComplete checks and what a save is
     * built from; each stays null until picked or loaded.
     */
    public Date timeOfDay;
    public Date startDate;
    public Date endDate;

    /**
     * The argument keys must match the ones onCreateView reads back, the timer under
     * TimeEditEventActivity.timeEditArg and the flag under "change_arg".
     */
    public static TimeEditMonthlyDatesEventFragment newInstance(Timer timer, boolean isChange) {
        TimeEditMonthlyDatesEventFragment fragment = new TimeEditMonthlyDatesEventFragment();
        Bundle args = new Bundle();
        args.putSerializable(TimeEditEventActivity.timeEditArg, timer);
        args.putBoolean("change_arg", isChange);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTimeSet(int hour, int minute, int second) {
        // Starts from the current moment, so the date part is today; seconds are zeroed but
        // milliseconds are left as they are.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // Pads each part to two digits, so 9 and 5 show as "09:05".
        mTimeTv.setText((hour < 10 ? "0"+hour : hour) + ":" + (minute < 10 ? "0"+minute : minute));
        timeOfDay = calendar.getTime();

        updateSaveState(true);
    }

    @Override
    public void onDateSet(int day, int month, int year, int tag) {
        Calendar calendar = Calendar.getInstance();
        // The month arrives one-based here and Calendar wants it zero-based, hence month-1; the
        // time of day stays that of the moment this runs.
        calendar.set(year, month-1, day);
        Date date = calendar.getTime();

        // Tag 0 sets the start date; any other tag sets the end date.
        if(tag == 0) {
            startDate = date;
            mDateStartTv.setText((day < 10 ? "0"+day : day) + "/" + (month < 10 ? "0"+month : month)
                    + "/" + (year < 10 ? "0"+year : year));
        } else {
            endDate = date;
            mDateEndTv.setText((day < 10 ? "0"+day : day) + "/" + (month < 10 ? "0"+month : month)
                    + "/" + (year < 10 ? "0"+year : year));
        }

        updateSaveState(true);
    }

    @Override
    public void onRunningChanged(int id, boolean isRunning) {
        // Ignores updates while hidden, before a scene is chosen, or for another scene's id.
        if (!isVisible() || selectedScene == null || selectedScene.getId() != id) return;

        selectedScene.setRunning(isRunning);
        updateStartFunctionIcon();
        Toast.makeText(getActivity(), getResources().getString(isRunning ? R.string.scene_toast_action_start : R.string.scene_toast_action_stop), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.time_btn)
    public void onTimeClicked() {
        ConfigTimeDialog dialog = ConfigTimeDialog.newInstance(1);
        dialog.showDialog(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.date_start_btn)
    public void onDateStartClicked() {
        ConfigDateDialog dialog = ConfigDateDialog.newInstanceWithRange(0);
        dialog.showDialog(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.date_end_btn)
    public void onDateEndClicked() {
        ConfigDateDialog dialog = ConfigDateDialog.newInstanceWithRange(1);
        dialog.showDialog(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * The type label is always set; other fields are filled only for a MonthlyTimerConfig, and
     * each part separately, so a null part leaves its current value and text untouched.
     */
    @Override
    public void populateFromConfig() {
        mTypeTextView.setText(getResources().getString(R.string.time_edit_event_monthly_dates_btn));

        if (timerConfig instanceof MonthlyTimerConfig) {
            if (timerConfig.getScene() != null) {
                selectedScene = timerConfig.getScene();
                mSceneTextView.setText(selectedScene.getName());
            }
            if(((MonthlyTimerConfig) timerConfig).getEndDate() != null) {
                endDate = ((MonthlyTimerConfig) timerConfig).getEndDate();
                mDateEndTv.setText(formatDate(((MonthlyTimerConfig) timerConfig).getEndDate()));
            }
            if(((MonthlyTimerConfig) timerConfig).getStartDate() != null) {
                startDate = ((MonthlyTimerConfig) timerConfig).getStartDate();
                mDateStartTv.setText(formatDate(((MonthlyTimerConfig) timerConfig).getStartDate()));
            }
            if(((MonthlyTimerConfig) timerConfig).getTime() != null) {
                timeOfDay = ((MonthlyTimerConfig) timerConfig).getTime();
                mTimeTv.setText(formatTime(((MonthlyTimerConfig) timerConfig).getTime()));
            }
        }
    }

    /**
     * With isChange true, the button is selected and true is posted only on the first call that
     * finds the form complete; later calls do nothing. With false, it is deselected and false is
     * posted only if it was selected.
     */
    @Override
    public void updateSaveState(boolean isChange) {
        if(isChange) {
            if(!mSaveButton.isSelected() && isFormComplete()) {
                mSaveButton.setSelected(true);
                EventBus.getDefault().post(new SaveStateEvent2(true));
                // changeMode follows the button, so a screen opened from here for another event
                // type keeps that mode.
                changeMode = true;
            }
        } else {
            if (mSaveButton.isSelected()) {
                mSaveButton.setSelected(false);
                EventBus.getDefault().post(new SaveStateEvent2(false));
                changeMode = false;
            }
        }
    }

    public boolean isFormComplete() {
        return timeOfDay != null && startDate != null && endDate != null && selectedScene != null;
    }

    @OnClick(R.id.check_function_btn)
    public void onCheckFunctionClicked() {
        // Posts the selected scene as is, which is null if no scene was chosen yet.
        EventBus.getDefault().post(new CheckFunctionEvent(selectedScene));
    }

    /**
     * The type argument is not used; the scene is stored before updateStartFunctionIcon, which
     * reads it.
     */
    @Override
    public void onSceneSelected(Scene scene, int type) {
        this.selectedScene = scene;
        updateStartFunctionIcon();
        mSceneTextView.setText(scene.getName());
        updateSaveState(true);
    }

    @OnClick(R.id.scene_manager_btn)
    public void onAssignedElementsEventClicked() {
        openSceneActivity();
    }

    /**
     * Does nothing unless updateSaveState has selected the button.
     */
    @OnClick(R.id.edit_event_save_btn)
    public void onEditEventSaveClicked() {
        if(mSaveButton.isSelected()) {
            setSaveEnabled(true);
            // Replaces timerConfig with a fresh config from the picked values rather than editing
            // the loaded one.
            timerConfig = new MonthlyTimerConfig(startDate, endDate, timeOfDay);
            timerConfig.setScene(selectedScene);
            presenter.saveTimerConfig(timer, timerConfig);
        }
    }

    /**
     * Shows play_zoom_button_ef for a running scene and play_small_tile_icon otherwise;
     * selectedScene must not be null here.
     */
    public final void updateStartFunctionIcon() {
        Drawable primary = getActivity().getResources().getDrawable(R.drawable.play_small_tile_icon);
        Drawable background = selectedScene.isRunning() ? getActivity().getResources().getDrawable(R.drawable.play_zoom_button_ef) : primary;
        mStartFunction.setImageDrawable(background);
    }

    @OnClick(R.id.type_btn)
    public void onTypeClicked() {
        showEventTypeDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.timer_edit_monthly_dates_event, container, false);
        ButterKnife.bind(this, view);

        // Without arguments, timer stays null, so showTimerTitle does nothing and the presenter is
        // asked about a null timer.
        if (getArguments() != null) {
            timer = (Timer) getArguments().getSerializable(TimeEditEventActivity.timeEditArg);
            changeMode = getArguments().getBoolean("change_arg");
        }

        showTimerTitle(timer);
        // Loading comes before populateFromConfig, which redraws from whatever config is held
        // right after the load call.
        presenter.loadTimerConfig(timer);
        populateFromConfig();
        // With changeMode false this clears any selection; with true it selects the button only if
        // the loaded values already complete the form.
        updateSaveState(changeMode);

        return view;
    }
}
