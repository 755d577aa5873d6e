package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;

/**
 * Scene list screen, as ScenesPresenterImpl drives it.
 */
public interface ScenesView {

    boolean isUserVisible();

    void setRefreshing(boolean refreshing);

    void onScenesLoaded(List scenes);

    void replaceScene(int id, Scene scene);

    void onSceneRemoved(Scene scene);

    void onSceneRunningChanged(int id, boolean running);

    void refreshList();

    void showFab();

    /** An entry of a scene's menu was chosen. */
    void handleDialogAction(Scene scene, UiAction action, Bundle args);

    void onObjectAction(EfObject object, UiAction action, Bundle args);

    /** The cards offered for a scene's category. */
    void onFunctionsChanged(List cards, LogicalFunction function);

    /** All users and the selected ones for a scene. */
    void onFunctionsUpdated(List users, List selected, LogicalFunction function);

    Context getContext();

    FragmentManager getChildFragmentManager();

    /**
     * The menu of a scene row (its three dots). Picked entries come back through the presenter to
     * handleDialogAction. Users without edit rights get the category entry only.
     */
    default void showSceneMenu(Scene scene) {
        Context c = getContext();
        ActionDialog dialog = new ActionDialog(c);
        if (AppSettings2.getInstance().isEditingAllowed()) {
            dialog.setItems(
                    new ActionDialog.ActionItem(c.getString(R.string.scene_menu_edit), new DeviceDialogAction(scene, UiAction.SCENES_DIALOG_EDIT_SCENE)),
                    new ActionDialog.ActionItem(c.getString(R.string.lbl_rename), new DeviceDialogAction(scene, UiAction.SCENES_DIALOG_CHANGE_NAME)),
                    new ActionDialog.ActionItem(c.getString(R.string.scene_menu_copy), new DeviceDialogAction(scene, UiAction.SCENES_DIALOG_COPY_SCENE)),
                    new ActionDialog.ActionItem(c.getString(R.string.assign_category), new DeviceDialogAction(scene, UiAction.SCENES_DIALOG_ASSIGN_CATEGORY)),
                    new ActionDialog.ActionItem(c.getString(R.string.assign_user), new DeviceDialogAction(scene, UiAction.SCENES_DIALOG_USERS)),
                    new ActionDialog.ActionItem(c.getString(R.string.scene_menu_buttons), new DeviceDialogAction(scene, UiAction.SCENES_DIALOG_PHYSICAL_BUTTONS)),
                    new ActionDialog.ActionItem(c.getString(R.string.notifications), new DeviceDialogAction(scene, UiAction.SCENES_DIALOG_NOTIFICATIONS)),
                    new ActionDialog.ActionItem(c.getString(R.string.scene_menu_directs), new DeviceDialogAction(scene, UiAction.DIALOG_DIRECTS_SETTINGS)),
                    new ActionDialog.ActionItem(c.getString(R.string.delete), new DeviceDialogAction(scene, UiAction.DIALOG_CHANGE_REMOVE)));
        } else {
            dialog.setItems(new ActionDialog.ActionItem(c.getString(R.string.assign_category), new DeviceDialogAction(scene, UiAction.SCENES_DIALOG_ASSIGN_CATEGORY)));
        }
        dialog.build(scene.getName()).show(getChildFragmentManager(), dialog.getDialogTag());
    }

    /** The cards the scene can be put on (EfObjectAssignCategoryDialog, tag "AssignCategory"). */
    default void showCategoryCards(List cards, Scene scene) {
        pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog.newInstance(scene, cards).show(getChildFragmentManager(), "AssignCategory");
    }

    /** All users and those who may use the scene; the dialog saves the choice itself. */
    default void showSceneUsers(List users, List selected, Scene scene) {
        pl.pelvovik.extafreenew.dialogs.EditConfigDialog.newInstanceWithIds(scene, users, selected, 1).show(getChildFragmentManager(), "EditConfigDialog");
    }

    default void dismissDialog(String tag) {
        androidx.fragment.app.Fragment dialog = getChildFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) dialog).dismiss();
        }
    }
}
