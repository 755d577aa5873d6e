/*
 * Data-binding base for a layout that holds a recycler list, a swipe-to-refresh container and an
 * included sub-binding, all kept as final fields. Inflation goes through ViewDataBinding with one
 * fixed layout resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;
    public final IncludedBinding contentBinding;

    public BaseBinding(Object obj, View view, int i, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, IncludedBinding includedBinding) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.contentBinding = includedBinding;
    }

    /** For a binding whose layout has none of the three. */
    public BaseBinding(Object obj, View view, int i) {
        this(obj, view, i, null, null, null);
    }

    public static BaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The value returned by this lookup is discarded, and inflateInternal receives a null
        // binding component.
        BindingInitializer.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, z, null);
    }

    /**
     * The result is cast to BaseBinding, so the generated binding of that layout has to extend
     * this class.
     */
    public static BaseBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BaseBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558639, viewGroup, z, obj);
    }
}
