/*
 * Shows an indeterminate progress bar, tinted with a color resource, while a backup is created. It
 * takes no arguments and has no buttons.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import butterknife.BindView;

import unnamed.BaseDialog;

/**
 * Progress dialog shown during backup creation
 */
public class BackupCreateUpdateDialog extends BaseDialog {

    @BindView(2131363600)
    ProgressBar mProgressBar;

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return 2131558476;
    }

    @Override
    public void bindViews() {
        // SRC_IN keeps the drawable's shape and replaces its pixels with the given color.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(2131099715), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
