package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.scene.SceneElement;
import pl.pelvovik.extafreenew.R;
import unnamed.AdapterDataObserver;
import unnamed.DrawableResolver;

/**
 * Adapter for recycle view which using in scene element screen
 */

public class SceneElementsAdapter extends RecyclerView.Adapter<SceneElementsAdapter.ViewHolder> implements AdapterDataObserver {

    /**
     * This is a raw list: every element is cast to SceneElement on access, so any other element
     * type throws ClassCastException when bound.
     */
    public List sceneElements;
    public Fragment fragment;
    public Context context2;

    public final void bindArrowRow(ViewHolder holder, final int position) {

        // Value 1 and value 3 pass the same three tab pairs to selectTab in opposite order. In
        // both cases the row layout is shown at full alpha and the expand layout is dimmed; the
        // colour branch below does the reverse.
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
            // Config values other than 1 and 3 are treated as a colour and reduced by 16777216
            // (2^24) before reaching the colour bar. For example, a stored 16777471 becomes 255.
            // The arrow, on/off and plus/minus tabs are all cleared because none of them applies.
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

    public final void bindTemperatureRow(ViewHolder holder, final int position) {
        String temp_set = context2.getString(R.string.temperature_description);
        boolean temperatureRGT = false;

        // Only RGT01 takes the RGT01Receiver path. Every other device bound here is cast to
        // GCK01Receiver, so this row must only receive those two kinds of device.
        if (((SceneElement) sceneElements.get(position)).getDevice().getModel() == DeviceModel.RGT01) {

            temperatureRGT = true;
        } else
            temperatureRGT = false;

        // Actions -1, 0, 1 and 2 are handled. Any other action leaves the recycled holder showing
        // whatever the previous binding set.
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            case -1:
                ViewHolder.setSwitchState(holder, false);

                holder.mDeviceSeekBar.setProgress(((SceneElement) sceneElements.get(position)).getDevice().getValue());

                holder.mDeviceSwitch.setAlpha(0.3f);
                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mDeviceSwitch.setChecked(false);
                ViewHolder.applySwitchTint(holder, false);
                break;
            case 0: {
                ViewHolder.setSwitchState(holder, true);

                if (temperatureRGT == true) {
                    setManualAutoLabel(holder, true);
                    ((RGT01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setWorkMode(true);
                    holder.mChannel.setText(context2.getString(R.string.temperature_description) + context2.getString(R.string.temperature_manual));
                } else {
                    // Action 0 forces the non-RGT01 device into work mode 1. The mode is written
                    // before it is read back on the next lines to build the channel label.
                    setConfigModeIcon(holder, 1);
                    ((GCK01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTempWorkMode(1);
                    String temp_work_mode = temp_set + getSceneName(((GCK01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).getTemp_work_mode());
                    holder.mChannel.setText(temp_work_mode);
                }

                // Integer division maps the config value onto the seek bar. For example, 215 / 5 =
                // 43, minus 10 gives progress 33. The device value is then stored as progress * 5,
                // which is 165.
                holder.mDeviceSeekBar.setProgress(((((SceneElement) sceneElements.get(position)).getConfig().getValue()) / 5) - 10);
                ((SceneElement) sceneElements.get(position)).getDevice().setValue(holder.mDeviceSeekBar.getProgress() * 5);

                holder.mDeviceExpandLayout.setAlpha(1.0f);

                holder.mDescription.setVisibility(View.VISIBLE);
                // The description divides by 10 in floating point, so a config value of 215
                // displays as 21.5℃.
                holder.mDescription.setText(fragment.getResources().getString(R.string.temperature_time) + (double) (((SceneElement) sceneElements.get(position)).getConfig().getValue()) / (double) 10 + "\u2103");
                break;
            }
            case 1: {
                // For action 1, the config value selects a mode rather than a temperature. The
                // seek bar therefore follows the device's stored value instead.
                int value = ((SceneElement) sceneElements.get(position)).getConfig().getValue();
                if (temperatureRGT == true && value == 1) {
                    setManualAutoLabel(holder, true);
                } else if (temperatureRGT == true && value == 0) {
                    setManualAutoLabel(holder, false);
                } else {
                    setConfigModeIcon(holder, value);
                }

                holder.mDeviceSeekBar.setProgress((((SceneElement) sceneElements.get(position)).getDevice().getValue() / 5) - 10);
                ViewHolder.setSwitchState(holder, value == 1);

                if (value == 1) {
                    holder.mDescription.setVisibility(View.VISIBLE);
                    holder.mDeviceExpandLayout.setAlpha(1.0f);
                } else {
                    holder.mDescription.setVisibility(View.GONE);
                    holder.mDeviceExpandLayout.setAlpha(0.3f);
                }

                // Only values 1 to 9 are written back to the device; 0 and values outside that
                // range leave the device's mode unchanged. Within this range the RGT01 work mode
                // is always set to true.
                if (value >= 1 && value <= 9) {
                    if (temperatureRGT == true) {
                        ((RGT01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setWorkMode(!(value == 0));
                    } else {
                        ((GCK01Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTempWorkMode(value);
                    }
                }
                // This runs after the device mode is updated, so the description reflects this
                // element's mode.
                updateDescription(holder, position);

                List<TextView> tabs = new ArrayList<>();

                // Only TextView children count as tabs, so tab index i is the i-th TextView, not
                // the i-th child. This index must line up with the favourite value index used
                // under action 2.
                for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
                    if (holder.mPercentLayout.getChildAt(i) instanceof TextView)
                        tabs.add((TextView) holder.mPercentLayout.getChildAt(i));
                }
                // Under action 1 no favourite applies, so every tab is reset to the unselected
                // colour.
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).setSelected(false);
                    tabs.get(i).setTextColor(context2.getResources().getColor(R.color.black_54));
                }
                break;
            }
            case 2: {

                holder.mDeviceExpandLayout.setAlpha(1.0f);

                List<TextView> tabs = new ArrayList<>();
                for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
                    if (holder.mPercentLayout.getChildAt(i) instanceof TextView)
                        tabs.add((TextView) holder.mPercentLayout.getChildAt(i));
                }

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
                    // Under action 2 the config value is a favourite index. If it is at least the
                    // number of tabs, nothing is selected and the seek bar keeps its previous
                    // progress.
                    if (((SceneElement) sceneElements.get(position)).getConfig().getValue() == i) {
                        // Favourite temperatures use the same scale as action 0. A favourite of
                        // 200 gives progress 200 / 5 - 10 = 30 and displays as 20.0℃.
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

    public final void bindDeviceSwitchRow(ViewHolder holder, final int position) {
        // Actions -1, 0, 1 and 2 mirror the temperature row, but values here are percentages used
        // directly with no scaling.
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

                // The device value is copied from the seek bar after setProgress, which clamps to
                // the bar's range. The description, however, shows the unclamped config value.
                holder.mDeviceSeekBar.setProgress(((SceneElement) sceneElements.get(position)).getConfig().getValue());

                holder.mDescription.setText(fragment.getResources().getString(R.string.percent_description) + " " + ((SceneElement) sceneElements.get(position)).getConfig().getValue() + "%");

                ((SceneElement) sceneElements.get(position)).getDevice().setValue(holder.mDeviceSeekBar.getProgress());

                holder.mDeviceExpandLayout.setAlpha(1.0f);
                holder.mDeviceSwitch.setAlpha(1.0f);
                holder.mDeviceSwitch.setChecked(true);
                ViewHolder.applySwitchTint(holder, true);
                break;
            case 1:
                holder.mDeviceSwitch.setAlpha(1.0f);

                // Under action 1 the config value is only an on/off flag, 1 meaning on. The seek
                // bar therefore shows the device's own value.
                holder.mDeviceSeekBar.setProgress(((SceneElement) sceneElements.get(position)).getDevice().getValue());

                ViewHolder.setSwitchState(holder, ((SceneElement) sceneElements.get(position)).getConfig().getValue() == 1);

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
                        // A favourite percentage is shown as-is. For example, 40 sets progress 40
                        // and the text "... 40%".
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
     * Only actions 0 and -1 are bound. The device must be a ROB21Receiver, otherwise the cast
     * below throws.
     */
    public final void bindButtonModeRow(ViewHolder holder, final int position) {
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            case 0:
                holder.mConfigModeButton.setAlpha(1.0f);

                ((ROB21Receiver) ((SceneElement) sceneElements.get(position)).getDevice()).setChannelState(
                        ((SceneElement) sceneElements.get(position)).getConfig().getValue());


                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), ((SceneElement) sceneElements.get(position)).getDevice().getImage()));

                // The config value must map to one of these enum constants. A null result makes
                // the switch throw NullPointerException. An unlisted constant leaves the
                // description and button image from the previous binding.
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
                // A disabled row keeps its icon but dims the button. The description is not
                // changed.
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), ((SceneElement) sceneElements.get(position)).getDevice().getImage()));

                holder.mConfigModeButton.setAlpha(0.3f);
                ViewHolder.setSwitchState(holder, false);
                break;

        }
    }

    public final void bindSwitchRow(ViewHolder holder, final int position) {
        // Only actions 1 and -1 are handled. For action 1, any value other than 1 counts as off.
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
     * Each action explicitly sets switch and button visibility because holders are recycled. A
     * view hidden for one action would otherwise stay hidden for the next.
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

                // Under action 1, value 0 selects MANUAL_OFF. Any other value selects MANUAL_ON.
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

                // A disabled row shows the dimmed switch for manual devices and the dimmed auto
                // button otherwise. The device's current mode decides which.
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

        // The icon is refreshed after the switch, for every action including unlisted ones.
        holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), ((SceneElement) sceneElements.get(position)).getDevice().getImage()));
    }

    public final void bindRpwRow(ViewHolder holder, final int position) {
        switch (((SceneElement) sceneElements.get(position)).getConfig().getAction()) {
            case 0:
                ViewHolder.setSwitchState(holder, true);
                int set_temperature;

                // For these six models, the mode state comes from the RBW23 config. The config
                // value is stored as the set temperature first, so the check below reads it back
                // when the state is a mode code.
                if (((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.RPW23)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.RBW23)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.LBW23)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.LPW23)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.RGT21)
                        || ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getModel().equals(DeviceModel.LGT21)) {
                    set_temperature = ((SceneElement) sceneElements.get(position)).getConfig().getConfigRBW23().getState();
                    ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureSet(((SceneElement) sceneElements.get(position)).getConfig().getValue());
                } else {
                    set_temperature = ((SceneElement) sceneElements.get(position)).getConfig().getValue();
                }

                // values below 50 are mode codes, not temperatures
                if (set_temperature < 50) {
                    // For a mode code, the seek bar shows the device's stored set temperature
                    // instead of the code itself.
                    holder.clickHandler.setTemperatureValue(((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).getTemperature_set(),true);
                } else {
                    holder.clickHandler.setTemperatureValue(set_temperature,true);
                }

                RpwRbwReceiver.TemperatureIcon temperatureIcon = RpwRbwReceiver.TemperatureIcon.NONE;


                // The same code maps to different icons per model. For example, 4 means Holiday
                // for RPW23 and RBW23 but Party for RGT21 and all remaining models.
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
                    // RGT21 codes 5 and above, including temperatures of 50 or more, keep the NONE
                    // icon.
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
                    // This branch also covers LBW23, LPW23 and LGT21. Any code not listed,
                    // including temperatures of 50 or more, falls to Always_manual.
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
                // A real temperature overwrites the value stored above. For the six RBW23-config
                // models this replaces the config value with the state.
                if (set_temperature >= 50) {
                    ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureSet(set_temperature);
                }

                // This runs after the device's icon and set temperature are updated, so the device
                // it receives carries this element's values.
                bindSceneIcon(holder, (RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice());

                updateDescription(holder, position);
                holder.mDeviceExpandLayout.setAlpha(1.0f);

                break;

            case 1:
                int value = ((SceneElement) sceneElements.get(position)).getConfig().getValue();

                // Unlike action 0, the value is passed to the click handler even below 50. Only
                // values of 50 or more are stored as the set temperature.
                holder.clickHandler.setTemperatureValue(value,true);

                if (((SceneElement) sceneElements.get(position)).getConfig().getValue() >= 50) {
                    ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureSet(((SceneElement) sceneElements.get(position)).getConfig().getValue());
                }

                ((RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice()).setTemperatureIcon(RpwRbwReceiver.TemperatureIcon.Temporary_manual.getValue());

                bindSceneIcon(holder, (RpwRbwReceiver) ((SceneElement) sceneElements.get(position)).getDevice());

                updateDescription(holder, position);
                break;
        }

    }

}
