/*
 * Message that carries one fixed string and returns it for any context. The context is only
 * checked, not used for the text, and a null string yields null.
 */
package pl.pelvovik.extafreenew.widget.base;

import android.content.Context;

import unnamed.Intrinsics;

/**
 * Wrapper wiadomości do wyświetlenia
 */
public final class MessageInfo implements Message {
    private final String message;

    public MessageInfo(String str) {
        message = str;
    }

    @Override
    public String getMessage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = message;
        if (str != null) {
            return str;
        }
        return null;
    }
}
