package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AndroidX data binding's DataBinderMapper: builds the binding of an inflated layout
 * from its layout id. Each module has one; createMappers names the mappers of the modules it uses.
 */
public abstract class BindingMapper {
    /**
     * The binding for a layout whose root is view, or null if this mapper does not know the layout.
     */
    public abstract Object getDataBinder(BindingComponent bindingComponent, View view, int layoutId);

    public abstract Object getDataBinderForViews(BindingComponent bindingComponent, View[] views, int layoutId);

    public List<BindingMapper> createMappers() {
        return Collections.emptyList();
    }
}
