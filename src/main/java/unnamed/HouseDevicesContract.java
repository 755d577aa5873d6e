/*
 * Declares the presenter operations for a card's element list: loading the card's elements,
 * refreshing receivers and the scene type, and fetching the devices, users and cards an element
 * can be assigned. The card screen calls the default methods. Each default forwards unchanged to
 * one abstract method, so an implementation only has to supply the abstract set. Every
 * implementation is also a ConnectionMonitor.ConnectionListener.
 */
package unnamed;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.home.Card;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.notifications.Notification;
import pl.nortara.model.scene.Scene;

/**
 * Presenter of a card's elements (HouseDevicesPresenter, on SceneBasePresenter). The card
 * screen calls the second group; the defaults route them to the presenter's methods.
 */
public interface HouseDevicesContract extends ConnectionMonitor.ConnectionListener {

    void loadCardElements(Card card);

    void loadElements(Card card);

    void refreshReceivers();

    void refreshSceneType(int type);

    void loadDeviceInfo(Device device);

    void loadDevicesForAssign(Device receiver);

    void loadUsersForDevice(Device device);

    void loadCategoriesForDevice(Device device);

    void loadCardsForFunction(LogicalFunction function);

    void loadUsersForFunction(LogicalFunction function);

    void fetchCardsForScene(Scene scene);

    void fetchUsersForScene(Scene scene);

    void fetchDevicesForScene(Scene scene);

    void onSceneNotification(Notification notification);

    void onRequestUpdate();

    void onAttached();

    void onResume();

    void onDestroy();

    default void onNotification(Notification notification) {
        onSceneNotification(notification);
    }

    /**
     * A refresh goes through loadElements, not loadCardElements, so the two stay separate entry
     * points for the implementation.
     */
    default void refreshCardElements(Card card) {
        loadElements(card);
    }

    default void refreshAfterUpdate() {
        onRequestUpdate();
    }

    /** The add button: the receivers that can be put on the card. */
    default void showAddElements() {
        refreshReceivers();
    }

    /**
     * A Receiver is passed where loadDeviceInfo expects a Device, which requires Receiver to be a
     * Device subtype.
     */
    default void showDeviceInfo(Receiver receiver) {
        loadDeviceInfo(receiver);
    }

    default void assignDevice(Device device) {
        loadDevicesForAssign(device);
    }

    default void assignDeviceUsers(Device device) {
        loadUsersForDevice(device);
    }

    default void changeDeviceCategory(Device device) {
        loadCategoriesForDevice(device);
    }

    /**
     * Choosing a category for a logic function loads cards, because categories are cards here.
     */
    default void assignLogicalCategory(LogicalFunction function) {
        loadCardsForFunction(function);
    }

    default void assignLogicalUsers(LogicalFunction function) {
        loadUsersForFunction(function);
    }

    default void assignSceneUsers(Scene scene) {
        fetchUsersForScene(scene);
    }

    default void assignSceneCategory(Scene scene) {
        fetchCardsForScene(scene);
    }

    default void showScenePhysicalButtons(Scene scene) {
        fetchDevicesForScene(scene);
    }
}
