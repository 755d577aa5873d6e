/*
 * Reads the id of a logical-function notification and turns its "data" payload into a
 * LogicalFunction. The payload is mapped to a DeviceJSON with JsonMapper and passed to
 * JSONToObjectAdapter, whose first result is cast to LogicalFunction. On a JSONException the stack
 * trace is printed and the fields keep 0 and null.
 */
package pl.nortara.model.notifications;

import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.command.Response;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.logical.LogicalFunction;

import unnamed.JsonMapper;

public class LogicalNotification extends Notification {

    private int logicalID;
    private LogicalFunction logicalFunction;

    public LogicalNotification(Response response, JSONObject jsonObject) {
        super(response, jsonObject);

        try {
            JSONObject data = jsonObject.getJSONObject("data");
            logicalID = data.getInt("id");
            // "data" is read twice: as an object for the id, and through getString as the text
            // given to the mapper.
            String objectData = jsonObject.getString("data");

            DeviceJSON deviceResponse = new JsonMapper().fromJson(objectData, DeviceJSON.class);

            logicalFunction = (LogicalFunction) JSONToObjectAdapter.adaptJSONObjects(deviceResponse).get(0);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public LogicalFunction getLogicalFunction() {
        return logicalFunction;
    }

    public int getLogicalID() {
        return logicalID;
    }
}
