/*
 * Adapts the scene editor callbacks of SceneView2 to this screen's own list and dialog methods, so
 * a screen implements only the abstract methods above the defaults. Each default forwards to one
 * screen method or does nothing. The busy flag drives the list's refresh indicator, the changed
 * flag and any element move drive the save control, and both refresh callbacks share
 * notifyDataChanged. The defaults that do nothing leave those callbacks to screens that override
 * them.
 */
package unnamed;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.scene.SceneConfig;
import pl.nortara.model.scene.SceneElement;

/**
 * Scene element editor screen. The defaults route ScenePresenter's callbacks (SceneView2) to the
 * screen's own methods.
 */
public interface SceneElementsView extends SceneView2 {

    void setElements(List elements);

    void addReceivers(List receivers);

    void showAddReceiversDialog(List receivers);

    void setSaveSelected(boolean selected);

    void onSaveSuccess();

    void refreshList(boolean refreshing);

    void notifyDataChanged();

    void setElementConfig(int position, SceneConfig sceneConfig);

    void setElementDelay(int position, float delay);

    void setElementTime(int position, int time, Receiver receiver);

    void showDeleteDialog(EfObject efObject, int position);

    void showAddDelayDialog(int position);

    void removeElement(int position);

    /** true while a control of a row is dragged, which blocks swiping. */
    void setSwipeEnabled(boolean dragging);

    void showFab();

    @Override
    default void setSplashBusy(boolean busy) {
        // The busy state has no indicator of its own; it reuses the list's refresh indicator.
        refreshList(busy);
    }

    @Override
    default void showSceneElements(List elements) {
        setElements(elements);
    }

    @Override
    default void showReceivers(List receivers) {
        showAddReceiversDialog(receivers);
    }

    @Override
    default void setChanged(boolean changed) {
        setSaveSelected(changed);
    }

    @Override
    default void onElementsSaved() {
        onSaveSuccess();
    }

    /**
     * Left empty, so a screen that needs this callback must override it.
     */
    @Override
    default void onElementChanged(Object element, Object data) {
    }

    @Override
    default void refreshElements() {
        // Both refresh callbacks lead to the same notifyDataChanged call; overriding one does not
        // change the other.
        notifyDataChanged();
    }

    @Override
    default void refreshView() {
        notifyDataChanged();
    }

    @Override
    default void onDeviceSelected(int position, Device device) {
    }

    @Override
    default void onUserDataChanged(Object data) {
        // Only a List is forwarded as receivers to add; data of any other type, null included, is
        // dropped without notice.
        if (data instanceof List) {
            addReceivers((List) data);
        }
    }

    @Override
    default void onElementUpdated(SceneElement element, int position) {
        // Only the element's config reaches the row at the position, not the whole element.
        setElementConfig(position, element.getConfig());
    }

    @Override
    default void onValueChanged(float value) {
    }

    @Override
    default void onModeChanged(Receiver element, int position, int mode) {
        // The mode value goes on as the time argument, and the receiver comes last.
        setElementTime(position, mode, element);
    }

    @Override
    default void onElementMoved(SceneElement element) {
        // Any move counts as unsaved change, so save is enabled without comparing against the
        // saved order.
        setSaveSelected(true);
    }

    @Override
    default void onElementRemoved(SceneElement element) {
    }
}
