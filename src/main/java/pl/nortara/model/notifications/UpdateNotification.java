/*
 * Holds the state of a device update taken from a notification: device id, alias, version, state
 * and an optional progress value. The first constructor parses them from "data". The second takes
 * alias, id and state directly and leaves version and progress null. Setters allow later changes,
 * and the numeric state is mapped to ActualState.
 */
package pl.nortara.model.notifications;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.command.Response;

import unnamed.Logger2;

public class UpdateNotification extends Notification implements Serializable {

    private ActualState actualState;
    private String alias;
    private Integer progressValue;
    private String version;
    private Integer deviceId;

    public UpdateNotification(Response response, JSONObject jsonObject) {
        super(response, jsonObject);
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            deviceId = data.getInt("id");
            alias = data.getString("alias");
            version = data.getString("version");
            // state is required, but an unknown number gives FAILURE rather than an exception.
            actualState = ActualState.findModel(data.getInt("state"));
            // progress_value is optional and stays null when absent.
            if (data.has("progress_value")) {
                progressValue = data.getInt("progress_value");
            }
        } catch (JSONException e) {
            // No sentinels are set: fields read before the failure keep their values, and the rest
            // stay null.
            Logger2.debug("Update Notification", "Error parsing notification");
            Logger2.debug("Update Notification", e.toString());
        }
    }

    public ActualState getActualState() {
        return actualState;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public Integer getProgressValue() {
        return progressValue;
    }

    public String getVersion() {
        return version;
    }

    public void setActualState(ActualState actualState) {
        this.actualState = actualState;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setProgressValue(Integer progressValue) {
        this.progressValue = progressValue;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public UpdateNotification(Response response, JSONObject jsonObject, String alias, Integer deviceId, ActualState actualState) {
        super(response, jsonObject);
        this.alias = alias;
        this.actualState = actualState;
        this.deviceId = deviceId;
    }

    public enum ActualState {


        DEVICE_KAPUT(-41),
        FAILURE(-13),
        OLD_METHOD_START(-1),
        SUCCESS(0),
        TIMER(1),
        RESTART_DEVICE(2),
        RESET_DEVICE(3),
        PROGRESS(4);

        /**
         * Linear search over the constants: 4 gives PROGRESS, while an unlisted number such as 7
         * falls back to FAILURE.
         */
        public static ActualState findModel(int value) {
            for (ActualState model : values()) {
                if (model.value == value) {
                    return model;
                }
            }
            return FAILURE;
        }

        private int value;

        ActualState(int value) {
            this.value = value;
        }
    }
}
