package pl.nortara.command;

/**
 * Error of a request: the controller's {"code", "message"} object, or one raised by the client.
 * The no-argument form is the "not connected" error.
 */
public class Error {
    private ErrorCode code;
    private String message;

    public Error() {
        this(ErrorCode.UNKNOWN, "Not connected");
    }

    public Error(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", message=" + message + "}";
    }
}
