package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View binding for R.layout.rpw: a temperature receiver row (the receiver row under the name the
 * adapter inflates it by).
 */
public final class RpwBinding extends ReceiverBinding {

    private RpwBinding(View root) {
        super(root);
    }

    public static RpwBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rpw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RpwBinding(root);
    }
}
