/*
 * Connects a DeviceConfigRCRFragment to the views of its layout. The constructor looks up each
 * required view in the source hierarchy, stores it in a field of the fragment, and attaches
 * debounced click listeners that forward taps to the fragment's handler methods. Each of the
 * fifteen handlers is reached from exactly two views: fourteen of them from a text label plus a
 * separate click area, and onResetClick from two click areas. The binding keeps its own references
 * to those thirty clickable views so that unbind can detach their listeners. The parent binding is
 * set up first and torn down last, and unbind works only once per constructed binding.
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

import pl.pelvovik.extafreenew.R;

/**
 * Extends the parent binding, so the parent's own lookups happen inside the super call before any
 * field below is touched.
 */
public class DeviceConfigRCRFragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * Fragment being bound. It stays non-null from construction until unbind, and unbind uses a null
   * value here to detect a repeated call.
   */
  public DeviceConfigRCRFragment target;

  /**
   * Fields from here through viewDetectionCountText hold the text labels that are both stored on
   * the fragment and made clickable. They are kept here, apart from the fragment's typed fields,
   * so unbind can still reach each view to remove its listener.
   */
  public View viewOffTimeText;

  public View viewSyncTimeText;

  public View viewSensitivityText;

  public View viewSensitivityAccText;

  public View viewLedOnMoveText;

  public View viewOpticalSignalText;

  public View viewWorkModeText;

  public View viewLuxSensorThresholdText;

  public View viewOutputTypeText;

  public View viewAccEventText;

  public View viewAdvancedText;

  public View viewPirText;

  public View viewWindowTimeText;

  public View viewDetectionCountText;

  /**
   * Fields from here on hold click areas that have no field on the fragment at all. Without these
   * references, unbind would have no way to detach their listeners.
   */
  public View viewDelayClick;

  public View viewTimeSyncClick;

  public View viewOpticalAlarmClick;

  public View viewLedOnMoveClick;

  public View viewWorkModeClick;

  public View viewThresholdClick;

  public View viewExternalOutputClick;

  public View viewAntiTamperClick;

  public View viewGSensorClick;

  /**
   * This field and viewResetButtonClick both trigger onResetClick, so neither reset area has a
   * text label counterpart.
   */
  public View viewResetBigClick;

  public View viewResetButtonClick;

  public View viewAdvancedClick;

  public View viewSensitivityClick;

  public View viewPirThresholdClick;

  public View viewWindowTimeClick;

  public View viewDetectionCountClick;

  /**
   * Precondition: source must contain every id used below, with the expected widget type. Butter
   * Knife's Utils throws IllegalStateException on a missing id or a wrong type, and the quoted
   * string names the field or method in that error message.
   */
  public DeviceConfigRCRFragment_ViewBinding(final DeviceConfigRCRFragment target, View source) {
    // Must come first, since the parent binding needs the same target and source for its own
    // views.
    super(target, source);

    // Stored so unbind can clear the fragment's fields later and refuse a second call.
    this.target = target;

    // Scratch reference reused for each clickable view. Every find, cast, store and listen
    // sequence reassigns it before use.
    View view;
    // findRequiredViewAsType looks up and casts in one step. It is used for views that only need a
    // typed field and no listener.
    target.config = Utils.findRequiredViewAsType(source, R.id.config, "field 'config'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.offTime = Utils.findRequiredViewAsType(source, R.id.offTime, "field 'offTime'", TextView.class);
    target.syncTime = Utils.findRequiredViewAsType(source, R.id.syncTime, "field 'syncTime'", TextView.class);
    target.opticalSignalSwitch = Utils.findRequiredViewAsType(source, R.id.opticalSignalSwitch, "field 'opticalSignalSwitch'", SwitchCompat.class);
    target.ledOnMove = Utils.findRequiredViewAsType(source, R.id.ledOnMove, "field 'ledOnMove'", SwitchCompat.class);
    target.workMode = Utils.findRequiredViewAsType(source, R.id.workMode, "field 'workMode'", TextView.class);
    target.luxSensorThreshold = Utils.findRequiredViewAsType(source, R.id.luxSensorThreshold, "field 'luxSensorThreshold'", TextView.class);
    // luxSensor gets a field but no click handling. The related luxSensorText further down is
    // likewise bound without a listener.
    target.luxSensor = Utils.findRequiredViewAsType(source, R.id.luxSensor, "field 'luxSensor'", TextView.class);
    target.outputType = Utils.findRequiredViewAsType(source, R.id.outputType, "field 'outputType'", TextView.class);
    target.accEvent = Utils.findRequiredViewAsType(source, R.id.accEvent, "field 'accEvent'", SwitchCompat.class);
    target.advanced = Utils.findRequiredViewAsType(source, R.id.advanced, "field 'advanced'", SwitchCompat.class);
    target.pir = Utils.findRequiredViewAsType(source, R.id.pir, "field 'pir'", TextView.class);
    target.windowTime = Utils.findRequiredViewAsType(source, R.id.windowTime, "field 'windowTime'", TextView.class);
    // The field name detectionCont is used as it stands. It is a different view from
    // detectionCountText, which is bound with a listener further down.
    target.detectionCont = Utils.findRequiredViewAsType(source, R.id.detectionCont, "field 'detectionCont'", TextView.class);
    // For clickable labels, the untyped View is fetched first and then cast separately. That way
    // the same object can be both stored on the fragment and kept in a binding field for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.offTimeText, "field 'offTimeText' and method 'onDelayClick'");
    target.offTimeText = Utils.castView(view, R.id.offTimeText, "field 'offTimeText'", TextView.class);
    viewOffTimeText = view;
    // The debounced listener swallows rapid repeat taps instead of firing the handler for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous class captures the final constructor parameter, not this.target. It would
        // keep calling the fragment even after unbind nulls the field, which is why unbind also
        // removes the listener.
        target.onDelayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.syncTimeText, "field 'syncTimeText' and method 'onTimeSyncClick'");
    target.syncTimeText = Utils.castView(view, R.id.syncTimeText, "field 'syncTimeText'", TextView.class);
    viewSyncTimeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSyncClick();
      }
    });
    // sensitivityText is the clickable label. The value display is a different view, bound to
    // mSensitivityText from sensitivityValueText further down.
    view = Utils.findRequiredView(source, R.id.sensitivityText, "field 'sensitivityText' and method 'onSensitivityClick'");
    target.sensitivityText = Utils.castView(view, R.id.sensitivityText, "field 'sensitivityText'", TextView.class);
    viewSensitivityText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSensitivityClick();
      }
    });
    // The label sensitivityAccText triggers onGSensorClick, the same handler that the gSensorClick
    // area reaches later.
    view = Utils.findRequiredView(source, R.id.sensitivityAccText, "field 'sensitivityAccText' and method 'onGSensorClick'");
    target.sensitivityAccText = Utils.castView(view, R.id.sensitivityAccText, "field 'sensitivityAccText'", TextView.class);
    viewSensitivityAccText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGSensorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ledOnMoveText, "field 'ledOnMoveText' and method 'onLedOnMoveClick'");
    target.ledOnMoveText = Utils.castView(view, R.id.ledOnMoveText, "field 'ledOnMoveText'", TextView.class);
    viewLedOnMoveText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLedOnMoveClick();
      }
    });
    // The opticalSignalText label calls onOpticalAlarmClick, which is also wired to the
    // opticalAlarmClick area.
    view = Utils.findRequiredView(source, R.id.opticalSignalText, "field 'opticalSignalText' and method 'onOpticalAlarmClick'");
    target.opticalSignalText = Utils.castView(view, R.id.opticalSignalText, "field 'opticalSignalText'", TextView.class);
    viewOpticalSignalText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpticalAlarmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.workModeText, "field 'workModeText' and method 'onWorkModeClick'");
    target.workModeText = Utils.castView(view, R.id.workModeText, "field 'workModeText'", TextView.class);
    viewWorkModeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWorkModeClick();
      }
    });
    // The lux threshold label triggers onThresholdClick, shared with the thresholdClick area.
    view = Utils.findRequiredView(source, R.id.luxSensorThresholdText, "field 'luxSensorThresholdText' and method 'onThresholdClick'");
    target.luxSensorThresholdText = Utils.castView(view, R.id.luxSensorThresholdText, "field 'luxSensorThresholdText'", TextView.class);
    viewLuxSensorThresholdText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThresholdClick();
      }
    });
    // A plain typed lookup placed among the clickable labels. luxSensorText has no listener.
    target.luxSensorText = Utils.findRequiredViewAsType(source, R.id.luxSensorText, "field 'luxSensorText'", TextView.class);
    // The outputTypeText label triggers onExternalOutputClick, which is also reached through
    // externalOutputClick.
    view = Utils.findRequiredView(source, R.id.outputTypeText, "field 'outputTypeText' and method 'onExternalOutputClick'");
    target.outputTypeText = Utils.castView(view, R.id.outputTypeText, "field 'outputTypeText'", TextView.class);
    viewOutputTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExternalOutputClick();
      }
    });
    // The accEventText label triggers onAntiTamperClick, shared with the antiTamperClick area.
    view = Utils.findRequiredView(source, R.id.accEventText, "field 'accEventText' and method 'onAntiTamperClick'");
    target.accEventText = Utils.castView(view, R.id.accEventText, "field 'accEventText'", TextView.class);
    viewAccEventText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAntiTamperClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.advancedText, "field 'advancedText' and method 'onAdvancedClick'");
    target.advancedText = Utils.castView(view, R.id.advancedText, "field 'advancedText'", TextView.class);
    viewAdvancedText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdvancedClick();
      }
    });
    // The pirText label triggers onPirThresholdClick, shared with the pirThresholdClick area.
    view = Utils.findRequiredView(source, R.id.pirText, "field 'pirText' and method 'onPirThresholdClick'");
    target.pirText = Utils.castView(view, R.id.pirText, "field 'pirText'", TextView.class);
    viewPirText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPirThresholdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.windowTimeText, "field 'windowTimeText' and method 'onWindowTimeClick'");
    target.windowTimeText = Utils.castView(view, R.id.windowTimeText, "field 'windowTimeText'", TextView.class);
    viewWindowTimeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWindowTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.detectionCountText, "field 'detectionCountText' and method 'onDetectionCountClick'");
    target.detectionCountText = Utils.castView(view, R.id.detectionCountText, "field 'detectionCountText'", TextView.class);
    viewDetectionCountText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetectionCountClick();
      }
    });
    // Value displays for the two sensitivity rows. They come from ids that differ from the
    // clickable sensitivityText and sensitivityAccText labels.
    target.mSensitivityText = Utils.findRequiredViewAsType(source, R.id.sensitivityValueText, "field 'mSensitivityText'", TextView.class);
    target.mSensitivityAccText = Utils.findRequiredViewAsType(source, R.id.sensitivityAccValueText, "field 'mSensitivityAccText'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    // mResetButton is bound from reset_button with no listener here. Reset taps are handled
    // through the separate resetBigClick and resetButtonClick ids below.
    target.mResetButton = Utils.findRequiredViewAsType(source, R.id.reset_button, "field 'mResetButton'", Button.class);
    // Container layouts are bound only as fields, with no click wiring in this binding.
    target.advanceConfigLayout = Utils.findRequiredViewAsType(source, R.id.advanceConfigLayout, "field 'advanceConfigLayout'", LinearLayout.class);
    target.luxSensorLayout = Utils.findRequiredViewAsType(source, R.id.luxSensorLayout, "field 'luxSensorLayout'", LinearLayout.class);
    target.workModeLayout = Utils.findRequiredViewAsType(source, R.id.workModeLayout, "field 'workModeLayout'", LinearLayout.class);
    target.outputTypeLayout = Utils.findRequiredViewAsType(source, R.id.outputTypeLayout, "field 'outputTypeLayout'", LinearLayout.class);
    target.sensitivityLayout = Utils.findRequiredViewAsType(source, R.id.sensitivityLayout, "field 'sensitivityLayout'", LinearLayout.class);
    target.sensitivityAccLayout = Utils.findRequiredViewAsType(source, R.id.sensitivityAccLayout, "field 'sensitivityAccLayout'", LinearLayout.class);
    target.accEventResetLayout = Utils.findRequiredViewAsType(source, R.id.accEventResetLayout, "field 'accEventResetLayout'", LinearLayout.class);
    target.ledOnMoveLayout = Utils.findRequiredViewAsType(source, R.id.ledOnMoveLayout, "field 'ledOnMoveLayout'", LinearLayout.class);
    // Arrow images are bound only as typed fields, with no listeners.
    target.mLuxArrow = Utils.findRequiredViewAsType(source, R.id.luxArrow, "field 'mLuxArrow'", ImageView.class);
    target.mOffTimeArrow = Utils.findRequiredViewAsType(source, R.id.offTimeArrow, "field 'mOffTimeArrow'", ImageView.class);
    target.mSyncTimeArrow = Utils.findRequiredViewAsType(source, R.id.syncTimeArrow, "field 'mSyncTimeArrow'", ImageView.class);
    target.mPirThresholdArrow = Utils.findRequiredViewAsType(source, R.id.pirThresholdArrow, "field 'mPirThresholdArrow'", ImageView.class);
    target.mWindowTimeArrow = Utils.findRequiredViewAsType(source, R.id.windowTimeArrow, "field 'mWindowTimeArrow'", ImageView.class);
    target.mDetectionCountArrow = Utils.findRequiredViewAsType(source, R.id.detectionCountArrow, "field 'mDetectionCountArrow'", ImageView.class);
    target.mSensitivityArrow = Utils.findRequiredViewAsType(source, R.id.sensitivityArrow, "field 'mSensitivityArrow'", ImageView.class);
    target.mSensitivityAccArrow = Utils.findRequiredViewAsType(source, R.id.sensitivityAccArrow, "field 'mSensitivityAccArrow'", ImageView.class);
    // From here on, each lookup binds a click area that needs no fragment field: findRequiredView
    // is used alone, and the view is kept only in this binding. Each one repeats a handler already
    // attached to a label above, so both the label and its area respond to a tap.
    view = Utils.findRequiredView(source, R.id.delay_click, "method 'onDelayClick'");
    viewDelayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeSyncClick, "method 'onTimeSyncClick'");
    viewTimeSyncClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSyncClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.opticalAlarmClick, "method 'onOpticalAlarmClick'");
    viewOpticalAlarmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpticalAlarmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ledOnMoveClick, "method 'onLedOnMoveClick'");
    viewLedOnMoveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLedOnMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.workModeClick, "method 'onWorkModeClick'");
    viewWorkModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWorkModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.thresholdClick, "method 'onThresholdClick'");
    viewThresholdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThresholdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.externalOutputClick, "method 'onExternalOutputClick'");
    viewExternalOutputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExternalOutputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.antiTamperClick, "method 'onAntiTamperClick'");
    viewAntiTamperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAntiTamperClick();
      }
    });
    // gSensorClick is the second route into onGSensorClick, alongside the sensitivityAccText
    // label.
    view = Utils.findRequiredView(source, R.id.gSensorClick, "method 'onGSensorClick'");
    viewGSensorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGSensorClick();
      }
    });
    // First of the two areas that call onResetClick. Neither has a matching text label.
    view = Utils.findRequiredView(source, R.id.resetBigClick, "method 'onResetClick'");
    viewResetBigClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClick();
      }
    });
    // Second route into onResetClick. This id is distinct from reset_button, which was bound above
    // as mResetButton.
    view = Utils.findRequiredView(source, R.id.resetButtonClick, "method 'onResetClick'");
    viewResetButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.advancedClick, "method 'onAdvancedClick'");
    viewAdvancedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdvancedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sensitivityClick, "method 'onSensitivityClick'");
    viewSensitivityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSensitivityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pirThresholdClick, "method 'onPirThresholdClick'");
    viewPirThresholdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPirThresholdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.windowTimeClick, "method 'onWindowTimeClick'");
    viewWindowTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWindowTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.detectionCountClick, "method 'onDetectionCountClick'");
    viewDetectionCountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetectionCountClick();
      }
    });
  }

  /**
   * Undoes the constructor. It clears the fragment's view fields, detaches and forgets every
   * listener view, then delegates to the parent.
   */
  @Override
  public void unbind() {
    DeviceConfigRCRFragment target = this.target;
    // A second call finds target already null and throws, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, a retry is rejected instead
    // of repeating partial cleanup.
    this.target = null;

    // Nulling every field the constructor set on the fragment stops the fragment from holding on
    // to views of the hierarchy it was bound to.
    target.config = null;
    target.mTitle = null;
    target.offTime = null;
    target.syncTime = null;
    target.opticalSignalSwitch = null;
    target.ledOnMove = null;
    target.workMode = null;
    target.luxSensorThreshold = null;
    target.luxSensor = null;
    target.outputType = null;
    target.accEvent = null;
    target.advanced = null;
    target.pir = null;
    target.windowTime = null;
    target.detectionCont = null;
    target.offTimeText = null;
    target.syncTimeText = null;
    target.sensitivityText = null;
    target.sensitivityAccText = null;
    target.ledOnMoveText = null;
    target.opticalSignalText = null;
    target.workModeText = null;
    target.luxSensorThresholdText = null;
    target.luxSensorText = null;
    target.outputTypeText = null;
    target.accEventText = null;
    target.advancedText = null;
    target.pirText = null;
    target.windowTimeText = null;
    target.detectionCountText = null;
    target.mSensitivityText = null;
    target.mSensitivityAccText = null;
    target.mSave = null;
    target.mResetButton = null;
    target.advanceConfigLayout = null;
    target.luxSensorLayout = null;
    target.workModeLayout = null;
    target.outputTypeLayout = null;
    target.sensitivityLayout = null;
    target.sensitivityAccLayout = null;
    target.accEventResetLayout = null;
    target.ledOnMoveLayout = null;
    target.mLuxArrow = null;
    target.mOffTimeArrow = null;
    target.mSyncTimeArrow = null;
    target.mPirThresholdArrow = null;
    target.mWindowTimeArrow = null;
    target.mDetectionCountArrow = null;
    target.mSensitivityArrow = null;
    target.mSensitivityAccArrow = null;

    // Each listener captured the fragment. Removing it before dropping the reference stops later
    // taps from reaching handlers, and stops the view from keeping the fragment reachable.
    viewOffTimeText.setOnClickListener(null);
    viewOffTimeText = null;
    viewSyncTimeText.setOnClickListener(null);
    viewSyncTimeText = null;
    viewSensitivityText.setOnClickListener(null);
    viewSensitivityText = null;
    viewSensitivityAccText.setOnClickListener(null);
    viewSensitivityAccText = null;
    viewLedOnMoveText.setOnClickListener(null);
    viewLedOnMoveText = null;
    viewOpticalSignalText.setOnClickListener(null);
    viewOpticalSignalText = null;
    viewWorkModeText.setOnClickListener(null);
    viewWorkModeText = null;
    viewLuxSensorThresholdText.setOnClickListener(null);
    viewLuxSensorThresholdText = null;
    viewOutputTypeText.setOnClickListener(null);
    viewOutputTypeText = null;
    viewAccEventText.setOnClickListener(null);
    viewAccEventText = null;
    viewAdvancedText.setOnClickListener(null);
    viewAdvancedText = null;
    viewPirText.setOnClickListener(null);
    viewPirText = null;
    viewWindowTimeText.setOnClickListener(null);
    viewWindowTimeText = null;
    viewDetectionCountText.setOnClickListener(null);
    viewDetectionCountText = null;
    // The click-only areas get the same treatment, because this binding holds the only reference
    // to them.
    viewDelayClick.setOnClickListener(null);
    viewDelayClick = null;
    viewTimeSyncClick.setOnClickListener(null);
    viewTimeSyncClick = null;
    viewOpticalAlarmClick.setOnClickListener(null);
    viewOpticalAlarmClick = null;
    viewLedOnMoveClick.setOnClickListener(null);
    viewLedOnMoveClick = null;
    viewWorkModeClick.setOnClickListener(null);
    viewWorkModeClick = null;
    viewThresholdClick.setOnClickListener(null);
    viewThresholdClick = null;
    viewExternalOutputClick.setOnClickListener(null);
    viewExternalOutputClick = null;
    viewAntiTamperClick.setOnClickListener(null);
    viewAntiTamperClick = null;
    viewGSensorClick.setOnClickListener(null);
    viewGSensorClick = null;
    // Both reset areas must be detached separately, even though they share one handler.
    viewResetBigClick.setOnClickListener(null);
    viewResetBigClick = null;
    viewResetButtonClick.setOnClickListener(null);
    viewResetButtonClick = null;
    viewAdvancedClick.setOnClickListener(null);
    viewAdvancedClick = null;
    viewSensitivityClick.setOnClickListener(null);
    viewSensitivityClick = null;
    viewPirThresholdClick.setOnClickListener(null);
    viewPirThresholdClick = null;
    viewWindowTimeClick.setOnClickListener(null);
    viewWindowTimeClick = null;
    viewDetectionCountClick.setOnClickListener(null);
    viewDetectionCountClick = null;

    // Called last so the parent tears down its own bindings after this subclass has finished,
    // mirroring the constructor's super-first order.
    super.unbind();
  }
}
