package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding for R.layout.fragment_list_directs_config, built by DataBinderMapperImpl from the
 * layout tag: the direct link actions to pick from.
 */
public final class FragmentListDirectsConfigBinding extends BaseBinding {

    public final TextView emptyText;

    public FragmentListDirectsConfigBinding(BindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh),
                null);
        emptyText = root.findViewById(R.id.empty_text);
    }
}
