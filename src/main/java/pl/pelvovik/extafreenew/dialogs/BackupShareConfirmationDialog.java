/*
 * Asks whether the file named by the message should be shared, and reports the answer as a
 * BackupEvent on EventBus. The factories store the message and, if given, a charts flag. bindViews
 * formats the message into the prompt and shows the open button only when that flag is true. Yes
 * posts a one-argument BackupEvent, and open posts the message with true when charts are enabled.
 * Every button dismisses the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BackupEvent;
import unnamed.BaseDialog;
import de.greenrobot.event.EventBus;

/**
 * Asks whether the given file should be shared; optionally also offers to open it
 */
public class BackupShareConfirmationDialog extends BaseDialog {
    @BindView(2131362899)
    TextView mNoButtonText;
    @BindView(2131363899)
    TextView mText;
    @BindView(2131362900)
    LinearLayout mOpenButton;

    public String message = "";
    /**
     * Holds false unless the arguments carry a true charts flag, which only
     * newShareDialogWithCharts can store.
     */
    public Boolean chartsEnabled = false;

    public static BackupShareConfirmationDialog newShareDialog(String message) {
        final Bundle args = new Bundle();
        final BackupShareConfirmationDialog backupShareConfirmationDialog = new BackupShareConfirmationDialog();
        args.putString("arg_message_string", message);
        backupShareConfirmationDialog.setArguments(args);
        return backupShareConfirmationDialog;
    }

    public static BackupShareConfirmationDialog newShareDialogWithCharts(String message, Boolean withCharts) {
        final Bundle args = new Bundle();
        final BackupShareConfirmationDialog backupShareConfirmationDialog = new BackupShareConfirmationDialog();
        args.putString("arg_message_string", message);
        args.putBoolean("arg_bollean_charts", withCharts);
        backupShareConfirmationDialog.setArguments(args);
        return backupShareConfirmationDialog;
    }


    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return 2131558529;
    }

    @Override
    public void bindViews() {
        if (getArguments() != null) {
            message = getArguments().getString("arg_message_string");
            // Falls back to false when newShareDialog was used, so the open button is not made
            // visible here.
            chartsEnabled = getArguments().getBoolean("arg_bollean_charts", false);
            // The message fills the placeholder in the prompt resource, and a null message shows
            // as "null".
            String text = String.format(getString(2132018445), message);
            mText.setText(text);
            if (chartsEnabled) {
                mOpenButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(2131362901)
    public void onYesClick() {
        // Uses the one-argument BackupEvent, unlike onOpenClick, which adds true.
        EventBus.getDefault().post(new BackupEvent(message));
        dismiss();
    }

    @OnClick(2131363518)
    public void onOpenClick() {
        // With charts off no event is posted, and the dialog just closes.
        if (chartsEnabled) {
            EventBus.getDefault().post(new BackupEvent(message, true));
        }
        dismiss();
    }

    @OnClick(2131362899)
    public void onNoClick() {
        dismiss();
    }


}
