package unnamed;

import android.view.View;

/** View binding for R.layout.main_layout: the common header under the name the list layouts use. */
public final class IncludedBinding extends MainLayoutBinding {

    private IncludedBinding(View root) {
        super(root);
    }

    public static IncludedBinding bind(View view) {
        return new IncludedBinding(view);
    }
}
