package unnamed;

/** A text entered for a name or a notification type. */
public class TextChangedEvent {

    public final String text;
    public final Integer type;

    public TextChangedEvent(String text) {
        this.text = text;
        this.type = null;
    }

    public TextChangedEvent(String text, Integer type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public Integer getType() {
        return type;
    }
}
