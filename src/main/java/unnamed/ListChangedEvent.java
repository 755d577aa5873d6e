package unnamed;

import java.util.List;
import pl.nortara.model.home.Card;

/** The reordered list of desktop cards. */
public class ListChangedEvent {

    public final List<Card> cards;

    public ListChangedEvent(List<Card> cards) {
        this.cards = cards;
    }
}
