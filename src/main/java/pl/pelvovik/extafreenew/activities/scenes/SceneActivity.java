/*
 * Hosts the scenes list and switches to a scene's assigned transmitters screen when a SceneEvent2
 * arrives on the default EventBus. Registration lasts from onCreate to onDestroy. The intent
 * extras under the keys below configure the list fragment, with defaults of false, 1 and 0 when
 * they are absent. SaveStateEvent2 events set confirmExit, which the back handling uses in the
 * same way as the scene editor activity. It shows an exit confirmation dialog while the scene
 * elements fragment is current, and otherwise clears the flag and goes back.
 */
package pl.pelvovik.extafreenew.activities.scenes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.scenes.SceneAssignedTransmittersFragment;
import pl.pelvovik.extafreenew.fragments.scenes.SceneElementsFragment;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragment;

import de.greenrobot.event.EventBus;
import unnamed.SaveStateEvent2;
import unnamed.SceneEvent2;

public class SceneActivity extends SingleFragmentActivity {

    //region -> Static data
    public static String sceneArg = "scene_arg";
    public static String startedFromTimersArg = "started_from_timers_or_logical";
    public static String sceneTypeArg = "scene_type";
    public static String sunTimeTypeArg = "sun_time_type";
    /**
     * These final aliases copy the values the mutable keys hold at class initialisation.
     * Reassigning a key later does not change its alias, so the two can diverge.
     */
    public static final String SCENE_TYPE = startedFromTimersArg, SCENE_CAT_TYPE_ID = sceneTypeArg, SUNTIME_TYPE = sunTimeTypeArg;
    //endregion

    // region: Members
    public boolean confirmExit = false;
    // endregion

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

    // region: Overrided
    @Override
    public Fragment createFragment() {
        // The defaults apply per key. For example, an intent carrying only the scene type still
        // gets false for the timers flag and 0 for the sun time type.
        return ScenesListFragment.newInstance(getIntent().getBooleanExtra(startedFromTimersArg, false),
                getIntent().getIntExtra(sceneTypeArg, 1),
                getIntent().getIntExtra(sunTimeTypeArg, 0));
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (confirmExit && fragment instanceof SceneElementsFragment) {
            ExitConfirmationDialog dialog = ExitConfirmationDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "ExitConfirmationDialogTag");
        } else {
            confirmExit = false;
            super.onBackPressed();
        }
    }
    // endregion

    // region: EventBus
    public void onEvent(SaveStateEvent2 event) {
        confirmExit = event.isConfirmExit();
    }

    public void onEvent(SceneEvent2 event) {
        // Opens the transmitters screen through the base class's showFragment, for the scene
        // carried by the event.
        showFragment(SceneAssignedTransmittersFragment.newInstance(event.getScene()));
    }
    // endregion

}
