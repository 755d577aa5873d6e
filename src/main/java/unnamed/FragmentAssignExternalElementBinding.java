/*
 * Binds the assign-external-element screen. The base binding receives the recycler view and the
 * swipe refresh layout, and this class adds the toolbar, the empty-list text and the add button,
 * each looked up once by id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding for R.layout.fragment_assign_external_element, built by DataBinderMapperImpl from
 * the layout tag: the external elements assigned to a receiver.
 */
public final class FragmentAssignExternalElementBinding extends BaseBinding {

    public final MainLayoutBinding toolbar;
    public final TextView emptyText;
    public final FloatingActionButton addButton;

    public FragmentAssignExternalElementBinding(BindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh),
                null);
        // The toolbar is an included layout, so it gets its own MainLayoutBinding built from the
        // view found under R.id.toolbar.
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        emptyText = root.findViewById(R.id.empty_text);
        addButton = root.findViewById(R.id.add_button);
    }
}
