/*
 * Connects the SLR22 configuration fragment to its inflated layout and later undoes that
 * connection. The constructor first lets the base binding run. It then looks up each required view
 * in source by id and stores it in the matching fragment field. Finally, for sixteen clickable
 * views, it keeps the view in a field of this class and attaches a debouncing listener that
 * forwards the click to a no-argument fragment method. unbind reverses all of this: it clears the
 * fragment's view fields, detaches and drops each stored click view, then calls the base unbind.
 * It must be called at most once.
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

public class DeviceConfigSLR22Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * The bound fragment, captured so unbind can reach it. It stays non-null from construction until
   * unbind, which sets it to null and uses that null as the sign that bindings are already
   * cleared.
   */
  public DeviceConfigSLR22Fragment fragment;

  /**
   * Each View field below holds one click target found in the constructor. It is kept only so
   * unbind can remove that view's listener; each is assigned exactly once and cleared exactly
   * once.
   */
  public View viewStateText;

  public View viewTimeTurnOn;

  public View viewEntryModeText;

  public View viewAssignedTransmittersText;

  public View viewTimeRunText;

  public View viewTimeGlobalText;

  public View viewEntryText11;

  public View viewEntryText1;

  public View viewEntryText;

  public View viewEntryMode;

  public View viewEntryMode2;

  public View viewEntryType3;

  public View viewEntryText3;

  public View viewEntryType4;

  public View viewEntryMode4;

  public View viewEntryMode3;

  public DeviceConfigSLR22Fragment_ViewBinding(final DeviceConfigSLR22Fragment fragment,
      View source) {
    // The base binding runs before anything here, and unbind calls the base unbind last, so the
    // two classes bind and release in mirrored order.
    super(fragment, source);

    this.fragment = fragment;
    // A single local reused for every click target below; each lookup overwrites it before the
    // view is copied into its own field.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted description names the field in that error, so a layout change fails
    // loudly here rather than leaving a null field.
    fragment.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    fragment.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    fragment.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", LinearLayout.class);
    fragment.mEntryType1 = Utils.findRequiredViewAsType(source, R.id.entry_type1, "field 'mEntryType1'", LinearLayout.class);
    fragment.mEntryMode1 = Utils.findRequiredViewAsType(source, R.id.entry_mode1, "field 'mEntryMode1'", LinearLayout.class);
    fragment.mEntryType2 = Utils.findRequiredViewAsType(source, R.id.entry_type2, "field 'mEntryType2'", LinearLayout.class);
    fragment.mEntryMode2 = Utils.findRequiredViewAsType(source, R.id.entry_mode2, "field 'mEntryMode2'", LinearLayout.class);
    fragment.mEntryType3 = Utils.findRequiredViewAsType(source, R.id.entry_type3, "field 'mEntryType3'", LinearLayout.class);
    fragment.mEntryMode3 = Utils.findRequiredViewAsType(source, R.id.entry_mode3, "field 'mEntryMode3'", LinearLayout.class);
    fragment.mEntryType4 = Utils.findRequiredViewAsType(source, R.id.entry_type4, "field 'mEntryType4'", LinearLayout.class);
    fragment.mEntryMode4 = Utils.findRequiredViewAsType(source, R.id.entry_mode4, "field 'mEntryMode4'", LinearLayout.class);
    fragment.mEntrySLN = Utils.findRequiredViewAsType(source, R.id.entry_sln, "field 'mEntrySLN'", LinearLayout.class);
    fragment.mBrightening = Utils.findRequiredViewAsType(source, R.id.brightening, "field 'mBrightening'", LinearLayout.class);
    // The field name and the id both use the spelling darekening, while the matching text view
    // uses darkening_text. Renaming either the field or the id means changing the other side too.
    fragment.mDarekening = Utils.findRequiredViewAsType(source, R.id.darekening, "field 'mDarekening'", LinearLayout.class);
    fragment.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    fragment.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
    fragment.mStateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'mStateText'", TextView.class);
    fragment.mEntryMode1Text = Utils.findRequiredViewAsType(source, R.id.entry_mode1_text, "field 'mEntryMode1Text'", TextView.class);
    fragment.mEntryType1Text = Utils.findRequiredViewAsType(source, R.id.entry_type1_text, "field 'mEntryType1Text'", TextView.class);
    fragment.mEntryMode2Text = Utils.findRequiredViewAsType(source, R.id.entry_mode2_text, "field 'mEntryMode2Text'", TextView.class);
    fragment.mEntryType2Text = Utils.findRequiredViewAsType(source, R.id.entry_type2_text, "field 'mEntryType2Text'", TextView.class);
    fragment.mEntryMode3Text = Utils.findRequiredViewAsType(source, R.id.entry_mode3_text, "field 'mEntryMode3Text'", TextView.class);
    fragment.mEntryType3Text = Utils.findRequiredViewAsType(source, R.id.entry_type3_text, "field 'mEntryType3Text'", TextView.class);
    fragment.mEntryMode4Text = Utils.findRequiredViewAsType(source, R.id.entry_mode4_text, "field 'mEntryMode4Text'", TextView.class);
    fragment.mEntryType4Text = Utils.findRequiredViewAsType(source, R.id.entry_type4_text, "field 'mEntryType4Text'", TextView.class);
    fragment.mBrighteningText = Utils.findRequiredViewAsType(source, R.id.brightening_text, "field 'mBrighteningText'", TextView.class);
    fragment.mDarkeningText = Utils.findRequiredViewAsType(source, R.id.darkening_text, "field 'mDarkeningText'", TextView.class);
    // The two switches are looked up as SwitchCompat, so the layout must use that class or a
    // subclass, or this lookup throws.
    fragment.mFloatingSwitch = Utils.findRequiredViewAsType(source, R.id.floating_switch, "field 'mFloatingSwitch'", SwitchCompat.class);
    fragment.mRampSwitch = Utils.findRequiredViewAsType(source, R.id.ramp_switch, "field 'mRampSwitch'", SwitchCompat.class);
    fragment.mFloating = Utils.findRequiredViewAsType(source, R.id.floating, "field 'mFloating'", LinearLayout.class);
    fragment.mFloatingText = Utils.findRequiredViewAsType(source, R.id.floating_text, "field 'mFloatingText'", TextView.class);
    fragment.mAssignedTransmitters = Utils.findRequiredViewAsType(source, R.id.assigned_transmitters, "field 'mAssignedTransmitters'", LinearLayout.class);
    fragment.mDarkeningBrightening = Utils.findRequiredViewAsType(source, R.id.darkening_brightening, "field 'mDarkeningBrightening'", LinearLayout.class);
    fragment.mDarkeningBrighteningText = Utils.findRequiredViewAsType(source, R.id.darkening_brightening_text, "field 'mDarkeningBrighteningText'", TextView.class);
    // findRequiredView only checks that the view exists, not its type, because a click listener
    // works on any View. Its description names the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.state_info, "method 'onStateTextClick'");
    viewStateText = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current one
    // has been dispatched, so a rapid double tap reaches onStateTextClick once. The fragment
    // captured here is the constructor parameter, not the field, so a click still reaches it even
    // after unbind clears the field, as long as the listener is still attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onStateTextClick();
      }
    });
    // Every remaining block follows the same pattern: look up the view, keep it in its field for
    // unbind, and attach a debounced listener that calls one fragment method.
    view = Utils.findRequiredView(source, R.id.time_turn_on, "method 'onTimeTurnOn'");
    viewTimeTurnOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onTimeTurnOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_mode_help, "method 'onEntryModeTextClick'");
    viewEntryModeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryModeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assigned_transmitters_text, "method 'onAssignedTransmittersTextClick'");
    viewAssignedTransmittersText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAssignedTransmittersTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_run_text, "method 'onTimeRunTextClick'");
    viewTimeRunText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onTimeRunTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_global_text, "method 'onTimeGlobalTextClick'");
    viewTimeGlobalText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onTimeGlobalTextClick();
      }
    });
    // entry_text_click11, entry_text_click1 and entry_text_click are three separate ids, each with
    // its own handler. Their suffixes must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.entry_text_click11, "method 'onEntryTextClick11'");
    viewEntryText11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryTextClick11();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click1, "method 'onEntryTextClick1'");
    viewEntryText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryTextClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click, "method 'onEntryTextClick'");
    viewEntryText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_mode_click, "method 'onEntryModeClick'");
    viewEntryMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_mode_click2, "method 'onEntryModeClick2'");
    viewEntryMode2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryModeClick2();
      }
    });
    // For slots 3 and 4, the click targets include type and text views, unlike slots 1 and 2,
    // which only have entry_mode_click and entry_mode_click2 here.
    view = Utils.findRequiredView(source, R.id.entry_type_click3, "method 'onEntryTypeClick3'");
    viewEntryType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryTypeClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_text_click3, "method 'onEntryTextClick3'");
    viewEntryText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryTextClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_type_click4, "method 'onEntryTypeClick4'");
    viewEntryType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryTypeClick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_mode_click4, "method 'onEntryModeClick4'");
    viewEntryMode4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryModeClick4();
      }
    });
    // The view with id assigned_transmitters_info forwards to onEntryModeClick3. The field is
    // named after the handler, not the id, so search by id when tracing this click.
    view = Utils.findRequiredView(source, R.id.assigned_transmitters_info, "method 'onEntryModeClick3'");
    viewEntryMode3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onEntryModeClick3();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before the check lets the method both detect a second call and keep
    // working on the fragment after the field is cleared. A second unbind throws
    // IllegalStateException.
    DeviceConfigSLR22Fragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Nulling every bound reference lets the fragment outlive its view hierarchy without holding
    // the old views. The list must match the assignments in the constructor one for one.
    fragment.mTitle = null;
    fragment.mSave = null;
    fragment.mState = null;
    fragment.mEntryType1 = null;
    fragment.mEntryMode1 = null;
    fragment.mEntryType2 = null;
    fragment.mEntryMode2 = null;
    fragment.mEntryType3 = null;
    fragment.mEntryMode3 = null;
    fragment.mEntryType4 = null;
    fragment.mEntryMode4 = null;
    fragment.mEntrySLN = null;
    fragment.mBrightening = null;
    fragment.mDarekening = null;
    fragment.mProgress = null;
    fragment.mMainLayout = null;
    fragment.mStateText = null;
    fragment.mEntryMode1Text = null;
    fragment.mEntryType1Text = null;
    fragment.mEntryMode2Text = null;
    fragment.mEntryType2Text = null;
    fragment.mEntryMode3Text = null;
    fragment.mEntryType3Text = null;
    fragment.mEntryMode4Text = null;
    fragment.mEntryType4Text = null;
    fragment.mBrighteningText = null;
    fragment.mDarkeningText = null;
    fragment.mFloatingSwitch = null;
    fragment.mRampSwitch = null;
    fragment.mFloating = null;
    fragment.mFloatingText = null;
    fragment.mAssignedTransmitters = null;
    fragment.mDarkeningBrightening = null;
    fragment.mDarkeningBrighteningText = null;

    // Each click view has its listener removed before the reference is dropped, so the old view no
    // longer keeps the anonymous listener, and through it the fragment, reachable.
    viewStateText.setOnClickListener(null);
    viewStateText = null;
    viewTimeTurnOn.setOnClickListener(null);
    viewTimeTurnOn = null;
    viewEntryModeText.setOnClickListener(null);
    viewEntryModeText = null;
    viewAssignedTransmittersText.setOnClickListener(null);
    viewAssignedTransmittersText = null;
    viewTimeRunText.setOnClickListener(null);
    viewTimeRunText = null;
    viewTimeGlobalText.setOnClickListener(null);
    viewTimeGlobalText = null;
    viewEntryText11.setOnClickListener(null);
    viewEntryText11 = null;
    viewEntryText1.setOnClickListener(null);
    viewEntryText1 = null;
    viewEntryText.setOnClickListener(null);
    viewEntryText = null;
    viewEntryMode.setOnClickListener(null);
    viewEntryMode = null;
    viewEntryMode2.setOnClickListener(null);
    viewEntryMode2 = null;
    viewEntryType3.setOnClickListener(null);
    viewEntryType3 = null;
    viewEntryText3.setOnClickListener(null);
    viewEntryText3 = null;
    viewEntryType4.setOnClickListener(null);
    viewEntryType4 = null;
    viewEntryMode4.setOnClickListener(null);
    viewEntryMode4 = null;
    viewEntryMode3.setOnClickListener(null);
    viewEntryMode3 = null;

    // The base class is released last, mirroring the constructor, where its binding ran first.
    super.unbind();
  }
}
