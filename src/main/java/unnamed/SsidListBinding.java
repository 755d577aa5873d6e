/*
 * Inflates R.layout.ssid_list without a parent and keeps references to its swipe-refresh layout,
 * the RecyclerView inside it, and the add and save buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for R.layout.ssid_list: the Wi-Fi networks a controller is used in. */
public final class SsidListBinding {

    public final View root;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FloatingActionButton addButton;
    public final Button saveButton;

    private SsidListBinding(View root) {
        this.root = root;
        refreshLayout = root.findViewById(R.id.refresh_layout);
        // The list is searched for only inside refresh_layout, so it must be a descendant of that
        // view; otherwise recyclerView is null.
        recyclerView = refreshLayout.findViewById(R.id.recycler_view);
        addButton = root.findViewById(R.id.add_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static SsidListBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // and the inflated root is returned as it is, not attached.
        return new SsidListBinding(inflater.inflate(R.layout.ssid_list, null, false));
    }
}
