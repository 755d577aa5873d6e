/*
 * Binds one scene-element row to its view holder, using ButterKnife's generated-binding pattern.
 * The constructor looks up every required view by resource id in the row view, casts it, and
 * stores it in the matching holder field. For eight clickable views it also keeps the view in a
 * field of its own and attaches a debouncing click listener. Those listeners forward to the
 * holder's onClick(View) or onPickerClick(). unbind() reverses all of this once: it nulls the
 * holder fields, detaches the listeners, and drops the target, so a second call throws.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.views.AutoResizeTextView;
import pl.pelvovik.extafreenew.views.ColorSeekBar;

public class SceneElementsAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder being bound. It is set in the constructor and nulled first in unbind(), so null means
   * the bindings are already cleared.
   */
  public SceneElementsAdapter.ViewHolder target;
  /**
   * Each viewNNN field holds a view that got a click listener, named after the resource id it was
   * looked up with. unbind() needs these references because by then the holder's own fields are
   * already null.
   */
  public View view2131362105;
  public View view2131362107;
  public View view2131362914;
  public View view2131362916;
  public View view2131362918;
  public View view2131362920;
  public View view2131362921;
  public View view2131362923;

  /**
   * Every findRequiredView* call throws if the id is absent from paramView or the view has the
   * wrong type. The row layout must therefore contain all of these ids before the holder can be
   * built.
   */
  public SceneElementsAdapter$ViewHolder_ViewBinding(final SceneElementsAdapter.ViewHolder paramViewHolder, View paramView)
  {
    this.target = paramViewHolder;
    paramViewHolder.mDeviceRowLayout = ((PercentRelativeLayout)Utils.findRequiredViewAsType(paramView, 2131362192, "field 'mDeviceRowLayout'", PercentRelativeLayout.class));
    paramViewHolder.mExtafreeDeviceRowLayout = ((PercentRelativeLayout)Utils.findRequiredViewAsType(paramView, 2131362193, "field 'mExtafreeDeviceRowLayout'", PercentRelativeLayout.class));
    paramViewHolder.mExtafreeExpandLayout = ((LinearLayout)Utils.findRequiredViewAsType(paramView, 2131362917, "field 'mExtafreeExpandLayout'", LinearLayout.class));
    paramViewHolder.mTemperatureLabelBinding = ((LinearLayout)Utils.findRequiredViewAsType(paramView, 2131363866, "field 'mTemperatureLabelBinding'", LinearLayout.class));
    paramViewHolder.mIncludeElement = ((LinearLayout)Utils.findRequiredViewAsType(paramView, 2131363186, "field 'mIncludeElement'", LinearLayout.class));
    paramViewHolder.mDeviceExpandIcon = ((ImageView)Utils.findRequiredViewAsType(paramView, 2131362256, "field 'mDeviceExpandIcon'", ImageView.class));
    paramViewHolder.mIcon = ((ImageView)Utils.findRequiredViewAsType(paramView, 2131362167, "field 'mIcon'", ImageView.class));
    paramViewHolder.mExtaFreeIcon = ((ImageView)Utils.findRequiredViewAsType(paramView, 2131362168, "field 'mExtaFreeIcon'", ImageView.class));
    paramViewHolder.mExtaFreeDeviceName = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362174, "field 'mExtaFreeDeviceName'", TextView.class));
    paramViewHolder.mName = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362173, "field 'mName'", TextView.class));
    paramViewHolder.mDescription = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362162, "field 'mDescription'", TextView.class));
    paramViewHolder.mProgressTextMin = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362190, "field 'mProgressTextMin'", TextView.class));
    paramViewHolder.mManualAutoBtn = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362218, "field 'mManualAutoBtn'", TextView.class));
    paramViewHolder.mProgressTextMax = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362188, "field 'mProgressTextMax'", TextView.class));
    paramViewHolder.mDeviceExpandLayout = ((LinearLayout)Utils.findRequiredViewAsType(paramView, 2131362166, "field 'mDeviceExpandLayout'", LinearLayout.class));
    paramViewHolder.mDeviceSeekBar = ((SeekBar)Utils.findRequiredViewAsType(paramView, 2131362189, "field 'mDeviceSeekBar'", SeekBar.class));
    paramViewHolder.mDeviceSwitch = ((SwitchCompat)Utils.findRequiredViewAsType(paramView, 2131362259, "field 'mDeviceSwitch'", SwitchCompat.class));
    paramViewHolder.mBarSmallIcon = ((ImageView)Utils.findRequiredViewAsType(paramView, 2131362159, "field 'mBarSmallIcon'", ImageView.class));
    paramViewHolder.mConfigModeButton = ((ImageView)Utils.findRequiredViewAsType(paramView, 2131362225, "field 'mConfigModeButton'", ImageView.class));
    paramViewHolder.mBarLargeIcon = ((ImageView)Utils.findRequiredViewAsType(paramView, 2131362158, "field 'mBarLargeIcon'", ImageView.class));
    paramViewHolder.mPercentLayout = ((LinearLayout)Utils.findRequiredViewAsType(paramView, 2131362186, "field 'mPercentLayout'", LinearLayout.class));
    paramViewHolder.mArrowUp = ((ImageButton)Utils.findRequiredViewAsType(paramView, 2131361931, "field 'mArrowUp'", ImageButton.class));
    paramViewHolder.mArrowDown = ((ImageButton)Utils.findRequiredViewAsType(paramView, 2131361926, "field 'mArrowDown'", ImageButton.class));
    paramViewHolder.mAddDelayButton = ((RelativeLayout)Utils.findRequiredViewAsType(paramView, 2131363673, "field 'mAddDelayButton'", RelativeLayout.class));
    paramViewHolder.mAddDelayLabel = ((TextView)Utils.findRequiredViewAsType(paramView, 2131363674, "field 'mAddDelayLabel'", TextView.class));
    paramViewHolder.mDeleteDelay = ((ImageView)Utils.findRequiredViewAsType(paramView, 2131363675, "field 'mDeleteDelay'", ImageView.class));
    paramViewHolder.mStop = ((ImageButton)Utils.findRequiredViewAsType(paramView, 2131363813, "field 'mStop'", ImageButton.class));
    // Clickable views are fetched untyped first and cast afterwards, because the raw View is what
    // gets the listener and is stored for unbind(). The description names both the field and the
    // method, so a lookup error says which binding failed.
    View localView = Utils.findRequiredView(paramView, 2131362914, "field 'mExtafreeArrowDown' and method 'onClick'");
    paramViewHolder.mExtafreeArrowDown = ((TextView)Utils.castView(localView, 2131362914, "field 'mExtafreeArrowDown'", TextView.class));
    this.view2131362914 = localView;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been re-enabled on the main thread. A fast double tap therefore reaches
    // the holder once.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        // Passes the tapped view through, so the holder's single onClick can tell the six arrow,
        // on/off and plus/minus buttons apart by the view's id.
        paramViewHolder.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131362916, "field 'mExtafreeArrowUp' and method 'onClick'");
    paramViewHolder.mExtafreeArrowUp = ((TextView)Utils.castView(localView, 2131362916, "field 'mExtafreeArrowUp'", TextView.class));
    this.view2131362916 = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramViewHolder.onClick(paramView);
      }
    });
    // The left/right and on/off labels are bound as fields only and get no click listener.
    paramViewHolder.mExtafreeArrowLeftRight = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362915, "field 'mExtafreeArrowLeftRight'", TextView.class));
    paramViewHolder.mExtafreeArrowOnOff = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362922, "field 'mExtafreeArrowOnOff'", TextView.class));
    localView = Utils.findRequiredView(paramView, 2131362921, "field 'mExtafreeOn' and method 'onClick'");
    paramViewHolder.mExtafreeOn = ((TextView)Utils.castView(localView, 2131362921, "field 'mExtafreeOn'", TextView.class));
    this.view2131362921 = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramViewHolder.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131362920, "field 'mExtafreeOff' and method 'onClick'");
    paramViewHolder.mExtafreeOff = ((TextView)Utils.castView(localView, 2131362920, "field 'mExtafreeOff'", TextView.class));
    this.view2131362920 = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramViewHolder.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131362923, "field 'mExtafreePlus' and method 'onClick'");
    paramViewHolder.mExtafreePlus = ((TextView)Utils.castView(localView, 2131362923, "field 'mExtafreePlus'", TextView.class));
    this.view2131362923 = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramViewHolder.onClick(paramView);
      }
    });
    localView = Utils.findRequiredView(paramView, 2131362918, "field 'mExtafreeMinus' and method 'onClick'");
    paramViewHolder.mExtafreeMinus = ((TextView)Utils.castView(localView, 2131362918, "field 'mExtafreeMinus'", TextView.class));
    this.view2131362918 = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramViewHolder.onClick(paramView);
      }
    });
    paramViewHolder.mExtaFreeDescription = ((TextView)Utils.findRequiredViewAsType(paramView, 2131362163, "field 'mExtaFreeDescription'", TextView.class));
    paramViewHolder.mColorSeekbar = ((ColorSeekBar)Utils.findRequiredViewAsType(paramView, 2131364065, "field 'mColorSeekbar'", ColorSeekBar.class));
    // The colour wheel and its shadow both call onPickerClick() with no argument, so the holder
    // receives the same call whichever of the two is tapped.
    localView = Utils.findRequiredView(paramView, 2131362105, "field 'mColorWheel' and method 'onPickerClick'");
    paramViewHolder.mColorWheel = ((ImageView)Utils.castView(localView, 2131362105, "field 'mColorWheel'", ImageView.class));
    this.view2131362105 = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramViewHolder.onPickerClick();
      }
    });
    localView = Utils.findRequiredView(paramView, 2131362107, "field 'mColorCircleShadow' and method 'onPickerClick'");
    paramViewHolder.mColorCircleShadow = ((AppCompatImageView)Utils.castView(localView, 2131362107, "field 'mColorCircleShadow'", AppCompatImageView.class));
    this.view2131362107 = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramViewHolder.onPickerClick();
      }
    });
    paramViewHolder.mChannel = ((AutoResizeTextView)Utils.findRequiredViewAsType(paramView, 2131362160, "field 'mChannel'", AutoResizeTextView.class));
    paramViewHolder.mBrightnessSlider = ((LinearLayout)Utils.findRequiredViewAsType(paramView, 2131361993, "field 'mBrightnessSlider'", LinearLayout.class));
    // fullView is kept as a plain View with no cast, so any view type at that id is accepted.
    paramViewHolder.fullView = Utils.findRequiredView(paramView, 2131362959, "field 'fullView'");
    paramViewHolder.angleLamels = ((ConstraintLayout)Utils.findRequiredViewAsType(paramView, 2131361914, "field 'angleLamels'", ConstraintLayout.class));
    paramViewHolder.mAngleSeekBar = ((SeekBar)Utils.findRequiredViewAsType(paramView, 2131362156, "field 'mAngleSeekBar'", SeekBar.class));
  }

  /**
   * Must be called at most once per binding. Because target is set to null before anything else, a
   * second call fails at the null check with IllegalStateException.
   */
  public void unbind()
  {
    SceneElementsAdapter.ViewHolder localViewHolder = this.target;
    if (localViewHolder == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localViewHolder.mDeviceRowLayout = null;
    localViewHolder.mExtafreeDeviceRowLayout = null;
    localViewHolder.mExtafreeExpandLayout = null;
    localViewHolder.mTemperatureLabelBinding = null;
    localViewHolder.mIncludeElement = null;
    localViewHolder.mDeviceExpandIcon = null;
    localViewHolder.mIcon = null;
    localViewHolder.mExtaFreeIcon = null;
    localViewHolder.mExtaFreeDeviceName = null;
    localViewHolder.mName = null;
    localViewHolder.mDescription = null;
    localViewHolder.mProgressTextMin = null;
    localViewHolder.mManualAutoBtn = null;
    localViewHolder.mProgressTextMax = null;
    localViewHolder.mDeviceExpandLayout = null;
    localViewHolder.mDeviceSeekBar = null;
    localViewHolder.mDeviceSwitch = null;
    localViewHolder.mBarSmallIcon = null;
    localViewHolder.mConfigModeButton = null;
    localViewHolder.mBarLargeIcon = null;
    localViewHolder.mPercentLayout = null;
    localViewHolder.mArrowUp = null;
    localViewHolder.mArrowDown = null;
    localViewHolder.mAddDelayButton = null;
    localViewHolder.mAddDelayLabel = null;
    localViewHolder.mDeleteDelay = null;
    localViewHolder.mStop = null;
    localViewHolder.mExtafreeArrowDown = null;
    localViewHolder.mExtafreeArrowUp = null;
    localViewHolder.mExtafreeArrowLeftRight = null;
    localViewHolder.mExtafreeArrowOnOff = null;
    localViewHolder.mExtafreeOn = null;
    localViewHolder.mExtafreeOff = null;
    localViewHolder.mExtafreePlus = null;
    localViewHolder.mExtafreeMinus = null;
    localViewHolder.mExtaFreeDescription = null;
    localViewHolder.mColorSeekbar = null;
    localViewHolder.mColorWheel = null;
    localViewHolder.mColorCircleShadow = null;
    localViewHolder.mChannel = null;
    localViewHolder.mBrightnessSlider = null;
    localViewHolder.fullView = null;
    localViewHolder.angleLamels = null;
    localViewHolder.mAngleSeekBar = null;
    // Listeners are removed through the stored view references, not through the holder fields that
    // were nulled above. Each reference is then dropped so the binding no longer holds the views.
    this.view2131362914.setOnClickListener(null);
    this.view2131362914 = null;
    this.view2131362916.setOnClickListener(null);
    this.view2131362916 = null;
    this.view2131362921.setOnClickListener(null);
    this.view2131362921 = null;
    this.view2131362920.setOnClickListener(null);
    this.view2131362920 = null;
    this.view2131362923.setOnClickListener(null);
    this.view2131362923 = null;
    this.view2131362918.setOnClickListener(null);
    this.view2131362918 = null;
    this.view2131362105.setOnClickListener(null);
    this.view2131362105 = null;
    this.view2131362107.setOnClickListener(null);
    this.view2131362107 = null;
  }
}
