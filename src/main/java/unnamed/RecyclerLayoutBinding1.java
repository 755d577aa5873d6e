/*
 * Inflates the notifications list layout and holds its views so callers need no lookups. inflate
 * always inflates detached and adds the root to the parent only when asked. The private
 * constructor then resolves the included content, the swipe-refresh container and the list inside
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding for R.layout.recycler_layout_notifications: the list of the last push notifications. */
public final class RecyclerLayoutBinding1 {

    public final View root;
    public final MainLayoutBinding contentBinding;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding1(View root) {
        this.root = root;
        contentBinding = MainLayoutBinding.bind(root.findViewById(R.id.content_binding));
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        // Looked up inside the swipe container, so the list must be a descendant of swipe_refresh.
        recyclerView = swipeRefresh.findViewById(R.id.recycler_view);
    }

    public View getRoot() {
        return root;
    }

    public static RecyclerLayoutBinding1 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_layout_notifications, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecyclerLayoutBinding1(root);
    }
}
