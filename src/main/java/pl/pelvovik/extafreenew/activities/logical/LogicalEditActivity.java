/*
 * Single-fragment editor for the function passed in the logical_event_arg extra, using
 * LogicalEditFragment for LOGIC_EVENT objects and TemperatureEditFragment for every other function
 * type. While resumed it listens on the EventBus: FinishEvent closes the screen, and
 * SaveStateEvent2 records whether there are unsaved edits, which makes back show an exit
 * confirmation dialog instead of leaving.
 */
package pl.pelvovik.extafreenew.activities.logical;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.logical.LogicalEditFragment;

import unnamed.FinishEvent;
import unnamed.SaveStateEvent2;
import unnamed.TemperatureEditFragment;
import de.greenrobot.event.EventBus;

public class LogicalEditActivity extends SingleFragmentActivity {

    public boolean hasChanges = false;

    @Override
    public Fragment createFragment() {
        EfObject obj = (EfObject) getIntent().getSerializableExtra("logical_event_arg");
        // The extra must be present, since getFuncType is called on it directly.
        if (obj.getFuncType().equals(FuncType.LOGIC_EVENT)) {
            return LogicalEditFragment.newInstance(obj);
        } else {
            return TemperatureEditFragment.newInstance(obj);
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanges) {
            ExitConfirmationDialog.newInstance().show(getSupportFragmentManager(), "ExitConfirmationDialogTag");
        } else {

            hasChanges = false;
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Registration is paired with onResume, so events posted while the screen is paused are
        // not delivered here.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
    }

    public void onEvent(FinishEvent event) {
        finish();
    }

    public void onEvent(SaveStateEvent2 event) {
        hasChanges = event.isChanged();
    }
}
