package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Data binding for R.layout.fragment_charts_configuration, built by DataBinderMapperImpl from the
 * layout tag: the history chart settings page.
 */
public final class FragmentChartsConfigurationBinding extends BaseBinding {

    public final MainLayoutBinding toolbar;
    public final FrameLayout mainContainer;

    public FragmentChartsConfigurationBinding(BindingComponent component, View root) {
        super(component, root, 0, null, null, null);
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        mainContainer = root.findViewById(R.id.mainContainer);
    }
}
