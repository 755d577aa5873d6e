/*
 * Connects DeviceConfigROP22Fragment to its inflated layout. The constructor lets the superclass
 * binding run first, then looks up each view by id and assigns it to the fragment's matching
 * field. It also attaches a debounced click listener to the eight help labels, and each listener
 * calls the fragment's matching @OnClick method. The label views are kept in fields so that unbind
 * can detach their listeners. unbind clears the fragment's fields, removes those listeners and
 * finally calls the superclass unbind. Calling unbind a second time fails because the target has
 * already been cleared.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigROP22Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * This is non-null from construction until unbind. unbind uses null here as the sign that the
   * bindings are already cleared.
   */
  public DeviceConfigROP22Fragment target;

  /**
   * Each label view is kept only so that unbind can remove its click listener and drop the
   * reference.
   */
  public View configTimeLabelView;

  public View stateTextView;

  public View entryTypeTextView;

  public View entryModeTextView;

  public View assignedTransmittersTextView;

  public View timeRunTextView;

  public View timeGlobalTextView;

  public View entryTextView;

  public DeviceConfigROP22Fragment_ViewBinding(final DeviceConfigROP22Fragment target, View source) {
    // The superclass binding runs before any field of this class is assigned, so its own views are
    // already bound when the lookups below start.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing from the layout or the view has another type. A layout change that drops an id
    // therefore breaks binding at once.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_title, "field 'mTitle'", TextView.class);
    target.mChannel = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_channel, "field 'mChannel'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.deviceConfigRop22Save, "field 'mSave'", Button.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_state, "field 'mState'", LinearLayout.class);
    target.mEntryType = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_entry_type, "field 'mEntryType'", LinearLayout.class);
    target.mEntryMode = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_entry_mode, "field 'mEntryMode'", LinearLayout.class);
    target.mEntry = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_entry, "field 'mEntry'", LinearLayout.class);
    target.mAssignedTransmitters = Utils.findRequiredViewAsType(source, R.id.deviceConfigRop22AssignedTransmitters, "field 'mAssignedTransmitters'", LinearLayout.class);
    // The mEntryTime field is bound to the enable_switch id; the fragment shows and hides this row
    // in onCheckedChanged.
    target.mEntryTime = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_enable_switch, "field 'mEntryTime'", LinearLayout.class);
    target.mInputTimes = Utils.findRequiredViewAsType(source, R.id.deviceConfigRop22InputTimes, "field 'mInputTimes'", LinearLayout.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_state_value_text, "field 'mStateText'", TextView.class);
    target.mEntryTypeText = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_entry_type_value_text, "field 'mEntryTypeText'", TextView.class);
    target.mEntryModeText = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_entry_mode_value_text, "field 'mEntryModeText'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.fragmentProgress, "field 'mProgress'", ProgressBar.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.deviceConfigRop22FragmentMainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mEnableTimeText = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_enable_value_time, "field 'mEnableTimeText'", EditText.class);
    target.mGlobalTimeText = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_global_value_time, "field 'mGlobalTimeText'", EditText.class);
    target.mEnterText = Utils.findRequiredViewAsType(source, R.id.device_config_rop22_entry_value_text, "field 'mEnterText'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.deviceConfigRop22SwitchTime, "field 'mSwitch'", SwitchCompat.class);
    target.mInputTimesValue = Utils.findRequiredViewAsType(source, R.id.deviceConfigRop22InputTimesValue, "field 'mInputTimesValue'", EditText.class);
    // The quoted text names the fragment method, and it appears in the exception if the label is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.deviceConfig_rop22_config_time_label, "method 'onConfigTimeTextClick'");
    configTimeLabelView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // re-enabled, so a double tap opens the help dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigTimeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_rop22_state_text, "method 'onStateTextClick'");
    stateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_rop22_entry_type_text, "method 'onEntryTypeTextClick'");
    entryTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryTypeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_rop22_entry_mode_text, "method 'onEntryModeTextClick'");
    entryModeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryModeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_rop22_assigned_transmitters_text, "method 'onAssignedTransmittersTextClick'");
    assignedTransmittersTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedTransmittersTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_rop22_enable_text, "method 'onTimeRunTextClick'");
    timeRunTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeRunTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_rop22_global_time_text, "method 'onTimeGlobalTextClick'");
    timeGlobalTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeGlobalTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_rop22_entry_text, "method 'onEntryTextClick'");
    entryTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigROP22Fragment target = this.target;
    // A second unbind call throws here, before any field is touched, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, and the local copy is used for the rest of the
    // method.
    this.target = null;

    // Setting the fragment's view fields to null releases the views; any fragment code that runs
    // after unbind sees null in these fields.
    target.mTitle = null;
    target.mChannel = null;
    target.mSave = null;
    target.mState = null;
    target.mEntryType = null;
    target.mEntryMode = null;
    target.mEntry = null;
    target.mAssignedTransmitters = null;
    target.mEntryTime = null;
    target.mInputTimes = null;
    target.mStateText = null;
    target.mEntryTypeText = null;
    target.mEntryModeText = null;
    target.mProgress = null;
    target.mMainLayout = null;
    target.mEnableTimeText = null;
    target.mGlobalTimeText = null;
    target.mEnterText = null;
    target.mSwitch = null;
    target.mInputTimesValue = null;

    // Each listener is removed before the reference is dropped, so a label view that outlives the
    // binding no longer calls into the fragment.
    configTimeLabelView.setOnClickListener(null);
    configTimeLabelView = null;
    stateTextView.setOnClickListener(null);
    stateTextView = null;
    entryTypeTextView.setOnClickListener(null);
    entryTypeTextView = null;
    entryModeTextView.setOnClickListener(null);
    entryModeTextView = null;
    assignedTransmittersTextView.setOnClickListener(null);
    assignedTransmittersTextView = null;
    timeRunTextView.setOnClickListener(null);
    timeRunTextView = null;
    timeGlobalTextView.setOnClickListener(null);
    timeGlobalTextView = null;
    entryTextView.setOnClickListener(null);
    entryTextView = null;

    // The superclass unbind runs last, in the reverse order of the constructor, after this class
    // has released its own fields.
    super.unbind();
  }
}
