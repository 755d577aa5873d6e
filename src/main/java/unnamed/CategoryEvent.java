/*
 * Pairs a card with the object to be assigned to it, both fixed at construction.
 */
package unnamed;

import pl.nortara.model.EfObject;
import pl.nortara.model.home.Card;

/** Asks to assign an object to a card (category). */
public class CategoryEvent {

    public final Card card;
    public final EfObject object;

    public CategoryEvent(Card card, EfObject object) {
        this.card = card;
        this.object = object;
    }

    public Card getCard() {
        return card;
    }

    /**
     * This getter, getCategories and getPlace all return the same card as getCard, and getTarget
     * returns the same object as getObject, so callers may use either name.
     */
    public Card getCategory() {
        return card;
    }

    public Card getCategories() {
        return card;
    }

    public Card getPlace() {
        return card;
    }

    public EfObject getObject() {
        return object;
    }

    public EfObject getTarget() {
        return object;
    }
}
