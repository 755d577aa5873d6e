package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX data binding's DataBindingUtil: inflates a layout and builds its binding
 * through the app's mapper, the class DataBinderMapperImpl in the app's package, and the mappers it
 * names.
 */
public class BindingInitializer {
    /**
     * Stays null in this stub, since nothing here sets it, unlike DataBindingUtil, whose
     * setDefaultComponent fills it.
     */
    private static BindingComponent defaultComponent;
    private static List<BindingMapper> mappers;

    public static BindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    /**
     * When attached, the binding is built for the view the layout added to parent.
     */
    public static <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
                                BindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the last child of parent, unlike DataBindingUtil, which passes all the views
        // a layout added to its mapper as an array when there is more than one.
        if (attachToParent) view = parent.getChildAt(parent.getChildCount() - 1);
        return bind(inflater.getContext(), component, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T> T bind(Context context, BindingComponent component, View root, int layoutId) {
        for (BindingMapper mapper : mappers(context)) {
            Object binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }

    private static synchronized List<BindingMapper> mappers(Context context) {
        if (mappers == null) {
            List<BindingMapper> found = new ArrayList<>();
            try {
                add(found, (BindingMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper in " + context.getPackageName(), e);
            }
            mappers = found;
        }
        return mappers;
    }

    private static void add(List<BindingMapper> found, BindingMapper mapper) {
        for (BindingMapper known : found) {
            if (known.getClass() == mapper.getClass()) return;
        }
        found.add(mapper);
        for (BindingMapper sub : mapper.createMappers()) add(found, sub);
    }
}
