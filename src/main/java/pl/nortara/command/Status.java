package pl.nortara.command;

/**
 * Reply status, read from the "status" text of a reply. VALIDATION is never sent: RequestCenter
 * uses it to pass a reply's "page" marker to the listener.
 */
public enum Status {
    SUCCESS("success"),
    PARTIAL("partial"),
    SEARCHING("searching"),
    PROGRESS("progress"),
    NOTIFICATION("notification"),
    FAILED("failure"),
    ERROR("error"),
    VALIDATION("validation");

    private final String value;

    Status(String value) {
        this.value = value;
    }

    /**
     * Returns the status with this text; any other text gives ERROR.
     */
    public static Status findStatus(String value) {
        for (Status status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return ERROR;
    }
}
