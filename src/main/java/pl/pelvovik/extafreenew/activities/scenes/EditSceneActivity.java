/*
 * Hosts the scene elements editor for the Scene passed in the intent under SceneActivity.sceneArg.
 * The activity listens on the default EventBus from onCreate until onDestroy. While registered,
 * SaveStateEvent2 events set confirmExit. Back presses consult that flag: if the flag is set and
 * the current fragment is the elements editor, an exit confirmation dialog is shown instead of
 * navigating back.
 */
package pl.pelvovik.extafreenew.activities.scenes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.scenes.SceneElementsFragment;

import de.greenrobot.event.EventBus;
import unnamed.SaveStateEvent2;

public class EditSceneActivity extends SingleFragmentActivity {

    //region -> Members
    public boolean confirmExit = false;
    //endregion

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Both conditions are needed, so a true flag while another fragment is on screen still
        // goes back normally.
        if (confirmExit && fragment instanceof SceneElementsFragment) {
            ExitConfirmationDialog dialog = ExitConfirmationDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "ExitConfirmationDialogTag");
        } else {
            confirmExit = false;
            super.onBackPressed();
        }
    }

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

    public void onEvent(SaveStateEvent2 event) {
        confirmExit = event.isConfirmExit();
    }

    @Override
    public Fragment createFragment() {
        Scene scene = (Scene) getIntent().getExtras().getSerializable(SceneActivity.sceneArg);
        return SceneElementsFragment.newInstance(scene);
    }
}
