package unnamed;

/**
 * The object the running session works on (process-wide); logging out sets it back to null.
 */
public class SessionState {
    private static final SessionState instance = new SessionState();
    private Object current;

    public static SessionState getInstance() {
        return instance;
    }

    public void setCurrent(Object current) {
        this.current = current;
    }
}
