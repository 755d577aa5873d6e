package pl.pelvovik.extafreenew.adapters;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import java.io.Serializable;
import java.util.List;
import pl.nortara.managers.device.jsonpojo.AdditionalSettings;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.nortara.model.device.sensor.TemperatureSensor;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;

import unnamed.ColorHelper;
import unnamed.CheckFunctionEvent;
import unnamed.EventBus;
import unnamed.SceneStopEvent;
import unnamed.IndexedEfObject;
import unnamed.ItemTouchAdapter;
import unnamed.SceneEvent;
import unnamed.TimeFormatter;

/**
 * Adapter for device, sensor and scene rows. Holders read their item from the shared list at the
 * current adapter position on every click, rather than keeping a reference to it.
 */
public class DevicesAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    public static final String TAG = DevicesAdapter.class.getSimpleName();
    public List devices;
    public boolean dragging = false;
    public boolean selectionMode = false;
    public boolean expanded = false;
    public boolean compactLayout = false;
    public int selectedCount = 0;
    public int activeIndex = 0;
    public boolean dragAllowed = false;
    public int dragFromPosition;
    public int dragFromPosition2;
    public boolean dragAllowed2 = true;

    public class TransmitterViewHolder extends BaseViewHolder {

        @BindView(R.id.device_name)
        TextView mName;

        @BindView(R.id.device_description)
        TextView mDescription;

        @BindView(R.id.device_icon)
        ImageView mIcon;

        @BindView(R.id.icon_three_dots)
        View mThreeDots;

        @BindView(R.id.icon_battery)
        ImageView mIconBat;

        public TransmitterViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bindClicks();

        }

        private void onThreeDotsClicked(View view) {
            onItemClick();
        }

        private void bindClicks() {
            mThreeDots.setOnClickListener(this::onThreeDotsClicked);
        }
    }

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
            // With actions hidden, the three-dots icon is removed from the layout. The data icon
            // is bound in both cases.
            if (!DevicesAdapter.isHideActions(DevicesAdapter.this))
                bindThreeDotsClick();
            else
                mThreeDots.setVisibility(View.GONE);
            bindDataIconClick();
        }

        /**
         * Row clicks are not wired in the constructor. The row stays unclickable until this is
         * called.
         */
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

        public final void updateSyncTime() {
            // Charts are hidden and the expand-layout listener is cleared first. Only the models
            // that call updateCharts(true) below show the icon again; every other model ends with
            // it hidden.
            mChartsIcon.setVisibility(View.GONE);
            updateCharts(false);
            String sync;

            // The item's model decides the sync text. Every case except MEM21 and the default
            // reads the sync time and the last-sync duration from the same item.
            switch (((Device) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getModel()) {
                // From here down to RCK21, items are cast to TemperatureSensor. Their list entries
                // must be of that type, or a ClassCastException is thrown.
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
                    // Energy meters show the sync line only when getLastSync() exceeds 60, and
                    // hide it otherwise. The early return skips the shared setText below. No other
                    // branch changes the line's visibility.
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
                    // Unknown models still get the sync line, with both placeholders filled with
                    // "?".
                    sync = String.format(DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.synchro_time),
                        "?",
                        "?");
                    break;

            }
            mSynchroTime.setText(sync);
        }

        public void setExpanded(boolean expanded) {
            mDeviceExpandIcon.setRotation(expanded ? 270 : 90);
            mDeviceExpandLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            updateSyncTime();
            // This stores the opposite of the state just applied. The next row click passes this
            // field back in, so each click flips the expanded state.
            this.expanded = !expanded;
        }

        private void openDetails() {
            Intent i = new Intent(DevicesAdapter.getFragment(DevicesAdapter.this).getActivity(), DataActivityEnergyMeter.class);
            Bundle b = new Bundle();
            // The item travels in the Intent bundle, so it must implement Serializable or this
            // cast fails.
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

        public final void onRowClicked(View v) {
            // NO_POSITION means the holder has no current adapter position, for example while its
            // item is being removed. Going on would call get(-1) on the list.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAdapterPosition()))
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(Integer.valueOf(getAdapterPosition()));
            else
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAdapterPosition()));
            setExpanded(expanded);
            DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
        }

        private void setDimmed(Boolean dimmed) {
            // dimmed is unboxed here, so passing null throws a NullPointerException.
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
            if (!visible || aSettings == null || aSettings.getCharts() == null) {
                mChartsIcon.setVisibility(View.GONE);
                mDeviceExpandLayout.setOnClickListener(null);
            } else {
                // Disabled charts stay visible and clickable; they are only drawn at half opacity.
                if (aSettings.getCharts().getEnabled())
                    mChartsIcon.setAlpha(1f);
                else
                    mChartsIcon.setAlpha(.5f);
                mChartsIcon.setVisibility(View.VISIBLE);
                // With charts present, tapping anywhere in the expanded area opens the same
                // details screen as the data icon.
                mDeviceExpandLayout.setOnClickListener(this::onChartsClicked);
            }
        }
    }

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
            EventBus.getInstance().post(new CheckFunctionEvent((Scene) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }

        public SceneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (DevicesAdapter.isHideActions(DevicesAdapter.this))
                mThreeDots.setVisibility(View.GONE);
            else
                bindThreeDotsClick();
            // Tapping the whole row to pick a scene is wired only in read-only mode.
            if (DevicesAdapter.isReadOnly(DevicesAdapter.this)) {
                bindItemClick();
            }
        }

        private void bindThreeDotsClick() {
            // In scene rows the three-dots icon posts a SceneStopEvent instead of the item event
            // used by device rows.
            mThreeDots.setOnClickListener(this::onStopClicked);
        }

        public final void bindItemClick() {
            mItem.setOnClickListener(this::onItemClicked);
        }

        public final void onItemClicked(View view) {
            // The context must be a SceneActivity. It is finished right after the chosen scene and
            // the selected count are posted.
            EventBus.getInstance().post(new SceneEvent((Scene) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()), DevicesAdapter.getSelectedCount(DevicesAdapter.this)));
            ((SceneActivity) DevicesAdapter.getContext(DevicesAdapter.this)).finish();
        }

        public final void onStopClicked(View v) {
            EventBus.getInstance().post(new SceneStopEvent((Scene) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(final View itemView) {
            super(itemView);
        }

        public void onItemClick() {
            // This is the same guard as in onRowClicked. Without a position, the list lookup would
            // use -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            EventBus.getInstance().post(new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }

    }

}
