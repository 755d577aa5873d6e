/*
 * Event pairing a card with a device; the device is also handed to BaseEvent's constructor.
 */
package unnamed;

import pl.nortara.model.EfObject;
import pl.nortara.model.home.Card;

public class CardDevice extends BaseEvent {

    public Card card;
    public EfObject device;

    public CardDevice(Card card, EfObject device) {
        super(device);
        this.card = card;
        this.device = device;
    }

    public Card getCard() {
        return card;
    }

    public EfObject getDevice() {
        return device;
    }

}
