/*
 * Binds BackupRestoreUpdateDialog's indeterminate bar, line bar and percent text from the layout
 * by id, and sets them to null on unbind.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BackupRestoreUpdateDialog_ViewBinding implements Unbinder {
  public BackupRestoreUpdateDialog target;

  public BackupRestoreUpdateDialog_ViewBinding(BackupRestoreUpdateDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all three.
    target.mProgressBar = Utils.findRequiredViewAsType(source, 2131363600, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarLine = Utils.findRequiredViewAsType(source, 2131363601, "field 'mProgressBarLine'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, 2131363610, "field 'mProgressText'", TextView.class);
  }

  @Override
  public void unbind() {
    BackupRestoreUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mProgressBarLine = null;
    target.mProgressText = null;
  }
}
