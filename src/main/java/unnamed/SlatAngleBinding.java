/*
 * Wraps a view that is already inflated, keeping its ConstraintLayout root and the slats layout
 * found beneath it; bind does not inflate anything.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for R.layout.slat_angle: the slat angle picture in a receiver row. */
public final class SlatAngleBinding {

    public final ConstraintLayout root;
    public final LinearLayout slatsLayout;

    private SlatAngleBinding(View root) {
        // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        // slatsLayout is null if no view with this id is under root.
        slatsLayout = root.findViewById(R.id.slats_layout);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SlatAngleBinding bind(View view) {
        return new SlatAngleBinding(view);
    }
}
