package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import java.util.List;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.scene.OnOffSceneConfig;
import pl.nortara.model.scene.SceneElement;
import pl.nortara.model.scene.ValueFromPickerSceneConfig;
import pl.nortara.model.scene.ValueSceneConfig;
import pl.pelvovik.extafreenew.dialogs.ColorPickerSceneForSLR;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;
import unnamed.AdapterDataObserver;
import unnamed.ElementCallbacks;
import unnamed.EventBus;
import unnamed.LoadingEvent;
import unnamed.SceneConfigEvent;

public class SceneElementsAdapter extends RecyclerView.Adapter implements AdapterDataObserver {

    public List sceneElements;
    public List items;
    public Context context;

    /**
     * Binds one scene element row. Every handler reads the element at the holder's current adapter
     * position, and results go out as SceneConfigEvent or LoadingEvent on the EventBus, not to the
     * list directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ColorPickerSceneForSLR.DismissListener, ElementCallbacks {
        @BindView(2131362259)
        SwitchCompat mDeviceSwitch;
        @BindView(2131362189)
        SeekBar mDeviceSeekBar;
        @BindView(2131362166)
        LinearLayout mDeviceExpandLayout;
        @BindView(2131361931)
        ImageButton mArrowUp;
        @BindView(2131361926)
        ImageButton mArrowDown;
        @BindView(2131363186)
        LinearLayout mIncludeElement;
        @BindView(2131362162)
        TextView mDescription;
        @BindView(2131363813)
        ImageButton mStop;
        @BindView(2131362160)
        AutoResizeTextView mChannel;

        @Override
        public void onDismiss() {
            // -1 is RecyclerView.NO_POSITION. Callbacks from a holder that is detached or awaiting
            // layout are ignored, so get() is never called with -1.
            if (getAdapterPosition() != -1) {
                // Acts only while the device's scene flag is set. Clearing the flag below means a
                // second dismiss does not post the colour config again.
                if (((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getStateScene()) {
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueFromPickerSceneConfig(((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getStringValue(), this.mDeviceSeekBar.getProgress(), ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    ((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).setStateScene(false);
                    // Only the first six characters of the hex value are used for the shadow
                    // colour, so the hex string must be at least six characters long.
                    SceneElementsAdapter.applyShadowColorFor(SceneElementsAdapter.this, this, true, ((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getHexValue().substring(0, 6));
                    this.mDeviceSwitch.setChecked(true);
                }
            }
        }

        @Override
        public void onTemperatureChanged(int i) {
            // Clears the loading state that onLoadingStarted set, even when the holder no longer
            // has a position.
            EventBus.getDefault().post(new LoadingEvent(false));
            if (getAdapterPosition() != -1) {
                RpwRbwReceiver device = (RpwRbwReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                device.setTemperatureSet(i);
                this.mIncludeElement.setAlpha(1.0f);
                if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RBW23 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RPW23 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RGT21) {
                    int state = ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getConfigRBW23().getState();
                    // Maps the current RBW23 config state to the state after a manual temperature
                    // change. States 1 and 3 become 3 (temporary), and 5 and 6 stay as they are.
                    // State 4 stays unchanged except on RGT21, where it becomes 2. Any other state
                    // becomes 2 (always manual).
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
                // Runs after the state and icon are set above, so the redrawn icon shows the new
                // mode.
                SceneElementsAdapter.bindSceneIconFor(SceneElementsAdapter.this, this, (RpwRbwReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice());
                SceneElementsAdapter.updateItem(SceneElementsAdapter.this, this, getAdapterPosition());
            }
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onLoadingStarted() {
            EventBus.getDefault().post(new LoadingEvent(true));
        }

        @OnClick({2131362921, 2131362920, 2131362918, 2131362923, 2131362916, 2131362914})
        public void onClick(View view) {
            if (getAdapterPosition() != -1) {
                // Three of the buttons post on/off action 3 and the other three post action 1,
                // each keeping the element's current delay. Unknown ids do nothing.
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

        @OnClick({2131362105, 2131362107})
        public void onPickerClick() {
            // A null string value is replaced with "00000000" before the picker is built from the
            // device.
            if (((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getStringValue() == null) {
                ((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).setStringValue("00000000");
            }
            ColorPickerSceneForSLR newInstance = ColorPickerSceneForSLR.newInstance((SLRReceiver) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice());
            newInstance.setDismissListener(this);
            newInstance.show(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getFragmentManager(), "ColorPickerDialog");
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            if (getAdapterPosition() != -1) {
                // The local power state, favourite texts and track tint are updated before the
                // on/off event is posted.
                setDevicePower(z);
                resetFavoriteTexts();
                tintSwitchTrack(z);
                sendOnOff(z);
            }
        }

        /**
         * Unboxes both bounds, so a null bound throws NullPointerException. Example: clamp(120, 0,
         * 100) gives 100. If min is greater than max, max wins: clamp(5, 10, 3) gives 3.
         */
        public final int clamp(int i, Integer num, Integer num2) {
            if (i < num.intValue()) {
                i = num.intValue();
            }
            return i > num2.intValue() ? num2.intValue() : i;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            if (getAdapterPosition() != -1) {
                Device device = ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22) {
                    // SRP22 and SRM22 show the percentage here and then fall through to the model
                    // checks below, none of which match them.
                    this.mDescription.setVisibility(View.VISIBLE);
                    this.mDescription.setText(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getResources().getString(2132017705) + " " + i + "%");
                }
                if (device.getModel() == DeviceModel.SFP22) {
                    this.mChannel.setVisibility(View.VISIBLE);
                    this.mChannel.setText(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getResources().getString(2132017705) + " " + i + "%");
                    // Bar levels use a 0..30 scale with integer division. Example: 50% gives 15,
                    // 33% gives 9.
                    updateBarLevels(i * 30 / 100);
                } else if (device.getModel() == DeviceModel.RDP21 || device.getModel() == DeviceModel.SLN21 || device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLR22 || device.getModel() == DeviceModel.SLN22) {
                    // Mirrors the zero-to-one raise in onStopTrackingTouch, so the label never
                    // shows 0% for these models.
                    if (i == 0) {
                        i++;
                    }
                    this.mDescription.setVisibility(View.VISIBLE);
                    this.mDescription.setText(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getResources().getString(2132017708) + " " + i + "%");
                } else if (device.getModel() == DeviceModel.GCK01 || device.getModel() == DeviceModel.RGT01) {
                    i += 10;
                    this.mDescription.setVisibility(View.VISIBLE);
                    // Only the label changes here; the offset value is stored and sent in
                    // onStopTrackingTouch. Example: progress 30 becomes 40, shown as 20.0 ℃ in
                    // half-degree steps.
                    this.mDescription.setText(SceneElementsAdapter.getFragment(SceneElementsAdapter.this).getResources().getString(2132017578) + i / 2.0 + "\u2103");
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The listener is detached so that the switch changes made below do not reach
            // onCheckedChanged and post a separate on/off event while the user is dragging.
            this.mDeviceSwitch.setOnCheckedChangeListener(null);
            setDevicePower(true);
            this.mDeviceSwitch.setAlpha(1.0f);
            tintSwitchTrack(true);
            this.mDeviceSwitch.setOnCheckedChangeListener(this);
            // Dims the motion buttons and brightens the expand layout, the inverse of
            // onMotionButtonClick, so the slider value looks like the active choice.
            this.mArrowDown.setSelected(false);
            this.mArrowDown.setAlpha(0.3f);
            this.mArrowUp.setSelected(false);
            this.mArrowUp.setAlpha(0.3f);
            this.mStop.setSelected(false);
            this.mStop.setAlpha(0.3f);
            this.mDeviceExpandLayout.setAlpha(1.0f);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress;
            if (getAdapterPosition() != -1) {
                int progress2 = seekBar.getProgress();
                // GCK01 and RGT01 use the same +10 offset as the label in onProgressChanged, so
                // the stored value matches what was shown.
                if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.GCK01 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RGT01) {
                    progress = progress2 + 10;
                } else {
                    progress = progress2;
                }
                // Zero is raised to 1 for every model except SRP22, SRM22 and SFP22, which keep 0
                // as a real position. GCK01/RGT01 never hit this because of the +10 offset above.
                if (progress == 0 && !(((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SRP22 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SRM22 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SFP22)) {
                    progress++;
                }
                ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().setValue(progress);
                if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SFP22) {
                    ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).setShutter_position(progress);
                }
                resetFavoriteTexts();
                if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getValueString() != null) {
                    // A picker string on the config takes priority over the model-specific
                    // branches below. It is sent together with the new brightness.
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueFromPickerSceneConfig(((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getValueString(), progress, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.GCK01 || ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RGT01) {
                    // Thermostat values are sent as five times the offset progress, which is ten
                    // times the shown degrees. Example: seek bar 30 becomes 40, shown as 20.0 ℃
                    // and sent as 200.
                    EventBus.getDefault().post(new SceneConfigEvent(getAdapterPosition(), new ValueSceneConfig(progress * 5, ((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else if (((SceneElement) SceneElementsAdapter.getElements(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SFP22) {
                    Integer slat;
                    // The slat setting comes from the saved favourite when one exists, otherwise
                    // from the device's current slat position. Only the shutter position is taken
                    // from the seek bar.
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
         * Only SRP22, SRM22 and SFP22 have motion buttons; other models return without change.
         * SFP22 posts action 2 and the other two post action 0.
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
}
