/*
 * RecyclerView adapter with one row per NotificationListAction. Each row shows a title from
 * ActionTextFormatter, the message, an on/off toggle and a schedule summary built from the
 * action's time condition. Rows respond to clicks only when AppSettings2 allows editing; otherwise
 * they are dimmed and clicks show a toast. Tapping the main area asks the presenter's view to edit
 * the time condition, tapping the secondary area opens a DialogFactory dialog, and flipping the
 * toggle posts an ActionEventChanged on the default EventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pl.nortara.managers.notification.NotificationListAction;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {
    @NonNull
    private final ArrayList<NotificationListAction> actions;
    private Context context;
    /**
     * Only its view field is used, to open the time-condition editor.
     */
    private DeviceActionsPresenter actionHandler;

    public NotificationListAdapter(DeviceActionsPresenter actionHandler, Context context, @NonNull ArrayList<NotificationListAction> actions) {
        this.actions = actions;
        this.context = context;
        this.actionHandler = actionHandler;
    }

    /**
     * Returns the selected weekday names or a caption, then a newline and the time range. For
     * example, days [T,F,T,F,F,F,F] with 08:00 and 16:00 give the Monday and Wednesday names
     * joined by ", ", then "\n08:00 - 16:00".
     */
    private String buildScheduleText(NotificationViewHolder holder) {
        ArrayList<Boolean> days = holder.action.getTime_condition().getDays();
        StringBuilder builder = new StringBuilder();
        // Names run Monday to Sunday, so index 0 of days is Monday; an index of 7 or more has no
        // name here.
        String[] dayNames = new String[]{this.context.getString(R.string.checkDateMon), this.context.getString(R.string.checkDateTue), this.context.getString(R.string.checkDateWed), this.context.getString(R.string.checkDateThu), this.context.getString(R.string.checkDateFri), this.context.getString(R.string.checkDateSat), this.context.getString(R.string.checkDateSun)};
        int selectedCount = 0;

        // Each entry is unboxed, so a null entry throws NullPointerException.
        for (Boolean selected : days) {
            if (selected) {
                selectedCount++;
            }
        }

        // With no day selected the summary is only this caption, with no newline and no time line.
        if (selectedCount == 0) {
            builder.append(this.context.getString(R.string.no_schedule));
        } else {
            if (selectedCount == 7) {
                // Seven selected days collapse into one caption instead of listing each name.
                builder.append(this.context.getString(R.string.all_days));
            } else {
                // A comma only goes before a later selected day
                for (int index = 0; index < days.size(); ++index) {
                    if (days.get(index)) {
                        builder.append(dayNames[index]);

                        // Scans past unselected days. For [T,F,F,T,F,F,F] the Monday name is
                        // written, the scan stops at index 3 and ", " is added; after the Thursday
                        // name the scan runs to the end, so no comma trails.
                        int next = index + 1;

                        while (next < days.size() && !days.get(next)) {
                            ++next;
                        }

                        if (next < days.size()) {
                            builder.append(", ");
                        }
                    }
                }
            }

            builder.append("\n");
            // 00:00 to 00:00 counts as the whole day and shows a caption; any other pair prints as
            // "start - end" with no check on the order of the two times.
            if (holder.action.getTime_condition().getStart().equals("00:00") && holder.action.getTime_condition().getEnd().equals("00:00")) {
                builder.append(this.context.getString(R.string.allDayCaption));
            } else {
                builder.append(holder.action.getTime_condition().getStart()).append(" - ").append(holder.action.getTime_condition().getEnd());
            }
        }

        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return this.actions.size();
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(ItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        this.bindAction(holder, position);
    }

@SuppressLint({"SetTextI18n"})
    public void bindAction(@NonNull NotificationViewHolder holder, int position) {
        // The holder keeps the bound action, so its listeners read this row's current data rather
        // than the action it first showed.
        holder.action = (NotificationListAction)this.actions.get(position);
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(holder.action.getEvent());
        holder.messageView.setText(holder.action.getMessage());
        holder.titleView.setText(ActionTextFormatter.getActionTitle(holder.action.getAction_key()));
        // Replaces the label read from the binding in the constructor; the secondary-area dialog
        // uses it.
        holder.label = ActionTextFormatter.getActionLabel(holder.action.getAction_key());
        holder.summaryView.setText(this.buildScheduleText(holder));

        // Permission is read at bind time, so a change shows only after rows are bound again.
        if(AppSettings2.getInstance().isEditingAllowed()) {
            holder.primaryLayout.setOnClickListener((view) -> {
                onActionClicked(holder, view);
            });
        }else{
            bindDisabledItem(holder);
        }

        // Sets the primary click listener again, replacing the one set above, and also wires the
        // secondary area and the toggle.
        holder.initListeners();
    }

    private void bindDisabledItem(NotificationViewHolder holder){
        holder.primaryLayout.setOnClickListener((view) -> {
            showDisabledToast(view);
        });
        // Alpha is restored to 1 only in setEnabledListeners, which brightens a dimmed row when it
        // is reused.
        holder.primaryLayout.setAlpha(0.5f);
    }

    private void showDisabledToast(View view){
        Toast.makeText(context, R.string.action_disabled_info, Toast.LENGTH_SHORT).show();
    }

    private void onActionClicked(NotificationViewHolder holder, View view){
        actionHandler.view.editTimeCondition(holder.action.getAction_key(), holder.action.getTime_condition());
    }

    /**
     * Inner, non-static class so its listeners can reach the adapter's context and actionHandler.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public ItemBinding2 binding;
        public final LinearLayout primaryLayout;
        public final LinearLayout secondaryLayout;
        public final TextView titleView;
        public final TextView messageView;
        public final TextView summaryView;
        public final SwitchCompat toggle;
        public String label;
        public NotificationListAction action;

        private void setEnabledListeners(){
            this.primaryLayout.setOnClickListener((view) -> {
                actionHandler.view.editTimeCondition(action.getAction_key(), action.getTime_condition());
            });
            this.primaryLayout.setAlpha(1f);

            this.secondaryLayout.setOnClickListener((view) -> {
                // The dialog gets the message as currently shown in the row, the action key and
                // the label set in bindAction.
                DialogFactory.createActionDialog(context,  messageView.getText().toString(), action.getAction_key(), label).show();
            });
            this.secondaryLayout.setAlpha(1f);
        }
        private void initListeners(){
            if(AppSettings2.getInstance().isEditingAllowed()) {
                setEnabledListeners();
            }else{
                setDisabledListeners();
            }
            // bindAction clears this listener before setChecked, so rebinding a recycled holder
            // does not fire it.
            this.toggle.setOnCheckedChangeListener((button, isChecked) -> {
                // Posts the key with the new state; this listener does not write the state back
                // into the action.
                EventBus.getDefault().post(new ActionEventChanged(action.getAction_key(), isChecked));
            });
        }

        private void setDisabledListeners(){
            this.primaryLayout.setOnClickListener((view) -> {
                Toast.makeText(context, R.string.action_disabled_info, Toast.LENGTH_SHORT).show();
            });

            this.primaryLayout.setAlpha(0.5f);

            this.secondaryLayout.setOnClickListener((view) -> {
                Toast.makeText(context, R.string.action_disabled_info, Toast.LENGTH_SHORT).show();
            });
            this.secondaryLayout.setAlpha(0.5f);
        }

        public NotificationViewHolder(@NonNull ItemBinding2 binding){
            super(binding.getRoot());
            this.binding = binding;
            this.titleView = binding.titleView;
            // Starting value only; bindAction overwrites it for each action it binds.
            this.label = binding.getLabel();
            this.messageView = binding.messageView;
            this.summaryView = binding.summaryView;
            this.toggle = binding.toggle;
            this.secondaryLayout = binding.secondaryLayout;
            this.primaryLayout = binding.primaryLayout;
        }
    }

}
