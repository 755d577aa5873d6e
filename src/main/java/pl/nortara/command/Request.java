package pl.nortara.command;

/**
 * One request to the controller. Serialized as {"command": number, "data": ..., "commandId": ...};
 * the listener is not serialized, and RequestCenter strips "commandId" before sending. A reply
 * matches a request by command and commandId.
 */
public class Request {
    private final Command command;
    private final Object data;
    private final Integer commandId;
    private final transient RequestCompleteListener listener;

    public Request(Command command) {
        this(command, null, null, null);
    }

    public Request(Command command, Object data) {
        this(command, data, null, null);
    }

    public Request(Command command, RequestCompleteListener listener) {
        this(command, null, listener, null);
    }

    public Request(Command command, Object data, RequestCompleteListener listener) {
        this(command, data, listener, null);
    }

    public Request(Command command, Object data, RequestCompleteListener listener, Integer commandId) {
        this.command = command;
        this.data = data;
        this.listener = listener;
        this.commandId = commandId;
    }

    public Command getCommand() {
        return command;
    }

    public Integer getCommandId() {
        return commandId;
    }

    public RequestCompleteListener getListener() {
        return listener;
    }

    /**
     * Receives the replies to a request on the main thread.
     */
    public interface RequestCompleteListener {
        void onRequestSuccess(Status status, String response);

        void onRequestError(Error error);
    }
}
