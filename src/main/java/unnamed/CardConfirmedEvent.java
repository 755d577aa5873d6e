package unnamed;

import pl.nortara.model.home.Card;

/** A card whose action the user confirmed. */
public class CardConfirmedEvent {

    public final Card card;

    public CardConfirmedEvent(Card card) {
        this.card = card;
    }
}
