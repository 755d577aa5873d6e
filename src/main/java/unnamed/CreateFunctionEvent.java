package unnamed;

/** Asks to create a logical function or a timer with a name. */
public class CreateFunctionEvent {

    public final String name;
    public final boolean create;

    public CreateFunctionEvent(String name, boolean create) {
        this.name = name;
        this.create = create;
    }

    public String getName() {
        return name;
    }

    public String getObject() {
        return name;
    }

    public String getFunction() {
        return name;
    }
}
