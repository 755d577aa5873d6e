/*
 * Adapts a card elements screen to the calls of the scene-aware card presenters: the screen
 * implements the abstract methods, and the default methods map each presenter call onto one of
 * them. Refresh requests end in onDataChanged, the busy state in setRefreshing, and the scene and
 * device dialog requests in the matching dialog handlers. Calls with no screen counterpart are
 * empty defaults, so a presenter may make them to no effect.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;

/**
 * Card elements screen as the scene-aware card presenters (SceneBasePresenter,
 * HouseDevicesPresenter) drive it. The second group names the presenters' callbacks and routes
 * them to the screen's methods; those without a counterpart on the screen do nothing.
 */
public interface BaseView2 extends SplashBusyCallback {

    FragmentManager getChildFragmentManager();

    boolean isVisibleToUser();

    void setRefreshing(boolean refreshing);

    void onDataChanged();

    void showFab();

    void onSceneDialogAction(Scene scene, UiAction action, Bundle bundle);

    void onElementDialogAction(EfObject element, UiAction action, Bundle data);

    void showLogicalCategoryDialog(List cards, LogicalFunction function);

    void showEditConfigDialog(List users, List selected, LogicalFunction function);

    void onSceneRunningChanged(int id, boolean running);

    void removeScene(Scene scene);

    void refreshOnSceneChange(int id, Scene scene);

    void showPairingHelp(Device device);

    /**
     * Both activity checks reduce to visibility, so a screen that is attached but hidden counts as
     * inactive here.
     */
    default boolean isActive() {
        return isVisibleToUser();
    }

    default boolean isAttached() {
        return isVisibleToUser();
    }

    @Override
    default void setSplashBusy(boolean busy) {
        setRefreshing(busy);
    }

    /**
     * All four refresh names go through the same onDataChanged, so one override on the screen
     * covers them all.
     */
    default void refreshList() {
        onDataChanged();
    }

    default void refreshView() {
        onDataChanged();
    }

    default void refreshCard() {
        onDataChanged();
    }

    default void onDevicesReordered() {
        onDataChanged();
    }

    default void dismissDialog(String tag) {
        // Looks the tag up among this screen's child fragments only; a missing tag or a fragment
        // that is not a DialogFragment is ignored rather than failing.
        Fragment dialog = getChildFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    default void closeDialog(String tag) {
        dismissDialog(tag);
    }

    default void showSceneDialog(Scene scene, UiAction action, Bundle bundle) {
        onSceneDialogAction(scene, action, bundle);
    }

    default void showDeviceDialog(EfObject element, UiAction action, Bundle bundle) {
        onElementDialogAction(element, action, bundle);
    }

    default void showCardsForFunction(List cards, LogicalFunction function) {
        showLogicalCategoryDialog(cards, function);
    }

    default void showUsersForFunction(List users, List selected, LogicalFunction function) {
        showEditConfigDialog(users, selected, function);
    }

    default void updateSceneState(int sceneId, boolean running) {
        onSceneRunningChanged(sceneId, running);
    }

    default void onSceneRemoved(Scene scene) {
        removeScene(scene);
    }

    default void onSceneRenamed(int id, Scene scene) {
        refreshOnSceneChange(id, scene);
    }

    default void showDeviceNotReady(Device device) {
        showPairingHelp(device);
    }

    /**
     * The scene calls from here down have no screen counterpart and do nothing unless a screen
     * overrides them.
     */
    default void updateScene(Scene scene) {
    }

    default void showScene(Scene scene) {
    }

    default void showCardsForScene(List cards, Scene scene) {
    }

    default void showUsersForScene(List users, List selected, Scene scene) {
    }

    default void showDevicesForScene(List transmitters, Scene scene) {
    }

    default void showPeerReceivers(List receivers, Device source) {
    }
}
