/*
 * Inflates the tokens list layout and keeps references to its included content binding,
 * swipe-refresh container and list. inflate inflates without attaching and adds the root to the
 * parent only when attachToParent is true. It then builds the binding through the private
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding for R.layout.recycler_layout_tokens: the list of phones registered for push notifications. */
public final class RecyclerLayoutBinding2 {

    public final View root;
    public final MainLayoutBinding contentBinding;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView list;

    private RecyclerLayoutBinding2(View root) {
        this.root = root;
        contentBinding = MainLayoutBinding.bind(root.findViewById(R.id.content_binding));
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        // Searched under the swipe container rather than the root, so the list view must sit
        // inside swipe_refresh.
        list = swipeRefresh.findViewById(R.id.list);
    }

    public View getRoot() {
        return root;
    }

    public static RecyclerLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_layout_tokens, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecyclerLayoutBinding2(root);
    }
}
