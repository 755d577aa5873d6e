/*
 * Shows a message with yes and no buttons. Based on an integer mode set through one of two factory
 * methods, it posts a matching event on the default EventBus before closing. initViews copies the
 * message, mode and optional card from the arguments into fields that the click handlers read.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.house.HouseActivity;

import unnamed.RejectedEvent;
import unnamed.ConfirmedEvent;
import de.greenrobot.event.EventBus;
import unnamed.BaseDialog;
import unnamed.CardConfirmedEvent;
import unnamed.ActionConfirmedEvent;

/**
 * A yes/no dialog. The mode decides which event, if any, each button passes to EventBus.getDefault().post.
 */
public class ConfirmationDialog extends BaseDialog {

    public String message = "";
    /**
     * Set only when created with newInstanceWithCard and null otherwise; in that case mode 0 posts
     * a CardConfirmedEvent holding null.
     */
    public Card card;

    @BindView(R.id.tv_confirmation)
    TextView mConfirmationTV;

    /**
     * Bundle keys written by both factories and read back in initViews.
     */
    public static String messageKey = "confirmationMessage";
    public static String modeKey = "ModeArg";

    // each mode posts its own event when confirmed; -1 does nothing
    public int mode = -1;

    public static ConfirmationDialog newInstanceWithMessage(String message, int mode) {
        ConfirmationDialog fragment = new ConfirmationDialog();
        Bundle args = new Bundle();
        args.putString(messageKey, message);
        args.putInt(modeKey, mode);
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmationDialog newInstanceWithCard(Card card, String message, int mode) {
        ConfirmationDialog fragment = new ConfirmationDialog();
        Bundle args = new Bundle();
        args.putSerializable(HouseActivity.THIS_CARD, card);
        args.putInt(modeKey, mode);
        args.putString(messageKey, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_remove_confirmation;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            card = (Card) getArguments().getSerializable(HouseActivity.THIS_CARD);
            message = getArguments().getString(messageKey);
            // Bundle.getInt returns 0 when the key is absent, so arguments without a mode act as
            // mode 0.
            mode = getArguments().getInt(modeKey);
        }
        mConfirmationTV.setText(message);
    }


    @OnClick(R.id.ll_yes)
    public void onYesClick() {
        // Mode -1 returns before dismiss, so the dialog stays open when yes is tapped.
        if (mode == -1) {
            return;
        }
        // Modes 1 and 2 post the same event and differ only on the no button. Any value outside
        // -1..3 posts nothing but still dismisses.
        switch (mode) {
            case 0:
                EventBus.getDefault().post(new CardConfirmedEvent(card));
                break;
            case 1:
            case 2:
                EventBus.getDefault().post(new ConfirmedEvent());
                break;
            case 3:
                EventBus.getDefault().post(new ActionConfirmedEvent());
                break;
        }
        dismiss();
    }

    @OnClick(R.id.ll_no)
    public void onNoClick() {
        // Only mode 2 reports the refusal as an event; every mode closes here.
        if (mode == 2) EventBus.getDefault().post(new RejectedEvent());
        dismiss();
    }
}
