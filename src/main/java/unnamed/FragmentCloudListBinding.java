package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding for R.layout.fragment_cloud_list, built by DataBinderMapperImpl from the layout tag:
 * the controllers of the cloud account.
 */
public final class FragmentCloudListBinding extends BaseBinding {

    public final TextView emptyText;

    public FragmentCloudListBinding(BindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh),
                null);
        emptyText = root.findViewById(R.id.empty_text);
    }
}
