/*
 * Edits a timer event that fires once, on one date and time, and runs a selected scene. The date,
 * time and scene come from the stored OneTimeConfig or from user picks in child dialogs and the
 * scene picker. Each pick updates the text views and re-evaluates whether saving is allowed. The
 * save button's selected state acts as the save permission, and every change of that state is
 * broadcast as a SaveStateEvent2 on the default EventBus. Saving builds a new OneTimeConfig from
 * the date and time strings and hands it, with the timer, to the presenter.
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

import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.OneTimeConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigDateDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;

import de.greenrobot.event.EventBus;
import unnamed.CheckFunctionEvent;
import unnamed.SaveStateEvent2;

public class TimeEditOneTimeEventFragment extends TimeEditEventBaseFragment {

  @BindView(R.id.type_tv)
  TextView mTypeTextView;
  @BindView(R.id.save_button)
  Button mSaveButton;
  @BindView(R.id.event_edit_content_msv)
  ScrollView mScrollView;
  @BindView(R.id.time_tv)
  TextView mTimeTv;
  @BindView(R.id.date_tv)
  TextView mDateTv;
  @BindView(R.id.scene_tv)
  TextView mSceneTextView;
  @BindView(R.id.start_function_iv)
  ImageView mStartFunction;
  /**
   * Text kept in the same form that is shown and saved: date as dd/MM/yyyy and time as HH:mm;
   * empty until set.
   */
  public String date = "", time = "";

  /**
   * Requires selectedScene to be non-null. The icon shows stop while the scene is running and
   * start otherwise.
   */
  private void updateStartIcon() {
    Drawable icon;
    icon = getContext().getResources().getDrawable(R.drawable.ic_start);
    if (selectedScene.isRunning()) {
      icon = getContext().getResources().getDrawable(R.drawable.ic_stop);
    }
    mStartFunction.setImageDrawable(icon);
  }


  /**
   * The timer goes into the arguments under the activity's key, and canSave goes in under
   * "change_arg"; onCreateView reads both back.
   */
  public static TimeEditOneTimeEventFragment newInstance(Timer timerConfig, boolean canSave) {
    TimeEditOneTimeEventFragment pairInputFragment = new TimeEditOneTimeEventFragment();
    Bundle args = new Bundle();
    args.putSerializable(TimeEditEventActivity.timeEditArg, timerConfig);
    args.putBoolean("change_arg", canSave);
    pairInputFragment.setArguments(args);
    return pairInputFragment;
  }

  @Override
  public void onTimeSet(int hour, int minute, int dialogId) {
    // Pads single digits, so hour 7 and minute 5 give "07:05".
    time = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
    mTimeTv.setText(time);
    updateSaveState(true);
  }

  @Override
  public void onDateSet(int day, int month, int year, int dialogId) {
    // Day and month are padded the same way; the year is padded only below 10, so 3, 9, 2024 gives
    // "03/09/2024".
    date = (day < 10 ? "0" + day : day) + "/" + (month < 10 ? "0" + month : month) + "/" + (year < 10 ? "0" + year : year);
    mDateTv.setText(date);
    updateSaveState(true);
  }

  @Override
  public void onObjectRunningChanged(int objectId, boolean isRunning) {
    // Running-state changes are ignored while the fragment is not visible, and for any scene other
    // than the selected one.
    if (isVisible()) {
      if (selectedScene != null && selectedScene.getId() == objectId) {
        selectedScene.setRunning(isRunning);
        updateStartIcon();
        Toast.makeText(getContext(), getResources().getString(isRunning ? R.string.scene_started : R.string.scene_stoped), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void populateFromConfig() {
    mTypeTextView.setText(getResources().getString(R.string.config_timer_activated_one_time_event));
    try {
      // Fields missing from the config keep their current values and text.
      if (timerConfig != null && timerConfig instanceof OneTimeConfig) {
        if (timerConfig.getScene() != null) {
          selectedScene = timerConfig.getScene();
          mSceneTextView.setText(selectedScene.getName());
        }

        if (((OneTimeConfig) timerConfig).getDate() != null) {
          date = ((OneTimeConfig) timerConfig).getDate();
          mDateTv.setText(date);
        }
        if (((OneTimeConfig) timerConfig).getTime() != null) {
          time = ((OneTimeConfig) timerConfig).getTime();
          mTimeTv.setText(time);
        }
        // placeholder date/time means the event is not set yet
        if (date.equals("00/01/1900") && time.equals("00:00")) {
          mDateTv.setText("");
          mTimeTv.setText("");
        }
      }
    } catch (Exception e) {
      // an unreadable config leaves the fields as they are
    }

  }

  public boolean canSave() {
    // Checks the displayed text, not the date and time fields, plus a selected scene.
    return !mTimeTv.getText().equals("") && !mDateTv.getText().equals("") && selectedScene != null;
  }

  @OnClick(R.id.assigned_elements_rl)
  public void onAssignedElementsEventClicked() {
    openSceneActivity();
  }

  @OnClick(R.id.check_function_rl)
  public void onCheckFunctionClicked() {
    // The event may carry a null scene if none is selected yet.
    EventBus.getDefault().post(new CheckFunctionEvent(selectedScene));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.event_edit_1, container, false);
    ButterKnife.bind(this, view);
    if (getArguments() != null) {
      timer = (Timer) getArguments().getSerializable(TimeEditEventActivity.timeEditArg);
      // Defaults to false when the argument is absent; updateSaveState uses it as the initial
      // request.
      changeMode = getArguments().getBoolean("change_arg");
    }

    showTimerTitle(timer);
    presenter.loadTimer(timer);
    updateSaveState(changeMode);
    return view;
  }

  @OnClick(R.id.days_rl)
  public void onDateClicked() {
    ConfigDateDialog configDateDialog = ConfigDateDialog.newInstanceWithRange(0);
    configDateDialog.show(getChildFragmentManager(), configDateDialog.getTag());
  }

  @OnClick(R.id.save_button)
  public void onEditEventSaveClicked() {
    // The selected state is the save permission, so taps on a disabled button do nothing.
    if (mSaveButton.isSelected()) {
      // The busy splash goes up before saveTimer so the user sees the save is in progress.
      setSplashBusy(true);
      timerConfig = new OneTimeConfig(date, time);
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

  @Override
  public void onSceneSelected(Scene scene, int operatorIndex) {
    selectedScene = scene;
    updateStartIcon();
    mSceneTextView.setText(selectedScene.getName());
    updateSaveState(true);
  }

  @Override
  public void updateSaveState(boolean canSave) {
    if (canSave) {
      // A request to enable is honoured only once canSave passes; if it fails, the button keeps
      // its current state. The event is posted only on a real change, so repeated calls post
      // nothing more.
      if (!mSaveButton.isSelected() && canSave()) {
        mSaveButton.setSelected(true);
        EventBus.getDefault().post(new SaveStateEvent2(true));
        changeMode = true;
      }
    } else {
      // Disabling ignores canSave and only acts when the button is currently selected.
      if (mSaveButton.isSelected()) {
        mSaveButton.setSelected(false);
        EventBus.getDefault().post(new SaveStateEvent2(false));
        changeMode = false;
      }
    }
  }
}
