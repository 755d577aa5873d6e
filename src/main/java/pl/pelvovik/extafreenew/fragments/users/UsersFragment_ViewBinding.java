/*
 * Binds UsersFragment's list, swipe-refresh layout and add button through ButterKnife. Taps on the
 * add button reach onAddUserClick through a debouncing listener. The base binding runs first;
 * unbind clears the three fields, detaches the button's listener, then releases the base.
 */
package pl.pelvovik.extafreenew.fragments.users;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class UsersFragment_ViewBinding extends BaseFragment_ViewBinding {
  public UsersFragment target;

  /**
   * Kept so unbind can remove the click listener, which captures the fragment.
   */
  public View view2131362931;

  public UsersFragment_ViewBinding(final UsersFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.users_list_rv, "field 'mListView'", RecyclerView.class);
    target.mListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.users_swipe_refresh_layout, "field 'mListSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the mFab field and the click handler.
    view = Utils.findRequiredView(source, R.id.users_list_add_fab, "field 'mFab' and method 'onAddUserClick'");
    target.mFab = Utils.castView(view, R.id.users_list_add_fab, "field 'mFab'", FloatingActionButton.class);
    view2131362931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddUserClick();
      }
    });
  }

  @Override
  public void unbind() {
    UsersFragment target = this.target;
    // A second unbind throws here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mListSwipeRefreshLayout = null;
    target.mFab = null;

    // The listener is removed before the reference is dropped, so the button no longer points at
    // the fragment.
    view2131362931.setOnClickListener(null);
    view2131362931 = null;

    super.unbind();
  }
}
