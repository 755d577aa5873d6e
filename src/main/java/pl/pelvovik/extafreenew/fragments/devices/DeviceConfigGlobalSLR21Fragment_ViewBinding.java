/*
 * Connects a DeviceConfigGlobalSLR21Fragment to its inflated layout. The constructor first lets
 * the parent binding do its part, then looks up thirty-eight views by id and stores them in the
 * fragment's fields. It then finds seventeen clickable views and gives each a debounced listener
 * that calls one fragment handler. Those clickable views are also kept here so unbind can detach
 * them. unbind reverses the work: it nulls the fragment's fields, clears every listener, then
 * calls the parent's unbind, and a second call throws.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

/**
 * Extends the shared device-config binding, so the common fields are bound by super before this
 * class adds the ones only this fragment declares.
 */
public class DeviceConfigGlobalSLR21Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * The bound fragment; null once unbind has run, which is how a repeated unbind is detected.
   */
  public DeviceConfigGlobalSLR21Fragment fragment;

  /**
   * Each View field from here down holds a view that received a click listener, kept only so
   * unbind can remove it; several are named after their handler rather than their layout id.
   */
  public View stateTextClickView;

  public View timeTurnOnView;

  public View entryModeTextView;

  public View assignedTransmittersTextView;

  public View timeRunTextView;

  public View timeGlobalTextView;

  public View entryTextClick11View;

  public View entryTextClick1View;

  public View entryTextClickView;

  /**
   * Holds entry_alternative_click1, whose clicks go to onEntryModeClick.
   */
  public View entryModeClickView;

  /**
   * Holds entry_text_click2, which is routed to onEntryModeClick2.
   */
  public View entryModeClick2View;

  public View timeGlobalTextClick3View;

  /**
   * Holds entry_alternative_click3, routed to onEntryTextClick13.
   */
  public View entryTextClick13View;

  public View entryTextClick3View;

  /**
   * Holds entry_text_click_4, with the underscore; entry_text_click4 without it is a different id,
   * held by entryTimeClick4View.
   */
  public View entryTextClick4View;

  public View entryModeClick4View;

  public View entryTimeClick4View;

  /**
   * Requires source to be the inflated root containing every id looked up below; the Utils lookups
   * throw, with the description string naming the field or method, when an id is absent, and the
   * typed variant also fails when the view is not of the given class.
   */
  public DeviceConfigGlobalSLR21Fragment_ViewBinding(DeviceConfigGlobalSLR21Fragment fragment,
      View source) {
    // The parent binding runs first so the shared fields are in place before this class assigns
    // its own.
    super(fragment, source);

    // Stored in the field only for unbind; the listeners below capture the constructor parameter
    // instead, so clearing this field later does not change what they call.
    this.fragment = fragment;

    // Reused for each clickable view below before it is copied into its own field.
    View view;
    // Plain field bindings come first; each lookup casts to the declared widget class, so a layout
    // that changes, say, a LinearLayout to another type fails here instead of at first use.
    fragment.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    fragment.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    fragment.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", LinearLayout.class);
    fragment.mEntryType1 = Utils.findRequiredViewAsType(source, R.id.entry_type_1, "field 'mEntryType1'", LinearLayout.class);
    fragment.mEntryMode1 = Utils.findRequiredViewAsType(source, R.id.entry_mode_1, "field 'mEntryMode1'", LinearLayout.class);
    fragment.mEntryTime1 = Utils.findRequiredViewAsType(source, R.id.entry_time_1, "field 'mEntryTime1'", LinearLayout.class);
    fragment.mEntryType2 = Utils.findRequiredViewAsType(source, R.id.entry_type_2, "field 'mEntryType2'", LinearLayout.class);
    fragment.mEntryMode2 = Utils.findRequiredViewAsType(source, R.id.entry_mode_2, "field 'mEntryMode2'", LinearLayout.class);
    fragment.mEntryTime2 = Utils.findRequiredViewAsType(source, R.id.entry_time_2, "field 'mEntryTime2'", LinearLayout.class);
    fragment.mEntryType3 = Utils.findRequiredViewAsType(source, R.id.entry_type_3, "field 'mEntryType3'", LinearLayout.class);
    fragment.mEntryMode3 = Utils.findRequiredViewAsType(source, R.id.entry_mode_3, "field 'mEntryMode3'", LinearLayout.class);
    fragment.mEntryTime3 = Utils.findRequiredViewAsType(source, R.id.entry_time_3, "field 'mEntryTime3'", LinearLayout.class);
    fragment.mEntryType4 = Utils.findRequiredViewAsType(source, R.id.entry_type_4, "field 'mEntryType4'", LinearLayout.class);
    fragment.mEntryMode4 = Utils.findRequiredViewAsType(source, R.id.entry_mode_4, "field 'mEntryMode4'", LinearLayout.class);
    fragment.mEntryTime4 = Utils.findRequiredViewAsType(source, R.id.entry_time_4, "field 'mEntryTime4'", LinearLayout.class);
    fragment.mEntryConfigSLN = Utils.findRequiredViewAsType(source, R.id.entry_config_container, "field 'mEntryConfigSLN'", LinearLayout.class);
    fragment.mBrightening = Utils.findRequiredViewAsType(source, R.id.brightening, "field 'mBrightening'", LinearLayout.class);
    fragment.mDarekening = Utils.findRequiredViewAsType(source, R.id.darekening, "field 'mDarekening'", LinearLayout.class);
    fragment.mBrighteringDarkening = Utils.findRequiredViewAsType(source, R.id.brightering_darkening, "field 'mBrighteringDarkening'", LinearLayout.class);
    fragment.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    fragment.mFloatingSwitch = Utils.findRequiredViewAsType(source, R.id.floating_switch, "field 'mFloatingSwitch'", SwitchCompat.class);
    fragment.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
    // This id ends in an underscore; the clickable state view is a separate id, state_text_click,
    // bound further down.
    fragment.mStateText = Utils.findRequiredViewAsType(source, R.id.state_text_, "field 'mStateText'", TextView.class);
    fragment.mEntryMode1Text = Utils.findRequiredViewAsType(source, R.id.entry_mode_1_text, "field 'mEntryMode1Text'", TextView.class);
    fragment.mEntryType1Text = Utils.findRequiredViewAsType(source, R.id.entry_type_1_text, "field 'mEntryType1Text'", TextView.class);
    fragment.mInputTime1Text = Utils.findRequiredViewAsType(source, R.id.input_time_1_text, "field 'mInputTime1Text'", TextView.class);
    fragment.mEntryMode2Text = Utils.findRequiredViewAsType(source, R.id.entry_mode_2_text, "field 'mEntryMode2Text'", TextView.class);
    fragment.mEntryType2Text = Utils.findRequiredViewAsType(source, R.id.entry_type_2_text, "field 'mEntryType2Text'", TextView.class);
    fragment.mInputTime2Text = Utils.findRequiredViewAsType(source, R.id.input_time_2_text, "field 'mInputTime2Text'", TextView.class);
    fragment.mEntryMode3Text = Utils.findRequiredViewAsType(source, R.id.entry_mode_3_text, "field 'mEntryMode3Text'", TextView.class);
    fragment.mEntryType3Text = Utils.findRequiredViewAsType(source, R.id.entry_type_3_text, "field 'mEntryType3Text'", TextView.class);
    fragment.mInputTime3Text = Utils.findRequiredViewAsType(source, R.id.input_time_3_text, "field 'mInputTime3Text'", TextView.class);
    fragment.mEntryMode4Text = Utils.findRequiredViewAsType(source, R.id.entry_mode_4_text, "field 'mEntryMode4Text'", TextView.class);
    fragment.mEntryType4Text = Utils.findRequiredViewAsType(source, R.id.entry_type_4_text, "field 'mEntryType4Text'", TextView.class);
    fragment.mInputTime4Text = Utils.findRequiredViewAsType(source, R.id.input_time_4_text, "field 'mInputTime4Text'", TextView.class);
    fragment.mBrighteningText = Utils.findRequiredViewAsType(source, R.id.brightening_text, "field 'mBrighteningText'", TextView.class);
    fragment.mDarkeningText = Utils.findRequiredViewAsType(source, R.id.darkening_text, "field 'mDarkeningText'", TextView.class);
    fragment.mBrightDarkText = Utils.findRequiredViewAsType(source, R.id.bright_dark_text, "field 'mBrightDarkText'", TextView.class);
    // Clickable views are looked up without a type check because only setOnClickListener is
    // needed; DebouncingOnClickListener ignores a click arriving right after another, so a double
    // tap does not run a handler twice.
    view = Utils.findRequiredView(source, R.id.state_text_click, "method 'onStateTextClick'");
    stateTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onStateTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_turn_on, "method 'onTimeTurnOn'");
    timeTurnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTimeTurnOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_mode_text, "method 'onEntryModeTextClick'");
    entryModeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryModeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assigned_transmitters_text, "method 'onAssignedTransmittersTextClick'");
    assignedTransmittersTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onAssignedTransmittersTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_run_text, "method 'onTimeRunTextClick'");
    timeRunTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTimeRunTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_global_text, "method 'onTimeGlobalTextClick'");
    timeGlobalTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTimeGlobalTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click1_1, "method 'onEntryTextClick11'");
    entryTextClick11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryTextClick11();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click1, "method 'onEntryTextClick1'");
    entryTextClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryTextClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click, "method 'onEntryTextClick'");
    entryTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryTextClick();
      }
    });
    // The layout id entry_alternative_click1 dispatches to onEntryModeClick, so changing this
    // view's behaviour means changing that handler.
    view = Utils.findRequiredView(source, R.id.entry_alternative_click1, "method 'onEntryModeClick'");
    entryModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click2, "method 'onEntryModeClick2'");
    entryModeClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryModeClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_global_text_click3, "method 'onTimeGlobalTextClick3'");
    timeGlobalTextClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTimeGlobalTextClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_alternative_click3, "method 'onEntryTextClick13'");
    entryTextClick13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryTextClick13();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click3, "method 'onEntryTextClick3'");
    entryTextClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryTextClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click_4, "method 'onEntryTextClick4'");
    entryTextClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryTextClick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_alternative_click4, "method 'onEntryModeClick4'");
    entryModeClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryModeClick4();
      }
    });
    // entry_text_click4, with no underscore, goes to onEntryTimeClick4, while entry_text_click_4
    // above goes to onEntryTextClick4; the two ids differ only by that underscore.
    view = Utils.findRequiredView(source, R.id.entry_text_click4, "method 'onEntryTimeClick4'");
    entryTimeClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onEntryTimeClick4();
      }
    });
  }

  /**
   * Detaches the fragment from its views; calling it a second time throws IllegalStateException
   * because the fragment field is already null.
   */
  @Override
  public void unbind() {
    DeviceConfigGlobalSLR21Fragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared up front so any later unbind call fails at the check above.
    this.fragment = null;

    // Nulling each field stops the fragment from holding views of a layout being torn down; the
    // fragment must not use these fields again until it is bound anew.
    fragment.mTitle = null;
    fragment.mSave = null;
    fragment.mState = null;
    fragment.mEntryType1 = null;
    fragment.mEntryMode1 = null;
    fragment.mEntryTime1 = null;
    fragment.mEntryType2 = null;
    fragment.mEntryMode2 = null;
    fragment.mEntryTime2 = null;
    fragment.mEntryType3 = null;
    fragment.mEntryMode3 = null;
    fragment.mEntryTime3 = null;
    fragment.mEntryType4 = null;
    fragment.mEntryMode4 = null;
    fragment.mEntryTime4 = null;
    fragment.mEntryConfigSLN = null;
    fragment.mBrightening = null;
    fragment.mDarekening = null;
    fragment.mBrighteringDarkening = null;
    fragment.mProgress = null;
    fragment.mFloatingSwitch = null;
    fragment.mMainLayout = null;
    fragment.mStateText = null;
    fragment.mEntryMode1Text = null;
    fragment.mEntryType1Text = null;
    fragment.mInputTime1Text = null;
    fragment.mEntryMode2Text = null;
    fragment.mEntryType2Text = null;
    fragment.mInputTime2Text = null;
    fragment.mEntryMode3Text = null;
    fragment.mEntryType3Text = null;
    fragment.mInputTime3Text = null;
    fragment.mEntryMode4Text = null;
    fragment.mEntryType4Text = null;
    fragment.mInputTime4Text = null;
    fragment.mBrighteningText = null;
    fragment.mDarkeningText = null;
    fragment.mBrightDarkText = null;

    // Removing each listener frees the anonymous class, which holds the fragment, from its view
    // before the field is nulled; every clickable field set in the constructor must be cleared
    // here or its view keeps calling the fragment.
    stateTextClickView.setOnClickListener(null);
    stateTextClickView = null;
    timeTurnOnView.setOnClickListener(null);
    timeTurnOnView = null;
    entryModeTextView.setOnClickListener(null);
    entryModeTextView = null;
    assignedTransmittersTextView.setOnClickListener(null);
    assignedTransmittersTextView = null;
    timeRunTextView.setOnClickListener(null);
    timeRunTextView = null;
    timeGlobalTextView.setOnClickListener(null);
    timeGlobalTextView = null;
    entryTextClick11View.setOnClickListener(null);
    entryTextClick11View = null;
    entryTextClick1View.setOnClickListener(null);
    entryTextClick1View = null;
    entryTextClickView.setOnClickListener(null);
    entryTextClickView = null;
    entryModeClickView.setOnClickListener(null);
    entryModeClickView = null;
    entryModeClick2View.setOnClickListener(null);
    entryModeClick2View = null;
    timeGlobalTextClick3View.setOnClickListener(null);
    timeGlobalTextClick3View = null;
    entryTextClick13View.setOnClickListener(null);
    entryTextClick13View = null;
    entryTextClick3View.setOnClickListener(null);
    entryTextClick3View = null;
    entryTextClick4View.setOnClickListener(null);
    entryTextClick4View = null;
    entryModeClick4View.setOnClickListener(null);
    entryModeClick4View = null;
    entryTimeClick4View.setOnClickListener(null);
    entryTimeClick4View = null;

    // The parent's unbind goes last, the reverse of the constructor, so its fields stay valid
    // while this class clears its own.
    super.unbind();
  }
}
