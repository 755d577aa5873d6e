package unnamed;

/** A new name to show. */
public class NameChangeEvent {

    public final String name;

    public NameChangeEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
