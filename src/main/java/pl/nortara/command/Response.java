package pl.nortara.command;

import org.json.JSONObject;

/**
 * Envelope of a reply: the command (by number), the status (by text) and the optional top-level
 * "commandId" the controller echoes for requests that carry one.
 */
public class Response {
    private final Command command;
    private final Status status;
    private final Integer commandId;

    public Response(JSONObject message) {
        command = Command.findCommand(message.optInt("command", -1));
        status = Status.findStatus(message.optString("status"));
        commandId = message.has("commandId") && !message.isNull("commandId") ? message.optInt("commandId") : null;
    }

    public Command getCommand() {
        return command;
    }

    public Status getStatus() {
        return status;
    }

    public Integer getCommandId() {
        return commandId;
    }
}
