/*
 * RecyclerView adapter that shows zones from a list of ZoneJSON, each bound through
 * ZoneItemBinding. A zone without a button mode shows an on/off switch that sets mode 1 or 0
 * through the controller; if the zone is active, the switch instead reverts any toggle and shows a
 * message. A zone with a button mode shows an image button: a click sets the zone's next mode, and
 * a long press opens DayAssignDialog with the allowed modes, built by three helpers that must stay
 * in step. Tapping the name starts editing the alias through the controller.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pl.nortara.managers.device.jsonpojo.ZoneJSON;

public class ZoneAdapter
    extends RecyclerView.Adapter<ZoneAdapter.ZoneViewHolder> {

    /**
     * Read by position in bindZone and getItemCount; the adapter itself never modifies it.
     */
    public final ArrayList<ZoneJSON> items;
    public final Context context;
    public final ZoneController controller;
    public FragmentManager fragmentManager;

    public ZoneAdapter(ArrayList<ZoneJSON> items, Context context, ZoneController controller, FragmentManager supportFragmentManager) {
        this.items = items;
        this.context = context;
        this.controller = controller;
        this.fragmentManager = supportFragmentManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Modes offered in the picker, parallel to getButtonIconIds and getButtonLabels: index i of
     * each list describes the same option, so the three conditions must match. Example: an active
     * zone on channel 3 gives MANUAL_OFF, MANUAL_ON, AUTO; an inactive zone on channel 3 gives
     * MANUAL_OFF, MANUAL_ON, DISABLE; any zone on channel 9 or higher gets all four.
     */
    public ArrayList<Integer> getButtonModeValues(ZoneJSON zoneJSON) {
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        arrayList.add(ZoneJSON.ButtonEnum.MANUAL_OFF.getValue());
        arrayList.add(ZoneJSON.ButtonEnum.MANUAL_ON.getValue());
        if(zoneJSON.isActive() || zoneJSON.getChannel() > 8) {
            arrayList.add(ZoneJSON.ButtonEnum.AUTO.getValue());
        }
        if(!zoneJSON.isActive() || zoneJSON.getChannel() > 8)
            arrayList.add(ZoneJSON.ButtonEnum.DISABLE.getValue());
        return arrayList;
    }

    /**
     * Maps each mode to a drawable resource; NONE has no icon and yields 0. The trailing throw
     * covers a constant that the switch does not handle.
     */
    public final int getButtonIcon(ZoneJSON.ButtonEnum buttonEnum) {
        switch (buttonEnum) {
            case NONE: return(0);
            case MANUAL_OFF: return(2131230992);
            case MANUAL_ON: return(2131230993);
            case AUTO: return(2131231350);
            case DISABLE: return(2131230956);
        }
        throw new IncompatibleClassChangeError();
    }

    /**
     * Uses the same conditions as getButtonModeValues, so icon i matches mode i.
     */
    public ArrayList<Integer> getButtonIconIds(ZoneJSON zoneJSON) {
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        arrayList.add(getButtonIcon(ZoneJSON.ButtonEnum.MANUAL_OFF));
        arrayList.add(getButtonIcon(ZoneJSON.ButtonEnum.MANUAL_ON));
        if(zoneJSON.isActive() || zoneJSON.getChannel() > 8) {
            arrayList.add(getButtonIcon(ZoneJSON.ButtonEnum.AUTO));
        }
        if(!zoneJSON.isActive() || zoneJSON.getChannel() > 8)
            arrayList.add(getButtonIcon(ZoneJSON.ButtonEnum.DISABLE));
        return arrayList;
    }

    public ArrayList<String> getButtonLabels(ZoneJSON zoneJSON) {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(getButtonLabel(ZoneJSON.ButtonEnum.MANUAL_OFF, zoneJSON.isHeating()));
        arrayList.add(getButtonLabel(ZoneJSON.ButtonEnum.MANUAL_ON, zoneJSON.isHeating()));
        if(zoneJSON.isActive() || zoneJSON.getChannel() > 8) {
            // AUTO gets its plain label here, without the heating suffix that getButtonLabel adds.
            arrayList.add(context.getString(2132018789));
        }
        if(!zoneJSON.isActive() || zoneJSON.getChannel() > 8)
            arrayList.add(getButtonLabel(ZoneJSON.ButtonEnum.DISABLE, zoneJSON.isHeating()));
        return arrayList;
    }

    /**
     * Example: AUTO on a heating zone gives the AUTO string, " - " and the lowercased heating
     * string; on a zone that is not heating, just the AUTO string. NONE returns null.
     */
    public final String getButtonLabel(ZoneJSON.ButtonEnum buttonEnum, boolean heating) {
        switch (buttonEnum) {
            case NONE: return(null);
            case MANUAL_OFF: {
                return(context.getString(2132018790));
            }
            case MANUAL_ON: {
                return(context.getString(2132018791));
            }
            case AUTO: {
                return(context.getString(2132018789) + (heating ? (" - " + context.getString(2132017902).toLowerCase()) : ""));
            }
            case DISABLE: {
                return(context.getString(2132017943));
            }
        }
        throw new IncompatibleClassChangeError();
    }

    /**
     * getNext decides which mode follows the current one; the click sends that mode together with
     * the zone's channel.
     */
    public final void onNextClick(ZoneJSON zone, View view) {
        this.controller.setZoneMode(zone.getNext().getValue(), zone.getChannel());
    }

    /**
     * Opens the picker with the three parallel lists. Returning true consumes the long press,
     * so the framework does not also deliver the ordinary click, which cycles the mode.
     */
    public final boolean onButtonLongClick(ZoneJSON zone, View view) {
        DayAssignDialog.newInstance(getButtonIconIds(zone), getButtonModeValues(zone), getButtonLabels(zone), zone.getChannel(), null)
            .show(this.fragmentManager, "Choose Program");
        return(true);
    }

    /**
     * Shows a message and flips the switch back, so the output of an active zone cannot be toggled
     * from this row.
     */
    public final void revertChecked(CompoundButton compoundButton, boolean isChecked) {
        Toast.makeText(this.context, 2132018396, Toast.LENGTH_SHORT).show();
        compoundButton.setChecked(!isChecked);
    }

    @Override
    public void onBindViewHolder(ZoneAdapter.ZoneViewHolder viewHolder, int i) {
        bindZone(viewHolder, i);
    }

    public final void onSwitchChanged(ZoneJSON zone, CompoundButton compoundButton, boolean isChecked) {
        this.controller.setZoneMode(isChecked ? 1 : 0, zone.getChannel());
    }

    public final void onAliasClick(ZoneJSON zone, String str, View view) {
        this.controller.editZoneName(zone.getChannel(), str);
    }

    public void bindZone(ZoneViewHolder viewHolder, int i) {
        ZoneJSON zoneJSON = this.items.get(i);
        viewHolder.zone = zoneJSON;
        viewHolder.binding.setZone(zoneJSON);
        // Icon drawables are looked up by name; for example, icon 4 resolves "icon_4".
        String str = "icon_" + zoneJSON.getIcon();
        Drawable drawableLoadIconByName = DrawableResolver.loadIconByName(this.context, str);
        viewHolder.binding.iconView.setImageDrawable(drawableLoadIconByName);
        new ChannelFormatter();
        String displayName = ChannelFormatter.getDisplayName(zoneJSON.getAlias(), zoneJSON.getChannel());
        viewHolder.binding.nameView.setText(displayName);
        // A null button mode is treated like NONE: the switch is shown instead of the mode button.
        if(zoneJSON.getButtonMode() == null || zoneJSON.getButtonMode() == ZoneJSON.ButtonEnum.NONE) {
            viewHolder.binding.modeButton.setVisibility(View.GONE);
            viewHolder.binding.outputSwitch.setVisibility(View.VISIBLE);
            // The listener is removed before setChecked, so restoring the bound state on a
            // recycled row neither sends a mode change nor triggers a revert.
            viewHolder.binding.outputSwitch.setOnCheckedChangeListener(null);
            viewHolder.binding.outputSwitch.setChecked(zoneJSON.isOutput());
            if(zoneJSON.isActive()) {
                // The half-transparent switch marks an active zone; any toggle is undone by
                // revertChecked.
                viewHolder.binding.outputSwitch.setAlpha(0.5f);
                viewHolder.binding.outputSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    this.revertChecked(compoundButton, isChecked);
                });
            }
            else {
                viewHolder.binding.outputSwitch.setAlpha(1f);
                viewHolder.binding.outputSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    this.onSwitchChanged(zoneJSON, compoundButton, isChecked);
                });
            }
            // By operator precedence, enabled zones, and zones on channel 9 or higher that have
            // heating on any channel and output on, show the first string; otherwise heating zones
            // show the heating string and the rest show nothing.
            String labelString = zoneJSON.isEnabled() || zoneJSON.getChannel() > 8 && zoneJSON.isAnyChannelHeating() && zoneJSON.isOutput() ? context.getString(2132017449) : (zoneJSON.isHeating() ? this.context.getString(2132017902) : "");
            viewHolder.binding.statusView.setText(labelString);
        }
        else {
            viewHolder.binding.modeButton.setVisibility(View.VISIBLE);
            viewHolder.binding.outputSwitch.setVisibility(View.GONE);
            // The icon and label follow the zone's current mode.
            viewHolder.binding.modeButton.setImageResource(getButtonIcon(zoneJSON.getButtonMode()));
            viewHolder.binding.statusView.setText(getButtonLabel(zoneJSON.getButtonMode(), zoneJSON.isHeating()));
            viewHolder.binding.modeButton.setOnClickListener((View view) -> {
                this.onNextClick(zoneJSON, view);
            });
            viewHolder.binding.modeButton.setOnLongClickListener((View view) -> {
                return this.onButtonLongClick(zoneJSON, view);
            });
        }
        // displayName is captured at bind time and passed as the current name to editZoneName.
        viewHolder.binding.nameContainer.setOnClickListener((View view) -> {
            this.onAliasClick(zoneJSON, displayName, view);
        });
    }

    @Override
    public ZoneAdapter.ZoneViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the item view itself.
        return(new ZoneViewHolder(ZoneItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)));
    }

    public class ZoneViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind, so it holds the zone last shown in this row.
         */
        public ZoneJSON zone;
        public ZoneItemBinding binding;

        public ZoneViewHolder(ZoneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
