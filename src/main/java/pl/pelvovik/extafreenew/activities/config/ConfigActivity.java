/*
 * Settings screen that starts on the main settings fragment and manages back navigation through
 * the fragments stacked above it. A dirty flag fed by SaveStateEvent2 over the default EventBus
 * makes back show an exit confirmation. This happens only while the date/time or network fragment
 * is in the container. A FinishEvent replays the same back logic.
 */
package pl.pelvovik.extafreenew.activities.config;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.config.ConfigDateTimeFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigMainFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigNetworkFragment;

import de.greenrobot.event.EventBus;
import unnamed.FinishEvent;
import unnamed.SaveStateEvent2;

/**
 * Ekran ustawień.
 */
public class ConfigActivity extends SingleFragmentActivity {

    /**
     * Cleared on every back action that pops a fragment or finishes the activity, so a stale flag
     * cannot block the next screen.
     */
    public boolean hasUnsavedChanges = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    @Override
    public Fragment createFragment() {
        return new ConfigMainFragment();
    }

    @Override
    public void onBackPressed() {

        // The current fragment is looked up in the container on each press. Unsaved changes
        // reported while any other fragment is shown do not trigger the dialog.
        if (hasUnsavedChanges &&
                (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ConfigDateTimeFragment || getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ConfigNetworkFragment)){
            ExitConfirmationDialog.newInstance().show(getSupportFragmentManager(), "ExitConfirmationDialogTag");
        }else{
            // The main fragment is the root, so backing out of it finishes the activity instead of
            // popping.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ConfigMainFragment){
                hasUnsavedChanges = false;
                finish();
            }else{
                hasUnsavedChanges = false;
                try {
                    // Pops only the top fragment, moving back toward the main settings fragment.
                    // Any exception is printed and swallowed.
                    getSupportFragmentManager().popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void onEvent(SaveStateEvent2 event) {
        hasUnsavedChanges = event.hasUnsavedChanges();
    }

    /**
     * Runs the same checks as a user back press, so a FinishEvent with unsaved date/time or
     * network edits still shows the confirmation dialog.
     */
    public void onEvent(FinishEvent event) {
        onBackPressed();
    }
}
