/*
 * Connects the updates fragment to its inflated layout: the constructor finds each view by id,
 * casts it and assigns it to the matching fragment field. It also attaches click listeners that
 * call the fragment's handler methods, keeping each clicked view in a field. unbind undoes this in
 * reverse: it nulls the target, then the fragment's view fields, then removes the listeners, and
 * finally lets the base binding clear its own fields. The target field doubles as a once-only
 * guard, so unbinding twice fails with an exception.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class ConfigUpdates_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses null as the sign that bindings are
   * already cleared.
   */
  public ConfigUpdates target;

  /**
   * Each of these views is kept only so unbind can detach the listener it received.
   */
  public View updateButtonView;

  public View betaLayoutView;

  public View websiteLayoutView;

  public View updateDevicesLayoutView;

  public ConfigUpdates_ViewBinding(final ConfigUpdates target, View source) {
    // The base binding runs first, so the fields inherited from BaseFragment are bound before this
    // class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception that quotes the description string when the id is
    // missing from the layout or has a different type.
    target.mControllerVersion = Utils.findRequiredViewAsType(source, R.id.controllerVersion, "field 'mControllerVersion'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mControllerUpdate = Utils.findRequiredViewAsType(source, R.id.controllerUpdate, "field 'mControllerUpdate'", TextView.class);
    target.mUpdateContainer = Utils.findRequiredViewAsType(source, R.id.updateContainer, "field 'mUpdateContainer'", RelativeLayout.class);
    target.mUpdateDeviceListLayout = Utils.findRequiredViewAsType(source, R.id.containerDevicesToUpdate, "field 'mUpdateDeviceListLayout'", LinearLayout.class);
    target.mUpdateDeviceList = Utils.findRequiredViewAsType(source, R.id.textDevicesToUpdate, "field 'mUpdateDeviceList'", TextView.class);
    target.mUpdateText = Utils.findRequiredViewAsType(source, R.id.updateText, "field 'mUpdateText'", TextView.class);
    target.mUpdateDevicesText = Utils.findRequiredViewAsType(source, R.id.updateDevicesTextView, "field 'mUpdateDevicesText'", TextView.class);
    target.mTextEFC = Utils.findRequiredViewAsType(source, R.id.textEFC, "field 'mTextEFC'", TextView.class);
    target.mTextDevices = Utils.findRequiredViewAsType(source, R.id.textDevices, "field 'mTextDevices'", TextView.class);
    target.mUpdateRootLayout = Utils.findRequiredViewAsType(source, R.id.updateDeviceList, "field 'mUpdateRootLayout'", LinearLayout.class);
    // The button serves both as a field and as a click target, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.buttonUpdate, "field 'mUpdateButton' and method 'onUpdateClick'");
    target.mUpdateButton = Utils.castView(view, R.id.buttonUpdate, "field 'mUpdateButton'", Button.class);
    updateButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables, so a quick double tap
    // calls onUpdateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateClick();
      }
    });
    target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.textProgress, "field 'mTextProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarRefresh = Utils.findRequiredViewAsType(source, R.id.loadingSpinner, "field 'mProgressBarRefresh'", ProgressBar.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'mProgressLayout'", LinearLayout.class);
    target.mMainUpdateLayout = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'mMainUpdateLayout'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LinearLayout.class);
    target.mProgressBarTextLayout = Utils.findRequiredViewAsType(source, R.id.progressBarText, "field 'mProgressBarTextLayout'", LinearLayout.class);
    target.mNameDevice = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mNameDevice'", TextView.class);
    target.mChangelogText = Utils.findRequiredViewAsType(source, R.id.checkbox_text, "field 'mChangelogText'", TextView.class);
    target.mBetaSwitch = Utils.findRequiredViewAsType(source, R.id.betaSwitch, "field 'mBetaSwitch'", SwitchCompat.class);
    // betaLayout is bound the same way as the button: it is a field and also forwards clicks to
    // onBetaLayoutClick.
    view = Utils.findRequiredView(source, R.id.betaLayout, "field 'mBetaLayout' and method 'onBetaLayoutClick'");
    target.mBetaLayout = Utils.castView(view, R.id.betaLayout, "field 'mBetaLayout'", LinearLayout.class);
    betaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBetaLayoutClick();
      }
    });
    // websiteLayout and updateDevicesLayout have no field in the fragment, only a click method, so
    // just the listener holder is stored.
    view = Utils.findRequiredView(source, R.id.websiteLayout, "method 'onWebsiteClick'");
    websiteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWebsiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateDevicesLayout, "method 'onUpdateDevicesClick'");
    updateDevicesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateDevicesClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigUpdates target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field writes, so a second unbind throws rather than running
    // again.
    this.target = null;

    target.mControllerVersion = null;
    target.mSwipeRefresh = null;
    target.mControllerUpdate = null;
    target.mUpdateContainer = null;
    target.mUpdateDeviceListLayout = null;
    target.mUpdateDeviceList = null;
    target.mUpdateText = null;
    target.mUpdateDevicesText = null;
    target.mTextEFC = null;
    target.mTextDevices = null;
    target.mUpdateRootLayout = null;
    target.mUpdateButton = null;
    target.mTextProgress = null;
    target.mProgressBar = null;
    target.mProgressBarRefresh = null;
    target.mProgressLayout = null;
    target.mMainUpdateLayout = null;
    target.mLoadingLayout = null;
    target.mProgressBarTextLayout = null;
    target.mNameDevice = null;
    target.mChangelogText = null;
    target.mBetaSwitch = null;
    target.mBetaLayout = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views from
    // keeping it reachable.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    betaLayoutView.setOnClickListener(null);
    betaLayoutView = null;
    websiteLayoutView.setOnClickListener(null);
    websiteLayoutView = null;
    updateDevicesLayoutView.setOnClickListener(null);
    updateDevicesLayoutView = null;

    // The base binding is cleared last, after all of this class's fields.
    super.unbind();
  }
}
