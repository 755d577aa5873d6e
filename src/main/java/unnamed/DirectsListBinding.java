/*
 * Finds the views of the direct links list screen when built. These are the toolbar, title and
 * help button, a search field and a pull-to-refresh list inside the content layout, and an add
 * button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for R.layout.directs_list: the list of direct links. */
public final class DirectsListBinding {

    public final View root;
    public final MainLayoutBinding toolbar;
    public final TextView titleText;
    public final ImageView helpButton;
    public final LinearLayout contentLayout;
    public final EditText searchInput;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final FloatingActionButton addButton;

    private DirectsListBinding(View root) {
        this.root = root;
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        titleText = root.findViewById(R.id.title_text);
        helpButton = root.findViewById(R.id.help_button);
        contentLayout = root.findViewById(R.id.content_layout);
        // Searched inside contentLayout, and the list inside swipeRefresh, so those containers
        // must exist and hold these ids.
        searchInput = contentLayout.findViewById(R.id.search_input);
        swipeRefresh = contentLayout.findViewById(R.id.swipe_refresh);
        recyclerView = swipeRefresh.findViewById(R.id.recycler_view);
        addButton = root.findViewById(R.id.add_button);
    }

    public View getRoot() {
        return root;
    }

    public static DirectsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only when attachToParent is true; the parent may be null
        // only when it is false.
        View root = inflater.inflate(R.layout.directs_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DirectsListBinding(root);
    }
}
