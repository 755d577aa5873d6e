/*
 * Creates an Android FontFamily.Builder seeded with the given first font.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public abstract class FontFamilyFactory
{
    public static FontFamily.Builder createBuilder(Font firstFont) {
        return new FontFamily.Builder(firstFont);
    }
}
