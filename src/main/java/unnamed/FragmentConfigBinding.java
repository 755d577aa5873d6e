/*
 * Binds the receiver settings screen: a toolbar wrapper, a pull-to-refresh layout holding the
 * settings list, and a save button. The root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding for R.layout.fragment_receiver_config: the settings list of a receiver. */
public final class FragmentConfigBinding {

    public final LinearLayout root;
    public final MainLayoutBinding toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final Button saveButton;

    private FragmentConfigBinding(View root) {
        // This cast throws ClassCastException if the layout's root element is not a LinearLayout.
        this.root = (LinearLayout) root;
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        // The list is searched only inside the refresh layout, so it must be a descendant of
        // swipe_refresh_layout. If the refresh layout is missing, this line throws
        // NullPointerException.
        recyclerView = swipeRefreshLayout.findViewById(R.id.recycler_view);
        saveButton = root.findViewById(R.id.save_button);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflated with attach false, then added by addView when attachToParent is true, which needs a
     * non-null parent.
     */
    public static FragmentConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_receiver_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentConfigBinding(root);
    }
}
