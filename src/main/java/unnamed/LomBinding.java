package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** View binding for R.layout.lom: a zone receiver row (the grid row under the name the adapter inflates it by). */
public final class LomBinding extends LogicalGridBinding {

    private LomBinding(View root) {
        super(root);
    }

    public static LomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LomBinding(root);
    }
}
