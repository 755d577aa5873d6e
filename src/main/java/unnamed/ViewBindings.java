package unnamed;

import android.view.View;

/**
 * AndroidX view binding's ViewBindings under the name the generated bindings use.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The descendant of rootView with the given id, searching only below rootView; null if none.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
