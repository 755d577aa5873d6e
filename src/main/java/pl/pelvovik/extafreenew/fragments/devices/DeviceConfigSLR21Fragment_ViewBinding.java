/*
 * Connects a DeviceConfigSLR21Fragment to its inflated layout with ButterKnife. The constructor
 * first lets the parent binding attach its views, then looks up each required view by resource id
 * and stores it in a field of the fragment. It then attaches debounced click listeners that send
 * two pairs of views to the fragment's assigned-input and assigned-transmitter handlers. unbind
 * undoes this in reverse: it clears this class's references and listeners, then lets the parent
 * clear its own, and it may run only once.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigSLR21Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public DeviceConfigSLR21Fragment target;

  /**
   * Kept only so unbind can remove the listener again; the Alt view below calls the same handler,
   * so either view of the pair gives the same action.
   */
  public View viewAssignedInput;

  public View viewAssignedInputAlt;

  /**
   * Same role as the input pair, for onAssignedTransmitterClick.
   */
  public View viewAssignedTransmitter;

  public View viewAssignedTransmitterAlt;

  public DeviceConfigSLR21Fragment_ViewBinding(final DeviceConfigSLR21Fragment target, View source) {
    // The parent binding runs first, so the views it assigns are already set before this class
    // does its own lookups.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mInputText1 = Utils.findRequiredViewAsType(source, R.id.input_text_1, "field 'mInputText1'", TextView.class);
    target.mInputText2 = Utils.findRequiredViewAsType(source, R.id.input_text_2, "field 'mInputText2'", TextView.class);
    target.mInputText3 = Utils.findRequiredViewAsType(source, R.id.input_text_3, "field 'mInputText3'", TextView.class);
    target.mInputText4 = Utils.findRequiredViewAsType(source, R.id.input_text_4, "field 'mInputText4'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mSwitch1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'mSwitch1'", SwitchCompat.class);
    target.mSwitch2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'mSwitch2'", SwitchCompat.class);
    target.mSwitch3 = Utils.findRequiredViewAsType(source, R.id.switch_3, "field 'mSwitch3'", SwitchCompat.class);
    target.mSwitch4 = Utils.findRequiredViewAsType(source, R.id.switch_4, "field 'mSwitch4'", SwitchCompat.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
    target.mDeviceAssignedEntry = Utils.findRequiredViewAsType(source, R.id.device_assigned_entry, "field 'mDeviceAssignedEntry'", LinearLayout.class);
    target.mDeviceConfigAssignedEntryChanelText = Utils.findRequiredViewAsType(source, R.id.device_config_assigned_entry_chanel_text, "field 'mDeviceConfigAssignedEntryChanelText'", AppCompatTextView.class);
    target.mDeviceConfigAssignedEntryText = Utils.findRequiredViewAsType(source, R.id.device_config_assigned_entry_text, "field 'mDeviceConfigAssignedEntryText'", AppCompatTextView.class);
    target.mAssignedTransmitters = Utils.findRequiredViewAsType(source, R.id.assigned_transmitters, "field 'mAssignedTransmitters'", LinearLayout.class);
    target.mSwitchLayout3 = Utils.findRequiredViewAsType(source, R.id.switchLayout3, "field 'mSwitchLayout3'", LinearLayout.class);
    target.mSwitchLayout4 = Utils.findRequiredViewAsType(source, R.id.switchLayout4, "field 'mSwitchLayout4'", LinearLayout.class);
    // view is a scratch variable reused for all four click targets; each one is copied into its
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.assigned_input_click, "method 'onAssignedInputClick'");
    viewAssignedInput = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assigned_input_click_alt, "method 'onAssignedInputClick'");
    viewAssignedInputAlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assigned_transmits_click, "method 'onAssignedTransmitterClick'");
    viewAssignedTransmitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedTransmitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assigned_transmits_click_alt, "method 'onAssignedTransmitterClick'");
    viewAssignedTransmitterAlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedTransmitterClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigSLR21Fragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInputText1 = null;
    target.mInputText2 = null;
    target.mInputText3 = null;
    target.mInputText4 = null;
    target.mSave = null;
    target.mProgress = null;
    target.mSwitch1 = null;
    target.mSwitch2 = null;
    target.mSwitch3 = null;
    target.mSwitch4 = null;
    target.mMainLayout = null;
    target.mDeviceAssignedEntry = null;
    target.mDeviceConfigAssignedEntryChanelText = null;
    target.mDeviceConfigAssignedEntryText = null;
    target.mAssignedTransmitters = null;
    target.mSwitchLayout3 = null;
    target.mSwitchLayout4 = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    viewAssignedInput.setOnClickListener(null);
    viewAssignedInput = null;
    viewAssignedInputAlt.setOnClickListener(null);
    viewAssignedInputAlt = null;
    viewAssignedTransmitter.setOnClickListener(null);
    viewAssignedTransmitter = null;
    viewAssignedTransmitterAlt.setOnClickListener(null);
    viewAssignedTransmitterAlt = null;

    // The parent unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
