package unnamed;

/** A message from a device row to show to the user. */
public class ShowMessageEvent extends MessageEvent {

    public ShowMessageEvent(String message) {
        super(message);
    }
}
