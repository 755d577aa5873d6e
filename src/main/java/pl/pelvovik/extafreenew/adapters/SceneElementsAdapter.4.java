package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.scene.SceneElement;
import unnamed.AdapterDataObserver;
import unnamed.DrawableResolver;

/**
 * Row binding for scene elements. Each bind method reads the element's config action and sets the
 * bars, arrows, switch and favourite labels to match it.
 */
public class SceneElementsAdapter extends RecyclerView.Adapter<SceneElementsAdapter.ViewHolder> implements AdapterDataObserver {

    /**
     * context2, fragment and sceneElements are read without null checks in every bind, so all
     * three must be set before binding.
     */
    public Context context2;
    public Fragment fragment;
    public List<SceneElement> sceneElements;

    /**
     * Binds a facade shutter row. The device must be a ReceiverFacadeSFP22 for actions -1, 1 and 2
     * and for the slat update at the end.
     */
    public final void bindElementView(ViewHolder holder, int position) {
        List<TextView> elements = new ArrayList<>();
        for (int i = 0; i < holder.mPercentLayout.getChildCount(); i++) {
            if (holder.mPercentLayout.getChildAt(i) instanceof TextView) {
                elements.add((TextView) holder.mPercentLayout.getChildAt(i));
            }
        }

        // Labels are reset first so that only the favourite chosen in action 2 ends up highlighted
        // on a recycled holder.
        for (int i = 0; i < elements.size(); i++) {
            elements.get(i).setSelected(false);
            elements.get(i).setTextColor(context2.getResources().getColor(2131099784));
        }

        // Actions other than -1, 0, 1 and 2 change nothing below. A recycled holder then keeps the
        // alpha and selection of its previous element, except for the labels reset above.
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
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getConfig().getFavObj().getPosition());
                holder.mAngleSeekBar.setProgress(sceneElements.get(position).getConfig().getFavObj().getSlat());

                // Binding writes the bar's progress back into the device value, so the device
                // object changes every time this row is bound.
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
                // Config value 1 is up (progress 0), 0 is stop (the bar keeps the device value)
                // and any other value is down (progress 100 and the slat maximum).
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
                    // The config value is a favourite index. When it matches no label, nothing is
                    // selected and the bars keep whatever the holder showed before. Each matched
                    // index must exist in the device's favourite list.
                    if (sceneElements.get(position).getConfig().getValue() == i) {
                        holder.mArrowDown.setSelected(false);
                        holder.mArrowDown.setAlpha(0.3f);
                        holder.mArrowUp.setSelected(false);
                        holder.mArrowUp.setAlpha(0.3f);
                        holder.mStop.setSelected(false);
                        holder.mStop.setAlpha(0.3f);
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
        // Progress is scaled by 30/100 with integer division, so 50 gives 15, 99 gives 29 and 100
        // gives 30.
        holder.updateBarLevels(holder.mDeviceSeekBar.getProgress() * 30 / 100);
        // This runs for every action and casts the device to ReceiverFacadeSFP22, so this method
        // only suits elements whose device is of that type.
        holder.rotateSlats(holder.mAngleSeekBar.getProgress(), ((ReceiverFacadeSFP22) (sceneElements.get(position).getDevice())));
    }

    /**
     * Maps the receiver's mode, as translated to scene terms, to display text. Unlisted modes get
     * a fallback string.
     */
    public final String getModeText(RpwRbwReceiver rpwRbwReceiver) {
        switch (rpwRbwReceiver.translateActualToScene()) {
            case Auto:
                return fragment.getResources().getString(2132018623);
            case FullManual:
                return fragment.getResources().getString(2132018299);
            case HalfManual:
                // HalfManual shows the Auto text followed by a second string in brackets, with
                // each colon replaced by an ellipsis character.
                return fragment.getResources().getString(2132018623) + " (" + fragment.getString(2132018091).replace(":", "\u2026") + ") ";
            case Holiday:
                // The Holiday text differs for the RGT21 model.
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
                // Standby is the only text read through context2 instead of the fragment.
                return context2.getString(2132018567);
            default:
                return fragment.getResources().getString(2132017457);
        }
    }

    // Drawable for the element's device icon, in its "up" or "down" variant
    public final int getIconResource(int position, boolean up) {
        // Icon codes 21 to 23 share one pair of drawables. Unknown codes return the same drawable
        // as code 5 in its up variant, whatever up says.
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
     * Binds a light receiver row. The device is cast to SLRReceiver in actions 128 and 2.
     */
    public final void bindReceiverState(ViewHolder holder, int position) {
        // Actions outside -1, 128, 0, 1 and 2 leave the holder untouched.
        switch (sceneElements.get(position).getConfig().getAction()) {
            case -1:
                // Every action sets slider alpha and bar enablement itself, because action 2 may
                // have disabled them on this holder earlier.
                holder.mBrightnessSlider.setAlpha(1f);
                holder.mDeviceSeekBar.setEnabled(true);
                holder.setSwitchState(false);
                holder.mDeviceSeekBar.setProgress(sceneElements.get(position).getDevice().getValue());
                holder.mDeviceSwitch.setAlpha(0.3f);
                holder.mDeviceExpandLayout.setAlpha(0.3f);
                holder.mDeviceSwitch.setChecked(false);
                holder.applySwitchTint(false);
                break;
            // Action 128 carries a colour. The first six characters of the config value string are
            // parsed as hex, so "FF8000" gives 16744448. A string shorter than six characters
            // throws StringIndexOutOfBoundsException, and non-hex text throws
            // NumberFormatException.
            case 128:
                holder.mBrightnessSlider.setAlpha(1f);
                holder.mDeviceSeekBar.setEnabled(true);


                ((SLRReceiver) (sceneElements.get(position).getDevice())).setStringValue(sceneElements.get(position).getConfig().getValueString());
                ((SLRReceiver) (sceneElements.get(position).getDevice())).setMode_val(Long.parseLong(sceneElements.get(position).getConfig().getValueString().substring(0, 6), 16));

                applyShadowColor(holder, true, ((SLRReceiver) (sceneElements.get(position).getDevice())).getHexValue().substring(0, 6));
                holder.setSwitchState(true);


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
                // Only config value 1 counts as on; any other value is treated as off.
                holder.setSwitchState(sceneElements.get(position).getConfig().getValue() == 1);
                if (sceneElements.get(position).getConfig().getValue() == 1) {
                    holder.mDeviceSwitch.setChecked(true);
                    holder.applySwitchTint(true);
                    holder.mDeviceExpandLayout.setAlpha(1f);
                } else {
                    holder.mDeviceSwitch.setChecked(false);
                    holder.applySwitchTint(false);
                    holder.mDeviceExpandLayout.setAlpha(0.3f);
                    // When the switch is off, the bar shows 1 instead of the device value set
                    // above.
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

                        // SLR21 and SLN21 keep favourites as a list, while other models are read
                        // per index through getValueFav. The description repeats the same choice
                        // so the text and the bar agree.
                        holder.mDeviceSeekBar.setProgress(slrReceiver.getModel() == DeviceModel.SLR21 || slrReceiver.getModel() == DeviceModel.SLN21 ? slrReceiver.getFavoriteValues().get(i) : slrReceiver.getValueFav(i));
                        holder.mDescription.setText(fragment.getResources().getString(2132017708) + " " + (slrReceiver.getModel() == DeviceModel.SLR21 || slrReceiver.getModel() == DeviceModel.SLN21 ? slrReceiver.getFavoriteValues().get(i) : slrReceiver.getValueFav(i)) + "%");
                        elements2.get(i).setSelected(true);
                        elements2.get(i).setTextColor(context2.getResources().getColor(2131100472));

                        // Only SLR22 and SLN22 favourites can set a colour. That happens with mode
                        // 2 and a mode value from 0 to 10 inclusive, or with mode 1, where the
                        // first six characters of its string are used.
                        if (sceneElements.get(position).getDevice().getModel().equals(DeviceModel.SLR22) || sceneElements.get(position).getDevice().getModel().equals(DeviceModel.SLN22)) {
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
                // When a favourite sets a colour, the brightness slider is dimmed and the bar
                // locked. Otherwise both are re-enabled, which also undoes a lock left on a
                // recycled holder.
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
     * Same steps as bindElementView for devices that are ReceiverWithClosingOption, without the
     * slat bar.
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
                // Here config value 1 is up, 0 is down and any other value is stop, which differs
                // from the mapping in bindElementView.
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
                        // The favourite list must hold an entry at every index that the config
                        // value can match.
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

    @Override
    public int getItemCount() {
        // sceneElements must be assigned before the adapter is queried, since a null list throws
        // here.
        return sceneElements.size();
    }

    @Override
    public EfObject getItemObject(int position) {
        return sceneElements.get(position).getDevice();
    }

    /**
     * Moves are ignored, and the order of sceneElements stays as it is.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {}
}
