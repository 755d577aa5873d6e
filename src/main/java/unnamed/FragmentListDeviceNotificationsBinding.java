package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding for R.layout.fragment_list_device_notifications, built by DataBinderMapperImpl from
 * the layout tag: the push settings of many devices.
 */
public final class FragmentListDeviceNotificationsBinding extends BaseBinding {

    public final TextView emptyText;

    public FragmentListDeviceNotificationsBinding(BindingComponent component, View root) {
        super(component, root, 0,
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh),
                null);
        emptyText = root.findViewById(R.id.empty_text);
    }
}
