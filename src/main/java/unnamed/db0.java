package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under its obfuscated name.
 */
public final class db0 {
    private db0() {
    }

    /**
     * getColor(Context, int).
     */
    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * getDrawable(Context, int).
     */
    public static Drawable e(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
