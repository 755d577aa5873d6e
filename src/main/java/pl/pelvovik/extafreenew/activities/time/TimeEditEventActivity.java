/*
 * Hosts the editor for a Timer passed in the intent under timeEditArg. It picks one of six editor
 * fragments from the timer's type and keeps the timer in a public field. Between onCreate and
 * onDestroy it listens on the default EventBus. SaveStateEvent2 sets confirmExit, and FinishEvent
 * routes through the same back handling as the hardware back button. Back either shows an exit
 * confirmation dialog, when the flag is set and a TimeEditEventBaseFragment is current, or clears
 * the flag and finishes the whole activity.
 */
package pl.pelvovik.extafreenew.activities.time;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.nortara.model.timer.Timer;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.time.TimeEditAstronomicEventFragment;
import pl.pelvovik.extafreenew.fragments.time.TimeEditEventBaseFragment;
import pl.pelvovik.extafreenew.fragments.time.TimeEditMonthlyDatesEventFragment;
import pl.pelvovik.extafreenew.fragments.time.TimeEditMonthlyDaysEventFragment;
import pl.pelvovik.extafreenew.fragments.time.TimeEditMonthlyEightEventFragment;
import pl.pelvovik.extafreenew.fragments.time.TimeEditOneTimeEventFragment;
import pl.pelvovik.extafreenew.fragments.time.TimeEditWeeklyEventFragment;

import de.greenrobot.event.EventBus;
import unnamed.FinishEvent;
import unnamed.SaveStateEvent2;

public class TimeEditEventActivity extends SingleFragmentActivity {

    //region -> Static data
    public static String timeEditArg = "time_edit_arg";
    //endregion

    //region -> Members
    public Timer timer;
    public boolean confirmExit = false;
    //endregion

    //region -> Lifecycle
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
    //endregion

    // Picks the editor fragment matching the timer's type; unknown types edit a one-time event
    @Override
    public Fragment createFragment() {
        // The timer is stored before the switch so it remains on the activity after the fragment
        // is chosen. For example, type 4 yields the monthly days editor, while types 1, 0 or 7
        // fall through to the one-time editor.
        timer = (Timer) getIntent().getSerializableExtra(timeEditArg);
        switch (timer.getType()) {
            case 2:
                return TimeEditWeeklyEventFragment.newInstance(timer, false);
            case 3:
                return TimeEditMonthlyDatesEventFragment.newInstance(timer, false);
            case 4:
                return TimeEditMonthlyDaysEventFragment.newInstance(timer, false);
            case 5:
                return TimeEditMonthlyEightEventFragment.newInstance(timer, false);
            case 6:
                return TimeEditAstronomicEventFragment.newInstance(timer, false);
        }
        return TimeEditOneTimeEventFragment.newInstance(timer, false);
    }

    public void onEvent(SaveStateEvent2 event) {
        confirmExit = event.isConfirmExit();
    }

    public void onEvent(FinishEvent event) {
        // Because this goes through onBackPressed, a FinishEvent shows the confirmation dialog
        // instead of closing while confirmExit is set on an editor fragment.
        onBackPressed();
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Replaces the container content without adding to the back stack, so back never returns
        // to the previous fragment. The four fade animations cover enter, exit, pop enter and pop
        // exit.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (confirmExit && fragment instanceof TimeEditEventBaseFragment) {
            ExitConfirmationDialog dialog = ExitConfirmationDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "ExitConfirmationDialogTag");
        } else {
            confirmExit = false;
            // Calls finish rather than the superclass handler, so back always closes the activity
            // rather than popping fragments.
            finish();
        }
    }
}
