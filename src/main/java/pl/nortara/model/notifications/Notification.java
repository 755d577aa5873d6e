/*
 * Base of the parsed notifications: it keeps only the Command of the Response that carried the
 * notification. Each subclass parses the JSON itself.
 */
package pl.nortara.model.notifications;

import java.io.Serializable;

import org.json.JSONObject;

import pl.nortara.command.Command;
import pl.nortara.command.Response;

public abstract class Notification implements Serializable {
    private Command command;

    public Notification(Response response, JSONObject jsonObject) {
        this.command = response.getCommand();
    }

    public Command getCommand() {
        return command;
    }
}
