package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A row of a simple pick list: its text and an optional icon.
 */
public class ItemModel {
    public final String name;
    public final Drawable icon;

    public ItemModel(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }
}
