/*
 * Binds the RCK device configuration screen's views into its fragment, routes clicks to the
 * fragment, and undoes both in unbind. The constructor first lets the base binding handle shared
 * views. It then looks up each required view by ID and casts it to the field's type. Each
 * clickable view gets a debouncing listener that calls the fragment's handler, and is also kept in
 * a field here so unbind can detach that listener. The sync-time, work-mode and invert-logic
 * actions can each be reached from two views: a value text and its surrounding row.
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

public class DeviceConfigRCKFragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public DeviceConfigRCKFragment target;

  /**
   * The views in these fields are kept only so unbind can remove the click listeners the
   * constructor attached to them.
   */
  public View syncTimeValueView;

  public View workModeTextView;

  public View invertLogicTextView;

  public View syncTimeClickView;

  public View workModeClickView;

  public View invertLogicClickView;

  public DeviceConfigRCKFragment_ViewBinding(final DeviceConfigRCKFragment target, View source) {
    // The base binding runs first, so the fields it owns are filled before this subclass looks up
    // its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID is
    // absent from the inflated layout, and it also fails if the view has another type, so a layout
    // change breaks binding at once rather than at first use.
    target.syncTime = Utils.findRequiredViewAsType(source, R.id.config_sync_time_label, "field 'syncTime'", TextView.class);
    target.config = Utils.findRequiredViewAsType(source, R.id.device_config_root, "field 'config'", LinearLayout.class);
    target.workMode = Utils.findRequiredViewAsType(source, R.id.config_work_mode_label, "field 'workMode'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.config_sync_time_value, "field 'syncTimeText' and method 'oTimeSyncClick'");
    target.syncTimeText = Utils.castView(view, R.id.config_sync_time_value, "field 'syncTimeText'", TextView.class);
    syncTimeValueView = view;
    // DebouncingOnClickListener drops a click that follows another one before the main thread
    // resets its shared flag, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oTimeSyncClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_work_mode_text, "field 'workModeText' and method 'onWorkModeClick'");
    target.workModeText = Utils.castView(view, R.id.device_config_work_mode_text, "field 'workModeText'", TextView.class);
    workModeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_invert_logic_text, "field 'ledOnMoveText' and method 'onInvertLogicClick'");
    target.ledOnMoveText = Utils.castView(view, R.id.device_config_invert_logic_text, "field 'ledOnMoveText'", TextView.class);
    invertLogicTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvertLogicClick();
      }
    });
    target.configTextDescription = Utils.findRequiredViewAsType(source, R.id.device_config_action_work_mode_description, "field 'configTextDescription'", TextView.class);
    target.configWorkModeNumber = Utils.findRequiredViewAsType(source, R.id.config_work_mode_modes, "field 'configWorkModeNumber'", TextView.class);
    target.mInvertedLogicSwitch = Utils.findRequiredViewAsType(source, R.id.device_config_invert_logic_switch, "field 'mInvertedLogicSwitch'", SwitchCompat.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.device_config_save_btn, "field 'mSave'", Button.class);
    target.workModeLayout = Utils.findRequiredViewAsType(source, R.id.device_rck_config_work_mode, "field 'workModeLayout'", LinearLayout.class);
    target.mSyncTimeArrow = Utils.findRequiredViewAsType(source, R.id.sync_time_arrow, "field 'mSyncTimeArrow'", ImageView.class);
    // The whole sync-time row routes to the same handler as its value text above, so tapping
    // either one starts the same action.
    view = Utils.findRequiredView(source, R.id.device_rck_config_sync_time, "method 'oTimeSyncClick'");
    syncTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oTimeSyncClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_rck_config_work_mode_click, "method 'onWorkModeClick'");
    workModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_rck_config_invert_logic, "method 'onInvertLogicClick'");
    invertLogicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvertLogicClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigRCKFragment target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view without holding the destroyed
    // hierarchy.
    target.syncTime = null;
    target.config = null;
    target.workMode = null;
    target.mTitle = null;
    target.syncTimeText = null;
    target.workModeText = null;
    target.ledOnMoveText = null;
    target.configTextDescription = null;
    target.configWorkModeNumber = null;
    target.mInvertedLogicSwitch = null;
    target.mSave = null;
    target.workModeLayout = null;
    target.mSyncTimeArrow = null;

    // Detaching each listener drops the anonymous class's reference to the fragment; the
    // constructor assigned all of these views, so none is null on the first call.
    syncTimeValueView.setOnClickListener(null);
    syncTimeValueView = null;
    workModeTextView.setOnClickListener(null);
    workModeTextView = null;
    invertLogicTextView.setOnClickListener(null);
    invertLogicTextView = null;
    syncTimeClickView.setOnClickListener(null);
    syncTimeClickView = null;
    workModeClickView.setOnClickListener(null);
    workModeClickView = null;
    invertLogicClickView.setOnClickListener(null);
    invertLogicClickView = null;

    // Base fields are cleared last, after this subclass has released its own.
    super.unbind();
  }
}
