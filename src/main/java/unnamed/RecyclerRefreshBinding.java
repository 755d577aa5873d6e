/*
 * Data-binding class for the fragment_devices layout. It exposes the container, empty text, list
 * layout, main layout, recycler and swipe-refresh views, plus title and view-model variables.
 * inflate first calls BindingInitializer.getDefaultComponent, then inflates through inflateWith
 * with a null component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends BaseBinding {
    public final RelativeLayout container;
    public final TextView emptyText;
    public final LinearLayout layout;

    public final MainLayoutBinding mainLayout;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public String title;
    public ListViewModel viewModel;

    public abstract void setTitle(String str);

    public RecyclerRefreshBinding(Object obj, View view, int i, RelativeLayout relativeLayout, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout, TextView textView, MainLayoutBinding mainLayoutBinding, RecyclerView recyclerView) {
        // The recycler and refresh views are also handed to BaseBinding, in addition to the final
        // fields assigned below.
        super(obj, view, i, recyclerView, swipeRefreshLayout, null);
        this.container = relativeLayout;
        this.layout = linearLayout;
        this.refresh = swipeRefreshLayout;
        this.emptyText = textView;
        this.mainLayout = mainLayoutBinding;
        this.recycler = recyclerView;
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        BindingInitializer.getDefaultComponent();
        return inflateWith(layoutInflater, viewGroup, z, null);
    }

    public static RecyclerRefreshBinding inflateWith(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The result is cast to this type, so the binding produced for this layout must extend it.
        return (RecyclerRefreshBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_devices, viewGroup, z, obj);
    }
}
