/*
 * Immutable carrier of a favourite request for a receiver: the favorite number, the value, the
 * channel and a time, each kept exactly as given and readable by field or getter. The constructor
 * checks nothing, so any range rules rest with whoever posts or handles the event.
 */
package unnamed;

import pl.nortara.model.device.receiver.Receiver;

/** Asks to store a favourite value of a receiver. */
public class FavoriteValueEvent {

    public final Receiver device;
    public final int favorite;
    public final int value;
    public final int channel;
    public final long time;

    public FavoriteValueEvent(Receiver device, int favorite, int value, int channel, long time) {
        this.device = device;
        this.favorite = favorite;
        this.value = value;
        this.channel = channel;
        this.time = time;
    }

    public Receiver getDevice() {
        return device;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getValue() {
        return value;
    }

    public int getChannel() {
        return channel;
    }

    public long getTime() {
        return time;
    }
}
