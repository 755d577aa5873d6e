/*
 * Asks the user to confirm a backup action and reports a yes answer as a BackupEvent on EventBus.
 * Factory methods store a backup flag in the arguments, and can also store a message and a
 * has-path flag. bindViews shows a fixed text when the flag is false, or formats the message into
 * a confirmation text when it is true. onYesClick picks a BackupEvent constructor based on which
 * values are set, and both buttons dismiss the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BackupEvent;
import unnamed.BaseDialog;
import de.greenrobot.event.EventBus;

/**
 * Used to confirm whether backup should be saved or restored
 */
public class BackupConfirmationDialog extends BaseDialog {
    @BindView(2131363899)
    TextView mText;

    public Boolean backupFlag = false;
    public String message = "";
    public Boolean hasPath = false;
    public BackupConfirmationDialog() {

    }

    public static BackupConfirmationDialog newBackupDialog(Boolean isBackup) {
        final Bundle args = new Bundle();
        final BackupConfirmationDialog backupConfirmationDialog = new BackupConfirmationDialog();
        args.putBoolean("arg_backup_boolean", isBackup);
        backupConfirmationDialog.setArguments(args);
        return backupConfirmationDialog;
    }

    public static BackupConfirmationDialog newBackupDialogWithMessage(String message, Boolean isBackup) {
        final Bundle args = new Bundle();
        final BackupConfirmationDialog backupConfirmationDialog = new BackupConfirmationDialog();
        args.putBoolean("arg_backup_boolean", isBackup);
        args.putString("arg_message_string", message);
        // This stores a null string under the path key. getBoolean later finds no boolean there
        // and returns false, so hasPath stays false for this factory.
        args.putString("arg_path_string", null);
        backupConfirmationDialog.setArguments(args);
        return backupConfirmationDialog;
    }

    public static BackupConfirmationDialog newBackupDialogWithPath(String message, Boolean hasPath, Boolean isBackup) {
        final Bundle args = new Bundle();
        final BackupConfirmationDialog backupConfirmationDialog = new BackupConfirmationDialog();
        args.putBoolean("arg_backup_boolean", isBackup);
        args.putString("arg_message_string", message);
        args.putBoolean("arg_path_string", hasPath);
        backupConfirmationDialog.setArguments(args);
        return backupConfirmationDialog;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return 2131558474;
    }

    @Override
    public void bindViews() {
        if (getArguments() != null) {
            backupFlag = getArguments().getBoolean("arg_backup_boolean");
            // With the flag false, the message and path are never read, so message and hasPath
            // keep their defaults.
            if(!backupFlag) {
                mText.setText(2132017508);
                return;
            }
            message = getArguments().getString("arg_message_string");
            hasPath = getArguments().getBoolean("arg_path_string");
            // The message fills the placeholder in the string resource. A null message is
            // formatted as the text "null".
            String text = String.format(getString(2132018422), message);
            mText.setText(text);
        }
    }

    @OnClick(2131362901)
    public void onYesClick() {
        // There are three cases. With both flag and path set, it posts flag, message and path;
        // with only the flag set, it posts flag and message; otherwise it posts only the false
        // flag.
        if (backupFlag && hasPath)
            EventBus.getDefault().post(new BackupEvent(backupFlag, message, hasPath));
        else if (backupFlag)
            EventBus.getDefault().post(new BackupEvent(backupFlag, message));
        else
            EventBus.getDefault().post(new BackupEvent(backupFlag));
        dismiss();
    }

    @OnClick(2131362899)
    public void onNoClick() {
        dismiss();
    }

}
