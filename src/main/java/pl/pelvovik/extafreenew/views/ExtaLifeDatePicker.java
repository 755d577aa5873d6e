package pl.pelvovik.extafreenew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

/**
 * The date picker of the date dialogs; its look comes from the layout.
 */
public class ExtaLifeDatePicker extends DatePicker {

    public ExtaLifeDatePicker(Context context) {
        super(context);
    }

    public ExtaLifeDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtaLifeDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
