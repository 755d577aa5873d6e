/*
 * Lists the time slots of one clock-schedule day in a RecyclerView, showing each slot's start and
 * end, temperature, colour and name, and opens an EditClockScheduleDialog when a row is tapped.
 * The constructor takes the schedule list and related data from the ClockScheduleDay, and setDay
 * later swaps in a new day and its schedule list, then rebinds. Mode and group index decide
 * whether names are shown as localized text or short codes, and both are passed on to the dialog.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.device.clock.ClockSchedule;
import pl.nortara.model.device.clock.ClockScheduleDay;
import pl.nortara.model.device.clock.Schedule;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.EditClockScheduleDialog;

import unnamed.TimeFormatUtils;

public class EditDaySchedulesAdapter extends RecyclerView.Adapter<EditDaySchedulesAdapter.ScheduleViewHolder> {

    public List<ClockSchedule> schedules;
    public Schedule schedule;
    public List<Integer> temperatures;
    public ClockScheduleDay day;
    public int dayIndex;
    /**
     * tempUnit and dayIndex are not used to draw rows; they are only passed to the dialog.
     */
    public int tempUnit;
    public FragmentManager fragmentManager;
    public Context context;
    public int groupIndex;
    public List<Integer> globalTemperatures;
    public int mode;

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.startTime)
        TextView mStartTimeTextView;

        @BindView(R.id.endTime)
        TextView mEndTimeTextView;

        @BindView(R.id.scheduleName)
        TextView mScheduleNameTextView;

        @BindView(R.id.color)
        View mColorCircle;

        @BindView(R.id.scheduleTemperature)
        TextView mScheduleTemperatureTextView;

        @BindView(R.id.mainLayout)
        LinearLayout mMainLayout;

        public ScheduleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public EditDaySchedulesAdapter(Context context, ClockScheduleDay day, FragmentManager fragmentManager, int tempUnit,
                                   int groupIndex, int dayIndex, int mode) {
        this.dayIndex = dayIndex;
        this.context = context;
        // The lists from the day are kept by reference, not copied.
        schedules = day.getSchedules();
        schedule = day.getSchedule();
        temperatures = day.getTemperatures();
        this.mode = mode;
        this.day = day;
        this.tempUnit = tempUnit;
        this.fragmentManager = fragmentManager;
        this.groupIndex = groupIndex;
        globalTemperatures = day.getGlobalTemperatures();
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_single_schedule, parent, false);
        return new ScheduleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        bindSchedule(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null schedule list gives zero rows instead of a NullPointerException.
        return schedules == null ? 0 : schedules.size();
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    /**
     * Only day and schedules are replaced; schedule, temperatures and globalTemperatures keep
     * their constructor values, and later dialogs receive those together with the new day's
     * colors.
     */
    public void setDay(ClockScheduleDay day){
        this.day = day;
        schedules = day.getSchedules();
        notifyDataSetChanged();
    }

    /**
     * The colour view's background must be a GradientDrawable, because its colour is set through a
     * cast.
     */
    public void bindSchedule(final ScheduleViewHolder holder, int position) {
        ClockSchedule schedule = schedules.get(position);
        holder.mStartTimeTextView.setText(TimeFormatUtils.formatHalfHourSlot(schedule.getStartTime()));
        holder.mEndTimeTextView.setText(TimeFormatUtils.formatHalfHourSlot(schedule.getEndTime()));
        // The stored temperature is in tenths: 215 becomes "21.5" before it goes into the
        // formatted string.
        holder.mScheduleTemperatureTextView.setText(context.getString(R.string.temperature_rules_temperature_value, Float.toString((schedule.getTemperature()/10f))));

        int nameResId;
        String nameSource;

        // Any type other than the three named ones falls to the default, giving the short code T3
        // and the individual label.
        switch (schedule.getScheduleType()) {
            case OUTSIDE_HOME:
                nameSource = "T0";
                nameResId = R.string.clock_schedule_outside_home;
                break;
            case ECONOMICAL:
                nameSource = "T1";
                nameResId = R.string.clock_schedule_economical;
                break;
            case COMFORT:
                nameSource = "T2";
                nameResId = R.string.clock_schedule_comfort;
                break;
            default:
                nameSource = "T3";
                nameResId = R.string.clock_schedule_individual;
        }

        // Localized names appear only when mode is -1 and a group index is set; otherwise the
        // short code is shown, centred.
        if (mode == -1 && groupIndex != -1){
            holder.mScheduleNameTextView.setText(context.getString(nameResId));

        }else {
            holder.mScheduleNameTextView.setText(nameSource);
            holder.mScheduleNameTextView.setGravity(Gravity.CENTER);
        }

        ((GradientDrawable) holder.mColorCircle.getBackground()).setColor(TimeFormatUtils.toColorInt(schedule.getColor()));
        // The listener is replaced on every bind, so it never refers to a row's earlier content.
        holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so the dialog opens for the schedule the row
                // shows now; a detached holder does nothing.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The qualified EditDaySchedulesAdapter.this.schedule is needed because the local
                // variable schedule, a ClockSchedule, hides the field.
                EditClockScheduleDialog dialog = EditClockScheduleDialog.
                        newClockScheduleDialog(schedules.get(adapterPosition),EditDaySchedulesAdapter.this.schedule,temperatures, globalTemperatures, day.getColors(), tempUnit, groupIndex, dayIndex, mode);
                dialog.show(fragmentManager, dialog.getTag());
            }
        });

    }

}
