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
import unnamed.EventDispatcher;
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
import unnamed.PositionMap;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.BaseViewHolder> implements AdapterCallback {

    public static final String TAG = "DevicesAdapter";
    public Context context;
    public Fragment fragment;
    public List items;
    public Map positionOverrides;
    /**
     * Positions of expanded rows, stored as Integer values and looked up with contains(position).
     */
    public List devices;
    /**
     * A move or delete is confirmed only when this differs from dragFromPosition2.
     */
    public int dragFromPosition;
    public int dragFromPosition2;
    public boolean hideActions = false;
    public boolean dragging = false;
    public boolean selectionMode = false;
    public boolean expanded = false;
    public boolean compactLayout = false;
    public int selectedCount = 0;
    public int activeIndex = 0;
    public boolean dragAllowed = false;
    public boolean dragAllowed2 = true;

    public DevicesAdapter(Context context, Fragment fragment, List items) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.devices = new ArrayList();
        positionOverrides = new PositionMap();
    }

    // Static accessors used by the view holders.
    public static int getActiveIndex(DevicesAdapter adapter) {
        return adapter.activeIndex;
    }

    public static Context getContext(DevicesAdapter adapter) {
        return adapter.context;
    }

    public static List getDevices(DevicesAdapter adapter) {
        return adapter.devices;
    }

    public static Map getPositionOverrides(DevicesAdapter adapter) {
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

    public static boolean isHideActions(DevicesAdapter adapter) {
        return adapter.hideActions;
    }

    public static boolean isSelectionMode(DevicesAdapter adapter) {
        return adapter.selectionMode;
    }

    public static int getSelectedCount(DevicesAdapter adapter) {
        return adapter.selectedCount;
    }

    public static boolean isDragAllowed2(DevicesAdapter adapter) {
        return adapter.dragAllowed2;
    }

    public static void setActiveIndex(DevicesAdapter adapter, int activeIndex) {
        adapter.activeIndex = activeIndex;
    }

    public static void setCompactLayout(DevicesAdapter adapter, boolean compactLayout) {
        adapter.compactLayout = compactLayout;
    }

    public static void setDragAllowed2(DevicesAdapter adapter, boolean dragAllowed2) {
        adapter.dragAllowed2 = dragAllowed2;
    }

    public static String accessTitleForTypeCode(DevicesAdapter adapter, Integer typeCode) {
        return adapter.getTitleForTypeCode(typeCode);
    }

    public static void accessManualAutoText(DevicesAdapter adapter, ReceiverViewHolder holder, boolean manual) {
        adapter.setManualAutoText(holder, manual);
    }

    public static void accessCompactTextView(DevicesAdapter adapter, TextView view) {
        adapter.applyCompactTextView(view);
    }

    public static void accessCompactPaddingLayout(DevicesAdapter adapter, LinearLayout layout) {
        adapter.applyCompactPaddingLayout(layout);
    }

    public static void accessUpdateReceiverRow(DevicesAdapter adapter, ReceiverViewHolder holder, int position) {
        adapter.updateReceiverRow(holder, position);
    }

    public static void accessBindReceiverState(DevicesAdapter adapter, ReceiverViewHolder holder, Receiver receiver) {
        adapter.bindReceiverState(holder, receiver);
    }

    public static void accessBindReceiverColor(DevicesAdapter adapter, ReceiverViewHolder holder, boolean flag, String text) {
        adapter.bindReceiverColor(holder, flag, text);
    }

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
                // Unknown status codes are shown raw with a leading space, for example 7 gives "
                // Error:7".
                return " Error:" + status;
        }
    }

    public final String getTitleForTypeCode(Integer typeCode) {
        // Switching on an Integer unboxes it, so a null typeCode throws NullPointerException.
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

        // Codes with no case, 7 among them, fall back to the same title as code 1.
        return fragment.getResources().getString(2132018299);
    }


    /**
     * Hides every arrow, plus/minus and on/off control of a receiver row.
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


    public boolean isUnlocked() {
        // Unlocked is the inverse of dragAllowed2.
        return !dragAllowed2;
    }


    public boolean isExpanded() {
        return expanded;
    }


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

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }


        public void onItemClick() {
            // -1 is RecyclerView.NO_POSITION, which is returned while the holder is detached or
            // its position is pending; items.get(-1) would throw.
            if (getAdapterPosition() == -1) {
                return;
            }
            EventDispatcher.getInstance().post(new IndexedEfObject((EfObject) items.get(getAdapterPosition())));
        }
    }


    /**
     * Runs at most once per drag, because dragAllowed is cleared first. No move event is posted
     * when the drag ended where it started.
     */
    public void confirmMove(Integer position) {
        if (dragAllowed) {
            dragAllowed = false;
            if (dragFromPosition != dragFromPosition2) {
                EventDispatcher.getInstance().post(new LogicalMoveEvent(items, position));
                // devices holds row positions as Integer values, so Integer.valueOf removes that
                // value from the list rather than the element at that index.
                devices.remove(Integer.valueOf(dragFromPosition2));
            }

        }
    }

    /**
     * Same once-per-drag guard as confirmMove. When doDelete is true the event carries only the
     * list, otherwise it also carries the dragged position.
     */
    public void confirmDelete(Boolean doDelete) {
        if (dragAllowed) {
            dragAllowed = false;
            if (dragFromPosition != dragFromPosition2) {
                if (doDelete)
                    EventDispatcher.getInstance().post(new LogicalDeleteEvent(items));
                else
                    EventDispatcher.getInstance().post(new LogicalDeleteEvent(items, dragFromPosition2));
                devices.remove(Integer.valueOf(dragFromPosition2));
            }
        }
    }


    public final void bindLogicalEvent(LogicalEventViewHolder holder, int position) {
        fillLogicalEvent(holder, (LogicalFunction) items.get(position));
    }



    public final void bindLogicalTemp(LogicalFunctionHolder holder, int position) {
        fillLogicalTemp(holder, (LogicalFunction) items.get(position), position);
    }

    public final void bindLom(final GridHolder holder, int position) {
        fillLom(holder, (LomReceiver) items.get(position), position);
    }

    public final void bindReceiver(ReceiverViewHolder holder, int position) {

        Receiver receiver = (Receiver) items.get(position);

        // The applyCompact steps read compactLayout, so they run after the description and
        // row-layout steps. Expansion is decided last, from whether this position is in devices.
        bindDescription(holder, receiver);
        bindRowLayout(holder, receiver);
        applyCompactTextView(holder.mDescription);
        applyCompactPaddingLayout(holder.mConfigDeviceTexts);
        bindIcons(holder, receiver);
        bindControls(holder, receiver);
        ReceiverViewHolder.refreshFavoriteTexts(holder, position);
        bindReceiverState(holder, receiver);
        // A row is expanded exactly when its position value is in devices.
        holder.setExpanded(devices.contains(position));
    }

    public final void bindSceneRow(SceneViewHolder holder, int position) {
        bindScene(holder, (Scene) items.get(position));
    }

    public final void bindSensor(SensorViewHolder holder, int position) {
        Sensor sensor = (Sensor) items.get(position);

        bindSensorRow(holder, sensor);
        applyCompactTextView(holder.mDescription);
        bindSensorIcon(holder, sensor);
        SensorViewHolder.bindRowClick(holder);
        applyCompactPaddingLayout(holder.mConfigDeviceTexts);
        holder.setExpanded(devices.contains(position));

    }


    public final void bindRpwRbw(ReceiverHolder holder, int position) {
        bindRpwReceiver(holder, (RpwRbwReceiver) items.get(position), position);
    }

    public final void bindTransmitter(TransmitterViewHolder holder, int position) {

        Transmitter transmitter = (Transmitter) items.get(position);
        bindTransmitterBattery(holder, transmitter);
        bindTransmitterInfo(holder, transmitter);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Reset on every bind so a compact layout chosen for one row never leaks into the next
        // recycled row; applyCompactTextView and applyCompactPaddingLayout read this flag later in
        // the same bind.
        compactLayout = false;
        FuncType type = FuncType.findFunc(getItemViewType(position));

        // Types without a case are left unbound, so a recycled holder keeps whatever the previous
        // row put in it.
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

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FuncType type = FuncType.findFunc(viewType);

        // Each view type here must create the holder class that onBindViewHolder casts to for the
        // same type, or binding throws ClassCastException. Any type not listed, SCENE included,
        // falls through to the scene layout below.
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
            case LOGIC_WEEKLY_TEMP:
                LogicalTempBinding tempBinding_ = LogicalTempBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LogicalFunctionHolder(tempBinding_);
        }
        View viewSC = LayoutInflater.from(fragment.getActivity()).inflate(2131558717, parent, false);
        return new SceneViewHolder(viewSC);
    }

    public void removeDuplicatesOf(int position) {
        // Matches are collected first and removed in a second pass, because removing from items
        // while iterating it would throw ConcurrentModificationException. The item at position
        // itself matches, so it is removed too.
        List<EfObject> duplicates = new ArrayList<>();

        EfObject current = (EfObject) items.get(position);
        for (EfObject e : (List<EfObject>) items) {
            if (e.getId() == current.getId()) {
                duplicates.add(e);
            }
        }

        for (EfObject e : duplicates) {
            // indexOf is recomputed for each removal, because every earlier removal shifts the
            // later indexes down.
            remove(items.indexOf(e));
        }

    }


    /**
     * The flag only chooses between two button labels.
     */
    public final void setManualAutoText(ReceiverViewHolder holder, boolean receiver) {
        if (receiver) {
            holder.mManualAutoBtn.setText(2132018428);
        } else {
            holder.mManualAutoBtn.setText(2132018430);
        }
    }

    public final void setModeIcon(ReceiverHolder holder, int mode, DeviceModel model) {

        int iconResource;
        switch (RpwRbwReceiver.findMode(mode)) {
            case Anti_frost:
                iconResource = 2131231129;
                break;
            case Party:

                // Only the Party mode icon depends on the device model, with RGT21 getting its own
                // icon.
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
            // Any mode not listed above gets this icon.
            default:
                iconResource = 2131231373;

        }
        holder.binding.modeIcon.setImageResource(iconResource);
    }

    public final void applyCompactTextView(TextView view) {
        // The view's parent must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

        // A compact row gets twice the weight and may wrap; a normal row stays on one line at
        // weight 1.
        if (compactLayout) {
            lp.weight = 2.0f;
            view.setSingleLine(false);
        } else {
            view.setSingleLine(true);
            lp.weight = 1.0f;
        }

        view.setLayoutParams(lp);
    }

    public final void applyCompactPaddingLayout(LinearLayout layout) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float px = displayMetrics.density;
        if (compactLayout) {
            // Converts dp to px, rounding to nearest with +0.5. At density 2.0, 5 dp gives (int)
            // 10.5 = 10 px; in the other branch 16 dp and 10 dp give 32 px and 20 px.
            int paddingNew = (int) (5.0f * px + 0.5f);
            layout.setPadding(0, paddingNew, 0, paddingNew);
        } else {
            layout.setPadding(0, (int) (16.0f * px + 0.5f), 0, (int) (10.0f * px + 0.5f));
        }
    }

    public final void fillLogicalTemp(LogicalFunctionHolder holder, LogicalFunction tmpData, int position) {
        String bottomtext, icon, topringText, mainText = tmpData.getName();
        boolean showText = true;
        boolean showManualText;
        int info;
        float stepTemp = 0.1f;

        holder.binding.nameText.setText(mainText);
        holder.setExpanded(devices.contains(position));
        bottomtext = context.getString(2132018091);

        switch (tmpData.getFuncType()) {
            case LOGIC_SIMPLE_TEMP:
                info = tmpData.getSimpleTempStateJson().getInfo();
                // Bold current temperature, an arrow, then the set temperature, rendered as HTML
                // below.
                topringText = "<b>" + tmpData.getSimpleTempStateJson().getTempString() + "</b>  \u279f  " + tmpData.getSimpleTempStateJson().getTempSetedString();
                holder.slider.setTemperature(tmpData.getSimpleTempStateJson().getTemperature_set());
                if (tmpData.getSimpleTempStateJson().getRange_min() != null && tmpData.getSimpleTempStateJson().getRange_max() != null) {
                    // Range limits arrive in tenths of a degree. For example, 50 and 300 become
                    // 5.0 to 30.0, stepped by 0.1. If either limit is null the slider keeps its
                    // previous range, which may belong to another row on a recycled holder.
                    holder.slider.setRange(tmpData.getSimpleTempStateJson().getRange_min() / 10f, tmpData.getSimpleTempStateJson().getRange_max() / 10f, stepTemp);
                }
                icon = tmpData.getSimpleTempStateJson().getIconString();
                holder.binding.temperatureText.setText(Html.fromHtml(topringText));
                // A null bottom text leaves infoText unchanged below, unless an info code from 1
                // to 4 replaces it.
                bottomtext = null;
                showManualText = false;
                break;
            case LOGIC_WEEKLY_TEMP:
                info = tmpData.getSimpleTempStateJson().getInfo();
                icon = tmpData.getWeeklyTempStateJso().getIconString();
                if (tmpData.getWeeklyTempStateJso().getRange_min() != null && tmpData.getWeeklyTempStateJso().getRange_max() != null) {
                    holder.slider.setRange(tmpData.getWeeklyTempStateJso().getRange_min() / 10f, tmpData.getWeeklyTempStateJso().getRange_max() / 10f, stepTemp);
                }
                String iconTxt = "";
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
                String dayName = WeekdayNames.getDayName(tmpData.getWeeklyTempStateJso().getDay_next() - 1, fragment.requireContext());
                // When day_next is 0, no day name is appended, only a space and the next time.
                // Otherwise the 1-based day becomes a 0-based index for getDayName.
                bottomtext = bottomtext + (tmpData.getWeeklyTempStateJso().getDay_next() != 0 ? dayName : "") + " " + tmpData.getWeeklyTempStateJso().getTime_next();
                holder.binding.temperatureText.setText(Html.fromHtml(topringText));
                break;
            case LOGIC_DAILY_TEMP:
                info = tmpData.getDailyTempStateJson().getInfo();
                icon = tmpData.getDailyTempStateJson().getIconString();
                if (tmpData.getDailyTempStateJson().getRange_min() != null && tmpData.getDailyTempStateJson().getRange_max() != null) {
                    holder.slider.setRange(tmpData.getDailyTempStateJson().getRange_min() / 10f, tmpData.getDailyTempStateJson().getRange_max() / 10f, stepTemp);
                }
                String state = "";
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


        // Info codes 1 to 4 replace the bottom text and keep it visible. Any other code, including
        // the 0 set by the default branch, shows the text only when showManualText is true.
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

        holder.binding.iconImage.setImageDrawable(DrawableResolver.loadIconByName(fragment.requireContext(), icon));


        LogicalFunctionHolder.refreshSwitch(holder);

        // With hideActions set, the actions button is hidden and its details listener is not
        // rebound.
        if (!hideActions) {
            LogicalFunctionHolder.rebindDetailsButton(holder);
            holder.binding.actionsButton.setVisibility(View.VISIBLE);
        } else {
            holder.binding.actionsButton.setVisibility(View.GONE);
        }
    }

    public final void fillLogicalEvent(LogicalEventViewHolder holder, LogicalFunction event) {
        holder.titleView.setText(event.getName());

        // Both branches set alpha, enabled state and icon visibility explicitly, because holders
        // are recycled between valid and invalid events.
        if (event.isValid()) {
            holder.subtitleView.setVisibility(View.GONE);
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
            // INVISIBLE rather than GONE, so the row layout keeps the icon's space.
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }
        LogicalEventViewHolder.refreshToggle(holder);

        if (!hideActions) {
            LogicalEventViewHolder.rebindIconClick(holder);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
    }


    public final void fillLom(final GridHolder holder, final LomReceiver lomData, int position) {

        holder.binding.setReceiver(lomData);

        // The grid part is shown only for multi-channel receivers; a single-channel receiver
        // instead gets its channel added to the name.
        GridHolder.refreshVisibility(holder, !lomData.isSingleChannel());

        String name = lomData.getName();
        if (lomData.isSingleChannel()) {
            new ChannelFormatter();
            name = ChannelFormatter.format(lomData.getName(), lomData.getChannel());
        }
        holder.binding.nameText.setText(name);
        holder.setExpanded(devices.contains(position));

        GridHolder.refreshDimState(holder, lomData.isTimeout());

        if (lomData.isValid_software())
            holder.binding.softwareWarning.setVisibility(View.GONE);
        else
            holder.binding.softwareWarning.setVisibility(View.VISIBLE);

        // The column count follows the number of zones in the receiver.
        holder.columns = lomData.getZoneList().size();
        holder.binding.zoneList.setAdapter(new ZoneAdapter(context, lomData.getZoneList()));
        holder.binding.iconImage.setImageDrawable(DrawableResolver.loadIconByName(fragment.requireContext(), lomData.getImage()));
        holder.binding.expandedLayout.getRoot().setVisibility(lomData.isExpand() ? View.VISIBLE : View.GONE);
        Integer code = lomData.getMode();
        String zoneStateTxt = "";

        // With no mode, the state text shows the heating string when the output heats and is
        // otherwise empty. Mode NONE also leaves it empty.
        if (code != null) {
            ZoneJSON.ButtonEnum buttonEnum = ZoneJSON.ButtonEnum.findModel(lomData.getMode());
            switch (buttonEnum) {
                case AUTO:
                    String output = "";
                    // In AUTO mode the heating string is lower-cased and appended after a dash.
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
            holder.binding.zoneStateText.setText(lomData.isOutputHeat() ? fragment.getResources().getString(2132017902) : zoneStateTxt);
        }

        if (!hideActions) {
            GridHolder.rebindDetailsListener(holder);
            holder.binding.actionsButton.setVisibility(View.VISIBLE);

        } else {
            holder.binding.actionsButton.setVisibility(View.GONE);
        }
    }

}
