package pl.pelvovik.extafreenew.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RDP21Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROG21Receiver;
import pl.nortara.model.device.receiver.ROP21Receiver;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;
import pl.pelvovik.extafreenew.dialogs.ColorPickerWithWhiteScaleDialog;

import unnamed.ErrorToaster;
import unnamed.IconGridBinding;
import unnamed.IndexedEfObject;
import unnamed.ItemTouchAdapter;
import unnamed.SlatAngleBinding;
import unnamed.ep;

/**
 * Holds items as a raw List that is cast per model at each use, so each item's model must match
 * the receiver class its branch casts to.
 */
public class DevicesAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public static final String TAG;
    public int selectedPosition;
    public boolean editMode = false;
    public boolean dragEnabled = false;
    public boolean swipeEnabled = false;
    public List items;

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }

        public void onItemClick() {
            // -1 is RecyclerView's no-position value, seen while a row is being removed or
            // rebound; such clicks are ignored.
            if (getAdapterPosition() == -1) return;
            // Wraps the clicked item in an IndexedEfObject and passes it to ep.
            ep.b().c(new IndexedEfObject((EfObject) getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }
    }

    /**
     * One holder serves every receiver model and branches on getModel() or instanceof in each
     * callback.
     */
    public class ReceiverViewHolder extends BaseViewHolder implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, ColorPickerWithWhiteScaleDialog.DismissListener {

        public boolean awaitingResponse;
        public boolean collapsed;
        public IconGridBinding binding;
        public boolean isDisabled;
        public int value;
        @BindView(R.id.config_mode_btn)
        ImageButton mConfigModeBtn;
        @BindView(R.id.layout_device_config_device_texts)
        LinearLayout mConfigDeviceTexts;
        @BindView(R.id.list_device_layout_parameters)
        LinearLayout mLayoutParameters;
        @BindView(R.id.manual_auto_btn)
        TextView mManualAutoBtn;
        @BindView(R.id.list_device_pt_chanel_text)
        TextView mChanelNumber;
        @BindView(R.id.list_device_text)
        TextView mDescription;
        @BindView(R.id.device_seekbar)
        SeekBar mDeviceSeekBar;
        @BindView(R.id.device_switch)
        SwitchCompat mDeviceSwitch;
        public SlatAngleBinding angleController;

        /**
         * When a caller sets this to false, the next onCheckedChanged only resets it to true and
         * returns, so one programmatic toggle sends no command.
         */
        public boolean ignoreNextCheck = true;

        @OnClick({R.id.device_color_preview, R.id.list_device_color_preview})
        public void onPickerClick() {
            ColorPickerWithWhiteScaleDialog dialog = ColorPickerWithWhiteScaleDialog.newInstance((SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition()));
            dialog.setDismissListener(this);
            dialog.show(getFragment(DevicesAdapter.this).getFragmentManager(), "ColorPickerDialog");
        }

        /**
         * The level is in the same units as getShutter_slat_maximum().
         */
        public void setSlatRotation(float level, ReceiverFacadeSFP22 receiverFacadeSFP22) {
            float rotation;
            if (receiverFacadeSFP22.getShutter_type() == 0) {
                // Type 0 maps level 0..max onto 0..65 degrees; with max 100, level 50 gives 32.5.
                rotation = (65.0f / ((float) receiverFacadeSFP22.getShutter_slat_maximum())) * level;
            } else {
                // Other types centre on max/2 and span -65..+65 degrees; with max 100, level 0
                // gives -65 and level 100 gives +65.
                rotation = (130.0f / ((float) receiverFacadeSFP22.getShutter_slat_maximum())) * (level - ((float) receiverFacadeSFP22.getShutter_slat_maximum()) / 2.0f);
            }
            Log.i(TAG, "Rotation slat:" + rotation);
            // Only ImageView children are rotated, so other views inside the slats layout keep
            // their angle.
            for (int i = 0; i < angleController.slatsLayout.getChildCount(); i++) {
                if (angleController.slatsLayout.getChildAt(i) instanceof ImageView) {
                    ((ImageView) angleController.slatsLayout.getChildAt(i)).setRotation(rotation);
                }
            }
        }

        public final void setupListeners() {
            mManualAutoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Receiver rx = (Receiver) getItems(DevicesAdapter.this).get(getAdapterPosition());
                    if (rx instanceof RGT01Receiver) {
                        RGT01Receiver rgt = ((RGT01Receiver) rx);
                        // The work mode is flipped locally before the request is sent, and the row
                        // is redrawn at once.
                        rgt.setWorkMode(!rgt.getWorkMode());
                        rgt.setValue(rgt.getTemperature().intValue(), rgt.getWorkMode(),
                            new OnSuccessResponseListener() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFailure(pl.nortara.command.Error error) {
                                    ErrorToaster.showSceneError(error);
                                    // On failure the row is redrawn so the local state is shown
                                    // again. A detached holder has no position, so the whole list
                                    // is refreshed instead.
                                    if (getAdapterPosition() == -1)
                                        notifyDataSetChanged();
                                    else
                                        notifyItemChanged(getAdapterPosition());
                                }
                            });
                        // Redraws immediately without waiting for the device reply.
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
                            // Modes 7 and 8 step to 8 and 9. Mode 7 is skipped by the cycle and is
                            // only reached if set elsewhere.
                            tt = gck.getTemp_work_mode().intValue() + 1;
                        }
                        // Mode 1 sends the base value and every other mode sends the current
                        // temperature.
                        gck.setTempWorkMode(tt);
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
                        // The receiver is passed whole as a Serializable extra under the key the
                        // energy meter screen reads.
                        bundle.putSerializable(DataActivityEnergyMeter.receiverKey, (Serializable) getItems(DevicesAdapter.this).get(getAdapterPosition()));
                        data.putExtras(bundle);
                        getFragment(DevicesAdapter.this).startActivity(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public final void updateDescription(Receiver x, int value) {
            if (x.getModel() == DeviceModel.SRP22 || x.getModel() == DeviceModel.SRM22) {
                this.mDescription.setText(getContext2(DevicesAdapter.this).getResources().getString(R.string.position) + ": " + value + "%");
                setCompactLayout(DevicesAdapter.this, false);
            } else if (x.getModel() == DeviceModel.SFP22) {
                this.mChanelNumber.setText(getContext2(DevicesAdapter.this).getResources().getString(R.string.position) + ": " + value + "%");
                setCompactLayout(DevicesAdapter.this, false);
            } else if (x.getModel() == DeviceModel.RDP21) {
                setCompactLayout(DevicesAdapter.this, false);
                // This branch shows the holder's value field, not the value parameter.
                this.mDescription.setText(getContext2(DevicesAdapter.this).getResources().getString(R.string.step) + " " + this.value + "%");
            } else if (x.getModel() == DeviceModel.RGT01) {
                setCompactLayout(DevicesAdapter.this, true);
                // Temperatures are stored in tenths; 215 is shown as "21.5".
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
                // Step 0 is shown as 1, matching the clamp applied to dimmers elsewhere.
                sb.append(value == 0 ? 1 : value);
                sb.append("%");
                textView.setText(sb.toString());

            }
            // Compact text and padding are applied for every model, after any branch set the
            // compact flag.
            applyCompactText(DevicesAdapter.this, mDescription);
            applyCompactPadding(DevicesAdapter.this, mConfigDeviceTexts);
        }

        @Override
        public void onCheckedChanged(CompoundButton cb, boolean checked) {
            if (getAdapterPosition() == -1) return;

            // A false flag swallows exactly one callback; it is re-armed before returning, so the
            // following user toggle is handled normally.
            if (!ignoreNextCheck) {
                ignoreNextCheck = true;
                return;
            }

            // The switch stays disabled until the listener from createSwitchListener handles the
            // reply.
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
            } else if (receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) {
                // In mode 1 the colour hex value is sent; in other modes the mode value is sent.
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
                // Stores the raw seek bar progress, not the divided step used elsewhere.
                receiver.setValue(mDeviceSeekBar.getProgress());
            }
            // Runs for every model, including ones that matched no branch above.
            confirmDelete(checked);
        }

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
            // Only mode 1 refreshes the label from the chosen colour hex value.
            if (r != null)
                if (r.getSLR22mode() == 1) {
                    bindReceiverLabel(DevicesAdapter.this, this, true, ((SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition())).getHexValue());
                    // If the stored state is 1, the switch is turned on and the percent highlight
                    // is cleared with -1.
                    if (((SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition())).getState() == 1) {
                        highlightSelectedPercent(-1);
                        mDeviceSwitch.setChecked(true);
                    }
                    ((SLRReceiver) getItems(DevicesAdapter.this).get(getAdapterPosition())).setState(false);
                }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The same no-position guard is used in every callback, because the item lookup needs
            // a valid index.
            if (getAdapterPosition() == -1) return;
            Receiver currentDevice = (Receiver) getItems(DevicesAdapter.this).get(getAdapterPosition());
            if (currentDevice.getModel() == DeviceModel.RGT01) {
                // Temperature models keep the raw progress and store (progress + 10) * 5; progress
                // 0 gives 50 and progress 10 gives 100, shown as 5.0 and 10.0 once divided by 10.
                currentDevice.setValue((progress + 10) * 5);
            } else if (currentDevice.getModel() == DeviceModel.GCK01) {
                currentDevice.setValue((progress + 10) * 5);
            } else {
                // All other models work in steps of ten progress units; integer division turns 735
                // into 73.
                progress /= 10;
            }
            this.mDescription.setVisibility(View.VISIBLE);
            updateDescription(currentDevice, progress);
            int i = 1;
            if (currentDevice.getModel() == DeviceModel.RDP21) {
                // Dimmers never go below step 1, so a fully left slider still means on at the
                // lowest level.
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
                // Scales the position percent to a 0..30 icon offset; progress 50 gives 15.
                final int move = (30 * progress) / 100;
                System.out.println("move" + move);
                updateLevelIcons(move);
            }
            if (currentDevice.getModel() == DeviceModel.SLR22 || currentDevice.getModel() == DeviceModel.SLN22) {
                int progressI = progress;
                // The cache gets the raw step, including 0, while the favourite highlight below
                // uses 1 in place of 0.
                getViewCache(DevicesAdapter.this).put(getAdapterPosition(), progressI);
                if (progressI != 0) {
                    i = progressI;
                }
                SLRReceiver r = (SLRReceiver) currentDevice;
                r.getColorHexValue();
                r.getSLR22mode();
                if (r.getFavouriteModes()) {
                    List<Integer> vals = new ArrayList<>();
                    // Favourites are always read as exactly four slots, indices 0..3.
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
            // Dimmers, lighting and facade receivers expand the row while dragging and collapse it
            // in onStopTrackingTouch.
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
            // The same divide-by-ten scaling as onProgressChanged, applied to the final thumb
            // position.
            value = seekBar.getProgress() / 10;
            // Releasing the slider always turns the switch on. The change listener fires only if
            // the switch was off.
            this.mDeviceSwitch.setChecked(true);
            // The unclamped step is cached first; dimmer branches overwrite it with the clamped
            // value.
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
                // Manual mode is forced and the value is replaced by the temperature encoding,
                // (progress + 10) * 5.
                value = (seekBar.getProgress() + 10) * 5;
            } else if (device.getModel() == DeviceModel.GCK01) {
                values = ((GCK01Receiver) device).getFavoriteValues();
                ((GCK01Receiver) device).setTempWorkMode(1);
                ((GCK01Receiver) device).setTempWorkMode(1);
                // Mode 1 is forced here, so the label below always shows the title for mode 1.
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
                // This model gets four zero favourites. The loop only clamps value to at least 1.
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
                // Models not listed above leave without applying a value.
                return;
            }
            applyValue(value, values);
        }
    }
}
