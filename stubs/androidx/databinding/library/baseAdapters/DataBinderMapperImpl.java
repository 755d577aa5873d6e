package androidx.databinding.library.baseAdapters;

import android.view.View;

import unnamed.BindingComponent;
import unnamed.BindingMapper;

/**
 * Stand-in for the data binding library's own mapper (the data binding runtime is not served). The
 * library ships no layouts, so it builds no bindings.
 */
public class DataBinderMapperImpl extends BindingMapper {
    @Override
    public Object getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public Object getDataBinderForViews(BindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
