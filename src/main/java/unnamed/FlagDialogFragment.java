/*
 * Builds a CompatDialog and applies the DialogFragment style to it with its own flags and
 * features. Any other dialog type is left to the base setupDialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Настройка диалоговых окон.
 */
public class FlagDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof CompatDialog) {
            CompatDialog compatDialog = (CompatDialog) dialog;
            switch (style) {
                case STYLE_NO_INPUT:
                    // STYLE_NO_INPUT adds window flags 24 and then falls through, so it also gets
                    // feature 1, as STYLE_NO_FRAME and STYLE_NO_TITLE do.
                    dialog.getWindow().addFlags(24);
                    // fall through
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    compatDialog.requestFeature(1);
                    // fall through
                case STYLE_NORMAL:
                // STYLE_NORMAL and unknown styles leave the dialog unchanged.
                default:
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
