/*
 * Connects LogicalFragment's annotated fields to the views in its inflated layout and forwards
 * clicks on the add button to onLogicalFabClick. The constructor looks up every view. unbind
 * clears the views and the click listener, and it may run only once: a second call throws
 * IllegalStateException.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class LogicalFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LogicalFragment target30;

  public View fabView;

  public LogicalFragment_ViewBinding(LogicalFragment target, View source) {
    super(target, source);

    this.target30 = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the field name goes into the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
    target.mListTemp = Utils.findRequiredViewAsType(source, R.id.listTemp, "field 'mListTemp'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addLogicalFab, "field 'mLogicalFab' and method 'onLogicalFabClick'");
    target.mLogicalFab = Utils.castView(view, R.id.addLogicalFab, "field 'mLogicalFab'", FloatingActionButton.class);
    // Kept so that unbind can remove the listener after the target's field has been cleared.
    fabView = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself on the main
    // thread, so one quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogicalFabClick();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleBase = Utils.findRequiredViewAsType(source, R.id.title_base, "field 'titleBase'", TextView.class);
    target.titleTemp = Utils.findRequiredViewAsType(source, R.id.title_temp, "field 'titleTemp'", TextView.class);
  }

  @Override
  public void unbind() {
    LogicalFragment target30 = this.target30;
    if (target30 == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above.
    this.target30 = null;

    target30.mListView = null;
    target30.mListTemp = null;
    target30.mLogicalFab = null;
    target30.mSwipeRefreshLayout = null;
    target30.titleBase = null;
    target30.titleTemp = null;

    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
