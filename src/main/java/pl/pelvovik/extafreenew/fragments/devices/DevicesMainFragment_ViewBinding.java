/*
 * Binds DevicesMainFragment's pager and tab strip to views in the inflated layout, after the base
 * binding has set its own fields, and clears them again on unbind.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class DevicesMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    public DevicesMainFragment target;

    public DevicesMainFragment_ViewBinding(DevicesMainFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so the layout must contain both views.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mViewPagerTab'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        DevicesMainFragment target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mViewPagerTab = null;

        // This subclass's fields are cleared before the base binding clears its own.
        super.unbind();
    }
}
