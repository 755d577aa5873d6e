package unnamed;

import java.util.List;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.scene.SceneElement;

/**
 * Scene element editor as ScenePresenter drives it.
 */
public interface SceneView2 extends SplashBusyCallback {

    void showSceneElements(List elements);

    void showReceivers(List receivers);

    /** true when the elements differ from the saved ones. */
    void setChanged(boolean changed);

    void onElementsSaved();

    void onElementChanged(Object element, Object data);

    void refreshElements();

    void refreshView();

    void onDeviceSelected(int position, Device device);

    void onUserDataChanged(Object data);

    void onElementUpdated(SceneElement element, int position);

    void onValueChanged(float value);

    /** A time picked in the mode dialog for the element at the position. */
    void onModeChanged(Receiver element, int position, int mode);

    void onElementMoved(SceneElement element);

    void onElementRemoved(SceneElement element);
}
