/*
 * Binds the single progress bar of BackupCreateUpdateDialog from the layout and sets it back to
 * null on unbind.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BackupCreateUpdateDialog_ViewBinding implements Unbinder {
  public BackupCreateUpdateDialog target;

  public BackupCreateUpdateDialog_ViewBinding(BackupCreateUpdateDialog target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, 2131363600, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BackupCreateUpdateDialog target = this.target;
    // unbind may run only once, and the null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
