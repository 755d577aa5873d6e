/*
 * Connects DeviceConfigSpecificationDialog to its inflated layout. The constructor looks up each
 * required view by ID and writes it into the matching dialog field; the update button also gets a
 * click listener that calls onUpdateClick. unbind reverses this: it clears the target, nulls all
 * eleven view fields and removes the listener, and a second call throws.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigSpecificationDialog_ViewBinding implements Unbinder {
  public DeviceConfigSpecificationDialog target;

  /**
   * Kept only so unbind can remove the listener; the dialog holds its own reference in
   * mUpdateButton.
   */
  public View updateButtonView;

  @UiThread
  public DeviceConfigSpecificationDialog_ViewBinding(final DeviceConfigSpecificationDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in the error message.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.config_sena, "field 'mVersion'", TextView.class);
    target.mSerial = Utils.findRequiredViewAsType(source, R.id.config_serial, "field 'mSerial'", TextView.class);
    target.mUpdateVersion = Utils.findRequiredViewAsType(source, R.id.config_update_sena, "field 'mUpdateVersion'", TextView.class);
    target.mLayoutUpdateVersion = Utils.findRequiredViewAsType(source, R.id.layout_update_version, "field 'mLayoutUpdateVersion'", PercentRelativeLayout.class);
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.config_device_name, "field 'mDeviceName'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.dialog_config_progress, "field 'mProgress'", ProgressBar.class);
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.dialog_config_btn_update, "field 'mUpdateButton' and method 'onUpdateClick'");
    // castView throws if the view under this ID is not a Button.
    target.mUpdateButton = Utils.castView(view, R.id.dialog_config_btn_update, "field 'mUpdateButton'", Button.class);
    updateButtonView = view;
    // Debounced: a click that arrives before the previous one has been processed is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_config_modulename, "field 'mDialogTitle'", TextView.class);
    target.typeDevice = Utils.findRequiredViewAsType(source, R.id.type_device, "field 'typeDevice'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", LinearLayout.class);
    target.instruction_links = Utils.findRequiredViewAsType(source, R.id.instruction_links, "field 'instruction_links'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceConfigSpecificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails the check above and does not
    // run this cleanup again.
    this.target = null;

    target.mVersion = null;
    target.mSerial = null;
    target.mUpdateVersion = null;
    target.mLayoutUpdateVersion = null;
    target.mDeviceName = null;
    target.mProgress = null;
    target.mUpdateButton = null;
    target.mDialogTitle = null;
    target.typeDevice = null;
    target.instruction = null;
    target.instruction_links = null;

    // Detaching the listener releases the dialog reference that the listener captured through
    // target.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
