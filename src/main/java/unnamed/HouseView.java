package unnamed;

import java.util.List;

import pl.nortara.model.home.Card;

/**
 * House categories (cards) screen, as HousePresenterImpl drives it.
 */
public interface HouseView {

    void setRefreshing(boolean refreshing);

    void setCards(List cards);

    /** Replaces the card with the given id. */
    void updateCard(int cardId, Card card);

    void removeCard(Card card);

    void refreshList();

    void openCard(Card card);

    void showCardOptions(Card card);

    void showEditNameDialog(Card card);

    void showChangeIconDialog(Card card);

    void showDeleteDialog(Card card);

    void showDeleteConfirmation(Card card, String operation);

    void showFab();

    /** Rebuilds the desktop bookmarks from the listed cards. */
    void updateBookmarkCards();

    void clearMainCards();
}
