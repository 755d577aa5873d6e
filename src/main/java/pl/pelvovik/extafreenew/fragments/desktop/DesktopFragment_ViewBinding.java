/*
 * Extends the base fragment's view binding with the desktop pager, tab strip and main content
 * layout, found by id after the base binding runs. unbind clears these three fields first and then
 * lets the base class release its own.
 */
package pl.pelvovik.extafreenew.fragments.desktop;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class DesktopFragment_ViewBinding extends BaseFragment_ViewBinding {
    public DesktopFragment target;

    public DesktopFragment_ViewBinding(DesktopFragment target, View source) {
        // The base binding runs first, so its views are in place before the desktop ones are
        // looked up.
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.container_view_pager_tab, "field 'mViewPagerTab'", SmartTabLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.desktop_main_content, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DesktopFragment target = this.target;
        // A second unbind throws here before the base class is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mViewPagerTab = null;
        target.constraintLayout = null;

        super.unbind();
    }
}
