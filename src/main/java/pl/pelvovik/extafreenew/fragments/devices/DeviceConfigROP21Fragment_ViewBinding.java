/*
 * Wires the fragment's ButterKnife fields and help-title clicks to the views of an inflated
 * layout, and undoes that wiring on unbind. The constructor lets the base binding run first, then
 * looks up each view by id and assigns it to the matching field of target. For help titles it also
 * attaches a click listener that calls the target's @OnClick method. The clickable views are kept
 * in fields here so unbind can detach their listeners after clearing the target's fields, and only
 * then hand over to the base unbind.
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

public class DeviceConfigROP21Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public DeviceConfigROP21Fragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners attached in the
   * constructor.
   */
  public View viewEntryMode1Title;

  public View viewEntryMode2Title;

  public View viewConfigTimeText;

  public View viewStateTitle;

  public View viewTimeGlobalTitle;

  public View viewTimeRunTitle;

  public View viewEntryType1Title;

  public View viewEntryType2Title;

  public View viewAssignedTransmittersText;

  public DeviceConfigROP21Fragment_ViewBinding(DeviceConfigROP21Fragment target, View source) {
    // The base binding runs first, so fields of the parent fragment class are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes binding fail, with the
    // description string naming the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.device_name_text, "field 'mTitle'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", LinearLayout.class);
    target.mAssignedTransmitters = Utils.findRequiredViewAsType(source, R.id.assigned_transmitters, "field 'mAssignedTransmitters'", LinearLayout.class);
    target.mEntryType1 = Utils.findRequiredViewAsType(source, R.id.entry_type_1, "field 'mEntryType1'", LinearLayout.class);
    target.mEntryLabel = Utils.findRequiredViewAsType(source, R.id.entries_label, "field 'mEntryLabel'", LinearLayout.class);
    target.mEntryMode1 = Utils.findRequiredViewAsType(source, R.id.entry_mode_1, "field 'mEntryMode1'", LinearLayout.class);
    target.mEntryType2 = Utils.findRequiredViewAsType(source, R.id.entry_type_2, "field 'mEntryType2'", LinearLayout.class);
    target.mEntryMode2 = Utils.findRequiredViewAsType(source, R.id.entry_mode_2, "field 'mEntryMode2'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainLayout'", LinearLayout.class);
    target.mInputTime = Utils.findRequiredViewAsType(source, R.id.input_time, "field 'mInputTime'", LinearLayout.class);
    target.mTimeRun = Utils.findRequiredViewAsType(source, R.id.time_run_text, "field 'mTimeRun'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.time_switches, "field 'mSwitch'", SwitchCompat.class);
    target.mDeviceStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_switches_label, "field 'mDeviceStartTimeLayout'", LinearLayout.class);
    target.mGlobalTimeText = Utils.findRequiredViewAsType(source, R.id.time_global_text, "field 'mGlobalTimeText'", EditText.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'mStateText'", TextView.class);
    target.mEntryMode1Text = Utils.findRequiredViewAsType(source, R.id.entry_mode_1_text, "field 'mEntryMode1Text'", TextView.class);
    target.mEntryType1Text = Utils.findRequiredViewAsType(source, R.id.entry_type_1_text, "field 'mEntryType1Text'", TextView.class);
    target.mEntryMode2Text = Utils.findRequiredViewAsType(source, R.id.entry_mode_2_text, "field 'mEntryMode2Text'", TextView.class);
    target.mEntryType2Text = Utils.findRequiredViewAsType(source, R.id.entry_type_2_text, "field 'mEntryType2Text'", TextView.class);
    // entry_mode_1_title is both a field and a click target. It is found once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.entry_mode_1_title, "field 'mTitleType1' and method 'onEntryMode1TextClick'");
    target.mTitleType1 = Utils.castView(view, R.id.entry_mode_1_title, "field 'mTitleType1'", TextView.class);
    viewEntryMode1Title = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, then forwards
    // to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryMode1TextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_mode_2_title, "field 'mTitleType2' and method 'onEntryMode2TextClick'");
    target.mTitleType2 = Utils.castView(view, R.id.entry_mode_2_title, "field 'mTitleType2'", TextView.class);
    viewEntryMode2Title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryMode2TextClick();
      }
    });
    target.mInputTimeText = Utils.findRequiredViewAsType(source, R.id.input_time_text, "field 'mInputTimeText'", EditText.class);
    // config_time_text has no field in the fragment; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.config_time_text, "method 'onConfigTimeTextClick'");
    viewConfigTimeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigTimeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.state_title, "method 'onStateTextClick'");
    viewStateTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_global_title, "method 'onTimeGlobalTextClick'");
    viewTimeGlobalTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeGlobalTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_run_title, "method 'onTimeRunTextClick'");
    viewTimeRunTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeRunTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_type_1_title, "method 'onEntryType1TextClick'");
    viewEntryType1Title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryType1TextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_type_2_title, "method 'onEntryType2TextClick'");
    viewEntryType2Title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryType2TextClick();
      }
    });
    // Only the text inside the assigned-transmitters row is bound here. The row's own click is set
    // in the fragment's bindClickListeners.
    view = Utils.findRequiredView(source, R.id.assigned_transmitters_text, "method 'mAssignedTransmittersTextClick'");
    viewAssignedTransmittersText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mAssignedTransmittersTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigROP21Fragment target = this.target;
    // A second unbind fails at once, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees null.
    this.target = null;

    // Nulling these references leaves the fragment holding none of the layout's views after
    // unbind.
    target.mTitle = null;
    target.mSave = null;
    target.mState = null;
    target.mAssignedTransmitters = null;
    target.mEntryType1 = null;
    target.mEntryLabel = null;
    target.mEntryMode1 = null;
    target.mEntryType2 = null;
    target.mEntryMode2 = null;
    target.mProgress = null;
    target.mMainLayout = null;
    target.mInputTime = null;
    target.mTimeRun = null;
    target.mSwitch = null;
    target.mDeviceStartTimeLayout = null;
    target.mGlobalTimeText = null;
    target.mStateText = null;
    target.mEntryMode1Text = null;
    target.mEntryType1Text = null;
    target.mEntryMode2Text = null;
    target.mEntryType2Text = null;
    target.mTitleType1 = null;
    target.mTitleType2 = null;
    target.mInputTimeText = null;

    // Listeners are removed as well as references, since the views would otherwise still hold
    // listeners that point at target.
    viewEntryMode1Title.setOnClickListener(null);
    viewEntryMode1Title = null;
    viewEntryMode2Title.setOnClickListener(null);
    viewEntryMode2Title = null;
    viewConfigTimeText.setOnClickListener(null);
    viewConfigTimeText = null;
    viewStateTitle.setOnClickListener(null);
    viewStateTitle = null;
    viewTimeGlobalTitle.setOnClickListener(null);
    viewTimeGlobalTitle = null;
    viewTimeRunTitle.setOnClickListener(null);
    viewTimeRunTitle = null;
    viewEntryType1Title.setOnClickListener(null);
    viewEntryType1Title = null;
    viewEntryType2Title.setOnClickListener(null);
    viewEntryType2Title = null;
    viewAssignedTransmittersText.setOnClickListener(null);
    viewAssignedTransmittersText = null;

    // Parent bindings are released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
