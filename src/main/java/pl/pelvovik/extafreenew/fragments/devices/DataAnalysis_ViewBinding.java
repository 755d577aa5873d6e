/*
 * Connects DataAnalysis to its layout: the constructor finds the header text view, pager and tab
 * strip by id and writes them into the fragment's fields, and unbind clears them again.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;
import pl.pelvovik.extafreenew.views.NonSwipeableViewPager;

public class DataAnalysis_ViewBinding extends BaseFragment_ViewBinding {

    public DataAnalysis target;

    public DataAnalysis_ViewBinding(DataAnalysis target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another class,
        // so a layout mismatch shows up at bind time.
        target.mDeviceName = Utils.findRequiredViewAsType(view, R.id.device_name_header, "field 'mDeviceName'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", NonSwipeableViewPager.class);
        target.mViewPagerTab = Utils.findRequiredViewAsType(view, R.id.viewPagerTab, "field 'mViewPagerTab'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        DataAnalysis target = this.target;
        // A second unbind fails here; the three fields are cleared before super.unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeviceName = null;
        target.mViewPager = null;
        target.mViewPagerTab = null;

        super.unbind();
    }
}
