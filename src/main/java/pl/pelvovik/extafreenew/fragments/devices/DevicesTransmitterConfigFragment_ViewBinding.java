/*
 * Connects the views of an inflated transmitter-configuration layout to a
 * DevicesTransmitterConfigFragment instance, using ButterKnife helpers. The constructor looks up
 * each view by its resource id, casts it to the expected widget type and stores it in a field of
 * the fragment. It also attaches click listeners that forward taps to handler methods on that
 * fragment. References to every view given a listener are kept in this object, so that unbind can
 * later detach those listeners, clear the fragment's fields and then let the base binding clear
 * its own.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

/**
 * Adds the transmitter screen's bindings on top of those made by BaseFragment_ViewBinding; the
 * constructor and unbind call the superclass first and last respectively, so the base bindings
 * live exactly as long as these.
 */
public class DevicesTransmitterConfigFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment receiving the bound views; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  public DevicesTransmitterConfigFragment target;

  /**
   * Each view field from here down holds a view that got a click listener, so unbind can remove
   * that listener even after the fragment's own field has been cleared.
   */
  public View viewSLR22ConfigLayout;

  public View viewButtonOnLayout;

  public View viewButtonOffLayout;

  public View viewButtonNormalLayout;

  public View viewButtonUpLayout;

  public View viewButtonDownLayout;

  public View viewButtonOnOffLayout;

  public View viewButtonHundredLayout;

  public View viewButtonZeroLayout;

  public View viewButtonDimAddLayout;

  public View viewButtonDimSubLayout;

  public View viewTimeLayout;

  public View viewBank1Layout;

  public View viewBank2Layout;

  public View viewBank3Layout;

  public View viewBank4Layout;

  /**
   * Typed as View rather than EditText because it is only needed here for removing the click
   * listener.
   */
  public View viewTimeEditText;

  public View viewShowTransmitter;

  /**
   * Only a listener is bound for the work-type option row and the save button; the fragment has no
   * field for either view.
   */
  public View viewConfigType;

  public View viewSave;

  /**
   * Must run after the fragment's layout is inflated, with source being its root view, because
   * every lookup below is required and fails if the id is absent from that hierarchy.
   */
  public DevicesTransmitterConfigFragment_ViewBinding(DevicesTransmitterConfigFragment target,
      View source) {
    // Lets the base binding attach its own views before the fragment-specific ones are bound.
    super(target, source);

    // Stored so the listeners and unbind can reach the fragment; the listeners read the parameter,
    // which is captured as effectively final.
    this.target = target;

    // Reused scratch variable for each view that needs both a field assignment and a click
    // listener.
    View view;
    // Plain display views are found and cast in one step; a missing id or a view of another class
    // throws, naming the quoted field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWorkTypeSelectedOption = Utils.findRequiredViewAsType(source, R.id.work_type_selected_option, "field 'mWorkTypeSelectedOption'", TextView.class);
    target.mSlrWorkType = Utils.findRequiredViewAsType(source, R.id.slr_work_type, "field 'mSlrWorkType'", TextView.class);
    // For views that are both a field and a click target, the lookup and the cast are split so the
    // uncast view can be kept for the listener; the description names both the field and the
    // handler so a failure points at either.
    view = Utils.findRequiredView(source, R.id.slr22_config_layout, "field 'mSLR22ConfigLayout' and method 'onButtonSLR22Selected'");
    // The cast re-checks the same view against LinearLayout; a layout that uses another view type
    // for this id fails here rather than later in the fragment.
    target.mSLR22ConfigLayout = Utils.castView(view, R.id.slr22_config_layout, "field 'mSLR22ConfigLayout'", LinearLayout.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view.
    viewSLR22ConfigLayout = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a quick double tap calls the fragment handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSLR22Selected();
      }
    });
    // The ten numbered button rows follow the same pattern: layout button_N_layout goes to the
    // field and handler named in the description, so button_1 is On, button_2 is Off, and so on up
    // to button_10 for DimSub.
    view = Utils.findRequiredView(source, R.id.button_1_layout, "field 'mButtonOnLayout' and method 'onButtonOnSelected'");
    target.mButtonOnLayout = Utils.castView(view, R.id.button_1_layout, "field 'mButtonOnLayout'", LinearLayout.class);
    viewButtonOnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonOnSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_2_layout, "field 'mButtonOffLayout' and method 'onButtonOffSelected'");
    target.mButtonOffLayout = Utils.castView(view, R.id.button_2_layout, "field 'mButtonOffLayout'", LinearLayout.class);
    viewButtonOffLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonOffSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_3_layout, "field 'mButtonNormalLayout' and method 'onButtonNormalSelected'");
    target.mButtonNormalLayout = Utils.castView(view, R.id.button_3_layout, "field 'mButtonNormalLayout'", LinearLayout.class);
    viewButtonNormalLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNormalSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_4_layout, "field 'mButtonUpLayout' and method 'onButtonUpSelected'");
    target.mButtonUpLayout = Utils.castView(view, R.id.button_4_layout, "field 'mButtonUpLayout'", LinearLayout.class);
    viewButtonUpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonUpSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_5_layout, "field 'mButtonDownLayout' and method 'onButtonDownSelected'");
    target.mButtonDownLayout = Utils.castView(view, R.id.button_5_layout, "field 'mButtonDownLayout'", LinearLayout.class);
    viewButtonDownLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDownSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_6_layout, "field 'mButtonOnOffLayout' and method 'onButtonOnOffSelected'");
    target.mButtonOnOffLayout = Utils.castView(view, R.id.button_6_layout, "field 'mButtonOnOffLayout'", LinearLayout.class);
    viewButtonOnOffLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonOnOffSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_7_layout, "field 'mButtonHundredLayout' and method 'onButtonHundredSelected'");
    target.mButtonHundredLayout = Utils.castView(view, R.id.button_7_layout, "field 'mButtonHundredLayout'", LinearLayout.class);
    viewButtonHundredLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonHundredSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_8_layout, "field 'mButtonZeroLayout' and method 'onButtonZeroSelected'");
    target.mButtonZeroLayout = Utils.castView(view, R.id.button_8_layout, "field 'mButtonZeroLayout'", LinearLayout.class);
    viewButtonZeroLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonZeroSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_9_layout, "field 'mButtonDimAddLayout' and method 'onButtonDimAddSelected'");
    target.mButtonDimAddLayout = Utils.castView(view, R.id.button_9_layout, "field 'mButtonDimAddLayout'", LinearLayout.class);
    viewButtonDimAddLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDimAddSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_10_layout, "field 'mButtonDimSubLayout' and method 'onButtonDimSubSelected'");
    target.mButtonDimSubLayout = Utils.castView(view, R.id.button_10_layout, "field 'mButtonDimSubLayout'", LinearLayout.class);
    viewButtonDimSubLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDimSubSelected();
      }
    });
    // The time row and the config_time edit text bound further down both call
    // onButtonTimeSelected, so a tap on either one reaches the same handler.
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout' and method 'onButtonTimeSelected'");
    target.mTimeLayout = Utils.castView(view, R.id.time_layout, "field 'mTimeLayout'", LinearLayout.class);
    viewTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonTimeSelected();
      }
    });
    // The four bank rows are bound the same way, bank N calling onBankNClick.
    view = Utils.findRequiredView(source, R.id.transmitter_config_bank_1_layout, "field 'mBank1Layout' and method 'onBank1Click'");
    target.mBank1Layout = Utils.castView(view, R.id.transmitter_config_bank_1_layout, "field 'mBank1Layout'", LinearLayout.class);
    viewBank1Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBank1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.transmitter_config_bank_2_layout, "field 'mBank2Layout' and method 'onBank2Click'");
    target.mBank2Layout = Utils.castView(view, R.id.transmitter_config_bank_2_layout, "field 'mBank2Layout'", LinearLayout.class);
    viewBank2Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBank2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.transmitter_config_bank_3_layout, "field 'mBank3Layout' and method 'onBank3Click'");
    target.mBank3Layout = Utils.castView(view, R.id.transmitter_config_bank_3_layout, "field 'mBank3Layout'", LinearLayout.class);
    viewBank3Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBank3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.transmitter_config_bank_4_layout, "field 'mBank4Layout' and method 'onBank4Click'");
    target.mBank4Layout = Utils.castView(view, R.id.transmitter_config_bank_4_layout, "field 'mBank4Layout'", LinearLayout.class);
    viewBank4Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBank4Click();
      }
    });
    // Label text views for the ten buttons use the matching button_N_text ids; they get no
    // listeners, so unbind only nulls their fields.
    target.mButtonOnText = Utils.findRequiredViewAsType(source, R.id.button_1_text, "field 'mButtonOnText'", TextView.class);
    target.mButtonOffText = Utils.findRequiredViewAsType(source, R.id.button_2_text, "field 'mButtonOffText'", TextView.class);
    target.mButtonNormalText = Utils.findRequiredViewAsType(source, R.id.button_3_text, "field 'mButtonNormalText'", TextView.class);
    target.mButtonUpText = Utils.findRequiredViewAsType(source, R.id.button_4_text, "field 'mButtonUpText'", TextView.class);
    target.mButtonDownText = Utils.findRequiredViewAsType(source, R.id.button_5_text, "field 'mButtonDownText'", TextView.class);
    target.mButtonOnOffText = Utils.findRequiredViewAsType(source, R.id.button_6_text, "field 'mButtonOnOffText'", TextView.class);
    target.mButtonHundredText = Utils.findRequiredViewAsType(source, R.id.button_7_text, "field 'mButtonHundredText'", TextView.class);
    target.mButtonZeroText = Utils.findRequiredViewAsType(source, R.id.button_8_text, "field 'mButtonZeroText'", TextView.class);
    target.mButtonDimAddText = Utils.findRequiredViewAsType(source, R.id.button_9_text, "field 'mButtonDimAddText'", TextView.class);
    target.mButtonDimSubText = Utils.findRequiredViewAsType(source, R.id.button_10_text, "field 'mButtonDimSubText'", TextView.class);
    // The bank label views are bound in the order 1, 2, 3, then the time settings label, then 4;
    // this order has no effect on behaviour because each lookup is independent.
    target.mButtonBank1 = Utils.findRequiredViewAsType(source, R.id.transmitter_config_bank_1, "field 'mButtonBank1'", TextView.class);
    target.mButtonBank2 = Utils.findRequiredViewAsType(source, R.id.transmitter_config_bank_2, "field 'mButtonBank2'", TextView.class);
    target.mButtonBank3 = Utils.findRequiredViewAsType(source, R.id.transmitter_config_bank_3, "field 'mButtonBank3'", TextView.class);
    target.mTextViewTimeSettings = Utils.findRequiredViewAsType(source, R.id.text_view_time_settings, "field 'mTextViewTimeSettings'", TextView.class);
    target.mButtonBank4 = Utils.findRequiredViewAsType(source, R.id.transmitter_config_bank_4, "field 'mButtonBank4'", TextView.class);
    // The edit text is given a click listener as well as a field, so a tap on the field reaches
    // onButtonTimeSelected.
    view = Utils.findRequiredView(source, R.id.config_time, "field 'mTimeEditText' and method 'onButtonTimeSelected'");
    target.mTimeEditText = Utils.castView(view, R.id.config_time, "field 'mTimeEditText'", EditText.class);
    viewTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonTimeSelected();
      }
    });
    // Cast to Button; a different widget type under show_transmitter_button makes the cast throw.
    view = Utils.findRequiredView(source, R.id.show_transmitter_button, "field 'mShowTransmitter' and method 'onShowTransmitterSelected'");
    target.mShowTransmitter = Utils.castView(view, R.id.show_transmitter_button, "field 'mShowTransmitter'", Button.class);
    viewShowTransmitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowTransmitterSelected();
      }
    });
    // Image view only, with no listener.
    target.mDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'mDeviceImage'", ImageView.class);
    // Found but not cast or stored on the fragment, since the description names only a method; the
    // view is kept here solely for unbinding.
    view = Utils.findRequiredView(source, R.id.work_type_selected_option_layout, "method 'onConfigTypeClick'");
    viewConfigType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigTypeClick();
      }
    });
    // Save is handled the same way as the work-type row: only a listener, routed to
    // onSaveSelected.
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveSelected'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveSelected();
      }
    });
  }

  /**
   * Releases everything the constructor set up; intended to be called once, when the fragment's
   * views are destroyed.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null below.
    DevicesTransmitterConfigFragment target = this.target;
    // A second call finds target null and throws instead of clearing the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so that any later call sees the binding as already released.
    this.target = null;

    // Every fragment field set by the constructor is nulled, including label and image views that
    // had no listener, so the fragment no longer holds views after unbind.
    target.mTitle = null;
    target.mWorkTypeSelectedOption = null;
    target.mSlrWorkType = null;
    target.mSLR22ConfigLayout = null;
    target.mButtonOnLayout = null;
    target.mButtonOffLayout = null;
    target.mButtonNormalLayout = null;
    target.mButtonUpLayout = null;
    target.mButtonDownLayout = null;
    target.mButtonOnOffLayout = null;
    target.mButtonHundredLayout = null;
    target.mButtonZeroLayout = null;
    target.mButtonDimAddLayout = null;
    target.mButtonDimSubLayout = null;
    target.mTimeLayout = null;
    target.mBank1Layout = null;
    target.mBank2Layout = null;
    target.mBank3Layout = null;
    target.mBank4Layout = null;
    target.mButtonOnText = null;
    target.mButtonOffText = null;
    target.mButtonNormalText = null;
    target.mButtonUpText = null;
    target.mButtonDownText = null;
    target.mButtonOnOffText = null;
    target.mButtonHundredText = null;
    target.mButtonZeroText = null;
    target.mButtonDimAddText = null;
    target.mButtonDimSubText = null;
    target.mButtonBank1 = null;
    target.mButtonBank2 = null;
    target.mButtonBank3 = null;
    target.mTextViewTimeSettings = null;
    target.mButtonBank4 = null;
    target.mTimeEditText = null;
    target.mShowTransmitter = null;
    target.mDeviceImage = null;

    // Each listener is removed before its reference is dropped; each listener keeps a reference to
    // the fragment, so a view that outlives the binding would otherwise keep the fragment
    // reachable.
    viewSLR22ConfigLayout.setOnClickListener(null);
    viewSLR22ConfigLayout = null;
    viewButtonOnLayout.setOnClickListener(null);
    viewButtonOnLayout = null;
    viewButtonOffLayout.setOnClickListener(null);
    viewButtonOffLayout = null;
    viewButtonNormalLayout.setOnClickListener(null);
    viewButtonNormalLayout = null;
    viewButtonUpLayout.setOnClickListener(null);
    viewButtonUpLayout = null;
    viewButtonDownLayout.setOnClickListener(null);
    viewButtonDownLayout = null;
    viewButtonOnOffLayout.setOnClickListener(null);
    viewButtonOnOffLayout = null;
    viewButtonHundredLayout.setOnClickListener(null);
    viewButtonHundredLayout = null;
    viewButtonZeroLayout.setOnClickListener(null);
    viewButtonZeroLayout = null;
    viewButtonDimAddLayout.setOnClickListener(null);
    viewButtonDimAddLayout = null;
    viewButtonDimSubLayout.setOnClickListener(null);
    viewButtonDimSubLayout = null;
    viewTimeLayout.setOnClickListener(null);
    viewTimeLayout = null;
    viewBank1Layout.setOnClickListener(null);
    viewBank1Layout = null;
    viewBank2Layout.setOnClickListener(null);
    viewBank2Layout = null;
    viewBank3Layout.setOnClickListener(null);
    viewBank3Layout = null;
    viewBank4Layout.setOnClickListener(null);
    viewBank4Layout = null;
    // The time edit text was registered separately from the time row, so its listener has to be
    // cleared on its own even though both call the same handler.
    viewTimeEditText.setOnClickListener(null);
    viewTimeEditText = null;
    viewShowTransmitter.setOnClickListener(null);
    viewShowTransmitter = null;
    // These two views have no fragment field, so this is the only place they are released.
    viewConfigType.setOnClickListener(null);
    viewConfigType = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    // Runs last, matching the constructor, which bound the base views first.
    super.unbind();
  }
}
