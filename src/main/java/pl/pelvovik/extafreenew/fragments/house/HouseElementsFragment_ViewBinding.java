/*
 * Binds HouseElementsFragment's views by id after the base class has bound its own. The
 * constructor fills the title, list, add button, refresh layout and toolbar fields and wires the
 * add button to onAddDeviceFabClick. unbind reverses this and may run only once; a second call
 * throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.fragments.house;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class HouseElementsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public HouseElementsFragment target;

  /**
   * Holds the add button view so unbind can detach its click listener after target.mFab has been
   * cleared.
   */
  public View fabView;

  public HouseElementsFragment_ViewBinding(final HouseElementsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view has
    // the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_house_btn, "field 'mFab' and method 'onAddDeviceFabClick'");
    target.mFab = Utils.castView(view, R.id.add_house_btn, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next posted task
    // runs, so a quick double tap calls onAddDeviceFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDeviceFabClick();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HouseElementsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so any later unbind call fails the check
    // above.
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mFab = null;
    target.mSwipeRefreshLayout = null;
    target.toolbar = null;

    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
