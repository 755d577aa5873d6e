/*
 * Reads the numeric code from a login error notification and wraps it in an Error whose ErrorCode
 * comes from ErrorCode.findError.
 */
package pl.nortara.model.notifications;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.command.ErrorCode;
import pl.nortara.command.Response;

import unnamed.Logger2;

public class LoginError extends Notification implements Serializable {

    pl.nortara.command.Error error;
    int code;

    public LoginError(Response response, JSONObject jsonObject) {
        super(response, jsonObject);
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            code = data.getInt("code");
            // Code 400 gets the broken-socket message, and every other code gets the
            // reselect-controller message. On a JSONException the failure is logged, error stays
            // null and code stays 0.
            if (code == 400) {
                error = new pl.nortara.command.Error(ErrorCode.findError(code), "-400 SERVER BROKEN SOCKET!");
            } else {
                error = new pl.nortara.command.Error(ErrorCode.findError(code), "Reselect controller ERROR");
            }
        } catch (JSONException e) {
            Logger2.debug("ControllerError", "Error parsing ControllerError");
            Logger2.debug("ControllerError", e.toString());
        }
    }

    public int getCode() {
        return code;
    }

    public pl.nortara.command.Error getError() {
        return error;
    }
}
