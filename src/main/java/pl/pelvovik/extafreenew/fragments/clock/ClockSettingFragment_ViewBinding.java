/*
 * Sets the pager and tab strip fields of a ClockSettingFragment from its inflated view and clears
 * them on unbind. Each step is paired with the base binding.
 */
package pl.pelvovik.extafreenew.fragments.clock;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class ClockSettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ClockSettingFragment target;

  public ClockSettingFragment_ViewBinding(ClockSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once when viewPager or tabLayout is missing from the layout or has an unexpected
    // type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ClockSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the views, so calling unbind twice throws at the check above.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    super.unbind();
  }
}
