/*
 * Carries a card and its objects in their new order; the list is stored as passed, so its order is
 * the order handlers receive.
 */
package unnamed;

import java.util.List;
import pl.nortara.model.EfObject;
import pl.nortara.model.home.Card;

/** The new order of the devices on a card. */
public class ReorderDevicesEvent {

    public final Card card;
    public final List<EfObject> devices;

    public ReorderDevicesEvent(Card card, List<EfObject> devices) {
        this.card = card;
        this.devices = devices;
    }

    public Card getCard() {
        return card;
    }

    public List<EfObject> getDevices() {
        return devices;
    }
}
