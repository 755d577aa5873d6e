package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows the option text of a settings row.
 */
public final class TextStyler {

    private TextStyler() {
    }

    /**
     * A setting without an option text (null) leaves the view empty.
     */
    public static void applyText(Context context, TextView view, String text) {
        view.setText(text == null ? "" : text);
    }
}
