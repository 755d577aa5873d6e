package unnamed;

/** Asks to switch a channel of a LOM device. */
public class LomStateEvent {

    public final int channel;
    public final int value;

    public LomStateEvent(int channel, int value) {
        this.channel = channel;
        this.value = value;
    }

    public int getChannel() {
        return channel;
    }

    public int getValue() {
        return value;
    }
}
