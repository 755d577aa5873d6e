/*
 * Single-fragment screen for editing a time condition of the function whose id arrives in the
 * functionId extra, starting with a time-range fragment. It tracks unsaved changes through
 * SaveStateEvent2 and closes on FinishEvent; while changes are pending, back shows an exit
 * confirmation dialog instead of leaving.
 */
package pl.pelvovik.extafreenew.activities.logical;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.logical.BaseLogicalTimeConditionFragment;
import pl.pelvovik.extafreenew.fragments.logical.LogicalTimeConditionTimeRangeFragment;

import unnamed.FinishEvent;
import unnamed.SaveStateEvent2;
import de.greenrobot.event.EventBus;

public class LogicalTimeConditionActivity extends SingleFragmentActivity {
    public BaseLogicalTimeConditionFragment timeConditionFragment;
    public int functionId;
    public boolean hasChanges = false;

    @Override
    public void replaceFragment(Fragment replaceFragment) {
        // Replacements go into the screen's fragment container with the platform fade animations.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.fragment_container, replaceFragment)
                .commit();
    }

    @Override
    public Fragment createFragment() {
        // The fragment is created once and cached, so later calls return the same instance.
        if (timeConditionFragment == null) {
            timeConditionFragment = (BaseLogicalTimeConditionFragment) LogicalTimeConditionTimeRangeFragment.newInstance(functionId, true, null);
        }
        return timeConditionFragment;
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
        // Read before super.onCreate so functionId is already set if the fragment is created
        // during that call; getInt yields 0 when the key is absent, but getExtras must not be
        // null.
        functionId = getIntent().getExtras().getInt("functionId");
        // Registered for the whole lifetime up to onDestroy, so events also arrive while the
        // screen is paused.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(FinishEvent event) {
        finish();
    }

    public void onEvent(SaveStateEvent2 event) {
        hasChanges = event.isChanged();
    }
}
