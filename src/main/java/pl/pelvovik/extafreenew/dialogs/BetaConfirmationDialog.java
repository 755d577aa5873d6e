/*
 * A yes/no dialog that shows one of two messages depending on a boolean passed through its
 * arguments. When the user confirms, it posts that same boolean on the default EventBus as a
 * BetaConfirmedEvent. Either button closes the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.BetaConfirmedEvent;
import de.greenrobot.event.EventBus;

public class BetaConfirmationDialog extends BaseDialog {

    /**
     * Stays false when the dialog has no arguments. In that case Yes posts false and the text
     * keeps its layout default.
     */
    public Boolean confirmed = false;

    @BindView(R.id.text)
    TextView mText;

    public static BetaConfirmationDialog withConfirmation(Boolean b) {
        BetaConfirmationDialog dialog = new BetaConfirmationDialog();
        Bundle args = new Bundle();
        args.putBoolean("arg_beta_boolean", b);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.beta_confirmation_layout;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // The value chosen at creation decides both the message shown and the value Yes posts.
            // True shows beta_on and posts true.
            confirmed = getArguments().getBoolean("arg_beta_boolean");
            if (confirmed) {
                mText.setText(R.string.beta_on);
            } else {
                mText.setText(R.string.beta_off);
            }
        }
    }

    @OnClick(R.id.yes)
    public void onYesClick() {
        // The event is posted before dismiss, so subscribers receive it even though the dialog
        // closes straight away.
        EventBus.getDefault().post(new BetaConfirmedEvent(confirmed));
        dismiss();
    }

    @OnClick(R.id.no)
    public void onNoClick() {
        dismiss();
    }
}
