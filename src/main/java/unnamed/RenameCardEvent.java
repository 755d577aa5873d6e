package unnamed;

import pl.nortara.model.home.Card;

/** A new name for a card. */
public class RenameCardEvent {

    public final Card card;
    public final String name;

    public RenameCardEvent(Card card, String name) {
        this.card = card;
        this.name = name;
    }
}
