/*
 * Shows a blank layout. When the launching intent carries an update notification, it also opens a
 * cancelable dialog for it. The dialog is first looked up by tag, so recreating the activity does
 * not stack a second copy.
 */
package pl.pelvovik.extafreenew.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import pl.nortara.model.notifications.UpdateNotification;
import pl.pelvovik.extafreenew.R;

import unnamed.UpdateNotificationDialog;

public class EmptyActivity extends AppCompatActivity {

    public UpdateNotification updateNotification;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle. The notification inside it may still be absent and read as null.
        updateNotification = (UpdateNotification)getIntent().getExtras().getSerializable("update_notification");

        setContentView(R.layout.activity_empty);

        if (updateNotification != null)
        if ((DialogFragment) getSupportFragmentManager().findFragmentByTag("UpgradeDeviceDialogBinding") == null) {
            DialogFragment dialogFragment = new UpdateNotificationDialog(updateNotification);
            dialogFragment.show(getSupportFragmentManager(), "UpgradeDeviceDialogBinding");
            dialogFragment.setCancelable(true);
        }
    }
}
