package unnamed;

import pl.nortara.model.home.Card;

/** A desktop card tapped in the card list. */
public class CardClickEvent {

    public final Card card;

    public CardClickEvent(Card card) {
        this.card = card;
    }
}
