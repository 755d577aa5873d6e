package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for R.layout.angle_lamels: the slat angle picture in a scene element row. */
public final class AngleLamelsBinding {

    public final ConstraintLayout root;
    public final LinearLayout slatsLayout;

    private AngleLamelsBinding(View root) {
        this.root = (ConstraintLayout) root;
        slatsLayout = root.findViewById(R.id.slats_layout);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AngleLamelsBinding bind(View view) {
        return new AngleLamelsBinding(view);
    }
}
