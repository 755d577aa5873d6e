package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.scene.SceneElement;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.dialogs.ColorPickerSceneForSLR;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;
import pl.pelvovik.extafreenew.views.ColorSeekBar;

import unnamed.ColorHelper;
import unnamed.DragSwipeCallback;
import unnamed.EventDispatcher;
import unnamed.ItemTouchAdapter;
import unnamed.SceneElementsMovedEvent;
import unnamed.ValueChangedListener;

public class SceneElementsAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public Context context;
    public List<SceneElement> sceneElements;
    public List deviceList;
    public Fragment fragment;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the RecyclerView
        // attaches it itself. The fragment must be attached to an activity at this point.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(2131558716, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        EfObject device = sceneElements.get(position).getDevice();

        holder.mName.setText(device.getName());
        ViewHolder.bindState(holder, position);
        updateDescription(holder, position);
        applyRowLayout(holder, position);
        onBindViewHolder2(holder, position);
        // A delay counts only when it is set and at least 0.1. Null, zero or smaller values show
        // the "add delay" text and hide the delete icon. Both branches set the label and the icon
        // because recycled rows keep their previous state.
        if(sceneElements.get(position).getConfig().getDelay() != null
                && sceneElements.get(position).getConfig().getDelay() >= 0.1)
        {
            String unit;
            if(ExtaFreeApp.isExtaLifeBrand()) {
                unit = context.getResources().getString(2132017703);
            } else {
                unit = context.getResources().getString(2132018484);
            }

            // The format string takes the delay value first and the brand-specific unit second.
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


    @Override
    public boolean onMove(int fromPosition, int toPosition) {

        // The list is reordered before the adapter is told, and the event is posted last, so
        // listeners always see the new order. Returning true accepts every step of the drag.
        DragSwipeCallback.moveItem(fromPosition, toPosition, sceneElements);
        notifyItemMoved(fromPosition, toPosition);
        EventDispatcher.getInstance().post(new SceneElementsMovedEvent());

        return true;
    }

    public final void updateDescription(ViewHolder holder, int position) {
        // Every scene element's device must be a Receiver, or this cast throws.
        Receiver receiver = (Receiver) sceneElements.get(position).getDevice();

        if (receiver.getModel() == DeviceModel.SRP22 || receiver.getModel() == DeviceModel.SRM22) {
            boolean manual = true;
            int value = 0;
            holder.mDescription.setVisibility(View.VISIBLE);
            if(receiver.getModel() == DeviceModel.SRM22) {
                // SRM22 shows its channel, while SRP22 hides the channel line.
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
                // Action 2 treats the configured value as an index into the favourite values, so
                // it must be within that list's range.
                if (sceneElements.get(position).getConfig().getAction() == 2) {
                    value = receiver.getFavoriteValues().get(sceneElements.get(position).getConfig().getValue());
                } else if (sceneElements.get(position).getConfig().getAction() == 1) {
                    // Action 1 maps value 1 to 0% and any other value except 2 to 100%. Value 2
                    // shows a fixed text instead of a percentage.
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
                    // Any other action uses the configured value as the percentage itself.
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
            // The slat position is written onto the receiver before the angle text is built at
            // 163, so the angle reflects the scene's favourite rather than the device's current
            // slat. This changes the shared receiver object.
            if(sceneElements.get(position).getConfig().getFavObj() != null) {
                int slatPosition = sceneElements.get(position).getConfig().getFavObj().getSlat();
                ((ReceiverFacadeSFP22)receiver).setShutter_slat_position(slatPosition);
            }
            // This is the default description. Action 1 cases 1 and 2 below overwrite it with an
            // explicit slat ratio, and any other value clears it.
            holder.mDescription.setText(fragment.getResources().getString(2132018558) + ((ReceiverFacadeSFP22) receiver).getAngleString());
            if (sceneElements.get(position).getConfig().getValue() == -1) {
                value = ((ReceiverFacadeSFP22) receiver).getShutter_position();
            } else {
                if (sceneElements.get(position).getConfig().getAction() == 2) {
                    // The configured value is an index into the favourite list. Each entry is read
                    // as a FavouriteObj.
                    value = ((FavouriteObj) ((ReceiverFacadeSFP22) receiver).getFavorite().get(sceneElements.get(position).getConfig().getValue())).getPosition();
                } else if (sceneElements.get(position).getConfig().getAction() == 1) {
                    // Case 1 means fully 0% with the slats at 0/max. Case 2 means 100% with the
                    // slats at max/max, for example 100% and "7/7" when the maximum is 7.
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
                    // Any other action takes the position from the element's FavouriteObj, which
                    // must be non-null here.
                    value = sceneElements.get(position).getConfig().getFavObj().getPosition();
                }
            }

            if(manual) {
                String valueText = value + "%";
                // A value of -1 is printed as a dash rather than "-1%".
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
            int value = 0;
            if (sceneElements.get(position).getConfig().getValue() == -1) {
                value = receiver.getValue();
            } else {
                // RDP21 reads favourites the same way as SRP22, by index. It has no action 1
                // mapping.
                if (sceneElements.get(position).getConfig().getAction() == 2) {
                    value = receiver.getFavoriteValues().get(sceneElements.get(position).getConfig().getValue());
                } else {
                    value = sceneElements.get(position).getConfig().getValue();
                }
            }
            holder.mDescription.setText(fragment.getResources().getString(2132017708) + " " + value + "%");

        } else if (receiver.getModel() == DeviceModel.ROP22) {
            holder.mDescription.setVisibility(View.GONE);
            holder.mChannel.setText(fragment.getResources().getString(2132017306) + receiver.getChannel());
            holder.mChannel.setVisibility(View.VISIBLE);
        } else if (receiver.getModel() == DeviceModel.SLR21 || receiver.getModel() == DeviceModel.SLN21) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mChannel.setText(fragment.getResources().getString(2132017306) + receiver.getChannel());
            int value = 0;
            // For SLR models the configured value is used as a percentage directly. Only -1 falls
            // back to the device's current value.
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

            String modeText = context.getString(2132018148) + getSceneName(((GCK01Receiver) receiver).getTemp_work_mode());
            holder.mChannel.setText(modeText);

            double temperature = 0.0d;
            // GCK01 reports temperature in tenths of a degree, so 215 becomes 21.5. A null value
            // shows 0.0.
            if (receiver.getValue() != null)
                temperature = ((double) receiver.getValue()) / 10.0;

            // The temperature line is shown only in work mode 1 and hidden in every other mode.
            if (((GCK01Receiver) receiver).getTemp_work_mode() == 1) {
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDescription.setText(fragment.getResources().getString(2132017578) + temperature + "\u2103");
            } else
                holder.mDescription.setVisibility(View.GONE);

            holder.mChannel.setVisibility(View.VISIBLE);
        } else if (receiver.getModel() == DeviceModel.RPW21 || receiver.getModel() == DeviceModel.RPW22 ||
                receiver.getModel() == DeviceModel.RPW23 || receiver.getModel() == DeviceModel.RBW21
                || receiver.getModel() == DeviceModel.RBW22 || receiver.getModel() == DeviceModel.RBW23 || receiver.getModel() == DeviceModel.RGT21) {
            RpwRbwReceiver device = (RpwRbwReceiver) receiver;
            // The range bounds are in tenths, so 50 and 350 become 5.0 to 35.0. If either bound is
            // missing, the range falls back to 5 to 35.
            if (device.getRange_min() != null && device.getRange_max() != null)
                holder.thermostatControl.setRange(((float) device.getRange_min()) / 10, ((float) device.getRange_max()) / 10);
            else
                holder.thermostatControl.setRange(5.0f, 35.0f);
            // Anti-frost must come after the general range so that its 5 to 10 limit wins.
            if (RpwRbwReceiver.findMode(device.getTemperatureIcon()).equals(RpwRbwReceiver.TemperatureIcon.Anti_frost)) {
                holder.thermostatControl.setRange(5.0f, 10.0f);
            }
                // A Party or Holiday description appears only when the element has an RBW23 config
                // with a time. Every other case hides it.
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

            // Work mode 1 shows the temperature and one mode label. Any other mode shows the other
            // label and hides the temperature.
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
     * New layout params are set on every bind so that a recycled row does not keep the other row
     * height.
     */
    public final void applyRowLayout(ViewHolder holder, int position) {
        Device device = sceneElements.get(position).getDevice();
        LinearLayout.LayoutParams params;
        // Models that show a two-line description get their own row height and icon padding
        if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22
                || device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLN21
                || device.getModel() == DeviceModel.GCK01 || device.getModel() == DeviceModel.RGT01 || device.getModel() == DeviceModel.SFP22) {
            // Dimensions are read as floats and truncated to whole pixels.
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
     * These are the same two strings that updateDescription uses for the RGT01 mode line.
     */
    public final void setManualAutoLabel(ViewHolder holder, boolean showManualLabel) {
        if (!showManualLabel) {
            holder.mManualAutoBtn.setText(2132018428);
        } else {
            holder.mManualAutoBtn.setText(2132018430);
        }
    }

    public final void hideAllControls(ViewHolder holder, Receiver receiver) {
        holder.mDeviceExpandLayout.setVisibility(View.VISIBLE);
        holder.mArrowUp.setVisibility(View.GONE);
        holder.mArrowDown.setVisibility(View.GONE);
        holder.mStop.setVisibility(View.GONE);
        holder.mDeviceSwitch.setVisibility(View.GONE);
        holder.mBarSmallIcon.setVisibility(View.GONE);
        holder.mBarLargeIcon.setVisibility(View.GONE);
    }

    public final void setConfigModeIcon(ViewHolder holder, int mode) {

        // The tint is applied on every call. Modes outside 1 to 6, 8 and 9 leave whatever image
        // the button already shows.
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

    public final void showBarControls(ViewHolder holder, Receiver receiver) {
        holder.mDeviceExpandLayout.setVisibility(View.VISIBLE);
        holder.mDeviceSwitch.setVisibility(View.VISIBLE);
        holder.mArrowUp.setVisibility(View.GONE);
        holder.mArrowDown.setVisibility(View.GONE);
        holder.mStop.setVisibility(View.GONE);
        holder.mBarSmallIcon.setVisibility(View.VISIBLE);
        holder.mBarLargeIcon.setVisibility(View.VISIBLE);
        // Both bar icons receive the same drawable.
        holder.mBarSmallIcon.setImageDrawable(ColorHelper.getDrawable(fragment.getContext(), 2131231437));
        holder.mBarLargeIcon.setImageDrawable(ColorHelper.getDrawable(fragment.getContext(), 2131231437));
    }

    public final void showChannelInfo(ViewHolder holder, Receiver receiver) {
        //Show channel & mode info on device row
        holder.mChannel.setVisibility(View.VISIBLE);
        // The receiver passed here must be a ROB21Receiver, or this cast throws.
        holder.mChannel.setText(fragment.getResources().getString(2132017609) + " " + receiver.getChannel() + " " + getModeLabel(((ROB21Receiver) receiver).getChannelType()));
    }

    public final void showRopDescription(ViewHolder holder, Receiver receiver) {
        holder.mDeviceSwitch.setVisibility(View.VISIBLE);
        holder.mArrowUp.setVisibility(View.GONE);
        holder.mStop.setVisibility(View.GONE);
        holder.mArrowDown.setVisibility(View.GONE);
        holder.mDeviceExpandLayout.setVisibility(View.GONE);
        // Only ROP22 puts its channel into the description. Other models hide the description.
        if (receiver.getModel() == DeviceModel.ROP22) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mDescription.setText(context.getString(2132017306) + receiver.getChannel());
        } else
            holder.mDescription.setVisibility(View.GONE);
    }

    public final void selectTab(TextView tabToSelect, TextView tabToDeselect) {
        tabToSelect.setSelected(true);
        tabToDeselect.setSelected(false);
        // Colours are resolved from the application context, not from the adapter's context.
        tabToSelect.setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131100472));
        tabToDeselect.setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131099715));
    }

    public final void deselectTabs(ArrayList tabs) {
        for (int i = 0; i < tabs.size() - 1; i++) {
            ((TextView) tabs.get(i)).setSelected(false);
            ((TextView) tabs.get(i)).setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131099715));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener,
            SeekBar.OnSeekBarChangeListener, ColorPickerSceneForSLR.OnColorPickedListener, ValueChangedListener {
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
    }
}
