/*
 * Ties ScenesListFragment's bound fields and its add-button click handler to views in an inflated
 * layout, and later releases them. The constructor looks up each view by id, and the lookups fail
 * when a view is missing or has the wrong type. Clicks on the add button go through a debouncing
 * listener to onScenesFabClicked. unbind clears the fields and the listener and may run once per
 * binding.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class ScenesListFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ScenesListFragment target;

  public View scenesFabView;

  @UiThread
  public ScenesListFragment_ViewBinding(final ScenesListFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has a different type.
    target.mScenesList = Utils.findRequiredViewAsType(source, R.id.scenesList, "field 'mScenesList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.scenesFab, "field 'mFab' and method 'onScenesFabClicked'");
    target.mFab = Utils.castView(view, R.id.scenesFab, "field 'mFab'", FloatingActionButton.class);
    // Kept so unbind can detach the click listener from the same view.
    scenesFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScenesFabClicked();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scenesSwipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    final ScenesListFragment target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mScenesList = null;
    target.mFab = null;
    target.mRefreshLayout = null;

    scenesFabView.setOnClickListener(null);
    scenesFabView = null;

    super.unbind();
  }
}
