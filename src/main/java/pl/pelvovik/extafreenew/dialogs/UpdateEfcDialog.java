/*
 * Asks the user to confirm a controller update, showing the installed and new version strings
 * passed through newInstance. Confirming shows the progress bar, starts a backup named with the
 * update version, then asks ControllerManager to update the controller. The callback hides the
 * progress bar and then either shows the error or announces that the app will close and restarts
 * login. Declining, and either callback outcome, dismisses the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.controller.ControllerManager;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

import unnamed.AppLogoutHelper;
import unnamed.BackupsFragment;
import unnamed.BaseDialog;
import unnamed.ErrorToaster;

public class UpdateEfcDialog extends BaseDialog {

    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.update_version)
    TextView mUpdateVersion;
    @BindView(R.id.layout_update_version)
    PercentRelativeLayout mLayoutUpdateVersion;
    @BindView(R.id.device_name)
    TextView mDeviceName;
    @BindView(R.id.type_device)
    TextView typeDevice;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.dialog_title)
    TextView mDialogTitle;

    public static UpdateEfcDialog newInstance(String installed, String update) {
        UpdateEfcDialog dialog = new UpdateEfcDialog();
        Bundle args = new Bundle();
        args.putString("arg_installed", installed);
        args.putString("arg_update", update);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_update_efc;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // The strings were stored with putString and are read back through getSerializable,
            // which returns the same String. Both arguments must be non-null because toString is
            // called on them.
            mUpdateVersion.setText(getArguments().getSerializable("arg_update").toString());
            mVersion.setText(getArguments().getSerializable("arg_installed").toString());
        }
    }

    @OnClick(R.id.yes)
    public void onYesClick() {
        mProgress.setVisibility(View.VISIBLE);
        BackupsFragment backupsFragment = new BackupsFragment();
        // The backup is started before the update request is sent. Its name prefix embeds the
        // version text currently shown in mUpdateVersion.
        backupsFragment.startBackupWithPrefix(requireContext(), " -update:" + mUpdateVersion.getText());
        ControllerManager.updateController(new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                mProgress.setVisibility(View.GONE);
                ErrorToaster.showRegistrationError(error);
                dismiss();
            }

            @Override
            public void onSuccess() {
                mProgress.setVisibility(View.GONE);
                // The toast uses the application context because the dialog may already be
                // detached when the callback arrives. The login restart needs this fragment's
                // context, so it is skipped in that case.
                Toast.makeText(ExtaFreeApp.getAppContext(), ExtaFreeApp.getAppContext().getString(R.string.app_close_message),
                        Toast.LENGTH_LONG).show();
                if (isAdded() && getContext() != null) {
                    new AppLogoutHelper().restartLogin(requireContext());
                }
                dismiss();
            }
        });
    }

    @OnClick(R.id.no)
    public void onNoClick() {
        dismiss();
    }

    /**
     * The body is empty, so the superclass's state saving is not run for this dialog.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {}
}
