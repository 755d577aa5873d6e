/*
 * Edits a weekly timer event that runs a selected scene at one time of day on a set of weekdays.
 * onCreateView reads the timer from the arguments, starts from an empty weekday list, loads the
 * stored WeekTimerConfig into the views and then sets the save state. Time picks, weekday picks
 * and scene picks each update the views and re-check whether saving is allowed. The save button's
 * selected state is the save permission, and each change is posted as a SaveStateEvent2. Saving
 * builds a new WeekTimerConfig from time and weekdays and passes it to the presenter.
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
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.WeekTimerConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.dialogs.ChooseWeekdaysDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;

import unnamed.WeekdayNames;
import de.greenrobot.event.EventBus;
import unnamed.CheckFunctionEvent;
import unnamed.SaveStateEvent2;

public class TimeEditWeeklyEventFragment extends TimeEditEventBaseFragment {

  @BindView(R.id.type_tv)
  TextView mTypeTextView;
  /**
   * Kept sorted by showWeekdays; it must be non-null before canSave runs, so onCreateView sets it
   * before populating.
   */
  public List<Integer> weekdays;
  @BindView(R.id.save_button)
  Button mSaveButton;
  /**
   * Time of day only, stored as an instant on the first day of the epoch; null until set.
   */
  public Date time;
  @BindView(R.id.scene_tv)
  TextView mSceneTextView;
  @BindView(R.id.time_tv)
  TextView mTimeTv;
  @BindView(R.id.date_tv)
  TextView mDateTv;
  @BindView(R.id.start_function_iv)
  ImageView mStartFunction;
  @BindView(R.id.event_edit_content_msv)
  ScrollView mScrollView;

  /**
   * Requires selectedScene to be non-null; it shows the stop icon while the scene runs and the
   * start icon otherwise.
   */
  private void updateStartIcon() {
    Drawable icon;
    icon = getActivity().getResources().getDrawable(R.drawable.ic_start);
    if (selectedScene.isRunning()) {
      icon = getActivity().getResources().getDrawable(R.drawable.ic_stop);
    }
    mStartFunction.setImageDrawable(icon);
  }


  public static TimeEditWeeklyEventFragment newInstance(Timer timerConfig, boolean canSave) {
    TimeEditWeeklyEventFragment pairInputFragment = new TimeEditWeeklyEventFragment();
    Bundle args = new Bundle();
    args.putSerializable(TimeEditEventActivity.timeEditArg, timerConfig);
    args.putBoolean("change_arg", canSave);
    pairInputFragment.setArguments(args);
    return pairInputFragment;
  }

  @Override
  public void onTimeSet(int hour, int minute, int dialogId) {
    Calendar tempCal = Calendar.getInstance();
    // time of day as epoch millis, shifted by the raw zone offset
    long offset = 60000 * minute + 3600000 * hour - Calendar.getInstance().get(Calendar.ZONE_OFFSET);
    time = new Date(offset);

    mTimeTv.setText((hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute));
    updateSaveState(true);
  }

  @Override
  public void onObjectRunningChanged(int objectId, boolean isRunning) {
    // Updates only while visible and only for the currently selected scene.
    if (isVisible()) {
      if (selectedScene != null && selectedScene.getId() == objectId) {
        selectedScene.setRunning(isRunning);
        updateStartIcon();
        Toast.makeText(getActivity(), getResources().getString(isRunning ? R.string.scene_started : R.string.scene_stoped), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void populateFromConfig() {
    mTypeTextView.setText(getResources().getString(R.string.config_timer_activated_week_time_event));
    if (timerConfig instanceof WeekTimerConfig) {
      if (timerConfig.getScene() != null) {
        selectedScene = timerConfig.getScene();
        mSceneTextView.setText(selectedScene.getName());
      }
      if (((WeekTimerConfig) timerConfig).getTime() != null) {
        String s;
        // The raw Date is kept for saving, while the view shows the text formatted from it.
        time = ((WeekTimerConfig) timerConfig).getTime();
        s = formatTime(((WeekTimerConfig) timerConfig).getTime());
        mTimeTv.setText(s);
      }
      if (((WeekTimerConfig) timerConfig).getDays() != null) {
        showWeekdays(((WeekTimerConfig) timerConfig).getDays());
      }
    }
  }

  public boolean canSave() {
    // Requires a time, at least one weekday and a scene.
    return time != null && !weekdays.isEmpty() && selectedScene != null;
  }

  public final void showWeekdays(List<Integer> weekdays) {
    StringBuilder days = new StringBuilder();
    // Sorts the caller's list in place and keeps a reference to it rather than a copy.
    Collections.sort(weekdays);
    this.weekdays = weekdays;
    // An empty list leaves the previous weekday text on screen.
    if (!this.weekdays.isEmpty()) {
      for (Integer weekday : this.weekdays) {
        days.append(WeekdayNames.getName(weekday, getContext()) + ", ");
      }
      // Drops the trailing ", " left by the loop; for days 3 and 1 the text becomes the two names
      // in sorted order, comma-separated.
      mDateTv.setText(days.toString().substring(0, days.toString().length() - 2));
    }
  }

  @OnClick(R.id.assigned_elements_rl)
  public void onAssignedElementsEventClicked() {
    openSceneActivity();
  }

  @OnClick(R.id.check_function_rl)
  public void onCheckFunctionClicked() {
    EventBus.getDefault().post(new CheckFunctionEvent(selectedScene));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.event_edit_2, container, false);
    ButterKnife.bind(this, view);
    if (getArguments() != null) {
      timer = (Timer) getArguments().getSerializable(TimeEditEventActivity.timeEditArg);
      changeMode = getArguments().getBoolean("change_arg");
    }

    // Must come before populateFromConfig and updateSaveState, because canSave calls isEmpty on
    // this list.
    weekdays = new ArrayList<>();
    showTimerTitle(timer);
    presenter.loadTimer(timer);
    populateFromConfig();
    updateSaveState(changeMode);
    return view;
  }

  @OnClick(R.id.save_button)
  public void onEditEventSaveClicked() {
    // An unselected button means saving is not allowed, so the tap is ignored.
    if (mSaveButton.isSelected()) {
      setSplashBusy(true);

      timerConfig = new WeekTimerConfig(time, weekdays);
      timerConfig.setScene(selectedScene);
      presenter.saveTimer(timer, timerConfig);
    }
  }

  @OnClick(R.id.time_rl)
  public void onTimeClicked() {
    ConfigTimeDialog configTimeDialog = ConfigTimeDialog.newInstance(0);
    configTimeDialog.show(getChildFragmentManager(), configTimeDialog.getTag());
  }

  @OnClick(R.id.type_rl)
  public void onTypeClicked() {
    showEventTypeDialog();
  }

  @OnClick(R.id.days_rl)
  public void onWeekdayClicked() {
    // The dialog receives the current list, and its result comes back through onWeekdaysSelected.
    ChooseWeekdaysDialog dialog = ChooseWeekdaysDialog.newInstance((List) weekdays);
    dialog.show(getChildFragmentManager(), "ChooseWeekdaysDialogTag");
  }

  @Override
  public void onSceneSelected(Scene scene, int operatorIndex) {
    selectedScene = scene;
    updateStartIcon();
    mSceneTextView.setText(selectedScene.getName());
    updateSaveState(true);
  }

  @Override
  public void updateSaveState(boolean canSave) {
    // Unlike a plain request, enabling needs canSave to pass; otherwise the button is deselected.
    // Either way, an event is posted only when the selected state actually changes.
    if (canSave && canSave()) {
      if (!mSaveButton.isSelected()) {
        mSaveButton.setSelected(true);
        EventBus.getDefault().post(new SaveStateEvent2(true));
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

  @Override
  public void onWeekdaysSelected(List<Integer> weekdays) {
    // The new list replaces the stored one before the save state is re-checked against it.
    showWeekdays(weekdays);
    updateSaveState(true);
  }
}
