/*
 * Connects ConfigMainFragment to its inflated view. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also puts a debouncing click listener on twelve
 * rows, and each listener calls configClick with the clicked view. Every clicked view is also kept
 * in a field of its own so unbind can detach its listener later. unbind clears the fragment's
 * fields, removes the listeners and then lets the base binding clean up. A second call throws
 * IllegalStateException, which is why the fragment drops its Unbinder after using it.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class ConfigMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null and uses that null as its already-cleared marker.
   */
  public ConfigMainFragment target;

  /**
   * Each view field below holds one clicked row so unbind can remove that row's listener. Nothing
   * else in this class reads them.
   */
  public View viewConfigUsers;

  public View viewConfigService;

  public View viewConfigOutputs;

  public View viewConfigLogic;

  public View viewConfigTestMode;

  public View viewConfigChangePassword;

  public View viewConfigBuses;

  public View viewConfigExt64;

  public View viewConfigOther;

  public View viewConfigNonTypical;

  public View viewConfigFeature;

  public View viewConfigOta;

  public ConfigMainFragment_ViewBinding(final ConfigMainFragment target, View source) {
    // The base class binds first, using the same target and source, before this class binds its
    // own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The quoted text names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.config_change_password_layout, "field 'mConfigChangePasswordLayout' and method 'configClick'");
    // The change-password row is both a field and a click target, so one lookup serves both.
    // castView checks that the view is a LinearLayout.
    target.mConfigChangePasswordLayout = Utils.castView(view, R.id.config_change_password_layout, "field 'mConfigChangePasswordLayout'", LinearLayout.class);
    viewConfigChangePassword = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run again
    // after an earlier click, so a quick double tap reaches configClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    // These three icons are plain fields and get no click handling.
    target.mFeatureNotificationIcon = Utils.findRequiredViewAsType(source, R.id.feature_notification, "field 'mFeatureNotificationIcon'", TextView.class);
    target.mFeatureAboutSystemIcon = Utils.findRequiredViewAsType(source, R.id.feature_about_system, "field 'mFeatureAboutSystemIcon'", TextView.class);
    target.mNewUpdateIcon = Utils.findRequiredViewAsType(source, R.id.config_new_update, "field 'mNewUpdateIcon'", TextView.class);
    // Every remaining row follows the same pattern: find the required view, keep it for unbind,
    // and route its click to configClick with that view.
    view = Utils.findRequiredView(source, R.id.config_buses_layout, "method 'configClick'");
    viewConfigBuses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_users_layout, "method 'configClick'");
    viewConfigUsers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_service_layout, "method 'configClick'");
    viewConfigService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_logic_layout, "method 'configClick'");
    viewConfigLogic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_outputs_layout, "method 'configClick'");
    viewConfigOutputs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_test_mode_layout, "method 'configClick'");
    viewConfigTestMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_ext64_layout, "method 'configClick'");
    viewConfigExt64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_other_layout, "method 'configClick'");
    viewConfigOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_non_typical_layout, "method 'configClick'");
    viewConfigNonTypical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_feature_layout, "method 'configClick'");
    viewConfigFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_ota_layout, "method 'configClick'");
    viewConfigOta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configClick(v);
      }
    });
    // The five admin rows are looked up again as LinearLayouts, although they also carry click
    // listeners above. listFilteringNull leaves out null entries, but each lookup is required, so
    // the list always holds all five rows.
    target.mConfigAdminLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.config_service_layout, "field 'mConfigAdminLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.config_users_layout, "field 'mConfigAdminLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.config_outputs_layout, "field 'mConfigAdminLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.config_ext64_layout, "field 'mConfigAdminLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.config_logic_layout, "field 'mConfigAdminLayouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    ConfigMainFragment target = this.target;
    // Guards against a second unbind. ConfigMainFragment.onDestroyView avoids that case by nulling
    // its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's hold on the destroyed view hierarchy while the
    // fragment instance itself lives on.
    target.mConfigChangePasswordLayout = null;
    target.mFeatureNotificationIcon = null;
    target.mFeatureAboutSystemIcon = null;
    target.mNewUpdateIcon = null;
    target.mConfigAdminLayouts = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listener classes.
    viewConfigChangePassword.setOnClickListener(null);
    viewConfigChangePassword = null;
    viewConfigBuses.setOnClickListener(null);
    viewConfigBuses = null;
    viewConfigUsers.setOnClickListener(null);
    viewConfigUsers = null;
    viewConfigService.setOnClickListener(null);
    viewConfigService = null;
    viewConfigLogic.setOnClickListener(null);
    viewConfigLogic = null;
    viewConfigOutputs.setOnClickListener(null);
    viewConfigOutputs = null;
    viewConfigTestMode.setOnClickListener(null);
    viewConfigTestMode = null;
    viewConfigExt64.setOnClickListener(null);
    viewConfigExt64 = null;
    viewConfigOther.setOnClickListener(null);
    viewConfigOther = null;
    viewConfigNonTypical.setOnClickListener(null);
    viewConfigNonTypical = null;
    viewConfigFeature.setOnClickListener(null);
    viewConfigFeature = null;
    viewConfigOta.setOnClickListener(null);
    viewConfigOta = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
