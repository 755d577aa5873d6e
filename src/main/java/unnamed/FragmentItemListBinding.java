package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding for R.layout.fragment_item_list, built by DataBinderMapperImpl from the layout tag:
 * a searchable device list.
 */
public final class FragmentItemListBinding extends BaseBinding {

    public final IncludedBinding includedHeader;

    public FragmentItemListBinding(BindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh),
                IncludedBinding.bind(root.findViewById(R.id.included_header)));
        includedHeader = contentBinding;
    }
}
