/*
 * Picks one of several account or controller screens from an integer type extra and guards the
 * back action against losing unsaved edits. The activity stays registered on the default EventBus
 * from onCreate to onDestroy, so a FinishEvent can force the back action past the confirmation
 * check. Only the device config fragment created for type 12 is tracked for the unsaved-changes
 * prompt.
 */
package pl.pelvovik.extafreenew.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;

import unnamed.ConfirmationFragment;
import unnamed.DeviceConfigFragment2;
import unnamed.EditEfcFragment;
import de.greenrobot.event.EventBus;
import unnamed.FinishEvent;
import unnamed.UserRegistrationFragment;

public class CreateUserActivity extends SingleFragmentActivity {

    public static String argActualType = "actual_type_arg";
    public static String argEmail = "email_arg";
    public static String argActualId = "actual_id_arg";
    public static String argActualName = "actual_name_arg";

    public String useExistAccountDialogTag = "UseExistAccountDialog";
    public boolean unusedFlag = false;
    /**
     * Set only in the type 12 branch of createFragment and null otherwise, so for other types a
     * back press never shows the confirmation dialog.
     */
    public DeviceConfigFragment2 currentFragment;
    /**
     * Set by a FinishEvent so the next back press skips the unsaved-changes check.
     */
    public boolean finishRequested = false;

    @Override
    public void onBackPressed() {
        // The finish flag is checked first, so a requested finish leaves even while the config
        // fragment still reports changes.
        if (finishRequested) {
            super.onBackPressed();
        } else if (currentFragment != null && currentFragment.isVisibleToUser() && currentFragment.hasChanges()) {
            // The dialog replaces the default back action, and the activity stays open.
            ExitConfirmationDialog.newInstance().show(getSupportFragmentManager(), "ExitConfirmationDialogTag");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Fragment createFragment() {
        // The type extra defaults to 0, which falls through to the registration screen. Every
        // branch also passes the type itself on to its fragment.
        switch (getIntent().getIntExtra(argActualType, 0)) {
            case 5:
                return ConfirmationFragment.newInstance(getIntent().getIntExtra(argActualType,0), getIntent().getStringExtra(argEmail));
            case 12:
                currentFragment = DeviceConfigFragment2.newInstance(getIntent().getIntExtra(argActualType, 0), getIntent().getStringExtra(argActualName));
                return currentFragment;
            // Types 10 and 11 both open the controller edit fragment with the id extra, which
            // defaults to 0.
            case 10:
                return EditEfcFragment.newInstance(getIntent().getIntExtra(argActualType, 0), getIntent().getIntExtra(argActualId, 0));
            case 11:
                return EditEfcFragment.newInstance(getIntent().getIntExtra(argActualType, 0), getIntent().getIntExtra(argActualId, 0));
            default:
                return UserRegistrationFragment.newInstance(getIntent().getIntExtra(argActualType, 0));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with the unregister in onDestroy. Without this registration, onEvent would never
        // be called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus when a FinishEvent is posted. The flag is set before onBackPressed, so
     * that call goes straight to the default back handling.
     */
    public void onEvent ( FinishEvent event ){
        finishRequested = true;
        onBackPressed();
    }
}
