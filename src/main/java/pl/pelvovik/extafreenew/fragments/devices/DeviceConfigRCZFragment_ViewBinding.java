/*
 * Wires a DeviceConfigRCZFragment to the views of its inflated layout and later releases them. The
 * constructor runs the parent binding first, then looks up each required view by id, stores typed
 * references in the fragment's fields, and attaches debouncing click listeners that forward to the
 * fragment's handler methods. Every view that gets a listener is also kept in a field of this
 * class so that unbind can detach it. unbind works once per binding: it clears the fragment's view
 * fields, removes the listeners and then calls the parent's unbind.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceConfigRCZFragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * Target of the binding; it becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  public DeviceConfigRCZFragment fragment;

  /**
   * These views carry click listeners and are kept only so unbind can detach them. Several
   * handlers are reached from two views each, for example onLedOnMoveClick from both
   * ledOnMoveClickView and ledOnMoveSecondClickView.
   */
  public View syncTimeTextClickView;
  public View ledOnMoveTextClickView;
  public View workModeTextClickView;
  public View thresholdCounterTextClickView;
  public View pulseCounterTextClickView;
  public View retransmitEventTextClickView;
  public View syncTimeClickView;
  public View opticalAlarmClickView;
  public View ledOnMoveClickView;
  public View ledOnMoveSecondClickView;
  public View workModeClickView;
  public View pulseCounterClickView;
  public View thresholdClickView;
  public View retransmitterClickView;
  public View deviceTimeRetransmitterClickView;
  public View deviceTimeRetransmitterSecondClickView;
  public View resetCounterClickView;
  public View resetCounterSecondClickView;

  public DeviceConfigRCZFragment_ViewBinding(final DeviceConfigRCZFragment target, View source) {
    // The parent binding runs first, so its fields are bound before any of the lookups below.
    super(target, source);

    this.fragment = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, 2131363962, "field 'mTitle'", TextView.class);
    target.syncTime = Utils.findRequiredViewAsType(source, 2131362587, "field 'syncTime'", TextView.class);
    target.mLedSignalSwitch = Utils.findRequiredViewAsType(source, 2131363204, "field 'mLedSignalSwitch'", SwitchCompat.class);
    target.mSoundSignalSwitch = Utils.findRequiredViewAsType(source, 2131363779, "field 'mSoundSignalSwitch'", SwitchCompat.class);
    target.workMode = Utils.findRequiredViewAsType(source, 2131362595, "field 'workMode'", TextView.class);
    target.mThresholdCounterTextView = Utils.findRequiredViewAsType(source, 2131363921, "field 'mThresholdCounterTextView'", TextView.class);
    target.mRetransmitSwitch = Utils.findRequiredViewAsType(source, 2131363648, "field 'mRetransmitSwitch'", SwitchCompat.class);
    target.mPulseCounterSwitch = Utils.findRequiredViewAsType(source, 2131363616, "field 'mPulseCounterSwitch'", SwitchCompat.class);
    target.mRetransmitTime = Utils.findRequiredViewAsType(source, 2131362614, "field 'mRetransmitTime'", TextView.class);
    // This view both fills a fragment field and gets a listener, so it is found untyped first,
    // then cast, and the same reference is kept for unbind. The description string names the field
    // and the method so a failed lookup reports both.
    view = Utils.findRequiredView(source, 2131362586, "field 'syncTimeText' and method 'onTimeSyncClick'");
    target.syncTimeText = Utils.castView(view, 2131362586, "field 'syncTimeText'", TextView.class);
    syncTimeTextClickView = view;
    // Clicks are debounced: once one is handled, further clicks on debounced listeners are dropped
    // until a task posted to the main thread re-enables them, so a fast double tap calls
    // onTimeSyncClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSyncClick();
      }
    });
    // ledOnMoveText forwards to onOpticalAlarmClick, not onLedOnMoveClick; onLedOnMoveClick is
    // attached to two other views further down.
    view = Utils.findRequiredView(source, 2131363205, "field 'ledOnMoveText' and method 'onOpticalAlarmClick'");
    target.ledOnMoveText = Utils.castView(view, 2131363205, "field 'ledOnMoveText'", TextView.class);
    ledOnMoveTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpticalAlarmClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362674, "field 'workModeText' and method 'onWorkModeClick'");
    target.workModeText = Utils.castView(view, 2131362674, "field 'workModeText'", TextView.class);
    workModeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWorkModeClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363920, "field 'mThresholdCounterText' and method 'onThresholdClick'");
    target.mThresholdCounterText = Utils.castView(view, 2131363920, "field 'mThresholdCounterText'", TextView.class);
    thresholdCounterTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThresholdClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363617, "field 'mPulseCounterText' and method 'onPulseCounterClick'");
    target.mPulseCounterText = Utils.castView(view, 2131363617, "field 'mPulseCounterText'", TextView.class);
    pulseCounterTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPulseCounterClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363649, "field 'mRetransmitEventText' and method 'onRetransmitterClick'");
    target.mRetransmitEventText = Utils.castView(view, 2131363649, "field 'mRetransmitEventText'", TextView.class);
    retransmitEventTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetransmitterClick();
      }
    });
    // Plain typed lookups with no listener; unbind nulls these fields but has no click view to
    // detach for them.
    target.mSave = Utils.findRequiredViewAsType(source, 2131362545, "field 'mSave'", Button.class);
    target.mResetButton = Utils.findRequiredViewAsType(source, 2131362191, "field 'mResetButton'", Button.class);
    target.mThresholdCounterLayout = Utils.findRequiredViewAsType(source, 2131363919, "field 'mThresholdCounterLayout'", LinearLayout.class);
    target.workModeLayout = Utils.findRequiredViewAsType(source, 2131362593, "field 'workModeLayout'", LinearLayout.class);
    target.mRetransmitLayout = Utils.findRequiredViewAsType(source, 2131362610, "field 'mRetransmitLayout'", LinearLayout.class);
    target.accEventResetLayout = Utils.findRequiredViewAsType(source, 2131361814, "field 'accEventResetLayout'", LinearLayout.class);
    target.pulseCounterLayout = Utils.findRequiredViewAsType(source, 2131363615, "field 'pulseCounterLayout'", LinearLayout.class);
    target.ledSignalLayout = Utils.findRequiredViewAsType(source, 2131363203, "field 'ledSignalLayout'", LinearLayout.class);
    target.soundSignalLayout = Utils.findRequiredViewAsType(source, 2131363778, "field 'soundSignalLayout'", LinearLayout.class);
    target.mThresholdCounterArrow = Utils.findRequiredViewAsType(source, 2131363917, "field 'mThresholdCounterArrow'", ImageView.class);
    target.mRetransmitTimeArrow = Utils.findRequiredViewAsType(source, 2131362611, "field 'mRetransmitTimeArrow'", ImageView.class);
    target.mSyncTimeArrow = Utils.findRequiredViewAsType(source, 2131362584, "field 'mSyncTimeArrow'", ImageView.class);
    // From here on the views are only click targets: no fragment field is set, so the reference
    // lives only in this binding. Both this view and syncTimeText lead to onTimeSyncClick.
    view = Utils.findRequiredView(source, 2131362585, "method 'onTimeSyncClick'");
    syncTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSyncClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363202, "method 'onOpticalAlarmClick'");
    opticalAlarmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpticalAlarmClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363201, "method 'onLedOnMoveClick'");
    ledOnMoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLedOnMoveClick();
      }
    });
    // Second view routed to onLedOnMoveClick. Each pair below (led on move, device time
    // retransmitter, reset counter) shares one handler but needs its own field so each listener
    // can be removed.
    view = Utils.findRequiredView(source, 2131363198, "method 'onLedOnMoveClick'");
    ledOnMoveSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLedOnMoveClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362673, "method 'onWorkModeClick'");
    workModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWorkModeClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363614, "method 'onPulseCounterClick'");
    pulseCounterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPulseCounterClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363918, "method 'onThresholdClick'");
    thresholdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThresholdClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363647, "method 'onRetransmitterClick'");
    retransmitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetransmitterClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362613, "method 'onDeviceTimeRetransmitterClick'");
    deviceTimeRetransmitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceTimeRetransmitterClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362612, "method 'onDeviceTimeRetransmitterClick'");
    deviceTimeRetransmitterSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceTimeRetransmitterClick();
      }
    });
    // onResetCounterClick is reached from this view and the next one.
    view = Utils.findRequiredView(source, 2131362447, "method 'onResetCounterClick'");
    resetCounterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetCounterClick();
      }
    });
    view = Utils.findRequiredView(source, 2131362446, "method 'onResetCounterClick'");
    resetCounterSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetCounterClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling fragment makes the method one-shot: a second call finds null and
    // throws IllegalStateException before touching anything.
    DeviceConfigRCZFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Drops the fragment's references to the bound views so they are not held after unbind.
    target.mTitle = null;
    target.syncTime = null;
    target.mLedSignalSwitch = null;
    target.mSoundSignalSwitch = null;
    target.workMode = null;
    target.mThresholdCounterTextView = null;
    target.mRetransmitSwitch = null;
    target.mPulseCounterSwitch = null;
    target.mRetransmitTime = null;
    target.syncTimeText = null;
    target.ledOnMoveText = null;
    target.workModeText = null;
    target.mThresholdCounterText = null;
    target.mPulseCounterText = null;
    target.mRetransmitEventText = null;
    target.mSave = null;
    target.mResetButton = null;
    target.mThresholdCounterLayout = null;
    target.workModeLayout = null;
    target.mRetransmitLayout = null;
    target.accEventResetLayout = null;
    target.pulseCounterLayout = null;
    target.ledSignalLayout = null;
    target.soundSignalLayout = null;
    target.mThresholdCounterArrow = null;
    target.mRetransmitTimeArrow = null;
    target.mSyncTimeArrow = null;

    // Each listener is removed before its field is nulled; the anonymous listeners capture target,
    // so leaving them attached would keep the fragment reachable through its views.
    syncTimeTextClickView.setOnClickListener(null);
    syncTimeTextClickView = null;
    ledOnMoveTextClickView.setOnClickListener(null);
    ledOnMoveTextClickView = null;
    workModeTextClickView.setOnClickListener(null);
    workModeTextClickView = null;
    thresholdCounterTextClickView.setOnClickListener(null);
    thresholdCounterTextClickView = null;
    pulseCounterTextClickView.setOnClickListener(null);
    pulseCounterTextClickView = null;
    retransmitEventTextClickView.setOnClickListener(null);
    retransmitEventTextClickView = null;
    syncTimeClickView.setOnClickListener(null);
    syncTimeClickView = null;
    opticalAlarmClickView.setOnClickListener(null);
    opticalAlarmClickView = null;
    ledOnMoveClickView.setOnClickListener(null);
    ledOnMoveClickView = null;
    ledOnMoveSecondClickView.setOnClickListener(null);
    ledOnMoveSecondClickView = null;
    workModeClickView.setOnClickListener(null);
    workModeClickView = null;
    pulseCounterClickView.setOnClickListener(null);
    pulseCounterClickView = null;
    thresholdClickView.setOnClickListener(null);
    thresholdClickView = null;
    retransmitterClickView.setOnClickListener(null);
    retransmitterClickView = null;
    deviceTimeRetransmitterClickView.setOnClickListener(null);
    deviceTimeRetransmitterClickView = null;
    deviceTimeRetransmitterSecondClickView.setOnClickListener(null);
    deviceTimeRetransmitterSecondClickView = null;
    resetCounterClickView.setOnClickListener(null);
    resetCounterClickView = null;
    resetCounterSecondClickView.setOnClickListener(null);
    resetCounterSecondClickView = null;

    // The parent's unbind runs last, after this class has cleared its own state.
    super.unbind();
  }
}
