/*
 * Connects a DeviceConfigRDP21Fragment to its inflated layout. The constructor first lets
 * DeviceConfigFragment_ViewBinding bind the shared part, then looks up each required view in
 * source, casts it into the fragment's fields and attaches click listeners that forward to the
 * fragment's handler methods. Views that carry a click handler are also kept in this object's own
 * fields, so unbind can detach their listeners later. unbind clears this level before delegating
 * to the superclass, and can succeed only once per binding; a second call throws.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigRDP21Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * are already cleared.
   */
  public DeviceConfigRDP21Fragment target;

  /**
   * Each view field below holds a view whose click listener was set in the constructor, kept only
   * so unbind can remove that listener.
   */
  public View viewGlobalTime;

  public View viewGlobalTimeText;

  public View viewInputTimeText;

  public View viewEnterTime;

  public View viewStateText;

  public View viewEntryTypeText;

  public View viewEntryModeText;

  public View viewAssignedTransmitters;

  public View viewBrighteningText;

  public View viewDarkeningText;

  public View viewTimeGlobalText;

  public View viewLevelMinText;

  public View viewLevelMaxText;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is
   * absent from source or the view has the wrong type. The quoted description is used only in that
   * error message.
   */
  public DeviceConfigRDP21Fragment_ViewBinding(DeviceConfigRDP21Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mAssignedTransmitters = Utils.findRequiredViewAsType(source, R.id.assigned_transmitters, "field 'mAssignedTransmitters'", LinearLayout.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", LinearLayout.class);
    target.mMinLevel = Utils.findRequiredViewAsType(source, R.id.min_level, "field 'mMinLevel'", LinearLayout.class);
    target.mMaxLevel = Utils.findRequiredViewAsType(source, R.id.max_level, "field 'mMaxLevel'", LinearLayout.class);
    target.mEntryType = Utils.findRequiredViewAsType(source, R.id.entry_type, "field 'mEntryType'", LinearLayout.class);
    target.mEntryMode = Utils.findRequiredViewAsType(source, R.id.entry_mode, "field 'mEntryMode'", LinearLayout.class);
    target.mTimeInputLayout = Utils.findRequiredViewAsType(source, R.id.time_input_layout, "field 'mTimeInputLayout'", LinearLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
    target.mBrighteningTime = Utils.findRequiredViewAsType(source, R.id.brightening_time, "field 'mBrighteningTime'", LinearLayout.class);
    target.mDarkeningTime = Utils.findRequiredViewAsType(source, R.id.darkening_time, "field 'mDarkeningTime'", LinearLayout.class);
    // time_global is both stored in a field and made clickable, so it is found untyped, cast
    // separately and remembered in viewGlobalTime. Its description names both uses, so a missing
    // view's error reports both.
    view = Utils.findRequiredView(source, R.id.time_global, "field 'mGlobalTime' and method 'onGlobalTimeChangeClicked'");
    target.mGlobalTime = Utils.castView(view, R.id.time_global, "field 'mGlobalTime'", LinearLayout.class);
    viewGlobalTime = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGlobalTimeChangeClicked();
      }
    });
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'mStateText'", TextView.class);
    target.mEntryTypeText = Utils.findRequiredViewAsType(source, R.id.entry_type_text, "field 'mEntryTypeText'", TextView.class);
    target.mEntryModeText = Utils.findRequiredViewAsType(source, R.id.entry_mode_text, "field 'mEntryModeText'", TextView.class);
    target.mMaxLevelText = Utils.findRequiredViewAsType(source, R.id.max_level_text, "field 'mMaxLevelText'", TextView.class);
    target.mMinLevelText = Utils.findRequiredViewAsType(source, R.id.min_level_text, "field 'mMinLevelText'", TextView.class);
    // The global time row and this text field both call onGlobalTimeChangeClicked, so tapping
    // either starts the same action.
    view = Utils.findRequiredView(source, R.id.time_global_text, "field 'mGlobalTimeText' and method 'onGlobalTimeChangeClicked'");
    target.mGlobalTimeText = Utils.castView(view, R.id.time_global_text, "field 'mGlobalTimeText'", EditText.class);
    viewGlobalTimeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGlobalTimeChangeClicked();
      }
    });
    target.mBrighteningTimeText = Utils.findRequiredViewAsType(source, R.id.brightening_time_text, "field 'mBrighteningTimeText'", TextView.class);
    target.mDarkeningTimeText = Utils.findRequiredViewAsType(source, R.id.darkening_time_text, "field 'mDarkeningTimeText'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    // The enter-time text field and the enter_time view below share onEnterTimeChangeClicked,
    // mirroring the global time pair above.
    view = Utils.findRequiredView(source, R.id.enter_time_text, "field 'mInputTimeText' and method 'onEnterTimeChangeClicked'");
    target.mInputTimeText = Utils.castView(view, R.id.enter_time_text, "field 'mInputTimeText'", EditText.class);
    viewInputTimeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterTimeChangeClicked();
      }
    });
    // enter_time and the views with a 2 suffix after it are bound only for their click handlers.
    // No fragment field points at them, which is why they are found with findRequiredView and
    // never cast.
    view = Utils.findRequiredView(source, R.id.enter_time, "method 'onEnterTimeChangeClicked'");
    viewEnterTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterTimeChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.state_text2, "method 'onStateTextClick'");
    viewStateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_type_text2, "method 'onEntryTypeTextClick'");
    viewEntryTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryTypeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_mode_text2, "method 'onEntryModeTextClick'");
    viewEntryModeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryModeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assigned_transmitters2, "method 'onAssignedTransmittersTextClick'");
    viewAssignedTransmitters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedTransmittersTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brightening_time_text2, "method 'onBrighteningTextClick'");
    viewBrighteningText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrighteningTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.darkening_time_text2, "method 'onDarkeningTextClick'");
    viewDarkeningText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDarkeningTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_global_text2, "method 'onTimeGlobalTextClick'");
    viewTimeGlobalText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeGlobalTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.min_level_text2, "method 'onLevelMinTextClick'");
    viewLevelMinText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelMinTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.max_level_text2, "method 'onLevelMaxTextClick'");
    viewLevelMaxText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelMaxTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigRDP21Fragment target = this.target;
    // this.target is cleared before any other work, so a repeated unbind hits this check and
    // throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references into the view hierarchy; fragment code running after unbind
    // sees null in all of these fields.
    target.mTitle = null;
    target.mAssignedTransmitters = null;
    target.mSave = null;
    target.mState = null;
    target.mMinLevel = null;
    target.mMaxLevel = null;
    target.mEntryType = null;
    target.mEntryMode = null;
    target.mTimeInputLayout = null;
    target.mMainLayout = null;
    target.mBrighteningTime = null;
    target.mDarkeningTime = null;
    target.mGlobalTime = null;
    target.mStateText = null;
    target.mEntryTypeText = null;
    target.mEntryModeText = null;
    target.mMaxLevelText = null;
    target.mMinLevelText = null;
    target.mGlobalTimeText = null;
    target.mBrighteningTimeText = null;
    target.mDarkeningTimeText = null;
    target.mProgress = null;
    target.mInputTimeText = null;

    // Each anonymous listener captures the target fragment, so removing them before dropping the
    // stored views stops the views from keeping the fragment reachable.
    viewGlobalTime.setOnClickListener(null);
    viewGlobalTime = null;
    viewGlobalTimeText.setOnClickListener(null);
    viewGlobalTimeText = null;
    viewInputTimeText.setOnClickListener(null);
    viewInputTimeText = null;
    viewEnterTime.setOnClickListener(null);
    viewEnterTime = null;
    viewStateText.setOnClickListener(null);
    viewStateText = null;
    viewEntryTypeText.setOnClickListener(null);
    viewEntryTypeText = null;
    viewEntryModeText.setOnClickListener(null);
    viewEntryModeText = null;
    viewAssignedTransmitters.setOnClickListener(null);
    viewAssignedTransmitters = null;
    viewBrighteningText.setOnClickListener(null);
    viewBrighteningText = null;
    viewDarkeningText.setOnClickListener(null);
    viewDarkeningText = null;
    viewTimeGlobalText.setOnClickListener(null);
    viewTimeGlobalText = null;
    viewLevelMinText.setOnClickListener(null);
    viewLevelMinText = null;
    viewLevelMaxText.setOnClickListener(null);
    viewLevelMaxText = null;

    // The superclass is unbound last, the reverse of the constructor, where it binds first.
    super.unbind();
  }
}
