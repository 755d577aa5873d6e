/*
 * Binds TimeFragment's list, swipe-refresh layout and add button through ButterKnife. Taps on the
 * add button reach onTimeFabClicked through a debouncing listener. The base binding runs first;
 * unbind clears the three fields, detaches the button's listener, then releases the base.
 */
package pl.pelvovik.extafreenew.fragments.time;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class TimeFragment_ViewBinding extends BaseFragment_ViewBinding {
  public TimeFragment target;

  /**
   * Kept so unbind can remove the click listener, which captures the fragment.
   */
  public View view2131363933;

  public TimeFragment_ViewBinding(final TimeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTimeList = Utils.findRequiredViewAsType(source, R.id.time_fragment_list_rv, "field 'mTimeList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.time_fragment_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the mFab field and the click handler.
    view = Utils.findRequiredView(source, R.id.time_fragment_add_fab, "field 'mFab' and method 'onTimeFabClicked'");
    target.mFab = Utils.castView(view, R.id.time_fragment_add_fab, "field 'mFab'", FloatingActionButton.class);
    view2131363933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimeFragment target = this.target;
    // A second unbind throws here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeList = null;
    target.mSwipeRefreshLayout = null;
    target.mFab = null;

    // The listener is removed before the reference is dropped, so the button no longer points at
    // the fragment.
    view2131363933.setOnClickListener(null);
    view2131363933 = null;

    super.unbind();
  }
}
