/*
 * Extends User with a list of cards and hands that list back sorted by ascending order value.
 */
package pl.nortara.model.user;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.nortara.model.home.Card;

public class EnhancedUser extends User {

    private List<Card> cards;

    public EnhancedUser(int id, String username, String surName, List<Card> cards) {
        super(id, username, surName);
        this.cards = cards;
    }

    public List<Card> getCards() {
        // Sorts the stored list in place on every call; the constructor keeps the caller's list
        // reference, so the caller sees the new order too. A null list makes this throw.
        Collections.sort(cards, new Comparator<Card>() {
            @Override
            public int compare(Card card, Card otherCard) {
                if (card.getOrder() < otherCard.getOrder()) {
                    return -1;
                } else if (card.getOrder() == otherCard.getOrder()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        return cards;
    }
}
