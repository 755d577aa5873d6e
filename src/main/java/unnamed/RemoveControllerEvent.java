package unnamed;

/** Asks to forget a saved controller. */
public class RemoveControllerEvent {

    public final String controllerId;

    public RemoveControllerEvent(String controllerId) {
        this.controllerId = controllerId;
    }

    public String getControllerId() {
        return controllerId;
    }
}
