package unnamed;

/** Reports that the saved controllers changed. */
public class ControllersChangedEvent {

    public final String name;

    public ControllersChangedEvent() {
        this.name = null;
    }

    public ControllersChangedEvent(String name) {
        this.name = name;
    }
}
