/*
 * Turns a list of scene elements into rows, where each element pairs a receiver device with its
 * scene config, and every row inflates one shared layout. onBindViewHolder calls bindItem, which
 * fills the name, favourite labels and description, sets the row height and then calls
 * onBindViewHolder2. onBindViewHolder2 clears the row's listeners, chooses the visible controls by
 * device model, hands off to one bind method per device family that reads the config action and
 * value, and then reattaches the listeners. Most user input in a row does not touch the config
 * itself: the ViewHolder posts SceneConfigChangedEvent or SceneConfigEvent on the default
 * EventBus, carrying the adapter position and a new config object. Device fields such as value,
 * power, work mode and set temperature are written in place, and the delay reset and thermostat
 * state changes also edit the config in place. Drag moves reorder the shared list and post
 * SceneElementsMovedEvent.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;

import unnamed.AdapterCallback;
import android.view.View;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.scene.SceneElement;
import unnamed.AdapterDataObserver;
import unnamed.ColorHelper;
import unnamed.DrawableResolver;
import android.widget.TextView;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.pelvovik.extafreenew.R;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import butterknife.BindView;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.dialogs.ColorPickerSceneForSLR;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;
import pl.pelvovik.extafreenew.views.ColorSeekBar;
import unnamed.DragSwipeCallback;
import de.greenrobot.event.EventBus;
import unnamed.ItemTouchAdapter;
import unnamed.SceneElementsMovedEvent;
import unnamed.ValueChangedListener;
import android.graphics.PorterDuff;
import butterknife.ButterKnife;
import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.model.scene.FavoriteSceneConfig;
import pl.nortara.model.scene.OnOffSceneConfig;
import pl.nortara.model.scene.ValueSceneConfig;
import unnamed.AngleLamelsBinding;
import unnamed.DelayClearedEvent;
import unnamed.IconGridBinding;
import unnamed.SceneAddDelayEvent;
import unnamed.SceneConfigChangedEvent;
import unnamed.SceneElementBinding;
import unnamed.SceneElementViewController;
import unnamed.SceneElementViewListener;
import unnamed.SceneElementsCallback;
import android.view.MotionEvent;
import android.widget.Toast;
import unnamed.ItemTouchViewHolder;
import unnamed.ModeDialogFragment;
import android.util.TypedValue;
import pl.nortara.model.device.receiver.RDP21Receiver;
import unnamed.ClickHandler;
import unnamed.RefreshListener;
import butterknife.OnClick;
import pl.nortara.model.scene.ValueFromPickerSceneConfig;
import unnamed.ElementCallbacks;
import unnamed.LoadingEvent;
import unnamed.SceneConfigEvent;

/**
 * Adapter for the elements of a scene. Every row uses one shared holder layout, and each binding
 * reconfigures it for the device model of the element at that position.
 *
 * Adapter for recycle view which using in scene element screen
 *
 * Row binding for scene elements. Each bind method reads the element's config action and sets the
 * bars, arrows, switch and favourite labels to match it.
 *
 * Adapter for the elements of a scene; sceneElements holds SceneElement entries indexed by adapter
 * position, and each row's handlers read and update the entry at their own position.
 *
 * Adapter over SceneElement items. Config changes leave through SceneConfigChangedEvent keyed by
 * adapter position, while some device fields are updated in place.
 *
 * Adapter for the scene element list. It implements ItemTouchAdapter for touch handling of items.
 */
public class SceneElementsAdapter extends RecyclerView.Adapter<SceneElementsAdapter.ViewHolder> implements AdapterCallback, AdapterDataObserver, ItemTouchAdapter, SceneElementsCallback {

    /**
     * Used for strings, colours, dimensions and the switch tint. The constructor stores the same
     * object in context2, so the two fields always refer to one Context.
     */
    public Context context;
    /**
     * Supplies the activity for inflating rows, the fragment manager for the mode and colour
     * dialogs, and the resources for most labels.
     */
    public Fragment fragment;
    /**
     * The list the rows index by adapter position. Every handler looks up its element here when
     * the event happens, so a reorder made by onMove is visible to the next click without a
     * rebind.
     */
    public List<SceneElement> sceneElements;
    public List selected;


    /**
     * Keeps the passed list itself rather than a copy, so later changes the caller makes show up
     * on the next notify. The raw List is assigned to a typed field, so it must hold only
     * SceneElement entries or later reads throw ClassCastException.
     */
    public SceneElementsAdapter(Context context, Fragment fragment, List listSceneElements) {
        this.context = context;
        this.fragment = fragment;
        this.context2 = context;
        this.sceneElements = listSceneElements;
        this.selected = new ArrayList<>();
    }

    /**
     * Plain List.get, so a position outside the list throws IndexOutOfBoundsException.
     */
    public SceneElement getElement(int position) {
        return sceneElements.get(position);
    }

    public static Context getContext(SceneElementsAdapter adapter) {
        return adapter.context;
    }

    public static Fragment getFragment(SceneElementsAdapter adapter) {
        return adapter.fragment;
    }

    /**
     * getSceneElements, getElements and elementsOf all return the same shared list. The ViewHolder
     * reaches the adapter's state through these static accessors.
     */
    public static List getSceneElements(SceneElementsAdapter adapter) {
        return adapter.sceneElements;
    }

    public static List getElements(SceneElementsAdapter adapter) {
        return adapter.sceneElements;
    }

    public static List elementsOf(SceneElementsAdapter adapter) {
        return adapter.sceneElements;
    }

    /**
     * Passes checked on as showManualLabel. true picks the manual text for the RGT01 toggle and
     * false the other text.
     */
    public static void updateFlag(SceneElementsAdapter adapter, ViewHolder holder, boolean checked) {
        adapter.setManualAutoLabel(holder, checked);
    }

    /**
     * value here is a work mode number such as 1 to 9, not an adapter position. It goes to the int
     * overload of setConfigModeIcon.
     */
    public static void refreshItem(SceneElementsAdapter adapter, ViewHolder holder, int value) {
        adapter.setConfigModeIcon(holder, value);
    }

    /**
     * value is passed to bindRpwRow as the position, so callers must give an adapter position that
     * is still valid.
     */
    public static void updateItem(SceneElementsAdapter adapter, ViewHolder holder, int value) {
        adapter.bindRpwRow(holder, value);
    }

    /**
     * Redraws a thermostat's mode icon and include state after the receiver's icon was changed in
     * place.
     */
    public static void bindSceneIconFor(SceneElementsAdapter adapter, ViewHolder holder, RpwRbwReceiver receiver) {
        adapter.setConfigModeIcon(holder, receiver);
    }

    /**
     * color is the hex string without '#', as applyShadowColor expects.
     */
    public static void applyShadowColorFor(SceneElementsAdapter adapter, ViewHolder holder, boolean show, String color) {
        adapter.applyShadowColor(holder, show, color);
    }

    /**
     * Returns the label for channel type 0 to 3. Any other number gives ' Error:' plus the number,
     * so 7 yields ' Error:7'.
     */
    private String getModeLabel(int status) {
        if (status == 0) {
            return context.getString(2132018432);
        }
        if (status == 1) {
            return context.getString(2132017883);
        }
        if (status == 2) {
            return context.getString(2132018766);
        }
        if (status == 3) {
            return context.getString(2132018153);
        }
        return " Error:" + status;
    }

    /**
     * Returns the label for a GCK01 work mode. Modes 1 to 6, 8 and 9 each have a string, and 7 or
     * any other number, such as 0, falls to the default, which is the same string as mode 1.
     * Unboxing a null mode at the switch throws NullPointerException.
     */
    private String getSceneName(Integer mode) {
        switch (mode) {
            case 1:
                return fragment.getResources().getString(2132018299);
            case 2:
                return fragment.getResources().getString(2132018298);
            case 3:
                return fragment.getResources().getString(2132018301);
            case 4:
                return fragment.getResources().getString(2132018297);
            case 5:
                return fragment.getResources().getString(2132018300);
            case 6:
                return fragment.getResources().getString(2132017457);
            case 8:
                return fragment.getResources().getString(2132017440);
            case 9:
                return fragment.getResources().getString(2132018296);
            default:
                return fragment.getResources().getString(2132018299);
        }
    }

    // Shows the receiver's current mode and dims the element where it cannot be set in a scene
    public final void setConfigModeIcon(ViewHolder holder, RpwRbwReceiver receiver) {
        RpwRbwReceiver.SceneEnum sceneMode = receiver.translateActualToScene();
        // The icon tint is set before the switch, so every branch below uses the same colour
        // filter.
        holder.mConfigModeButton.setColorFilter(ContextCompat.getColor(context, 2131100472));
        // Include is turned off first. Only Holiday on models other than RGT21, and Party, turn it
        // back on, so Auto, the two manual modes, Anti_frost and the default all leave it off.
        holder.clickHandler.setIncludeEnabled(false);
        switch (sceneMode) {
            // Auto dims the include area to 0.3, so the temperature control looks inactive in the
            // scene.
            case Auto:
                holder.mConfigModeButton.setImageResource(2131231373);
                holder.mIncludeElement.setAlpha(0.3F);
                return;
            case FullManual:
                holder.mConfigModeButton.setImageResource(2131231375);
                holder.mIncludeElement.setAlpha(1.0F);
                return;
            case HalfManual:
                holder.mConfigModeButton.setImageResource(2131231376);
                holder.mIncludeElement.setAlpha(1.0F);
                return;
            case Holiday:
                // On RGT21, Holiday is handled like Auto: it gets a separate icon, stays dimmed
                // and cannot be included. Other models show Holiday at full alpha and allow
                // include.
                if (receiver.getModel() == DeviceModel.RGT21) {
                    holder.mConfigModeButton.setImageResource(2131231466);
                    holder.mIncludeElement.setAlpha(0.3F);
                    holder.clickHandler.setIncludeEnabled(false);
                    return;
                }
                holder.mConfigModeButton.setImageResource(2131230985);
                holder.mIncludeElement.setAlpha(1.0F);
                holder.clickHandler.setIncludeEnabled(true);
                return;
            case Party:
                holder.mConfigModeButton.setImageResource(2131231468);
                holder.mIncludeElement.setAlpha(1.0F);
                holder.clickHandler.setIncludeEnabled(true);
                return;
            case Anti_frost:
                holder.mConfigModeButton.setImageResource(2131230986);
                holder.mIncludeElement.setAlpha(1.0F);
                return;
            // Any other scene value, such as Standby or Disable, gets its own icon and the dimmed
            // include area.
            default:
                holder.mConfigModeButton.setImageResource(2131231374);
                holder.mIncludeElement.setAlpha(0.3F);
                return;
        }
    }

    /**
     * Hides the expand area, both arrows, stop, the switch and both bar icons. The RPW/RBW/RGT21
     * rows call this because their temperature control lives in the included element view.
     */
    public final void hideControls(ViewHolder holder) {
        holder.mDeviceExpandLayout.setVisibility(8);
        holder.mArrowUp.setVisibility(8);
        holder.mArrowDown.setVisibility(8);
        holder.mStop.setVisibility(8);
        holder.mDeviceSwitch.setVisibility(8);
        holder.mBarSmallIcon.setVisibility(8);
        holder.mBarLargeIcon.setVisibility(8);
    }

    /**
     * Shows the expand area with up, down and stop, and hides the switch. The two bar icons get
     * new drawables but keep whatever visibility they had, so callers such as the SFP22 branch
     * hide them afterwards.
     */
    public final void showControls(ViewHolder holder, Receiver receiver) {
        holder.mDeviceExpandLayout.setVisibility(0);
        holder.mArrowUp.setVisibility(0);
        holder.mArrowDown.setVisibility(0);
        holder.mDeviceSwitch.setVisibility(8);
        holder.mStop.setVisibility(0);
        holder.mBarSmallIcon.setImageDrawable(fragment.getResources().getDrawable(2131231253));
        holder.mBarLargeIcon.setImageDrawable(fragment.getResources().getDrawable(2131231254));
    }

    // Shows the chosen color (hex without '#') or the color wheel when none is shown
    public final void applyShadowColor(ViewHolder holder, boolean show, String color) {
        // true shows the colour circle tinted with the colour and hides the wheel. false does the
        // reverse and does not read the colour.
        if (show) {
            holder.mColorCircleShadow.setVisibility(0);
            holder.mColorWheel.setVisibility(8);
            // Stays 0 when parsing fails, so the finally block then tints with 0, which is a fully
            // transparent ARGB int.
            int parsedColor = 0;
            try {
                // The hex comes without '#'. For example 'FF8800' becomes '#FF8800', and
                // Color.parseColor accepts six or eight hex digits.
                parsedColor = Color.parseColor("#" + color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure alike, so a bad string leaves a transparent
                // circle shown in place of the wheel.
                DrawableCompat.setTint(holder.mColorCircleShadow.getDrawable(), parsedColor);
            }
            return;
        }
        holder.mColorCircleShadow.setVisibility(8);
        holder.mColorWheel.setVisibility(0);
    }
    public List items;

    /**
     * Sets up a recycled row for its element's device model. Listeners are cleared first because
     * the bind methods below call setProgress and setChecked, which would otherwise run this
     * holder's handlers and post config events during a bind. Each case sets the visibility of
     * nearly every shared widget, because the recycled row still carries the previous model's
     * layout. Models not listed fall to the default and keep whatever the previous bind left.
     */
    public final void onBindViewHolder2(SceneElementsAdapter.ViewHolder holder, int holderPosition) {
        holder.mDeviceSeekBar.setOnSeekBarChangeListener(null);
        holder.mAngleSeekBar.setOnSeekBarChangeListener(null);
        holder.mDeviceSwitch.setOnCheckedChangeListener(null);
        holder.mArrowDown.setOnClickListener(null);
        holder.mArrowUp.setOnClickListener(null);
        holder.mStop.setOnClickListener(null);
        // Reset before the model switch. Only SFP22 sets it again, to true when the shutter is not
        // calibrated, and that makes handleTouch consume seek bar touches and applyFavourite
        // refuse clicks.
        ViewHolder.setExpandedFlag(holder, false);
        Receiver receiver = this.sceneElements.get(holderPosition).getDevice();
        boolean showIcon = true;
        // Cases that share a layout fall through: DRS_985, ROP21 and ROG21 clear showIcon and then
        // run the ROP22 code, and SRP22 does the same into SRM22.
        switch (receiver.getModel()) {
            case DRS_985:
            case ROP21:
            case ROG21:
                // No break here. This flag alone separates these three models from ROP22, which
                // then keeps its channel label visible and its description hidden.
                showIcon = false;
            case ROP22:
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                // The switch state is set from the config before the layout changes below, while
                // the switch listener is still detached.
                bindSwitchRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                // Makes the switch the only control and, for ROP22, writes the channel into the
                // description. The showIcon check right below then hides that description again
                // for ROP22.
                showRopDescription(holder, receiver);
                if (showIcon) {
                    holder.mChannel.setVisibility(View.VISIBLE);
                    holder.mDescription.setVisibility(View.GONE);
                } else
                    holder.mChannel.setVisibility(View.GONE);
                // The max is set on every bind because the thermostat rows set 90 on the same
                // recycled seek bar.
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // ROB21 rows hide the switch and arrows. The config mode button is their control, and
            // onDeviceActionClick cycles it through the roller modes.
            case ROB21:
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                bindRobRow(holder, holderPosition);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.VISIBLE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                showRobDescription(holder, receiver);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                break;
            // The switch, description and mode button are left to bindRotRow, which chooses
            // between them from the config action.
            case ROT21:
                holder.mChannel.setVisibility(View.GONE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                bindRotRow(holder, holderPosition);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                break;
            // These models use the alternate row with text tabs instead of the device row. Mode 1
            // shows separate on and off tabs, and any other mode shows the single on/off tab.
            case ROP05:
            case ROP02:
            case ROP01:
            case ROP06:
            case ROP07:
            case ROM10:
            case ROM01:
            case RWG01:
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtaFreeDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mExtafreeArrowDown.setVisibility(View.GONE);
                holder.mExtafreeArrowUp.setVisibility(View.GONE);
                holder.mExtafreeArrowLeftRight.setVisibility(View.GONE);
                holder.mExtafreeMinus.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mExtafreePlus.setVisibility(View.GONE);
                holder.mChannel.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                // getMode is unboxed here, so the receiver must report a non-null mode.
                if (receiver.getMode().intValue() == 1) {
                    holder.mExtafreeOn.setVisibility(View.VISIBLE);
                    holder.mExtafreeOff.setVisibility(View.VISIBLE);
                    holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
                } else {
                    holder.mExtafreeArrowOnOff.setVisibility(View.VISIBLE);
                    holder.mExtafreeOn.setVisibility(View.GONE);
                    holder.mExtafreeOff.setVisibility(View.GONE);
                }
                holder.mExtafreeDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131099714));
                holder.mExtaFreeDeviceName.setText(receiver.getName());
                bindArrowRow(holder, holderPosition);
                // Falls back to the model's default icon name when the device has no image of its
                // own.
                holder.mExtaFreeIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // ROB01 uses the alternate row with only the left-right tab among the tabs.
            case ROB01:
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtaFreeDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
                holder.mExtafreeArrowDown.setVisibility(View.GONE);
                holder.mExtafreeArrowUp.setVisibility(View.GONE);
                holder.mExtafreeArrowLeftRight.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeMinus.setVisibility(View.GONE);
                holder.mExtafreePlus.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mExtafreeOn.setVisibility(View.GONE);
                holder.mExtafreeOff.setVisibility(View.GONE);
                holder.mExtafreeOn.setVisibility(View.GONE);
                holder.mExtafreeOff.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mExtafreeDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131099714));
                holder.mExtaFreeDeviceName.setText(receiver.getName());
                holder.mChannel.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                bindArrowRow(holder, holderPosition);
                holder.mExtaFreeIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // Facade blinds get the arrows, stop, the slat angle bar and the two extra views. The
            // angle bar max follows the receiver's slat maximum, so its progress counts slat steps
            // directly.
            case SFP22:
                bindElementView(holder, holderPosition);
                showControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.VISIBLE);
                holder.fullViewController.getRoot().setVisibility(View.VISIBLE);
                holder.angleLamelsController.getRoot().setVisibility(View.VISIBLE);
                // The receiver cast requires SFP22 rows to carry a ReceiverFacadeSFP22.
                holder.mAngleSeekBar.setMax(
                        ((ReceiverFacadeSFP22)receiver).getShutter_slat_maximum());
                holder.mBarSmallIcon.setVisibility(View.GONE);
                holder.mBarLargeIcon.setVisibility(View.GONE);
                // An uncalibrated facade sets expanded, which blocks the seek bars through
                // handleTouch and the favourites through applyFavourite.
                ViewHolder.setExpandedFlag(holder, !((ReceiverFacadeSFP22)receiver).isCalibrated());
                break;
            // The thermostat seek bar has max 90, and progress p stands for (p + 10) * 5 in tenths
            // of a degree. So 0 is 50 and 90 is 500, which the min and max labels show as 5 and 50
            // degrees.
            case GCK01:
                bindTemperatureRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                hideAllControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.VISIBLE);
                holder.mProgressTextMax.setVisibility(View.VISIBLE);
                holder.mProgressTextMin.setText("min\n 5  ℃");
                holder.mProgressTextMax.setText("max\n 50  ℃");
                holder.mConfigModeButton.setVisibility(View.VISIBLE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(90);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // Same layout as GCK01, except the mode button is replaced by the manual/auto text
            // button. The GONE then VISIBLE pair leaves that button visible.
            case RGT01:
                bindTemperatureRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                ((RGT01Receiver)this.sceneElements.get(holderPosition).getDevice()).getImage()));
                hideAllControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.VISIBLE);
                holder.mProgressTextMax.setVisibility(View.VISIBLE);
                holder.mProgressTextMin.setText("min\n 5  ℃");
                holder.mProgressTextMax.setText("max\n 50  ℃");
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.VISIBLE);
                holder.mDeviceSeekBar.setMax(90);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // These thermostat rows use the included element view for the temperature.
            // hideControls removes the device-row controls and the temperature label area is shown
            // in their place.
            case RPW21:
            case RPW22:
            case RPW23:
            case RBW21:
            case RBW22:
            case RBW23:
            case RGT21:
                bindRpwRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                hideControls(holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.VISIBLE);
                holder.clickHandler.refresh();
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.VISIBLE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(90);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // Dimmer row with the switch and brightness bar. showBarControls gives both bar icons
            // the same drawable.
            case RDP21:
                bindDeviceSwitchRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (this.sceneElements.get(holderPosition).getDevice()).getImage()));
                showBarControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // Alternate row with only the plus and minus tabs.
            case RDP02:
            case RDP01:
                holder.mChannel.setVisibility(View.GONE);
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtaFreeDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
                holder.mExtafreeArrowDown.setVisibility(View.GONE);
                holder.mExtafreeArrowUp.setVisibility(View.GONE);
                holder.mExtafreeArrowLeftRight.setVisibility(View.GONE);
                holder.mExtafreeMinus.setVisibility(View.VISIBLE);
                holder.mExtafreePlus.setVisibility(View.VISIBLE);
                holder.mExtafreeOn.setVisibility(View.GONE);
                holder.mExtafreeOff.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131099714));
                holder.mExtaFreeDeviceName.setText(receiver.getName());
                bindArrowRow(holder, holderPosition);
                holder.mExtaFreeIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // Alternate row with on and off tabs. This is the only case in the switch that shows
            // the alternate expand layout.
            case RDP11:
                holder.mChannel.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtaFreeDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
                holder.mExtafreeArrowDown.setVisibility(View.GONE);
                holder.mExtafreeArrowUp.setVisibility(View.GONE);
                holder.mExtafreeArrowLeftRight.setVisibility(View.GONE);
                holder.mExtafreeMinus.setVisibility(View.GONE);
                holder.mExtafreePlus.setVisibility(View.GONE);
                holder.mExtafreeOn.setVisibility(View.VISIBLE);
                holder.mExtafreeOff.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.VISIBLE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131099714));
                holder.mExtaFreeDeviceName.setText(receiver.getName());
                // The expand icon is hidden here, and only the SLR/SLN cases set it visible again.
                holder.mDeviceExpandIcon.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                bindArrowRow(holder, holderPosition);
                holder.mDeviceSeekBar.setMax(100);
                holder.mExtaFreeIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // RGB light rows start with the colour wheel. bindReceiverState may replace it with
            // the colour circle when the config or a favourite carries a colour.
            case SLR22:
            case SLN22:
                holder.mDeviceExpandLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.GONE);
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.VISIBLE);
                holder.mBarSmallIcon.setVisibility(View.VISIBLE);
                holder.mBarLargeIcon.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.VISIBLE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.setupFavoriteClicks(holderPosition, holder);
                bindReceiverState(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // Single-colour lights have no wheel or circle, show the channel, and get a colour
            // resource as the row background.
            case SLR21:
            case SLN21:
                holder.mDeviceExpandLayout.setVisibility(View.VISIBLE);
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.VISIBLE);
                holder.mBarSmallIcon.setVisibility(View.VISIBLE);
                holder.mBarLargeIcon.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131100472));
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                bindReceiverState(holder, holderPosition);
                holder.mDeviceSeekBar.setMax(100);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // Clears showIcon and falls into SRM22, so only SRM22 keeps the channel label.
            case SRP22:
                showIcon = false;
            case SRM22:
                bindValueState(holder, holderPosition);
                showControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                if (showIcon) {
                    holder.mChannel.setVisibility(View.VISIBLE);
                } else {
                    holder.mChannel.setVisibility(View.GONE);
                }
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The tint follows whatever checked state the bind methods left on the switch.
        ViewHolder.applySwitchTint(holder, holder.mDeviceSwitch.isChecked());
        // The holder's own listeners come back only now, after all the programmatic changes above.
        holder.mDeviceSeekBar.setOnSeekBarChangeListener(holder);
        holder.mDeviceSwitch.setOnCheckedChangeListener(holder);
        // These helpers reattach the angle bar, up arrow, stop, down arrow and the manual/auto and
        // mode buttons. The first four were cleared at the top of this method.
        ViewHolder.setupLayout(holder);
        ViewHolder.setupListeners(holder);
        ViewHolder.refreshSwitchTint(holder);
        ViewHolder.setupViews(holder);
        ViewHolder.setupHolderLink(holder, holder);
    }

    /**
     * Holds the same Context as context. Both are set from the constructor argument.
     */
    public Context context2;

    /**
     * Marks the alternate-row tabs from the config value. 1 selects up, on and plus, and 3 selects
     * down, off and minus, each time dimming the expand area. Any other value is read as a colour
     * stored with 0x1000000 added, the reverse of bindColorPicker, so a stored 16777471 gives 255.
     * In that case the tab row is dimmed and all six tabs are cleared.
     */
    public final void bindArrowRow(ViewHolder holder, final int position) {

        if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == 1) {
            selectTab(holder.mExtafreeArrowUp, holder.mExtafreeArrowDown);
            selectTab(holder.mExtafreeOn, holder.mExtafreeOff);
            selectTab(holder.mExtafreePlus, holder.mExtafreeMinus);

            holder.mExtafreeExpandLayout.setAlpha(0.3f);
            holder.mExtafreeDeviceRowLayout.setAlpha(1.0f);

        } else if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == 3) {
            selectTab(holder.mExtafreeArrowDown, holder.mExtafreeArrowUp);
            selectTab(holder.mExtafreeOff, holder.mExtafreeOn);
            selectTab(holder.mExtafreeMinus, holder.mExtafreePlus);

            holder.mExtafreeExpandLayout.setAlpha(0.3f);
            holder.mExtafreeDeviceRowLayout.setAlpha(1.0f);

        } else {
            // Subtracting 16777216 (0x1000000) undoes the offset that bindColorPicker adds before
            // posting.
            holder.mColorSeekbar.setColor(((SceneElement) sceneElements.get(position)).getConfig().getValue() - 16777216);
            holder.mExtafreeExpandLayout.setAlpha(1.0f);
            holder.mExtafreeDeviceRowLayout.setAlpha(0.3f);
            ArrayList<TextView> tabs = new ArrayList<>();

            tabs.add(holder.mExtafreeArrowUp);
            tabs.add(holder.mExtafreeArrowDown);
            tabs.add(holder.mExtafreeOn);
            tabs.add(holder.mExtafreeOff);
            tabs.add(holder.mExtafreeMinus);
            tabs.add(holder.mExtafreePlus);

            deselectTabs(tabs);

        }

    }

    /**
     * Binds GCK01 and RGT01 rows from the config action: -1 not in the scene, 0 a set temperature,
     * 1 a work mode, 2 a favourite. The receiver is cast by model, so this path needs an
     * RGT01Receiver for RGT01 and a GCK01Receiver otherwise.
     */
    public final void bindTemperatureRow(ViewHolder holder, final int position) {
        String temp_set = context2.getString(R.string.temperature_description);
        boolean temperatureRGT = false;

        if (((SceneElement) sceneElements.get(position)).getDevice().getModel() == DeviceModel.RGT01) {

            temperatureRGT = true;
        } else
            temperatureRGT = false;

        // Actions outside -1 to 2 change nothing in this method.
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            // Action -1 clears device power and shows a dimmed, unchecked switch. Progress takes
            // the raw device value.
            case -1:
                ViewHolder.setSwitchState(holder, false);

                holder.mDeviceSeekBar.setProgress(((SceneElement) sceneElements.get(position)).getDevice().getValue());

                holder.mDeviceSwitch.setAlpha(0.3f);
                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mDeviceSwitch.setChecked(false);
                ViewHolder.applySwitchTint(holder, false);
                break;
            // Action 0 turns power on and puts the row into manual mode on the receiver before
            // setting the slider, so the channel label built below names that mode.
            case 0: {
                ViewHolder.setSwitchState(holder, true);

                if (temperatureRGT == true) {
                    setManualAutoLabel(holder, true);
                    ((RGT01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setWorkMode(true);
                    holder.mChannel.setText(context2.getString(R.string.temperature_description) + context2.getString(R.string.temperature_manual));
                } else {
                    // GCK01 is forced to mode 1 here, and the channel label is built from the
                    // prefix string and getSceneName of that mode.
                    setConfigModeIcon(holder, 1);
                    ((GCK01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTempWorkMode(1);
                    String temp_work_mode = temp_set + getSceneName(((GCK01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).getTemp_work_mode());
                    holder.mChannel.setText(temp_work_mode);
                }

                // The config value v is in tenths of a degree. Progress is v / 5 - 10, so 225
                // gives 35, and the description below shows v / 10, so 22.5 degrees.
                holder.mDeviceSeekBar.setProgress(((((SceneElement) sceneElements.get(position)).getConfig().getValue()) / 5) - 10);
                ((SceneElement) sceneElements.get(position)).getDevice().setValue(holder.mDeviceSeekBar.getProgress() * 5);

                holder.mDeviceExpandLayout.setAlpha(1.0f);

                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDescription.setText(fragment.getResources().getString(R.string.temperature_time) + (double) (((SceneElement) sceneElements.get(position)).getConfig().getValue()) / (double) 10 + "\u2103");
                break;
            }
            // Action 1 reads the value as a work mode. For RGT01, 1 and 0 choose the manual or
            // other label, and any other combination sets the GCK01 mode icon.
            case 1: {
                int value = ((SceneElement) sceneElements.get(position)).getConfig().getValue();
                if (temperatureRGT == true && value == 1) {
                    setManualAutoLabel(holder, true);
                } else if (temperatureRGT == true && value == 0) {
                    setManualAutoLabel(holder, false);
                } else {
                    setConfigModeIcon(holder, value);
                }

                // Progress comes from the device value here, with the same / 5 - 10 scaling as
                // action 0.
                holder.mDeviceSeekBar.setProgress((((SceneElement) sceneElements.get(position)).getDevice().getValue() / 5) - 10);
                // Power is on only for value 1, which is also when the description and full-alpha
                // bar are shown.
                ViewHolder.setSwitchState(holder, value == 1);

                if (value == 1) {
                    holder.mDescription.setVisibility(View.VISIBLE);
                    holder.mDeviceExpandLayout.setAlpha(1.0f);
                } else {
                    holder.mDescription.setVisibility(View.GONE);
                    holder.mDeviceExpandLayout.setAlpha(0.3f);
                }

                // Modes 1 to 9 are written back to the receiver. For RGT01 that always sets work
                // mode true, since value is never 0 inside this range.
                if (value >= 1 && value <= 9) {
                    if (temperatureRGT == true) {
                        ((RGT01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setWorkMode(!(value == 0));
                    } else {
                        ((GCK01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTempWorkMode(value);
                    }
                }
                // updateDescription runs after the write so it reads the mode just stored.
                updateDescription(holder, position);

                // A mode is not a favourite, so every favourite tab is deselected and drawn in the
                // neutral colour.
                List<TextView> tabs = new ArrayList<>();

                for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
                    if (holder.mPercentLayout.getChildAt(i) instanceof TextView)
                        tabs.add((TextView) holder.mPercentLayout.getChildAt(i));
                }
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).setSelected(false);
                    tabs.get(i).setTextColor(context2.getResources().getColor(R.color.black_54));
                }
                break;
            }
            // Action 2 reads the value as a favourite index. Only the tab at that index in the
            // list is selected, and its favourite v sets progress to v / 5 - 10 and the
            // description to v / 10. An index past the tab count selects nothing.
            case 2: {

                holder.mDeviceExpandLayout.setAlpha(1.0f);

                List<TextView> tabs = new ArrayList<>();
                for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
                    if (holder.mPercentLayout.getChildAt(i) instanceof TextView)
                        tabs.add((TextView) holder.mPercentLayout.getChildAt(i));
                }

                // The favourite is a temperature, so the receiver is put into manual mode just as
                // in action 0.
                if (temperatureRGT == true) {
                    setManualAutoLabel(holder, true);
                    ((RGT01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setWorkMode(true);
                    holder.mChannel.setText(context2.getString(R.string.temperature_description) + context2.getString(R.string.temperature_manual));
                } else {
                    setConfigModeIcon(holder, 1);
                    ((GCK01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTempWorkMode(1);
                    String temp_work_mode = temp_set + getSceneName(((GCK01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).getTemp_work_mode());
                    holder.mChannel.setText(temp_work_mode);
                }

                for (int i = 0; i < tabs.size(); i++) {
                    if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == i) {
                        int value = (Integer) ((SceneElement) sceneElements.get(position)).getDevice().getFavoriteValues().get(i);
                        holder.mDeviceSeekBar.setProgress(value / 5 - 10);

                        holder.mDescription.setVisibility(View.VISIBLE);
                        holder.mDescription.setText(fragment.getResources().getString(R.string.temperature_time) + value / (double) 10 + "\u2103");
                        tabs.get(i).setSelected(true);
                        tabs.get(i).setTextColor(context2.getResources().getColor(R.color.colorPrimaryDark));

                    }
                }

                holder.mDeviceSwitch.setAlpha(1.0f);

                break;
            }

        }


    }

    /**
     * Binds RDP21 dimmer rows. Action -1 shows the device value on a dimmed switch, 0 shows the
     * configured percent and copies it into the device value, 1 is on or off with 1 meaning on,
     * and 2 selects the favourite at the value's index and shows its percent.
     */
    public final void bindDeviceSwitchRow(ViewHolder holder, final int position) {
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            case -1:
                ViewHolder.setSwitchState(holder, false);

                holder.mDeviceSeekBar.setProgress(((SceneElement) sceneElements.get(position)).getDevice().getValue());

                holder.mDeviceSwitch.setAlpha(0.3f);
                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mDeviceSwitch.setChecked(false);
                ViewHolder.applySwitchTint(holder, false);
                break;
            case 0:
                ViewHolder.setSwitchState(holder, true);

                holder.mDeviceSeekBar.setProgress(((SceneElement) sceneElements.get(position)).getConfig().getValue());

                // Builds the label, a space and the percent, so a value of 40 ends in ' 40%'.
                holder.mDescription.setText(fragment.getResources().getString(R.string.percent_description) + " " + ((SceneElement) sceneElements.get(position)).getConfig().getValue() + "%");

                ((SceneElement) sceneElements.get(position)).getDevice().setValue(holder.mDeviceSeekBar.getProgress());

                holder.mDeviceExpandLayout.setAlpha(1.0f);
                holder.mDeviceSwitch.setAlpha(1.0f);
                holder.mDeviceSwitch.setChecked(true);
                ViewHolder.applySwitchTint(holder, true);
                break;
            case 1:
                holder.mDeviceSwitch.setAlpha(1.0f);

                holder.mDeviceSeekBar.setProgress(((SceneElement) sceneElements.get(position)).getDevice().getValue());

                ViewHolder.setSwitchState(holder, ((SceneElement) sceneElements.get(position)).getConfig().getValue() == 1);

                // Only the off branch dims the brightness area.
                if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == 1) {
                    holder.mDeviceSwitch.setChecked(true);
                    ViewHolder.applySwitchTint(holder, true);
                } else {
                    holder.mDeviceSwitch.setChecked(false);
                    ViewHolder.applySwitchTint(holder, false);
                    holder.mDeviceExpandLayout.setAlpha(0.3f);
                }

                break;
            case 2:
                ViewHolder.setSwitchState(holder, true);

                holder.mDeviceExpandLayout.setAlpha(1.0f);

                List<TextView> tabs = new ArrayList<>();
                for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
                    if (holder.mPercentLayout.getChildAt(i) instanceof TextView)
                        tabs.add((TextView) holder.mPercentLayout.getChildAt(i));
                }

                for (int i = 0; i < tabs.size(); i++) {
                    if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == i) {
                        // The favourite list must be at least as long as the tab count, since
                        // index i reads it directly.
                        int value = (Integer) ((SceneElement) sceneElements.get(position)).getDevice().getFavoriteValues().get(i);

                        holder.mDeviceSeekBar.setProgress(value);
                        holder.mDescription.setText(fragment.getResources().getString(R.string.percent_description) + " " + value + "%");
                        tabs.get(i).setSelected(true);
                        tabs.get(i).setTextColor(context2.getResources().getColor(R.color.colorPrimaryDark));
                    }
                }

                holder.mDeviceSwitch.setAlpha(1.0f);
                holder.mDeviceSwitch.setChecked(true);
                ViewHolder.applySwitchTint(holder, true);

                break;
        }

    }

    /**
     * Binds ROB21 rows. Action 0 writes the config value into the receiver's channel state and
     * maps it through ROB21Receiver.findModel to a description and mode icon for open, close,
     * half-open or impulse. Action -1 dims the mode button and clears device power.
     */
    public final void bindRobRow(ViewHolder holder, final int position) {
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            case 0:
                holder.mConfigModeButton.setAlpha(1.0f);

                ((ROB21Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setChannelState(
                        ((SceneElement) sceneElements.get(position)).getConfig().getValue());


                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), ((SceneElement) sceneElements.get(position)).getDevice().getImage()));

                // A value that matches none of the four cases keeps the previous description and
                // icon.
                switch (ROB21Receiver.findModel(((SceneElement) sceneElements.get(position)).getConfig().getValue())) {
                    case OPEN:

                        holder.mDescription.setText(fragment.getResources().getString(R.string.rollershutter_open));
                        holder.mConfigModeButton.setImageResource(R.drawable.rollershutter_open);
                        break;
                    case CLOSE:
                        holder.mDescription.setText(fragment.getResources().getString(R.string.rollershutter_close));
                        holder.mConfigModeButton.setImageResource(R.drawable.rollershutter_close);
                        break;
                    case HalfOpen:
                        holder.mDescription.setText(fragment.getResources().getString(R.string.rollershutter_halfopen));
                        holder.mConfigModeButton.setImageResource(R.drawable.rollershutter_lamella);
                        break;
                    case Impulse:
                        holder.mDescription.setText(fragment.getResources().getString(R.string.rollershutter_impulse));
                        holder.mConfigModeButton.setImageResource(R.drawable.rollershutter_impulse);
                        break;

                }

                break;
            case -1:
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), ((SceneElement) sceneElements.get(position)).getDevice().getImage()));

                holder.mConfigModeButton.setAlpha(0.3f);
                ViewHolder.setSwitchState(holder, false);
                break;

        }
    }

    /**
     * Used for the ROP-family rows. Action 1 shows the switch at full alpha, checked when the
     * value is 1. Action -1 dims it, unchecks it and clears device power. setChecked posts nothing
     * here because onBindViewHolder2 has removed the listener.
     */
    public final void bindSwitchRow(ViewHolder holder, final int position) {
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            case 1:
                holder.mDeviceSwitch.setAlpha(1.0f);
                ViewHolder.setSwitchState(holder, ((SceneElement) sceneElements.get(position)).getConfig().getValue() == 1);

                if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == 1) {
                    holder.mDeviceSwitch.setChecked(true);
                    ViewHolder.applySwitchTint(holder, true);
                } else {
                    holder.mDeviceSwitch.setChecked(false);
                    ViewHolder.applySwitchTint(holder, false);
                }
                break;
            case -1:
                holder.mDeviceSwitch.setAlpha(0.3f);
                holder.mDeviceSwitch.setChecked(false);
                ViewHolder.setSwitchState(holder, false);
                break;
        }
    }

    /**
     * ROT21 rows show either the switch or the mode button. Action 0 uses the switch with 1 as on.
     * Action 1 uses the button, with 0 meaning MANUAL_OFF and anything else MANUAL_ON. Action 2
     * sets AUTO. Action -1 dims both and shows the switch only when the receiver is in manual
     * mode. The button mode written to the receiver is what onDeviceActionClick later reads to
     * choose the next config.
     */
    public final void bindRotRow(ViewHolder holder, final int position) {
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            case 0:
                holder.mDeviceSwitch.setVisibility(View.VISIBLE);
                holder.mDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setAlpha(1.0f);
                ViewHolder.setSwitchState(holder, ((SceneElement) sceneElements.get(position)).getConfig().getValue() == 1);

                if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == 1) {
                    holder.mDeviceSwitch.setChecked(true);
                    ViewHolder.applySwitchTint(holder, true);
                } else {
                    holder.mDeviceSwitch.setChecked(false);
                    ViewHolder.applySwitchTint(holder, false);
                }

                break;
            case 1:
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.VISIBLE);
                holder.mConfigModeButton.setAlpha(1.0f);

                if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == 0) {
                    ((ROT21Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setButtonMode(ROT21Receiver.ButtonEnum.MANUAL_OFF);
                    holder.mDescription.setText(R.string.RESTRICT_BUTTON_DESCRITION);
                    holder.mConfigModeButton.setImageResource(R.drawable.ic_rop_button_close);
                    ViewHolder.setSwitchState(holder, false);
                } else {
                    ((ROT21Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setButtonMode(ROT21Receiver.ButtonEnum.MANUAL_ON);
                    holder.mDescription.setText(R.string.ACTIVE_BUTTON_DESCRITION);
                    holder.mConfigModeButton.setImageResource(R.drawable.ic_rop_button_open);
                    ViewHolder.setSwitchState(holder, true);
                }

                break;
            case -1:
                holder.mDeviceSwitch.setAlpha(0.3f);
                holder.mConfigModeButton.setAlpha(0.3f);

                if (((ROT21Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).isManualROP()) {
                    holder.mDeviceSwitch.setVisibility(View.VISIBLE);
                    holder.mConfigModeButton.setVisibility(View.GONE);
                    ViewHolder.setSwitchState(holder, false);

                } else {
                    holder.mDeviceSwitch.setVisibility(View.GONE);
                    holder.mConfigModeButton.setVisibility(View.VISIBLE);
                    holder.mConfigModeButton.setImageResource(R.drawable.ic_rop_auto);
                }

                break;
            case 2:
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.VISIBLE);
                holder.mConfigModeButton.setAlpha(1.0f);
                ((ROT21Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setButtonMode(ROT21Receiver.ButtonEnum.AUTO);
                holder.mDescription.setText(R.string.ROT_button_description_default);
                holder.mConfigModeButton.setImageResource(R.drawable.ic_rop_auto);

                break;
        }

        // The device icon is set after the switch for every action.
        holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), ((SceneElement) sceneElements.get(position)).getDevice().getImage()));
    }

    /**
     * Binds RPW/RBW/RGT21 thermostat rows. It writes the icon code and set temperature into the
     * receiver, and setConfigModeIcon and updateDescription then read them, so those two calls
     * must come after the writes. Action 0 carries a mode or temperature and action 1 a temporary
     * temperature. Other actions change nothing.
     */
    public final void bindRpwRow(ViewHolder holder, final int position) {
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            case 0:
                ViewHolder.setSwitchState(holder, true);
                int set_temperature;

                // For the 23 models and the RGT21/LGT21 pair, the mode comes from the RBW23
                // sub-config's state and the config value is the temperature. For the rest, the
                // config value carries either one.
                if (((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.RPW23)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.RBW23)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.LBW23)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.LPW23)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.RGT21)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.LGT21)) {
                    // These models need a non-null RBW23 sub-config, or this line throws
                    // NullPointerException.
                    set_temperature = ((SceneElement) sceneElements.get(position)).getConfig().getConfigRBW23().getState();
                    ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureSet(((SceneElement) sceneElements.get(position)).getConfig().getValue());
                } else {
                    set_temperature = ((SceneElement) sceneElements.get(position)).getConfig().getValue();
                }

                // values below 50 are mode codes, not temperatures
                if (set_temperature < 50) {
                    // A code below 50 shows the receiver's stored set temperature. For example,
                    // state 4 shows the stored temperature, while a value of 215 on an RPW21 is
                    // shown as is.
                    holder.clickHandler.setTemperatureValue(((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getTemperature_set(),true);
                } else {
                    holder.clickHandler.setTemperatureValue(set_temperature,true);
                }

                RpwRbwReceiver.TemperatureIcon temperatureIcon = RpwRbwReceiver.TemperatureIcon.NONE;


                // Mode codes map to icons per model group, and the same code can mean different
                // modes: 4 is Holiday on RPW23/RBW23 but Party on RGT21. A code with no case, such
                // as 5 on RGT21, leaves NONE.
                if (((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().
                        equals(DeviceModel.RPW23) || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.RBW23)) {
                    switch (set_temperature) {
                        case 0:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Disable;
                            break;
                        case 1:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.T0_temperature;
                            break;
                        case 2:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Always_manual;
                            break;
                        case 3:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Temporary_manual;
                            break;
                        case 4:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Holiday;
                            break;
                        case 5:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Party;
                            break;
                        case 6:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Anti_frost;
                            break;


                    }

                } else if (((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().
                        equals(DeviceModel.RGT21)) {
                    switch (set_temperature) {
                        case 0:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Disable;
                            break;
                        case 1:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.T0_temperature;
                            break;
                        case 2:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Always_manual;
                            break;
                        case 3:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Temporary_manual;
                            break;
                        case 4:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Party;
                            break;

                    }

                } else {
                    // For the remaining models the default turns any other number, including
                    // temperatures of 50 and up, into Always_manual.
                    switch (set_temperature) {
                        case 0:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Disable;
                            break;
                        case 1:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.T0_temperature;
                            break;
                        case 4:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Party;
                            break;
                        case 6:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Anti_frost;
                            break;
                        default:
                            temperatureIcon = RpwRbwReceiver.TemperatureIcon.Always_manual;
                            break;
                    }
                }

                ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureIcon(temperatureIcon.getValue());
                // Only real temperatures are stored. Mode codes leave the set temperature
                // unchanged.
                if (set_temperature >= 50) {
                    ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureSet(set_temperature);
                }

                setConfigModeIcon(holder, (RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice());

                updateDescription(holder, position);
                holder.mDeviceExpandLayout.setAlpha(1.0f);

                break;

            case 1:
                int value = ((SceneElement) sceneElements.get(position)).getConfig().getValue();

                // Action 1 shows the value and always reports Temporary_manual as the icon,
                // storing the value only when it is 50 or more.
                holder.clickHandler.setTemperatureValue(value,true);

                if (((SceneElement) sceneElements.get(position)).getConfig().getValue() >= 50) {
                    ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureSet(((SceneElement) sceneElements.get(position)).getConfig().getValue());
                }

                ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());

                setConfigModeIcon(holder, (RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice());

                updateDescription(holder, position);
                break;
        }

    }

    /**
     * Binds SFP22 facade rows with two bars: position on mDeviceSeekBar and slat on mAngleSeekBar.
     * All favourite tabs are cleared first. Action -1 shows the receiver's current values dimmed,
     * 0 shows the config's favourite object, 1 is a motion command, and 2 selects the favourite at
     * the value's index. The bar icons and slat images are then drawn from the final progress.
     */
    public final void bindElementView(ViewHolder holder, int position) {
        List<TextView> elements = new ArrayList<>();
        for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
            if (holder.mPercentLayout.getChildAt(i) instanceof TextView) {
                elements.add((TextView) holder.mPercentLayout.getChildAt(i));
            }
        }

        for (int i = 0; i < elements.size(); i++) {
            elements.get(i).setSelected(false);
            elements.get(i).setTextColor(context2.getResources().getColor(2131099784));
        }

        switch (sceneElements.get(position).getConfig().getAction()) {
            case -1:
                holder.mDeviceSeekBar.setProgress(((ReceiverFacadeSFP22) (sceneElements.get(position).getDevice())).getShutter_position());
                holder.mAngleSeekBar.setProgress(((ReceiverFacadeSFP22) (sceneElements.get(position).getDevice())).getShutter_slat_position());
                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mArrowDown.setAlpha(0.3f);
                holder.mArrowUp.setAlpha(0.3f);
                holder.mStop.setAlpha(0.3f);
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), sceneElements.get(position).getDevice().getImage()));
                break;
            case 0:
                holder.mArrowDown.setAlpha(0.3f);
                holder.mArrowUp.setAlpha(0.3f);
                holder.mStop.setAlpha(0.3f);
                holder.mDeviceExpandLayout.setAlpha(1);
                holder.mArrowDown.setSelected(false);
                holder.mArrowUp.setSelected(false);
                holder.mStop.setSelected(false);
                // Action 0 needs a non-null favourite object on the config.
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getConfig().getFavObj().getPosition());
                holder.mAngleSeekBar.setProgress(sceneElements.get(position).getConfig().getFavObj().getSlat());

                sceneElements.get(position).getDevice().setValue(holder.mDeviceSeekBar.getProgress());
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), sceneElements.get(position).getDevice().getImage()));
                break;
            case 1:

                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getDevice().getValue());
                holder.mAngleSeekBar.setProgress(((ReceiverFacadeSFP22) (sceneElements.get(position).getDevice())).getShutter_slat_position());

                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mArrowDown.setAlpha(1f);
                holder.mArrowUp.setAlpha(1f);
                holder.mStop.setAlpha(1f);
                // Value 1 is up (position 0, slat 0), 0 is stop with the current values kept, and
                // anything else is down (position 100, slat maximum). These are the codes
                // onPowerClick, sendStop and onMotionButtonClick post for SFP22.
                if (sceneElements.get(position).getConfig().getValue() == 1) {
                    //up
                    holder.mArrowDown.setSelected(false);
                    holder.mArrowUp.setSelected(true);
                    holder.mDeviceSeekBar.setProgress(0);
                    holder.mAngleSeekBar.setProgress(0);
                    holder.mStop.setSelected(false);
                    holder.mIcon.setImageDrawable(context2.getResources().getDrawable(getIconResource(position, true)));
                } else if (sceneElements.get(position).getConfig().getValue() == 0) {
                    //stop
                    holder.mArrowDown.setSelected(false);
                    holder.mArrowUp.setSelected(false);
                    holder.mStop.setSelected(true);
                    holder.mIcon.setImageDrawable(context2.getResources().getDrawable(getIconResource(position, false)));
                } else {
                    //down
                    holder.mArrowDown.setSelected(true);
                    holder.mDeviceSeekBar.setProgress(100);
                    holder.mAngleSeekBar.setProgress(((ReceiverFacadeSFP22) (sceneElements.get(position).getDevice())).getShutter_slat_maximum());
                    holder.mArrowUp.setSelected(false);
                    holder.mStop.setSelected(false);
                    holder.mIcon.setImageDrawable(context2.getResources().getDrawable(getIconResource(position, false)));
                }


                break;
            case 2:
                holder.mDeviceExpandLayout.setAlpha(1);
                List<TextView> elements2 = new ArrayList<>();
                for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
                    if (holder.mPercentLayout.getChildAt(i) instanceof TextView) {
                        elements2.add((TextView) holder.mPercentLayout.getChildAt(i));
                    }
                }
                for (int i = 0; i < elements2.size(); i++) {
                    if (sceneElements.get(position).getConfig().getValue() == i) {
                        holder.mArrowDown.setSelected(false);
                        holder.mArrowDown.setAlpha(0.3f);
                        holder.mArrowUp.setSelected(false);
                        holder.mArrowUp.setAlpha(0.3f);
                        holder.mStop.setSelected(false);
                        holder.mStop.setAlpha(0.3f);
                        // The favourite entry at the index supplies both position and slat.
                        holder.mDeviceSeekBar.setProgress(((ReceiverFacadeSFP22) (sceneElements.get(position).getDevice())).getFavorite().get(i).getPosition());
                        holder.mAngleSeekBar.setProgress(((ReceiverFacadeSFP22) (sceneElements.get(position).getDevice())).getFavorite().get(i).getSlat());
                        elements2.get(i).setSelected(true);
                        elements2.get(i).setTextColor(context2.getResources().getColor(2131100472));
                    } else {
                        elements2.get(i).setSelected(false);
                        elements2.get(i).setTextColor(context2.getResources().getColor(2131099784));
                    }
                }
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), sceneElements.get(position).getDevice().getImage()));
        }
        // Position 0 to 100 is scaled to 0 to 30 for the bar icons, so 50 gives 15 and 100 gives
        // 30.
        holder.updateBarLevels(holder.mDeviceSeekBar.getProgress() * 30 / 100);
        // The slat images turn by the angle rotateSlats derives from the slat progress and the
        // receiver's type and maximum.
        holder.rotateSlats(holder.mAngleSeekBar.getProgress(), ((ReceiverFacadeSFP22) (sceneElements.get(position).getDevice())));
    }

    /**
     * Returns the mode label for a thermostat from its scene mode. HalfManual appends a second
     * string in parentheses with ':' replaced by an ellipsis. Holiday uses a different string on
     * RGT21, and unmatched values get a default string.
     */
    public final String getModeText(RpwRbwReceiver rpwRbwReceiver) {
        switch (rpwRbwReceiver.translateActualToScene()) {
            case Auto:
                return fragment.getResources().getString(2132018623);
            case FullManual:
                return fragment.getResources().getString(2132018299);
            case HalfManual:
                return fragment.getResources().getString(2132018623) + " (" + fragment.getString(2132018091).replace(":", "\u2026") + ") ";
            case Holiday:
                if (rpwRbwReceiver.getModel() == DeviceModel.RGT21) {
                    return fragment.getResources().getString(2132018295);
                } else {
                    return fragment.getResources().getString(2132018297);
                }
            case Party:
                return fragment.getResources().getString(2132018302);
            case Anti_frost:
                return fragment.getResources().getString(2132018300);
            case Standby:
                return context2.getString(2132018567);
            default:
                return fragment.getResources().getString(2132017457);
        }
    }

    // Drawable for the element's device icon, in its "up" or "down" variant
    public final int getIconResource(int position, boolean up) {
        // Icon codes 5, 53 and 21 to 23 have up and down drawables. Any other code returns the
        // icon-5 up drawable for both directions.
        switch (sceneElements.get(position).getDevice().getIcon()) {
            case 5:
                if (up) {
                    return 2131231335;
                } else {
                    return 2131231336;
                }
            case 53:
                if (up) {
                    return 2131231324;
                } else {
                    return 2131231325;
                }
            case 21:
            case 22:
            case 23:
                if (up) {
                    return 2131231253;
                } else {
                    return 2131231254;
                }
            default:
                return 2131231335;
        }
    }

    /**
     * Binds SLR/SLN light rows. Action -1 shows the device value dimmed, 128 is a colour from the
     * picker with a brightness, 0 a brightness, 1 on or off, and 2 a favourite. Actions -1, 128, 0
     * and 1 re-enable the brightness bar, and 2 disables it when the chosen favourite carries a
     * colour.
     */
    public final void bindReceiverState(ViewHolder holder, int position) {
        switch (sceneElements.get(position).getConfig().getAction()) {
            case -1:
                holder.mBrightnessSlider.setAlpha(1f);
                holder.mDeviceSeekBar.setEnabled(true);
                holder.setSwitchState(false);
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getDevice().getValue());
                holder.mDeviceSwitch.setAlpha(0.3f);
                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mDeviceSwitch.setChecked(false);
                holder.applySwitchTint(false);
                break;
            // Needs a value string of at least six hex characters. Its first six are parsed as
            // mode_val, so 'FF0000AA' gives 16711680, and the receiver's own hex value then tints
            // the colour circle.
            case 128:
                holder.mBrightnessSlider.setAlpha(1f);
                holder.mDeviceSeekBar.setEnabled(true);


                ((SLRReceiver) (sceneElements.get(position).getDevice())).setStringValue(sceneElements.get(position).getConfig().getValueString());
                ((SLRReceiver) (sceneElements.get(position).getDevice())).setMode_val(Long.parseLong(sceneElements.get(position).getConfig().getValueString().substring(0, 6), 16));

                applyShadowColor(holder, true, ((SLRReceiver) (sceneElements.get(position).getDevice())).getHexValue().substring(0, 6));
                holder.setSwitchState(true);


                // Brightness is stored separately from the colour and also becomes the device
                // value.
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getConfig().getBrightness());
                sceneElements.get(position).getDevice().setValue(holder.mDeviceSeekBar.getProgress());
                holder.mDescription.setText(fragment.getResources().getString(2132017708) + " " + sceneElements.get(position).getConfig().getBrightness() + "%");

                holder.mDeviceExpandLayout.setAlpha(1f);
                holder.mDeviceSwitch.setAlpha(1f);
                holder.mDeviceSwitch.setChecked(true);
                holder.applySwitchTint(true);
                break;
            case 0:
                holder.mBrightnessSlider.setAlpha(1f);
                holder.mDeviceSeekBar.setEnabled(true);

                holder.setSwitchState(true);
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getConfig().getValue());
                sceneElements.get(position).getDevice().setValue(holder.mDeviceSeekBar.getProgress());

                holder.mDeviceExpandLayout.setAlpha(1f);
                holder.mDeviceSwitch.setAlpha(1f);
                holder.mDeviceSwitch.setChecked(true);
                holder.applySwitchTint(true);
                break;
            case 1:
                holder.mBrightnessSlider.setAlpha(1f);
                holder.mDeviceSeekBar.setEnabled(true);

                holder.mDeviceSwitch.setAlpha(1f);
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getDevice().getValue());
                holder.setSwitchState(sceneElements.get(position).getConfig().getValue() == 1);
                if (sceneElements.get(position).getConfig().getValue() == 1) {
                    holder.mDeviceSwitch.setChecked(true);
                    holder.applySwitchTint(true);
                    holder.mDeviceExpandLayout.setAlpha(1f);
                } else {
                    holder.mDeviceSwitch.setChecked(false);
                    holder.applySwitchTint(false);
                    holder.mDeviceExpandLayout.setAlpha(0.3f);
                    // When off, the bar shows 1, the lowest level the handlers send for lights.
                    holder.mDeviceSeekBar.setProgress(1);
                }

                break;
            case 2:
                holder.setSwitchState(true);
                holder.mDeviceExpandLayout.setAlpha(1f);
                List<TextView> elements2 = new ArrayList<>();
                for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
                    if (holder.mPercentLayout.getChildAt(i) instanceof TextView) {
                        elements2.add((TextView) holder.mPercentLayout.getChildAt(i));
                    }
                }
                boolean colorWasSet = false;
                for (int i = 0; i < elements2.size(); i++) {
                    if (sceneElements.get(position).getConfig().getValue() == i) {
                        SLRReceiver slrReceiver = (SLRReceiver) sceneElements.get(position).getDevice();

                        // SLR21/SLN21 take the favourite from favoriteValues, and the other models
                        // from getValueFav.
                        holder.mDeviceSeekBar.setProgress(slrReceiver.getModel() == DeviceModel.SLR21 || slrReceiver.getModel() == DeviceModel.SLN21 ? slrReceiver.getFavoriteValues().get(i) : slrReceiver.getValueFav(i));
                        holder.mDescription.setText(fragment.getResources().getString(2132017708) + " " + (slrReceiver.getModel() == DeviceModel.SLR21 || slrReceiver.getModel() == DeviceModel.SLN21 ? slrReceiver.getFavoriteValues().get(i) : slrReceiver.getValueFav(i)) + "%");
                        elements2.get(i).setSelected(true);
                        elements2.get(i).setTextColor(context2.getResources().getColor(2131100472));

                        if (sceneElements.get(position).getDevice().getModel().equals(DeviceModel.SLR22) || sceneElements.get(position).getDevice().getModel().equals(DeviceModel.SLN22)) {
                            // Mode 2 with mode_val 0 to 10 shows the wheel in place of a colour.
                            // Mode 1 shows the favourite's colour from its first six hex digits.
                            // Either one marks colorWasSet.
                            if (slrReceiver.getModeFav(i) == 2) {
                                if (slrReceiver.getMode_valFav(i) >= 0 && slrReceiver.getMode_valFav(i) <= 10) {
                                    applyShadowColor(holder, false, slrReceiver.getHexValue());
                                    colorWasSet = true;
                                }
                            } else if (slrReceiver.getModeFav(i) == 1) {
                                applyShadowColor(holder, true, slrReceiver.getMode_valFavString(i).substring(0, 6));
                                colorWasSet = true;
                            }
                        }
                    } else {
                        elements2.get(i).setSelected(false);
                    }
                }
                // A colour favourite fixes the brightness, so the bar is dimmed and disabled.
                if (colorWasSet) {
                    holder.mBrightnessSlider.setAlpha(0.3f);
                    holder.mDeviceSeekBar.setEnabled(false);
                } else {
                    holder.mBrightnessSlider.setAlpha(1f);
                    holder.mDeviceSeekBar.setEnabled(true);
                }
                holder.mDeviceSwitch.setAlpha(1f);
                holder.mDeviceSwitch.setChecked(true);
                holder.applySwitchTint(true);
                break;
        }
    }

    /**
     * Binds SRP22/SRM22 roller rows like bindElementView but without the slat bar. Action 1 has
     * its own mapping: 1 is up (0%), 0 is down (100%) and anything else is stop, matching
     * onMotionButtonClick posting 0 and sendStop posting 2 for these models.
     */
    public final void bindValueState(ViewHolder holder, int position) {
        List<TextView> elements = new ArrayList<>();
        for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
            if (holder.mPercentLayout.getChildAt(i) instanceof TextView) {
                elements.add((TextView) holder.mPercentLayout.getChildAt(i));
            }
        }

        for (int i = 0; i < elements.size(); i++) {
            elements.get(i).setSelected(false);
            elements.get(i).setTextColor(context2.getResources().getColor(2131099784));
        }

        switch (sceneElements.get(position).getConfig().getAction()) {
            case -1:
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getDevice().getValue());
                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mArrowDown.setAlpha(0.3f);
                holder.mArrowUp.setAlpha(0.3f);
                holder.mStop.setAlpha(0.3f);
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), sceneElements.get(position).getDevice().getImage()));
                break;
            case 0:
                holder.mArrowDown.setAlpha(0.3f);
                holder.mArrowUp.setAlpha(0.3f);
                holder.mStop.setAlpha(0.3f);
                holder.mDeviceExpandLayout.setAlpha(1);
                holder.mArrowDown.setSelected(false);
                holder.mArrowUp.setSelected(false);
                holder.mStop.setSelected(false);
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getConfig().getValue());

                sceneElements.get(position).getDevice().setValue(holder.mDeviceSeekBar.getProgress());
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), sceneElements.get(position).getDevice().getImage()));
                break;
            case 1:

                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getDevice().getValue());

                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mArrowDown.setAlpha(1f);
                holder.mArrowUp.setAlpha(1f);
                holder.mStop.setAlpha(1f);
                if (sceneElements.get(position).getConfig().getValue() == 1) {
                    holder.mArrowDown.setSelected(false);
                    holder.mArrowUp.setSelected(true);
                    holder.mDeviceSeekBar.setProgress(0);
                    holder.mStop.setSelected(false);
                    holder.mIcon.setImageDrawable(context2.getResources().getDrawable(getIconResource(position, true)));
                } else if (sceneElements.get(position).getConfig().getValue() == 0) {
                    holder.mArrowDown.setSelected(true);
                    holder.mDeviceSeekBar.setProgress(100);
                    holder.mArrowUp.setSelected(false);
                    holder.mStop.setSelected(false);
                    holder.mIcon.setImageDrawable(context2.getResources().getDrawable(getIconResource(position, false)));
                } else {
                    holder.mArrowDown.setSelected(false);
                    holder.mArrowUp.setSelected(false);
                    holder.mStop.setSelected(true);
                    holder.mIcon.setImageDrawable(context2.getResources().getDrawable(getIconResource(position, false)));
                }

                break;
            case 2:
                holder.mDeviceExpandLayout.setAlpha(1);
                List<TextView> elements2 = new ArrayList<>();
                for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
                    if (holder.mPercentLayout.getChildAt(i) instanceof TextView) {
                        elements2.add((TextView) holder.mPercentLayout.getChildAt(i));
                    }
                }
                for (int i = 0; i < elements2.size(); i++) {
                    if (sceneElements.get(position).getConfig().getValue() == i) {
                        holder.mArrowDown.setSelected(false);
                        holder.mArrowDown.setAlpha(0.3f);
                        holder.mArrowUp.setSelected(false);
                        holder.mArrowUp.setAlpha(0.3f);
                        holder.mStop.setSelected(false);
                        holder.mStop.setAlpha(0.3f);
                        // The favourite list comes from the ReceiverWithClosingOption view of the
                        // device.
                        holder.mDeviceSeekBar.setProgress(((ReceiverWithClosingOption) sceneElements.get(position).getDevice()).getFavoriteValues().get(i));
                        elements2.get(i).setSelected(true);
                        elements2.get(i).setTextColor(context2.getResources().getColor(2131100472));
                    } else {
                        elements2.get(i).setSelected(false);
                        elements2.get(i).setTextColor(context2.getResources().getColor(2131099784));
                    }
                }
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), sceneElements.get(position).getDevice().getImage()));
        }
    }

    /**
     * The row count is the size of the shared list, so it changes as soon as that list does.
     */
    @Override
    public int getItemCount() {
        return sceneElements.size();
    }

    /**
     * Returns the device rather than the SceneElement to callers of the adapter interface.
     */
    @Override
    public EfObject getItemObject(int position) {
        return sceneElements.get(position).getDevice();
    }

    /**
     * Empty. Reordering is done in onMove.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {}
    public List deviceList;

    /**
     * Every row inflates the same layout from the fragment's activity, whatever the model, and
     * viewType is not read.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(2131558716, parent, false);
        return new ViewHolder(view);
    }


    /**
     * All binding goes through bindItem.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * The order matters. updateFavoriteTexts and updateDescription run before onBindViewHolder2,
     * whose bind methods then overwrite some labels for some models, and the delay label is set
     * last.
     */
    public void bindItem(ViewHolder holder, int position) {
        EfObject device = sceneElements.get(position).getDevice();

        holder.mName.setText(device.getName());
        ViewHolder.bindState(holder, position);
        updateDescription(holder, position);
        applyRowLayout(holder, position);
        onBindViewHolder2(holder, position);
        // A delay counts only when it is non-null and at least 0.1. A delay of 0.05 is shown as
        // none, with the delete icon hidden.
        if(sceneElements.get(position).getConfig().getDelay() != null
                && sceneElements.get(position).getConfig().getDelay() >= 0.1)
        {
            String unit;
            // The unit string depends on the app's brand check.
            if(ExtaFreeApp.isExtaLifeBrand()) {
                unit = context.getResources().getString(2132017703);
            } else {
                unit = context.getResources().getString(2132018484);
            }

            // The format string takes the delay and the unit as its two arguments.
            String label = String.format(context.getResources().getString(2132018451), sceneElements.get(position).getConfig().getDelay(), unit);

            holder.mAddDelayLabel.setText(label);
            holder.mDeleteDelay.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mAddDelayLabel.setText(context.getResources().getString(2132018453));
            holder.mDeleteDelay.setVisibility(View.GONE);
        }
    }


    /**
     * Reorders the shared list through DragSwipeCallback.moveItem, tells the view the item moved
     * and posts SceneElementsMovedEvent so subscribers learn of the new order. It always returns
     * true, accepting every move.
     */
    @Override
    public boolean onMove(int fromPosition, int toPosition) {

        DragSwipeCallback.moveItem(fromPosition, toPosition, sceneElements);
        notifyItemMoved(fromPosition, toPosition);
        EventBus.getDefault().post(new SceneElementsMovedEvent());

        return true;
    }

    /**
     * Sets the channel and description labels from the element's model, config action and value. A
     * config value of -1 shows the device's current value. Models not listed hide both labels.
     */
    public final void updateDescription(ViewHolder holder, int position) {
        Receiver receiver = (Receiver) sceneElements.get(position).getDevice();

        if (receiver.getModel() == DeviceModel.SRP22 || receiver.getModel() == DeviceModel.SRM22) {
            boolean manual = true;
            int value = 0;
            holder.mDescription.setVisibility(View.VISIBLE);
            if(receiver.getModel() == DeviceModel.SRM22) {
                holder.mChannel.setText(fragment.getResources().getString(2132017306) + receiver.getChannel());
                holder.mChannel.setVisibility(View.VISIBLE);
            }
            else {
                holder.mChannel.setVisibility(View.GONE);
            }
            // A configured value of -1 shows the device's current value
            if (sceneElements.get(position).getConfig().getValue() == -1) {
                value = ((ReceiverWithClosingOption) receiver).getValue();
            } else {
                // Action 2 reads the value as a favourite index. Action 1 reads it as a motion
                // command: 1 shows 0%, 2 switches to the non-percent label, and any other value
                // shows 100%. Other actions show the raw value as a percent.
                if (sceneElements.get(position).getConfig().getAction() == 2) {
                    value = receiver.getFavoriteValues().get(sceneElements.get(position).getConfig().getValue());
                } else if (sceneElements.get(position).getConfig().getAction() == 1) {
                    switch (sceneElements.get(position).getConfig().getValue()) {
                        case 1:
                            value = 0;
                            break;
                        case 2:
                            manual = false;
                            value = -1;
                            break;
                        default:
                            value = 100;
                    }
                } else {
                    value = sceneElements.get(position).getConfig().getValue();
                }
            }
            if(manual) {
                holder.mDescription.setText(fragment.getResources().getString(2132017705) + " " + value + "%");
            }
            else {
                holder.mDescription.setText(fragment.getResources().getString(2132017593));
            }
        } else if (receiver.getModel() == DeviceModel.SFP22) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mChannel.setVisibility(View.VISIBLE);
            boolean manual = true;
            int value = 0;
            // A favourite object's slat is written into the receiver before the angle text is
            // built from it.
            if(sceneElements.get(position).getConfig().getFavObj() != null) {
                int slatPosition = sceneElements.get(position).getConfig().getFavObj().getSlat();
                ((ReceiverFacadeSFP22)receiver).setShutter_slat_position(slatPosition);
            }
            holder.mDescription.setText(fragment.getResources().getString(2132018558) + ((ReceiverFacadeSFP22) receiver).getAngleString());
            if (sceneElements.get(position).getConfig().getValue() == -1) {
                value = ((ReceiverFacadeSFP22) receiver).getShutter_position();
            } else {
                if (sceneElements.get(position).getConfig().getAction() == 2) {
                    // Action 2 takes the favourite's position. For action 1, value 1 shows 0% with
                    // slat 0 of max, 2 shows 100% with max of max, and any other value clears the
                    // description and uses the non-percent channel label.
                    value = ((FavouriteObj) ((ReceiverFacadeSFP22) receiver).getFavorite().get(sceneElements.get(position).getConfig().getValue())).getPosition();
                } else if (sceneElements.get(position).getConfig().getAction() == 1) {
                    switch (sceneElements.get(position).getConfig().getValue()) {
                        case 1:
                            value = 0;
                            String slat = fragment.getResources().getString(2132018558) + ":";
                            slat += 0 + "/" + ((ReceiverFacadeSFP22) receiver).getShutter_slat_maximum();
                            holder.mDescription.setText(slat);
                            break;
                        case 2:
                            value = 100;
                            String slatM = fragment.getResources().getString(2132018558) + ":";
                            slatM += ((ReceiverFacadeSFP22) receiver).getShutter_slat_maximum() + "/" + ((ReceiverFacadeSFP22) receiver).getShutter_slat_maximum();
                            holder.mDescription.setText(slatM);
                            break;
                        default:
                            manual = false;
                            value = -1;

                            holder.mDescription.setText("");
                    }
                } else {
                    // Any other action reads the favourite object's position, so the object must
                    // be non-null here.
                    value = sceneElements.get(position).getConfig().getFavObj().getPosition();
                }
            }

            if(manual) {
                String valueText = value + "%";
                // A position of -1 is shown as '-' rather than '-1%'.
                if(value == -1) {
                    valueText = "-";
                }
                holder.mChannel.setText(fragment.getResources().getString(2132017705) + ": " + valueText);
            }
            else {

                holder.mChannel.setText(fragment.getResources().getString(2132017593));
            }
        } else if (receiver.getModel() == DeviceModel.RDP21) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mChannel.setVisibility(View.GONE);
            // RDP21 reads the value the same way: -1 uses the device value, action 2 a favourite,
            // otherwise the raw value.
            int value = 0;
            if (sceneElements.get(position).getConfig().getValue() == -1) {
                value = receiver.getValue();
            } else {
                if (sceneElements.get(position).getConfig().getAction() == 2) {
                    value = receiver.getFavoriteValues().get(sceneElements.get(position).getConfig().getValue());
                } else {
                    value = sceneElements.get(position).getConfig().getValue();
                }
            }
            holder.mDescription.setText(fragment.getResources().getString(2132017708) + " " + value + "%");

        } else if (receiver.getModel() == DeviceModel.ROP22) {
            // ROP22 shows only its channel number.
            holder.mDescription.setVisibility(View.GONE);
            holder.mChannel.setText(fragment.getResources().getString(2132017306) + receiver.getChannel());
            holder.mChannel.setVisibility(View.VISIBLE);
        } else if (receiver.getModel() == DeviceModel.SLR21 || receiver.getModel() == DeviceModel.SLN21) {
            holder.mDescription.setVisibility(View.VISIBLE);
            // The channel text is set here, but its visibility is left to onBindViewHolder2.
            holder.mChannel.setText(fragment.getResources().getString(2132017306) + receiver.getChannel());
            int value = 0;
            if (sceneElements.get(position).getConfig().getValue() == -1) {
                value = ((SLRReceiver) receiver).getValue();
            } else {
                value = sceneElements.get(position).getConfig().getValue();
            }
            holder.mDescription.setText(fragment.getResources().getString(2132017708) + " " + value + "%");
        } else if (receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) {
            holder.mChannel.setVisibility(View.GONE);
            holder.mDescription.setVisibility(View.VISIBLE);
            int value = 0;
            if (sceneElements.get(position).getConfig().getValue() == -1) {
                value = ((SLRReceiver) receiver).getValue();
            } else {
                value = sceneElements.get(position).getConfig().getValue();
            }
            holder.mDescription.setText(fragment.getResources().getString(2132017708) + " " + value + "%");
        } else if (receiver.getModel() == DeviceModel.GCK01) {

            // The temperature is the device value in tenths, so 215 gives 21.5, and a null value
            // shows 0.0. The description is shown only in work mode 1.
            String modeText = context.getString(2132018148) + getSceneName(((GCK01Receiver) receiver).getTemp_work_mode());
            holder.mChannel.setText(modeText);

            double temperature = 0.0d;
            if (receiver.getValue() != null)
                temperature = ((double) receiver.getValue()) / 10.0;

            if (((GCK01Receiver) receiver).getTemp_work_mode() == 1) {
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDescription.setText(fragment.getResources().getString(2132017578) + temperature + "\u2103");
            } else
                holder.mDescription.setVisibility(View.GONE);

            holder.mChannel.setVisibility(View.VISIBLE);
        } else if (receiver.getModel() == DeviceModel.RPW21 || receiver.getModel() == DeviceModel.RPW22 ||
                receiver.getModel() == DeviceModel.RPW23 || receiver.getModel() == DeviceModel.RBW21
                || receiver.getModel() == DeviceModel.RBW22 || receiver.getModel() == DeviceModel.RBW23 || receiver.getModel() == DeviceModel.RGT21) {
            // Range bounds are stored in tenths, so 50 and 300 give 5.0 to 30.0. If either is
            // null, 5 to 35 is used, and Anti_frost narrows the range to 5 to 10.
            RpwRbwReceiver device = (RpwRbwReceiver) receiver;
            if (device.getRange_min() != null && device.getRange_max() != null)
                holder.clickHandler.setRange(((float) device.getRange_min()) / 10, ((float) device.getRange_max()) / 10);
            else
                holder.clickHandler.setRange(5.0f, 35.0f);
            if (RpwRbwReceiver.findMode(device.getTemperatureIcon()).equals(RpwRbwReceiver.TemperatureIcon.Anti_frost)) {
                holder.clickHandler.setRange(5.0f, 10.0f);
            }
                // A description appears only for Party or Holiday when the RBW23 sub-config has a
                // time. It reads as mode, a label, the time and a lower-cased unit.
                if (sceneElements.get(position).getConfig().getConfigRBW23() != null &&
                        sceneElements.get(position).getConfig().getConfigRBW23().getTime() != null) {
                    switch (RpwRbwReceiver.findMode(device.getTemperatureIcon())) {
                        case Party:
                            holder.mDescription.setText(context.getString(2132018302) + " " +
                                    context.getString(2132018150) + " " + sceneElements.get(position).getConfig().getConfigRBW23().getTime() + " " + context.getString(2132017915).toLowerCase());
                            holder.mDescription.setVisibility(View.VISIBLE);
                            break;
                        case Holiday:
                            holder.mDescription.setText(context.getString(2132018297) + " " +
                                    context.getString(2132018149) + " " + sceneElements.get(position).getConfig().getConfigRBW23().getTime() + " " + context.getString(2132018651).toLowerCase());
                            holder.mDescription.setVisibility(View.VISIBLE);
                            break;
                        default:
                            holder.mDescription.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    holder.mDescription.setVisibility(View.GONE);
                }


            String modeText = context.getString(2132018148) + getModeText(device);
            holder.mChannel.setText(modeText);
            holder.mChannel.setVisibility(View.VISIBLE);
        } else if (receiver.getModel() == DeviceModel.RGT01) {
            double temperature = 0.0d;
            if (receiver.getValue() != null)
                temperature = ((double) receiver.getValue()) / 10.0;

            // Work mode 1 shows the manual channel label and the temperature. Other modes show the
            // other label and hide the description.
            if (((RGT01Receiver) receiver).getWorkModeInt() == 1) {
                holder.mChannel.setText(context.getString(2132018148) + context.getString(2132018430));
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDescription.setText(fragment.getResources().getString(2132017578) + temperature + "\u2103");
            } else {
                holder.mChannel.setText(context.getString(2132018148) + context.getString(2132018428));
                holder.mDescription.setVisibility(View.GONE);
            }

            holder.mChannel.setVisibility(View.VISIBLE);
        } else {
            holder.mChannel.setVisibility(View.GONE);
            holder.mDescription.setVisibility(View.GONE);
        }
    }

    /**
     * The listed models use a taller row dimension with their own icon padding, and the rest use
     * the default pair. The padding is applied equally at top and bottom.
     */
    public final void applyRowLayout(ViewHolder holder, int position) {
        Device device = sceneElements.get(position).getDevice();
        LinearLayout.LayoutParams params;
        // Models that show a two-line description get their own row height and icon padding
        if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22
                || device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLN21
                || device.getModel() == DeviceModel.GCK01 || device.getModel() == DeviceModel.RGT01 || device.getModel() == DeviceModel.SFP22) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(2131166374));
            float paddingVertical = context.getResources().getDimension(2131166369);
            holder.mIcon.setPadding(0, (int) paddingVertical, 0, (int) paddingVertical);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(2131166373));
            float paddingVertical = context.getResources().getDimension(2131166372);
            holder.mIcon.setPadding(0, (int) paddingVertical, 0, (int) paddingVertical);
        }
        holder.mDeviceRowLayout.setLayoutParams(params);
    }

    /**
     * true sets the manual-mode text and false the other. Both texts come from resources.
     */
    public final void setManualAutoLabel(ViewHolder holder, boolean showManualLabel) {
        if (!showManualLabel) {
            holder.mManualAutoBtn.setText(2132018428);
        } else {
            holder.mManualAutoBtn.setText(2132018430);
        }
    }

    /**
     * Keeps the expand area for the temperature bar but hides the arrows, stop, switch and bar
     * icons.
     */
    public final void hideAllControls(ViewHolder holder, Receiver receiver) {
        holder.mDeviceExpandLayout.setVisibility(View.VISIBLE);
        holder.mArrowUp.setVisibility(View.GONE);
        holder.mArrowDown.setVisibility(View.GONE);
        holder.mStop.setVisibility(View.GONE);
        holder.mDeviceSwitch.setVisibility(View.GONE);
        holder.mBarSmallIcon.setVisibility(View.GONE);
        holder.mBarLargeIcon.setVisibility(View.GONE);
    }

    /**
     * Icon for GCK01 work modes. Codes 1 to 6, 8 and 9 each have an icon. Any other code, such as
     * 7, keeps the previous image but still gets the tint.
     */
    public final void setConfigModeIcon(ViewHolder holder, int mode) {

        holder.mConfigModeButton.setColorFilter(ColorHelper.getColor(context, 2131100472));
        switch (mode) {
            case 1:
                holder.mConfigModeButton.setImageResource(2131230982);
                break;
            case 2:
                holder.mConfigModeButton.setImageResource(2131230983);
                break;
            case 3:
                holder.mConfigModeButton.setImageResource(2131230984);
                break;
            case 4:
                holder.mConfigModeButton.setImageResource(2131230985);
                break;
            case 5:
                holder.mConfigModeButton.setImageResource(2131230986);
                break;
            case 6:
                holder.mConfigModeButton.setImageResource(2131230987);
                break;
            case 8:
                holder.mConfigModeButton.setImageResource(2131230988);
                break;
            case 9:
                holder.mConfigModeButton.setImageResource(2131230989);
                break;
        }

    }

    /**
     * Dimmer layout: expand area and switch shown, arrows and stop hidden, and both bar icons
     * given the same drawable.
     */
    public final void showBarControls(ViewHolder holder, Receiver receiver) {
        holder.mDeviceExpandLayout.setVisibility(View.VISIBLE);
        holder.mDeviceSwitch.setVisibility(View.VISIBLE);
        holder.mArrowUp.setVisibility(View.GONE);
        holder.mArrowDown.setVisibility(View.GONE);
        holder.mStop.setVisibility(View.GONE);
        holder.mBarSmallIcon.setVisibility(View.VISIBLE);
        holder.mBarLargeIcon.setVisibility(View.VISIBLE);
        holder.mBarSmallIcon.setImageDrawable(ColorHelper.getDrawable(fragment.getContext(), 2131231437));
        holder.mBarLargeIcon.setImageDrawable(ColorHelper.getDrawable(fragment.getContext(), 2131231437));
    }

    /**
     * Needs a ROB21Receiver. The text joins a label, the channel number and getModeLabel of the
     * channel type, so type 9 ends in ' Error:9'.
     */
    public final void showRobDescription(ViewHolder holder, Receiver receiver) {
        //Show channel & mode info on device row
        holder.mChannel.setVisibility(View.VISIBLE);
        holder.mChannel.setText(fragment.getResources().getString(2132017609) + " " + receiver.getChannel() + " " + getModeLabel(((ROB21Receiver) receiver).getChannelType()));
    }

    /**
     * Leaves the switch as the only control. For ROP22 the description shows the channel, and for
     * other models it is hidden.
     */
    public final void showRopDescription(ViewHolder holder, Receiver receiver) {
        holder.mDeviceSwitch.setVisibility(View.VISIBLE);
        holder.mArrowUp.setVisibility(View.GONE);
        holder.mStop.setVisibility(View.GONE);
        holder.mArrowDown.setVisibility(View.GONE);
        holder.mDeviceExpandLayout.setVisibility(View.GONE);
        if (receiver.getModel() == DeviceModel.ROP22) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mDescription.setText(context.getString(2132017306) + receiver.getChannel());
        } else
            holder.mDescription.setVisibility(View.GONE);
    }

    /**
     * Marks one tab selected in one colour and another deselected in a second colour. Both colours
     * are read through the application context, not the adapter's.
     */
    public final void selectTab(TextView tabToSelect, TextView tabToDeselect) {
        tabToSelect.setSelected(true);
        tabToDeselect.setSelected(false);
        tabToSelect.setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131100472));
        tabToDeselect.setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131099715));
    }

    /**
     * Takes a raw list whose entries must all be TextViews, and clears selection and colour on
     * each.
     */
    public final void deselectTabs(ArrayList tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            ((TextView) tabs.get(i)).setSelected(false);
            ((TextView) tabs.get(i)).setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131099715));
        }
    }

    /**
     * One row of the list. It handles the on/off switch, the value seek bar, dismissal of the
     * colour picker and the callbacks of the included element view.
     *
     * One row of a scene element. It listens to its own controls and reads its element by the
     * current adapter position on every event.
     *
     * The holder acts as the listener for its own switch and seek bar. The favourite handlers
     * detach it and re-attach it around changes made from code.
     *
     * Binds one scene element row. Every handler reads the element at the holder's current adapter
     * position, and results go out as SceneConfigEvent or LoadingEvent on the EventBus, not to the
     * list directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ValueChangedListener, ColorPickerSceneForSLR.DismissListener, SceneElementViewListener, ItemTouchViewHolder, RefreshListener, ElementCallbacks {
        /**
         * Views are bound by ButterKnife in the constructor. The slats panel and the full view are
         * also wrapped in angleLamelsController and fullViewController there.
         */
        @BindView(2131361914)
        ConstraintLayout angleLamels;
        @BindView(2131362959)
        View fullView;
        @BindView(2131363673)
        RelativeLayout mAddDelayButton;
        @BindView(2131363674)
        TextView mAddDelayLabel;
        @BindView(2131362156)
        SeekBar mAngleSeekBar;
        @BindView(2131361926)
        ImageButton mArrowDown;
        @BindView(2131361931)
        ImageButton mArrowUp;
        @BindView(2131362158)
        ImageView mBarLargeIcon;
        @BindView(2131362159)
        ImageView mBarSmallIcon;
        @BindView(2131361993)
        LinearLayout mBrightnessSlider;
        @BindView(2131362160)
        AutoResizeTextView mChannel;
        @BindView(2131362107)
        AppCompatImageView mColorCircleShadow;
        @BindView(2131364065)
        ColorSeekBar mColorSeekbar;
        @BindView(2131362105)
        ImageView mColorWheel;
        @BindView(2131362225)
        ImageView mConfigModeButton;
        @BindView(2131363675)
        ImageView mDeleteDelay;
        @BindView(2131362162)
        TextView mDescription;
        @BindView(2131362256)
        ImageView mDeviceExpandIcon;
        @BindView(2131362166)
        LinearLayout mDeviceExpandLayout;
        @BindView(2131362192)
        PercentRelativeLayout mDeviceRowLayout;
        @BindView(2131362189)
        SeekBar mDeviceSeekBar;
        @BindView(2131362259)
        SwitchCompat mDeviceSwitch;
        @BindView(2131362163)
        TextView mExtaFreeDescription;
        @BindView(2131362174)
        TextView mExtaFreeDeviceName;
        @BindView(2131362168)
        ImageView mExtaFreeIcon;
        @BindView(2131362914)
        TextView mExtafreeArrowDown;
        @BindView(2131362915)
        TextView mExtafreeArrowLeftRight;
        @BindView(2131362922)
        TextView mExtafreeArrowOnOff;
        @BindView(2131362916)
        TextView mExtafreeArrowUp;
        @BindView(2131362193)
        PercentRelativeLayout mExtafreeDeviceRowLayout;
        @BindView(2131362917)
        LinearLayout mExtafreeExpandLayout;
        @BindView(2131362918)
        TextView mExtafreeMinus;
        @BindView(2131362920)
        TextView mExtafreeOff;
        @BindView(2131362921)
        TextView mExtafreeOn;
        @BindView(R.id.mExtafreePlus)
        TextView mExtafreePlus;
        @BindView(R.id.mIcon)
        ImageView mIcon;
        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.consman)
        TextView mManualAutoBtn;
        @BindView(R.id.mProgressTextMax)
        TextView mProgressTextMax;
        @BindView(R.id.mProgressTextMin)
        TextView mProgressTextMin;
        @BindView(R.id.mTemperatureLabelBinding)
        LinearLayout mTemperatureLabelBinding;
        @BindView(R.id.mPercentLayout)
        LinearLayout mPercentLayout;

        /**
         * Hosts the included element view that clickHandler drives for thermostat rows. Its alpha
         * shows whether the element counts as included.
         */
        @BindView(R.id.mIncludeElement)
        LinearLayout mIncludeElement;
        @BindView(R.id.mStop)
        ImageButton mStop;
        public AngleLamelsBinding angleLamelsController;
        public IconGridBinding fullViewController;
        /**
         * Controller for the included element view, built in the constructor with this holder as
         * its listener. It supplies the temperature and range setters used by the bind methods.
         */
        public SceneElementViewController clickHandler;

        /**
         * When true, seek bar touches and SFP22 favourite clicks are refused with a toast.
         * onBindViewHolder2 sets it on every bind.
         */
        public boolean expanded = false;

        /**
         * ButterKnife.bind must run first, because every later call reads the bound views. The
         * holder registers itself for switch and seek bar changes here, and onBindViewHolder2
         * registers it again after each bind.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            angleLamelsController = AngleLamelsBinding.bind(angleLamels);
            fullViewController = IconGridBinding.bind(fullView);
            bindAngleSeekBar();
            SceneElementBinding elementBinding = SceneElementBinding.bind(mIncludeElement);
            // requireContext throws IllegalStateException if the fragment is not attached when
            // rows are created.
            clickHandler = new SceneElementViewController(elementBinding, SceneElementsAdapter.getFragment(SceneElementsAdapter.this).requireContext(), this, null);
            // Removing the layout transition makes visibility changes in the included view happen
            // without animation.
            elementBinding.getRoot().setLayoutTransition(null);
            mDeviceSwitch.setOnCheckedChangeListener(this);
            mDeviceSeekBar.setOnSeekBarChangeListener(this);
            bindArrowUp();
            bindManualAuto(this);
            bindStopClick();
            bindArrowDown();
            bindItemClicks();
            bindSeekBarTouch(mDeviceSeekBar);
            bindSeekBarTouch(mAngleSeekBar);
            bindColorPicker();
        }

        public static void applySwitchTint(ViewHolder holder, boolean checked) {
            holder.applySwitchTint(checked);
        }

        /**
         * Sets the element's device power, not the switch view.
         */
        public static void setSwitchState(ViewHolder holder, boolean value) {
            holder.setSwitchState(value);
        }

        /**
         * Forwards to updateFavouriteColors, which posts the favourite config for favIndex.
         */
        public static void bindItem(ViewHolder holder, int position, List<TextView> views, int favIndex) {
            holder.updateFavouriteColors(position, views, favIndex);
        }

        /**
         * Fills the favourite tab labels for the element at position.
         */
        public static void bindState(ViewHolder holder, int position) {
            holder.updateFavoriteTexts(position);
        }

        /**
         * Used by onBindViewHolder2 to reset the lock and, for uncalibrated SFP22 rows, to set it.
         */
        public static void setExpandedFlag(ViewHolder holder, boolean expanded) {
            holder.expanded = expanded;
        }

        /**
         * The four listeners that onBindViewHolder2 clears before binding are attached again here.
         */
        public static void setupLayout(ViewHolder holder) {
            holder.bindAngleSeekBar();
        }

        /**
         * Reattaches the up arrow to onPowerClick.
         */
        public static void setupListeners(ViewHolder holder) {
            holder.bindArrowUp();
        }

        /**
         * Reattaches the stop button listener through bindStopClick.
         */
        public static void refreshSwitchTint(ViewHolder holder) {
            holder.bindStopClick();
        }

        /**
         * Reattaches the down arrow to onMotionButtonClick.
         */
        public static void setupViews(ViewHolder holder) {
            holder.bindArrowDown();
        }

        /**
         * Rebinds the manual/auto and mode buttons with target as the holder they update.
         */
        public static void setupHolderLink(ViewHolder holder, ViewHolder target) {
            holder.bindManualAuto(target);
        }


        /**
         * Multiplies the switch track with one of two colours, so the tint follows the given flag
         * rather than the switch's own checked state.
         */
        private void applySwitchTint(boolean isChecked) {
            if (isChecked) {
                mDeviceSwitch.getTrackDrawable().setColorFilter(SceneElementsAdapter.getContext(SceneElementsAdapter.this).getResources().getColor(R.color.white_smoke), PorterDuff.Mode.MULTIPLY);
            } else {
                mDeviceSwitch.getTrackDrawable().setColorFilter(SceneElementsAdapter.getContext(SceneElementsAdapter.this).getResources().getColor(R.color.main_grey), PorterDuff.Mode.MULTIPLY);

            }
        }

        /**
         * Up arrow. Only SRP22, SRM22 and SFP22 respond: the arrows go to full alpha, the bar area
         * dims and an on/off config of 1 is posted, which their bind methods read as up.
         */
        public final void onPowerClick(View view) {
            int position = getAdapterPosition();

            // A row already leaving the list has no position, and its click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Device device = ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(position)).getDevice();
            if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22 || device.getModel() == DeviceModel.SFP22) {
                mArrowDown.setAlpha(1f);
                mArrowUp.setAlpha(1f);
                mStop.setAlpha(1f);
                mDeviceExpandLayout.setAlpha(0.3f);
                EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(1, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
            }
        }

        /**
         * Mode button. Each press moves the device to the next mode in a fixed cycle for its type,
         * writes that mode into the receiver, updates the icon and posts the new config with the
         * element's existing delay.
         */
        public final void onDeviceActionClick(ViewHolder holder, View view) {


            int position = getAdapterPosition();
            Device device = ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(position)).getDevice();

            if (device instanceof GCK01Receiver) {
                GCK01Receiver gck01Receiver = (GCK01Receiver) device;
                int value = gck01Receiver.getTemp_work_mode();
                // Cycle to the next work mode: 6 jumps to 8, 9 wraps around to 1
                if (value == 6) {
                    value = 8;
                } else if (value == 9) {
                    value = 1;
                } else {
                    value++;
                }
                gck01Receiver.setTempWorkMode(value);
                SceneElementsAdapter.refreshItem(SceneElementsAdapter.this, holder, value);
                // Mode 1 is a set temperature, so the current slider is sent as a value config
                // with (p + 10) * 5. Other modes go out as an on/off config and dim the bar.
                if (value == 1) {
                    mDeviceExpandLayout.setAlpha(1f);
                    // Seek bar progress maps to value = (progress + 10) * 5. For example, progress 0
                    // gives 50 and progress 6 gives 80.
                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig((mDeviceSeekBar.getProgress() + 10) * 5, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else {
                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(value, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    mDeviceExpandLayout.setAlpha(0.3f);
                }
            } else if (device instanceof RpwRbwReceiver) {
                RpwRbwReceiver rpwRbwReceiver = (RpwRbwReceiver) device;
                int temperature = 0;
                // RBW23/RPW23 cycle Auto, Disable, HalfManual, Holiday, Party, Anti_frost,
                // FullManual and back to Auto, with Standby also moving to HalfManual. Each step
                // sets the icon and a scene enum. The steps into Holiday, Party, Anti_frost and
                // FullManual also store a fixed temperature.
                if (device.getModel().equals(DeviceModel.RBW23) || device.getModel().equals(DeviceModel.RPW23)) {
                    int sceneEnum = -1;

                    switch (rpwRbwReceiver.translateActualToScene()) {
                        case Auto:
                            rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Disable.getValue());
                            sceneEnum = RpwRbwReceiver.SceneEnum.Disable.getValue();
                            temperature = rpwRbwReceiver.getTemperature_set();
                            holder.clickHandler.setTemperature(temperature, true);
                            break;
                        case FullManual:
                            rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.T0_temperature.getValue());
                            sceneEnum = RpwRbwReceiver.SceneEnum.Auto.getValue();
                            temperature = rpwRbwReceiver.getTemperature_set();
                            holder.clickHandler.setTemperature(temperature, true);
                            break;
                        case HalfManual:
                            rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Holiday.getValue());
                            sceneEnum = RpwRbwReceiver.SceneEnum.Holiday.getValue();
                            // Temperatures are in tenths. clamp keeps 180 inside the receiver's
                            // range, so with a maximum of 150 it becomes 150, and a null bound is
                            // ignored.
                            temperature = clamp(180, rpwRbwReceiver.getRange_min(), rpwRbwReceiver.getRange_max());
                            rpwRbwReceiver.setTemperatureSet(temperature);
                            holder.clickHandler.setTemperature(temperature, true);
                            break;
                        case Holiday:
                            rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Party.getValue());
                            sceneEnum = RpwRbwReceiver.SceneEnum.Party.getValue();
                            temperature = clamp(230, rpwRbwReceiver.getRange_min(), rpwRbwReceiver.getRange_max());
                            rpwRbwReceiver.setTemperatureSet(temperature);
                            holder.clickHandler.setTemperature(temperature, true);
                            break;
                        case Party:
                            rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Anti_frost.getValue());
                            sceneEnum = RpwRbwReceiver.SceneEnum.Anti_frost.getValue();
                            // Both bounds are fixed here, so this always gives 50.
                            temperature = clamp(50, 50, 100);
                            rpwRbwReceiver.setTemperatureSet(temperature);
                            holder.clickHandler.setTemperature(temperature, true);
                            break;
                        case Anti_frost:
                            rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Always_manual.getValue());
                            sceneEnum = RpwRbwReceiver.SceneEnum.FullManual.getValue();
                            temperature = clamp(200, rpwRbwReceiver.getRange_min(), rpwRbwReceiver.getRange_max());
                            rpwRbwReceiver.setTemperatureSet(temperature);
                            holder.clickHandler.setTemperature(temperature, true);
                            break;
                        case Standby:
                        case Disable:
                            rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());
                            sceneEnum = RpwRbwReceiver.SceneEnum.HalfManual.getValue();
                            temperature = rpwRbwReceiver.getTemperature_set();
                            holder.clickHandler.setTemperature(temperature, true);
                            break;
                        default:
                            break;
                    }
                    System.out.println("Ustawiono state: " + sceneEnum);
                    // The scene enum goes out in an RBW23 sub-config together with the temperature
                    // and the delay.
                    ConfigRBW23 config = new ConfigRBW23(sceneEnum, 10);

                    SceneElementsAdapter.bindSceneIconFor(SceneElementsAdapter.this, holder, rpwRbwReceiver);
                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay(), config, temperature)));
                } else {
                    // RGT21/LGT21 cycle Auto, Disable, HalfManual, Holiday, FullManual and back to
                    // Auto, keeping the receiver's set temperature at every step.
                    if (rpwRbwReceiver.getModel().equals(DeviceModel.LGT21) || rpwRbwReceiver.getModel().equals(DeviceModel.RGT21)) {
                        int sceneEnum = -1;
                        switch (rpwRbwReceiver.translateActualToScene()) {
                            case Auto:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Disable.getValue());
                                sceneEnum = RpwRbwReceiver.SceneEnum.Disable.getValue();
                                temperature = rpwRbwReceiver.getTemperature_set();
                                holder.clickHandler.setTemperature(temperature, true);
                                break;
                            case FullManual:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.T0_temperature.getValue());
                                sceneEnum = RpwRbwReceiver.SceneEnum.Auto.getValue();
                                temperature = rpwRbwReceiver.getTemperature_set();
                                holder.clickHandler.setTemperature(temperature, true);
                                break;
                            case HalfManual:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Party.getValue());
                                sceneEnum = RpwRbwReceiver.SceneEnum.Holiday.getValue();
                                temperature = rpwRbwReceiver.getTemperature_set();
                                holder.clickHandler.setTemperature(temperature, true);
                                break;
                            case Holiday:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Always_manual.getValue());
                                sceneEnum = RpwRbwReceiver.SceneEnum.FullManual.getValue();
                                temperature = rpwRbwReceiver.getTemperature_set();
                                holder.clickHandler.setTemperature(temperature, true);
                                break;
                            case Standby:
                            case Disable:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());
                                sceneEnum = RpwRbwReceiver.SceneEnum.HalfManual.getValue();
                                temperature = rpwRbwReceiver.getTemperature_set();
                                holder.clickHandler.setTemperature(temperature, true);
                                break;
                            default:
                                break;
                        }
                        System.out.println("Ustawiono state: " + sceneEnum);
                        ConfigRBW23 config = new ConfigRBW23(sceneEnum);
                        SceneElementsAdapter.bindSceneIconFor(SceneElementsAdapter.this, holder, rpwRbwReceiver);
                        EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay(), config, temperature)));

                    } else {
                        // The other models cycle through icons only and send one number: 0 for
                        // disable, 1 for the T0 mode, or the set temperature. From FullManual,
                        // RPW21 and RBW21 go to Disable instead of T0.
                        int value = 4;
                        // true when the new state is sent as an on/off config instead of a value config
                        boolean change = false;
                        switch (rpwRbwReceiver.translateActualToScene()) {
                            case Auto:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Disable.getValue());
                                value = 0;
                                break;
                            case FullManual:
                                if (!rpwRbwReceiver.getModel().equals(DeviceModel.RBW21) && !rpwRbwReceiver.getModel().equals(DeviceModel.RPW21)) {
                                    rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.T0_temperature.getValue());
                                    value = 1;
                                } else {
                                    rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Disable.getValue());
                                    value = 0;
                                }
                                break;
                            case HalfManual:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Always_manual.getValue());
                                value = rpwRbwReceiver.getTemperature_set();
                                holder.clickHandler.setTemperature(value, true);
                                break;
                            case Party:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());
                                value = rpwRbwReceiver.getTemperature_set();
                                holder.clickHandler.setTemperature(value, true);
                                change = true;
                                break;
                            case Standby:
                            case Disable:
                                // RPW21/RBW21 rebind the row from the current config through
                                // updateItem before the event is posted.
                                if (rpwRbwReceiver.getModel().equals(DeviceModel.RBW21) || rpwRbwReceiver.getModel().equals(DeviceModel.RPW21)) {
                                    rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Always_manual.getValue());
                                    value = rpwRbwReceiver.getTemperature_set();
                                    SceneElementsAdapter.updateItem(SceneElementsAdapter.this, holder, getAdapterPosition());
                                } else if (rpwRbwReceiver.getModel().equals(DeviceModel.RGT21)) {
                                    rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Open_window.getValue());
                                } else {
                                    rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());
                                    value = rpwRbwReceiver.getTemperature_set();
                                    holder.clickHandler.setTemperature(value, true);
                                    change = true;
                                }
                                break;
                            default:
                                value = 0;
                                break;
                        }
                        SceneElementsAdapter.bindSceneIconFor(SceneElementsAdapter.this, holder, rpwRbwReceiver);
                        // Without change the number goes out as a value config, and with it as an
                        // on/off config.
                        if (!change) {
                            EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(value, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        } else {
                            EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(value, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        }
                    }
                }
            } else if (device instanceof ROB21Receiver) {
                // Config values cycle OPEN, CLOSE, HalfOpen, Impulse and back to OPEN. A value
                // that maps to none of them sends 0.
                int value = 0;
                switch (ROB21Receiver.findModel(((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getValue())) {
                    case OPEN:
                        value = ROB21Receiver.SceneEnum.CLOSE.getValue();
                        break;
                    case CLOSE:
                        value = ROB21Receiver.SceneEnum.HalfOpen.getValue();
                        break;
                    case HalfOpen:
                        value = ROB21Receiver.SceneEnum.Impulse.getValue();
                        break;
                    case Impulse:
                        value = ROB21Receiver.SceneEnum.OPEN.getValue();
                        break;
                    default:
                        break;
                }
                EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(value, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));

            } else if (device instanceof ROT21Receiver) {
                ROT21Receiver rt21Receiver = (ROT21Receiver) device;
                // The button mode that bindRotRow wrote picks the next config: AUTO sends on/off
                // 1, MANUAL_ON sends on/off 0, and MANUAL_OFF sends favourite 0.
                switch (rt21Receiver.getButtonMode()) {
                    case AUTO:
                        EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(1, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        break;
                    case MANUAL_ON:
                        EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(0, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        break;
                    case MANUAL_OFF:
                        EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new FavoriteSceneConfig(0, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Only the position is sent on, for the delay dialog. The list itself is not changed here.
         */
        public final void onAddDelayClick(View view) {
            int position = getAdapterPosition();

            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            EventBus.getDefault().post(new SceneAddDelayEvent(getAdapterPosition()));
        }

        /**
         * The cleared event is posted before the delay is set to null. The whole list then
         * rebinds, and bindItem shows the add-delay label again because it treats a null delay as
         * none.
         */
        public final void onResetDelayClick(View view) {

            int position = getAdapterPosition();

            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            EventBus.getDefault().post(new DelayClearedEvent());
            ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(position)).getConfig().setDelay(null);
            SceneElementsAdapter.this.notifyDataSetChanged();
        }

        /**
         * Touch filter for both seek bars. Returning expanded consumes the touch when controls are
         * locked, so the bar does not move, and a toast explains this on ACTION_DOWN. During a
         * move the parent is asked not to intercept, so dragging the bar does not scroll or drag
         * the list.
         */
        public final boolean handleTouch(View v, MotionEvent event) {

            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && expanded) {
                Toast.makeText(SceneElementsAdapter.getContext(SceneElementsAdapter.this), R.string.deactivate_controls, Toast.LENGTH_SHORT).show();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return expanded;
        }


        /**
         * Only heavy touches post. The colour gets 0x1000000 added, which bindArrowRow subtracts
         * to tell a colour apart from the tab codes 1 and 3.
         */
        public final void bindColorPicker() {
            mColorSeekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChange(int color, int r, int g, boolean heavyTouched) {
                    if (heavyTouched) {
                        EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(mColorSeekbar.getColor() + 0x1000000, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    }
                }
            });
        }

        /**
         * The delete icon clears the delay, and the label opens the delay flow.
         */
        public final void bindItemClicks() {
            mDeleteDelay.setOnClickListener(this::onResetDelayClick);
            mAddDelayLabel.setOnClickListener(this::onAddDelayClick);
        }

        /**
         * RGT01 manual/auto toggle. The work mode is flipped in the receiver. Manual posts the
         * slider temperature as a value config, and auto posts on/off 0. Other receivers ignore
         * the click. holder is the row whose label is updated.
         */
        public final void bindManualAuto(ViewHolder holder) {
            mManualAutoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Receiver receiver = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                    if (receiver instanceof RGT01Receiver) {
                        boolean workMode = !((RGT01Receiver) receiver).getWorkMode();
                        ((RGT01Receiver) receiver).setWorkMode(workMode);
                        if (workMode) {
                            SceneElementsAdapter.updateFlag(SceneElementsAdapter.this, holder, true);
                            mDeviceExpandLayout.setAlpha(1.0f);
                            // The slider progress is scaled as (progress + 10) * 5. Progress 0 gives
                            // 50 and progress 4 gives 70.
                            EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig((mDeviceSeekBar.getProgress() + 10) * 5, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        } else {
                            SceneElementsAdapter.updateFlag(SceneElementsAdapter.this, holder, false);
                            EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(0, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                            mDeviceExpandLayout.setAlpha(0.3f);
                        }
                    }


                }
            });

            // The mode button on every model is handled by onDeviceActionClick.
            mConfigModeButton.setOnClickListener(v -> {
                onDeviceActionClick(holder, v);
            });
        }

        /**
         * Opens the thermostat mode dialog for this row's receiver. Nothing happens for a row
         * without a position or for a receiver that is not an RpwRbwReceiver.
         */
        public final void showRpwDialog() {

            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                Receiver reiceiver = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                if (reiceiver instanceof RpwRbwReceiver) {
                    ModeDialogFragment dialog = ModeDialogFragment.newInstanceAt((RpwRbwReceiver) reiceiver, getAdapterPosition());
                    dialog.show(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getFragmentManager(), dialog.getTag());
                    dialog.setCancelable(true);
                }
            }
        }

        public final void bindArrowUp() {
            mArrowUp.setOnClickListener(this::onPowerClick);
        }

        public final void bindArrowDown() {
            mArrowDown.setOnClickListener(this::onMotionButtonClick);
        }

        /**
         * SFP22 slat bar. Every change updates the receiver's slat, turns the slat images and
         * refreshes the angle text. Releasing the bar posts the slat together with a position
         * taken from the config's favourite object, or from the receiver when there is none. Each
         * call creates a new listener.
         */
        public final void bindAngleSeekBar() {
            mAngleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Device device = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                        if (device.getModel() == DeviceModel.SFP22) {
                            ((ReceiverFacadeSFP22) device).setShutter_slat_position(progress);
                            rotateSlats(progress, (ReceiverFacadeSFP22) device);
                            String desc = SceneElementsAdapter.getContext(SceneElementsAdapter.this).getString(R.string.shutters_angle) + ((ReceiverFacadeSFP22) device).getAngleString();
                            mDescription.setText(desc);
                        }
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Touching the slat bar clears the motion buttons and brightens the bar area,
                    // so the row reads as a set position.
                    mArrowDown.setSelected(false);
                    mArrowDown.setAlpha(0.3f);
                    mArrowUp.setSelected(false);
                    mArrowUp.setAlpha(0.3f);
                    mStop.setSelected(false);
                    mStop.setAlpha(0.3f);
                    mDeviceExpandLayout.setAlpha(1.0f);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Device device = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                        if (device.getModel() == DeviceModel.SFP22) {
                            ((ReceiverFacadeSFP22) device).setShutter_slat_position(seekBar.getProgress());
                            EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(new FavouriteObj((((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getFavObj() != null) ?
                                    ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getFavObj().getPosition() : ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getShutter_position()
                                    , seekBar.getProgress()), ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        }
                    }

                }
            });
        }

        /**
         * Writes power to the element's device and leaves the switch view alone.
         */
        public final void setSwitchState(boolean value) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                Device item = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                item.setPower(value);
            }

        }


        /**
         * Type 0 turns slats from 0 to 65 degrees, and other types from -65 to 65 around half the
         * maximum. With maximum 10 and value 5, type 0 gives 32.5 and the others give 0, and value
         * 10 gives 65 for the others. Only ImageView children of the slats layout are turned.
         */
        public void rotateSlats(float value, ReceiverFacadeSFP22 receiver) {
            float angle;
            if (receiver.getShutter_type() == 0)
                angle = (float) 65 / ((float) receiver.getShutter_slat_maximum()) * value;
            else
                angle = (float) 130 / ((float) receiver.getShutter_slat_maximum()) * (value - ((float) receiver.getShutter_slat_maximum()) / ((float) 2));
            for (int i = 0; i < angleLamelsController.slatsLayout.getChildCount(); i++) {

                if (angleLamelsController.slatsLayout.getChildAt(i) instanceof ImageView) {
                    ImageView imageView = (ImageView) angleLamelsController.slatsLayout.getChildAt(i);
                    imageView.setRotation(angle);


                }
            }
        }

        /**
         * SFP22 favourite tab. It is refused with a toast while expanded, and a favourite with a
         * negative position or slat is unset and ignored. Both bar listeners are detached while
         * progress is set, so nothing is posted from the bars, and then reattached. The receiver
         * takes the favourite's values, and updateFavouriteColors posts the favourite config.
         */
        public final void applyFavourite(int position, int currentFavorite, ViewHolder holder, List views, View view) {

            if (expanded) {
                Toast.makeText(SceneElementsAdapter.getContext(SceneElementsAdapter.this), R.string.deactivate_controls, Toast.LENGTH_SHORT).show();
                return;
            }


            if (((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getPosition() < 0 || ((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getSlat() < 0)
                return;

            mArrowDown.setSelected(false);
            mArrowDown.setAlpha(0.3f);
            mArrowUp.setSelected(false);
            mArrowUp.setAlpha(0.3f);
            mStop.setSelected(false);
            mStop.setAlpha(0.3f);

            mDeviceSeekBar.setOnSeekBarChangeListener(null);
            mAngleSeekBar.setOnSeekBarChangeListener(null);


            mDeviceSeekBar.setProgress(((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getPosition());
            mAngleSeekBar.setProgress(((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getSlat());


            mDeviceSeekBar.setOnSeekBarChangeListener(holder);
            // The slat listener is anonymous, so it is rebuilt rather than restored.
            bindAngleSeekBar();

            ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).setShutter_position(((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getPosition());
            ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).setShutter_slat_position(((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getSlat());


            mDeviceExpandLayout.setAlpha(1.0f);

            updateFavouriteColors(position, views, currentFavorite);

        }

        /**
         * Stop button for SRP22, SRM22 and SFP22. SFP22 sends 0 and the roller models send 2,
         * which are the stop codes their bind methods read.
         */
        public final void sendStop(View v) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                Device device = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22
                        || device.getModel() == DeviceModel.SFP22) {
                    mArrowDown.setAlpha(1.0f);
                    mArrowUp.setAlpha(1.0f);
                    mStop.setAlpha(1.0f);
                    mDeviceExpandLayout.setAlpha(0.3f);
                    int favCommand = (device.getModel() == DeviceModel.SFP22) ? 0 : 2;
                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(favCommand, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                }
            }

        }


        /**
         * Maps a switch change to a config. When on, RDP21 and the SLR/SLN lights send the slider
         * level as a value, ROT21 sends value 1, and the others send on/off 1. When off, ROT21
         * sends value 0 and returns before dimming, and the others dim the bar and send on/off 0.
         */
        public final void sendOnOff(boolean value) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            if (value) {
                mDeviceExpandLayout.setAlpha(1.0f);
                if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RDP21) {
                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(mDeviceSeekBar.getProgress(), ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));

                } else if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SLN21 || ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SLR21 ||
                        ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SLN22 || ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SLR22) {
                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(mDeviceSeekBar.getProgress(), ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.ROT21) {
                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(1, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));

                } else {

                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(1, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                }

            } else {

                if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.ROT21) {
                    EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(0, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    return;
                }

                mDeviceExpandLayout.setAlpha(0.3f);
                EventBus.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(0, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));

            }
        }


        // Every icon in the bar covers six steps of the progress value.
        public void updateBarLevels(int progress) {
            for (int i = 0; i < fullViewController.buttonBar.getChildCount(); i++) {
                if (fullViewController.buttonBar.getChildAt(i) instanceof ImageView) {
                    ImageView imageView = (ImageView) fullViewController.buttonBar.getChildAt(i);
                    // Bar i gets level 6 once progress passes 6(i + 1), otherwise progress - 6i
                    // with a floor of 1. Progress 15 gives 6, 6, 3 and 1 for the first four bars.
                    int lvl = 1;
                    if (progress > 6 * (i + 1))
                        lvl = 6;
                    else {
                        lvl = progress - (6 * i);
                        lvl = lvl > 0 ? lvl : 1;

                    }
                    // lvl is never below 1, so applySpacing always takes its top-margin branch
                    // here, giving a margin of lvl dp.
                    applySpacing(imageView, lvl, 0);
                }
            }
        }

        /**
         * Posts a favourite config for favIndex and resets every other tab: selection is turned
         * off, and non-SLR22 models get the primary text colour, while SLR22/SLN22 tabs take the
         * favourite's own colour from its first six hex digits. Index i is used both in the list
         * and in mPercentLayout's children, so the two must line up.
         */
        public final void updateFavouriteColors(int position, List mFavPickItems, int favIndex) {
            SLRReceiver slrReceiver = null;
            if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR22 || ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN22)
                slrReceiver = (SLRReceiver) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice();
            for (int i = 0; i < mFavPickItems.size(); i++) {
                if (i == favIndex) {
                    EventBus.getDefault().post(new SceneConfigChangedEvent(position, new FavoriteSceneConfig(i, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getConfig().getDelay())));
                } else {
                    TextView teksView = (TextView) mFavPickItems.get(i);
                    teksView.setSelected(false);
                    if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice().getModel() != DeviceModel.SLR22 && ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice().getModel() != DeviceModel.SLN22) {
                        ((TextView) (mPercentLayout.getChildAt(i))).setTextColor(SceneElementsAdapter.getContext(SceneElementsAdapter.this).getResources().getColor(R.color.colorTextPrimary));
                    } else if (slrReceiver != null && slrReceiver.getModeFav(i) == 2)
                        ((TextView) (mPercentLayout.getChildAt(i))).setTextColor(Color.parseColor("#" + slrReceiver.getMode_valFavString(i).substring(0, 6)));
                    else if(slrReceiver != null){
                        ((TextView) (mPercentLayout.getChildAt(i))).setTextColor(Color.parseColor("#" + slrReceiver.getMode_valFavString(i).substring(0, 6)));
                    }


                }

            }
        }
        public IconGridBinding iconGridBinding;


        /**
         * Attaches click handlers to the favourite tabs, with one of four behaviours chosen by
         * model. A negative favourite value means unset, and the click then does nothing.
         * Listeners are detached around setChecked and setProgress, so only the final favourite
         * event is posted. position is captured at bind time, not read from getAdapterPosition.
         */
        public void setupFavoriteClicks(final int position, final ViewHolder holder) {
            List<TextView> tv = new ArrayList<>();
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (mPercentLayout.getChildAt(i) instanceof TextView) {
                    tv.add((TextView) mPercentLayout.getChildAt(i));
                }
            }

            for (int i = 0; i < tv.size(); i++) {
                final int final_i = i;
                if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RDP21 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR21 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN21 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.GCK01 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RGT01) {
                    tv.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (((Integer) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getFavoriteValues().get(final_i)).intValue() >= 0) {
                                ViewHolder.setSwitchState(ViewHolder.this, true);
                                mDeviceSwitch.setOnCheckedChangeListener(null);
                                mDeviceSwitch.setChecked(true);
                                ViewHolder.applySwitchTint(ViewHolder.this, true);
                                mDeviceSwitch.setOnCheckedChangeListener(holder);

                                mDeviceSeekBar.setOnSeekBarChangeListener(null);
                                if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.GCK01 ||
                                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RGT01) {
                                    // Thermostat favourites are in tenths of a degree, so 225
                                    // becomes progress 35.
                                    mDeviceSeekBar.setProgress(((Integer) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getFavoriteValues().get(final_i)).intValue() / 5 - 10);
                                } else {
                                    mDeviceSeekBar.setProgress(((Integer) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getFavoriteValues().get(final_i)).intValue());
                                }

                                ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().setValue((Integer) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getFavoriteValues().get(final_i));
                                mDeviceSeekBar.setOnSeekBarChangeListener(holder);
                                mDeviceExpandLayout.setAlpha(1.0f);
                                ViewHolder.bindItem(ViewHolder.this, position, tv, final_i);
                            }
                        }
                    });
                } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SRP22 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SRM22) {
                    tv.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (((Integer) ((ReceiverWithClosingOption) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(final_i)).intValue() >= 0) {
                                mArrowDown.setSelected(false);
                                mArrowDown.setAlpha(0.3f);
                                mArrowUp.setSelected(false);
                                mArrowUp.setAlpha(0.3f);
                                mStop.setSelected(false);
                                mStop.setAlpha(0.3f);
                                mDeviceSeekBar.setOnSeekBarChangeListener(null);
                                mDeviceSeekBar.setProgress(((Integer) ((ReceiverWithClosingOption) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(final_i)).intValue());
                                mDeviceSeekBar.setOnSeekBarChangeListener(holder);
                                ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().setValue((Integer) ((ReceiverWithClosingOption) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(final_i));
                                mDeviceExpandLayout.setAlpha(1.0f);
                                ViewHolder.bindItem(ViewHolder.this, position, tv, final_i);
                            }
                        }
                    });
                } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SFP22) {
                    // SFP22 favourites go through applyFavourite, which also honours the expanded
                    // lock.
                    tv.get(i).setOnClickListener(v -> applyFavourite(position, final_i, holder, tv, v));
                } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR22 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN22) {
                    tv.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SLRReceiver slr = (SLRReceiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice();
                            if (slr.getValueFav(final_i) >= 0) {
                                ViewHolder.setSwitchState(ViewHolder.this, true);
                                mDeviceSwitch.setOnCheckedChangeListener(null);
                                mDeviceSwitch.setChecked(true);
                                ViewHolder.applySwitchTint(ViewHolder.this, true);
                                mDeviceSwitch.setOnCheckedChangeListener(holder);

                                mDeviceSeekBar.setOnSeekBarChangeListener(null);
                                // The slider and the device value both take the favourite's
                                // brightness from getValueFav.
                                mDeviceSeekBar.setProgress(slr.getValueFav(Integer.valueOf(final_i)));
                                slr.setValue(Integer.valueOf(slr.getValueFav(Integer.valueOf(final_i))));

                                mDeviceSeekBar.setOnSeekBarChangeListener(holder);
                                mDeviceExpandLayout.setAlpha(1.0f);
                                ViewHolder.bindItem(ViewHolder.this, position, tv, final_i);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Writes each favourite tab's label from the device's favourites: '-' for a negative
         * (unset) entry, otherwise a percent, 'position%/ slat', or tenths of a degree, so 215
         * shows 21.5℃. The child index is used as the favourite index, so the favourite list must
         * be at least as long as the child count.
         */
        public final void updateFavoriteTexts(int position) {
            if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SRP22 ||
                    ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SRM22) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        int percent = (Integer) ((ReceiverWithClosingOption) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                        if (percent < 0) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(percent + "%");
                        }
                    }
                }
            } else if(((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SFP22){
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        FavouriteObj favourite = (FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(i);
                        if((favourite.getPosition() < 0) || (favourite.getSlat() < 0)) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(favourite.getPosition() + "%/ " + favourite.getSlat());
                        }
                    }
                }
            }else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RDP21) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        int percent = (Integer) ((RDP21Receiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                        if (percent < 0) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(percent + "%");
                        }
                    }
                }
            } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.GCK01) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        int percent = (Integer) ((GCK01Receiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                        if (percent < 0) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(percent / 10.0 + "℃");
                        }
                    }
                }
            } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RGT01) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        int percent = (Integer) ((RGT01Receiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                        if (percent < 0) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(percent / 10.0 + "℃");
                        }
                    }
                }
            } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR21 ||
                    ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN21) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        // An empty favourite list leaves the SLR21/SLN21 labels unchanged.
                        if (!(((SLRReceiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().isEmpty())) {
                            int percent = (Integer) ((SLRReceiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                            if (percent < 0) {
                                ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                            } else {
                                ((TextView) mPercentLayout.getChildAt(i)).setText(percent + "%");
                            }
                        }
                    }
                }
            }else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR22 ||
                    ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN22) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        SLRReceiver slr = (SLRReceiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice();
                        // SLR22/SLN22 labels change only when the receiver reports favourite
                        // modes. Mode 1 shows the brightness percent in the favourite's colour,
                        // mode 2 shows 'PROG' for a non-zero mode_val and 'FLOAT' for zero, and
                        // any other mode shows '-'.
                        if(slr.getFavouriteModes()) {
                            TextView current_tv = (TextView) mPercentLayout.getChildAt(i);
                            int mode = slr.getModeFav(Integer.valueOf(i));
                            if (mode == 1 || mode == 2) {
                                if( mode == 1 ){
                                    current_tv.setText(String.format("%s%%", String.valueOf(slr.getValueFav(Integer.valueOf(i)))));
                                    String strColor = "#" + slr.getMode_valFavString(i).substring(0, 6);
                                    // A white favourite colour is replaced by a resource colour.
                                    if (strColor.equals("#FFFFFF")) {
                                        current_tv.setTextColor(getContext(SceneElementsAdapter.this).getResources().getColor(2131099682));
                                    } else {
                                        current_tv.setTextColor(Color.parseColor(strColor));
                                    }
                                }else{
                                    //mode 2 - program
                                    if( slr.getMode_valFav(Integer.valueOf(i)) != 0) {
                                        current_tv.setText("PROG");
                                        current_tv.setTextColor(getContext(SceneElementsAdapter.this).getResources().getColor(2131099682));
                                    }else{
                                        current_tv.setText("FLOAT");
                                        current_tv.setTextColor(getContext(SceneElementsAdapter.this).getResources().getColor(2131099682));
                                    }
                                }
                            }else {
                                current_tv.setText("-");
                            }
                        }
                    }
                }
            }
        }


        /**
         * A non-zero topDp becomes the only margin, converted to pixels by the display density, so
         * 6 dp at density 2 gives 12 px, and the other margins are set to 0. Otherwise bottomDp
         * becomes bottom padding. The view's layout params must be MarginLayoutParams.
         */
        public final void applySpacing(View view, int topDp, int bottomDp) {
            if (topDp != 0) {
                int topPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        topDp,
                        ExtaFreeApp.getAppContext().getResources().getDisplayMetrics()
                );
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, topPx, 0, 0);
                view.setLayoutParams(layoutParams);
            } else {
                int bottomPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        bottomDp,
                        ExtaFreeApp.getAppContext().getResources().getDisplayMetrics()
                );
                view.setPadding(0, 0, 0, bottomPx);
            }
        }

        public final void bindSeekBarTouch(SeekBar seekBar) {
            // Every touch goes through handleTouch, which applies the expanded lock.
            seekBar.setOnTouchListener((v, event) -> handleTouch(v, event));
        }

        public final void bindStopClick() {
            mStop.setOnClickListener(view -> sendStop(view));
        }

        /**
         * Returns every favourite tab to unselected in the neutral colour and shows the switch at
         * full alpha. Manual changes on the bar or switch call this so no favourite stays marked.
         */
        public final void resetFavoriteTexts() {
            mDeviceSwitch.setAlpha(1f);
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (mPercentLayout.getChildAt(i) instanceof TextView) {
                    mPercentLayout.getChildAt(i).setSelected(false);
                    ((TextView) mPercentLayout.getChildAt(i)).setTextColor(getContext(SceneElementsAdapter.this).getResources().getColor(2131099784));
                }
            }
        }

        /**
         * Called through RefreshListener and opens the thermostat mode dialog.
         */
        @Override
        public void refresh() {
            showRpwDialog();
        }

        /**
         * Runs when the colour picker closes. It acts only when the SLR receiver's stateScene flag
         * is set: it posts the picked string with the slider brightness, clears the flag, shows
         * the colour circle and checks the switch. If the switch was off, setChecked also runs
         * onCheckedChanged, which sends the slider level as well.
         */
        @Override
        public void onDismiss() {
            if (getAdapterPosition() != -1) {
                if (((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getStateScene()) {
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueFromPickerSceneConfig(((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getStringValue(), this.mDeviceSeekBar.getProgress(), ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    ((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).setStateScene(false);
                    SceneElementsAdapter.applyShadowColorFor(SceneElementsAdapter.this, this, true, ((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getHexValue().substring(0, 6));
                    this.mDeviceSwitch.setChecked(true);
                }
            }
        }

        /**
         * Handles a temperature from the included element view. It ends the loading state, stores
         * the set temperature and shows the include area fully. For RBW23, RPW23 and RGT21 the
         * RBW23 state is adjusted: 1 or 3 become 3, 5 and 6 stay, 4 stays except on RGT21, and
         * anything else becomes 2. The whole sub-config then goes out with the temperature. The
         * row is rebound at the end.
         */
        @Override
        public void onTemperatureChanged(int i) {
            // Posted before the position check, so the loading state ends even for a row without a
            // position.
            EventBus.getDefault().post(new LoadingEvent(false));
            if (getAdapterPosition() != -1) {
                RpwRbwReceiver device = (RpwRbwReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                device.setTemperatureSet(i);
                this.mIncludeElement.setAlpha(1.0f);
                if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RBW23 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RPW23 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RGT21) {
                    int state = ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getConfigRBW23().getState();
                    switch (state) {
                        case 1:
                        case 3:
                            ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getConfigRBW23().setState(3);
                            device.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());
                            break;
                        case 5:
                        case 6:
                            break;
                        default:
                            if (state != 4) {
                                ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getConfigRBW23().setState(2);
                                device.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Always_manual.getValue());
                                break;
                            } else if (device.getModel() == DeviceModel.RGT21) {
                                ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getConfigRBW23().setState(2);
                                device.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Always_manual.getValue());
                                break;
                            }
                    }
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueSceneConfig(((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay(), ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getConfigRBW23(), i)));
                } else if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getAction() == 1 || (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getAction() == 0 && ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getValue() == 1)) {
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new OnOffSceneConfig(i, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    device.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());
                } else {
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueSceneConfig(i, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    device.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Always_manual.getValue());
                }
                SceneElementsAdapter.bindSceneIconFor(SceneElementsAdapter.this, this, (RpwRbwReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice());
                SceneElementsAdapter.updateItem(SceneElementsAdapter.this, this, getAdapterPosition());
            }
        }

        /**
         * Empty. The holder takes no action on reset.
         */
        @Override
        public void onReset() {
        }

        /**
         * Starts the loading state, which onTemperatureChanged ends.
         */
        @Override
        public void onLoadingStarted() {
            EventBus.getDefault().post(new LoadingEvent(true));
        }

        /**
         * Handles the alternate-row tabs. Down, minus and off post on/off 3. Up and on post 1, and
         * so does the one listed id that no field is bound to. These are the codes bindArrowRow
         * reads.
         */
        @OnClick({2131362921, 2131362920, 2131362918, 2131362923, 2131362916, 2131362914})
        public void onClick(View view) {
            if (getAdapterPosition() != -1) {
                switch (view.getId()) {
                    case 2131362914:
                    case 2131362918:
                    case 2131362920:
                        EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new OnOffSceneConfig(3, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        return;
                    case 2131362916:
                    case 2131362921:
                    case 2131362923:
                        EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new OnOffSceneConfig(1, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        return;
                    default:
                        return;
                }
            }
        }

        /**
         * Wheel or colour circle. A receiver without a value string first gets a default string,
         * then the picker opens with this holder as its dismiss listener.
         */
        @OnClick({2131362105, 2131362107})
        public void onPickerClick() {
            if (((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getStringValue() == null) {
                ((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).setStringValue("00000000");
            }
            ColorPickerSceneForSLR newInstance = ColorPickerSceneForSLR.newInstance((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice());
            newInstance.setDismissListener(this);
            newInstance.show(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getFragmentManager(), "ColorPickerDialog");
        }

        /**
         * Every user toggle updates power, clears the favourite marks, retints the track and posts
         * through sendOnOff.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            if (getAdapterPosition() != -1) {
                setSwitchState(z);
                resetFavoriteTexts();
                applySwitchTint(z);
                sendOnOff(z);
            }
        }

        /**
         * A null bound is not applied. Example: clamp(120, 0,
         * 100) gives 100. If min is greater than max, max wins: clamp(5, 10, 3) gives 3.
         */
        public final int clamp(int i, Integer num, Integer num2) {
            if (num != null && i < num.intValue()) {
                i = num.intValue();
            }
            return num2 != null && i > num2.intValue() ? num2.intValue() : i;
        }

        /**
         * Updates the label while dragging. SRP22/SRM22 show the percent in the description, and
         * SFP22 shows it in the channel and also redraws the bar levels. RDP21 and the lights show
         * 0 as 1%. Thermostats show (p + 10) / 2 degrees, so p 35 gives 22.5.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            if (getAdapterPosition() != -1) {
                Device device = ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22) {
                    this.mDescription.setVisibility(View.VISIBLE);
                    this.mDescription.setText(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getResources().getString(2132017705) + " " + i + "%");
                }
                if (device.getModel() == DeviceModel.SFP22) {
                    this.mChannel.setVisibility(View.VISIBLE);
                    this.mChannel.setText(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getResources().getString(2132017705) + " " + i + "%");
                    updateBarLevels(i * 30 / 100);
                } else if (device.getModel() == DeviceModel.RDP21 || device.getModel() == DeviceModel.SLN21 || device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLR22 || device.getModel() == DeviceModel.SLN22) {
                    if (i == 0) {
                        i++;
                    }
                    this.mDescription.setVisibility(View.VISIBLE);
                    this.mDescription.setText(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getResources().getString(2132017708) + " " + i + "%");
                } else if (device.getModel() == DeviceModel.GCK01 || device.getModel() == DeviceModel.RGT01) {
                    i += 10;
                    this.mDescription.setVisibility(View.VISIBLE);
                    this.mDescription.setText(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getResources().getString(2132017578) + i / 2.0 + "\u2103");
                }
            }
        }

        /**
         * Touching the main bar turns the row on. The switch listener is detached while power and
         * tint are set, so no on/off config is posted, and the motion buttons are cleared.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            this.mDeviceSwitch.setOnCheckedChangeListener(null);
            setSwitchState(true);
            this.mDeviceSwitch.setAlpha(1.0f);
            applySwitchTint(true);
            this.mDeviceSwitch.setOnCheckedChangeListener(this);
            this.mArrowDown.setSelected(false);
            this.mArrowDown.setAlpha(0.3f);
            this.mArrowUp.setSelected(false);
            this.mArrowUp.setAlpha(0.3f);
            this.mStop.setSelected(false);
            this.mStop.setAlpha(0.3f);
            this.mDeviceExpandLayout.setAlpha(1.0f);
        }

        /**
         * Sends the final value on release. Thermostats add 10 and send progress × 5, so 35 gives
         * 225. A 0 becomes 1 except on SRP22, SRM22 and SFP22, which may send 0%.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress;
            if (getAdapterPosition() != -1) {
                int progress2 = seekBar.getProgress();
                if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.GCK01 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RGT01) {
                    progress = progress2 + 10;
                } else {
                    progress = progress2;
                }
                if (progress == 0 && !(((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SRP22 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SRM22 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SFP22)) {
                    progress++;
                }
                ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().setValue(progress);
                if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SFP22) {
                    ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).setShutter_position(progress);
                }
                resetFavoriteTexts();
                // A config holding a value string sends that string with the new level. SFP22
                // sends position and slat, taking the slat from the favourite object or else from
                // the receiver. Everything else sends a plain value.
                if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getValueString() != null) {
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueFromPickerSceneConfig(((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getValueString(), progress, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.GCK01 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RGT01) {
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueSceneConfig(progress * 5, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SFP22) {
                    Integer slat;
                    if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getFavObj() != null) {
                        slat = ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getFavObj().getSlat();
                    } else {
                        slat = Integer.valueOf(((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getShutter_slat_position());
                    }
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueSceneConfig(new FavouriteObj(progress, slat), ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else {
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueSceneConfig(progress, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                }
            }
        }

        /**
         * Down arrow, for SRP22, SRM22 and SFP22 only. SFP22 sends 2 and the roller models send 0,
         * which are the down codes their bind methods read.
         */
        public final void onMotionButtonClick(View view) {
            if (getAdapterPosition() != -1) {
                Device device = ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                if (!(device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22)) {
                    if (device.getModel() != DeviceModel.SFP22) {
                        return;
                    }
                }
                this.mArrowDown.setAlpha(1.0f);
                this.mArrowUp.setAlpha(1.0f);
                this.mStop.setAlpha(1.0f);
                this.mDeviceExpandLayout.setAlpha(0.3f);
                EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new OnOffSceneConfig(device.getModel() == DeviceModel.SFP22 ? 2 : 0, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
            }
        }
    }
    public List groupList;
    public List itemList;

}
