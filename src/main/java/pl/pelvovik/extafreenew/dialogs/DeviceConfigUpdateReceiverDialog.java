/*
 * Shows a dialog whose only content is an indeterminate progress bar, tinted in initViews with the
 * accent color; SRC_IN keeps the spinner's shape and replaces its color. It has no arguments,
 * buttons or events of its own.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import butterknife.BindView;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;

public class DeviceConfigUpdateReceiverDialog extends BaseDialog {

    @BindView(R.id.dialog_config_progress)
    ProgressBar mProgressBar;

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_config_update;
    }

    @Override
    public void initViews() {
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
