/*
 * View binding for the item_external_element layout. It holds the layout's views as final fields
 * plus a nullable ExternalElementConfigJSON, which concrete subclasses apply through setConfig.
 * Instances come from the static inflate methods, which inflate the layout through BaseBinding and
 * cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import pl.nortara.managers.device.jsonpojo.ExternalElementConfigJSON;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;

public abstract class ExternalElementBinding extends BaseBinding {

  public final ImageButton actionButton;
  public final TextView statusText;
  public final ImageView iconView;
  public final ImageView badgeView;
  public final AutoResizeTextView titleText;
  public final AutoResizeTextView subtitleText;
  public final LinearLayout contentLayout;
  public final SwitchCompat enabledSwitch;
  public final PercentRelativeLayout rootLayout;

  // 数据变量

  @Nullable public ExternalElementConfigJSON config;

  /**
   * The views are passed in already found; _bindingComponent, _root and _localFieldCount go
   * straight to BaseBinding unchanged.
   */
  public ExternalElementBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageButton actionButton,
      AutoResizeTextView titleText,
      ImageView iconView,
      TextView statusText,
      LinearLayout contentLayout,
      SwitchCompat enabledSwitch,
      AutoResizeTextView subtitleText,
      ImageView badgeView,
      PercentRelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconView = iconView;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.enabledSwitch = enabledSwitch;
    this.subtitleText = subtitleText;
    this.badgeView = badgeView;
    this.rootLayout = rootLayout;
  }

  /**
   * Subclasses apply the config to the bound views; null is an allowed argument.
   */
  public abstract void setConfig(@Nullable ExternalElementConfigJSON config);

  /**
   * Delegates to the four-argument form, passing null as the component.
   */
  @NonNull
  public static ExternalElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      BindingDefaults.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ExternalElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
      // The cast succeeds only if the object built for this layout is an instance of this class;
      // otherwise it throws a ClassCastException.
      return (ExternalElementBinding) BaseBinding
          .inflateInternal(inflater, R.layout.item_external_element,
              root, attachToRoot, component);
  }
}
