/*
 * Binds the temperature editor views by id once, either from a freshly inflated
 * fragment_temperature_edit or from an existing view passed to bind. Views absent from the given
 * layout stay null. The header binding and the view pager are guarded explicitly, so the class can
 * also bind a smaller view, such as the slider include, that holds only some of these ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * View binding for R.layout.fragment_temperature_edit: the temperature function editor; bound to
 * the temperature_slider include it gives the set-point slider.
 */
public final class FragmentBinding {

    public final View root;
    public final MainLayoutBinding header;
    public final TextView nameText;
    public final SmartTabLayout tabLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewPager viewPager;
    public final Button saveButton;
    public final ImageButton minusButton;
    public final TextView temperatureText;
    public final ImageButton plusButton;

    private FragmentBinding(View root) {
        this.root = root;
        // The header is bound only when present; otherwise MainLayoutBinding.bind would receive
        // null.
        header = root.findViewById(R.id.header) == null ? null : MainLayoutBinding.bind(root.findViewById(R.id.header));
        nameText = root.findViewById(R.id.name_text);
        tabLayout = root.findViewById(R.id.tab_layout);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        // The pager is searched only inside swipeRefresh, so it is null whenever there is no
        // refresh layout.
        viewPager = swipeRefresh == null ? null : swipeRefresh.findViewById(R.id.view_pager);
        saveButton = root.findViewById(R.id.save_button);
        minusButton = root.findViewById(R.id.minus_button);
        temperatureText = root.findViewById(R.id.temperature_text);
        plusButton = root.findViewById(R.id.plus_button);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added only when asked, so the binding root is
        // always the inflated view, not the parent.
        View root = inflater.inflate(R.layout.fragment_temperature_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBinding(root);
    }

    public static FragmentBinding bind(View view) {
        return new FragmentBinding(view);
    }
}
