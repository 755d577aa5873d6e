/*
 * Connects the scene transmitters fragment to its layout: the constructor looks up each required
 * view by id, assigns it to the matching fragment field, and wires the floating button to
 * onFabClick. unbind reverses this by nulling the fields and the button's listener. It throws if
 * called twice, because the target is cleared on the first call.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class SceneAssignedTransmittersFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SceneAssignedTransmittersFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  public View fabView;

  @UiThread
  public SceneAssignedTransmittersFragment_ViewBinding(final SceneAssignedTransmittersFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRemoteTransmittersList = Utils.findRequiredViewAsType(source, R.id.remote_transmitters, "field 'mRemoteTransmittersList'", RecyclerView.class);
    target.mTransmittersListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mTransmittersListRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoRemoteTransmitters = Utils.findRequiredViewAsType(source, R.id.no_remote_transmitters, "field 'mNoRemoteTransmitters'", TextView.class);
    // The description names both the field and the click method, so a missing fab view is reported
    // against both.
    View view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one burst
    // of taps runs onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    SceneAssignedTransmittersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemoteTransmittersList = null;
    target.mTransmittersListRefreshLayout = null;
    target.mNoRemoteTransmitters = null;
    target.mFab = null;

    // Removing the listener stops a late click from calling onFabClick on a fragment whose views
    // are already unbound.
    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
