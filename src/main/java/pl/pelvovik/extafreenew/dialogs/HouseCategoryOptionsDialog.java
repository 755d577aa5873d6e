/*
 * Builds the options menu of one house card from the Serializable card in its arguments. Rename,
 * icon change, the desktop toggle and delete are always offered. "Set as main" appears only for a
 * card that is not already main. Each item carries the event or action object that is dispatched
 * when the entry is chosen.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.os.Bundle;

import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.R;

import unnamed.ActionDialog;
import unnamed.CardConfirmedEvent;
import unnamed.DeviceDialogAction;
import unnamed.ToggleEvent;
import unnamed.UiAction;

/**
 * Options of one card: rename, change icon, show on or hide from the desktop, make it the main
 * card, delete. Each entry posts the event the cards presenter handles.
 */
public class HouseCategoryOptionsDialog extends ActionDialog {

    public static HouseCategoryOptionsDialog newInstance(Card card) {
        HouseCategoryOptionsDialog dialog = new HouseCategoryOptionsDialog();
        Bundle args = new Bundle();
        // The card travels in the arguments rather than in a field, so it is still available after
        // the dialog is recreated.
        args.putSerializable("arg_card", card);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initViews() {
        Card card = (Card) getArguments().getSerializable("arg_card");
        setTitle(card.getName());
        addItems(new ActionItem(getString(R.string.logical_change_name), new DeviceDialogAction(card, UiAction.CATEGORY_CHANGE_NAME)),
                new ActionItem(getString(R.string.logical_change_icon), new DeviceDialogAction(card, UiAction.CATEGORY_CHANGE_ICON)),
                new ActionItem(getString(card.isBookmarkCard() ? R.string.card_hide_on_desktop : R.string.card_show_on_desktop),
                        new ToggleEvent(card, !card.isBookmarkCard())));
        if (!card.isMainCard()) {
            addItem(new ActionItem(getString(R.string.card_set_main), new CardConfirmedEvent(card)));
        }
        addItem(new ActionItem(getString(R.string.logical_delete), new DeviceDialogAction(card, UiAction.DIALOG_CHANGE_REMOVE)));
        // The base initViews is called last, after every item has been added.
        super.initViews();
    }
}
