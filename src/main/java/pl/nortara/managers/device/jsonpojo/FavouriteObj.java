/*
 * Holds a mutable position and slat pair. StateReceiverJSON exposes a list of these through
 * getFavorite, and the class is Serializable, so instances can be passed on whole.
 */
package pl.nortara.managers.device.jsonpojo;

import java.io.Serializable;

public class FavouriteObj implements Serializable {
    private int position;
    private int slat;

    public FavouriteObj(int position, int slat) {
        this.position = position;
        this.slat = slat;
    }

    public int getPosition() {
        return position;
    }

    public int getSlat() {
        return slat;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSlat(int slat) {
        this.slat = slat;
    }
}
