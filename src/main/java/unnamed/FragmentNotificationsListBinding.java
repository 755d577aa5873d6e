package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding for R.layout.fragment_notifications_list, built by DataBinderMapperImpl from the
 * layout tag: the push notification log.
 */
public final class FragmentNotificationsListBinding extends BaseBinding {

    public final TextView emptyText;

    public FragmentNotificationsListBinding(BindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh),
                null);
        emptyText = root.findViewById(R.id.empty_text);
    }
}
