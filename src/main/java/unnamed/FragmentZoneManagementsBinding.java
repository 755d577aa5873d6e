package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding for R.layout.fragment_zone_managements, built by DataBinderMapperImpl from the
 * layout tag: the zones of a zone receiver.
 */
public final class FragmentZoneManagementsBinding extends BaseBinding {

    public final MainLayoutBinding includedBinding;
    public final TextView titleText;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentZoneManagementsBinding(BindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (SwipeRefreshLayout) root.findViewById(R.id.refresh_layout),
                null);
        includedBinding = MainLayoutBinding.bind(root.findViewById(R.id.included_binding));
        titleText = root.findViewById(R.id.title_text);
        refreshLayout = swipeRefresh;
    }

    /** The root view (the name the fragment calls it by). */
    public View l() {
        return getRoot();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
