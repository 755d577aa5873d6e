package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * AndroidX's ResourcesCompat under its obfuscated name.
 */
public final class mw3 {
    private mw3() {
    }

    /**
     * getDrawable(Resources, int, Theme).
     */
    public static Drawable e(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
