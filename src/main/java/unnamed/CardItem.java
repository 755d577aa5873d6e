/*
 * Pairs a Card with an int position; both fields are public and mutable, and the getters only
 * return them.
 */
package unnamed;

import pl.nortara.model.home.Card;

public class CardItem   {

    public Card card;

    public Card getCard() {
        return card;
    }

    public int getPosition() {
        return position;
    }

    public int position;
    public CardItem(Card c, int position){
        this.card = c;
        this.position = position;
    }
}
