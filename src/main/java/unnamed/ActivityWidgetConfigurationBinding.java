package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Data binding for R.layout.activity_widget_configuration, built by DataBinderMapperImpl from the
 * layout tag: the widget configuration activity: the container of its pages.
 */
public final class ActivityWidgetConfigurationBinding extends BaseBinding {

    public final FrameLayout mainContainer;

    public ActivityWidgetConfigurationBinding(BindingComponent component, View root) {
        super(component, root, 0, null, null, null);
        mainContainer = root.findViewById(R.id.mainContainer);
    }
}
