/*
 * Holds the shared state and wiring for screens that edit one logical time condition, and leaves
 * the concrete screens to subclasses. onCreate calls readState before it creates the presenter.
 * onCreateView reads the function id and condition from the arguments, wires the header icons, and
 * calls setupViews before it attaches the switch listener. Pickers for start and stop time, days,
 * months and condition type open as child dialogs. Their results come back through the
 * TimeConditionView callbacks, which update the fields and text views and then call refreshUi.
 * When the presenter reports a loaded condition, onConditionLoaded replaces this screen with the
 * subclass that matches its type.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;
import pl.nortara.model.timer.Timer;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.dialogs.ChooseMonthsDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import pl.pelvovik.extafreenew.dialogs.DaysPickerDialog;

import unnamed.ActionDialog;
import unnamed.DeviceDialogAction;
import unnamed.ColorHelper;
import unnamed.TimeConditionPresenter;
import unnamed.TimeConditionPresenterImpl;
import unnamed.TimeConditionView;
import unnamed.UiAction;

/**
 * Subclasses must implement refreshUi, saveCondition, readState, setupViews and markChanged, while
 * hooks such as onDaysUpdated and onStartTimeChanged do nothing unless overridden.
 */
public abstract class BaseLogicalTimeConditionFragment extends Fragment implements TimeConditionView {

  public static String className = "pl.pelvovik.extafreenew.fragments.logical.BaseLogicalTimeConditionFragment";
  public static final String TAG = className, CONDITION_KEY = "condition", EXTRA_TIME_CONDITION = "extra_time_condition";
  public TimeConditionPresenter presenter;
  public int functionId;
  public BaseTimeConditionJson timeCondition;

  public int pendingStartIndex = -1;
  public int pendingStopIndex = -1;

  /**
   * These hold the last times picked in the time dialog and start as null. Each one is passed as
   * the limit when the opposite end is picked.
   */
  public String startTime;
  public String stopTime;

  /**
   * These are raw lists replaced by dialog results. updateDaysText sorts selectedDays in place, so
   * its elements must be mutually comparable, while months keep the order the dialog gave.
   */
  public List selectedDays = new ArrayList<>();
  public List selectedMonths = new ArrayList<>();

  @BindView(R.id.header_image_back)
  protected ImageView mBackIcon;

  @BindView(R.id.header_image_desktop)
  protected ImageView mHomeIcon;

  @BindView(R.id.switch_io_conditions_time_condition)
  SwitchCompat mSwitch;

  @BindView(R.id.time_condition_hour_start_tv)
  TextView editEventHourStartTv;

  @BindView(R.id.time_condition_hour_stop_tv)
  TextView editEventHourStopTv;

  @BindView(R.id.time_condition_days_of_week_tv)
  TextView editEventDaysTv;

  @BindView(R.id.time_condition_months_of_year_tv)
  TextView editEventMonthsTv;

  @BindView(R.id.time_settings_save_btn)
  Button mSaveButton;

  private void onBackClicked(View view) {
    requireActivity().onBackPressed();
  }

  private void onHomeClicked(View view) {
    Intent intent = new Intent(getContext(), DesktopActivity.class);
    startActivity(intent);
    requireActivity()
        .finish();
  }

  /**
   * Every toggle marks the condition as changed and then recolours the track to match the new
   * state.
   */
  public void bindSwitchListener() {
    mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        markChanged(true);
        setSwitchTint(isChecked);
      }
    });
  }

  /**
   * Multiplies the track drawable by green when the switch is on and by orange when it is off.
   * Each call replaces the previous filter rather than stacking on it.
   */
  public void setSwitchTint(final boolean isChecked) {
    if (isChecked) {
      mSwitch.getTrackDrawable()
          .setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
    } else {
      mSwitch.getTrackDrawable()
          .setColorFilter(getResources().getColor(R.color.orange), PorterDuff.Mode.MULTIPLY);
    }
  }

  /**
   * Returns true only when a condition exists, has a type, and that type's int equals the enum's
   * code. For example, a stored type of 2 matches only the constant whose getConditionType returns
   * 2.
   */
  public boolean hasConditionType(TimeConditionType timeConditionType) {
    return timeCondition != null && timeCondition.getType() != null && timeCondition.getType()
        .intValue() == timeConditionType.getConditionType();
  }

  /**
   * onSaveClick checks the save button's selected state, so saving stays disabled until a subclass
   * calls this.
   */
  public void enableSave() {
    mSaveButton.setSelected(true);
  }

  public abstract void refreshUi();

  public abstract void saveCondition();

  public abstract void readState(Bundle savedInstanceState);

  public abstract void setupViews();

  public abstract void markChanged(boolean b);

  /**
   * Builds "a, b, " from the months in their stored order and trims the last two characters, and
   * an empty list yields an empty text. A null list leaves the text unchanged and skips both the
   * hook and refreshUi.
   */
  public void updateMonthsText() {
    if (selectedMonths == null) {
      return;
    }
    StringBuilder selectedMonthsSb = new StringBuilder();
    for (Object selectedMonth : selectedMonths) {
      selectedMonthsSb.append(selectedMonth);
      selectedMonthsSb.append(", ");
    }
    editEventMonthsTv.setText(selectedMonthsSb.length() > 0
        ? selectedMonthsSb.delete(selectedMonthsSb.length() - 2, selectedMonthsSb.length())
        : "");
    // The subclass hook runs before refreshUi, so the refresh sees whatever state the hook
    // updated.
    onMonthsUpdated();
    refreshUi();
  }

  public void onMonthsUpdated() {
  }

  public void updateDaysText() {
    if (selectedDays == null) {
      return;
    }
    StringBuilder selectedDaysSb = new StringBuilder();
    // Sorting in place also reorders the list the dialog handed over. For example, [5, 1, 3]
    // becomes [1, 3, 5] and the text reads "1, 3, 5".
    Collections.sort(selectedDays);
    for (Object day : selectedDays) {
      selectedDaysSb.append(day);
      selectedDaysSb.append(", ");
    }
    editEventDaysTv.setText(selectedDaysSb.length() > 0
        ? selectedDaysSb.delete(selectedDaysSb.length() - 2, selectedDaysSb.length())
        : "");
    onDaysUpdated();
    refreshUi();
  }

  public void onDaysUpdated() {
  }

  public void onStartTimeChanged(String startTime) {
  }

  public void onStopTimeChanged(String stopTime) {
  }

  /**
   * Offers six condition types. Each one pairs a label with a DeviceDialogAction that carries the
   * same Timer instance and a different UiAction.
   */
  public void showTypePicker() {
    ActionDialog dialog = new ActionDialog(getActivity());
    Timer timerModel = new Timer("test", 1);
    dialog
        .setItems(new ActionDialog.ActionItem(getResources().getString(R.string.io_configuration_time),
                new DeviceDialogAction(timerModel,
                    UiAction.TIME_EDIT_EVENT_ONE_TIME)),
            new ActionDialog.ActionItem(getResources().getString(R.string.io_configuration_week_cycle),
                new DeviceDialogAction(timerModel,
                    UiAction.TIME_EDIT_EVENT_WEEKLY)),
            new ActionDialog.ActionItem(getResources().getString(R.string.io_configuration_month_12d),
                new DeviceDialogAction(timerModel,
                    UiAction.TIME_EDIT_EVENT_MONTHLY_DATES)),
            new ActionDialog.ActionItem(getResources().getString(R.string.io_configuration_month_31d),
                new DeviceDialogAction(timerModel,
                    UiAction.TIME_EDIT_EVENT_MONTHLY_DAYS)),
            new ActionDialog.ActionItem(getResources().getString(R.string.month_8day),
                new DeviceDialogAction(timerModel,
                    UiAction.TIME_EDIT_EVENT_MONTHLY_EIGHT)),
            new ActionDialog.ActionItem(getResources().getString(R.string.io_configuration_astro),
                new DeviceDialogAction(timerModel,
                    UiAction.TIME_EDIT_EVENT_CLOCK)));
    dialog
        .setTitle(getString(R.string.io_configuration_time_type_title))
        .show(getChildFragmentManager(), dialog.getDialogTag());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // readState runs before the presenter exists, so subclasses must not use the presenter inside
    // it.
    readState(savedInstanceState);
    presenter = new TimeConditionPresenterImpl(this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // getArguments() must not be null here. The condition read under "time_condition" may be null,
    // which hasConditionType and onConditionLoaded both allow.
    functionId = getArguments().getInt("functionId");
    timeCondition = (BaseTimeConditionJson) getArguments().getSerializable("time_condition");

    // The back icon is a required binding but the home icon is optional, so this block runs only
    // when both exist. Otherwise neither icon gets a click handler.
    if (mBackIcon != null && mHomeIcon != null) {
      mBackIcon.setVisibility(View.VISIBLE);
      mBackIcon.setOnClickListener(this::onBackClicked);

      mHomeIcon.setFocusable(true);
      mHomeIcon.setClickable(true);
      mHomeIcon.setBackground(
          ColorHelper.getDrawable(this.requireActivity(), R.drawable.color_selector_transparent_ripple));

      mHomeIcon.setOnClickListener(this::onHomeClicked);
    }

    setupViews();
    // Android fires this listener for programmatic setChecked calls as well, so it is attached
    // only after setupViews to keep the initial state from counting as a user change.
    bindSwitchListener();
    // The bound views must already be set when this runs, because mSwitch is read here. The tint
    // is applied once now, since the listener only reacts to later changes.
    setSwitchTint(mSwitch.isChecked());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @OnClick(R.id.time_condition_days_of_week_value_tv)
  @Optional
  public void onDaysClick() {
    // 3 is the request code that onListSelected handles as the days result.
    DaysPickerDialog.newInstance(selectedDays, 3)
        .show(getChildFragmentManager(), "DaysPickerDialogTag");
  }

  @Override
  public void onDestroy() {
    // The presenter is released before the fragment's own teardown.
    presenter.onDestroy();
    super.onDestroy();
  }

  @OnClick(R.id.time_condition_months_of_year_value_tv)
  @Optional
  public void onMonthsClick() {
    ChooseMonthsDialog chooseMonthsDialog = ChooseMonthsDialog.newInstance(selectedMonths);
    chooseMonthsDialog.show(getChildFragmentManager(), "ChooseMonthsDialog");
  }

  @OnClick(R.id.time_settings_save_btn)
  public void onSaveClick() {
    // Clicks on an unselected save button do nothing.
    if (mSaveButton.isSelected()) {
      saveCondition();
    }
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    // Stored under the same key that onCreateView reads from the arguments.
    outState.putSerializable("functionId", functionId);
    super.onSaveInstanceState(outState);
  }

  @OnClick(R.id.time_condition_hour_start_value_tv)
  @Optional
  public void onTimeStartClicked() {
    // Request code 1 is the start case in onTimeSelected, and the current stop time is passed as
    // the limit. The stop picker mirrors this with code 2 and the start time.
    ConfigTimeDialog configTimeDialog =
        ConfigTimeDialog.newInstanceWithLimit(1, stopTime);
    configTimeDialog.show(getChildFragmentManager(), configTimeDialog.getTag());
  }

  @OnClick(R.id.time_condition_hour_stop_value_tv)
  @Optional
  public void onTimeStopClicked() {
    ConfigTimeDialog configTimeDialog =
        ConfigTimeDialog.newInstanceWithLimit(2, startTime);
    configTimeDialog.show(getChildFragmentManager(), configTimeDialog.getTag());
  }

  @OnClick(R.id.time_settings_type_btn)
  public void onTypeClicked() {
    showTypePicker();
  }

  @Override
  public void onEnabledChanged(boolean isEnabled) {
  }

  @Override
  public void onTimeSelected(String time, int requestCode) {
    // A null time changes nothing and also skips refreshUi.
    if (time == null) {
      return;
    }
    switch (requestCode) {
      case 1:
        editEventHourStartTv.setText(time);
        // The hook runs before the field is written, so during onStartTimeChanged the startTime
        // field still holds the previous value. Codes other than 1 and 2 only trigger a refresh.
        onStartTimeChanged(time);
        startTime = time;
        break;
      case 2:
        editEventHourStopTv.setText(time);
        onStopTimeChanged(time);
        stopTime = time;
        break;
    }
    refreshUi();
  }

  @Override
  public void onTimeRangeSet(int startHour, int startMinutes, int stopHour, int stopMinutes) {
  }

  @Override
  public void onDateChanged(int year, int month, int day) {
  }

  @Override
  public void onListSelected(List days, int dialogRequestID) {
    // Only request code 3 is applied, and other codes still refresh. updateDaysText already calls
    // refreshUi, so a days result refreshes twice.
    if (days == null) {
      return;
    }
    switch (dialogRequestID) {
      case 3:
        selectedDays = days;
        updateDaysText();
        break;
    }
    refreshUi();
  }

  @Override
  public void onListChanged(List days) {
  }

  @Override
  public void onItemsLoaded(List days) {
    refreshUi();
  }

  @Override
  public boolean isUserVisible() {
    return (getUserVisibleHint());
  }

  @Override
  public void close() {
    // Shows the saved message and then finishes the host activity, so getActivity() must not be
    // null here.
    Toast.makeText(getActivity(), getResources().getString(R.string.io_configuration_saved),
        Toast.LENGTH_SHORT)
        .show();
    getActivity().finish();
  }

  @Override
  public void onConditionLoaded(Integer type, BaseTimeConditionJson baseTimeCondition) {
    // A condition already taken from the arguments is kept, and the loaded one is used only when
    // none was passed in.
    final TimeConditionType timeConditionType = TimeConditionType.fromInt(type);

    if (timeCondition == null) {
      timeCondition = baseTimeCondition;
    }

    Fragment fragment;
    // default shares the TIME branch, so any type without its own case opens the time range
    // screen.
    switch (timeConditionType) {
      default:
      case TIME:
        fragment =
            LogicalTimeConditionTimeRangeFragment.newInstance(functionId, false, timeCondition);
        break;
      case ASTRONOMICAL:
        fragment = LogicalTimeConditionAstronomicalFragment.newInstance(functionId, timeCondition);
        break;
      case DAYS_OF_WEEK:
        fragment = LogicalTimeConditionDaysOfWeekFragment.newInstance(functionId, timeCondition);
        break;
      case DAYS_RANGE:
        fragment = LogicalTimeConditionDaysRangeFragment.newInstance(functionId, timeCondition);
        break;
      case DATES_RANGE:
        fragment = LogicalTimeConditionDatesRangeFragment.newInstance(functionId, timeCondition);
        break;
      case SELECTED_DAYS:
        fragment = DaysTimeConditionFragment.newInstance(functionId, timeCondition);
        break;
    }

    // The swap happens only when the host is a SingleFragmentActivity. Otherwise the new fragment
    // is built and not shown.
    if (getActivity() != null && getActivity() instanceof SingleFragmentActivity) {
      ((SingleFragmentActivity) getActivity()).replaceFragment(fragment);
    }
  }

  @Override
  public void onMonthsSelected(List months) {
    // The dialog's list is taken as is, without sorting. refreshUi then runs twice, once inside
    // updateMonthsText and once here.
    selectedMonths = months;
    updateMonthsText();
    refreshUi();
  }
}
