/*
 * Binds the name, stop icon and three-dot icon of a LogicalResultAdapter.SceneViewHolder by id
 * under source, and clears them on unbind. unbind may run only once per instance.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalResultAdapter$SceneViewHolder_ViewBinding implements Unbinder {
  public LogicalResultAdapter.SceneViewHolder target;

  public LogicalResultAdapter$SceneViewHolder_ViewBinding(
      LogicalResultAdapter.SceneViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong class. The quoted field
    // name is used in that message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.sceneName, "field 'mName'", TextView.class);
    target.mStop = Utils.findRequiredViewAsType(source, R.id.sceneStop, "field 'mStop'", ImageView.class);
    target.mThreeDots = Utils.findRequiredViewAsType(source, R.id.sceneThreeDots, "field 'mThreeDots'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogicalResultAdapter.SceneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    this.target = null;

    target.mName = null;
    target.mStop = null;
    target.mThreeDots = null;
  }
}
