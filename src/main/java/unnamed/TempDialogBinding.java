/*
 * Wraps an inflated set-point dialog view and keeps its title, the confirm button and the nested
 * temperature slider, which gets its own FragmentBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** View binding for R.layout.temp_dialog: the set-point dialog of a timer action. */
public final class TempDialogBinding {

    public final View root;
    public final TextView titleText;
    public final FragmentBinding temperatureSlider;
    public final Button confirmButton;

    private TempDialogBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.title_text);
        // The slider is an included layout, so the view with this id is found under root and its
        // children are bound separately by FragmentBinding.
        temperatureSlider = FragmentBinding.bind(root.findViewById(R.id.temperature_slider));
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public View getRoot() {
        return root;
    }

    public static TempDialogBinding bind(View view) {
        return new TempDialogBinding(view);
    }
}
