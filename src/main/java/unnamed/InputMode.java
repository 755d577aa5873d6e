package unnamed;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * The input choices offered for a receiver, in the order of the list: input 1, input 2, both, none.
 */
public enum InputMode {
    IN1, IN2, IN1_IN2, BRAK;

    public String getLabel() {
        switch (this) {
            case IN1:
                return "IN1";
            case IN2:
                return "IN2";
            case IN1_IN2:
                return "IN1 + IN2";
            default:
                return ExtaFreeApp.getAppContext().getString(R.string.Dialog_Hint_No_Input);
        }
    }
}
