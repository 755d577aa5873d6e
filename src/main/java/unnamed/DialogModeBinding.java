/*
 * Holds the views of the mode duration dialog: a title, a number picker, its unit label and an OK
 * button. They are found by id in a view the caller has already inflated.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

/** View binding for R.layout.dialog_mode: the holiday or party mode duration picker. */
public final class DialogModeBinding {

    public final View root;
    public final TextView textTitle;
    public final NumberPicker numberPicker;
    public final TextView textUnit;
    public final Button buttonOk;

    private DialogModeBinding(View root) {
        this.root = root;
        textTitle = root.findViewById(R.id.text_title);
        numberPicker = root.findViewById(R.id.number_picker);
        textUnit = root.findViewById(R.id.text_unit);
        buttonOk = root.findViewById(R.id.button_ok);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Binds an existing view rather than inflating one. A field is null when the view lacks its
     * id.
     */
    public static DialogModeBinding bind(View view) {
        return new DialogModeBinding(view);
    }
}
