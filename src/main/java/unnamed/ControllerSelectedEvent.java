package unnamed;

/** A controller picked in the controller list. */
public class ControllerSelectedEvent {

    public final String controllerId;

    public ControllerSelectedEvent(String controllerId) {
        this.controllerId = controllerId;
    }

    public String getControllerId() {
        return controllerId;
    }
}
