/*
 * Inflates local_efcs_list without a parent and looks up its four views once, so callers reach
 * them as fields. The constructor is private, so inflate is the only way to get a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for R.layout.local_efcs_list: the controllers saved on this phone. */
public final class LocalEfcsListBinding {

    public final View root;
    public final TextView placeholderView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView efcsRecycler;
    public final FloatingActionButton addUserButton;

    private LocalEfcsListBinding(View root) {
        this.root = root;
        placeholderView = root.findViewById(R.id.placeholder_view);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        // Looked up inside the refresh layout, not the root, so the recycler must be a descendant
        // of swipe_refresh_layout or this field is null.
        efcsRecycler = swipeRefreshLayout.findViewById(R.id.efcs_recycler);
        addUserButton = root.findViewById(R.id.add_user_button);
    }

    public View getRoot() {
        return root;
    }

    public static LocalEfcsListBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the view is not attached to any container; the caller must
        // add getRoot() itself.
        return new LocalEfcsListBinding(inflater.inflate(R.layout.local_efcs_list, null, false));
    }
}
