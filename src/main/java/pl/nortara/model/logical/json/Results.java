package pl.nortara.model.logical.json;

import java.io.Serializable;

/**
 * What a logic function does when its conditions hold: runs a scene and/or raises an alarm.
 */
public class Results implements Serializable {

    private SceneObject sceneObject;
    private Object alarmObject;

    public SceneObject getSceneObject() {
        return sceneObject;
    }

    public void setSceneObject(SceneObject sceneObject) {
        this.sceneObject = sceneObject;
    }

    public Object getAlarmObject() {
        return alarmObject;
    }
}
