/*
 * Connects LogicalEditFragment's pager, tab strip, title and progress fields to views in the
 * inflated root. Each view is required and throws if its id is missing. unbind clears the fields
 * again.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class LogicalEditFragment_ViewBinding extends BaseFragment_ViewBinding  {

	public LogicalEditFragment target;

	public LogicalEditFragment_ViewBinding(LogicalEditFragment target, View source) {
			super(target, source);

			this.target = target;

			target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
			target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'mViewPagerTab'", SmartTabLayout.class);
			target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
			target.progress = Utils.findRequiredViewAsType(source, 2131363596, "field 'progress'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
			LogicalEditFragment target = this.target;
			// unbind may run only once; the cleared target makes a second call throw.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			this.target = null;

			// The fields are nulled so the fragment no longer holds its views after unbind.
			target.mViewPager = null;
			target.mViewPagerTab = null;
			target.titleTV = null;
			target.progress = null;

			super.unbind();
	}
}
