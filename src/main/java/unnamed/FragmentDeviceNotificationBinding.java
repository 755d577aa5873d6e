package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Data binding for R.layout.fragment_device_notification, built by DataBinderMapperImpl from the
 * layout tag: the push settings page of a device.
 */
public final class FragmentDeviceNotificationBinding extends BaseBinding {

    public final MainLayoutBinding toolbar;
    public final FrameLayout mainContainer;

    public FragmentDeviceNotificationBinding(BindingComponent component, View root) {
        super(component, root, 0, null, null, null);
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        mainContainer = root.findViewById(R.id.mainContainer);
    }
}
