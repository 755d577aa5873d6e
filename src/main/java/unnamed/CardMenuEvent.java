package unnamed;

import pl.nortara.model.home.Card;

/** Asks for the menu of a desktop card. */
public class CardMenuEvent {

    public final Card card;

    public CardMenuEvent(Card card) {
        this.card = card;
    }
}
