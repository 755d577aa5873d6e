/*
 * Fills the pager and tab strip fields of a ClockSettingFragmentGCK from its inflated view and
 * nulls them on unbind. The base binding handles its own fields on each side.
 */
package pl.pelvovik.extafreenew.fragments.clock;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class ClockSettingFragmentGCK_ViewBinding extends BaseFragment_ViewBinding {
  public ClockSettingFragmentGCK target;

  public ClockSettingFragmentGCK_ViewBinding(ClockSettingFragmentGCK target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ClockSettingFragmentGCK target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // The base binding is released only after this class's fields.
    super.unbind();
  }
}
