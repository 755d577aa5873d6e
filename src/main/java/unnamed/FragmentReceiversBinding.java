/*
 * Binds the receivers screen: one list, one floating add button and one confirm button. Each of
 * these views is exposed under two field names that refer to the same view object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for R.layout.fragment_receivers: the sensors or outputs of a temperature function. */
public final class FragmentReceiversBinding {

    public final View root;
    public final RecyclerView recyclerView;
    public final RecyclerView receiversList;
    public final FloatingActionButton addDeviceButton;
    public final FloatingActionButton addButton;
    public final Button confirmButton;
    public final Button actionButton;

    private FragmentReceiversBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
        // receiversList is the same view as recyclerView, not a second list. An adapter or
        // listener set through either name acts on that one view. addButton and actionButton below
        // alias their views in the same way.
        receiversList = recyclerView;
        addDeviceButton = root.findViewById(R.id.add_device_button);
        addButton = addDeviceButton;
        confirmButton = root.findViewById(R.id.confirm_button);
        actionButton = confirmButton;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflated with attach false, then added by addView when attachToParent is true, which needs a
     * non-null parent.
     */
    public static FragmentReceiversBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_receivers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentReceiversBinding(root);
    }
}
