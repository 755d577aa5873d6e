/*
 * Reads the scene id and its started flag from a scene notification.
 */
package pl.nortara.model.notifications;

import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.command.Response;

import unnamed.Logger2;

public class SceneNotification extends Notification {

    private boolean isRunning;
    private int sceneId;


    public SceneNotification(Response response, JSONObject jsonObject) {
        super(response, jsonObject);

        try {
            JSONObject data = jsonObject.getJSONObject("data");

            sceneId = data.getInt("id");
            isRunning = data.getBoolean("start");

        } catch (JSONException e) {
            // Reached when "data", "id" or "start" is missing or has the wrong type. The result is
            // then id -1 and not running, whatever was read before.
            Logger2.debug("Scene Notification", "Error parsing notification");
            Logger2.debug("Scene Notification", e.toString());
            sceneId = -1;
            isRunning = false;
        }
    }

    public int getSceneId() {
        return sceneId;
    }

    public boolean isRunning() {
        return isRunning;
    }
}
