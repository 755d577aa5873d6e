/*
 * Adds nothing to SceneElementViewController; the constructor passes all four arguments straight
 * to the superclass.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Another name for SceneElementViewController.
 */
public class ClickHandler extends SceneElementViewController {

    public ClickHandler(SceneElementBinding binding, Context context, SceneElementViewListener row, TextView mirrorText) {
        super(binding, context, row, mirrorText);
    }
}
