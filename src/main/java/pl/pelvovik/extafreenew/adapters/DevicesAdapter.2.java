package pl.pelvovik.extafreenew.adapters;

import static pl.nortara.model.device.DeviceModel.*;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RDP21Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROG21Receiver;
import pl.nortara.model.device.receiver.ROP21Receiver;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

import unnamed.AdapterDataObserver;
import unnamed.ColorHelper;
import unnamed.DrawableResolver;
import unnamed.EventBus;
import unnamed.IndexedEfObject;
import unnamed.TimeFormatUtils;

public class DevicesAdapter extends RecyclerView.Adapter implements AdapterDataObserver {

    public Context mContext;
    public Fragment mFragment;
    public List mItems;

    public boolean mCompactLayout = false;
    public boolean isExpanded = false;
    public boolean mSelectionMode = false;

    public List mDevices;

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void onItemClick() {
            // A holder whose item was removed, or that is not yet laid out, reports NO_POSITION.
            // Using it as an index would make get() throw, so the click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The clicked item is looked up by its current adapter position at click time, not the
            // position it was bound at, so moves and removals are honoured.
            EventBus.getInstance().post(new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    @Override
    public EfObject getItem(int index) {
        return (EfObject) mItems.get(index);
    }

    /**
     * Only RDP21 receivers are touched. A null value is replaced in the model object, not just for
     * display, and a non-null value is left as is.
     */
    public final void applyDefaultValue(Receiver receiver){
        if (receiver.getModel() == RDP21) {
            if (((RDP21Receiver) receiver).getValue() == null){
                receiver.setValue(DEFAULT_SWITCH_VALUE);
            }
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

    }

    private final static int DEFAULT_SWITCH_VALUE = 30;

    public final void bindRowLayout(ReceiverViewHolder holder, Receiver receiver) {
        LinearLayout.LayoutParams layoutParams;
        float padding;
        // These models get the taller row and their own icon padding, and every other model gets
        // the standard size. Both branches replace the row's layout params, so a recycled holder
        // never keeps the other size.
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



    public final void bindDescription(ReceiverViewHolder holder, Receiver receiver) {
        double desired, cur;
        // The description is cleared first because holders are recycled. Models that set no
        // description, such as ROP21, ROT21 and the default case, would otherwise show the
        // previous row's text.
        holder.mDescription.setText("");
        switch (receiver.getModel()) {
            case SFP22:
                String deviceChannel;
                deviceChannel = mFragment.getResources().getString(R.string.devices_position);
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
                // Temperatures are divided by 10.0 for display, so 215 becomes "21.5". A null
                // temperature or value shows as 0.0.
                desired = ((RGT01Receiver)receiver).getTemperature()!=null ? ((RGT01Receiver)receiver).getTemperature().intValue() / 10.0 : 0;
                cur =  receiver.getValue()!=null ? receiver.getValue().intValue() / 10.0 : 0;
                holder.mDescription.setText(String.format(mContext.getString(R.string.term_desc), String.valueOf(desired), String.valueOf(cur)));
                break;
            case GCK01:
                String deviceChannel2;
                deviceChannel2 = mContext.getString(R.string.title_mode);
                holder.mChanelNumber.setText(deviceChannel2 + getTitleForTypeCode(((GCK01Receiver)receiver).getTemp_work_mode()));
                mSelectionMode = true;
                desired = ((GCK01Receiver)receiver).getTemperature()!=null ? ((GCK01Receiver)receiver).getTemperature().intValue() / 10.0 : 0;
                cur =  receiver.getValue()!=null ? receiver.getValue().intValue() / 10.0 : 0;
                // Only work mode 1 shows both desired and current temperature. Every other mode
                // shows just the desired temperature with the thermostat label.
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
                // A price of -2 omits the tariff suffix entirely. A price of -1 shows the "( ???
                // )" placeholder, and any other price is shown with two decimals and the currency.
                if (((ROG21Receiver)receiver).getPriceEnergy().floatValue() != -2f) {
                    if (((ROG21Receiver)receiver).getPriceEnergy().floatValue() != -1f) {
                        // String.format without a Locale uses the device default, so the decimal
                        // separator here and in the readings below follows the user's locale.
                        ROG21_tariffT = " (" + String.format("%.2f", ((ROG21Receiver) receiver).getPriceEnergy()) + ((ROG21Receiver)receiver).getStringCurrency() + ")";
                    } else {
                        ROG21_tariffT = "( ??? )";
                    }
                }
                holder.mLastResetText.setVisibility(View.VISIBLE);
                holder.mDescription.setText(mFragment.getResources().getString(R.string.rog21_power_consumption) + " " + ((ROG21Receiver)receiver).getActive_power()+" W");
                String temp = mFragment.getResources().getString(R.string.rog21_vCIP)+" "+ String.format("%.2f",(((ROG21Receiver)receiver).getVoltage()))+ " V \n"+mFragment.getResources().getString(R.string.current) + " "+ String.format("%.3f",(((ROG21Receiver)receiver).getCurrent()))+ " A \n" +mFragment.getResources().getString(R.string.total_energy)+ " " + String.format("%.5f",((ROG21Receiver)receiver).getManualEnergy())+ " kWh" + ROG21_tariffT ;
                holder.mProgressTextParameters.setText(temp);
                // The last-sync duration is narrowed to int before formatting.
                holder.mLastResetText.setText(String.format(mFragment.getResources().getString(R.string.rog21_last_reset), TimeFormatUtils.formatDateTime(((ROG21Receiver)receiver).getResetSyncTime()), TimeFormatUtils.formatDuration((int) ((ROG21Receiver)receiver).getResetLastSync())));
                break;
            case ROB21:
                mSelectionMode = false;
                holder.mChanelNumber.setText(mFragment.getResources().getString(R.string.devices_channel) + " "+ receiver.getChannel()+ " " +  getStatusText(((ROB21Receiver)receiver).getChannelType().intValue()));
                String description;
                // Channel states 0–3 map to fixed labels. Any other state shows the fallback label
                // with the raw number in braces, e.g. "{7}".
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
                // A value of 0 is displayed as 1%, in line with the minimum progress of 10 used
                // for these models in bindControls.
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
                // Mode 1 appends the motion title to the mode prefix. A non-zero mode value of 10
                // or less shows the timer title with that number, and anything above 10 shows the
                // "without" title.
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
                    // This branch assigns instead of appending, so the mode prefix is dropped and
                    // only the "without" title is shown.
                    t2 = mContext.getString(R.string.title_mode_without);
                }
                holder.mChanelNumber.setText(t2);
                break;
            default:
                break;
        }
    }
    public final void setConfigModeIcon(ReceiverViewHolder holder, int typeCode){
        // Codes 1–6, 8 and 9 have icons. Any other code, including 7, leaves the image the
        // recycled holder already shows.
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

    public final void bindControls(ReceiverViewHolder holder, Receiver receiver) {
        // Listeners are detached before any state is pushed into the widgets, so the setChecked
        // and setProgress calls below do not reach the holder's callbacks as if the user had
        // changed them. They are attached again at the end of the method, after the widgets hold
        // this receiver's state.
        holder.mDeviceSwitch.setOnCheckedChangeListener(null);
        holder.mDeviceSeekBar.setOnSeekBarChangeListener(null);
        holder.mAngleSeekBar.setOnSeekBarChangeListener(null);
        // Every row starts with the flag set to true. Only SFP22 overrides it below, using the
        // facade's calibration state.
        ReceiverViewHolder.applyFlag(holder, true);
        int newLevel, newRotationValue;
        switch (receiver.getModel()) {
            case SRP22:
                holder.mDeviceSeekBar.setMax(1000);
                // The bar runs from 0 to 1000 while the value is a percentage, so it is scaled by
                // 10. For example, 45% gives progress 450.
                holder.mDeviceSeekBar.setProgress(receiver.getValue() * 10);
                ReceiverViewHolder.applyFavoriteValues(holder, receiver.getValue(), ((ReceiverWithClosingOption)receiver).getFavoriteValues());
                updateReceiverDirection(holder, receiver);
                break;
            case RGT01:
                bindSeekBar(holder, receiver);
                RGT01Receiver rgt01 = (RGT01Receiver) receiver;
                bindWorkMode(holder, rgt01.getWorkMode());
                ReceiverViewHolder.applyFavoriteValues(holder, receiver.getValue(), rgt01.getFavoriteValues());
                break;
            case GCK01:
                bindSeekBar(holder, receiver);
                setConfigModeIcon(holder,((GCK01Receiver)receiver).getTemp_work_mode());
                ReceiverViewHolder.applyFavoriteValues(holder, receiver.getValue(), ((GCK01Receiver)receiver).getFavoriteValues());
                break;
            case RDP21:
                holder.mDeviceSeekBar.setMax(1000);
                // This must run before the multiplication below. It fills in DEFAULT_SWITCH_VALUE
                // on the receiver itself when it has no value, so getValue() can be unboxed.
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
                // Integer arithmetic maps 0–100% onto 0–30 level steps. For example, 45 * 30 / 100
                // = 13 and 100 gives 30.
                newLevel = receiver.getValue().intValue() * 30 / 100;
                holder.updateLevelIcons(newLevel);
                newRotationValue = ((ReceiverFacadeSFP22) receiver).getShutter_slat_position();
                holder.setSlatRotation(newRotationValue, ((ReceiverFacadeSFP22)receiver));
                ReceiverViewHolder.applySfp(holder, (ReceiverFacadeSFP22) receiver);
                updateReceiverDirection(holder, receiver);
                ReceiverViewHolder.applyFlag(holder, ((ReceiverFacadeSFP22)receiver).isCalibrated());
                break;
            case ROP21:
                holder.mDeviceSwitch.setChecked(((ROP21Receiver) receiver).getPower() == 1);
                break;
            case ROP22:
                holder.mDeviceSwitch.setChecked(((ROP22Receiver) receiver).getPower() == 1);
                break;
            case ROT21:
                // Manual ROT21 receivers are driven by the plain switch. All others are bound
                // through their button mode with the same power flag.
                if (((ROT21Receiver) receiver).isManualROP()) {
                    holder.mDeviceSwitch.setChecked(((ROT21Receiver) receiver).getPower() == 1);
                } else {
                    bindButtonMode(holder, ((ROT21Receiver) receiver).getButtonMode(), ((ROT21Receiver) receiver).getPower() == 1);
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
                // A stored value of 0 is shown as progress 10, which is 1% of the 1000 range,
                // matching the "1%" text written in bindDescription.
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
                        bindReceiverColor(holder, true, ((SLRReceiver) receiver).getHexValue());
                        // This break leaves the switch, not the method, so the switch colour and
                        // listener reattachment below still run.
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
        // The switch colour is read from the checked state set inside the switch above. It must
        // stay after the switch and before the listener is attached.
        ReceiverViewHolder.applySwitchColor(holder, holder.mDeviceSwitch.isChecked());
        // Reattaching only here keeps the rule from the top of the method: every programmatic
        // update above happens while no listener is set. Move any new setChecked or setProgress
        // call above this line.
        holder.mDeviceSwitch.setOnCheckedChangeListener(holder);
        holder.mDeviceSeekBar.setOnSeekBarChangeListener(holder);
        ReceiverViewHolder.initAngleSeekBar(holder);
    }


    public final void bindIcons(ReceiverViewHolder holder, Receiver receiver) {
        holder.mName.setText(receiver.getName());
        // A timed-out receiver is shown disabled. The name is set before that, so it is shown
        // either way.
        ReceiverViewHolder.setDisabled(holder, receiver.isTimeout());

        // Bar icons are chosen by the model's position in DeviceModel
        switch (receiver.getModel().ordinal()) {
            // These case numbers are enum ordinals, so inserting, removing or reordering
            // DeviceModel constants silently moves models between these icon groups. Unlisted
            // ordinals keep whatever bar icons the recycled holder already shows.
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
        // A receiver without a custom image falls back to its model's default icon name.
        holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(mFragment.getContext(), (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
        if (receiver.getModel() == RGT01) {
            holder.mIconState.setVisibility(View.VISIBLE);
            RGT01Receiver rgt = (RGT01Receiver) receiver;
            // The combined case is tested first. Otherwise the single battery or synchro checks
            // would match first and the combined icon would never be shown.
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
            // The most specific combination is checked before the single flags, for the same
            // reason. When no condition holds, the state icon is hidden so a recycled holder does
            // not keep an old one.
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
        // The update badge is shown only when the receiver reports software that is not valid.
        if (receiver.isValid_software()){
            holder.mIconUpdate.setVisibility(View.GONE);
        } else{
            holder.mIconUpdate.setVisibility(View.VISIBLE);
        }
    }

}
