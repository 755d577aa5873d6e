/*
 * Shows and edits one receiver's configuration. The settings are state, closing percentage, two
 * comfort levels, opening and closing times, input type and mode, and the up and down input
 * numbers. newInstance stores the device in the arguments, and onCreate reads it back into
 * receiver. onCreateView inflates and binds the layout, hides rows by model, wires listeners, and
 * shows the loading state until bindConfiguration fills the views. bindConfiguration and every
 * update method write into the shared configuration object. Each update method picks the target
 * field by an integer type code, then calls checkConfigChanged.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.dialogs.TimeLearningDialog;

import unnamed.ConfigChooserDialog;
import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;
import unnamed.TimeFormatUtils;

public class DeviceConfigSRP22Fragment extends DeviceConfigFragment {
  /**
   * These fields are filled by ButterKnife.bind in onCreateView and are unusable before that call.
   */
  @BindView(R.id.assigned_transmitters)
  LinearLayout mAssignedTransmitters;

  @BindView(R.id.progress)
  ProgressBar mProgress;
  @BindView(R.id.main_layout)
  LinearLayout mMainLayout;

  @BindView(R.id.save)
  Button mSave;
  @BindView(R.id.title)
  TextView mTitle;

  @BindView(R.id.state)
  LinearLayout mState;
  @BindView(R.id.state_text)
  TextView mStateText;

  @BindView(R.id.closing_percentage_layout)
  LinearLayout mClosingPercentageLayout;
  @BindView(R.id.closing_percentage_text)
  TextView mClosingPercentageText;

  @BindView(R.id.comfort1)
  LinearLayout mComfort1;
  @BindView(R.id.comfort1_text)
  TextView mComfortText1;

  @BindView(R.id.comfort2)
  LinearLayout mComfort2;
  @BindView(R.id.comfort2_text)
  TextView mComfortText2;

  @BindView(R.id.closing_time)
  EditText mClosingTime;
  @BindView(R.id.opening_time)
  EditText mOpeningTime;

  @BindView(R.id.entry_type)
  LinearLayout mEntryType;
  @BindView(R.id.entry_type_text)
  TextView mEntryTypeText;

  @BindView(R.id.entry_mode)
  LinearLayout mEntryMode;
  @BindView(R.id.entry_mode_text)
  TextView mEntryModeText;

  @BindView(R.id.entry_up_layout)
  LinearLayout mEntryUpLayout;
  @BindView(R.id.entry_up_text)
  TextView mEntryUpText;
  @BindView(R.id.entry_up_value)
  TextView mEntryUpValue;

  @BindView(R.id.entry_down_layout)
  LinearLayout mEntryDownLayout;
  @BindView(R.id.entry_down_text)
  TextView mEntryDownText;
  @BindView(R.id.entry_down_value)
  TextView mEntryDownValue;

  public DeviceConfigSRP22Fragment() {
  }

  /**
   * The device is stored as a Serializable under deviceArgKey. onCreate casts it back to Receiver,
   * so the device passed in must be a Receiver or onCreate throws ClassCastException.
   */
  public static DeviceConfigSRP22Fragment newInstance(Device device) {
    DeviceConfigSRP22Fragment fragment = new DeviceConfigSRP22Fragment();
    Bundle args = new Bundle();
    args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Without arguments receiver is not set here, and setupClickListeners and applyModelVisibility
    // later dereference it.
    if (getArguments() != null) {
      receiver = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // With a null parent, the layout parameters on the layout's root element are not applied. The
    // returned view is attached by the fragment machinery.
    View rootView = inflater.inflate(R.layout.fragment_device_config_srp22, null, false);
    // Binding must come before applyModelVisibility and setupClickListeners, because both touch
    // bound fields.
    ButterKnife.bind(this, rootView);
    applyModelVisibility();
    setupClickListeners(rootView);
    // The form starts disabled with the spinner shown. It only becomes usable when
    // bindConfiguration runs and calls setLoading(false), whether that happens right below or
    // later.
    setLoading(true);

    if (initialConfiguration != null) {
      bindConfiguration(initialConfiguration);
    }

    return rootView;
  }

  @Override
  public void onDeviceEvent(ConfigUpdateEvent event) {
  }

  @Override
  public void onMeasurement(Measurement measurement) {
  }

  @Override
  public void bindConfiguration(FullDeviceConfiguration config) {
    // configuration must be assigned first, because updateState and updateEntry read values from
    // it and write back into it.
    configuration = config;

    updateState(config.getState());
    mComfortText1.setText(config.getFav1() + "%");
    mComfortText2.setText(config.getFav2() + "%");
    mClosingTime.setText(TimeFormatUtils.formatDurationDetailed(config.getDownTime(), true));
    mOpeningTime.setText(TimeFormatUtils.formatDurationDetailed(config.getUpTime(), true));
    // Code 12 routes to the input-type branch, which also shows or hides the up and down rows.
    // Code 11 routes to the input-mode branch.
    updateEntry(config.getEnterType(), 12);
    updateEntry(config.getEnterMode(), 11);

    // The up row is visible only after an input type of 1 was applied. For example, enterUp 2 and
    // enterDown 3 display as IN2 and IN3.
    if (mEntryUpLayout.getVisibility() == View.VISIBLE) {
      mEntryUpValue.setText("IN" + config.getEnterUp());
      mEntryDownValue.setText("IN" + config.getEnterDown());
    }

    setLoading(false);
  }

  @Override
  public void updateState(int position) {
    // position is 1-based while getBOption takes a 0-based index, so position 1 shows option 0.
    // Position 4 reveals the closing percentage row and refreshes it from enableValue through code
    // 3.
    mStateText.setText(getBOption(position - 1));
    if (position == 4) {
      mClosingPercentageLayout.setVisibility(View.VISIBLE);
      updatePercentageValue(configuration.getEnableValue(), 3);
    } else {
      if (mClosingPercentageLayout.getVisibility() == View.VISIBLE) {
        mClosingPercentageLayout.setVisibility(View.GONE);
      }
    }
    configuration.setState(position);
    checkConfigChanged();
  }

  @Override
  public void updatePercentageValue(int value, int type) {
    // Codes here are 3 for enableValue, 33 for fav1 and 34 for fav2. For example, value 40 with
    // type 33 shows 40% and sets fav1 to 40. Any other code changes nothing, but
    // checkConfigChanged still runs.
    switch (type) {
      case 3:
        mClosingPercentageText.setText(value + "%");
        configuration.setEnableValue(value);
        break;
      case 33:
        mComfortText1.setText(value + "%");
        configuration.setFav1(value);
        break;
      case 34:
        mComfortText2.setText(value + "%");
        configuration.setFav2(value);
        break;
    }
    checkConfigChanged();
  }

  @Override
  public void updateTimeValue(int minutes, int type) {
    // Code 8 sets downTime and the closing field; code 9 sets upTime and the opening field. Other
    // codes only trigger checkConfigChanged.
    switch (type) {
      case 8:
        mClosingTime.setText(TimeFormatUtils.formatDurationDetailed(minutes, false));
        configuration.setDownTime(minutes);
        break;
      case 9:
        mOpeningTime.setText(TimeFormatUtils.formatDurationDetailed(minutes, false));
        configuration.setUpTime(minutes);
        break;
    }

    checkConfigChanged();
  }

  @Override
  public void updateEntry(int position, int type) {
    // Codes in this method are 12 for type, 11 for mode, 32 for up and 33 for down. The value 33
    // here means input down, not fav1 as in updatePercentageValue. Type position 1 shows the up
    // and down rows and re-applies their stored values.
    if (type == 12) {
      mEntryTypeText.setText(getDOption(position - 1));
      if (position == 1) {
        mEntryUpLayout.setVisibility(View.VISIBLE);
        mEntryDownLayout.setVisibility(View.VISIBLE);
        updateEntry(configuration.getEnterUp(), 32);
        updateEntry(configuration.getEnterDown(), 33);
      } else {
        if (mEntryUpLayout.getVisibility() == View.VISIBLE) {
          mEntryUpLayout.setVisibility(View.GONE);
          mEntryDownLayout.setVisibility(View.GONE);
          updateEntry(configuration.getEnterUp(), 32);
          updateEntry(configuration.getEnterDown(), 33);
        }
      }
      // The type is stored after the nested calls, which each run checkConfigChanged first. The
      // final check below then sees the new type.
      configuration.setEnterType(position);
    } else if (type == 11) {
      mEntryModeText.setText(getCOption(position - 1));
      configuration.setEnterMode(position);
    } else if (type == 33) {
      mEntryDownValue.setText("IN" + position);
      configuration.setEnterDown(position);
    } else if (type == 32) {
      mEntryUpValue.setText("IN" + position);
      configuration.setEnterUp(position);
    }

    checkConfigChanged();
  }

  public void setupClickListeners(View rootView) {
    // receiver must already be set, because its name fills the title.
    mTitle.setText(receiver.getName());

    mState.setOnClickListener(this::onStateClick);
    mAssignedTransmitters.setOnClickListener(this::onAssignedTransmittersClick);
    mEntryType.setOnClickListener(this::onEntryTypeClick);
    mEntryMode.setOnClickListener(this::onEntryModeClick);
    mComfort1.setOnClickListener(this::onComfort1Click);
    mComfort2.setOnClickListener(this::onComfort2Click);
    mClosingPercentageLayout.setOnClickListener(this::onClosingPercentageClick);
    mOpeningTime.setOnClickListener(this::onOpeningTimeClick);
    mClosingTime.setOnClickListener(this::onClosingTimeClick);
    mEntryUpLayout.setOnClickListener(this::onEntryUpLayoutClick);
    mEntryDownLayout.setOnClickListener(this::onEntryDownLayoutClick);

    mSave.setOnClickListener(this::onSaveClick);
  }

  @Override
  public void setLoading(boolean loading) {
    // setViewsEnabled works on the main layout, so every control inside it is disabled while
    // loading.
    mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    setViewsEnabled(mMainLayout, !loading);
  }

  @Override
  public void setSaveSelected(boolean selected) {
    mSave.setSelected(selected);
  }

  private void onStateClick(View V) {
    showBDialogStart();
  }

  private void onAssignedTransmittersClick(View v) {
    openAssignedTransmitters();
  }

  private void onEntryTypeClick(View V) {
    showDDialogForCode12();
  }

  private void onEntryModeClick(View V) {
    showDialogForCMode22();
  }

  /**
   * The codes passed to showMinMaxLevelDialog, 33, 34 and 3, match the cases in
   * updatePercentageValue.
   */
  private void onComfort1Click(View V) {
    showMinMaxLevelDialog(33);
  }

  private void onComfort2Click(View V) {
    showMinMaxLevelDialog(34);
  }

  private void onClosingPercentageClick(View V) {
    showMinMaxLevelDialog(3);
  }

  private void onOpeningTimeClick(View V) {
    // The second argument, 9 for opening and 8 for closing, matches the cases in updateTimeValue.
    showTimeDelayDialog(600, 9);
  }

  private void onClosingTimeClick(View V) {
    showTimeDelayDialog(600, 8);
  }

  private void onEntryUpLayoutClick(View V) {
    // Codes 32 and 33 match the up and down branches of updateEntry.
    showInputDialog(32);
  }

  private void onEntryDownLayoutClick(View V) {
    showInputDialog(33);
  }

  private void onSaveClick(View V) {
    onSaveClicked();
  }

  @OnClick(R.id.state_info)
  public void onStateTextClick() {
    showHelp(getString(R.string.device_config_state_help));
  }

  @OnClick(R.id.opening_time_info)
  public void onTimeOpeningTextClick() {
    showHelp(getString(R.string.device_config_opening_time_help));
  }

  @OnClick(R.id.closing_time_info)
  public void onTimeClosingTextClick() {
    showHelp(getString(R.string.device_config_closing_time_help));
  }

  @OnClick(R.id.comfort1_info)
  public void onComfortText1Click() {
    showHelp(getString(R.string.device_config_comfort_1_help));
  }

  @OnClick(R.id.comfort2_info)
  public void onComfortText2Click() {
    showHelp(getString(R.string.device_config_comfort_2_help));
  }

  @OnClick(R.id.assigned_transmitters_info)
  public void onAssignedTransmittersTextClick() {
    showHelp(getString(R.string.device_config_assigned_transmitters_help));
  }

  @OnClick(R.id.entry_down_text)
  public void onEntryDownTextClick() {
    showHelp(getString(R.string.device_config_entry_off_help));
  }

  @OnClick(R.id.entry_up_text)
  public void onEntryUpTextClick() {
    showHelp(getString(R.string.device_config_entry_on_help));
  }

  @OnClick(R.id.entry_type_info)
  public void onEntryTypeTextClick() {
    showHelp(getString(R.string.device_config_entry_type_help));
  }

  @OnClick(R.id.entry_mode_info)
  public void onEntryModeTextClick() {
    showHelp(getString(R.string.device_config_entry_mode_help));
  }

  @OnClick(R.id.config_opening_closing_times_button)
  public void onConfigOpeningClosingTimesButtonClicked() {
    TimeLearningDialog dialog = new TimeLearningDialog();
    // The dialog is shown in the child fragment manager. getTag is read before the dialog is
    // added, so it is shown with a null tag.
    dialog.show(getChildFragmentManager(), dialog.getTag());
  }

  public void applyModelVisibility() {
    // Only SRP22_E hides the type and mode rows. bindConfiguration still writes their texts and
    // stored values for that model.
    DeviceModel model = receiver.getDefaultModel();

    // hide entry type and entry mode for SRP22-E
    if (model == DeviceModel.SRP22_E) {
      mEntryType.setVisibility(View.GONE);
      mEntryMode.setVisibility(View.GONE);
    }
  }

  @Override
  public void showBDialogStart() {
    ConfigChooserDialog dialog = ConfigChooserDialog
            .newInstance(getString(R.string.device_config_state), primaryOptions, 0);
    dialog.show(getChildFragmentManager(), dialog.getTag());
  }
}
