package pl.pelvovik.extafreenew.widget.base;

import android.content.Context;

/**
 * Wiadomość o stanie widoku do pokazania użytkownikowi
 */
public interface Message {
    /**
     * May return null; MessageInfo only checks that the context is non-null.
     */
    String getMessage(Context context);
}
