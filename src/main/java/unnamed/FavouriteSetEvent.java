/*
 * Carries a favourite set on a receiver row: the row position, the favorite number and a slat
 * angle. All fields are final and public, with no getters.
 */
package unnamed;

import pl.nortara.model.device.receiver.Receiver;

/** A favourite position (and slat angle) set on a receiver row. */
public class FavouriteSetEvent {

    public final Receiver receiver;
    public final int position;
    public final int favorite;
    public final int angle;

    public FavouriteSetEvent(Receiver receiver, int position, int favorite, int angle) {
        this.receiver = receiver;
        this.position = position;
        this.favorite = favorite;
        this.angle = angle;
    }

    public FavouriteSetEvent(Receiver receiver, int position, int favorite) {
        this.receiver = receiver;
        this.position = position;
        this.favorite = favorite;
        // Without an angle argument, the angle defaults to -1.
        this.angle = -1;
    }
}
