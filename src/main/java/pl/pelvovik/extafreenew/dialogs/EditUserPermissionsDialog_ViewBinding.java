/*
 * Wires the grant and remove views of an EditUserPermissionsDialog to its onPermissionClick,
 * passing the tapped view so the dialog can branch on its id. No dialog fields are set. unbind
 * detaches both listeners and can run only once; a repeat call throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class EditUserPermissionsDialog_ViewBinding implements Unbinder {
  public EditUserPermissionsDialog target;

  public View grantPermissionView;

  public View removePermissionView;

  @UiThread
  public EditUserPermissionsDialog_ViewBinding(EditUserPermissionsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.grant_permission, "method 'onPermissionClick'");
    grantPermissionView = view;
    // Both views share one handler, so which event gets posted depends only on the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPermissionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_permission, "method 'onPermissionClick'");
    removePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPermissionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here target is nulled in place without a local copy, which is enough because unbind touches
    // no dialog fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    grantPermissionView.setOnClickListener(null);
    grantPermissionView = null;
    removePermissionView.setOnClickListener(null);
    removePermissionView = null;
  }
}
