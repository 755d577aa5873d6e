package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import java.util.List;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.scene.FavoriteSceneConfig;
import pl.nortara.model.scene.OnOffSceneConfig;
import pl.nortara.model.scene.SceneElement;
import pl.nortara.model.scene.ValueSceneConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ColorPickerSceneForSLR;
import unnamed.AngleLamelsBinding;
import unnamed.DelayClearedEvent;
import unnamed.IconGridBinding;
import unnamed.RemoveSceneElementEvent;
import unnamed.SceneConfigChangedEvent;
import unnamed.SceneElementBinding;
import unnamed.SceneElementViewController;
import unnamed.SceneElementViewListener;
import unnamed.SceneElementsCallback;
import unnamed.ep;

/**
 * Adapter for the elements of a scene; sceneElements holds SceneElement entries indexed by adapter
 * position, and each row's handlers read and update the entry at their own position.
 */
public class SceneElementsAdapter extends RecyclerView.Adapter implements SceneElementsCallback {
    public Context context;
    public List sceneElements;
    public List items;

    /**
     * One row of the list. It handles the on/off switch, the value seek bar, dismissal of the
     * colour picker and the callbacks of the included element view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ColorPickerSceneForSLR.DismissListener, SceneElementViewListener {
        @BindView(R.id.mExtafreePlus)
        TextView mExtafreePlus;
        @BindView(R.id.mIcon)
        ImageView mIcon;
        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.consman)
        TextView mManualAutoBtn;

        @BindView(R.id.mDeviceSwitch)
        SwitchCompat mDeviceSwitch;
        @BindView(R.id.mProgressTextMax)
        TextView mProgressTextMax;
        @BindView(R.id.mProgressTextMin)
        TextView mProgressTextMin;
        @BindView(R.id.mTemperatureLabelBinding)
        LinearLayout mTemperatureLabelBinding;

        @BindView(R.id.mDeviceSeekBar)
        SeekBar mDeviceSeekBar;
        @BindView(R.id.mPercentLayout)
        LinearLayout mPercentLayout;

        @BindView(R.id.mIncludeElement)
        LinearLayout mIncludeElement;

        @BindView(R.id.mDeviceExpandLayout)
        LinearLayout mDeviceExpandLayout;
        @BindView(R.id.mArrowUp)
        ImageButton mArrowUp;
        @BindView(R.id.mArrowDown)
        ImageButton mArrowDown;
        @BindView(R.id.mStop)
        ImageButton mStop;
        @BindView(R.id.mAngleSeekBar)
        SeekBar mAngleSeekBar;

        @BindView(R.id.angle_lamels)
        ConstraintLayout angleLamels;
        public AngleLamelsBinding angleLamelsController;

        @BindView(R.id.full_view)
        View fullView;
        public IconGridBinding fullViewController;
        public SceneElementViewController clickHandler;

        public boolean expanded = false;

        /**
         * ButterKnife.bind has to run first, because the bindings and listeners below use the
         * views it fills in.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            angleLamelsController = AngleLamelsBinding.bind(angleLamels);
            fullViewController = IconGridBinding.bind(fullView);
            bindAngleSeekBar();
            SceneElementBinding elementBinding = SceneElementBinding.bind(mIncludeElement);
            clickHandler = new SceneElementViewController(elementBinding, SceneElementsAdapter.getFragment(SceneElementsAdapter.this).requireContext(), this, null);
            // Removing the layout transition makes changes to the included element's children
            // apply without animated transitions.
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


        /**
         * The track is multiplied by white smoke when checked and by main grey when unchecked, so
         * each call replaces the previous tint.
         */
        private void tintSwitchTrack(boolean isChecked) {
            if (isChecked) {
                mDeviceSwitch.getTrackDrawable().setColorFilter(SceneElementsAdapter.getContext(SceneElementsAdapter.this).getResources().getColor(R.color.white_smoke), PorterDuff.Mode.MULTIPLY);
            } else {
                mDeviceSwitch.getTrackDrawable().setColorFilter(SceneElementsAdapter.getContext(SceneElementsAdapter.this).getResources().getColor(R.color.main_grey), PorterDuff.Mode.MULTIPLY);

            }
        }

        /**
         * This has an effect only for SRP22, SRM22 and SFP22. The arrow and stop buttons become
         * fully opaque, the expand layout is dimmed, and an on/off config of 1 is sent with the
         * element's current delay.
         */
        public final void onPowerClick(View view) {
            int position = getAdapterPosition();

            // The holder may no longer be bound to a position, for example during a removal, so
            // the click is ignored then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Device device = ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(position)).getDevice();
            if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22 || device.getModel() == DeviceModel.SFP22) {
                mArrowDown.setAlpha(1f);
                mArrowUp.setAlpha(1f);
                mStop.setAlpha(1f);
                mDeviceExpandLayout.setAlpha(0.3f);
                ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(1, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
            }
        }

        /**
         * Each tap moves the device one step through its scene states and sends the new config
         * together with the element's existing delay. The element is read at the holder's current
         * adapter position.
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
                // The receiver gets the new mode before the row is refreshed, so the refresh reads
                // the updated mode.
                gck01Receiver.setTempWorkMode(value);
                SceneElementsAdapter.refreshItem(SceneElementsAdapter.this, holder, value);
                // Only mode 1 sends a value config, built from the seek bar. Every other mode
                // sends the mode number as an on/off config and dims the expand layout.
                if (value == 1) {
                    mDeviceExpandLayout.setAlpha(1f);
                    // Seek bar progress maps to value = progress * 5 + 10. For example, progress 0
                    // gives 10 and progress 6 gives 40.
                    ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(mDeviceSeekBar.getProgress() * 5 + 10, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else {
                    ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(value, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    mDeviceExpandLayout.setAlpha(0.3f);
                }
            } else if (device instanceof RpwRbwReceiver) {
                RpwRbwReceiver rpwRbwReceiver = (RpwRbwReceiver) device;
                int temperature = 0;
                // RBW23 and RPW23 step through Disable/Standby, HalfManual, Holiday, Party,
                // Anti_frost, FullManual, Auto and back to Disable. Each case stores the next
                // state, not the current one.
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
                            // For the Holiday step, 180 is passed through clamp with the
                            // receiver's own range, and the result also becomes the receiver's set
                            // temperature.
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
                            // The Anti_frost step uses fixed bounds of 50 and 100 rather than the
                            // receiver's range_min and range_max.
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
                        // For any other state, sceneEnum stays -1 and temperature stays 0, and
                        // both are still sent.
                        default:
                            break;
                    }
                    System.out.println("Ustawiono state: " + sceneEnum);
                    // The scene config is built after the switch, so it carries whichever
                    // sceneEnum the switch chose.
                    ConfigRBW23 config = new ConfigRBW23(sceneEnum, 10);

                    SceneElementsAdapter.bindSceneIconFor(SceneElementsAdapter.this, holder, rpwRbwReceiver);
                    ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay(), config, temperature)));
                } else {
                    // LGT21 and RGT21 use a shorter cycle: Disable/Standby, HalfManual, Holiday,
                    // FullManual, Auto and back to Disable. In every case they keep the receiver's
                    // current set temperature.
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
                        // This config is built without the second argument that the RBW23/RPW23
                        // branch passes.
                        ConfigRBW23 config = new ConfigRBW23(sceneEnum);
                        SceneElementsAdapter.bindSceneIconFor(SceneElementsAdapter.this, holder, rpwRbwReceiver);
                        ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay(), config, temperature)));

                    } else {
                        // Value starts at 4. Each case overwrites it, except the RGT21 arm of
                        // Standby/Disable, which leaves it at 4.
                        int value = 4;
                        // true when the new state is sent as an on/off config instead of a value config
                        boolean change = false;
                        switch (rpwRbwReceiver.translateActualToScene()) {
                            // Auto moves to Disable and sends 0.
                            case Auto:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Disable.getValue());
                                value = 0;
                                break;
                            // From FullManual, RBW21 and RPW21 go to Disable and send 0. All other
                            // models here go to T0_temperature and send 1.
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
                            // From Party, the current set temperature is sent as an on/off config
                            // instead of a value config.
                            case Party:
                                rpwRbwReceiver.setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());
                                value = rpwRbwReceiver.getTemperature_set();
                                holder.clickHandler.setTemperature(value, true);
                                change = true;
                                break;
                            case Standby:
                            case Disable:
                                // RBW21 and RPW21 switch to Always_manual, send the set
                                // temperature and re-bind the row at its current position.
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
                        // The icon is rebound after the switch, so it shows the icon the switch
                        // just set on the receiver.
                        SceneElementsAdapter.bindSceneIconFor(SceneElementsAdapter.this, holder, rpwRbwReceiver);
                        if (!change) {
                            ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(value, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        } else {
                            ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(value, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        }
                    }
                }
            } else if (device instanceof ROB21Receiver) {
                // The next ROB21 state comes from the value stored in the element's config, not
                // from the receiver. The cycle is OPEN, CLOSE, HalfOpen, Impulse and back to OPEN.
                // Any other value sends 0.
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
                ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(value, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));

            } else if (device instanceof ROT21Receiver) {
                // The ROT21 config depends on the receiver's current button mode. AUTO sends
                // on/off 1, MANUAL_ON sends on/off 0, MANUAL_OFF sends a favourite config 0, and
                // any other mode sends nothing.
                ROT21Receiver rt21Receiver = (ROT21Receiver) device;
                switch (rt21Receiver.getButtonMode()) {
                    case AUTO:
                        ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(1, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        break;
                    case MANUAL_ON:
                        ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(0, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        break;
                    case MANUAL_OFF:
                        ep.b().c(new SceneConfigChangedEvent(getAdapterPosition(), new FavoriteSceneConfig(0, ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Only the position is sent on. The list itself is not changed here.
         */
        public final void onRemoveClick(View view) {
            int position = getAdapterPosition();

            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ep.b().c(new RemoveSceneElementEvent(getAdapterPosition()));
        }

        public final void onResetDelayClick(View view) {

            int position = getAdapterPosition();

            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // The delay is cleared on the element's config directly, and then every row is
            // rebound, because the change is not tied to a single item notification.
            ep.b().c(new DelayClearedEvent());
            ((SceneElement) SceneElementsAdapter.getSceneElements(SceneElementsAdapter.this).get(position)).getConfig().setDelay(null);
            SceneElementsAdapter.this.notifyDataSetChanged();
        }
    }
}
