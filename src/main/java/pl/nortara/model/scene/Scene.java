/*
 * Builds a scene from its stored JSON and an optional run state, or from given values, and starts
 * or stops it through SceneManager. The running flag is kept locally and changes in this class
 * only through setRunning. start and stop pass this scene to performScene with true or false and
 * the listener.
 */
package pl.nortara.model.scene;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.managers.scene.jsonpojo.StateSceneJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;

/**
 * A scene: a list of receiver settings run together. The type is the scene kind the controller
 * lists it under (1 for the user's scenes).
 */
public class Scene extends EfObject {

    private int type;
    private int elementsCount;
    private boolean running;

    public Scene(DeviceJSON json, StateSceneJSON state) {
        super(json.getId(), json.getAlias(), FuncType.SCENE);
        type = json.getType();
        // A null state gives an empty, stopped scene: element count 0 and running false.
        elementsCount = state == null ? 0 : state.getElements();
        running = state != null && state.isRunning();
    }

    public Scene(String alias, int id, boolean running, int elementsCount) {
        super(id, alias, FuncType.SCENE);
        this.type = 1;
        this.running = running;
        this.elementsCount = elementsCount;
    }

    public int getType() {
        return type;
    }

    public int getElementsCount() {
        return elementsCount;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void start(OnSuccessResponseListener listener) {
        SceneManager.performScene(this, true, listener);
    }

    public void stop(OnSuccessResponseListener listener) {
        SceneManager.performScene(this, false, listener);
    }

    @Override
    public String getImage() {
        // Scenes have no image here, so callers of getImage must handle null.
        return null;
    }
}
