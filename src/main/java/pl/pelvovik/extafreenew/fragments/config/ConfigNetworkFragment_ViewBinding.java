/*
 * Connects ConfigNetworkFragment to its inflated view. The constructor finds each required view by
 * id, checks its type and stores it in the fragment. It then adds debouncing click listeners that
 * call onSaveClick, onDhcpClick and onStaticClick. The three clicked views are kept in fields only
 * so unbind can detach their listeners. unbind clears the fragment fields and the listeners, then
 * calls the base class. It works once and throws IllegalStateException on a second call.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

public class ConfigNetworkFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null until unbind, which uses the null as its already-cleared marker.
   */
  public ConfigNetworkFragment target;

  public View viewSaveButton;

  public View viewDhcpLabel;

  public View viewStaticLabel;

  public ConfigNetworkFragment_ViewBinding(final ConfigNetworkFragment target, View source) {
    // The base class binds first, using the same target and source, before this class binds its
    // own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field for that error message.
    target.mControllerName = Utils.findRequiredViewAsType(source, R.id.controller_name, "field 'mControllerName'", ByteCountingTextInputLayout.class);
    target.mIp = Utils.findRequiredViewAsType(source, R.id.ip_input, "field 'mIp'", EditText.class);
    target.mMask = Utils.findRequiredViewAsType(source, R.id.mask_input, "field 'mMask'", EditText.class);
    target.mGate = Utils.findRequiredViewAsType(source, R.id.gate_input, "field 'mGate'", EditText.class);
    target.mDnsPrime = Utils.findRequiredViewAsType(source, R.id.dns1_input, "field 'mDnsPrime'", EditText.class);
    target.mDnsSecond = Utils.findRequiredViewAsType(source, R.id.dns2_input, "field 'mDnsSecond'", EditText.class);
    target.mDnsPrimeLayout = Utils.findRequiredViewAsType(source, R.id.dns1, "field 'mDnsPrimeLayout'", LinearLayout.class);
    target.mDnsSecondLayout = Utils.findRequiredViewAsType(source, R.id.dns2, "field 'mDnsSecondLayout'", LinearLayout.class);
    target.mDomainDnsLayout = Utils.findRequiredViewAsType(source, R.id.domain_dns, "field 'mDomainDnsLayout'", LinearLayout.class);
    target.mDomainSwitch = Utils.findRequiredViewAsType(source, R.id.domain_switcher, "field 'mDomainSwitch'", SwitchCompat.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.checkbox_railway_track_config_network_dhcp, "field 'mCheck'", ImageView.class);
    target.mCheckStatic = Utils.findRequiredViewAsType(source, R.id.checkbox_railway_track_config_network_static, "field 'mCheckStatic'", ImageView.class);
    target.mDhcpSettingsLayout = Utils.findRequiredViewAsType(source, R.id.dhcp_settings, "field 'mDhcpSettingsLayout'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    // The save button is the only view here that is both a field and a click target. castView
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    viewSaveButton = view;
    // The click calls onSaveClick without passing the view. Debouncing drops a second click that
    // comes before the main thread runs again, so a double tap saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    // The DHCP and static labels are click targets only. Their icons, mCheck and mCheckStatic, are
    // bound above as plain fields.
    view = Utils.findRequiredView(source, R.id.checkbox_railway_track_config_network_dhcp_label, "method 'onDhcpClick'");
    viewDhcpLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDhcpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_railway_track_config_network_static_label, "method 'onStaticClick'");
    viewStaticLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStaticClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigNetworkFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's hold on the destroyed views while the fragment
    // itself may live on.
    target.mControllerName = null;
    target.mIp = null;
    target.mMask = null;
    target.mGate = null;
    target.mDnsPrime = null;
    target.mDnsSecond = null;
    target.mDnsPrimeLayout = null;
    target.mDnsSecondLayout = null;
    target.mDomainDnsLayout = null;
    target.mDomainSwitch = null;
    target.mCheck = null;
    target.mCheckStatic = null;
    target.mDhcpSettingsLayout = null;
    target.mProgress = null;
    target.mSaveButton = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listener classes.
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
    viewDhcpLabel.setOnClickListener(null);
    viewDhcpLabel = null;
    viewStaticLabel.setOnClickListener(null);
    viewStaticLabel = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
