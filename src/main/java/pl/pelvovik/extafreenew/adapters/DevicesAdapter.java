package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import pl.nortara.managers.device.jsonpojo.ZoneJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;

import unnamed.IndexedEfObject;
import unnamed.WeekdayNames;
import de.greenrobot.event.EventBus;
import unnamed.LogicalMoveEvent;
import unnamed.LogicalDeleteEvent;
import unnamed.LogicalTempBinding;
import unnamed.LogicalEventBinding;
import unnamed.LomBinding;
import unnamed.RpwBinding;
import unnamed.ChannelFormatter;
import unnamed.AdapterCallback;
import unnamed.DrawableResolver;
import unnamed.ZoneAdapter;
import unnamed.ZoneController;
import unnamed.DeviceReorderEvent;
import unnamed.DeviceDialogAction;
import unnamed.UiAction;
import unnamed.PositionMap;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RDP21Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROG21Receiver;
import pl.nortara.model.device.receiver.ROP21Receiver;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import unnamed.AdapterDataObserver;
import unnamed.ColorHelper;
import unnamed.TimeFormatUtils;
import unnamed.ItemTouchAdapter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import java.util.Objects;
import pl.nortara.model.device.Battery;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.nortara.model.device.sensor.TemperatureSensor;
import unnamed.DrawableTinter;
import java.util.Arrays;
import java.util.Collections;
import unnamed.DragSwipeCallback;
import unnamed.ItemMoveListener;
import androidx.collection.ArrayMap;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.GridView;
import androidx.appcompat.widget.SwitchCompat;
import java.io.Serializable;
import pl.nortara.command.ErrorCode;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;
import unnamed.AngleSeekController;
import unnamed.AppSettings2;
import unnamed.ActivateFunctionEvent;
import unnamed.ErrorToaster;
import unnamed.FunctionTarget;
import unnamed.LogicalGridBinding;
import unnamed.ModeDialogFragment;
import unnamed.ProgramCatalog;
import unnamed.ReceiverActionListener;
import unnamed.ReceiverBinding;
import unnamed.ReceiverListFragment;
import unnamed.TemperatureFragment;
import androidx.core.content.ContextCompat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.pelvovik.extafreenew.dialogs.ColorPickerWithWhiteScaleDialog;
import unnamed.IconGridBinding;
import android.widget.Toast;
import pl.nortara.command.Error;
import pl.nortara.model.device.Device;
import unnamed.DayAssignDialog;
import unnamed.DeviceListCallback;
import unnamed.MessageEvent;
import butterknife.OnClick;
import unnamed.SlatAngleBinding;
import android.view.SoundEffectConstants;
import butterknife.OnTouch;
import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.receiver.ExtaFreeReceiver;
import pl.pelvovik.extafreenew.views.ColorSeekBar;
import unnamed.DeviceController;
import unnamed.FavoriteValueEvent;
import unnamed.ShowMessageEvent;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.util.TypedValue;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import pl.nortara.managers.device.jsonpojo.AdditionalSettings;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import unnamed.CheckFunctionEvent;
import unnamed.SceneStopEvent;
import unnamed.SceneEvent;
import unnamed.TimeFormatter;

import static pl.nortara.model.device.DeviceModel.*;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * RecyclerView adapter for the device list that also takes item touch callbacks. The three flags
 * below change how certain receiver rows are drawn.
 *
 * This adapter binds a mixed list of EfObject items and takes each row's view type from the item's
 * function type. selectionMode, compactLayout and selectedCount are plain fields that the bind
 * methods and callers read and write.
 *
 * DevicesAdapter
 * <p>
 * Adapter for RecyclerView wyświetlający listę urządzeń (EfObject).
 * Zawiera ViewHoldery dla funkcji logicznych z temperaturą, przekaźników RPW/RBW,
 * elementów w GridView oraz funkcji logicznych z przełącznikiem.
 *
 * Adapter for the device list; rows read their item from the adapter list by current adapter
 * position, so every handler must re-check that position before indexing.
 *
 * Holds items as a raw List that is cast per model at each use, so each item's model must match
 * the receiver class its branch casts to.
 *
 * Adapter for device, sensor and scene rows. Holders read their item from the shared list at the
 * current adapter position on every click, rather than keeping a reference to it.
 */
public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.BaseViewHolder> implements AdapterCallback, AdapterDataObserver, ItemTouchAdapter, ItemMoveListener, DeviceListCallback {

    /**
     * Log tag passed to Log.i by setSlatRotation.
     */
    public static final String TAG = "DevicesAdapter";

    /**
     * Context used for strings, colours and drawables. Every constructor also copies it into
     * mContext, and the receiver bind methods read it under that name.
     */
    public Context context;
    /**
     * Hosting fragment. It supplies resources, the activity used to inflate rows and start
     * activities, and the FragmentManager that the holders use to show dialogs.
     */
    public Fragment fragment;
    /**
     * Raw list behind the adapter. getItemCount, getItemViewType and each bind method index into
     * it, setItems replaces it, and remove and onMove change it in place. Holders reach it through
     * getItems or getDevices.
     */
    public List items;
    /**
     * Cache of the last value set on a row's seek bar, keyed by adapter position. loadValue uses
     * it in preference to the receiver's own value. remove and onMove move its keys so they stay
     * in step with positions.
     */
    public Map positionOverrides;
    /**
     * List of Integer adapter positions whose rows are expanded. Binds call
     * setExpanded(devices.contains(position)), and each holder's expand click adds or removes its
     * own position.
     */
    public List devices;
    /**
     * Position where the current drag started. onMove sets it only on the first move of a drag,
     * while dragAllowed is still false.
     */
    public int dragFromPosition;
    /**
     * Target position of the latest onMove call. confirmMove and confirmDelete compare it with
     * dragFromPosition to decide whether the item ended up somewhere else.
     */
    public int dragFromPosition2;
    /**
     * When true, action and three-dots buttons are hidden. For several receiver models it also
     * selects the alternate row background.
     */
    public boolean hideActions = false;
    /**
     * Set only by the five-argument constructor. Together with selectionMode and hideActions it
     * selects the alternate row background in bindReceiver.
     */
    public boolean dragging = false;
    /**
     * When true, SceneViewHolder makes the whole row clickable to pick a scene. It also takes part
     * in choosing the receiver row background.
     */
    public boolean selectionMode = false;
    public boolean expanded = false;
    /**
     * Shared by all rows and read by applyCompactTextView and applyCompactPaddingLayout.
     * onBindViewHolder resets it to false before each bind, bindSensor sets it true for an MEM21
     * meter with channel state 2, and updateDescription sets it for each model.
     */
    public boolean compactLayout = false;
    /**
     * Set through setSelectedPosition and passed along in SceneEvent when a scene is picked in
     * selection mode.
     */
    public int selectedCount = 0;
    public int activeIndex = 0;
    /**
     * True from the first onMove of a drag until confirmMove or confirmDelete consumes it, so each
     * finished drag posts at most one event.
     */
    public boolean dragAllowed = false;
    /**
     * True while the list may start an item drag. Touch handlers on switches, seek bars and
     * buttons set it false when touched and true again on ACTION_UP or ACTION_CANCEL, so moving a
     * control does not drag the row.
     */
    public boolean dragAllowed2 = true;
    /**
     * Text colour of the favourite being drawn, kept between highlightSelectedPercent calls.
     */
    public int favoriteColor;

    /**
     * This constructor backs the value cache with PositionMap, while the other two use ArrayMap.
     * hideActions, dragging and selectionMode keep their false defaults.
     */
    public DevicesAdapter(Context context, Fragment fragment, List items) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.devices = new ArrayList();
        positionOverrides = new PositionMap();
        this.mContext = context;
        this.mFragment = fragment;
    }

    // Static accessors used by the view holders.
    public static int getActiveIndex(DevicesAdapter adapter) {
        return adapter.activeIndex;
    }

    public static Context getContext(DevicesAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the items list, the same object as getItems; the devices field is reached through
     * getSelectedItems.
     */
    public static List getDevices(DevicesAdapter adapter) {
        return adapter.items;
    }

    /**
     * Exposes positionOverrides, the position-to-value cache that the seek bar handlers fill and
     * loadValue reads.
     */
    public static Map getViewCache(DevicesAdapter adapter) {
        return adapter.positionOverrides;
    }

    public static Fragment getFragment(DevicesAdapter adapter) {
        return adapter.fragment;
    }

    public static List getItems(DevicesAdapter adapter) {
        return adapter.items;
    }

    public static boolean isDragging(DevicesAdapter adapter) {
        return adapter.dragging;
    }

    /**
     * Returns the list of expanded positions (the devices field), which the holders toggle on
     * expand clicks.
     */
    public static List getSelectedItems(DevicesAdapter adapter) {
        return adapter.devices;
    }

    public static Context getContext2(DevicesAdapter adapter) {
        return adapter.context;
    }

    public static int getFavoriteColor(DevicesAdapter adapter) {
        return adapter.favoriteColor;
    }

    public static void setFavoriteColor(DevicesAdapter adapter, int favoriteColor) {
        adapter.favoriteColor = favoriteColor;
    }

    public static boolean isHideActions(DevicesAdapter adapter) {
        return adapter.hideActions;
    }

    public static boolean isSelectMode(DevicesAdapter adapter) {
        return adapter.selectionMode;
    }

    public static int getSelectedCount(DevicesAdapter adapter) {
        return adapter.selectedCount;
    }

    /**
     * Reads dragAllowed2, the flag that the touch handlers clear while a control is held.
     */
    public static boolean isDragEnabled(DevicesAdapter adapter) {
        return adapter.dragAllowed2;
    }

    public static void setActiveIndex(DevicesAdapter adapter, int activeIndex) {
        adapter.activeIndex = activeIndex;
    }

    public static void setCompactLayout(DevicesAdapter adapter, boolean compactLayout) {
        adapter.compactLayout = compactLayout;
    }

    public static void setDragEnabled(DevicesAdapter adapter, boolean dragAllowed2) {
        adapter.dragAllowed2 = dragAllowed2;
    }

    /**
     * These wrappers let the inner holders call adapter bind helpers with the adapter passed in
     * explicitly.
     */
    public static String getTitleForType(DevicesAdapter adapter, Integer typeCode) {
        return adapter.getTitleForTypeCode(typeCode);
    }

    public static void setManualAutoLabel(DevicesAdapter adapter, ReceiverViewHolder holder, boolean manual) {
        adapter.setManualAutoText(holder, manual);
    }

    public static void applyCompactText(DevicesAdapter adapter, TextView view) {
        adapter.applyCompactTextView(view);
    }

    public static void applyCompactPadding(DevicesAdapter adapter, LinearLayout layout) {
        adapter.applyCompactPaddingLayout(layout);
    }

    public static void bindReceiverPosition(DevicesAdapter adapter, ReceiverViewHolder holder, int position) {
        adapter.setConfigModeIcon(holder, position);
    }

    public static void bindReceiverState(DevicesAdapter adapter, ReceiverViewHolder holder, Receiver receiver) {
        adapter.bindReceiver(holder, receiver);
    }

    public static void bindReceiverLabel(DevicesAdapter adapter, ReceiverViewHolder holder, boolean flag, String text) {
        adapter.bindReceiverColor(holder, flag, text);
    }

    /**
     * Turns a ROB21 channel type into a label. Codes 0 to 3 each map to a string resource, and any
     * other code produces " Error:" followed by the number, so 7 gives " Error:7".
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return context.getString(2132018432);
            case 1:
                return context.getString(2132017883);
            case 2:
                return context.getString(2132018766);
            case 3:
                return context.getString(2132018153);
            default:
                return " Error:" + status;
        }
    }

    /**
     * Maps a GCK01 work-mode code to its title. Codes 1 to 6, 8 and 9 have their own strings, and
     * 7 or any other value falls back to the string used for code 1. The switch unboxes typeCode,
     * so it must not be null.
     */
    public final String getTitleForTypeCode(Integer typeCode) {
        switch (typeCode) {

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
        }

        return fragment.getResources().getString(2132018299);
    }


    /**
     * Hides the arrow, on/off, plus/minus and double-button controls. bindReceiver calls it first
     * so that each model's branch only turns on its own controls; a recycled row would otherwise
     * keep controls from the model it showed before.
     */
    public final void hideReceiverControls(final ReceiverViewHolder holder) {
        holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
        holder.mExtafreeArrowDown.setVisibility(View.GONE);
        holder.mExtafreeArrowUp.setVisibility(View.GONE);
        holder.mExtafreeArrowLeftRight.setVisibility(View.GONE);
        holder.mArrowsLeftRight.setVisibility(View.GONE);
        holder.mDoubleButtonsLayout.setVisibility(View.GONE);
        holder.mExtafreeMinus.setVisibility(View.GONE);
        holder.mExtafreePlus.setVisibility(View.GONE);
        holder.mExtafreeOn.setVisibility(View.GONE);
        holder.mExtafreeOff.setVisibility(View.GONE);
        holder.mExtafreeOn.setVisibility(View.GONE);
        holder.mExtafreeOff.setVisibility(View.GONE);
    }


    /**
     * True while dragAllowed2 is false, that is, while a control inside a row is being touched.
     */
    public boolean isUnlocked() {
        return !dragAllowed2;
    }


    public boolean isExpanded() {
        return expanded;
    }


    /**
     * Row for a transmitter. It has only an icon, name, battery warning and a three-dots button
     * that opens the item through onItemClick.
     */
    public class TransmitterViewHolder extends BaseViewHolder {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.channel)
        TextView mDescription;
        @BindView(R.id.three_dots)
        View mThreeDots;
        @BindView(R.id.icon_bat)
        ImageView mIconBat;

        public TransmitterViewHolder(View view) {
            super(view);
            // ButterKnife must bind the fields before bindClicks runs, because mThreeDots is null
            // until then.
            ButterKnife.bind(this, view);
            bindClicks();
        }

        private void onThreeDotsClicked(View view) {
            onItemClick();
        }

        private void bindClicks() {
            mThreeDots.setOnClickListener(this::onThreeDotsClicked);
        }
    }

    /**
     * Base holder for rows in this adapter. As an inner class it reads the list through the
     * enclosing adapter instance.
     *
     * Holder base that turns a row click into an event carrying the row's device.
     *
     * Base holder that posts the bound item as an IndexedEfObject when clicked.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * onItemClick()
         * ------------
         * Base click handler dla all items.
         * Posts IndexedEfObject event z default linkType.
         */
        public void onItemClick() {
            // Check for valid position
            if (getAdapterPosition() == -1) {
                // -1 is RecyclerView.NO_POSITION, returned while the row is being removed or is
                // not laid out, and it cannot be used as a list index.
                return;
            }
            // Post event z default link type
            IndexedEfObject ev = new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
            // The item is looked up at the current adapter position when clicked, so after moves
            // or removals the event still carries the object shown in this row.
            EventBus.getDefault().post(ev);
        }
    }


    /**
     * Ends a drag with the final position. Only the first call after a drag acts, because
     * dragAllowed is cleared at once. Example: dragging from 2 to 5 leaves dragFromPosition 2 and
     * dragFromPosition2 5, so a LogicalMoveEvent is posted with the whole list and 5 is dropped
     * from the expanded positions.
     */
    public void confirmMove(Integer position) {
        if (dragAllowed) {
            dragAllowed = false;
            if (dragFromPosition != dragFromPosition2) {
                EventBus.getDefault().post(new LogicalMoveEvent(items, position));
                // Integer.valueOf makes List.remove(Object) remove the value 5 rather than the
                // element at index 5.
                devices.remove(Integer.valueOf(dragFromPosition2));
            }

        }
    }

    /**
     * Ends a drag like confirmMove. doDelete true posts LogicalDeleteEvent; false posts
     * DeviceReorderEvent with the function type of the moved item.
     * ReceiverViewHolder.onCheckedChanged also calls it with the switch state, and it does nothing
     * unless a drag is pending.
     */
    public void confirmDelete(Boolean doDelete) {
        if (dragAllowed) {
            dragAllowed = false;
            if (dragFromPosition != dragFromPosition2) {
                if (doDelete)
                    EventBus.getDefault().post(new LogicalDeleteEvent(items));
                else
                    EventBus.getDefault().post(new DeviceReorderEvent(items, ((EfObject) items.get(dragFromPosition2)).getFuncType(), dragFromPosition2));
                devices.remove(Integer.valueOf(dragFromPosition2));
            }
        }
    }


    /**
     * Each of these small bind wrappers casts items.get(position) to the class that its view type
     * promised. An item whose FuncType does not match its class would throw ClassCastException
     * here.
     */
    public final void bindLogicalEvent(LogicalEventViewHolder holder, int position) {
        fillLogicalEvent(holder, (LogicalFunction) items.get(position));
    }



    public final void bindLogicalTemp(LogicalFunctionHolder holder, int position) {
        fillLogicalTemp(holder, (LogicalFunction) items.get(position), position);
    }

    public final void bindLom(final GridHolder holder, int position) {
        fillLom(holder, (LomReceiver) items.get(position), position);
    }

    /**
     * Binds a receiver row in a fixed order: description text, row height, compact text and
     * padding, name and icons, per-model visibility, control values with listeners, favourite
     * button texts, and finally expansion.
     */
    public final void bindReceiver(ReceiverViewHolder holder, int position) {

        Receiver receiver = (Receiver) items.get(position);

        bindDescription(holder, receiver);
        bindRowLayout(holder, receiver);
        applyCompactTextView(holder.mDescription);
        applyCompactPaddingLayout(holder.mConfigDeviceTexts);
        bindIcons(holder, receiver);
        // Resolves to the Receiver overload, which hides every optional control and then shows the
        // ones this model uses.
        bindReceiver(holder, receiver);
        // Runs after visibility is set. It detaches the switch and seek bar listeners, writes the
        // current values, and attaches them again, so binding never sends a command.
        bindControls(holder, receiver);
        // Fills the percent buttons with this receiver's favourite values before any highlight is
        // applied.
        ReceiverViewHolder.refreshFavoriteTexts(holder, position);
        // Restores expansion from the adapter's list, because the recycled holder may have been
        // expanded for a different row.
        holder.setExpanded(devices.contains(position));
    }

    public final void bindSceneRow(SceneViewHolder holder, int position) {
        bindScene(holder, (Scene) items.get(position));
    }

    /**
     * Sensor rows bind their text first, because the Sensor overload decides compactLayout and
     * applyCompactTextView reads it on the next line.
     */
    public final void bindSensor(SensorViewHolder holder, int position) {
        Sensor sensor = (Sensor) items.get(position);

        bindSensor(holder, sensor);
        applyCompactTextView(holder.mDescription);
        bindSensorIcon(holder, sensor);
        // Attaches the row click listener on every bind; the listener finds its item through the
        // adapter position.
        SensorViewHolder.enableRowClick(holder);
        applyCompactPaddingLayout(holder.mConfigDeviceTexts);
        holder.setExpanded(devices.contains(position));

    }


    /**
     * TEMPERATURE_DEVICE rows hold RpwRbwReceiver items and use the binding-based ReceiverHolder.
     */
    public final void bindRpwRbw(ReceiverHolder holder, int position) {
        bindRpwReceiver(holder, (RpwRbwReceiver) items.get(position), position);
    }

    public final void bindTransmitter(TransmitterViewHolder holder, int position) {

        Transmitter transmitter = (Transmitter) items.get(position);
        bindTransmitterBattery(holder, transmitter);
        bindTransmitterInfo(holder, transmitter);

    }

    /**
     * Picks the bind method from the row's FuncType. View types that are not listed here bind
     * nothing, and their holder keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // compactLayout is shared by all rows. Resetting it stops a compact MEM21 row from leaving
        // its layout on the next row that is bound.
        compactLayout = false;
        // getItemViewType returns FuncType.getValue(), and findFunc converts that number back to
        // the enum.
        FuncType type = FuncType.findFunc(getItemViewType(position));

        switch (type) {
            case RECEIVER:
            case RGT:
                bindReceiver((ReceiverViewHolder) holder, position);
                return;
            case SENSOR:
                bindSensor((SensorViewHolder) holder, position);
                return;
            case TEMPERATURE_DEVICE:
                bindRpwRbw((ReceiverHolder) holder, position);
                return;
            case TRANSMITTER:
                bindTransmitter((TransmitterViewHolder) holder, position);
                return;
            case SCENE:
                bindSceneRow((SceneViewHolder) holder, position);
                return;
            case LOGIC_EVENT:
                bindLogicalEvent((LogicalEventViewHolder) holder, position);
                return;
            case LOGIC_SIMPLE_TEMP:
            case LOGIC_DAILY_TEMP:
            case LOGIC_WEEKLY_TEMP:
                bindLogicalTemp((LogicalFunctionHolder) holder, position);
                return;
            case LOM_DEVICE:
                bindLom((GridHolder) holder, position);
                return;
        }
        return;
    }

    /**
     * Creates the holder for a view type. The holder class must match the cast in onBindViewHolder
     * for the same type. ButterKnife holders inflate a layout with the fragment's activity, while
     * data-binding holders inflate through their generated binding. Both pass attachToRoot false
     * because RecyclerView adds the view itself.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FuncType type = FuncType.findFunc(viewType);

        switch (type) {
            case RECEIVER:
            case RGT:
                View viewR = LayoutInflater.from(fragment.getActivity()).inflate(2131558696, parent, false);
                return new ReceiverViewHolder(viewR);
            case SENSOR:
                View viewS = LayoutInflater.from(fragment.getActivity()).inflate(2131558699, parent, false);
                return new SensorViewHolder(viewS);
            case TEMPERATURE_DEVICE:
                RpwBinding rpwBinding = RpwBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ReceiverHolder(rpwBinding);
            case LOM_DEVICE:
                LomBinding lomBinding = LomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new GridHolder(lomBinding);
            case TRANSMITTER:
                View viewT = LayoutInflater.from(fragment.getActivity()).inflate(2131558700, parent, false);
                return new TransmitterViewHolder(viewT);
            case LOGIC_EVENT:
                LogicalEventBinding eventBinding = LogicalEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LogicalEventViewHolder(eventBinding);
            case LOGIC_SIMPLE_TEMP:
            case LOGIC_DAILY_TEMP:
                LogicalTempBinding tempBinding = LogicalTempBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LogicalFunctionHolder(tempBinding);
            // Weekly programs use the same layout and holder as simple and daily ones;
            // fillLogicalTemp tells them apart by function type.
            case LOGIC_WEEKLY_TEMP:
                LogicalTempBinding tempBinding_ = LogicalTempBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LogicalFunctionHolder(tempBinding_);
        }
        // Any other type, including SCENE, gets the scene layout and SceneViewHolder.
        View viewSC = LayoutInflater.from(fragment.getActivity()).inflate(2131558717, parent, false);
        return new SceneViewHolder(viewSC);
    }

    /**
     * Removes every item that shares the id of the item at position, including that item. Matches
     * are collected first, because removing from the list while iterating over it would throw
     * ConcurrentModificationException.
     */
    public void removeDuplicatesOf(int position) {
        List<EfObject> duplicates = new ArrayList<>();

        EfObject current = (EfObject) items.get(position);
        for (EfObject e : (List<EfObject>) items) {
            if (e.getId() == current.getId()) {
                duplicates.add(e);
            }
        }

        for (EfObject e : duplicates) {
            // Goes through remove(int), so expanded positions and cached values shift for each
            // removal and each removal is announced to the RecyclerView.
            remove(items.indexOf(e));
        }

    }


    /**
     * Sets the RGT01 manual/automatic button label from the receiver's work mode, one string
     * resource for true and another for false.
     */
    public final void setManualAutoText(ReceiverViewHolder holder, boolean receiver) {
        if (receiver) {
            holder.mManualAutoBtn.setText(2132018428);
        } else {
            holder.mManualAutoBtn.setText(2132018430);
        }
    }

    /**
     * Chooses the thermostat mode icon from the RpwRbwReceiver mode code. Party has a separate
     * icon for RGT21, and codes that match no listed mode get the default icon.
     */
    public final void setModeIcon(ReceiverHolder holder, int mode, DeviceModel model) {

        int iconResource;
        switch (RpwRbwReceiver.findMode(mode)) {
            case Anti_frost:
                iconResource = 2131231129;
                break;
            case Party:

                switch (model) {
                    case RGT21:
                        iconResource = 2131231466;
                        break;
                    default:
                        iconResource = 2131231468;
                        break;
                }
                break;
            case Holiday:
                iconResource = 2131231128;
                break;
            case Temporary_manual:
                iconResource = 2131231376;
                break;
            case Always_manual:
                iconResource = 2131231375;
                break;
            case Disable:
                iconResource = 2131231374;
                break;
            default:
                iconResource = 2131231373;

        }
        holder.binding.modeIcon.setImageResource(iconResource);
    }

    /**
     * Compact mode gives the text weight 2 and lets it wrap; otherwise it stays on one line with
     * weight 1. The view's parent must be a LinearLayout, since its layout params are cast to
     * LinearLayout.LayoutParams.
     */
    public final void applyCompactTextView(TextView view) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

        if (compactLayout) {
            lp.weight = 2.0f;
            view.setSingleLine(false);
        } else {
            view.setSingleLine(true);
            lp.weight = 1.0f;
        }

        view.setLayoutParams(lp);
    }

    /**
     * Converts dp to pixels by multiplying by density and adding 0.5 before truncating. At density
     * 2.0, compact mode pads 5 dp as (int)10.5 = 10 px top and bottom; otherwise 16 dp gives 32 px
     * top and 10 dp gives 20 px bottom.
     */
    public final void applyCompactPaddingLayout(LinearLayout layout) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float px = displayMetrics.density;
        if (compactLayout) {
            int paddingNew = (int) (5.0f * px + 0.5f);
            layout.setPadding(0, paddingNew, 0, paddingNew);
        } else {
            layout.setPadding(0, (int) (16.0f * px + 0.5f), 0, (int) (10.0f * px + 0.5f));
        }
    }

    /**
     * Fills a logical temperature row from whichever state object its function type carries:
     * simple, weekly or daily. Each case sets the header text (current temperature in bold, an
     * arrow, the set temperature), the slider value and limits, and the icon name. The shared info
     * code and show-manual flag then decide the bottom text.
     */
    public final void fillLogicalTemp(LogicalFunctionHolder holder, LogicalFunction tmpData, int position) {
        String bottomtext, icon, topringText, mainText = tmpData.getName();
        boolean showText = true;
        boolean showManualText;
        int info;
        // Slider step of 0.1 degrees, used with every range set below.
        float stepTemp = 0.1f;

        holder.binding.nameText.setText(mainText);
        holder.setExpanded(devices.contains(position));
        // Default prefix for the bottom line. Weekly and daily programs append the next change
        // time; the simple program clears it.
        bottomtext = context.getString(2132018091);

        switch (tmpData.getFuncType()) {
            case LOGIC_SIMPLE_TEMP:
                info = tmpData.getSimpleTempStateJson().getInfo();
                topringText = "<b>" + tmpData.getSimpleTempStateJson().getTempString() + "</b>  \u279f  " + tmpData.getSimpleTempStateJson().getTempSetedString();
                holder.slider.setTemperature(tmpData.getSimpleTempStateJson().getTemperature_set());
                if (tmpData.getSimpleTempStateJson().getRange_min() != null && tmpData.getSimpleTempStateJson().getRange_max() != null) {
                    // Range limits are stored in tenths of a degree, so 50 and 350 become 5.0 and
                    // 35.0. When either limit is null the slider keeps its earlier limits.
                    holder.slider.setLimits(tmpData.getSimpleTempStateJson().getRange_min() / 10f, tmpData.getSimpleTempStateJson().getRange_max() / 10f, stepTemp);
                }
                icon = tmpData.getSimpleTempStateJson().getIconString();
                holder.binding.temperatureText.setText(Html.fromHtml(topringText));
                // A null bottom text is not written to the view below, and because showManualText
                // is false the line stays hidden unless an info code of 1 to 4 supplies a text.
                bottomtext = null;
                showManualText = false;
                break;
            case LOGIC_WEEKLY_TEMP:
                info = tmpData.getWeeklyTempStateJso().getInfo();
                icon = tmpData.getWeeklyTempStateJso().getIconString();
                if (tmpData.getWeeklyTempStateJso().getRange_min() != null && tmpData.getWeeklyTempStateJso().getRange_max() != null) {
                    holder.slider.setLimits(tmpData.getWeeklyTempStateJso().getRange_min() / 10f, tmpData.getWeeklyTempStateJso().getRange_max() / 10f, stepTemp);
                }
                String iconTxt = "";
                // Weekly icon codes 0 to 4 each add a string resource after the set temperature;
                // other codes add nothing.
                switch (tmpData.getWeeklyTempStateJso().getTemperature_icon()) {
                    case 0:
                        iconTxt = context.getString(2132017157);
                        break;
                    case 1:
                        iconTxt = context.getString(2132017159);
                        break;
                    case 2:
                        iconTxt = context.getString(2132017161);
                        break;
                    case 3:
                        iconTxt = context.getString(2132017163);
                        break;
                    case 4:
                        iconTxt = context.getString(2132018092);
                        break;
                    default:
                        iconTxt = "";
                }

                topringText = "<b>" + tmpData.getWeeklyTempStateJso().getTempString() + "</b>  \u279f  " + tmpData.getWeeklyTempStateJso().getTempSetedString() + " " + iconTxt;
                holder.slider.setTemperature(tmpData.getWeeklyTempStateJso().getTemperature_set());
                showManualText = tmpData.getWeeklyTempStateJso().showManualText();
                // day_next counts from 1, so 3 selects weekday index 2. The ternary below uses the
                // name only when day_next is not 0, and otherwise only the time is added.
                String dayName = WeekdayNames.getDayName(tmpData.getWeeklyTempStateJso().getDay_next() - 1, fragment.requireContext());
                bottomtext = bottomtext + (tmpData.getWeeklyTempStateJso().getDay_next() != 0 ? dayName : "") + " " + tmpData.getWeeklyTempStateJso().getTime_next();
                holder.binding.temperatureText.setText(Html.fromHtml(topringText));
                break;
            case LOGIC_DAILY_TEMP:
                info = tmpData.getDailyTempStateJson().getInfo();
                icon = tmpData.getDailyTempStateJson().getIconString();
                if (tmpData.getDailyTempStateJson().getRange_min() != null && tmpData.getDailyTempStateJson().getRange_max() != null) {
                    holder.slider.setLimits(tmpData.getDailyTempStateJson().getRange_min() / 10f, tmpData.getDailyTempStateJson().getRange_max() / 10f, stepTemp);
                }
                String state = "";
                // The daily program knows only icon codes 0, 1 and 4, and any other code adds
                // nothing.
                switch (tmpData.getDailyTempStateJson().getTemperature_icon()) {
                    case 0:
                        state = context.getString(2132017526);
                        break;
                    case 1:
                        state = context.getString(2132018242);
                        break;
                    case 4:
                        state = context.getString(2132018092);
                        break;
                    default:
                        state = "";
                }
                topringText = "<b>" + tmpData.getDailyTempStateJson().getTempString() + "</b>  \u279f  " + tmpData.getDailyTempStateJson().getTempSetedString() + " " + state;
                holder.binding.temperatureText.setText(Html.fromHtml(topringText));
                holder.slider.setTemperature(tmpData.getDailyTempStateJson().getTemperature_set());
                showManualText = tmpData.getDailyTempStateJson().showManualText();
                bottomtext = bottomtext + tmpData.getDailyTempStateJson().getTime_next();
                break;
            default:
                icon = "";
                showManualText = false;
                info = 0;
                break;
        }


        // Info codes 1 to 4 replace the bottom text with a fixed message and force it visible. Any
        // other code shows the line only when the program asked for its manual text.
        switch (info) {
            case 1:
                bottomtext = context.getString(2132018504);
                break;
            case 2:
                bottomtext = context.getString(2132018391);
                break;
            case 3:
                bottomtext = context.getString(2132017701);
                break;
            case 4:
                bottomtext = context.getString(2132018009);
                break;
            default:
                showText = showManualText;
                break;
        }

        if (bottomtext != null) {
            holder.binding.infoText.setText(bottomtext);
        }
        if (showText)
            holder.binding.infoText.setVisibility(View.VISIBLE);
        else
            holder.binding.infoText.setVisibility(View.GONE);

        // The icon comes from a drawable name stored on the state object; the default case passes
        // an empty name.
        holder.binding.iconImage.setImageDrawable(DrawableResolver.loadIconByName(fragment.requireContext(), icon));


        // Re-reads isActive from the list item and reattaches the switch click handler.
        LogicalFunctionHolder.updateSwitch(holder);

        // With actions hidden the details button is neither shown nor wired.
        if (!hideActions) {
            LogicalFunctionHolder.rebindDetailsButton(holder);
            holder.binding.actionsButton.setVisibility(View.VISIBLE);
        } else {
            holder.binding.actionsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a logical event row. A valid event is drawn fully opaque with an icon showing whether
     * its time condition is active. An invalid one is dimmed to half alpha, shows a fixed
     * subtitle, disables the switch and makes the status icon INVISIBLE, which keeps its space.
     */
    public final void fillLogicalEvent(LogicalEventViewHolder holder, LogicalFunction event) {
        holder.titleView.setText(event.getName());

        if (event.isValid()) {
            holder.subtitleView.setVisibility(View.GONE);
            // Alpha is reset here because the recycled holder may have been dimmed for an invalid
            // event.
            holder.subtitleView.setAlpha(1f);
            holder.titleView.setAlpha(1f);
            holder.toggle.setChecked(event.isActive());
            holder.toggle.setEnabled(true);
            holder.statusIcon.setVisibility(View.VISIBLE);
            if (event.isTimeConditionActive()) {
                holder.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131230841, null));
            } else {
                holder.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131231221, null));
            }

        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(fragment.getResources().getString(2132018039));
            holder.subtitleView.setAlpha(0.5f);
            holder.titleView.setAlpha(0.5f);
            holder.toggle.setChecked(event.isActive());
            holder.toggle.setEnabled(false);
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }
        // Re-reads isActive, tints the switch and sets its click listener.
        LogicalEventViewHolder.refreshToggle(holder);

        if (!hideActions) {
            LogicalEventViewHolder.refreshListeners(holder);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
    }


    /**
     * Fills a zone-receiver row through its data binding. Single-channel receivers show the
     * channel in the name and no expand arrow. The zone grid gets a new ZoneAdapter on each bind,
     * with a controller that sends mode changes and opens the zone dialog. The state line comes
     * from the receiver's mode.
     */
    public final void fillLom(final GridHolder holder, final LomReceiver lomData, int position) {

        holder.binding.setReceiver(lomData);

        // Only multi-channel receivers get the expand arrow and the click that expands the panel.
        GridHolder.refreshVisibility(holder, !lomData.isSingleChannel());

        String name = lomData.getName();
        if (lomData.isSingleChannel()) {
            new ChannelFormatter();
            name = ChannelFormatter.format(lomData.getName(), lomData.getChannel());
        }
        holder.binding.nameText.setText(name);
        holder.setExpanded(devices.contains(position));

        // A receiver in timeout is drawn with grey text and half alpha.
        GridHolder.refreshDimState(holder, lomData.isTimeout());

        if (lomData.isValid_software())
            holder.binding.softwareWarning.setVisibility(View.GONE);
        else
            holder.binding.softwareWarning.setVisibility(View.VISIBLE);

        // The number of zones feeds GridHolder.adjustGridHeight: for example, 5 zones in a
        // 2-column grid need ceil(5/2) = 3 rows.
        holder.columns = lomData.getZoneList().size();
        holder.binding.zoneList.setAdapter(new ZoneAdapter(lomData.getZoneList(), context, new ZoneController() {
            @Override
            public void setZoneMode(int mode, int channel) {
                // Sends the chosen mode for one zone channel. Success does nothing here, and
                // failure shows the error as a toast.
                lomData.changeStateLom(channel, mode, new OnSuccessResponseListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(Error error) {
                        ErrorToaster.showErrorMessage(error);
                    }
                });
            }

            @Override
            public void editZoneName(int channel, String name) {
                // Ignores the channel and name it receives and posts a zone-management dialog
                // action for the whole receiver.
                EventBus.getDefault().post(new DeviceDialogAction(lomData, UiAction.DIALOG_ZONE_MANAGEMENT));
            }
        }, fragment.getChildFragmentManager()));
        // The expanded panel follows the receiver's own isExpand flag rather than the adapter's
        // list of expanded positions.
        holder.binding.iconImage.setImageDrawable(DrawableResolver.loadIconByName(fragment.requireContext(), lomData.getImage()));
        holder.binding.expandedLayout.getRoot().setVisibility(lomData.isExpand() ? View.VISIBLE : View.GONE);
        Integer code = lomData.getMode();
        String zoneStateTxt = "";

        // With a mode code, the state text follows the button state. AUTO adds the heating string
        // in lower case while the output is heating, and NONE leaves the text empty.
        if (code != null) {
            ZoneJSON.ButtonEnum buttonEnum = ZoneJSON.ButtonEnum.findModel(lomData.getMode());
            switch (buttonEnum) {
                case AUTO:
                    String output = "";
                    if (lomData.isOutputHeat()) {
                        output = " - " + context.getString(2132017902).toLowerCase();
                    }
                    zoneStateTxt = context.getString(2132018789) + output;
                    break;
                case MANUAL_OFF:
                    zoneStateTxt = context.getString(2132018790);
                    break;
                case MANUAL_ON:
                    zoneStateTxt = context.getString(2132018791);
                    break;
                case NONE:
                    break;
                case DISABLE:
                    zoneStateTxt = context.getString(2132017943);
                    break;
            }
            holder.binding.zoneStateText.setText(zoneStateTxt);
        } else {
            // Without a mode code, only the heating-output flag decides the text: the heating
            // string or an empty one.
            holder.binding.zoneStateText.setText(lomData.isOutputHeat() ? fragment.getResources().getString(2132017902) : zoneStateTxt);
        }

        if (!hideActions) {
            GridHolder.rebindDetailsListener(holder);
            holder.binding.actionsButton.setVisibility(View.VISIBLE);

        } else {
            holder.binding.actionsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Every constructor sets mContext and mFragment to the same objects as context and fragment.
     * bindRowLayout, bindDescription and bindIcons read them under these names.
     */
    public Context mContext;
    public Fragment mFragment;
    public List mItems;

    public boolean mCompactLayout = false;
    public boolean isExpanded = false;
    /**
     * bindDescription writes this flag: true for SRP22, RGT01 and GCK01, and false for ROB21 and
     * the SLN/SLR models.
     */
    public boolean mSelectionMode = false;

    public List mDevices;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public EfObject getItem(int index) {
        return (EfObject) items.get(index);
    }

    /**
     * An RDP21 without a value gets 30 before bindControls unboxes it into progress 30 * 10 = 300
     * of 1000. Other models are left unchanged.
     */
    public final void applyDefaultValue(Receiver receiver){
        if (receiver.getModel() == RDP21) {
            if (((RDP21Receiver) receiver).getValue() == null){
                receiver.setValue(DEFAULT_SWITCH_VALUE);
            }
        }
    }

    /**
     * Reordering is handled in onMove, so this ItemMoveListener callback has nothing to do.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

    }

    private final static int DEFAULT_SWITCH_VALUE = 30;

    /**
     * The listed models use the "special" row height and icon padding dimensions, and all others
     * use the standard ones. A new LayoutParams replaces the row's params, so only width and
     * height carry over from it.
     */
    public final void bindRowLayout(ReceiverViewHolder holder, Receiver receiver) {
        LinearLayout.LayoutParams layoutParams;
        float padding;
        if (receiver.getModel() == SRP22 || receiver.getModel() == SFP22 || receiver.getModel() == SRM22 ||
                receiver.getModel() == SLN21 || receiver.getModel() == SLR21 || receiver.getModel() == SLN22 ||
                receiver.getModel() == SLR22 || receiver.getModel()== GCK01 || receiver.getModel()== ROB21) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.row_controls_height_special));
            padding = mContext.getResources().getDimension(R.dimen.row_icon_vertical_padding_special);
            holder.mIcon.setPadding(0, (int) padding, 0, (int) padding);
        } else {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.row_controls_height));
            padding = mContext.getResources().getDimension(R.dimen.row_icon_vertical_padding);
            holder.mIcon.setPadding(0, (int) padding, 0, (int) padding);
        }
        holder.mDeviceRowLayout.setLayoutParams(layoutParams);
    }



    /**
     * Writes the per-model description and channel texts. The description is cleared first, so
     * models without a case show nothing. For several models, values stored in tenths are turned
     * into degrees or percent texts.
     */
    public final void bindDescription(ReceiverViewHolder holder, Receiver receiver) {
        double desired, cur;
        holder.mDescription.setText("");
        switch (receiver.getModel()) {
            case SFP22:
                String deviceChannel;
                deviceChannel = mFragment.getResources().getString(R.string.devices_position);
                // SFP22 shows the slat angle in the description and the shutter position in the
                // channel line.
                holder.mDescription.setText(mContext.getString(R.string.devices_sfp_facade_angle) + ((ReceiverFacadeSFP22)receiver).getAngleString());
                holder.mChanelNumber.setText(deviceChannel + ((ReceiverFacadeSFP22)receiver).getShutterPositionString());
                break;
            case SRP22:
                mSelectionMode = true;
                String deviceValue;
                deviceValue = mFragment.getResources().getString(R.string.devices_position);
                holder.mDescription.setText(deviceValue + ": " + receiver.getValue() + "%");
                break;
            case RGT01:
                mSelectionMode = true;
                // Temperatures are stored in tenths, so 215 becomes 21.5; a null value shows as 0.
                desired = ((RGT01Receiver)receiver).getTemperature()!=null ? ((RGT01Receiver)receiver).getTemperature().intValue() / 10.0 : 0;
                cur =  receiver.getValue()!=null ? receiver.getValue().intValue() / 10.0 : 0;
                holder.mDescription.setText(String.format(mContext.getString(R.string.term_desc), String.valueOf(desired), String.valueOf(cur)));
                break;
            case GCK01:
                String deviceChannel2;
                deviceChannel2 = mContext.getString(R.string.title_mode);
                // The GCK01 channel line shows its work mode through getTitleForTypeCode. Mode 1
                // shows both set and current temperature, and other modes show only the set
                // temperature with a degree sign.
                holder.mChanelNumber.setText(deviceChannel2 + getTitleForTypeCode(((GCK01Receiver)receiver).getTemp_work_mode()));
                mSelectionMode = true;
                desired = ((GCK01Receiver)receiver).getTemperature()!=null ? ((GCK01Receiver)receiver).getTemperature().intValue() / 10.0 : 0;
                cur =  receiver.getValue()!=null ? receiver.getValue().intValue() / 10.0 : 0;
                if (((GCK01Receiver)receiver).getTemp_work_mode().intValue() == 1) {
                    holder.mDescription.setText(String.format(mContext.getString(R.string.term_desc), String.valueOf(desired), String.valueOf(cur)));
                }else {
                    holder.mDescription.setText(mFragment.getResources().getString(R.string.device_thermostat_description) + " " + String.valueOf(desired) + "℃");
                    }
                break;
            case SRM22:
                String deviceValue2;
                deviceValue2 = mFragment.getResources().getString(R.string.devices_position);
                holder.mDescription.setText(deviceValue2 + " " + receiver.getValue() + "%" + "\n");
                String deviceChannel3;
                deviceChannel3 = mFragment.getResources().getString(R.string.channel_number);
                holder.mChanelNumber.setText(deviceChannel3 + " " + receiver.getChannel());
                break;
            case RDP21:
                String deviceValue3;
                deviceValue3 = mFragment.getResources().getString(R.string.devices_value);
                holder.mDescription.setText(deviceValue3 + " " + ((RDP21Receiver) receiver).getValue() + "%");
                break;
            case ROP21:
                break;
            case ROT21:
                break;
            case ROG21:
                String ROG21_tariffT = "";
                // A price of -2 adds no tariff text, and -1 adds "( ??? )". Any other price is
                // formatted with two decimals followed by the currency string, so 0.856 becomes "
                // (0.86" + currency + ")".
                if (((ROG21Receiver)receiver).getPriceEnergy().floatValue() != -2f) {
                    if (((ROG21Receiver)receiver).getPriceEnergy().floatValue() != -1f) {
                        ROG21_tariffT = " (" + String.format("%.2f", ((ROG21Receiver) receiver).getPriceEnergy()) + ((ROG21Receiver)receiver).getStringCurrency() + ")";
                    } else {
                        ROG21_tariffT = "( ??? )";
                    }
                }
                holder.mLastResetText.setVisibility(View.VISIBLE);
                holder.mDescription.setText(mFragment.getResources().getString(R.string.rog21_power_consumption) + " " + ((ROG21Receiver)receiver).getActive_power()+" W");
                // Voltage uses two decimals, current three and the manually counted energy five,
                // each on its own line.
                String temp = mFragment.getResources().getString(R.string.rog21_vCIP)+" "+ String.format("%.2f",(((ROG21Receiver)receiver).getVoltage()))+ " V \n"+mFragment.getResources().getString(R.string.current) + " "+ String.format("%.3f",(((ROG21Receiver)receiver).getCurrent()))+ " A \n" +mFragment.getResources().getString(R.string.total_energy)+ " " + String.format("%.5f",((ROG21Receiver)receiver).getManualEnergy())+ " kWh" + ROG21_tariffT ;
                holder.mProgressTextParameters.setText(temp);
                // The last-reset line combines the reset time, formatted as a UTC date-time, with
                // the time since the last reset formatted as a duration.
                holder.mLastResetText.setText(String.format(mFragment.getResources().getString(R.string.rog21_last_reset), TimeFormatUtils.formatUtcDateTime(((ROG21Receiver)receiver).getResetSyncTime()), TimeFormatUtils.formatDuration((int) ((ROG21Receiver)receiver).getResetLastSync())));
                break;
            case ROB21:
                mSelectionMode = false;
                // ROB21 shows its channel number followed by the channel type label from
                // getStatusText.
                holder.mChanelNumber.setText(mFragment.getResources().getString(R.string.devices_channel) + " "+ receiver.getChannel()+ " " +  getStatusText(((ROB21Receiver)receiver).getChannelType().intValue()));
                String description;
                // Channel states 0 to 3 have their own labels. Any other state shows a fallback
                // string with the code in braces, so 7 gives "...{7}".
                switch (((ROB21Receiver) receiver).getChannelState()) {
                    case 0:
                        description = mFragment.getResources().getString(R.string.devices_pushbutton);
                        break;
                    case 1:
                        description = mFragment.getResources().getString(R.string.devices_switch);
                        break;
                    case 2:
                        description = mFragment.getResources().getString(R.string.devices_limit_switch);
                        break;
                    case 3:
                        description = mFragment.getResources().getString(R.string.devices_scenario);
                        break;
                    default:
                        description = mFragment.getResources().getString(R.string.dron) + "{" + ((ROB21Receiver) receiver).getChannelState() + "}";
                        break;
                }
                holder.mDescription.setText(description);
                break;
            case ROP22:
                holder.mDescription.setText(mFragment.getResources().getString(R.string.devices_channel) + " " + receiver.getChannel());
                break;
            case ROM22:
                holder.mDescription.setText(mFragment.getResources().getString(R.string.devices_channel) + " " + receiver.getChannel());
                break;
            case ROM24:
                holder.mDescription.setText(mFragment.getResources().getString(R.string.devices_channel) + " " + receiver.getChannel());
                break;
            case SLN21:
            case SLR21:
                mSelectionMode = false;
                String deviceValue4;
                deviceValue4 = mFragment.getResources().getString(R.string.devices_value);
                int value = ((SLRReceiver) receiver).getValue();
                // A value of 0 is shown as 1%, which matches the minimum progress of 10 that
                // bindControls sets for these dimmers.
                if (value == 0) {
                    value = 1;
                }
                holder.mDescription.setText(deviceValue4 + " " + value + "%");
                String deviceChannel4;
                deviceChannel4 = mFragment.getResources().getString(R.string.channel_number);

                holder.mChanelNumber.setText(deviceChannel4 + " " + receiver.getChannel());

                break;
            case SLN22:
            case SLR22:
                mSelectionMode = false;
                String deviceValue5;
                deviceValue5 = mFragment.getResources().getString(R.string.devices_value);
                int value2 = ((SLRReceiver) receiver).getValue();
                if (value2 == 0) {
                    value2 = 1;
                }
                holder.mDescription.setText(deviceValue5 + " " + value2 + "%");
                String t2 = mContext.getString(R.string.title_mode);
                // The SLR22 mode line: mode 1 adds the motion string. Mode 2 with mode_val 0 adds
                // the "with" string, because timeOn is then 0. A non-zero mode_val of up to 10
                // adds the timer string and the number, so 5 gives "... 5", and a larger mode_val
                // adds "without". When none of these match, the whole line is replaced by the
                // "without" string.
                if (((SLRReceiver) receiver).getSLR22mode() == 1) {
                    t2 += ExtaFreeApp.getAppContext().getString(R.string.title_mode_motion);
                } else if (((SLRReceiver) receiver).getSLR22mode() == 2 && ((SLRReceiver) receiver).getMode_val() == 0) {
                    long timeOn = ((SLRReceiver) receiver).getMode_val();
                    if (timeOn <= 10) {
                        t2 += ExtaFreeApp.getAppContext().getString(R.string.title_mode_with);
                    } else {
                        t2 += mContext.getString(R.string.title_mode_without);
                    }
                } else if (((SLRReceiver) receiver).getMode_val() != 0) {
                    long timeOn = ((SLRReceiver) receiver).getMode_val();
                    if (timeOn <= 10) {
                        t2 += ExtaFreeApp.getAppContext().getString(R.string.title_mode_timer) + " " + Long.toString(timeOn);
                    } else {
                        t2 += mContext.getString(R.string.title_mode_without);
                    }
                } else {
                    t2 = mContext.getString(R.string.title_mode_without);
                }
                holder.mChanelNumber.setText(t2);
                break;
            default:
                break;
        }
    }
    /**
     * Sets the GCK01 config button icon for work modes 1 to 6, 8 and 9, the same codes
     * getTitleForTypeCode knows. Any other code leaves the icon the recycled view already had.
     */
    public final void setConfigModeIcon(ReceiverViewHolder holder, int typeCode){
        switch (typeCode) {
            case 1:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_dry);
                break;
            case 2:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_frost);
                break;
            case 3:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_aut);
                break;
            case 4:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_warm);
                break;
            case 5:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_complete);
                break;
            case 6:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_night);
                break;
            case 8:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_week);
                break;
            case 9:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_winter);
        }
    }

    /**
     * Writes the current values into the switch and seek bars. The listeners are removed first,
     * because setProgress and setChecked would otherwise call onProgressChanged and
     * onCheckedChanged and send commands to the device. Percent seek bars run from 0 to 1000, so
     * 45% becomes progress 450.
     */
    public final void bindControls(ReceiverViewHolder holder, Receiver receiver) {
        holder.mDeviceSwitch.setOnCheckedChangeListener(null);
        holder.mDeviceSeekBar.setOnSeekBarChangeListener(null);
        holder.mAngleSeekBar.setOnSeekBarChangeListener(null);
        // Resets the dimmed flag and full alpha for every model; only SFP22 sets it again below,
        // from its calibration.
        ReceiverViewHolder.applyFlag(holder, true);
        int newLevel, newRotationValue;
        switch (receiver.getModel()) {
            case SRP22:
                holder.mDeviceSeekBar.setMax(1000);
                // Value in percent times ten, matching the 0 to 1000 seek bar range.
                holder.mDeviceSeekBar.setProgress(receiver.getValue() * 10);
                ReceiverViewHolder.applyFavoriteValues(holder, receiver.getValue(), ((ReceiverWithClosingOption)receiver).getFavoriteValues());
                updateReceiverDirection(holder, receiver);
                break;
            case RGT01:
                // Thermostats use the 0 to 90 temperature scale from bindSeekBar instead of
                // percent.
                bindSeekBar(holder, receiver);
                RGT01Receiver rgt01 = (RGT01Receiver) receiver;
                setManualAutoText(holder, rgt01.getWorkMode());
                ReceiverViewHolder.applyFavoriteValues(holder, receiver.getValue(), rgt01.getFavoriteValues());
                break;
            case GCK01:
                bindSeekBar(holder, receiver);
                setConfigModeIcon(holder,((GCK01Receiver)receiver).getTemp_work_mode());
                ReceiverViewHolder.applyFavoriteValues(holder, receiver.getValue(), ((GCK01Receiver)receiver).getFavoriteValues());
                break;
            case RDP21:
                holder.mDeviceSeekBar.setMax(1000);
                // Must run before the value is unboxed on the lines below.
                applyDefaultValue(receiver);
                holder.mDeviceSwitch.setChecked(((RDP21Receiver) receiver).getPower() == 1);
                holder.mDeviceSeekBar.setProgress(((RDP21Receiver) receiver).getValue() * 10);
                ReceiverViewHolder.applyFavoriteValues(holder, ((RDP21Receiver) receiver).getValue(), ((RDP21Receiver) receiver).getFavoriteValues());
                break;
            case SRM22:
                holder.mDeviceSeekBar.setMax(1000);
                holder.mDeviceSeekBar.setProgress(receiver.getValue() * 10);
                ReceiverViewHolder.applyFavoriteValues(holder, receiver.getValue(), ((ReceiverWithClosingOption)receiver).getFavoriteValues());
                updateReceiverDirection(holder, receiver);
                break;
            case SFP22:
                holder.mDeviceSeekBar.setMax(1000);
                holder.mAngleSeekBar.setMax(((ReceiverFacadeSFP22)receiver).getShutter_slat_maximum());
                holder.mAngleSeekBar.setProgress(((ReceiverFacadeSFP22) receiver).getShutter_slat_position());
                holder.mDeviceSeekBar.setProgress(receiver.getValue() * 10);
                // Turns the percent position into a 0 to 30 level for the icon bar, so 50% gives
                // 50 * 30 / 100 = 15.
                newLevel = receiver.getValue().intValue() * 30 / 100;
                holder.updateLevelIcons(newLevel);
                newRotationValue = ((ReceiverFacadeSFP22) receiver).getShutter_slat_position();
                holder.setSlatRotation(newRotationValue, ((ReceiverFacadeSFP22)receiver));
                ReceiverViewHolder.applySfp(holder, (ReceiverFacadeSFP22) receiver);
                updateReceiverDirection(holder, receiver);
                // An uncalibrated facade is marked as dimmed, and the touch handlers then show a
                // notice and consume the touch.
                ReceiverViewHolder.applyFlag(holder, ((ReceiverFacadeSFP22)receiver).isCalibrated());
                break;
            case ROP21:
                holder.mDeviceSwitch.setChecked(((ROP21Receiver) receiver).getPower() == 1);
                break;
            case ROP22:
                holder.mDeviceSwitch.setChecked(((ROP22Receiver) receiver).getPower() == 1);
                break;
            case DRS_985:
                holder.mDeviceSwitch.setChecked(receiver.getPower() == 1);
                break;
            case ROT21:
                // A ROT21 in manual mode is switched like a plain relay. Otherwise its mode button
                // and description show the automatic or manual state.
                if (((ROT21Receiver) receiver).isManualROP()) {
                    holder.mDeviceSwitch.setChecked(((ROT21Receiver) receiver).getPower() == 1);
                } else {
                    bindRot21Mode(holder, ((ROT21Receiver) receiver).getButtonMode(), ((ROT21Receiver) receiver).getPower() == 1);
                }
                break;
            case ROG21:
                holder.mDeviceSwitch.setChecked(((ROG21Receiver) receiver).getPower() == 1);
                break;
            case ROM24:

                break;
            case ROB21:
                break;
            case SLN21:
            case SLR21:
                holder.mDeviceSeekBar.setMax(1000);
                // A stored value of 0 is drawn as progress 10 (1%), the same minimum the
                // description shows.
                int progress = ((SLRReceiver) receiver).getValue() * 10;
                if (progress == 0) {
                    progress = 10;
                }
                holder.mDeviceSeekBar.setProgress(progress);
                holder.mDeviceSwitch.setChecked(((SLRReceiver) receiver).getPower() == 1);
                if ((receiver.getModel() == SLR21 || receiver.getModel() == SLN21) && !((SLRReceiver) receiver).getFavoriteValues().isEmpty()) {
                    ReceiverViewHolder.applyFavoriteValues(holder, ((SLRReceiver) receiver).getValue(), ((SLRReceiver) receiver).getFavoriteValues());
                } else if ((receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) && ((SLRReceiver) receiver).getFavouriteModes()) {
                    ReceiverViewHolder.applySlrReceiver(holder, (SLRReceiver) receiver);
                }
                if (receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) {
                    if (((SLRReceiver) receiver).getSLR22mode() == 1) {
                        // Colour mode shows the tinted colour circle instead of the picker icon;
                        // this break has the same effect as the one after the if.
                        bindReceiverColor(holder, true, ((SLRReceiver) receiver).getHexValue());
                        break;
                    } else {
                        bindReceiverColor(holder, false, ((SLRReceiver) receiver).getHexValue());
                    }
                }
                break;
            case SLN22:
            case SLR22:
                holder.mDeviceSeekBar.setMax(1000);
                int progress2 = ((SLRReceiver) receiver).getValue() * 10;
                if (progress2 == 0) {
                    progress2 = 10;
                }
                holder.mDeviceSeekBar.setProgress(progress2);
                holder.mDeviceSwitch.setChecked(((SLRReceiver) receiver).getPower() == 1);
                if (((receiver.getModel() == SLR21 || receiver.getModel() == SLN21)) && !((SLRReceiver) receiver).getFavoriteValues().isEmpty()) {
                    ReceiverViewHolder.applyFavoriteValues(holder, ((SLRReceiver) receiver).getValue(), ((SLRReceiver) receiver).getFavoriteValues());
                } else if ((receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) && ((SLRReceiver) receiver).getFavouriteModes()) {
                    ReceiverViewHolder.applySlrReceiver(holder, (SLRReceiver) receiver);
                }
                if (receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) {
                    if (((SLRReceiver) receiver).getSLR22mode() == 1) {
                        bindReceiverColor(holder, true, ((SLRReceiver) receiver).getHexValue());
                        break;
                    } else {
                        bindReceiverColor(holder, false, ((SLRReceiver) receiver).getHexValue());
                    }
                }
                break;
        }
        // Tints the switch from its final checked state after the model branches have set it.
        ReceiverViewHolder.applySwitchColor(holder, holder.mDeviceSwitch.isChecked());
        // The holder itself implements both listeners; attaching them only now keeps the writes
        // above from sending commands.
        holder.mDeviceSwitch.setOnCheckedChangeListener(holder);
        holder.mDeviceSeekBar.setOnSeekBarChangeListener(holder);
        ReceiverViewHolder.initAngleSeekBar(holder);
    }


    /**
     * Sets the name, disabled flag, bar icons, main icon, state icon and update warning of a
     * receiver row. The disabled flag (timeout) later keeps the expand layout at half alpha in
     * updateExpandAlpha.
     */
    public final void bindIcons(ReceiverViewHolder holder, Receiver receiver) {
        holder.mName.setText(receiver.getName());
        ReceiverViewHolder.setDisabled(holder, receiver.isTimeout());

        // Bar icons are chosen by the model's position in DeviceModel
        switch (receiver.getModel().ordinal()) {
            // These cases compare DeviceModel ordinals, so adding or reordering constants in
            // DeviceModel changes which models get each pair of bar icons.
            case 12:
            case 25:
                holder.mBarSmallIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_blind_small));
                holder.mBarLargeIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_blind_large));
                break;
            case 14:
            case 16:
                holder.mBarSmallIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_slr_22_reverse_small));
                holder.mBarLargeIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_slr_22_reverse_large));
                break;
            case 13:
            case 26:
            case 27:
            case 30:
            case 31:
                holder.mBarSmallIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_rot21_small));
                holder.mBarLargeIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_rot21_small));
                break;
            case 110:
                holder.mBarSmallIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_rdp21_small));
                holder.mBarLargeIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_rdp21_large));
                break;
            case 112:
                holder.mBarSmallIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_slr_22_small));
                holder.mBarLargeIcon.setImageDrawable(ColorHelper.getDrawable(mFragment.getContext(),R.drawable.ic_slr_22_large));
                break;
            default:
                break;
        }
        // A receiver without its own image name falls back to the model's default icon name.
        holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(mFragment.getContext(), (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
        if (receiver.getModel() == RGT01) {
            holder.mIconState.setVisibility(View.VISIBLE);
            RGT01Receiver rgt = (RGT01Receiver) receiver;
            // RGT01 state icon by priority: waiting for sync with a battery flag, then waiting for
            // sync alone, then the battery flag alone; with neither, the icon is hidden.
            if (rgt.isWaitingForSynchro() && rgt.getBatteryStatus()) {
                holder.mIconState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_battery_sync));
            } else if (rgt.isWaitingForSynchro()) {
                holder.mIconState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_rain_arrows));
            } else if (rgt.getBatteryStatus()) {
                holder.mIconState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_battery_empty));
            } else {
                holder.mIconState.setVisibility(View.GONE);
            }
        } else if (receiver.getModel() == SFP22) {
            ReceiverFacadeSFP22 facade = (ReceiverFacadeSFP22) receiver;
            holder.mIconState.setVisibility(View.VISIBLE);
            // SFP22 state icon by priority: wind block with a sensor present but not activated,
            // then wind block alone, then a sensor present but not activated; otherwise hidden.
            if (facade.getWind_sensor_block() && facade.getWind_sensor() && !facade.getWind_sensor_activate()) {
                holder.mIconState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_windtemp));
            } else if (facade.getWind_sensor_block()) {
                holder.mIconState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_wind_activated));
            } else if (facade.getWind_sensor() && !facade.getWind_sensor_activate()) {
                holder.mIconState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_wind_not_activated));
            } else {
                holder.mIconState.setVisibility(View.GONE);
            }
        } else {
            holder.mIconState.setVisibility(View.GONE);
        }
        // An out-of-date firmware flag shows the update icon.
        if (receiver.isValid_software()){
            holder.mIconUpdate.setVisibility(View.GONE);
        } else{
            holder.mIconUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets which views a receiver row shows for its model. It starts from a hidden baseline and
     * the default background, and each case then sets the whole set of views, because holders are
     * reused across models. Each case returns, so only one branch applies. Several push-button
     * models use the alternate background while dragging, selecting or hiding actions.
     */
    public final void bindReceiver(ReceiverViewHolder holder, Receiver receiver) {
        hideReceiverControls(holder);

        holder.mDeviceRowLayout.setBackgroundColor(ColorHelper.getColor(context, 2131100472));

        switch (receiver.getModel()) {

            case SLN21:
            case SLR21:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);

                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);

                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);

                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);

                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mDeviceRowLayout.setBackgroundColor(ColorHelper.getColor(context, 2131100472));

                // binding is the level-icon grid and angleController the slat preview; only the
                // SFP22 branch shows them.
                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);
                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);

                return;
            case SLN22:
            case SLR22:

                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);

                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);

                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);
                holder.mColorPicker.setVisibility(VISIBLE);

                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);

                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);
                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);

                return;
            case ROB01:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mExtafreeArrowLeftRight.setVisibility(VISIBLE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                // The alternate background colour is used when the list is dragging, selecting or
                // hiding actions.
                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case ROT21:

                if(((ROT21Receiver) receiver).isManualROP()) { // for ROP-21 manual switch
                    holder.mDescription.setVisibility(GONE);
                    holder.mDeviceSwitch.setVisibility(VISIBLE);
                    holder.mConfigModeBtn.setVisibility(GONE);

                } else {
                    holder.mDescription.setVisibility(VISIBLE);
                    holder.mDeviceSwitch.setVisibility(GONE);
                    holder.mConfigModeBtn.setVisibility(VISIBLE);
                }
                holder.mManualAutoBtn.setVisibility(GONE);

                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case ROP01:
            case ROP02:
            case ROP05:
            case ROP06:
            case ROP07:
            case ROM01:
            case ROM10:
            case RWG01:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                // Mode 1 shows separate on and off buttons, and any other mode, including null,
                // shows the single on/off button.
                if (receiver.getMode() != null && receiver.getMode() == 0x1) {
                    holder.mExtafreeOn.setVisibility(VISIBLE);
                    holder.mExtafreeOff.setVisibility(VISIBLE);
                    holder.mExtafreeArrowOnOff.setVisibility(GONE);
                } else {
                    holder.mExtafreeArrowOnOff.setVisibility(VISIBLE);
                    holder.mExtafreeOn.setVisibility(GONE);
                    holder.mExtafreeOff.setVisibility(GONE);
                }
                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                return;
            case ROG21:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(VISIBLE);
                holder.mCnergyDeviceLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case ROB21:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mDoubleButtonsLayout.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                ROB21Receiver rob21Receiver = (ROB21Receiver) receiver;
                // Without a channel type, the arrow and wicket buttons keep whatever visibility
                // they had before.
                if (rob21Receiver.getChannelType() == null) return;
                // channel types 0 and 3 show the left/right arrows only, 1 adds the right arrow,
                // any other type shows the wicket button
                switch (rob21Receiver.getChannelType()) {
                    // Channel types 0 and 3 show only the left/right arrows, 1 also shows the
                    // right arrow, and any other type shows the wicket button.
                    case 0:
                    case 3:
                        holder.mArrowsLeftRight.setVisibility(VISIBLE);
                        holder.mArrowRight.setVisibility(GONE);
                        holder.mWicket.setVisibility(GONE);
                        break;
                    case 1:
                        holder.mArrowsLeftRight.setVisibility(VISIBLE);
                        holder.mArrowRight.setVisibility(VISIBLE);
                        holder.mWicket.setVisibility(GONE);
                        break;
                    default:
                        holder.mArrowsLeftRight.setVisibility(GONE);
                        holder.mArrowRight.setVisibility(GONE);
                        holder.mWicket.setVisibility(VISIBLE);
                        break;
                }
                return;
            case SRP22:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(VISIBLE);
                holder.mArrowDown.setVisibility(VISIBLE);
                holder.mStop.setVisibility(VISIBLE);

                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);
                return;
            case SFP22:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(VISIBLE);
                holder.mArrowDown.setVisibility(VISIBLE);
                holder.mStop.setVisibility(VISIBLE);

                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                // The level-icon grid is shown for every SFP22; the slat preview and angle bar
                // only when a slat maximum exists.
                holder.binding.getRoot().setVisibility(VISIBLE);
                // check if angle module is available
                if(((ReceiverFacadeSFP22) receiver).getShutter_slat_maximum() == 0) {
                    holder.angleController.getRoot().setVisibility(GONE);
                    holder.mAngleSeekBar.setVisibility(GONE);
                } else {
                    holder.angleController.getRoot().setVisibility(VISIBLE);
                    holder.mAngleSeekBar.setVisibility(VISIBLE);
                }
                // The facade shows level icons in the grid instead of the small and large bar
                // icons.
                holder.mBarSmallIcon.setVisibility(GONE);
                holder.mBarLargeIcon.setVisibility(GONE);
                return;
            case SRM22:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(VISIBLE);
                holder.mArrowDown.setVisibility(VISIBLE);
                holder.mStop.setVisibility(VISIBLE);

                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);
                return;
            case RDP11:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);

                holder.mExtafreeOn.setVisibility(VISIBLE);
                holder.mExtafreeOff.setVisibility(VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(VISIBLE);
                holder.mPercentLayout.setVisibility(GONE);

                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));

                return;
            case RDP02:
            case RDP01:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mExtafreeMinus.setVisibility(VISIBLE);
                holder.mExtafreePlus.setVisibility(VISIBLE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));
                return;
            case SRP02:
            case SRP03:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mExtafreeArrowDown.setVisibility(VISIBLE);
                holder.mExtafreeArrowUp.setVisibility(VISIBLE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));
                return;

            case ROM22:
            case ROP22:
            case ROM24:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case ROP21:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case RGT01:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mBarSmallIcon.setVisibility(GONE);
                holder.mBarLargeIcon.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(VISIBLE);
                holder.mProgressTextMax.setVisibility(VISIBLE);
                holder.mManualAutoBtn.setVisibility(VISIBLE);
                holder.mConfigModeBtn.setVisibility(GONE);
                // Fixed labels for the thermostat scale: progress 0 maps to (0 + 10) * 5 = 50
                // tenths (5.0 °C) and progress 90 to 500 tenths (50.0 °C).
                holder.mProgressTextMin.setText("min\n 5  \u2103");
                holder.mProgressTextMax.setText("max\n 50  \u2103");
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case GCK01:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mBarSmallIcon.setVisibility(GONE);
                holder.mBarLargeIcon.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(VISIBLE);
                holder.mProgressTextMax.setVisibility(VISIBLE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(VISIBLE);
                holder.mProgressTextMin.setText("min\n 5  \u2103");
                holder.mProgressTextMax.setText("max\n 50  \u2103");
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mLayoutParameters.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case RDP21:
                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case RTN_21:
                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case DRS_985:
                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;

            // Models without their own case hide all optional controls but keep the percent and
            // expand layouts visible.
            default:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);;
        }
    }

    /**
     * Marks the arrow that matches the shutter's direction as selected. STOP clears all three
     * buttons, and other directions leave them as they are. The holder parameter is named items
     * and hides the adapter's items field inside this method.
     */
    public final void updateReceiverDirection(ReceiverViewHolder items, Receiver receiver) {
        switch (receiver.getDirection()) {
            case DOWN:
                items.mArrowUp.setSelected(false);
                items.mArrowDown.setSelected(true);
                items.mStop.setSelected(false);
                break;
            case UP:
                items.mArrowUp.setSelected(true);
                items.mArrowDown.setSelected(false);
                items.mStop.setSelected(false);
                break;
            case STOP:
                items.mArrowUp.setSelected(false);
                items.mArrowDown.setSelected(false);
                items.mStop.setSelected(false);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the size of the items list; no header or footer rows are added.
     */
    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Every item must be an EfObject whose function type's value FuncType.findFunc can map back,
     * because both view creation and binding switch on it.
     */
    @Override
    public int getItemViewType(int position) {
        EfObject efObject = (EfObject) items.get(position);

        return efObject.getFuncType().getValue();
    }

    /**
     * Shows the scene name and a stop icon. The idle drawable is tinted, and a running scene
     * replaces it with a second drawable that gets no tint.
     */
    public final void bindScene(SceneViewHolder items, Scene scene) {
        items.mName.setText(scene.getName());

        // prepare stop drawable
        Drawable stopDrawable = ColorHelper.getDrawable(context, 2131231435);
        // Objects.requireNonNull throws at once if the drawable cannot be loaded, instead of
        // failing later in setImageDrawable.
        Objects.requireNonNull(stopDrawable).setColorFilter(ColorHelper.getColor(ExtaFreeApp.getAppContext(), 2131099715), PorterDuff.Mode.SRC_IN);

        if (scene.isRunning()) {
            stopDrawable = ColorHelper.getDrawable(context, 2131231436);
        }
        items.mStop.setImageDrawable(stopDrawable);
    }


    /**
     * Fills a sensor row. It starts by resetting shared views (value visible in °C, data icon and
     * second status lines hidden), then sets the model-specific texts, then the battery and update
     * icons. Last, it decides whether the value fits on one line. compactLayout ends true only for
     * an MEM21 meter with channel state 2.
     */
    public final void bindSensor(SensorViewHolder items, Sensor sensor) {
        String valnot = context.getString(2132018368);
        String description;

        compactLayout = false;
        SensorViewHolder.applyDimmed(items, sensor.isTimeout());
        items.mValue.setVisibility(View.VISIBLE);
        items.mDataIcon.setVisibility(View.GONE);
        items.mDataIcon.setVisibility(View.GONE);
        // Default value text, for example "21.5 °C"; models with other units overwrite it.
        items.mValue.setText(String.format("%s °C", sensor.getFirstValue()));

        items.mSynchroTime.setVisibility(View.VISIBLE);

        items.mSabotageIcon.setVisibility(View.GONE);
        items.mBatteryStatus2.setVisibility(View.GONE);
        items.mProbeStatus2.setVisibility(View.GONE);

        switch (sensor.getModel()) {
            case TEMPERATURE_SENSOR:

                context.getString(2132017266);

                // A discharged battery shows a warning text; otherwise the status line is hidden.
                if (sensor.getBattery() == Battery.UNCHARGED) {
                    items.mBatteryStatus.setVisibility(View.VISIBLE);
                    items.mBatteryStatus.setText(fragment.getResources().getString(2132017267));
                } else {
                    items.mBatteryStatus.setVisibility(View.GONE);
                }
                items.mDescription.setVisibility(View.GONE);
                items.mProbeStatus.setVisibility(View.GONE);

                compactLayout = false;
                break;
            case RCT21:
                String probeState;

                // RCT21 first values 666 and 777 are special codes: each picks its own probe-state
                // string and blanks the value. Any other value shows the normal probe state.
                if (sensor.getFirstValue() == 666) {
                    probeState = valnot + context.getString(2132018366);
                    items.mValue.setText("");
                } else if (sensor.getFirstValue() == 777) {
                    items.mValue.setText("");
                    probeState = valnot + context.getString(2132018367);
                } else {
                    probeState = valnot + context.getString(2132018576);
                }

                description = fragment.getString(2132017306) + " " + sensor.getChannel();
                items.mDescription.setVisibility(View.VISIBLE);
                items.mDescription.setText(description);
                items.mBatteryStatus.setVisibility(View.GONE);
                items.mProbeStatus.setVisibility(View.VISIBLE);
                items.mProbeStatus.setText(probeState);

                compactLayout = false;
                break;
            case RCT22:
                if (sensor.getBattery() == Battery.UNCHARGED) {
                    items.mBatteryStatus.setVisibility(View.VISIBLE);
                    items.mBatteryStatus.setText(fragment.getResources().getString(2132017267));
                } else {
                    items.mBatteryStatus.setVisibility(View.GONE);
                }
                items.mDescription.setVisibility(View.GONE);
                items.mProbeStatus.setVisibility(View.GONE);

                compactLayout = false;
                break;
            case RCM21:
            case RCR21:
            case RCZ21:
            case RCK21:
                items.mProbeStatus.setVisibility(View.GONE);
                String synchroTime = context.getResources().getString(2132018392);
                TemperatureSensor t = (TemperatureSensor) sensor;
                // A sync time of zero or less prints dashes instead of a date.
                if (t.getActivateSyncTime() <= 0) {
                    synchroTime += "-------";
                } else {
                    synchroTime += TimeFormatUtils.formatUtcDateTime(t.getActivateSyncTime());
                }

                // The sensor type sets the unit and label: 0 °C, 1 %, 2 hPa, 3 lx. Types 13, 14
                // and 15 show a two-state text instead of a number.
                switch (sensor.getSensorType()) {
                    case 0:
                        items.mValue.setText(String.format("%s °C", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018512));
                        break;
                    case 1:
                        items.mValue.setText(String.format("%s %%", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018509));
                        break;
                    case 2:
                        items.mValue.setText(String.format("%s hPa", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018511));
                        break;
                    case 3:
                        items.mValue.setText(String.format("%s lx", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018510));
                        break;
                    case 13:
                        if (sensor.getThirdValue()) {
                            items.mValue.setText(context.getResources().getString(2132018523));
                        } else {
                            items.mValue.setText(context.getResources().getString(2132018522));
                        }

                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018513));
                        // sabotage
                        if (t.isTamper()) {
                            synchroTime += "\n" + fragment.getResources().getString(2132018435)
                                    + TimeFormatUtils.formatUtcDateTime(t.getTamperSyncTime());
                            items.mSabotageIcon.setVisibility(View.VISIBLE);
                        } else {
                            items.mSabotageIcon.setVisibility(View.GONE);
                        }
                        items.mProbeStatus.setVisibility(View.VISIBLE);
                        items.mProbeStatus.setText(synchroTime);
                        break;
                    case 14:
                        items.mDescription.setVisibility(View.VISIBLE);
                        // Mode 0 shows a two-state text plus a count line, skipped when the first
                        // value is -1. Other modes show either a fixed string or the rounded first
                        // value.
                        if (sensor.getSensorMode() == 0) {
                            if (sensor.getThirdValue()) {
                                items.mValue.setText(context.getResources().getString(2132018521));
                            } else
                                items.mValue.setText(context.getResources().getString(2132018520));

                            items.mDescription.setText(context.getResources().getString(2132018514));
                            items.mProbeStatus.setVisibility(View.VISIBLE);
                            if (sensor.getFirstValue() != -1) {
                                synchroTime += "\n" + fragment.getResources().getString(2132018374) + Math.round(sensor.getFirstValue());
                            }
                        } else {
                            items.mDescription.setText(context.getResources().getString(2132018515));
                            if (sensor.getThirdValue()) {
                                items.mValue.setText(context.getResources().getString(2132018519));
                            } else {
                                items.mValue.setText("" + Math.round(sensor.getFirstValue()));
                            }
                        }

                        items.mProbeStatus.setText(synchroTime);
                        break;
                    case 15:
                        if (sensor.getThirdValue()) {
                            items.mValue.setText(context.getResources().getString(2132018517));
                        } else {
                            items.mValue.setText(context.getResources().getString(2132018516));
                        }

                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018507));
                        items.mProbeStatus.setVisibility(View.VISIBLE);
                        items.mProbeStatus.setText(synchroTime);
                        break;
                    default:
                        items.mValue.setText(String.format("%s °C", sensor.getFirstValue()));
                        items.mDescription.setVisibility(View.GONE);
                        break;
                }

                // battery
                if (sensor.getBattery() == Battery.UNCHARGED) {
                    items.mBatteryStatus.setVisibility(View.VISIBLE);
                    items.mBatteryStatus.setText(fragment.getResources().getString(2132017267));
                } else {
                    items.mBatteryStatus.setVisibility(View.GONE);
                }

                compactLayout = false;


                // A powered sensor replaces the battery line with a fixed string and hides the
                // sync time.
                if(sensor.isPowered()) {
                    items.mBatteryStatus.setVisibility(View.VISIBLE);
                    items.mBatteryStatus.setText(context.getResources().getString(2132017854));
                    items.mSynchroTime.setVisibility(View.GONE);
                } else {
                    items.mSynchroTime.setVisibility(View.VISIBLE);
                }
                break;
            case MEM21:
                // Energy meter rows hide the numeric value, show the data icon and stay compact
                // only for channel state 2. State 2 shows both totals, state 1 only the PV total,
                // and any other state only the normal total.
                compactLayout = true;
                items.mValue.setVisibility(View.GONE);
                items.mDataIcon.setVisibility(View.VISIBLE);

                items.mBatteryStatus.setVisibility(View.VISIBLE);

                items.mDescription.setVisibility(View.VISIBLE);
                EnergyMeter meter = (EnergyMeter) sensor;
                boolean island;

                String text;
                switch (meter.getChannel_state()) {
                    case 2:
                        items.mBatteryStatus2.setVisibility(View.VISIBLE);
                        text = context.getString(2132017476) + ": " + String.format("%.2f", meter.getTotalEnergy()) + " kWh" +
                                "\n" + context.getString(2132018370) + ": " + String.format("%.2f", meter.getTotalEnergyPV()) + " kWh";
                        island = false;
                        // bindEnergyMeter fills mBatteryStatus and mProbeStatus when isPV is false
                        // and the "2" views when it is true, so channel state 2 calls it once for
                        // each pair.
                        bindEnergyMeter(items, meter, island);
                        island = true;
                        bindEnergyMeter(items, meter, island);

                        break;
                    default:
                        compactLayout = false;

                        items.mBatteryStatus2.setVisibility(View.GONE);
                        items.mProbeStatus2.setVisibility(View.GONE);
                        text = context.getString(2132017476) + ": " + String.format("%.2f", meter.getTotalEnergy()) + " kWh";
                        island = false;
                        bindEnergyMeter(items, meter, island);

                        break;
                    case 1:
                        compactLayout = false;

                        items.mBatteryStatus2.setVisibility(View.VISIBLE);
                        items.mBatteryStatus.setVisibility(View.GONE);
                        items.mProbeStatus.setVisibility(View.GONE);
                        text = context.getString(2132018370) + ": " + String.format("%.2f", meter.getTotalEnergyPV()) + " kWh";
                        island = true;
                        bindEnergyMeter(items, meter, island);

                        break;
                }
                items.mDescription.setText(text);

                break;
            case RCW21:
                items.mBatteryStatus.setVisibility(View.GONE);
                items.mProbeStatus.setVisibility(View.GONE);

                // RCW21 prints its first value without decimals: lux for light, and km/h on up to
                // two lines for wind.
                switch (Sensor.SensorType.fromInteger(sensor.getSensorType())) {
                    case SENS_TYPE_LIGHT:
                        items.mValue.setText(String.format("%s lx", String.format("%.0f", sensor.getFirstValue())));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018510));
                        break;
                    case SENS_TYPE_WIND:
                        items.mValue.setMaxLines(2);
                        items.mValue.setText(String.format("%s km/h", String.format("%.0f", sensor.getFirstValue())));
                        items.mDescription.setVisibility(View.VISIBLE);
                        items.mDescription.setText(context.getResources().getString(2132018770));
                        break;
                }
        }

        // battery discharged
        if (sensor.getBattery() == Battery.UNCHARGED) {
            items.mStateIcon.setVisibility(View.VISIBLE);
            items.mStateIcon.setImageDrawable(context.getResources().getDrawable(2131231079));
        } else {
            items.mStateIcon.setVisibility(View.GONE);
        }

        // update available
        if(sensor.isValid_software()) {
            items.mUpdateIcon.setVisibility(View.GONE);
        } else {
            items.mUpdateIcon.setVisibility(View.VISIBLE);
        }

        try {
            // One line when the value has no space, or has a space and contains "°C", and has no
            // newline; otherwise two lines. So "21.5 °C" gets one line, while "1013 hPa" or "12
            // km/h" get two.
            if ((!items.mValue.getText().toString().contains(" ") || (items.mValue.getText().toString().contains(" ") && items.mValue.getText().toString().contains("°C"))) && !items.mValue.getText().toString().contains("\n")) {
                items.mValue.setMaxLines(1);
            } else {
                items.mValue.setMaxLines(2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the sensor icon variant by replacing "_0" in its image name with "_1" or "_2" at
     * fixed thresholds. An image name ending in _0 with a reading of 20 °C becomes _2.
     * String.replace changes every "_0" occurrence in the name.
     */
    public final void bindSensorIcon(SensorViewHolder items, Sensor sensor) {
        items.mName.setText(sensor.getName());

        switch (sensor.getModel()) {
            case RCM21:
            case RCR21:
            case RCZ21:
            case RCK21:
            case RCW21:
                switch (Sensor.SensorType.fromInteger(sensor.getSensorType())) {
                    case SENS_TYPE_WIND:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        // Wind thresholds: below 12 the base image, from 12 up to 30 variant _1,
                        // and 30 or more variant _2.
                        if (sensor.getFirstValue() < 12.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (sensor.getFirstValue() >= 12.0f && sensor.getFirstValue() < 30.f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_TEMPERATURE:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        TemperatureSensor t = (TemperatureSensor) sensor;
                        // Temperature thresholds: below 0 the base image, from 0 up to 15 variant
                        // _1, and 15 or more variant _2.
                        if (t.getTemperature() < 0.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (t.getTemperature() >= 0.0f && t.getTemperature() < 15f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_LIGHT:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        t = (TemperatureSensor) sensor;
                        // Light thresholds read getTemperature(): below 15 the base image, from 15
                        // up to 1000 variant _1, otherwise _2.
                        if (t.getTemperature() < 15.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (t.getTemperature() >= 15.0f && t.getTemperature() < 1000f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_HUMIDITY:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        t = (TemperatureSensor) sensor;
                        // Humidity thresholds read getTemperature(): below 33, from 33 up to 70,
                        // and 70 or more.
                        if (t.getTemperature() < 33.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (t.getTemperature() >= 33.0f && t.getTemperature() < 70f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_PRESSURE:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        t = (TemperatureSensor) sensor;
                        // Pressure thresholds read getTemperature(): below 1000, from 1000 up to
                        // 1015, and 1015 or more.
                        if (t.getTemperature() < 1000.0f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else if (t.getTemperature() >= 1000.0f && t.getTemperature() < 1015f) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                        }
                        break;
                    case SENS_TYPE_MOVEMENT_DETECT:
                    case SENS_TYPE_WATER_DETECT:
                    case SENS_TYPE_REED_SWITCH_DETECT:
                        items.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                        t = (TemperatureSensor) sensor;
                        // Detector types use the base image when the third value is false and
                        // variant _1 when it is true.
                        if (!t.getThirdValue()) {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                        } else {
                            items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                        }
                        break;
                }
                break;
            case RCT21:
            case RCT22:
                items.mIcon.setVisibility(View.VISIBLE);
                // RCT21 and RCT22 continue with the temperature icon below
            case TEMPERATURE_SENSOR: {
                TemperatureSensor t = (TemperatureSensor) sensor;
                if (t.getTemperature() < 0.0f) {
                    items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));
                } else if (t.getTemperature() >= 0.0f && t.getTemperature() < 15f) {
                    items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_1")));
                } else {
                    items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage().replace("_0", "_2")));
                }
                break;
            }

            case MEM21:
                items.mIcon.setVisibility(View.VISIBLE);
                // Energy meters always use the base image without any threshold.
                items.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context, sensor.getImage()));

                break;
        }
    }

    /**
     * In colour mode the picker icon is hidden and the colour circle is tinted with the RRGGBB hex
     * string. "000000" is drawn as white, and a string Color.parseColor rejects tints with 0. The
     * tint sits in finally, so it runs on both paths.
     */
    public final void bindReceiverColor(ReceiverViewHolder items, boolean selected, String bright) {
        if (selected) {
            items.mColorCircleShadow.setVisibility(View.VISIBLE);
            items.mColorPicker.setVisibility(View.GONE);
            int c = 0;
            try {
                if(bright.equals("000000")) {
                    bright = "FFFFFF";
                }
                c = Color.parseColor("#" + bright);
            } catch (IllegalArgumentException exception) {
                c = 0;
                exception.printStackTrace();
            } finally {
                DrawableTinter.tint(items.mColorCircleShadow.getDrawable(), c);
            }
        } else {
            items.mColorCircleShadow.setVisibility(View.GONE);
            items.mColorPicker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite the parameter name, the value goes into selectedCount, which onItemClicked sends
     * with SceneEvent.
     */
    public void setSelectedPosition(int position ) {
        selectedCount = position;
    }

    /**
     * Constructor for picking items; selectionMode makes scene rows clickable and changes some
     * receiver backgrounds.
     */
    public DevicesAdapter(Context context, Fragment fragment, List items, boolean selectionMode) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.devices = new ArrayList<>();
        this.positionOverrides = new ArrayMap();
        this.mContext = context;
        this.mFragment = fragment;
        this.selectionMode = selectionMode;
    }

    /**
     * Constructor for lists that hide action buttons and/or are in drag mode; both flags affect
     * backgrounds and visible buttons.
     */
    public DevicesAdapter(Context context, Fragment fragment, List items, boolean hideActions, boolean dragging) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.devices = new ArrayList<>();
        this.positionOverrides = new ArrayMap();
        this.mContext = context;
        this.mFragment = fragment;
        this.hideActions = hideActions;
        this.dragging = dragging;
    }

    /**
     * Fills a thermostat (RPW/RBW/RGT) row: slider range and value, temperature text with a mode
     * suffix, external temperature, icons and warnings, battery and sync status, the next-mode
     * label, and the toggle. Special temperature codes 666, 777 and 888 replace the reading with
     * fixed texts.
     */
    public final void bindRpwReceiver(ReceiverHolder holder, RpwRbwReceiver rpwElement, int i) {
        holder.binding.setReceiver(rpwElement);

        holder.setExpanded(devices.contains(i));

        ReceiverHolder.applyDimState(holder, rpwElement.isTimeout());

        ReceiverHolder.applyLayout(holder, rpwElement);

        // ustaw widok suwaka w zaleznosci od typu termostatu
        RpwRbwReceiver.TemperatureIcon receiverMode = RpwRbwReceiver.findMode(rpwElement.getTemperatureIcon());
        // Anti-frost mode always uses a 5 to 10 degree slider. Other modes use the stored limits
        // in tenths, so 50 and 300 give 5.0 to 30.0, or keep the previous range when a limit is
        // null.
        if (receiverMode.equals(RpwRbwReceiver.TemperatureIcon.Anti_frost)) {
            holder.slider.setRange(5f, 10f);
        } else if (rpwElement.getRange_min() != null && rpwElement.getRange_max() != null) {
            holder.slider.setRange((float) rpwElement.getRange_min() / 10, (float) rpwElement.getRange_max() / 10);
        }

        // TEMPERATURE
        String description = context.getString(R.string.placeholder_temperature_degree);
        // 666 and 777 add a fixed message after the degree placeholder, while 888 replaces the
        // whole text. Any other value shows the formatted temperature followed by a mode suffix.
        if (rpwElement.getTemperature() == 666) {
            description += context.getString(R.string.open_window);
        } else if (rpwElement.getTemperature() == 777) {
            description += context.getString(R.string.receiver_battery_status);
        } else if (rpwElement.getTemperature() == 888) {
            description = context.getString(R.string.inactive_feed);
        }else {
            description = String.valueOf(rpwElement.getFullTemperatureText());

            switch (receiverMode) {
                case Always_manual:
                case Temporary_manual:
                    description += " " + context.getString(R.string.mode_manual);
                    break;
                case Holiday:
                    description += " (" + context.getString(R.string.mode_holiday) + ")";
                    break;
                case Party:
                    switch (rpwElement.getModel()) {
                        case RGT21:
                            description += " (" +context.getString(R.string.mode_party_rgt21) + ")";
                            break;
                        default:
                            description += " (" + context.getString(R.string.mode_party) + ")";
                            break;
                    }
                    break;
                case Anti_frost:
                    description += "\n(" + context.getString(R.string.mode_anti_frost) + ")";
                    break;
                case Disable:
                    switch (rpwElement.getModel()) {
                        case RGT21:
                            description += "(" + context.getString(R.string.input_disabled) + ")";
                    }
                default:
                    break;
            }

            // RBW21, RBW22 and RBW23 receivers whose feed is inactive also get the disabled label.
            if (Arrays.asList(DeviceModel.RBW21, DeviceModel.RBW22, DeviceModel.RBW23).contains(rpwElement.getModel())
                    && !rpwElement.isActive()) {
                description += " (" + context.getString(R.string.input_disabled) + ")";
            }
        }

        LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) holder.binding.temperatureText.getLayoutParams();
        // Anti-frost adds its label on a new line, so the text view gets two lines and weight 2;
        // every other mode uses one line and weight 1.
        if (RpwRbwReceiver.findMode(rpwElement.getTemperatureIcon()).equals(RpwRbwReceiver.TemperatureIcon.Anti_frost)) {
            holder.binding.temperatureText.setMaxLines(2);
            textViewParams.weight = 2f;
        } else {
            holder.binding.temperatureText.setMaxLines(1);
            textViewParams.weight = 1f;
        }
        holder.binding.temperatureText.setLayoutParams(textViewParams);

        holder.binding.temperatureText.setText(Html.fromHtml(description));

        holder.slider.setValue(rpwElement.getTemperature_set(), true);
        // The external reading is shown only when both the reading and the sensor mode are
        // present. Sensor mode 2 is labelled outdoor and any other mode indoor.
        if (rpwElement.getTemperature_ext() == null || rpwElement.getSensorMode() == null) {
            holder.binding.externalTemperatureText.setVisibility(View.GONE);
        } else {
            int temp = rpwElement.getTemperature_ext();
            String text;
            switch (temp) {
                case 666:
                    text = context.getString(R.string.placeholder_temperature_degree) + context.getString(R.string.open_window);
                    break;
                case 777:
                    text = context.getString(R.string.placeholder_temperature_degree) + context.getString(R.string.receiver_battery_status);
                    break;
                case 888:
                    text = context.getString(R.string.placeholder_temperature_degree) + context.getString(R.string.inactive_feed);
                    break;
                default:
                    text = (rpwElement.getSensorMode() == 2 ? context.getString(R.string.temp_outdoor) : context.getString(R.string.temp_indoor)) + ":";

                    text += " " + rpwElement.getTemperatureExtString();
            }
            holder.binding.externalTemperatureText.setText(text);

            holder.binding.externalTemperatureText.setVisibility(View.VISIBLE);
        }

        // Charts are enabled only when the additional settings hold a charts entry that is
        // enabled.
        holder.slider.setChartsEnabled(rpwElement.getAdditionalSettings().getCharts() != null && rpwElement.getAdditionalSettings().getCharts().getEnabled());

        //set proper image
        String image = rpwElement.getImage();
        Drawable drawable = DrawableResolver.loadIconByName(fragment.requireContext(), image);
        holder.binding.deviceIcon.setImageDrawable(drawable);

        //set version warning
        if (rpwElement.isValid_software()) {
            holder.binding.versionWarning.setVisibility(View.GONE);
        } else {
            holder.binding.versionWarning.setVisibility(View.VISIBLE);
        }

        //sensor mode warning
        if (rpwElement.getSensorMode() != null && rpwElement.getSensorMode() == 1) {
            holder.binding.sensorModeWarning.setVisibility(View.VISIBLE);
        } else {
            holder.binding.sensorModeWarning.setVisibility(View.GONE);
        }

        //open window RGT21
        if (rpwElement.getModel() == DeviceModel.RGT21 && rpwElement.getTemperatureIcon() == RpwRbwReceiver.TemperatureIcon.Open_window.getValue()) {
            holder.binding.openWindowIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.openWindowIcon.setVisibility(View.GONE);
        }

        // is feed active
        holder.toggle.setChecked(rpwElement.isActive());
        // mode icon
        switch (rpwElement.getModel()) {
            case RGT21:
            case LGT21:
            case ROT21: {
                holder.binding.modeIcon.setVisibility(View.VISIBLE);
                setModeIcon(holder, rpwElement.getTemperatureIcon(), rpwElement.getModel());
                bindModeFlags(holder, rpwElement.getTemperatureIcon(), rpwElement);
                break;
            }
            default:
                holder.binding.modeIcon.setVisibility(View.GONE);
                bindModeFlags(holder, -1, rpwElement);
        }

        // battery
        boolean showSynchroText = false;
        // Only these battery-powered models show the battery icon and the sync text; every other
        // model hides both.
        switch (rpwElement.getModel()) {
            case RGT21:
            case ROT21:
            case RWZ61:
            case RUI22_24:
                holder.binding.batteryIcon.setVisibility(View.VISIBLE);
                showSynchroText = true;
                break;
            default:
                holder.binding.syncStatusText.setVisibility(View.GONE);
                holder.binding.batteryIcon.setVisibility(View.GONE);
                break;
        }

        if (showSynchroText) {
            // Battery icon by priority: waiting for sync with a battery flag, then waiting for
            // sync alone, then the battery flag alone; with neither, the icon is hidden.
            if (rpwElement.isWaitingForSynchro() && rpwElement.getBatteryStatus()) {
                holder.binding.batteryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_battery_crossed_yellow));
            } else if (rpwElement.isWaitingForSynchro()) {
                holder.binding.batteryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.synchro_animated));
            } else if (rpwElement.getBatteryStatus()) {
                holder.binding.batteryIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_battery_crossed_red));
            } else {
                holder.binding.batteryIcon.setVisibility(View.GONE);
            }

            String tempStatus = String.format(context.getString(R.string.device_last_sync),
                    TimeFormatUtils.formatUtcDateTime(rpwElement.getSyncTime()), TimeFormatUtils.formatDurationWithDays((int) rpwElement.getLastSync()));
            // A valve state of -1 adds an error line, and any other value adds the valve opening
            // in percent.
            if (rpwElement.getValve_state() != null) {
                if (rpwElement.getValve_state() == -1) {
                    tempStatus += "\n" + context.getString(R.string.time_error);
                } else {
                    tempStatus += "\n" + context.getString(R.string.valve_status) + ": " +  rpwElement.getValve_state() + "%";
                }
            }
            holder.binding.syncStatusText.setText(tempStatus);
            holder.binding.syncStatusText.setVisibility(View.VISIBLE);
        }

        // next mode
        boolean nextModeShow = false;
        String nextModeText = null;

        if (rpwElement.getDay_next() != null && rpwElement.getDay_next() == -1) {
            nextModeShow = true;
            nextModeText = context.getString(R.string.invalid_collector_date);
        } else if (rpwElement.getTime_next() != null && "\u221E".equals(rpwElement.getTime_next())) {
            nextModeText = context.getString(R.string.mode_manual_until) + " " + rpwElement.getTime_next();
            nextModeShow = true;
        } else {
            switch (RpwRbwReceiver.findMode(rpwElement.getTemperatureIcon())) {
                case Always_manual:
                case Disable:
                default:
                    break;
                // Temporary manual: "until", a weekday name when day_next is above 0 (day_next 2
                // gives index 1), then the time.
                case Temporary_manual: {
                    nextModeText = context.getString(R.string.mode_manual_until);
                    nextModeText += rpwElement.getDay_next() != null && rpwElement.getDay_next() > 0 ? WeekdayNames.getDayName(rpwElement.getDay_next() - 1, fragment.requireContext()) + " " : "";
                    nextModeText += rpwElement.getTime_next();
                    nextModeShow = true;
                    break;
                }
                // Holiday: more than 7 days prints the count, such as "10d " followed by the time.
                // From 1 to 7 it prints the weekday name at index days - 1, and 0 or null prints
                // only the time.
                case Holiday: {
                    int days = rpwElement.getDay_next() != null ? rpwElement.getDay_next() : 0;
                    if (days > 7) {
                        nextModeText = context.getString(R.string.mode_holiday) + " " + context.getString(R.string.until) + " " + days + "d " + rpwElement.getTime_next();
                        nextModeShow = true;
                    } else if (days > 0) {
                        nextModeText = context.getString(R.string.mode_holiday) + " " + context.getString(R.string.until_pre) + " " + WeekdayNames.getDayName(days - 1, fragment.requireContext()) + " " + rpwElement.getTime_next();
                        nextModeShow = true;
                    } else {
                        nextModeText = context.getString(R.string.mode_holiday) + " " + context.getString(R.string.until_pre) + " " + rpwElement.getTime_next();
                        nextModeShow = true;
                    }
                    break;
                }
                // Party on RGT21: an empty time_next switches to a day count or weekday. A time
                // with day_next above 0 adds the selected-days note, and anything else leaves the
                // label unset. Other models always print the time plus the note when day_next is
                // above 0.
                case Party: switch (rpwElement.getModel()) {
                    case RGT21: {
                        if (rpwElement.getTime_next() != null && rpwElement.getTime_next().isEmpty()) {
                            int days = rpwElement.getDay_next() != null ? rpwElement.getDay_next() : 0;
                            if (days > 7) {
                                nextModeText = context.getString(R.string.mode_party_rgt21) + " " + context.getString(R.string.until) + " " + days + " " + context.getString(R.string.days).toLowerCase();
                                nextModeShow = true;
                            } else if (days > 0) {
                                nextModeText = context.getString(R.string.mode_party_rgt21) + " " + context.getString(R.string.until_pre) + " " + WeekdayNames.getDayName(days - 1, fragment.requireContext()) + rpwElement.getTime_next();
                                nextModeShow = true;
                            }
                        } else if (rpwElement.getDay_next() != null && rpwElement.getDay_next() > 0) {

                            nextModeShow = true;
                            nextModeText = context.getString(R.string.mode_party_rgt21) + " " + context.getString(R.string.until_pre) + " " + rpwElement.getTime_next() + (rpwElement.getDay_next() != null && rpwElement.getDay_next() > 0 ? " (" + context.getString(R.string.week_only_selected_days) + ")" : "");
                        }
                        break;
                    }
                    default:
                        nextModeShow = true;
                        String dayInfo = rpwElement.getDay_next() != null && rpwElement.getDay_next() > 0 ? " (" + context.getString(R.string.week_only_selected_days) + ")" : "";
                        nextModeText = context.getString(R.string.mode_party) + " " + context.getString(R.string.until_pre) + " " + rpwElement.getTime_next() + dayInfo;
                        break;
                }
            }
        }


        // Any text built above makes the label visible, even in cases that did not set
        // nextModeShow.
        if (nextModeText != null) {
            holder.binding.nextModeLabel.setText(nextModeText);
            nextModeShow = true;
        }

        // A battery fault overrides the label with an error text and hides the temperature line;
        // otherwise the temperature line is shown again.
        if (rpwElement.getBatteryKaput() != null && rpwElement.getBatteryKaput()) {
            nextModeShow = true;
            nextModeText = context.getString(R.string.error) + " (LO_BATT)";
            holder.binding.nextModeLabel.setText(nextModeText);
            holder.binding.temperatureText.setVisibility(View.GONE);
        } else {
            holder.binding.temperatureText.setVisibility(View.VISIBLE);
        }

        if (nextModeShow) {
            holder.binding.nextModeLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.nextModeLabel.setVisibility(View.GONE);
        }

        // Tints the toggle from the checked state set above and attaches its click handler.
        ReceiverHolder.refreshToggleState(holder);

        if (!hideActions) {
            ReceiverHolder.bindNextButton(holder);
            holder.binding.actionsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.actionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holiday and Party modes lock the slider, except on RGT21 and LGT21. Every other mode,
     * including -1, unlocks it.
     */
    public final void bindModeFlags(ReceiverHolder holder, int mode, Receiver receiver) {
        switch (RpwRbwReceiver.findMode(mode)) {
            case Holiday:
            case Party:
                if (receiver.getModel() == DeviceModel.RGT21 || receiver.getModel() == DeviceModel.LGT21) {
                    holder.slider.setLocked(false);
                } else {
                    holder.slider.setLocked(true);
                }
                break;
            default:
                holder.slider.setLocked(false);
                break;
        }
    }

    /**
     * For the listed battery-powered transmitters, a discharged battery shows a warning text and
     * icon. RNP21 hides the text, and any other model leaves both views as the recycled row had
     * them.
     */
    public final void bindTransmitterBattery(TransmitterViewHolder holder, final Transmitter newDataObject) {

        switch (newDataObject.getModel()) {
            case TNK22_T:
            case RNK22_T:
            case T457_4:
            case T457_2:
            case RNK24_T:
            case TNK24_T:
            case RNM24:
            case RNP22:
            case P456_8:
            case P456_36:
            case P457_2:
            case P457_4:
            case P501:
            case P520:
            case P521_L:
            case P601:
            case P606:
                if (newDataObject.getBattery() == Battery.UNCHARGED) {
                    holder.mDescription.setVisibility(View.VISIBLE);
                    holder.mDescription.setText(fragment.getResources().getString(R.string.transmitter_uncharged_warning));
                    holder.mIconBat.setVisibility(View.VISIBLE);
                } else {
                    holder.mDescription.setVisibility(View.GONE);
                    holder.mIconBat.setVisibility(View.GONE);
                }
                break;
            case RNP21:
                holder.mDescription.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The transmitter icon is chosen from its default model, not from a stored image name.
     */
    public final void bindTransmitterInfo(TransmitterViewHolder transmitterHolder, final Transmitter object) {

        transmitterHolder.mName.setText(object.getName());

        Drawable drawable = DrawableResolver.getDeviceIconDetailed(fragment.getContext(), object.getDefaultModel());
        transmitterHolder.mIcon.setImageDrawable(drawable);
    }

    /**
     * Sets the ROT21 mode button and description. In AUTO, showDetails (power on) adds a
     * lower-case detail string after a dash. Unknown modes leave both views unchanged.
     */
    public final void bindRot21Mode(ReceiverViewHolder holder, ROT21Receiver.ButtonEnum buttonMode, boolean showDetails) {
        switch (buttonMode) {
            case AUTO: {
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_rot_auto);
                String autoText = context.getString(R.string.rot_auto);
                String text = showDetails ? autoText + " - " + context.getString(R.string.rot_auto_details).toLowerCase() : autoText;
                holder.mDescription.setText(text);
                break;
            }
            case MANUAL_ON:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_rot_manual_on);
                holder.mDescription.setText(R.string.rot_manual_on);
                break;
            case MANUAL_OFF:
                holder.mConfigModeBtn.setImageResource(R.drawable.ic_rot_manual_off);
                holder.mDescription.setText(R.string.rot_manual_off);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter. Nothing is announced to the RecyclerView here, and expanded positions and
     * cached values stay as they were.
     */
    public void setItems(final List receivers) {
        items = new ArrayList<>();
        items.addAll(receivers);
    }

    /**
     * Removes one item and keeps position-keyed state in step: the expanded entry for that
     * position is dropped and higher positions move down by one, and the value cache is rekeyed
     * the same way. The removal is then announced to the RecyclerView.
     */
    public void remove(int position) {
        items.remove(position);

        if (devices.contains(position)) {
            // indexOf finds where the position sits in the list, and remove(int) then removes that
            // slot.
            devices.remove(devices.indexOf(position));
        }
        for (int i = 0; i < devices.size(); i++) {
            int p = (Integer) devices.get(i);
            if (p > position) {
                devices.set(i, p - 1);
            }
        }
        positionOverrides.remove(position);
        List<Integer> keys = new ArrayList<>();
        for (Object key : positionOverrides.keySet()) {
            if ((Integer) key > position) {
                keys.add((Integer) key);
            }
        }
        // Keys are moved in ascending order so none is overwritten. With {4:a, 5:b} and remove(3),
        // 4 moves to 3 first, then 5 moves to 4; in descending order b would land on 4 before a
        // had moved.
        Collections.sort(keys);
        for (Integer key : keys) {
            positionOverrides.put(key - 1, positionOverrides.remove(key));
        }

        // Announces a single removal, so the rows after it are rebound with their new positions.
        this.notifyItemRemoved(position);
    }

    //----------------------------------------------------------------------------------------------

    public final void bindSeekBar(ReceiverViewHolder holder, Receiver receiver) {
        int defTemp = 10;
        // The value is a temperature in tenths of a degree. 215 gives 215 / 5 - 10 = 33, and
        // onProgressChanged reverses it as (33 + 10) * 5 = 215. Steps are half a degree, from 50
        // (progress 0) to 500 (progress 90).
        int position = (receiver.getValue() / 5 - defTemp);
        holder.mDeviceSeekBar.setProgress(position);
        // setMax runs after setProgress, so a progress above 90 left from a percent row is clamped
        // to 90.
        holder.mDeviceSeekBar.setMax(90);
        bindDescription(holder, receiver);
    }

    //----------------------------------------------------------------------------------------------

    public final void bindEnergyMeter(SensorViewHolder holder, EnergyMeter sensor, boolean isPV) {
        if (isPV) {
            String electricityUsagePV = context.getString(R.string.electricity_usage_pv) + String.format("%.2f", sensor.getManualEnergyPV()) + " kWh";
            if (sensor.getTotalPricePV() != -2) {
                String currencyPV = sensor.getStringCurrencyPV();
                electricityUsagePV += " (" + String.format("%.2f", sensor.getTotalPricePV()) + currencyPV + ")";
            }
            holder.mBatteryStatus2.setText(electricityUsagePV);

            // reset amount of electricity usage
            if (sensor.getResetLastSyncPV() > 60) {
                holder.mProbeStatus2.setVisibility(View.VISIBLE);
                String textToDisplay = String.format(context.getString(R.string.reset_probe),
                                                     TimeFormatUtils.formatUtcDateTime(sensor.getResetSyncTimePV()),
                                                     TimeFormatUtils.formatDurationWithDays((int) sensor.getResetLastSyncPV()));
                holder.mProbeStatus2.setText(textToDisplay);
            } else {
                holder.mProbeStatus2.setVisibility(View.GONE);
            }
        } else {
            String electricityUsage = context.getString(R.string.electricity_usage) + " " + String.format("%.2f", sensor.getManualEnergy()) + " kWh";

            if (sensor.getTotalPrice() != -2) {
                String currency = sensor.getStringCurrency();
                electricityUsage += " (" + String.format("%.2f", sensor.getTotalPrice()) + currency + ")";
            }

            holder.mBatteryStatus.setText(electricityUsage);

            // reset amount of electricity usage
            if (sensor.getResetLastSync() > 60) {
                holder.mProbeStatus.setVisibility(View.VISIBLE);
                String textToDisplay = String.format(context.getString(R.string.reset_probe),
                                                     TimeFormatUtils.formatUtcDateTime(sensor.getResetSyncTime()), TimeFormatUtils.formatDurationWithDays((int) sensor.getResetLastSync()));
                holder.mProbeStatus.setText(textToDisplay);
            } else {
                holder.mProbeStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the item during an item drag and keeps position-keyed state with it: the expanded flag
     * and the cached value follow the item from fromPosition to targetPosition. The first call of
     * a drag records the start, and every call records the latest target. Dragging 1 to 2 to 3
     * leaves start 1 and end 3. It returns true to accept the move.
     */
    @Override
    public boolean onMove(int fromPosition, int targetPosition) {
        DragSwipeCallback.moveItem(fromPosition, targetPosition, items);
        notifyItemMoved(fromPosition, targetPosition);

        // remove(Integer) removes the value and reports whether it was there, so only an expanded
        // item carries its flag to the new position.
        if (devices.remove(Integer.valueOf(fromPosition))) {
            devices.add(targetPosition);
        }

        if (positionOverrides.containsKey(fromPosition)) {
            Integer override = (Integer) positionOverrides.get(fromPosition);
            positionOverrides.remove(fromPosition);
            positionOverrides.put(targetPosition, override);
        }

        if (!dragAllowed) {
            dragAllowed = true;
            dragFromPosition = fromPosition;
        }

        dragFromPosition2 = targetPosition;

        return true;
    }

    // ========================================================================================
    // FIELDS
    // ========================================================================================

    public int displayMode;
    public int itemLayout;
    public boolean extendedView = false;
    public boolean editMode = false;
    public boolean favouriteView = false;
    public int lastPosition = 0;
    public boolean refreshing = false;
    public boolean dragEnabled = true;

    // ========================================================================================
    // NESTED VIEW HOLDERS
    // ========================================================================================


    /**
     * LogicalFunctionHolder
     * ----------------------
     * ViewHolder dla funkcji logicznych z temperaturą:
     * - TemperatureFragment slider (5-35°C, krok 0.1)
     * - Switch toggle z dynamicznym color scheme
     * - Temperature display z weekly/daily program
     * <p>
     * Uses: LogicalTempBinding
     */
    public class LogicalFunctionHolder extends BaseViewHolder {

        // ===== FIELDS =====
        public SwitchCompat toggle;
        public TemperatureFragment slider;
        public boolean expanded = false;
        public LogicalTempBinding binding;


        /**
         * The slider starts with 5 to 35 degrees in 0.1 steps, and fillLogicalTemp narrows it from
         * the program's stored range. The holder is passed as the slider's callback, so slider
         * events reach onValueChanged and onDragStarted.
         */
        public LogicalFunctionHolder(LogicalTempBinding lb) {
            super(lb.getRoot());
            binding = lb;

            this.toggle = lb.functionSwitch;
            bindSelectionListener();
            bindDetailsButton();
            slider = new TemperatureFragment(binding.sliderView,
                    DevicesAdapter.getFragment(DevicesAdapter.this).requireContext(), this);
            slider.setLimits(5.0F, 35.0F, 0.1F);
        }

        public static void updateSwitch(LogicalFunctionHolder holder) {
            holder.refreshSwitch();
        }

        public static void rebindDetailsButton(LogicalFunctionHolder holder) {
            holder.bindDetailsButton();
        }


        /**
         * Active functions get a green track and white name, and inactive ones a grey track and
         * light grey name.
         */
        private void applySwitchColors(boolean state) {
            if (state) {
                toggle.getTrackDrawable().setColorFilter(ContextCompat.getColor(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_green), PorterDuff.Mode.MULTIPLY);
                binding.nameText.setTextColor(ContextCompat.getColor(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.white));
            } else {
                toggle.getTrackDrawable().setColorFilter(DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getColor(R.color.dark_grayBMS), PorterDuff.Mode.MULTIPLY);
                binding.nameText.setTextColor(ContextCompat.getColor(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_light_gray));
            }
        }

        /**
         * Sets the switch from the function's isActive at the current position and attaches its
         * click handler. It returns early while the holder has no position.
         */
        private void refreshSwitch() {
            if (getAbsoluteAdapterPosition() == -1){
                return;
            }

            toggle.setChecked(((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                    .get(getAbsoluteAdapterPosition())).isActive());
            applySwitchColors(toggle.isChecked());

            toggle.setVisibility(View.VISIBLE);
            toggle.setOnClickListener(this::onSwitchToggled);
        }

        /**
         * SwitchCompat has already flipped itself when this click listener runs, so
         * setChecked(!isChecked()) puts it back. The request then goes out as an
         * ActivateFunctionEvent, and the switch shows the new state only after the row is bound
         * again. Without edit rights, the switch is also put back and a permission error is shown.
         */
        private void onSwitchToggled(View view) {
            if (AppSettings2.getInstance().canEdit()) {
                toggle.setChecked(!toggle.isChecked());
                EventBus.getDefault().post(new ActivateFunctionEvent((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                        .get(getAbsoluteAdapterPosition()), getAbsoluteAdapterPosition()));
            } else {
                toggle.setChecked(!toggle.isChecked());
                ErrorToaster.showRoomError(new pl.nortara.command.Error(ErrorCode.INVALID_PERMISSIONS, ""));
            }
        }

        /**
         * Adds or removes this position in the adapter's expanded list, shows the new state at
         * once, and asks for a rebind that reapplies it from the list.
         */
        private void toggleSelection(View view) {
            if (getAbsoluteAdapterPosition() == -1) {
                return;
            }
            if(!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAbsoluteAdapterPosition())) {
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(getAbsoluteAdapterPosition());
            }
            else{
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAbsoluteAdapterPosition()));
            }
            // expanded holds the opposite of the state last shown, because setExpanded stores the
            // inverse, so passing it flips the panel.
            setExpanded(expanded);
            notifyItemChanged(getAbsoluteAdapterPosition());
        }

        /**
         * Posts the function with link type 1, the same value the other details buttons use.
         */
        private void onDetailsClicked(View view) {
            EventBus.getDefault().post(new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),1));
        }

        /**
         * Rejestruje onClick dla selection toggle ikony.
         */
        private void bindSelectionListener() {
            binding.expandButton.setOnClickListener(this::toggleSelection);
        }

        /**
         * Rejestruje onClick dla details button.
         * Triggeruje posting IndexedEfObject event
         */
        private void bindDetailsButton() {
            binding.detailsButton.setOnClickListener(this::onDetailsClicked);
        }

        /**
         * onValueChanged(int sliderVal)
         * ------------------------------
         * Called when TemperatureFragment slider changes value.
         *
         * @param sliderVal Nowa wartość slidera
         */
        public void onValueChanged(int sliderVal) {
            // The changing flag is cleared only with a valid position. Drag is re-enabled on the
            // next line even without one, so an interrupted slider gesture does not leave item
            // dragging blocked.
            if (getAbsoluteAdapterPosition() != -1) {
                ((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                        .get(getAbsoluteAdapterPosition())).setChangingValue(false);
            }
            DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
            if (getAbsoluteAdapterPosition() == -1) {
                return;
            }

            try {
                if (!((EfObject) DevicesAdapter.getItems(DevicesAdapter.this)
                        .get(getAbsoluteAdapterPosition())).getFuncType().equals(FuncType.LOGIC_SIMPLE_TEMP)) {
                    // Daily and weekly programs show a changing indicator and a temporary
                    // temperature text until the next bind; the simple program does not.
                    binding.changingIndicator.setVisibility(View.VISIBLE);
                    showTemperatureText((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                            .get(getAbsoluteAdapterPosition()));
                }

                System.out.println("change buss!!!");
                // The new slider value and its function go out together as a FunctionTarget event;
                // exceptions are only printed.
                EventBus.getDefault().post(new FunctionTarget(sliderVal,((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                        .get(getAbsoluteAdapterPosition()))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * onDragStarted()
         * ----------------
         * Called when slider drag begins.
         */
        public void onDragStarted() {
            ((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                    .get(getAbsoluteAdapterPosition())).setChangingValue(true);
            if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
                Log.i("Is drag possibility: ", "FALSE ");
            }
        }

        /**
         * setExpanded(boolean expanded)
         * ------------------------------
         * Jeśli expanded=true: pokazuje panel i obraca strzałkę o 270°
         * Jeśli expanded=false: ukrywa panel i obraca strzałkę o 90°
         *
         * @param expanded Boolean z previous state
         */
        public void setExpanded(boolean expanded) {
            // 270 degrees points the arrow at the open panel and 90 at the closed one. The field
            // stores the inverse of what is shown, so the next click handler can pass it to flip
            // the panel.
            binding.expandArrow.setRotation(expanded ? 270f : 90f);
            binding.expandedPanel.setVisibility(expanded ? View.VISIBLE : View.GONE);
            this.expanded = !expanded;
        }

        /**
         * showTemperatureText(LogicalFunction model)
         * ------------------------------------------
         * Ustawia tekst temperatury dla programu dziennego/tygodniowego.
         *
         * @param model LogicalFunction z daily/weekly temperature program
         */
        public final void showTemperatureText(LogicalFunction model) {
            // Starts from a temperature prefix string and appends the program's current
            // temperature. Setting icon code 4 on the state object makes the next fillLogicalTemp
            // pick the same code-4 string.
            String temp = DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.oznaczenie_temperatury);

            switch (model.getFuncType()) {
                case LOGIC_DAILY_TEMP:
                    model.getDailyTempStateJson().setTemperature_icon(4);
                    temp += model.getDailyTempStateJson().getTempString();
                    break;
                case LOGIC_WEEKLY_TEMP:
                    model.getWeeklyTempStateJso().setTemperature_icon(4);
                    temp += model.getWeeklyTempStateJso().getTempString();
                    break;
                default:
                    return;
            }
            binding.temperatureText.setText(temp);
        }
    }

    /**
     * ReceiverHolder
     * --------------
     * ViewHolder dla przekaźników RPW/RBW:
     * - AngleSeekController slider (5-35)
     * - Switch enable/disable
     * - Wybór programu (long press) i przejście do następnego stanu (click)
     */
    public class ReceiverHolder extends BaseViewHolder implements ReceiverActionListener {

        public AngleSeekController slider;
        public SwitchCompat toggle;
        public boolean expanded = false;
        public ReceiverBinding binding;
        /**
         * Reference to the enclosing adapter; the methods below reach it through
         * DevicesAdapter.this.
         */
        public DevicesAdapter adapter = DevicesAdapter.this;

        /**
         * Wires the expand, details and next-button listeners, then creates the slider with 5 to
         * 35 degree limits. bindRpwReceiver later sets the real range.
         */
        public ReceiverHolder(ReceiverBinding b) {
            super(b.getRoot());
            binding = b;
            toggle = b.receiverSwitch;
            bindPanelListener();
            bindEnergyButton();

            bindReceiverListeners();
            slider = new AngleSeekController(binding.sliderView,
                    DevicesAdapter.getFragment(DevicesAdapter.this).requireContext(), this, null);
            slider.setLimits(5.0F, 35.0F);
        }

        /**
         * Opens the mode dialog only when the row's item is an RpwRbwReceiver.
         */
        private void openProgramDialog() {
            if (getAdapterPosition() == -1) return;

            Object obj = DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            if (obj instanceof RpwRbwReceiver) {
                ModeDialogFragment r = ModeDialogFragment.newInstance((RpwRbwReceiver) obj);
                r.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), r.getTag());
                r.setCancelable(true);
            }
        }


        // =========================
        // REFRESH
        // =========================

        public static void refreshToggleState(ReceiverHolder holder) {
            holder.refreshToggle();
        }

        public static void applyDimState(ReceiverHolder holder, Boolean dim) {
            holder.setDimmed(dim);
        }

        public static void applyLayout(ReceiverHolder holder, Receiver r) {
            holder.applyThreeLineLayout(r);
        }

        public static void bindNextButton(ReceiverHolder holder) {
            holder.bindEnergyButton();
        }

        // =========================
        // LISTENERS
        // =========================

        public final void bindReceiverListeners() {
            // The next button handles three gestures: long press opens a program list, touch
            // pauses item dragging, and a click moves to the next state.
            binding.nextButton.setOnLongClickListener(this::onReceiverLongPress);
            binding.nextButton.setOnTouchListener(this::onReceiverTouch);
            binding.nextButton.setOnClickListener(this::onNextButtonClicked);
        }

        public final void bindPanelListener() {
            binding.mainPanel.setOnClickListener(this::onExpandClicked);
        }

        public final void bindEnergyButton() {
            binding.detailsButton.setOnClickListener(this::onEnergyClicked);
        }

        // =========================
        // UI
        // =========================

        public final void setDimmed(Boolean element3Acive) {
            // A receiver in timeout gets a grey name and half alpha on both panels.
            if (element3Acive) {
                binding.nameText.setTextColor(ContextCompat.getColor(DevicesAdapter.getContext(DevicesAdapter.this), R.color.bms_light_gray));
                binding.mainPanel.setAlpha(0.5f);
                binding.expandedPanel.setAlpha(0.5f);
            } else {
                binding.nameText.setTextColor(ContextCompat.getColor(DevicesAdapter.getContext(DevicesAdapter.this), R.color.white));
                binding.mainPanel.setAlpha(1f);
                binding.expandedPanel.setAlpha(1f);
            }
        }

        /**
         * The receiver must be an RpwRbwReceiver. Three-line receivers get the taller height and
         * their own padding, and others the standard pair; all three rows get the same top and
         * bottom padding.
         */
        public final void applyThreeLineLayout(Receiver receiver) {
            LinearLayout.LayoutParams params;

            if (((RpwRbwReceiver) receiver).isThreeLines()) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDimension(R.dimen.height_device_go)
                );
                float dim = DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDimension(R.dimen.pad_top_bot_dev_g);
                binding.firstRow.setPadding(0, (int) dim, 0, (int) dim);
                binding.secondRow.setPadding(0, (int) dim, 0, (int) dim);
                binding.thirdRow.setPadding(0, (int) dim, 0, (int) dim);
            } else {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDimension(R.dimen.height_device)
                );
                float dim = DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDimension(R.dimen.height_device_pad_tp_bt);
                binding.firstRow.setPadding(0, (int) dim, 0, (int) dim);
                binding.secondRow.setPadding(0, (int) dim, 0, (int) dim);
                binding.thirdRow.setPadding(0, (int) dim, 0, (int) dim);
            }

            binding.mainPanel.setLayoutParams(params);
        }

        // =========================
        // TOGGLE
        // =========================

        public final void refreshToggle() {
            if (getAbsoluteAdapterPosition() == -1) return;

            applyToggleColors(toggle.isChecked());
            toggle.setOnClickListener(this::onToggleClicked);
        }

        /**
         * Falls back to the application context when the adapter has none, then picks the green or
         * grey track tint.
         */
        public final void applyToggleColors(boolean enabled) {
            Context ctx = DevicesAdapter.getContext(DevicesAdapter.this);
            if (ctx == null) {
                ctx = ExtaFreeApp.getAppContext();
            }

            if (enabled) {
                toggle.getTrackDrawable().setColorFilter(ctx.getResources().getColor(R.color.bms_green), PorterDuff.Mode.MULTIPLY);
            } else {
                toggle.getTrackDrawable().setColorFilter(ctx.getResources().getColor(R.color.dark_grayBMS), PorterDuff.Mode.MULTIPLY);
            }
        }

        // =========================
        // ACTION LISTENER
        // =========================

        @Override
        public void onValueChanged(int value) {
            // Drag is re-enabled before the position check, so a slider gesture always ends with
            // item dragging allowed again.
            DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
            if (getAbsoluteAdapterPosition() == -1) return;
            ((RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAbsoluteAdapterPosition())).setChangingValue(false);
            try {
                if (!((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAbsoluteAdapterPosition()))
                        .getFuncType().equals(FuncType.TEMPERATURE_DEVICE)) {
                    // The changing indicator appears only for items whose function type is not
                    // TEMPERATURE_DEVICE.
                    binding.changingIndicator.setVisibility(View.VISIBLE);
                }

                // The value goes to the receiver's handlers as a FunctionTarget event; exceptions
                // are only printed.
                EventBus.getDefault().post(new FunctionTarget(value, (RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAbsoluteAdapterPosition())));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEnergyRequested() {
            openEnergyMeter();
        }

        @Override
        public void onDragStarted() {
            // Marks the receiver as changing and blocks item dragging while the slider is held.
            if (getAbsoluteAdapterPosition() == -1) return;

            ((RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAbsoluteAdapterPosition())).setChangingValue(true);

            if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
                Log.i("Is drag possibility: ", "FALSE ");
            }
        }


        @Override
        public void onProgramRequested() {
            openProgramDialog();
        }


        //LISTENERS

        public final boolean onReceiverLongPress(View v) {
            // Returning true consumes the long press, so a click does not follow it.
            if (getAdapterPosition() == -1) return true;

            Object obj = DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());

            if (obj instanceof RpwRbwReceiver) {
                RpwRbwReceiver r = (RpwRbwReceiver) obj;
                // RGT21 gets its program list and RBW23 and RPW23 get theirs; other RpwRbw models
                // do nothing on a long press.
                if (r.getModel() == DeviceModel.RGT21) {
                    ReceiverListFragment fr = ReceiverListFragment.newInstance(
                            DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.choose_program),
                            ProgramCatalog.getRgtPrograms(),
                            r
                    );
                    fr.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Program");
                } else if (r.getModel() == DeviceModel.RBW23 || r.getModel() == DeviceModel.RPW23) {
                    ReceiverListFragment fr = ReceiverListFragment.newInstance(
                            DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.choose_program),
                            ProgramCatalog.getRbwPrograms(),
                            r
                    );
                    fr.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Program");
                }
            } else {
                // An item of another class treats the long press as a click on the next button.
                binding.nextButton.callOnClick();
            }
            return true;
        }

        /**
         * The first event while dragging is allowed only blocks dragging and returns. Later
         * ACTION_UP or ACTION_CANCEL events allow it again. Returning false leaves the event to
         * the button, so clicks and long presses still work.
         */
        public final boolean onReceiverTouch(View view, MotionEvent event) {
            if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
                Log.i("Is drag possibility: ", "FALSE ");
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
                Log.i("Action UP ", " ^ ");
            }
            Log.i("Is drag possibility: ",  "TRUE");
            return false;
        }

        /**
         * Moves the receiver to its next state, then rebinds the row at once; the listener wrapper
         * handles the command's result.
         */
        public final void onNextButtonClicked(View view) {
            RpwRbwReceiver receiver = ((RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
            receiver.setNextButton();
            receiver.nextState(new DevicesAdapterItemListener(this));
            notifyItemChanged(getAdapterPosition());
        }

        public final void onToggleClicked(View view) {
            // CompoundButton.performClick toggles the switch before calling this listener, so
            // wasChecked already holds the state the user asked for. The next line puts the switch
            // back, and the command below, enable for true and disable for false, leads to the
            // real change.
            boolean wasChecked = toggle.isChecked();
            toggle.setChecked(!toggle.isChecked());
            if (AppSettings2.getInstance().canEdit()) {
                RpwRbwReceiver receiver = (RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
                if (wasChecked) {
                    receiver.enable();
                } else {
                    receiver.disable();
                }
            } else {
                ErrorToaster.showRoomError(new pl.nortara.command.Error(ErrorCode.INVALID_PERMISSIONS, ""));
            }
        }

        /**
         * Adds or removes this position in the expanded list, shows the new state at once, and
         * rebinds the row.
         */
        public final void onExpandClicked(View v) {
            if (getAbsoluteAdapterPosition() == -1) {
                return;
            }

            if(!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAbsoluteAdapterPosition())) {
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(getAbsoluteAdapterPosition());
            }
            else{
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAbsoluteAdapterPosition()));
            }
            setExpanded(expanded);
            notifyItemChanged(getAbsoluteAdapterPosition());
        }

        /**
         * Posts the receiver with link type 1, the same event the logical-function details buttons
         * use.
         */
        public final void onEnergyClicked(View v) {
            EventBus.getDefault().post(new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),1));
        }

        /**
         * Passes the row's item to the energy-meter activity under sensorKey, so the item must be
         * Serializable.
         */
        public final void openEnergyMeter() {
            Intent in = new Intent(DevicesAdapter.getFragment(DevicesAdapter.this).getActivity(), DataActivityEnergyMeter.class);
            Bundle args = new Bundle();
            args.putSerializable(DataActivityEnergyMeter.sensorKey,
                    (Serializable) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
            in.putExtras(args);
            DevicesAdapter.getFragment(DevicesAdapter.this).startActivity(in);
        }


        // =========================
        // EXPAND
        // =========================

        /**
         * setExpanded(boolean e)
         * ----------------------
         * Toggles extended view (panel visibility + arrow rotation).
         */
        public void setExpanded(boolean e) {
            // Shows or hides the panel and stores the inverse, so the next click can pass the
            // field to flip it.
            binding.expandArrow.setRotation(e ? 270f : 90f);
            binding.expandedPanel.setVisibility(e ? View.VISIBLE : View.GONE);
            expanded = !e;
        }

    }

    /**
     * GridHolder
     * ----------
     * ViewHolder dla elementów wyświetlanych w GridView.
     * <p>
     * Używa LogicalGridBinding.
     * <p>
     * Zawiera:
     * - Selection panel (bindSelectionListener)
     * - Details button (bindDetailsListener)
     * - Height adjustment dla grid cells (48dp per row)
     */
    public class GridHolder extends BaseViewHolder {


        // ===== FIELDS =====
        public LogicalGridBinding binding;
        /**
         * Stores the inverse of the panel state last shown, as in the other holders.
         */
        public boolean expanded = false;
        /**
         * Number of zones, used as the item count when the grid height is computed; it starts at 2
         * until fillLogicalTemp... fillLom sets it.
         */
        public int columns = 2;

        /**
         * Konstruktor inicjalizuje widoki i rejestruje listenery.
         */
        public GridHolder(LogicalGridBinding gb) {
            super(gb.getRoot());
            binding = gb;

            bindDetailsListener();
            observeGridLayout();
        }

        // =========================
        // UI REFRESH
        // =========================

        public static void refreshDimState(GridHolder holder, Boolean value) {
            holder.applyDimState(value);
        }

        public static void refreshVisibility(GridHolder holder, boolean peak) {
            holder.setPanelVisible(peak);
        }

        public static void rebindDetailsListener(GridHolder holder) {
            holder.bindDetailsListener();
        }

        // =========================
        // LISTENERS
        // =========================

        private void bindSelectionListener() {
            binding.mainPanel.setOnClickListener(this::onSelectionClicked);
        }

        private void bindDetailsListener() {
            binding.detailsButton.setOnClickListener(this::onDetailsClicked);
        }

        // =========================
        // CLICK HANDLERS
        // =========================

        private void onSelectionClicked(View view) {
            if (getAbsoluteAdapterPosition() == -1) {
                return;
            }

            if(!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAbsoluteAdapterPosition())) {
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(getAbsoluteAdapterPosition());
            }
            else{
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAbsoluteAdapterPosition()));
            }
            setExpanded(expanded);
            notifyItemChanged(getAbsoluteAdapterPosition());
        }

        /**
         * Posts the row's receiver with link type 1 when the details button is pressed.
         */
        public final void onDetailsClicked(View view) {
            if (getAdapterPosition() == -1) return;

            EventBus.getDefault().post(
                    new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()), 1)
            );
        }

        // =========================
        // UI LOGIC
        // =========================

        /**
         * Przełącza widoczność panelu i obrót strzałki.
         */
        public void setExpanded(boolean e) {
            binding.expandArrow.setRotation(e ? 270f : 90f);
            binding.expandedPanel.setVisibility(e ? View.VISIBLE : View.GONE);
            expanded = !e;
        }

        /**
         * Obserwuje layout GridView i dynamicznie ustawia jego wysokość.
         */
        public final void observeGridLayout() {
            GridView view = binding.gridView;

            view.getViewTreeObserver()
                    .addOnGlobalLayoutListener(() -> adjustGridHeight(view));
        }

        /**
         * Dynamicznie ustawia wysokość GridView na podstawie liczby wierszy.
         * Każdy wiersz ma 48dp wysokości.
         */
        public final void adjustGridHeight(GridView view) {
            // Rows = ceil(zones / columns), and each row is 48 dp. At density 3.0, 5 zones in 2
            // columns give 3 rows * 144 px = 432 px.
            int num = view.getNumColumns();
            float density;
            int rows;

            try {
                // Fragment.getResources throws IllegalStateException when the fragment is not
                // attached; the height is then left as it was.
                density = DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getDisplayMetrics().density;
            } catch (Exception e) {
                return;
            }

            // Oblicz liczbę wierszy
            rows = (int) Math.ceil((double) columns / num);
            // The per-row pixel size is truncated before it is multiplied, so at density 1.5 each
            // row is 72 px.
            int height = rows * (int) (48 * density);
            view.getLayoutParams().height = height;
            view.requestLayout();
        }

        // =========================
        // DIM / VISIBILITY
        // =========================

        public final void setPanelVisible(boolean peak) {
            // Multi-channel receivers get the arrow and the panel click; single-channel receivers
            // only hide the arrow.
            if (peak) {
                binding.expandArrow.setVisibility(View.VISIBLE);
                bindSelectionListener();
            } else {
                binding.expandArrow.setVisibility(View.GONE);
            }
        }


        /**
         * A zone receiver in timeout gets a grey name and half alpha on both panels.
         */
        private void applyDimState(Boolean element3Acive) {
            if (element3Acive) {
                binding.nameText.setTextColor(ContextCompat.getColor(DevicesAdapter.getContext(DevicesAdapter.this), R.color.bms_light_gray));
                binding.mainPanel.setAlpha(0.5f);
                binding.expandedPanel.setAlpha(0.5f);
            } else {
                binding.nameText.setTextColor(ContextCompat.getColor(DevicesAdapter.getContext(DevicesAdapter.this), R.color.white));
                binding.mainPanel.setAlpha(1f);
                binding.expandedPanel.setAlpha(1f);
            }
        }


    }

    /**
     * LogicalEventViewHolder
     * ----------------------
     * ViewHolder dla funkcji logicznych z przełącznikiem aktywności.
     */
    public class LogicalEventViewHolder extends BaseViewHolder implements View.OnClickListener {

        // ===== FIELDS =====
        public LogicalEventBinding binding;
        public ImageView iconView;
        public SwitchCompat toggle;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView statusIcon;

        /**
         * Copies the binding's views into named fields; the toggle and icon listeners are attached
         * later by fillLogicalEvent.
         */
        public LogicalEventViewHolder(LogicalEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            iconView = binding.icon;
            toggle = binding.eventSwitch;
            titleView = binding.nameText;
            subtitleView = binding.timeText;
            statusIcon = binding.statusIcon;
        }


        // =========================
        // UI REFRESH
        // =========================
        public static void refreshToggle(LogicalEventViewHolder holder) {
            holder.bindToggle();
        }

        public static void refreshListeners(LogicalEventViewHolder holder) {
            holder.bindIconListener();
        }

        // =========================
        // COLORS
        // =========================
        private void applyToggleColors(boolean state) {
            if (state) {
                toggle.getTrackDrawable().setColorFilter(
                        ContextCompat.getColor(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_green),
                        PorterDuff.Mode.MULTIPLY);
                titleView.setTextColor(
                        ContextCompat.getColor(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.white));
            } else {
                toggle.getTrackDrawable().setColorFilter(
                        DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getColor(R.color.dark_grayBMS),
                        PorterDuff.Mode.MULTIPLY);
                titleView.setTextColor(
                        ContextCompat.getColor(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_light_gray));
            }

            if (subtitleView.getVisibility() == View.VISIBLE) {
                titleView.setTextColor(
                        ContextCompat.getColor(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_light_gray));
            }
        }

        // =========================
        // TOGGLE
        // =========================
        private void bindToggle() {
            // Re-enables the switch, sets it from the event's isActive, tints it and attaches the
            // click handler.
            toggle.setEnabled(true);
            toggle.setChecked(((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).isActive());
            applyToggleColors(toggle.isChecked());

            toggle.setVisibility(View.VISIBLE);
            toggle.setOnClickListener(this::onToggleClicked);
        }

        public final void onToggleClicked(View view) {
            if (AppSettings2.getInstance().canEdit()) {
                // The switch has already flipped itself on click, so this puts it back. The
                // requested change goes out as an ActivateFunctionEvent and appears after the next
                // bind.
                toggle.setChecked(!toggle.isChecked());
                EventBus.getDefault().post(new ActivateFunctionEvent(
                        (LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),
                        getAdapterPosition()));
            } else {
                toggle.setChecked(!toggle.isChecked());
                ErrorToaster.showRoomError(new pl.nortara.command.Error(ErrorCode.INVALID_PERMISSIONS, ""));
            }
        }

        // =========================
        // LISTENERS
        // =========================
        private void onIconClicked(View view) {
            // The icon opens the event with link type 1.
            EventBus.getDefault().post(
                    new IndexedEfObject((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),1)
            );
        }

        private void bindIconListener() {
            iconView.setOnClickListener(this::onIconClicked);
        }

        @Override
        public void onClick(View v) {
            // This handler posts the event with link type 2.
            EventBus.getDefault().post(
                    new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),2)
            );
        }
    }

    public boolean selectionAllowed = true;


    /**
     * Row holder for receivers. It handles touch gating in dimmed mode, item-drag toggling, config
     * dialogs, stop commands and favourite presets per device model.
     *
     * One holder serves every receiver model and branches on getModel() or instanceof in each
     * callback.
     */
    public class ReceiverViewHolder extends BaseViewHolder implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, ColorPickerWithWhiteScaleDialog.DismissListener {
        @BindView(R.id.deviceRowLayout) PercentRelativeLayout mDeviceRowLayout;
        @BindView(R.id.deviceBarSmallIcon) ImageView mBarSmallIcon;
        @BindView(R.id.deviceBarLargeIcon) ImageView mBarLargeIcon;
        @BindView(R.id.deviceSeekBarTextMin) TextView mProgressTextMin;
        @BindView(R.id.deviceSeekBarTextMax) TextView mProgressTextMax;
        @BindView(R.id.deviceStatusMore) TextView mProgressTextParameters;
        @BindView(R.id.deviceLastReset) TextView mLastResetText;
        @BindView(R.id.energyDeviceLayout) LinearLayout mCnergyDeviceLayout;
        @BindView(R.id.deviceArrowDownBtn) TextView mExtafreeArrowDown;
        @BindView(R.id.deviceArrowUpBtn) TextView mExtafreeArrowUp;
        @BindView(R.id.deviceLeftRight) TextView mExtafreeArrowLeftRight;
        @BindView(R.id.deviceArrowsLeftRight) ImageButton mArrowsLeftRight;
        @BindView(R.id.deviceArrowRight) ImageButton mArrowRight;
        @BindView(R.id.deviceWicket) ImageButton mWicket;
        @BindView(R.id.deviceDoubleButtonsLayout) LinearLayout mDoubleButtonsLayout;
        @BindView(R.id.deviceOnOffBtn) TextView mExtafreeArrowOnOff;
        @BindView(R.id.deviceOnBtn) TextView mExtafreeOn;
        @BindView(R.id.deviceOffBtn) TextView mExtafreeOff;
        @BindView(R.id.devicePlusBtn) TextView mExtafreePlus;
        @BindView(R.id.deviceMinusBtn) TextView mExtafreeMinus;
        @BindView(R.id.devicePlusBtnRDP) TextView mExtafreePlusRDP;
        @BindView(R.id.deviceMinusBtnRDP) TextView mExtafreeMinusRDP;
        @BindView(R.id.deviceIconUpdate) ImageView mIconUpdate;
        @BindView(R.id.deviceName) TextView mName;
        @BindView(R.id.deviceExpandOptions) View mThreeDots;
        @BindView(R.id.deviceColorPicker) ImageView mColorPicker;
        @BindView(R.id.deviceExpandArrows) LinearLayout mExtafreeExpandLayout;
        @BindView(R.id.deviceExpandWicket) LinearLayout mExtalifeExpandLayout;
        @BindView(R.id.deviceColorBar) ColorSeekBar mColorSeekbar;
        @BindView(R.id.deviceColorCircleShadow) AppCompatImageView mColorCircleShadow;
        @BindView(R.id.fullView) ConstraintLayout fullView;
        @BindView(R.id.angleLamels) ConstraintLayout angleLamels;

        /**
         * Binds the views, the level-icon bar and the slat preview, and wires the row's click and
         * touch handlers. The switch and seek bar change listeners are attached in bindControls.
         */
        public ReceiverViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The level-icon grid and the slat preview are bound on views that ButterKnife has
            // just found, so these two calls must come after ButterKnife.bind.
            binding = IconGridBinding.bind(fullView);
            angleController = SlatAngleBinding.bind(angleLamels);
            // With actions hidden the three-dots button disappears; otherwise it opens the item
            // through onItemClick.
            if (DevicesAdapter.isHideActions(DevicesAdapter.this))
                mThreeDots.setVisibility(View.GONE);
            else
                mThreeDots.setOnClickListener(v -> onItemClick());
            mDeviceRowLayout.setOnClickListener(this::onExpandClick);
            mArrowUp.setOnClickListener(this::onUpClick);
            mArrowDown.setOnClickListener(this::onDownClick);
            mStop.setOnClickListener(this::onStopClick);
            mDeviceSwitch.setOnTouchListener(this::onSwitchTouch);
            // Touch handlers for the seek bars, percent buttons and config button all pause item
            // dragging while pressed.
            setSeekBarTouchListeners();
            setPercentClickListeners();
            setPercentLongClickListeners();
            setConfigModeListeners();
            setupListeners();
        }

        public static void applyFavoriteValues(ReceiverViewHolder holder, int value, List<Integer> favorites) {
            holder.highlightFavorites(value, favorites);
        }

        public static void applySfp(ReceiverViewHolder holder, ReceiverFacadeSFP22 receiver) {
            holder.highlightShutterFavorites(receiver);
        }

        public static void applySlrReceiver(ReceiverViewHolder holder, SLRReceiver receiver) {
            holder.highlightModeFavorites(receiver);
        }

        public static void applyShutterIndex(ReceiverViewHolder holder, int index) {
            holder.highlightSelectedPercent(index);
        }

        public static void applyLevel(ReceiverViewHolder holder, int index) {
            holder.onFavoriteClick(index);
        }

        /**
         * false marks the row as dimmed, and the touch handlers then show a notice and swallow
         * input; true clears it.
         */
        public static void applyFlag(ReceiverViewHolder holder, boolean state) {
            holder.updateExpandAlpha(state);
        }

        public static boolean isFlagged(ReceiverViewHolder holder) {
            return holder.dimmed;
        }

        public static void applySwitchColor(ReceiverViewHolder holder, boolean checked) {
            holder.applySwitchColor(checked);
        }

        /**
         * Writes ignoreNextCheck; false makes onCheckedChanged skip the next change once.
         */
        public static void setActive(ReceiverViewHolder holder, boolean ignoreNextCheck) {
            holder.ignoreNextCheck = ignoreNextCheck;
        }

        /**
         * Set from the receiver's timeout in bindIcons; it keeps the expand layout at half alpha.
         */
        public static void setDisabled(ReceiverViewHolder holder, boolean disabled) {
            holder.isDisabled = disabled;
        }

        public static int getValue(ReceiverViewHolder holder) {
            return holder.value;
        }

        public static void updateReceiverView(ReceiverViewHolder holder, Receiver receiver, int value) {
            holder.updateDescription(receiver, value);
        }

        public static void refreshFavoriteTexts(ReceiverViewHolder holder, int position) {
            holder.showFavoriteTexts(position);
        }

        /**
         * bindControls detaches the slat angle bar while it sets the progress; this attaches it
         * again. Moving it turns the slat preview of an SFP22 row.
         */
        public static void initAngleSeekBar(ReceiverViewHolder holder) {
            holder.mAngleSeekBar.setOnSeekBarChangeListener(holder.angleListener);
        }

        /**
         * Rotates the slat preview while the angle bar moves; it acts only when the row's item is
         * an SFP22 and sends no command.
         */
        public final SeekBar.OnSeekBarChangeListener angleListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (getAdapterPosition() != -1 && DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ReceiverFacadeSFP22) {
                    setSlatRotation(progress, (ReceiverFacadeSFP22) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };

        /**
         * Tints the switch track light when on and grey when off.
         */
        public final void applySwitchColor(boolean checked) {
            mDeviceSwitch.getTrackDrawable().setColorFilter(DevicesAdapter.getContext(DevicesAdapter.this).getResources()
                    .getColor(checked ? R.color.white_smoke : R.color.main_grey), PorterDuff.Mode.MULTIPLY);
        }

        /**
         * A non-zero topDp sets only the top margin; otherwise bottomDp becomes the bottom padding.
         */
        public final void applySpacing(View view, int topDp, int bottomDp) {
            DisplayMetrics metrics = ExtaFreeApp.getAppContext().getResources().getDisplayMetrics();
            if (topDp != 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The topDp value becomes a top margin in pixels, so 6 at density 2.0 gives 12 px;
                // the other margins are set to 0.
                layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp, metrics), 0, 0);
                view.setLayoutParams(layoutParams);
            } else {
                view.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDp, metrics));
            }
        }

        /**
         * Writes the receiver's favourites into the percent buttons: "-" for an empty slot, else
         * the value in percent, in degrees for RGT01/GCK01 (tenths stored), or "position%/ slat"
         * for SFP22. Receivers without favourites keep the texts.
         */
        public final void showFavoriteTexts(int position) {
            Receiver receiver = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(position);
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (!(mPercentLayout.getChildAt(i) instanceof TextView)) continue;
                TextView text = (TextView) mPercentLayout.getChildAt(i);
                if (receiver instanceof ReceiverFacadeSFP22) {
                    // Facade favourites are read by the child's index, so the favourite list needs
                    // an entry for every TextView in the layout.
                    FavouriteObj favourite = (FavouriteObj) ((ReceiverFacadeSFP22) receiver).getFavorite().get(i);
                    text.setText(favourite.getPosition() < 0 || favourite.getSlat() < 0 ? "-" : favourite.getPosition() + "%/ " + favourite.getSlat());
                } else if (receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) {
                    SLRReceiver slr = (SLRReceiver) receiver;
                    if (slr.getFavouriteModes()) {
                        int mode = slr.getModeFav(i);
                        // Mode 1 shows the value in percent. Mode 2 shows "PROG" when its mode
                        // value is non-zero and "FLOAT" otherwise, and other modes show "-".
                        // Nothing is written when favourite modes are off.
                        text.setText(mode == 1 ? slr.getValueFav(i) + "%" : mode != 2 ? "-" : slr.getMode_valFav(i) != 0 ? "PROG" : "FLOAT");
                    }
                } else {
                    List<Integer> favorites = receiver.getFavoriteValues();
                    if (favorites == null || favorites.size() <= i) continue;
                    int favorite = favorites.get(i);
                    boolean degrees = receiver.getModel() == DeviceModel.RGT01 || receiver.getModel() == DeviceModel.GCK01;
                    // 215 on RGT01 shows "21.5℃", 40 on a dimmer "40%", and -1 "-"; missing list
                    // entries leave the text unchanged.
                    text.setText(favorite < 0 ? "-" : degrees ? favorite / 10.0 + "\u2103" : favorite + "%");
                }
            }
        }


        @BindView(R.id.device_colour_icon)
        ImageView mIconState;

        @BindView(R.id.percent_text_layout)
        LinearLayout mPercentLayout;

        /**
         * Last value sent by applyValue or loaded by loadValue. The success listener reads it
         * through getValue to redraw the description.
         */
        public int value;

        /**
         * Set whenever a switch or seek bar is touched.
         */
        public boolean awaitingResponse;

        @BindView(R.id.up)
        ImageButton mArrowUp;

        @BindView(R.id.down)
        ImageButton mArrowDown;

        @BindView(R.id.device_category)
        TextView mDescription;

        @BindView(R.id.device_expand)
        ImageView mDeviceExpandIcon;

        @BindView(R.id.device_expand_layout)
        LinearLayout mDeviceExpandLayout;

        public IconGridBinding binding;

        /**
         * Inverse of the expansion last shown; onExpandClick passes it to setExpanded to flip the
         * section.
         */
        public boolean collapsed;

        @BindView(R.id.device_toggle)
        SwitchCompat mDeviceSwitch;

        @BindView(R.id.device_icon)
        ImageView mIcon;

        /**
         * Loads the value from the cache or receiver each time expansion changes, so the success
         * listener later shows the right number.
         */
        public void setExpanded(boolean expand) {
            mDeviceExpandIcon.setRotation(expand ? 270 : 90);
            mDeviceExpandLayout.setVisibility(expand ? View.VISIBLE : View.GONE);
            loadValue();
            collapsed = !expand;
        }

        /**
         * Marks the first four favourite buttons. One is selected only when both slat and position
         * equal the shutter's current ones and the shutter type is not -1.
         */
        public final void highlightShutterFavorites(ReceiverFacadeSFP22 x) {
            for (int i = 0; i < 4; i++) {
                mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_black);
                if (x.getShutter_slat_position() == ((FavouriteObj) x.getFavorite().get(i)).getSlat() &&
                    x.getShutter_position() == ((FavouriteObj) x.getFavorite().get(i)).getPosition() &&
                    x.getShutter_type() != -1) {
                    mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    mPercentLayout.getChildAt(i).setSelected(true);
                    ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.accentWhite));
                } else {
                    mPercentLayout.getChildAt(i).setSelected(false);
                    ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                }
            }
        }

        /**
         * Selects the button at position, where -1 selects none. Unselected colour favourites
         * (mode 1) take their text colour from the first six hex digits of the mode value, so
         * "FF8800C0" gives #FF8800, and others use the dark text colour.
         */
        public final void highlightSelectedPercent(int position) {
            if (getAdapterPosition() == -1) return;
            SLRReceiver receiver = null;
            try {
                receiver = (SLRReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            } catch (Exception e){
                e.printStackTrace();
            }
            if (receiver == null) return;
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (position == i) {
                    mPercentLayout.getChildAt(i).setSelected(true);
                    ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.accentWhite));
                } else {
                    mPercentLayout.getChildAt(i).setSelected(false);
                    if (receiver.getModeFav(i) != 1) {
                        ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                    } else if (receiver.getModeFav(i) == 1) {
                        try {
                            DevicesAdapter.setFavoriteColor(DevicesAdapter.this, Color.parseColor("#" + receiver.getMode_valFavString(i).substring(0, 6)));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        // favoriteColor starts at 0, so the dark fallback applies when no colour
                        // has been parsed yet; opaque black parses as a non-zero int.
                        if (DevicesAdapter.getFavoriteColor(DevicesAdapter.this) == 0)
                            DevicesAdapter.setFavoriteColor(DevicesAdapter.this, DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                        ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getFavoriteColor(DevicesAdapter.this));
                    }
                }
            }
        }

        /**
         * Selects each button whose favourite equals the current value i. With value 40 and
         * favourites [20, 40, -1, 80], only the second button is selected. vals needs an entry for
         * every child. SLR22 rows use colour and mode to style the unselected buttons.
         */
        public final void highlightFavorites(int i, List<Integer> vals) {
            if (getAdapterPosition() == -1) return;
            Boolean SLR = false;
            SLRReceiver Slr = null;
            try {
                DeviceModel model = ((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getModel();
                if (model == DeviceModel.SLR22 || model == DeviceModel.SLN22) {
                    SLR = true;
                    Slr = (SLRReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            for (int j = 0; j < mPercentLayout.getChildCount(); j++) {

                mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_black);
                // Integer.equals with a boxed int compares values; == on two Integer objects would
                // compare references.
                if (vals.get(j).equals(i)) {
                    mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    mPercentLayout.getChildAt(j).setSelected(true);
                    ((TextView) mPercentLayout.getChildAt(j)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.accentWhite));
                } else {
                    mPercentLayout.getChildAt(j).setSelected(false);
                    if (SLR) mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    if (!SLR) {
                        ((TextView) mPercentLayout.getChildAt(j)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                    } else {
                        if (Slr != null) {
                            if (Slr.getModeFav(j) == 2){
                                mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                                ((TextView) mPercentLayout.getChildAt(j)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                            } else if ((Slr.getModeFav(j) == 2 || Slr.getModeFav(j) == 1)) {
                                mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                                ((TextView) mPercentLayout.getChildAt(j)).setTextColor(Color.parseColor("#" + Slr.getMode_valFavString(j).substring(0, 6)));
                            } else {
                                mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                                ((TextView) mPercentLayout.getChildAt(j)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                            }
                        }
                    }
                }
            }
        }

        public final void highlightModeFavorites(SLRReceiver receiver) {
            int modeVal;
            for (int i = 0; i < 4; i++) {
                int invertedValFav = receiver.getValueFav(i);
                if (receiver.getModeFav(i) == 1) {
                    // colour favourites keep an RRGGBB(AA) hex string, "0" stands for black
                    String favMement = receiver.getMode_valFavString(i);
                    // "0" is padded to eight zeros so that substring(0, 6) has six characters to
                    // read.
                    if ("0".equals(favMement)){
                        favMement = "00000000";
                    }
                    // Only the RGB part is compared: "FF0000AA" gives 0xFF0000 = 16711680.
                    modeVal = (int) Long.parseLong(favMement.substring(0,6),16);
                } else {
                    modeVal = receiver.getMode_valFav(i);
                }
                // A favourite counts as current only when both the brightness value and the mode
                // value match the receiver.
                if ((receiver.getValue().intValue() == invertedValFav) && (receiver.getMode_val() == modeVal)) {
                    mPercentLayout.getChildAt(i).setSelected(true);
                    mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    ((TextView)mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.accentWhite));
                } else {
                    mPercentLayout.getChildAt(i).setSelected(false);
                    if (receiver.getModeFav(i) == 2) {
                        mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                        ((TextView)mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                    } else {
                        mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    }
                }
            }
        }

        /**
         * These setters turn the device on or off with the switch listener. It re-enables the
         * switch when done and puts the switch back on failure.
         */
        public final void setSlrState(CompoundButton b, boolean newValue, SLRReceiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRdp21State(CompoundButton b, boolean newValue, RDP21Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRot21State(CompoundButton b, boolean newValue, ROT21Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRop21State(CompoundButton b, boolean newValue, ROP21Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRop22State(CompoundButton b, boolean newValue, ROP22Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRog21State(CompoundButton b, boolean newValue, ROG21Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        /**
         * Builds the result handler for switch commands. Success re-enables the switch
         * (onCheckedChanged disabled it) and tints it. Failure sets ignoreNextCheck false, so the
         * b.setChecked(!newValue) revert is skipped once by onCheckedChanged instead of sending
         * another command. Both paths rebind the row, or the whole list once the row has left it.
         */
        public final OnSuccessResponseListener createSwitchListener(final CompoundButton b, final boolean newValue, final Receiver x) {
            return new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    mDeviceSwitch.setEnabled(true);
                    ReceiverViewHolder.applySwitchColor(ReceiverViewHolder.this, newValue);
                    if (getAdapterPosition() == -1) {
                        DevicesAdapter.this.notifyDataSetChanged();
                    } else {
                        DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    ReceiverViewHolder.setActive(ReceiverViewHolder.this, false);
                    ErrorToaster.show(error);
                    b.setChecked(!newValue);
                    mDeviceSwitch.setEnabled(true);
                    ReceiverViewHolder.applySwitchColor(ReceiverViewHolder.this, !newValue);
                    if (getAdapterPosition() == -1) {
                        DevicesAdapter.this.notifyDataSetChanged();
                    } else {
                        DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }
            };
        }

        /**
         * Handler for roller and channel commands. Success does nothing; failure shows the error
         * and rebinds without touching the switch.
         */
        public final OnSuccessResponseListener createFailureListener(final CompoundButton b, final boolean newValue, final Receiver x) {
            return new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    ReceiverViewHolder.setActive(ReceiverViewHolder.this, false);
                    ErrorToaster.show(error);
                    if (getAdapterPosition() == -1) {
                        DevicesAdapter.this.notifyDataSetChanged();
                    } else {
                        DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }
            };
        }

        /**
         * Rebinds the row after an up, down or stop command in both cases, so
         * updateReceiverDirection redraws the arrows from the receiver's direction.
         */
        public OnSuccessResponseListener createRefreshListener() {
            return new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    ErrorToaster.show(error);
                }
            };
        }

        /**
         * Vibrates for 100 ms: from API 26 with a one-shot VibrationEffect at default amplitude,
         * and below that with the older vibrate(long).
         */
        public void vibrate() {
            if (Build.VERSION.SDK_INT >= 26) ((Vibrator) DevicesAdapter.getContext(DevicesAdapter.this).getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            else ((Vibrator) DevicesAdapter.getContext(DevicesAdapter.this).getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }

        /**
         * Only models that have an expandable section react. The position is added to or removed
         * from the expanded list and the section flips at once. The rebind is posted to the main
         * looper so it runs after the click has finished.
         */
        public final void onExpandClick(View v) {
            if (getAdapterPosition() == -1) return;
            DeviceModel model = ((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getModel();
            // only these models have an expandable section
            if (model == DeviceModel.RDP21 || model == DeviceModel.SRP22 || model == DeviceModel.SFP22
                || model == DeviceModel.SRM22 || model == DeviceModel.RGT01 || model == DeviceModel.GCK01
                || model == DeviceModel.SLN21 || model == DeviceModel.SLR21 || model == DeviceModel.SLR22
                || model == DeviceModel.SLN22 || model == DeviceModel.RDP11 || model == DeviceModel.ROG21) {
                if (!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAdapterPosition())) {
                    DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(Integer.valueOf(getAdapterPosition()));
                } else {
                    DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAdapterPosition()));
                }
                setExpanded(collapsed);
                new Handler(Looper.getMainLooper()).post(() -> refreshItem());
            }
        }

        public final void onUpClick(View v) {
            if (getAdapterPosition() == -1) return;
            Receiver x = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            if ((x.getModel() == DeviceModel.SRP22) || (x.getModel() == DeviceModel.SRM22)) {
                // The selected arrow acts as a guard, so repeated taps do not resend the command;
                // the rebind after the response resets it from the direction.
                if (!mArrowUp.isSelected()) {
                    mArrowUp.setSelected(true);
                    ((ReceiverWithClosingOption) x).up(createRefreshListener());
                }
            } else if (x.getModel() == DeviceModel.SFP22) {
                if (!mArrowUp.isSelected()) {
                    mArrowUp.setSelected(true);
                    ((ReceiverFacadeSFP22) x).up(createRefreshListener());
                }
            }
        }

        public final void onDownClick(View v) {
            if (getAdapterPosition() == -1) return;
            Receiver x = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            if ((x.getModel() == DeviceModel.SRP22) || (x.getModel() == DeviceModel.SRM22)) {
                if (!mArrowDown.isSelected()) {
                    mArrowDown.setSelected(true);
                    ((ReceiverWithClosingOption) x).down(createRefreshListener());
                }
            } else if (x.getModel() == DeviceModel.SFP22) {
                if (!mArrowDown.isSelected()) {
                    mArrowDown.setSelected(true);
                    ((ReceiverFacadeSFP22) x).down(createRefreshListener());
                }
            }

        }

        public final void refreshItem() {
            DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
        }

        /**
         * On success, updates the row from the receiver and reloads its icon. For RGT01 it also
         * marks the device as waiting for synchronisation and shows the battery icon, choosing the
         * low-battery image when getBatteryStatus is true.
         */
        public final OnSuccessResponseListener createValueListener(Receiver x) {
            return new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    mDescription.setVisibility(View.VISIBLE);
                    ReceiverViewHolder.updateReceiverView(ReceiverViewHolder.this, x, ReceiverViewHolder.getValue(ReceiverViewHolder.this));
                    if (x instanceof RGT01Receiver){
                        ((RGT01Receiver) x).setWaitingForSynchro(true);
                        mIconState.setVisibility(View.VISIBLE);
                        if (((RGT01Receiver) x).getBatteryStatus()){
                            mIconState.setImageDrawable(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDrawable(R.drawable.ic_my_battery_low));
                        } else {
                            mIconState.setImageDrawable(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDrawable(R.drawable.ic_my_battery));
                        }
                    }
                    mIcon.setImageDrawable(DrawableResolver.loadIconByName(DevicesAdapter.getContext(DevicesAdapter.this), x.getImage()));
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    ErrorToaster.show(error);
                    if (getAdapterPosition() == -1) {
                        DevicesAdapter.this.notifyDataSetChanged();
                    } else {
                        DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }
            };
        }

        /**
         * Stores the value and sends it with the command that fits the model. RDP21 and
         * SLR21/SLN21 first turn the switch on with the listener detached, so no separate on
         * command is sent. GCK01 stores the base value before sending, and SFP22 returns early
         * after highlighting its own favourites.
         */
        public final void applyValue(int value, List<Integer> favorites) {
            if (getAdapterPosition() == -1) return;
            Receiver x = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());

            this.value = value;
            if ((x.getModel() == DeviceModel.SRP22) || (x.getModel() == DeviceModel.SRM22)) {
                ((ReceiverWithClosingOption) x).setValue(this.value, createValueListener(x));
            } else if (x.getModel() == DeviceModel.SFP22) {
                ReceiverFacadeSFP22 ReceiverFacadeSFP22 = (ReceiverFacadeSFP22) x;
                ReceiverFacadeSFP22.setValue(this.value, createValueListener(x));
                highlightShutterFavorites(ReceiverFacadeSFP22);
                return;
            } else if (x.getModel() == DeviceModel.RDP21) {
                if (!mDeviceSwitch.isChecked()) {
                    // Detaching the listener keeps setChecked from calling onCheckedChanged and
                    // sending an enable command next to the value command.
                    mDeviceSwitch.setOnCheckedChangeListener(null);
                    mDeviceSwitch.setChecked(true);
                    applySwitchColor(true);
                    mDeviceSwitch.setOnCheckedChangeListener(this);
                }
                ((RDP21Receiver) x).setValue(this.value, createValueListener(x));
            } else if (x.getModel() == DeviceModel.RGT01) {
                ((RGT01Receiver) x).setValue(this.value, ((RGT01Receiver)x).getWorkMode(), createValueListener(x));
            } else if (x.getModel() == DeviceModel.GCK01) {
                ((GCK01Receiver) x).setBaseValue(this.value);
                ((GCK01Receiver) x).setValue(this.value, ((GCK01Receiver) x).getTemp_work_mode().intValue(), createValueListener(x));
            } else if ((x.getModel() == DeviceModel.SLR21) || (x.getModel() == DeviceModel.SLN21)) {
                if (!mDeviceSwitch.isChecked()) {
                    mDeviceSwitch.setOnCheckedChangeListener(null);
                    mDeviceSwitch.setChecked(true);
                    applySwitchColor(true);
                    mDeviceSwitch.setOnCheckedChangeListener(this);
                }
                ((SLRReceiver) x).setValue(this.value, createValueListener(x));
            } else if ((x.getModel() == DeviceModel.SLN22) || (x.getModel() == DeviceModel.SLR22)) {
                ((SLRReceiver) x).setValue(this.value, createValueListener(x));
                applySwitchColor(true);
            }

            // Highlights the favourite equal to the new value, so favourites needs an entry for
            // every percent button.
            highlightFavorites(this.value, favorites);
        }

    @BindView(R.id.block_angle_seekbar) SeekBar mAngleSeekBar;
        @BindView(R.id.list_device_pt_chanel_text)
        TextView mChanelNumber;
        @BindView(R.id.config_mode_btn)
        ImageButton mConfigModeBtn;
        @BindView(R.id.device_seekbar)
        SeekBar mDeviceSeekBar;

    @BindView(R.id.stop) ImageButton mStop;
    /**
     * Mirrors the receiver's timeout from bindIcons; with it set, the expand layout stays at half
     * alpha even when not dimmed.
     */
    public boolean isDisabled;
    /**
     * True for an uncalibrated SFP22. Touch handlers then show a notice and return true to swallow
     * the gesture.
     */
    public boolean dimmed = false;
        public SlatAngleBinding angleController;

    /**
     * Touch gate for the switch and the slat angle bar. It shows a notice when a dimmed row is
     * touched and pauses item dragging. During a move it stops the RecyclerView from taking over
     * the gesture, and on release or cancel it allows dragging again. The result, dimmed, decides
     * whether the control itself gets the touch.
     */
    public final boolean onSwitchTouch(View v, MotionEvent event) {
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dimmed) {
        Toast.makeText(DevicesAdapter.getContext(DevicesAdapter.this), R.string.dimmedWorkModeNotify, Toast.LENGTH_SHORT).show();
      }
      awaitingResponse = true;

      if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
        DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
        Log.i("Is drag possibility: ", "FALSE ");
      }

      if (event.getAction() == MotionEvent.ACTION_MOVE) {
        // Without this the list would take horizontal or vertical moves as a scroll and cancel the
        // control's gesture.
        v.getParent().requestDisallowInterceptTouchEvent(true);
      }
      if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
        DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
        Log.i("Is drag possibility: ", "TRUE");
      }

      return dimmed;
    }

    /**
     * The same gate for the main seek bar: notice when dimmed, pause dragging, keep the parent
     * from stealing moves, and swallow the touch when dimmed.
     */
    public final boolean onSeekBarTouch(View v, MotionEvent event) {
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dimmed) {
        Toast.makeText(DevicesAdapter.getContext(DevicesAdapter.this), R.string.dimmedWorkModeNotify, Toast.LENGTH_SHORT).show();
      }
      awaitingResponse = true;

      if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
        DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
        Log.i("Is drag possibility: ", "FALSE ");
      }

      if (event.getAction() == MotionEvent.ACTION_MOVE) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
      }
      if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
        DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
        Log.i("Is drag possibility: ", "TRUE");
      }

      return dimmed;
    }

    /**
     * On a long press, GCK01 and ROT21 open the day-assignment dialog; other models treat it as a
     * click on the config button. Returning true consumes the long press.
     */
    public final boolean onConfigClick(View v) {
      if (getAdapterPosition() == -1) return true;
      if (DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition()) instanceof GCK01Receiver) {
        GCK01Receiver r = (GCK01Receiver) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition());
        DayAssignDialog dialog = DayAssignDialog.newInstance(r);
        dialog.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Program");

      } else if (DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition()) instanceof ROT21Receiver) {
        ROT21Receiver r = (ROT21Receiver) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition());
        DayAssignDialog dialog = DayAssignDialog.newInstance(r);
        dialog.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Program");
      } else {
          mConfigModeBtn.callOnClick();
      }

      return true;
    }

    /**
     * The first event while dragging is allowed only blocks dragging; later ACTION_UP or
     * ACTION_CANCEL events allow it again. It returns false, so the button still gets clicks and
     * long presses.
     */
    public final boolean onDragTouch(View v, MotionEvent event) {

      if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
        DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
        Log.i("Is drag possibility: ", "FALSE ");
        return false;
      }

      if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
        DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
        Log.i("Action UP ", " ^ ");
      }

      Log.i("Is drag possibility: ", "TRUE");
      return false;
    }

    /**
     * Marks stop as selected and sends stop for shutters and facades; the refresh listener rebinds
     * the row afterwards.
     */
    public final void onStopClick(View v) {
      Device device = (Receiver) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition());
      if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22) {
        mStop.setSelected(true);
        ((ReceiverWithClosingOption) device).stop(createRefreshListener());
      } else if (device.getModel() == DeviceModel.SFP22) {
        mStop.setSelected(true);
        ((ReceiverFacadeSFP22) device).stop(createRefreshListener());
      }
    }

    /**
     * Sizes the level icons; each icon covers six steps of the value.
     */
    public void updateLevelIcons(int value) {

      for (int i = 0; i < binding.buttonBar.getChildCount(); i++) {
        if (binding.buttonBar.getChildAt(i) instanceof ImageView) {
          ImageView image = (ImageView) binding.buttonBar.getChildAt(i);

          // Each icon covers six steps. With value 15, icon 0 gets 6, icon 1 gets 6, icon 2 gets
          // 15 - 12 = 3, and icons 3 and 4 get 1 after the clamp. The level is used as a top
          // margin in dp.
          int imageLevel = value > (i + 1) * 6 ? 6 : value -6 * i;

          imageLevel = imageLevel <= 0 ? 1 : imageLevel;
          applySpacing(image, imageLevel, 0);
        }
      }
    }

    /**
     * Sends the favourite preset stored at the given button index to the receiver.
     */
    public final void onFavoriteClick(int index) {
      if (getAdapterPosition() != -1) {


        Receiver receiver = (Receiver) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition());

        // For SLR21/SLN21 the favourite is read from the button text: "40%" becomes 40 and is sent
        // with mode 1. An empty slot or "-" posts a warning instead.
        if (receiver.getModel() == DeviceModel.SLR21 ||receiver.getModel() == DeviceModel.SLN21) {


          String textFromPercentBtn = ((TextView) mPercentLayout.getChildAt(index)).getText()
              .toString();

          if ( textFromPercentBtn.equals("") || textFromPercentBtn.equals("-") )  {
            EventBus.getDefault().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
          } else {
            Integer value = Integer.valueOf(textFromPercentBtn.replace("%", ""));

            List<Integer> newFavorites = receiver.getFavoriteValues();

            final Integer mode = 1;

            // On success the seek bar, switch, favourite highlight and visibility are redrawn from
            // the sent value.
            receiver.changeState(mode, value, new OnSuccessResponseListener() {
              @Override public void onFailure(Error error) {
                ErrorToaster.showSceneError(error);
              }

              @Override public void onSuccess() {
                mDeviceSeekBar.setProgress((value) * 10);
                mDeviceSwitch.setChecked(true);
                mDescription.setVisibility(View.VISIBLE);
                ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, newFavorites.get(index), newFavorites);
                DevicesAdapter.bindReceiverState(DevicesAdapter.this, ReceiverViewHolder.this, receiver);
              }
            });
          }
        }




        // For SLR22/SLN22 the favourite's mode and mode value are copied into the receiver before
        // the command goes out, so the row can be redrawn from the receiver.
        if ((receiver.getModel() == DeviceModel.SLR22 ||receiver.getModel() == DeviceModel.SLN22) ) {


          String textFromPercentBtn = ((TextView) mPercentLayout.getChildAt(index)).getText()
              .toString();

          if ( textFromPercentBtn.equals("") || textFromPercentBtn.equals("-") )  {
            return;
          }

          SLRReceiver shutter = (SLRReceiver) receiver;

          int newValueIndex = shutter.getValueFav(index);

          int newValue = newValueIndex * 10;

          List<Integer> favorites = new ArrayList<>() ;
          for (int i = 0; i < 4; i++) {
            favorites.add(shutter.getValueFav(i));
          }

          shutter.setSLR22mode(shutter.getModeFav(index));

          if ( shutter.getModeFav(index) == 1 ) {
            String  valfavstring = shutter.getMode_valFavString(index);
            if ( "0".equals(valfavstring) )
              valfavstring = "00000000";
            int hexColorVal = (int)Long.parseLong(valfavstring.substring(0,6), 16);
            // Colour favourites hold eight hex digits: the first six are the RGB colour and the
            // last two the alpha, so "FF8800C0" gives 0xFF8800 and 192.
            int alfaVal = (int)Long.parseLong(valfavstring.substring(6,8), 16);
            shutter.setMode_val(hexColorVal);
            shutter.setAlphaValue(alfaVal);
          } else {
            shutter.setMode_val(shutter.getMode_valFav(index));
            shutter.setAlphaValue(0);
          }

          // The colour sent with the command comes from the receiver's own favourite colour
          // accessor.
          long color = shutter.getColorHexValueFav(index);

          final Integer mode = 1;

          Integer value = shutter.getValueFav(index);

          Integer smode = shutter.getModeFav(index);

          receiver.changeState(mode, value, smode, color, new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mDeviceSeekBar.setProgress(newValue);
              mDeviceSwitch.setChecked(true);
              mDescription.setVisibility(View.VISIBLE);
              ReceiverViewHolder.applyShutterIndex(ReceiverViewHolder.this, index);
              shutter.setSLR22mode(shutter.getModeFav(index));
              String channel = DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.Channel);
              String label;
              if (shutter.getModeFav(index) == 1) {
                DevicesAdapter.bindReceiverLabel(DevicesAdapter.this, ReceiverViewHolder.this, true, shutter.getMode_valFavString(index).substring(0,6));
                label = channel + ExtaFreeApp.getAppContext().getString(R.string.Color);
              } else {
                DevicesAdapter.bindReceiverLabel(DevicesAdapter.this, ReceiverViewHolder.this, false, "0");
                long val = shutter.getMode_val();
                // Same mode-label logic as in bindDescription. Mode 2 with mode value 0 gives the
                // first label, and a non-zero value up to 10 adds the percent label and the
                // number.
                if (shutter.getSLR22mode() == 2 && shutter.getMode_val() == 0) {
                  if (val <= 10L)
                  {
                    label = channel + ExtaFreeApp.getAppContext().getString(R.string.released_one_label);
                  }
                  else
                  {
                    label = channel + DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.unknown_device_label);
                  }
                } else if ( shutter.getMode_val() != 0 ) {
                  if (val <= 10L)
                  {
                    label = channel + ExtaFreeApp.getAppContext().getString(R.string.Percent) + " " + Long.toString(val);
                  }
                  else
                  {
                    label = channel + DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.unknown_device_label);
                  }
                } else {
                  label = DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.unknown_device_label);
                }
              }
              mChanelNumber.setText(label);
              mDeviceSwitch.setChecked(true);

            }
          });

          // Highlights the tapped button at once, before the response arrives. Colour favourites
          // take their colour from the first six hex digits.
          for (int i = 0; i < 4; i++)
          {
            if ( i == index ) {
              mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_button_clicked);
              mPercentLayout.getChildAt(i).setSelected(true);
              ((TextView)mPercentLayout.getChildAt(i)).setTextColor(
                  DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.colorWhite));
            } else {
              mPercentLayout.getChildAt(i).setSelected(false);
              if ( shutter.getModeFav(i) == 1 ) {
                mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_button_clicked);
                ((TextView)mPercentLayout.getChildAt(i)).setTextColor(Color.parseColor( "#"  + shutter.getMode_valFavString(i).substring(0,6)));
              } else {
                ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.colorPrimary));
              }
              mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_button_clicked);
            }
          }

        }


        if (receiver.getModel() == DeviceModel.SRP22 || receiver.getModel() == DeviceModel.SRM22) {
          ReceiverWithClosingOption rwco = (ReceiverWithClosingOption) receiver;
          List<Integer> favoriteValues = rwco.getFavoriteValues();

          // -1 marks an empty favourite slot, which posts a warning instead of a command.
          if (favoriteValues.get(index).equals(-1)) {
            EventBus.getDefault().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }

          rwco.setValue(favoriteValues.get(index), new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mDeviceSeekBar.setProgress(favoriteValues.get(index) * 10);
              mDescription.setVisibility(View.VISIBLE);
              mDescription.setText(DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getString(R.string.TargetValueLabel) + " "+ String.valueOf(favoriteValues.get(index)) + "%");
              ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, favoriteValues.get(index), favoriteValues);
            }
          });
        } else if (receiver.getModel() == DeviceModel.SFP22) {

          // An uncalibrated facade shows the dimmed notice and does not send the favourite.
          if (dimmed) {
            Toast.makeText(DevicesAdapter.getContext(DevicesAdapter.this), R.string.dimmedWorkModeNotify, Toast.LENGTH_SHORT).show();
            return;
          }

          ReceiverFacadeSFP22 facade = (ReceiverFacadeSFP22) receiver;
          List<FavouriteObj> favoriteValues = facade.getFavorite();
          // A facade favourite is empty when either its position or its slat is -1.
          if (favoriteValues.get(index).getPosition() == -1 || favoriteValues.get(index).getSlat() == -1) {
            EventBus.getDefault()
                .post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }

          facade.setFavValue(index, new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mDeviceSeekBar.setProgress(favoriteValues.get(index).getPosition() * 10);
              mAngleSeekBar.setProgress(favoriteValues.get(index).getSlat());
              mDescription.setVisibility(View.VISIBLE);
              mChanelNumber.setVisibility(View.VISIBLE);
              mDescription.setText(DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.slats_angle_unified) + facade.getAngleString());
              mChanelNumber.setText(DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getString(R.string.TargetValueLabel) + facade.getShutterPositionString());
              ReceiverViewHolder.applySfp(ReceiverViewHolder.this, facade);
            }
          });
        } else if (receiver.getModel() == DeviceModel.RDP21) {
          final RDP21Receiver dimmer = (RDP21Receiver) receiver;
          List<Integer> favoriteValues = dimmer.getFavoriteValues();

          if (favoriteValues.get(index).equals(-1)) {
            EventBus.getDefault().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }
          // The dimmer's timer is stopped before the favourite brightness is sent.
          dimmer.stopTimer();
          dimmer.setValue(favoriteValues.get(index), new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mDeviceSwitch.setChecked(true);
              ReceiverViewHolder.applySwitchColor(ReceiverViewHolder.this, true);
              mDeviceSeekBar.setProgress(favoriteValues.get(index) * 10);
              mDescription.setVisibility(View.VISIBLE);
              mDescription.setText(DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getString(R.string.dimmer_mode_favorite) + " " + String.valueOf(favoriteValues.get(index)) + "%");
              ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, favoriteValues.get(index), favoriteValues);
            }
          });
        } else if (receiver.getModel() == DeviceModel.RGT01) {
          final RGT01Receiver dimmer = (RGT01Receiver) receiver;
          // Choosing a favourite switches RGT01 to manual, with false as the work mode, and
          // updates the label before sending.
          dimmer.setWorkMode(false);
          DevicesAdapter.setManualAutoLabel(DevicesAdapter.this, this, dimmer.getWorkMode());
          List<Integer> favoriteValues = dimmer.getFavoriteValues();

          if (favoriteValues.get(index).equals(-1)) {
            EventBus.getDefault().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }

          dimmer.setValue(favoriteValues.get(index), dimmer.getWorkMode(), new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mIcon.setImageDrawable(DrawableResolver.loadIconByName(DevicesAdapter.getFragment(DevicesAdapter.this).getContext(),
                  dimmer.getImage()));
              Integer target = favoriteValues.get(index);
              mDescription.setVisibility(View.VISIBLE);
              ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, target, favoriteValues);
              DevicesAdapter.bindReceiverState(DevicesAdapter.this, ReceiverViewHolder.this, dimmer);
            }
          });
        } else if (receiver.getModel() == DeviceModel.GCK01) {
          final GCK01Receiver radiator = (GCK01Receiver) receiver;

          // Choosing a favourite sets GCK01 to work mode 1 and its icon, and stores the favourite
          // as the base value.
          radiator.setTempWorkMode(1);
          DevicesAdapter.bindReceiverPosition(DevicesAdapter.this, this, radiator.getTemp_work_mode());
          List<Integer> favoriteValues = radiator.getFavoriteValues();

          if (favoriteValues.get(index).equals(-1)) {
            EventBus.getDefault().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }
          radiator.setBaseValue(favoriteValues.get(index));
          radiator.setValue(favoriteValues.get(index), radiator.getTemp_work_mode().intValue(), new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mIcon.setImageDrawable(DrawableResolver.loadIconByName(DevicesAdapter.getFragment(DevicesAdapter.this).getContext(),
                  radiator.getImage()));
              Integer target = favoriteValues.get(index);
              mDescription.setVisibility(View.VISIBLE);
              ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, target, favoriteValues);
              DevicesAdapter.bindReceiverState(DevicesAdapter.this, ReceiverViewHolder.this, radiator);
            }
          });
        }
      }
    }
        @BindView(R.id.layout_device_config_device_texts)
        LinearLayout mConfigDeviceTexts;
        @BindView(R.id.list_device_layout_parameters)
        LinearLayout mLayoutParameters;
        @BindView(R.id.manual_auto_btn)
        TextView mManualAutoBtn;

        /**
         * True in normal use. createSwitchListener sets it false on failure, so the switch revert
         * is skipped once.
         */
        public boolean ignoreNextCheck = true;

        /**
         * Opens the colour picker for the row's SLR receiver. The holder listens for its dismissal
         * to redraw the colour circle.
         */
        @OnClick({R.id.device_color_preview, R.id.list_device_color_preview})
        public void onPickerClick() {
            ColorPickerWithWhiteScaleDialog dialog = ColorPickerWithWhiteScaleDialog.newInstance((SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition()));
            dialog.setDismissListener(this);
            dialog.show(getFragment(DevicesAdapter.this).getFragmentManager(), "ColorPickerDialog");
        }

        public void setSlatRotation(float level, ReceiverFacadeSFP22 receiverFacadeSFP22) {
            float rotation;
            if (receiverFacadeSFP22.getShutter_type() == 0) {
                // Type 0 turns the slats from 0 to 65 degrees in proportion: with a maximum of 10,
                // level 5 gives 32.5 degrees.
                rotation = (65.0f / ((float) receiverFacadeSFP22.getShutter_slat_maximum())) * level;
            } else {
                // Other types centre the range from -65 to +65: with a maximum of 10, level 0
                // gives -65, level 5 gives 0 and level 10 gives 65. bindReceiver hides these views
                // when the maximum is 0.
                rotation = (130.0f / ((float) receiverFacadeSFP22.getShutter_slat_maximum())) * (level - ((float) receiverFacadeSFP22.getShutter_slat_maximum()) / 2.0f);
            }
            Log.i(TAG, "Rotation slat:" + rotation);
            for (int i = 0; i < angleController.slatsLayout.getChildCount(); i++) {
                if (angleController.slatsLayout.getChildAt(i) instanceof ImageView) {
                    ((ImageView) angleController.slatsLayout.getChildAt(i)).setRotation(rotation);
                }
            }
        }

        /**
         * Wires three buttons: manual/auto for RGT01, the config-mode cycle for GCK01 and ROT21,
         * and the parameters layout, which opens the energy activity.
         */
        public final void setupListeners() {
            mManualAutoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Receiver rx = (Receiver) getItems(DevicesAdapter.this).get(getAdapterPosition());
                    if (rx instanceof RGT01Receiver) {
                        RGT01Receiver rgt = ((RGT01Receiver) rx);
                        // Flips the work mode and sends it with the current set temperature. The
                        // row is rebound at once, and again on failure.
                        rgt.setWorkMode(!rgt.getWorkMode());
                        rgt.setValue(rgt.getTemperature().intValue(), rgt.getWorkMode(),
                            new OnSuccessResponseListener() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFailure(pl.nortara.command.Error error) {
                                    ErrorToaster.showSceneError(error);
                                    if (getAdapterPosition() == -1)
                                        notifyDataSetChanged();
                                    else
                                        notifyItemChanged(getAdapterPosition());
                                }
                            });
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
            this.mConfigModeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tt;
                    Receiver receiver = (Receiver) getItems(DevicesAdapter.this).get(getAdapterPosition());
                    if (receiver instanceof GCK01Receiver) {
                        GCK01Receiver gck = ((GCK01Receiver) receiver);
                        int mt = gck.getTemp_work_mode();
                        // Cycles the work mode: 6 jumps to 8, 9 wraps to 1
                        if (mt == 6) {
                            tt = 8;
                        } else if (mt == 9) {
                            tt = 1;
                        } else {
                            tt = gck.getTemp_work_mode().intValue() + 1;
                        }
                        gck.setTempWorkMode(tt);
                        // Mode 1 sends the stored base value and any other mode the current set
                        // temperature, so the device keeps the setpoint for that mode.
                        gck.setValue((tt == 1 ? gck.getBaseValue() : gck.getTemperature()).intValue(),
                            gck.getTemp_work_mode().intValue(),
                            new OnSuccessResponseListener() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFailure(pl.nortara.command.Error error) {
                                    ErrorToaster.showSceneError(error);
                                    if (getAdapterPosition() == -1)
                                        notifyDataSetChanged();
                                    else
                                        notifyItemChanged(getAdapterPosition());
                                }
                            });
                        notifyItemChanged(getAdapterPosition());
                    }
                    if (receiver instanceof ROT21Receiver) {
                        ROT21Receiver rtx = ((ROT21Receiver) receiver);
                        // Moves ROT21 to its next button state, then rebinds; failure shows the
                        // error and rebinds again.
                        rtx.setNextButton();
                        rtx.nextState(new OnSuccessResponseListener() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure(pl.nortara.command.Error error) {
                                ErrorToaster.showSceneError(error);
                                if (getAdapterPosition() == -1)
                                    notifyDataSetChanged();
                                else
                                    notifyItemChanged(getAdapterPosition());
                            }
                        });
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
            this.mLayoutParameters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent data = new Intent(getFragment(DevicesAdapter.this).getActivity(), DataActivityEnergyMeter.class);
                        Bundle bundle = new Bundle();
                        // Passes the row's receiver to the energy activity under receiverKey; any
                        // exception is only printed.
                        bundle.putSerializable(DataActivityEnergyMeter.receiverKey, (Serializable) getItems(DevicesAdapter.this).get(getAdapterPosition()));
                        data.putExtras(bundle);
                        getFragment(DevicesAdapter.this).startActivity(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Writes the live description while a value changes. Shutters show "position: N%", SFP22
         * writes it into the channel line, and thermostats show set and current temperature in
         * tenths divided by 10. SLR models show a step of at least 1. Each branch sets the
         * adapter-wide compact flag, which is applied right after.
         */
        public final void updateDescription(Receiver x, int value) {
            if (x.getModel() == DeviceModel.SRP22 || x.getModel() == DeviceModel.SRM22) {
                this.mDescription.setText(getContext2(DevicesAdapter.this).getResources().getString(R.string.position) + ": " + value + "%");
                setCompactLayout(DevicesAdapter.this, false);
            } else if (x.getModel() == DeviceModel.SFP22) {
                this.mChanelNumber.setText(getContext2(DevicesAdapter.this).getResources().getString(R.string.position) + ": " + value + "%");
                setCompactLayout(DevicesAdapter.this, false);
            } else if (x.getModel() == DeviceModel.RDP21) {
                setCompactLayout(DevicesAdapter.this, false);
                this.mDescription.setText(getContext2(DevicesAdapter.this).getResources().getString(R.string.step) + " " + this.value + "%");
            } else if (x.getModel() == DeviceModel.RGT01) {
                setCompactLayout(DevicesAdapter.this, true);
                this.mDescription.setText(String.format(getContext2(DevicesAdapter.this).getString(R.string.temp_tab5), new Object[]{String.valueOf(((RGT01Receiver) x).getTemperature().intValue() / 10.0d), String.valueOf(x.getValue().intValue() / 10.0d)}));
            } else if (x.getModel() == DeviceModel.GCK01) {
                setCompactLayout(DevicesAdapter.this, true);
                this.mDescription.setText(String.format(getContext2(DevicesAdapter.this).getString(R.string.temp_tab5), new Object[]{String.valueOf(((GCK01Receiver) x).getTemperature().intValue() / 10.0d), String.valueOf(x.getValue().intValue() / 10.0d)}));
            } else if (x.getModel() == DeviceModel.SLR21 || x.getModel() == DeviceModel.SLN21 || x.getModel() == DeviceModel.SLR22 || x.getModel() == DeviceModel.SLN22) {
                setCompactLayout(DevicesAdapter.this, false);
                TextView textView = this.mDescription;
                StringBuilder sb = new StringBuilder();
                sb.append(getContext2(DevicesAdapter.this).getResources().getString(R.string.step));
                sb.append(" ");
                sb.append(value == 0 ? 1 : value);
                sb.append("%");
                textView.setText(sb.toString());

            }
            applyCompactText(DevicesAdapter.this, mDescription);
            applyCompactPadding(DevicesAdapter.this, mConfigDeviceTexts);
        }

        @Override
        public void onCheckedChanged(CompoundButton cb, boolean checked) {
            if (getAdapterPosition() == -1) return;

            // Skips exactly one change after a failed command put the switch back, then arms the
            // skip again.
            if (!ignoreNextCheck) {
                ignoreNextCheck = true;
                return;
            }

            // The switch stays disabled until the command's listener answers.
            this.mDeviceSwitch.setEnabled(false);

            Receiver receiver = (Receiver) getItems(DevicesAdapter.this).get(getAdapterPosition());

            if (receiver.getModel() == DeviceModel.ROP21) {
                setRop21State(cb, checked, (ROP21Receiver) receiver);
            } else if (receiver.getModel() == DeviceModel.ROG21) {
                setRog21State(cb, checked, (ROG21Receiver) receiver);
            } else if (receiver.getModel() == DeviceModel.ROT21) {
                setRot21State(cb, checked, (ROT21Receiver) receiver);
            } else if (receiver.getModel() == DeviceModel.ROP22) {
                setRop22State(cb, checked, (ROP22Receiver) receiver);
            } else if (receiver.getModel() == DeviceModel.RDP21) {
                setRdp21State(cb, checked, (RDP21Receiver) receiver);
            } else if (receiver.getModel() == DeviceModel.DRS_985) {
                // Switched like a ROP-22's channel (ROM-22 and ROM-24 are built as ROP22Receiver
                // and take that branch).
                if (checked) {
                    receiver.enable(createSwitchListener(cb, true, receiver));
                } else {
                    receiver.disable(createSwitchListener(cb, false, receiver));
                }
            } else if (receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) {
                // Colour mode sends the colour hex value and other modes send mode_val, both with
                // on or off from the switch.
                if (((SLRReceiver) receiver).getSLR22mode() == 1) {
                    SLRReceiver slr = (SLRReceiver) receiver;
                    receiver.changeState(Integer.valueOf(checked ? 1 : 0), receiver.getValue(), Integer.valueOf(slr.getSLR22mode()), slr.getColorHexValue(), createSwitchListener(cb, checked, receiver));
                } else {
                    SLRReceiver slr = (SLRReceiver) receiver;
                    receiver.changeState(Integer.valueOf(checked ? 1 : 0), receiver.getValue(), Integer.valueOf(slr.getSLR22mode()), slr.getMode_val(), createSwitchListener(cb, checked, receiver));
                }
                ((SLRReceiver) receiver).setState(checked);
            } else if (receiver.getModel() == DeviceModel.SLR21 || receiver.getModel() == DeviceModel.SLN21) {
                setSlrState(cb, checked, (SLRReceiver) receiver);
                // Stores the seek bar progress divided by ten, the percent step used elsewhere.
                receiver.setValue(mDeviceSeekBar.getProgress() / 10);
            }
            // Passes the switch state to confirmDelete, which acts only while a drag result is
            // pending.
            confirmDelete(checked);
        }

        /**
         * After the colour picker closes, a colour-mode SLR shows its colour circle. If its state
         * is 1, favourites are unhighlighted and the switch is turned on, and the state is then
         * reset to false.
         */
        @Override
        public void onDismiss() {
            if (getAdapterPosition() == -1) return;
            SLRReceiver r;
            try {
                r = (SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (r != null)
                if (r.getSLR22mode() == 1) {
                    bindReceiverLabel(DevicesAdapter.this, this, true, ((SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition())).getHexValue());
                    if (((SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition())).getState() == 1) {
                        highlightSelectedPercent(-1);
                        mDeviceSwitch.setChecked(true);
                    }
                    ((SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition())).setState(false);
                }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (getAdapterPosition() == -1) return;
            Receiver currentDevice = (Receiver) getItems(DevicesAdapter.this).get(getAdapterPosition());
            if (currentDevice.getModel() == DeviceModel.RGT01) {
                // Thermostats convert progress into tenths as (progress + 10) * 5, so 33 becomes
                // 215; other models take progress / 10 as percent, so 455 becomes 45.
                currentDevice.setValue((progress + 10) * 5);
            } else if (currentDevice.getModel() == DeviceModel.GCK01) {
                currentDevice.setValue((progress + 10) * 5);
            } else {
                progress /= 10;
            }
            this.mDescription.setVisibility(View.VISIBLE);
            updateDescription(currentDevice, progress);
            int i = 1;
            // RDP21 and SLR21/SLN21 send a value of at least 1 on every change, caching it by
            // position for loadValue.
            if (currentDevice.getModel() == DeviceModel.RDP21) {
                if (progress < 1) {
                    progress = 1;
                }
                getViewCache(DevicesAdapter.this).put(getAdapterPosition(), progress);
                applyValue(progress, ((RDP21Receiver) currentDevice).getFavoriteValues());
            }
            if (currentDevice.getModel() == DeviceModel.SLN21 || currentDevice.getModel() == DeviceModel.SLR21) {
                if (progress == 0) {
                    progress = 1;
                }
                getViewCache(DevicesAdapter.this).put(getAdapterPosition(), progress);
                applyValue(progress, ((SLRReceiver) currentDevice).getFavoriteValues());
            }
            if (currentDevice.getModel() == DeviceModel.SFP22) {
                // The facade only moves its level icons while dragging: 60% gives 18 steps. The
                // position is sent on release.
                final int move = (30 * progress) / 100;
                System.out.println("move" + move);
                updateLevelIcons(move);
            }
            if (currentDevice.getModel() == DeviceModel.SLR22 || currentDevice.getModel() == DeviceModel.SLN22) {
                int progressI = progress;
                getViewCache(DevicesAdapter.this).put(getAdapterPosition(), progressI);
                if (progressI != 0) {
                    i = progressI;
                }
                SLRReceiver r = (SLRReceiver) currentDevice;
                r.getColorHexValue();
                r.getSLR22mode();
                // SLR22/SLN22 send a value during the drag only when favourite modes are on; i
                // stays 1 for progress 0.
                if (r.getFavouriteModes()) {
                    List<Integer> vals = new ArrayList<>();
                    for (int j = 0; j < 4; j++) {
                        vals.add(r.getValueFav(j));
                    }
                    applyValue(i, vals);
                }
            }
        }


        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (getAdapterPosition() == -1) return;
            // Dimmers, SLR receivers and facades expand the row while the bar is held and collapse
            // it in onStopTrackingTouch.
            if ((getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof RDP21Receiver) || (getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof SLRReceiver) || (getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ReceiverFacadeSFP22))
                setExpanded(true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (getAdapterPosition() == -1) return;
            List<Integer> values = null;
            int value;
            if ((getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof RDP21Receiver) || (getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof SLRReceiver) || (getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ReceiverFacadeSFP22))
                setExpanded(false);
            Device device = (Receiver) getItems(DevicesAdapter.this).get(getAdapterPosition());
            // Percent from progress, such as 455 to 45. Thermostats recompute it below in tenths.
            value = seekBar.getProgress() / 10;
            // Turns the switch on for any model, with the change listener attached.
            this.mDeviceSwitch.setChecked(true);
            getViewCache(DevicesAdapter.this).put(getAdapterPosition(), value);
            if (device.getModel() == DeviceModel.RDP21) {
                if (value < 1) {
                    value = 1;
                }
                getViewCache(DevicesAdapter.this).put(getAdapterPosition(), value);
                values = ((RDP21Receiver) device).getFavoriteValues();
                ((RDP21Receiver) device).stopTimer();
            } else if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22) {
                values = ((ReceiverWithClosingOption) device).getFavoriteValues();
            } else if (device.getModel() == DeviceModel.SFP22)

            {
            } else if (device.getModel() == DeviceModel.RGT01) {
                values = ((RGT01Receiver) device).getFavoriteValues();
                ((RGT01Receiver) device).setWorkMode(false);
                setManualAutoLabel(DevicesAdapter.this, this, ((RGT01Receiver) device).getWorkMode());
                value = (seekBar.getProgress() + 10) * 5;
            } else if (device.getModel() == DeviceModel.GCK01) {
                values = ((GCK01Receiver) device).getFavoriteValues();
                ((GCK01Receiver) device).setTempWorkMode(1);
                ((GCK01Receiver) device).setTempWorkMode(1);
                value = (seekBar.getProgress() + 10) * 5;
                bindReceiverPosition(DevicesAdapter.this, this, 1);
                this.mChanelNumber.setText(DevicesAdapter.getContext2(DevicesAdapter.this).getString(R.string.temp_how_change) + getTitleForType(DevicesAdapter.this, ((GCK01Receiver) device).getTemp_work_mode()));
            } else if (device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLN21) {
                values = ((SLRReceiver) device).getFavoriteValues();
                if (value < 1) {
                    value = 1;
                }
                getViewCache(DevicesAdapter.this).put(getAdapterPosition(), value);
                ((SLRReceiver) device).stopTimer();
            } else if (device.getModel() == DeviceModel.SLR22 || device.getModel() == DeviceModel.SLN22) {
                // SLR22/SLN22 pass four zero favourites, and the value is raised to at least 1.
                values = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    values.add(0);
                    if (value < 1) {
                        value = 1;
                    }
                }
                getViewCache(DevicesAdapter.this).put(getAdapterPosition(), value);
                ((SLRReceiver) device).stopTimer();
            } else {
                // Models without a case here send nothing on release.
                return;
            }
            // An SFP22 passes null favourites; applyValue returns before it highlights, so the
            // null is never read.
            applyValue(value, values);
        }
        public DeviceController controller;

        @OnTouch({2131362921, 2131362920, 2131362918, 2131362923, 2131362922, 2131362915, 2131362914, 2131362916,
                2131362924, 2131362919, 2131361933, 2131361927, 2131364100})
        public boolean onTouch(View view, MotionEvent event) {
            if (getAdapterPosition() == -1) return false;
            ROB21Receiver robReceiver = null;
            ExtaFreeReceiver extaFreeReceiver = null;
            // Only ExtaFree receivers and ROB21 are handled; any other item returns false and
            // leaves the touch to the view.
            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ExtaFreeReceiver) {
                extaFreeReceiver = (ExtaFreeReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            } else if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ROB21Receiver) {
                robReceiver = (ROB21Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            } else return false;

            if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
                Log.i("Is drag possibility: ", "FALSE ");
            }

            // View ids are compared as raw numbers. Roller ids call handleRollerAction, with true
            // for two ids and false for one, and channel ids call handleChannelAction with the
            // codes 1, 3, 5, 7 or 9 listed.
            switch (view.getId()) {
                case 2131361927:
                case 2131364100:
                    handleRollerAction(event.getAction(), view, robReceiver, true);
                    break;
                case 2131361933:
                    handleRollerAction(event.getAction(), view, robReceiver, false);
                    break;
                case 2131364065:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 5);
                    break;
                case 2131362915:
                case 2131362916:
                case 2131362921:
                case 2131362922:
                case 2131362923:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 1);
                    break;
                case 2131362914:
                case 2131362918:
                case 2131362920:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 3);
                    break;
                case 2131362924:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 7);
                    break;
                case 2131362919:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 9);
                    break;
                default:
                    break;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
                Log.i("Is drag possibility: ", "TRUE");
            }

            // Returning true consumes the touch, so the button's own click handling does not run.
            return true;
        }

        public final void updateExpandAlpha(boolean state) {
            // dimmed is the inverse of state. Full alpha needs both a calibrated state and no
            // timeout.
            dimmed = !state;
            if (state && !isDisabled) {
                mDeviceExpandLayout.setAlpha(1.0f);
            } else {
                mDeviceExpandLayout.setAlpha(0.5f);
            }
        }

        public final void setSeekBarTouchListeners() {
            mDeviceSeekBar.setOnTouchListener((view, motionEvent) -> onSeekBarTouch(view, motionEvent));

            // The angle bar shares the switch's touch gate: notice when dimmed, drag pause, and
            // the parent kept from intercepting.
            mAngleSeekBar.setOnTouchListener((view, motionEvent) -> onSwitchTouch(view, motionEvent));

        }

        /**
         * A long press on a percent button stores the current slider value as that favourite. This
         * needs editing rights and no selection mode; otherwise a message is posted. Each model
         * converts progress into its own unit before showing and posting it.
         */
        public final void setPercentLongClickListeners() {
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (!(mPercentLayout.getChildAt(i) instanceof TextView)) {
                    continue;
                }
                final int comparator = i;
                mPercentLayout.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (getAdapterPosition() == -1) return true;
                        if (!DevicesAdapter.isSelectMode(DevicesAdapter.this) && AppSettings2.getInstance().isEditingEnabled()) {
                            DeviceModel deviceModel = ((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getModel();
                            int comparePosition = mDeviceSeekBar.getProgress();
                            if (comparePosition < 1) comparePosition = 0;
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof RGT01Receiver) {
                                // Thermostats store tenths: progress 33 gives (33 + 10) * 10 / 2 =
                                // 215, shown as 21.5℃.
                                comparePosition = (comparePosition + 10) * 10 / 2;
                            } else if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof GCK01Receiver) {
                                comparePosition = ((comparePosition + 10) * 10) / 2;
                            } else if (deviceModel == DeviceModel.SRP22 || deviceModel == DeviceModel.SFP22 || deviceModel == DeviceModel.SRM22) {
                                // Shutters and facades store progress divided by ten, so 455
                                // becomes 45.
                                comparePosition = comparePosition / 10;
                            } else {
                                // Other models store at least 1%: progress below 10 is raised to
                                // 10 first.
                                if (comparePosition < 10) {
                                    comparePosition = 10;
                                }
                                comparePosition = comparePosition / 10;

                            }

                            if (deviceModel == DeviceModel.SLR22 || deviceModel == DeviceModel.SLN22) {
                                ((TextView) v).setText("-");
                            } else if (deviceModel == DeviceModel.SFP22) {
                                // An uncalibrated facade refuses to store a favourite and shows a
                                // toast.
                                if (isFlagged(ReceiverViewHolder.this)) {
                                    Toast.makeText(DevicesAdapter.getContext2(DevicesAdapter.this), 2132017288, Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                                ((TextView) v).setText(comparePosition + "%");
                            } else {
                                ((TextView) v).setText(comparePosition + "%");
                            }

                            // Highlights the new value against the favourite list stored before
                            // the change; the posted event carries the update.
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ReceiverWithClosingOption) {
                                applyFavoriteValues(ReceiverViewHolder.this, comparePosition,
                                        ((ReceiverWithClosingOption) DevicesAdapter.getItems(DevicesAdapter.this).get(ReceiverViewHolder.this.getAdapterPosition())).getFavoriteValues());
                            }
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof RDP21Receiver) {
                                applyFavoriteValues(ReceiverViewHolder.this, comparePosition,
                                        ((RDP21Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(ReceiverViewHolder.this.getAdapterPosition())).getFavoriteValues());
                            }
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof RGT01Receiver) {
                                ((TextView) v).setText((comparePosition / 10.0) + "\u2103");
                                applyFavoriteValues(ReceiverViewHolder.this, comparePosition,
                                        ((RGT01Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(ReceiverViewHolder.this.getAdapterPosition())).getFavoriteValues());
                            }
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof GCK01Receiver) {
                                ((TextView) v).setText((comparePosition / 10.0) + "\u2103");
                                applyFavoriteValues(ReceiverViewHolder.this, comparePosition,
                                        ((GCK01Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(ReceiverViewHolder.this.getAdapterPosition())).getFavoriteValues());
                            }
                            // The facade branch saves the slat angle with the position and returns
                            // early, so the generic FavoriteValueEvent further down is not posted a
                            // second time.
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ReceiverFacadeSFP22) {
                                // The facade stores position and slat angle into its favourite
                                // object, shows "N% / angle", and posts a FavoriteValueEvent that
                                // includes the angle.
                                ReceiverFacadeSFP22 sfp22 = ((ReceiverFacadeSFP22) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
                                int angle = mAngleSeekBar.getProgress();
                                ((TextView) v).setText(comparePosition + "% / " + angle);
                                ((FavouriteObj) sfp22.getFavorite().get(comparator)).setPosition(comparePosition);
                                ((FavouriteObj) sfp22.getFavorite().get(comparator)).setSlat(angle);
                                applySfp(ReceiverViewHolder.this, ((ReceiverFacadeSFP22) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
                                EventBus.getDefault().post(new FavoriteValueEvent(sfp22, comparePosition, comparator, sfp22.getChannel(), angle));
                                return true;
                            }
                            // For SLN22 and SLR22 the switch is forced on and its state copied to
                            // the receiver before the mode dialog opens. No FavoriteValueEvent is
                            // posted for these models from here.
                            if (deviceModel == DeviceModel.SLN22 || deviceModel == DeviceModel.SLR22) {
                                SLRReceiver slrReceiver = ((SLRReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
                                slrReceiver.setValue(comparePosition);
                                mDeviceSwitch.setChecked(true);
                                slrReceiver.setState(mDeviceSwitch.isChecked());
                                slrReceiver.setSelectedFavourite(comparator);
                                DayAssignDialog.newInstance(Arrays.asList(ConfigModeFactory.getSLRConfigModes()), slrReceiver)
                                        .show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Mode");
                            }

                            // SLR21/SLN21 apply the new favourite at once through onFavoriteClick.
                            if (deviceModel == DeviceModel.SLR21 || deviceModel == DeviceModel.SLN21) {
                                applyLevel(ReceiverViewHolder.this, comparator);
                            }

                            // Every model but SLN22/SLR22 posts the favourite with slat -1, since
                            // only the facade has an angle.
                            if (deviceModel != DeviceModel.SLN22 && deviceModel != DeviceModel.SLR22) {
                                EventBus.getDefault().post(new FavoriteValueEvent((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()), comparePosition, comparator, ((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getChannel(), -1));
                            }
                        } else {
                            EventBus.getDefault().post(new ShowMessageEvent(DevicesAdapter.getContext2(DevicesAdapter.this).getResources().getString(2132017707)));

                        }
                        return true;
                    }
                });

            }
        }

        /**
         * A click applies the favourite at that index. The touch listener pauses item dragging and
         * returns false, so the click is still delivered.
         */
        public final void setPercentClickListeners() {
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (!(mPercentLayout.getChildAt(i) instanceof TextView)) {
                    continue;
                }

                final int position = i;
                mPercentLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyLevel(ReceiverViewHolder.this, position);
                    }
                });
                mPercentLayout.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
                            DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
                            Log.i("Is drag possibility: ", "FALSE ");
                            return false;
                        }
                        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
                            Log.i("Action UP ", " ^ ");
                        }

                        Log.i("Is drag possibility: ", "TRUE");
                        return false;
                    }
                });
            }
        }

        public final void setConfigModeListeners() {
            // A long press opens the day-assignment dialog; touches pause item dragging as in the
            // other buttons.
            mConfigModeBtn.setOnLongClickListener(view -> onConfigClick(view));
            mConfigModeBtn.setOnTouchListener((view, motionEvent) -> onDragTouch(view, motionEvent));

        }

        // Uses the cached value for this position if present, else the receiver's own value
        public void loadValue() {

            int position = getAdapterPosition();
            Receiver rec = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(position);
            if (rec instanceof RDP21Receiver) {
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position) : ((RDP21Receiver) rec).getValue();
            } else if (rec instanceof ReceiverWithClosingOption) {
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position) : rec.getValue();
            } else if (rec instanceof ReceiverFacadeSFP22) {
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position) : rec.getValue();
            } else if (rec instanceof RGT01Receiver || rec instanceof GCK01Receiver
                    || rec.getModel() == DeviceModel.SLR21 || rec.getModel() == DeviceModel.SLN21) {
                // Thermostats and SLR21/SLN21 fall back to 20 when the receiver has no value yet.
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position)
                        : rec.getValue() == null ? 20 : rec.getValue();
            } else if (rec.getModel() == DeviceModel.SLR22 || rec.getModel() == DeviceModel.SLN22) {
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position)
                        : rec.getValue() == null ? 20 : rec.getValue();
            }
        }

        /**
         * Pressing a ROB21 arrow plays a click sound, vibrates and sends enable with the direction
         * flag. Releasing sends disable only for channel type 3. The selected state and colour
         * filter show the button pressed while it is held.
         */
        public final void handleRollerAction(int action, View view, ROB21Receiver receiver, boolean commandId) {
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (receiver.getChannelType() == 3) {
                        receiver.disable(createFailureListener(null, false, receiver));
                    }
                    if (view instanceof ImageButton) {
                        ((ImageButton) view).setColorFilter(ColorHelper.getColor(ExtaFreeApp.getAppContext(), 2131099715)
                                , PorterDuff.Mode.SRC_IN);
                    }
                    view.setSelected(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    view.playSoundEffect(SoundEffectConstants.CLICK);
                    vibrate();
                    receiver.enable(createFailureListener(null, true, receiver), commandId);
                    if (view instanceof ImageButton) {
                        ((ImageButton) view).setColorFilter(ColorHelper.getColor(ExtaFreeApp.getAppContext(), 2131100472)
                                , PorterDuff.Mode.SRC_ATOP);
                    }
                    view.setSelected(true);
                    break;
            }
        }

        public final void handleChannelAction(int action, View view, ExtaFreeReceiver receiver, int id) {
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Release sends the next code after the pressed one, so press 3 sends 3 and
                    // release sends 4. A ColorSeekBar also passes its colour.
                    receiver.disable(id + 1, view instanceof ColorSeekBar ? ((ColorSeekBar) view).getColor() : null);
                    if (view instanceof TextView) {
                        ((TextView) view).setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131099715));
                    }
                    view.setSelected(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    view.playSoundEffect(SoundEffectConstants.CLICK);
                    vibrate();
                    // Press sends the button's code with no colour.
                    receiver.enable(id, null);
                    if (view instanceof TextView) {
                        ((TextView) view).setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131100472));
                    }
                    view.setSelected(true);
                    break;
            }
        }
    }
  public boolean locked = false;
    public int selectedPosition;
    public boolean swipeEnabled = false;

    /**
     * Row for sensors and energy meters. Its expanded section shows sync time and, for some
     * models, a charts shortcut that opens the detail activity.
     */
    public class SensorViewHolder extends BaseViewHolder {

        @BindView(R.id.device_name)
        TextView mName;

        @BindView(R.id.device_description)
        TextView mDescription;

        @BindView(R.id.device_icon)
        ImageView mIcon;

        @BindView(R.id.icon_three_dots)
        View mThreeDots;
        @BindView(R.id.rl_device_row_layout)
        PercentRelativeLayout mDeviceRowLayout;

        @BindView(R.id.device_expand_icon)
        ImageView mDeviceExpandIcon;

        @BindView(R.id.layout_expand)
        LinearLayout mDeviceExpandLayout;

        @BindView(R.id.value)
        TextView mValue;

        @BindView(R.id.state_icon)
        ImageView mStateIcon;

        @BindView(R.id.sabotage_icon)
        ImageView mSabotageIcon;

        @BindView(R.id.update_icon)
        ImageView mUpdateIcon;

        @BindView(R.id.icon_data)
        ImageView mDataIcon;

        @BindView(R.id.icon_charts)
        ImageView mChartsIcon;

        @BindView(R.id.battery_status)
        TextView mBatteryStatus;

        @BindView(R.id.battery_status2)
        TextView mBatteryStatus2;

        @BindView(R.id.probe_status)
        TextView mProbeStatus;

        @BindView(R.id.probe_status2)
        TextView mProbeStatus2;

        @BindView(R.id.sync_time)
        TextView mSynchroTime;

        @BindView(R.id.layout_config_device_params)
        LinearLayout mConfigLayoutVlaues;

        @BindView(R.id.layout_config_device_texts)
        LinearLayout mConfigDeviceTexts;

        public boolean expanded;

        public SensorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The three-dots button opens the item through onItemClick, or is hidden when actions
            // are hidden. The data icon always opens the detail activity.
            if (!DevicesAdapter.isHideActions(DevicesAdapter.this))
                bindThreeDotsClick();
            else
                mThreeDots.setVisibility(View.GONE);
            bindDataIconClick();
        }

        public static void enableRowClick(SensorViewHolder holder) {
            holder.setRowClickListener();
        }

        public static void applyDimmed(SensorViewHolder holder, Boolean dimmed) {
            holder.setDimmed(dimmed);
        }

        private void bindThreeDotsClick() {
            mThreeDots.setOnClickListener(this::onThreeDotsClicked);
        }

        public final void bindDataIconClick() {
            mDataIcon.setOnClickListener(this::onDataIconClicked);
        }

        /**
         * Hides the charts icon, then writes the sync line for the model. Temperature-type models
         * turn charts back on and fall through to the shared sync text. MEM21 shows sync only when
         * the last sync is over 60, and unknown models show "?" for both parts.
         */
        public final void updateSyncTime() {
            mChartsIcon.setVisibility(View.GONE);
            updateCharts(false);
            String sync;

            switch (((Device) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getModel()) {
                case RCR21:
                    sync = String.format(DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.synchro_time),
                        TimeFormatter.formatUtcDateTime(((TemperatureSensor) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getSyncTime()),
                        TimeFormatter.formatDurationWithDays((int) ((TemperatureSensor) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getLastSync()));
                    break;
                case RCT21:
                case RCT22:
                case RCM21:
                case TEMPERATURE_SENSOR:
                    // these models show the charts icon and then the sync time as well
                    updateCharts(true);
                case RCW21:
                case RCZ21:
                case RCK21:
                    sync = String.format(DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.synchro_time),
                            TimeFormatter.formatUtcDateTime(((TemperatureSensor) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getSyncTime()),
                            TimeFormatter.formatDurationWithDays((int) ((TemperatureSensor) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getLastSync()));
                    break;
                case MEM21:
                    if (((EnergyMeter) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getLastSync() > 60) {
                        sync = String.format(DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.synchro_time),
                                TimeFormatter.formatUtcDateTime(((EnergyMeter) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getSyncTime()),
                                TimeFormatter.formatDurationWithDays((int) ((EnergyMeter) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getLastSync()));
                        mSynchroTime.setText(sync);
                        mSynchroTime.setVisibility(View.VISIBLE);
                    } else
                        mSynchroTime.setVisibility(View.GONE);
                    return;
                default:
                    sync = String.format(DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.synchro_time),
                        "?",
                        "?");
                    break;

            }
            mSynchroTime.setText(sync);
        }

        /**
         * Flips the section and arrow, refreshes the sync line, and stores the inverse for the
         * next click.
         */
        public void setExpanded(boolean expanded) {
            mDeviceExpandIcon.setRotation(expanded ? 270 : 90);
            mDeviceExpandLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            updateSyncTime();
            this.expanded = !expanded;
        }

        private void openDetails() {
            Intent i = new Intent(DevicesAdapter.getFragment(DevicesAdapter.this).getActivity(), DataActivityEnergyMeter.class);
            Bundle b = new Bundle();
            // The sensor must be Serializable, because it is passed to the detail activity under
            // sensorKey.
            b.putSerializable(DataActivityEnergyMeter.sensorKey, (Serializable) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
            i.putExtras(b);
            DevicesAdapter.getFragment(DevicesAdapter.this).startActivity(i);
        }

        private void onThreeDotsClicked(View view) {
            onItemClick();
        }

        public final void onDataIconClicked(View view) {
            openDetails();
        }

        public final void onChartsClicked(View view) {

            openDetails();
        }

        /**
         * Sets the row click listener on the row layout
         */
        private void setRowClickListener() {
            mDeviceRowLayout.setOnClickListener(v -> onRowClicked(v));
        }

        /**
         * Adds or removes this position in the expanded list, flips the section at once and
         * rebinds the row.
         */
        public final void onRowClicked(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAdapterPosition()))
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(Integer.valueOf(getAdapterPosition()));
            else
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAdapterPosition()));
            setExpanded(expanded);
            DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
        }

        /**
         * A sensor in timeout gets greyed name and value colours and half alpha; otherwise the
         * normal colours and full alpha.
         */
        private void setDimmed(Boolean dimmed) {
            if (dimmed) {
                mName.setTextColor(ColorHelper.getColor(DevicesAdapter.getContext(DevicesAdapter.this), R.color.color_text_grayed));
                mValue.setTextColor(ColorHelper.getColor(DevicesAdapter.getContext(DevicesAdapter.this), R.color.color_text_grayed));
                mDeviceRowLayout.setAlpha(0.5f);
                mDeviceExpandLayout.setAlpha(0.5f);
            } else {
                mName.setTextColor(ColorHelper.getColor(DevicesAdapter.getContext(DevicesAdapter.this), R.color.color_text));
                mValue.setTextColor(ColorHelper.getColor(DevicesAdapter.getContext(DevicesAdapter.this), R.color.color_value));
                mDeviceRowLayout.setAlpha(1f);
                mDeviceExpandLayout.setAlpha(1f);
            }
        }

        private void updateCharts(boolean visible) {
            AdditionalSettings aSettings = ((Device) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getAdditionalSettings();
            // Without visible charts settings the icon is hidden and the expand layout loses its
            // click. Enabled charts are fully opaque and disabled ones half transparent, and both
            // open the detail activity.
            if (!visible || aSettings == null || aSettings.getCharts() == null) {
                mChartsIcon.setVisibility(View.GONE);
                mDeviceExpandLayout.setOnClickListener(null);
            } else {
                if (aSettings.getCharts().getEnabled())
                    mChartsIcon.setAlpha(1f);
                else
                    mChartsIcon.setAlpha(.5f);
                mChartsIcon.setVisibility(View.VISIBLE);
                mDeviceExpandLayout.setOnClickListener(this::onChartsClicked);
            }
        }
    }

    /**
     * Row for a scene. The start/stop icon asks for a function check, the three-dots button posts
     * a stop event, and in selection mode the whole row picks the scene.
     */
    public class SceneViewHolder extends BaseViewHolder {

        @BindView(R.id.name)
        TextView mName;

        @BindView(R.id.rl_item)
        PercentRelativeLayout mItem;

        @BindView(R.id.three_dots)
        ImageView mThreeDots;

        @BindView(R.id.start_stop_scene)
        ImageView mStop;

        @OnClick(R.id.start_stop_scene)
        public void onStartStopClicked() {
            EventBus.getDefault().post(new CheckFunctionEvent((Scene) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }

        public SceneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (DevicesAdapter.isHideActions(DevicesAdapter.this))
                mThreeDots.setVisibility(View.GONE);
            else
                bindThreeDotsClick();
            // In selection mode the row click picks the scene; otherwise the row itself has no
            // click.
            if (DevicesAdapter.isSelectMode(DevicesAdapter.this)) {
                bindItemClick();
            }
        }

        private void bindThreeDotsClick() {
            mThreeDots.setOnClickListener(this::onStopClicked);
        }

        public final void bindItemClick() {
            mItem.setOnClickListener(this::onItemClicked);
        }

        public final void onItemClicked(View view) {
            // Sends the chosen scene with selectedCount and closes the screen. The adapter's
            // context must be a SceneActivity for this cast to succeed.
            EventBus.getDefault().post(new SceneEvent((Scene) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()), DevicesAdapter.getSelectedCount(DevicesAdapter.this)));
            ((SceneActivity) DevicesAdapter.getContext(DevicesAdapter.this)).finish();
        }

        public final void onStopClicked(View v) {
            EventBus.getDefault().post(new SceneStopEvent((Scene) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }
    }

}
