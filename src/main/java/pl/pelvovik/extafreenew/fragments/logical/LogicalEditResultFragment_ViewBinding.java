/*
 * Connects `LogicalEditResultFragment` to its layout: it finds the list, refresh layout, save
 * button and floating button by id and assigns them to the fragment's fields. The save and
 * floating buttons get debouncing click listeners that call `onSaveClick` and `onFabClick`.
 * `unbind` clears those fields and listeners and can run once; a second call throws.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class LogicalEditResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null once `unbind` has run, which is how a repeated `unbind` is detected.
   */
  public LogicalEditResultFragment target;

  public View saveButtonView;

  public View fabView;

  public LogicalEditResultFragment_ViewBinding(final LogicalEditResultFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or wrong view type throws, with a message naming the field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_containers, "field 'mListView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_logical_edit, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    // Kept so `unbind` can remove the listener it sets below.
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_menu, "field 'mFab' and method 'onFabClick'");
    target.mFab = Utils.castView(view, R.id.fab_menu, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogicalEditResultFragment target = this.target;
    // Guards against a second `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mSaveButton = null;
    target.mFab = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
