/*
 * Drives the house cards screen from two directions: loadCards and the CategoryManager callbacks
 * push results into the HouseView, while the onEvent handlers take user actions posted on the
 * default EventBus and start the matching CategoryManager request. The presenter registers on the
 * bus when it is constructed. onDestroy unregisters it and drops the view, and every asynchronous
 * callback checks view for null before using it. Successful changes post a CardsEvent, and
 * failures go through failed.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.model.home.Card;

/**
 * Presenter of the house categories (cards) screen: lists the cards and creates, renames,
 * re-icons, removes, reorders them and makes them the main card or a desktop bookmark. Every
 * change is posted as a CardsEvent so the desktop reloads its cards.
 */
public class HousePresenterImpl implements HousePresenter {

    /**
     * Both fields are public. view becomes null after onDestroy, and the asynchronous callbacks
     * test for exactly that.
     */
    public Context context;
    public HouseView view;

    public HousePresenterImpl(Context context, HouseView view) {
        this.context = context;
        this.view = view;
        // Registering here lets handlers fire as soon as the object exists. onDestroy must run to
        // unregister, or the bus keeps this presenter and its context alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadCards() {
        // The spinner is switched on before the request and switched off in both the success
        // branch and failed.
        view.setRefreshing(true);
        CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {
            @Override
            public void onSuccess(List<Card> cards) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.setCards(cards);
                    view.showFab();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /**
     * Stops the spinner only if the view still exists, but shows the error toast in either case.
     */
    public final void failed(pl.nortara.command.Error error) {
        if (view != null) {
            view.setRefreshing(false);
        }
        ErrorToaster.showDefaultError(error);
    }

    /** Replaces the changed card and tells the desktop. */
    public final CategoryManager.OnCardResponse cardChanged(final int cardId) {
        // Each call builds a new callback tied to one card id, so the list entry is replaced by id
        // even when the returned Card is a different object. The CardsEvent is posted even after
        // onDestroy, so the desktop still reloads.
        return new CategoryManager.OnCardResponse() {
            @Override
            public void onSuccess(Card card) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.updateCard(cardId, card);
                    view.updateBookmarkCards();
                }
                EventBus.getDefault().post(new CardsEvent());
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        };
    }

    /** From the add dialog: the name of the new card. */
    public void onEvent(TextHolder event) {
        // No null check on view is needed: handlers run only while registered, and onDestroy
        // unregisters before it clears view.
        view.setRefreshing(true);
        CategoryManager.createCard(event.getText(), new CategoryManager.OnCardsResponseListener() {
            @Override
            public void onSuccess(List<Card> cards) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.setCards(cards);
                }
                EventBus.getDefault().post(new CardsEvent());
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    public void onEvent(CardClickEvent event) {
        view.openCard(event.card);
    }

    public void onEvent(CardMenuEvent event) {
        view.showCardOptions(event.card);
    }

    /** Entries of the card options dialog. */
    public void onEvent(DeviceDialogAction action) {
        // The same action event serves other dialogs, so any payload that is not a Card is
        // ignored.
        if (!(action.getPayload() instanceof Card)) {
            return;
        }
        Card card = (Card) action.getPayload();
        switch (action.getAction()) {
            case CATEGORY_CHANGE_NAME:
                view.showEditNameDialog(card);
                break;
            case CATEGORY_CHANGE_ICON:
                view.showChangeIconDialog(card);
                break;
            case DIALOG_CHANGE_REMOVE:
                view.showDeleteDialog(card);
                break;
            default:
                break;
        }
    }

    /** A card swiped out of the list asks for deletion; the row comes back until confirmed. */
    public void onEvent(BaseEvent event) {
        // EventBus also hands subclasses of BaseEvent to this handler, and the exact class
        // comparison keeps them out. refreshList redraws the swiped row while the dialog waits for
        // confirmation.
        if (event.getClass() == BaseEvent.class && event.getObject() instanceof Card) {
            view.showDeleteDialog((Card) event.getObject());
            view.refreshList();
        }
    }

    public void onEvent(RenameCardEvent event) {
        view.setRefreshing(true);
        CategoryManager.renameCard(event.card, event.name, cardChanged(event.card.getId()));
    }

    /** From the icon grid: the position is the icon number. */
    public void onEvent(CardItem event) {
        view.setRefreshing(true);
        CategoryManager.changeCardIcon(event.getCard(), event.getPosition(), cardChanged(event.getCard().getId()));
    }

    /** Desktop bookmark switched on or off. */
    public void onEvent(ToggleEvent event) {
        if (event.getItem() instanceof Card) {
            Card card = (Card) event.getItem();
            view.setRefreshing(true);
            CategoryManager.setAsBookmark(card, event.getState(), cardChanged(card.getId()));
        }
    }

    /** The card becomes the main card; the controller unsets the previous one. */
    public void onEvent(CardConfirmedEvent event) {
        final Card card = event.card;
        view.setRefreshing(true);
        CategoryManager.setAsMain(card, true, new CategoryManager.OnCardResponse() {
            @Override
            public void onSuccess(Card changed) {
                if (view != null) {
                    // Main flags are cleared first, and cardChanged then replaces the confirmed
                    // card. Because the update comes after the clearing, the confirmed card is the
                    // one left marked as main.
                    view.clearMainCards();
                }
                cardChanged(card.getId()).onSuccess(changed);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    public void onEvent(final DeleteCardEvent event) {
        view.setRefreshing(true);
        CategoryManager.removeCard(event.card, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setRefreshing(false);
                    // The callback reads the card from the captured event, which is why the
                    // parameter is final.
                    view.removeCard(event.card);
                    view.updateBookmarkCards();
                }
                EventBus.getDefault().post(new CardsEvent());
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /** A drag ended on a new position: the new order is saved, or reloaded if that fails. */
    public void onEvent(ListChangedEvent event) {
        // No spinner is shown because the list is already in its new order on screen; a successful
        // save only tells the desktop.
        CategoryManager.reorderCategories(event.cards, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new CardsEvent());
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showDefaultError(error);
                // On failure the list is fetched again so the screen drops the unsaved order, but
                // only while the view is still attached.
                if (view != null) {
                    loadCards();
                }
            }
        });
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Unregistering before nulling view stops bus handlers from reaching a null view.
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
