package unnamed;

/** The name of the chosen server. */
public class UserNameEvent {

    public final String name;

    public UserNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return name;
    }
}
