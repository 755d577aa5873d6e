package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** View binding for R.layout.scene_element: the included part of a scene element row. */
public final class SceneElementBinding {

    public final LinearLayout root;

    private SceneElementBinding(View root) {
        this.root = (LinearLayout) root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SceneElementBinding bind(View view) {
        return new SceneElementBinding(view);
    }
}
