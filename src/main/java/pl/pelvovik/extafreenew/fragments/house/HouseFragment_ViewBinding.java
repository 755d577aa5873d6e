/*
 * Binds HouseFragment's category list, refresh layout and add button after the base binding.
 * Add-button clicks go through a debouncing listener to onHouseFabClicked. unbind clears those
 * fields, detaches the listener and then clears the base bindings; calling it twice throws.
 */
package pl.pelvovik.extafreenew.fragments.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class HouseFragment_ViewBinding extends BaseFragment_ViewBinding {
  public HouseFragment target;

  public View fabView;

  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mHouseCategories = Utils.findRequiredViewAsType(source, R.id.houses_recycler, "field 'mHouseCategories'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.houses_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // One view serves both the field and the click method, so the description names both; a
    // missing id throws with this text.
    view = Utils.findRequiredView(source, R.id.add_house_btn, "field 'mFab' and method 'onHouseFabClicked'");
    target.mFab = Utils.castView(view, R.id.add_house_btn, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHouseFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a repeated unbind call fails the check
    // above.
    this.target = null;

    target.mHouseCategories = null;
    target.mRefreshLayout = null;
    target.mFab = null;

    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
