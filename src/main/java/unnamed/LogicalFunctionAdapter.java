/*
 * Feeds a RecyclerView with LogicalFunction rows, one per item, and every view type inflates the
 * same item layout. onBindViewHolder reads the temperature state object that matches the function
 * type (simple, daily or weekly) to fill the state text, the slider value and limits, the icon and
 * the info line. selectedPositions records which rows are expanded. The inner holder turns user
 * actions into EventBus posts: switch clicks post an activation event, the action button posts the
 * item with index 1, and slider changes post a target value. Removals and moves change the shared
 * items list in place.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.ErrorCode;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.logical.LogicalFunction;

public class LogicalFunctionAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    /**
     * Adapter positions of expanded rows. remove shifts these entries so they stay on the same
     * items, and each bind reads them to expand or collapse its row.
     */
    public List<Integer> selectedPositions;
    /**
     * Untyped list: the bind and holder code cast each element to LogicalFunction, so any other
     * element type fails with ClassCastException.
     */
    public List items;
    /**
     * Supplies the Context for strings, colors and sliders; requireContext and requireActivity
     * throw when the fragment is detached.
     */
    public Fragment fragment;

    /**
     * Keeps the caller's list by reference, so later edits to it show up in the adapter; no rows
     * start out expanded.
     */
    public LogicalFunctionAdapter(Fragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
        this.selectedPositions = new ArrayList<>();
    }

    @Override
    public EfObject getItem(int position) {
        return (EfObject) items.get(position);
    }

    @Override
    public void onItemDrag(int originalPosition, int newPosition) {

    }

    /**
     * Copies into a new ArrayList, so later edits to the caller's list do not reach the adapter.
     * No change is notified here, so the caller must trigger the redraw.
     */
    public void setItems(List items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The view type is the FuncType value, but onCreateViewHolder ignores it.
     */
    @Override
    public int getItemViewType(int position) {
        LogicalFunction function = (LogicalFunction) items.get(position);
        return function.getFuncType().getValue();
    }

    /**
     * Binds in this order: name, expanded state, then type-specific state text and slider, then
     * the info line, icon and switch. The first temperature branch to match sets the slider range;
     * a type outside the three temperature types skips all of them.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FuncType funcType = ((LogicalFunction) items.get(position)).getFuncType();
        FunctionViewHolder functionHolder = (FunctionViewHolder) holder;
        LogicalFunction function = (LogicalFunction) items.get(position);
        functionHolder.binding.nameText.setText(function.getName());
        // These defaults apply to a type no branch handles: info code 0 matches no later case, the
        // info line stays hidden, and the icon name is empty.
        int icon_temp = 0;
        String icon_name = "";
        boolean show_text_temp = false;
        String text_state;
        String temperatureString;
        functionHolder.setExpanded(this.selectedPositions.contains(position));
        // This string is the prefix for the next-change line; daily and weekly append to it, and
        // the simple type sets it to null.
        text_state = fragment.requireContext().getString(2132018091);

        switch (funcType) {
            case LOGIC_SIMPLE_TEMP:
                icon_temp = function.getSimpleTempStateJson().getInfo();
                // Html.fromHtml renders the current reading in bold, followed by an arrow and the
                // set temperature.
                temperatureString = "<b>" + function.getSimpleTempStateJson().getTempString() + "</b>  ➟  " + function.getSimpleTempStateJson().getTempSetedString();
                functionHolder.temperatureSlider.setTemperature(function.getSimpleTempStateJson().getTemperature_set());
                icon_name = function.getSimpleTempStateJson().getIconString();
                functionHolder.binding.stateText.setText(Html.fromHtml(temperatureString));
                // Range values are stored as tenths: for example 50 and 350 give slider limits 5.0
                // to 35.0 with a 0.1 step. If either value is null, the holder keeps its earlier
                // limits, either those from its constructor or those from an earlier bind.
                if(function.getSimpleTempStateJson().getRange_min() != null && function.getSimpleTempStateJson().getRange_max() != null) {
                    functionHolder.temperatureSlider.setLimits(
                            function.getSimpleTempStateJson().getRange_min() / 10F,
                            function.getSimpleTempStateJson().getRange_max() / 10F,
                            0.1F);
                }
                text_state = null;
                break;
            case LOGIC_DAILY_TEMP:
                icon_temp = function.getDailyTempStateJson().getInfo();
                icon_name = function.getDailyTempStateJson().getIconString();
                String mode = "";
                // Only icon codes 0, 1 and 4 get a mode label; any other code leaves it empty, so
                // only a trailing space follows the set temperature.
                switch(function.getDailyTempStateJson().getTemperature_icon()){
                    case 0:
                        mode = fragment.requireContext().getString(2132017526);
                        break;
                    case 1:
                        mode = fragment.requireContext().getString(2132018242);
                        break;
                    case 4:
                        mode = fragment.requireContext().getString(2132018092);
                        break;
                }
                String dailyTemperatureString = "<b>" + function.getDailyTempStateJson().getTempString() + "</b>  ➟  " + function.getDailyTempStateJson().getTempSetedString() + " " + mode;
                functionHolder.binding.stateText.setText(Html.fromHtml(dailyTemperatureString));
                functionHolder.temperatureSlider.setTemperature(function.getDailyTempStateJson().getTemperature_set());
                show_text_temp = function.getDailyTempStateJson().showManualText();
                // Appends the next switch time to the prefix, for example prefix followed by the
                // value of getTime_next.
                text_state = text_state + function.getDailyTempStateJson().getTime_next();
                if(function.getDailyTempStateJson().getRange_min() != null && function.getDailyTempStateJson().getRange_max() != null) {
                    functionHolder.temperatureSlider.setLimits(
                            function.getDailyTempStateJson().getRange_min() / 10F,
                            function.getDailyTempStateJson().getRange_max() / 10F,
                            0.1F);
                }
                break;
            case LOGIC_WEEKLY_TEMP:

                icon_temp = function.getWeeklyTempStateJso().getInfo();
                icon_name = function.getWeeklyTempStateJso().getIconString();
                String modeWeekly = "";
                // The weekly mode label covers icon codes 0 to 4; code 4 uses the same string as
                // the daily code 4.
                switch(function.getWeeklyTempStateJso().getTemperature_icon()){
                    case 0:
                        modeWeekly = fragment.requireContext().getString(2132017157);
                        break;
                    case 1:
                        modeWeekly = fragment.requireContext().getString(2132017159);
                        break;
                    case 2:
                        modeWeekly = fragment.requireContext().getString(2132017161);
                        break;
                    case 3:
                        modeWeekly = fragment.requireContext().getString(2132017163);
                        break;
                    case 4:
                        modeWeekly = fragment.requireContext().getString(2132018092);
                        break;
                }
                String temperatureWeeklyString = "<b>" + function.getWeeklyTempStateJso().getTempString() + "</b>  ➟  " + function.getWeeklyTempStateJso().getTempSetedString() + " " + modeWeekly;
                functionHolder.temperatureSlider.setTemperature(function.getWeeklyTempStateJso().getTemperature_set());
                show_text_temp = function.getWeeklyTempStateJso().showManualText();
                // The day index is day_next minus 1: for example day_next 3 asks for index 2.
                String nextDay = WeekdayLabels.getDayName(function.getWeeklyTempStateJso().getDay_next() - 1, fragment.requireContext());
                // When day_next is 0 the day name is dropped and only a space and the time follow
                // the prefix.
                text_state = text_state + (function.getWeeklyTempStateJso().getDay_next() == 0 ? "" : nextDay) + " " + function.getWeeklyTempStateJso().getTime_next();
                functionHolder.binding.stateText.setText(Html.fromHtml(temperatureWeeklyString));
                if(function.getWeeklyTempStateJso().getRange_min() != null && function.getWeeklyTempStateJso().getRange_max() != null) {
                    functionHolder.temperatureSlider.setLimits(
                            function.getWeeklyTempStateJso().getRange_min() / 10F,
                            function.getWeeklyTempStateJso().getRange_max() / 10F,
                            0.1F);
                }
                break;
        }

        // Info codes 1 to 4 replace the schedule text with a fixed message and force the info line
        // visible; every other code keeps the text built above.
        switch(icon_temp){
            case 1:
                text_state = fragment.requireContext().getString(2132018504);
                show_text_temp = true;
                break;
            case 2:
                text_state = fragment.requireContext().getString(2132018391);
                show_text_temp = true;
                break;
            case 3:
                text_state = fragment.requireContext().getString(2132017701);
                show_text_temp = true;
                break;
            case 4:
                text_state = fragment.requireContext().getString(2132018009);
                show_text_temp = true;
                break;
        }
        // Text is only null for the simple type with no info code, and in that case the line is
        // hidden below.
        if (text_state != null) {
            functionHolder.binding.infoText.setText(text_state);
        }
        if(show_text_temp){
            functionHolder.binding.infoText.setVisibility(View.VISIBLE);
        }else {
            functionHolder.binding.infoText.setVisibility(View.GONE);
        }
        // An empty icon name, left for unhandled types, is still passed to the loader.
        functionHolder.binding.iconImage.setImageDrawable(DrawableResolver.loadIconByName(fragment.getContext(), icon_name));
        //iniciliazeSwitch
        functionHolder.initializeSwitch();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemLogicalFunctionBinding binding = ItemLogicalFunctionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LogicalFunctionAdapter.FunctionViewHolder(binding);
    }

    @Override
    public boolean onMove(final int fromPosition, final int toPosition) {
        ListUtils.moveItem(fromPosition, toPosition, items);
        notifyItemMoved(fromPosition, toPosition);
        return false;
    }

    /**
     * Drops the row and renumbers selections after it. For example, selections [1, 4, 6] with
     * position 4 removed become [1, 5]: 4 is removed by its index in the list, and 6 shifts down.
     * A full data-set change then redraws every row.
     */
    public void remove(int position) {
        items.remove(position);
        if (selectedPositions.contains(position))
            selectedPositions.remove(selectedPositions.indexOf(position));
        for (int i = 0; i < selectedPositions.size(); i++)
            if (selectedPositions.get(i) > position)
                selectedPositions.set(i, selectedPositions.get(i) - 1);
        notifyDataSetChanged();
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder {
        public SwitchCompat toggleSwitch;
        public ItemLogicalFunctionBinding binding;
        public boolean expanded = false;
        /**
         * Built once per holder in the constructor. It keeps the 5 to 35 range with a 0.1 step
         * until a bind supplies a stored range.
         */
        public TemperatureFragment temperatureSlider;
        /**
         * Listeners are attached once per holder here, not on every bind. The fragment must be
         * attached, because requireContext is called.
         */
        public FunctionViewHolder(ItemLogicalFunctionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.toggleSwitch = binding.activeSwitch;
            setupExpandListener();
            setupActionListener();
            temperatureSlider = new TemperatureFragment(this.binding.temperatureContainer,
                    fragment.requireContext(), this);
            temperatureSlider.setLimits(5.0F, 35.0F, 0.1F);

        }

        /**
         * Tints the switch track with MULTIPLY and recolors the name text according to the checked
         * state. It reads the item at the current adapter position for logging, so it runs only
         * after initializeSwitch has checked that position.
         */
        private void updateItemColors(boolean isChecked) {
            if (isChecked) {
                this.toggleSwitch.getTrackDrawable().setColorFilter(ColorHelper.getColor(fragment.requireActivity(), 2131099717), PorterDuff.Mode.MULTIPLY);
                this.binding.nameText.setTextColor(ColorHelper.getColor(fragment.requireActivity(), 2131099715));
                Log.i("logic", "changeItemColor checked"  + ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).getId() + " " + ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).isActive());
            } else {
                this.toggleSwitch.getTrackDrawable().setColorFilter(fragment.getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
                this.binding.nameText.setTextColor(ColorHelper.getColor(fragment.requireActivity(), 2131099785));
                Log.i("logic", "changeItemColor not checked" + ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).getId() + " " + ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).isActive());
            }


        }

        /**
         * Returns early when the holder has no adapter position (-1). Otherwise it syncs the
         * switch to the item's isActive, recolors, and replaces the click listener on every bind.
         */
        private void initializeSwitch() {
            if(getAbsoluteAdapterPosition() == -1) return;
            this.toggleSwitch.setChecked(((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).isActive());
            Log.i("logic", "initializeSwitch" + ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).getId() + " " + ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).isActive());
            updateItemColors(this.toggleSwitch.isChecked());
            this.toggleSwitch.setVisibility(View.VISIBLE);
            toggleSwitch.setOnClickListener(this::onSwitchToggled);
        }

        /**
         * The click has already flipped the switch. Both branches flip it back, so it keeps
         * showing the item's stored state. With edit rights, an ActivateFunctionEvent carrying the
         * item and its position is posted. Without them, an INVALID_PERMISSIONS error is shown.
         */
        private void onSwitchToggled(View v) {
            if (UserPermissions.getInstance().hasEditRights()) {
                this.toggleSwitch.setChecked(!this.toggleSwitch.isChecked());
                Log.i("logic", "onCheckedChanged " + ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).getId() + " " + ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).isActive());
                EventBus.getDefault().post(new ActivateFunctionEvent((LogicalFunction) items.get(this.getAbsoluteAdapterPosition()),
                        this.getAbsoluteAdapterPosition()));
                return;
            }
            this.toggleSwitch.setChecked(!this.toggleSwitch.isChecked());
            // The permission error carries an empty message string.
            ErrorReporter.showError(new pl.nortara.command.Error(ErrorCode.INVALID_PERMISSIONS, ""));
        }

        /**
         * Adds or removes this row's position in selectedPositions. Integer.valueOf makes remove
         * match by value rather than by index. notifyItemChanged then rebinds the row, and the
         * rebind reads selectedPositions to set the expanded view.
         */
        private void onSelectionToggled(View view) {
            if(getAbsoluteAdapterPosition() == -1) return;
            if (!selectedPositions.contains(this.getAbsoluteAdapterPosition()))
                selectedPositions.add(this.getAbsoluteAdapterPosition());
            else
                selectedPositions.remove(Integer.valueOf(this.getAbsoluteAdapterPosition()));
            this.setExpanded(expanded);
            notifyItemChanged(this.getAbsoluteAdapterPosition());
        }

        /**
         * Posts the bound item wrapped with index 1 for subscribers; nothing is posted when the
         * holder has no position.
         */
        private void onActionClick(View view) {
            if(getAbsoluteAdapterPosition() == -1) return;
            EventBus
                    .getDefault().post
                            (new IndexedEfObject((EfObject) items.get(this.getAbsoluteAdapterPosition()), 1));
        }


        private void setupExpandListener() {
            binding.headerContainer.setOnClickListener(this::onSelectionToggled);
        }

        private void setupActionListener() {
            binding.actionButton.setOnClickListener(this::onActionClick);
        }

        /**
         * For daily and weekly functions, this sets icon code 4 on the model, so the next bind
         * shows the code-4 mode label. It then writes a manual-temperature text into stateText.
         * Any other type returns without touching the view.
         */
        private void showManualTemperature(LogicalFunction logicalFunction){
            String temperatureString = fragment.requireContext().getString(2132017520);

            switch(logicalFunction.getFuncType()){
                case LOGIC_DAILY_TEMP: {
                    logicalFunction.getDailyTempStateJson().setTemperature_icon(4);
                    temperatureString += logicalFunction.getDailyTempStateJson().getTempString() + fragment.requireContext().getString(2132018092);
                    break;
                }
                case LOGIC_WEEKLY_TEMP: {
                    logicalFunction.getWeeklyTempStateJso().setTemperature_icon(4);
                    temperatureString += logicalFunction.getWeeklyTempStateJso().getTempString() + fragment.requireContext().getString(2132018092);
                    break;
                }
                default:
                    return;
            }
            binding.stateText.setText(temperatureString);

        }
        /**
         * Clears the item's changing flag, then posts a FunctionTarget with the new value. For
         * non-simple types it first shows the info line and the manual-temperature text. Any
         * exception is printed and swallowed, so the post is skipped without being reported to the
         * caller.
         */
        public void dispatchValueChange(int value) {
            if(getAbsoluteAdapterPosition() == -1) return;
            ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).setChangingValue(false);
            try {

                if (!((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).getFuncType().equals(FuncType.LOGIC_SIMPLE_TEMP)){
                    binding.infoText.setVisibility(View.VISIBLE);
                    showManualTemperature(((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())));


                }
                System.out.println("change buss!!!");

                EventBus.getDefault().post(
                        new FunctionTarget(value, (LogicalFunction) items.get(this.getAbsoluteAdapterPosition())));

            } catch (Exception m) {
                m.printStackTrace();
            }

        }


        /**
         * Marks the bound item as changing; dispatchValueChange clears the flag again when the
         * value is sent.
         */
        public void onValueChangeStart() {
            ((LogicalFunction) items.get(this.getAbsoluteAdapterPosition())).setChangingValue(true);

        }


        /**
         * The arrow points at 270 degrees when expanded and 90 when collapsed; the expanded
         * container is shown or removed from layout to match.
         */
        public void setExpanded(boolean expanded) {
            binding.expandArrow.setRotation(expanded ? 270 : 90);
            binding.expandedContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
            this.expanded = !expanded;


        }


    }
}
