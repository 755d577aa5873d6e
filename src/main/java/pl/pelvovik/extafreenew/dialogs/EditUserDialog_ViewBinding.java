/*
 * Connects an EditUserDialog to its inflated layout. The constructor looks up six views by id into
 * the dialog's fields. It also wires five clickable option rows so that a click on any of them
 * goes to target.onOptionsClick with the clicked view, and the dialog tells the rows apart by that
 * view's id. The five row views are kept here only so unbind can detach their listeners. unbind
 * can run once per binding; a second call throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class EditUserDialog_ViewBinding implements Unbinder {
  public EditUserDialog target;

  public View changePassLayoutView;

  public View removeUserLayoutView;

  public View permissionsLayoutView;

  public View changeNameLayoutView;

  public View changeConfigLayoutView;

  @UiThread
  public EditUserDialog_ViewBinding(EditUserDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted string names the field in that error message.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_user_name, "field 'mUserName'", TextView.class);
    target.mChangePassword = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_password, "field 'mChangePassword'", LinearLayout.class);
    target.mRemoveUser = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_remove_user, "field 'mRemoveUser'", LinearLayout.class);
    target.mChangePermissions = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_permissions, "field 'mChangePermissions'", LinearLayout.class);
    target.mChangeName = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_change_name, "field 'mChangeName'", LinearLayout.class);
    target.mChangeConfig = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_change_config, "field 'mChangeConfig'", LinearLayout.class);
    // Click rows use the *_layout ids, which differ from the ids bound to fields above. The one
    // local view is reused for every row, and each row is saved to its own field before the next
    // lookup overwrites the local.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_change_pass_layout, "method 'onOptionsClick'");
    changePassLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_sheet_remove_user_layout, "method 'onOptionsClick'");
    removeUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_sheet_permissions_layout, "method 'onOptionsClick'");
    permissionsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_sheet_change_name_layout, "method 'onOptionsClick'");
    changeNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_sheet_change_config_layout, "method 'onOptionsClick'");
    changeConfigLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local before the field is cleared. The null check then works as a
    // once-only guard, and the dialog's fields can still be reset through the local afterwards.
    EditUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mChangePassword = null;
    target.mRemoveUser = null;
    target.mChangePermissions = null;
    target.mChangeName = null;
    target.mChangeConfig = null;

    // Each listener is removed before the reference is dropped, so the row views stop calling into
    // the dialog once unbind has run.
    changePassLayoutView.setOnClickListener(null);
    changePassLayoutView = null;
    removeUserLayoutView.setOnClickListener(null);
    removeUserLayoutView = null;
    permissionsLayoutView.setOnClickListener(null);
    permissionsLayoutView = null;
    changeNameLayoutView.setOnClickListener(null);
    changeNameLayoutView = null;
    changeConfigLayoutView.setOnClickListener(null);
    changeConfigLayoutView = null;
  }
}
