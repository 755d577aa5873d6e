/*
 * Holds the card to delete and whether its deletion is already confirmed.
 */
package unnamed;

import pl.nortara.model.home.Card;

/** Asks to delete a card. */
public class DeleteCardEvent {

    public final Card card;
    public final boolean confirmed;

    public DeleteCardEvent(Card card, boolean confirmed) {
        this.card = card;
        this.confirmed = confirmed;
    }
}
