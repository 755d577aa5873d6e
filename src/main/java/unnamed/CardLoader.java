package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.fragments.desktop.DesktopFragment;

/**
 * Loads the categories (cards) from the controller, keeps the bookmarked ones as the desktop's
 * cards and has the desktop rebuild its pages. Nothing is redrawn once the desktop is gone.
 */
public class CardLoader {

    public void load(FragmentManager manager, DesktopFragment desktop) {
        CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {
            @Override
            public void onSuccess(List<Card> cards) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (AppSettings.getInstance().getHome() == null) {
                        return; // logged out meanwhile
                    }
                    List<Card> desktopCards = AppSettings.getInstance().getHome().getCards();
                    desktopCards.clear();
                    for (Card card : cards) {
                        if (card.isBookmarkCard()) {
                            desktopCards.add(card);
                        }
                    }
                    if (!manager.isDestroyed()) {
                        desktop.refreshCards();
                    }
                });
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showErrorMessage(error);
            }
        });
    }
}
