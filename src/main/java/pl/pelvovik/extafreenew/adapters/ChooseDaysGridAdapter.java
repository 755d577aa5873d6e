/*
 * Shows a fixed grid of the days 1 to 31 and keeps a list of selected day numbers in step with
 * taps, capped at maxSelection; a maxSelection of 1 means single choice. The list is held by
 * reference, so a non-null list from the caller is mutated directly and getSelectedDayList returns
 * that same object. With a rangeType of 1 or 2, days on the wrong side of selectedDay are disabled
 * and dimmed. A start or end day can then only be picked relative to it.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.R;

public class ChooseDaysGridAdapter extends RecyclerView.Adapter<ChooseDaysGridAdapter.ViewHolder> {
    private Context context;
    private List<Integer> selectedDays;
    /**
     * With the -1 defaults for selectedDay and rangeType, there is no range limit: neither range
     * branch in bindDay runs.
     */
    private int selectedDay = -1;
    private int rangeType = -1;
    /**
     * A value of 1 replaces the selection on each tap; any other value is the most days that may
     * be selected at once.
     */
    private int maxSelection;

    public ChooseDaysGridAdapter(Context context, List<Integer> selectedDays, int maxSelection) {
        this.context = context;
        // A null list is replaced by a fresh one, so clicks never hit null.
        this.selectedDays = selectedDays != null ? selectedDays : new ArrayList<>();
        this.maxSelection = maxSelection;
    }

    public ChooseDaysGridAdapter(Context context, List<Integer> selectedDays,
                                 int maxSelection, int selectedDay, int rangeType) {
        this.context = context;
        this.selectedDays = selectedDays != null ? selectedDays : new ArrayList<>();
        this.selectedDay = selectedDay;
        this.rangeType = rangeType;
        this.maxSelection = maxSelection;
    }

    public List<Integer> getSelectedDayList() {
        return selectedDays;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(2131558694, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Always 31 cells; position p shows day p + 1.
        return 31;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindDay(holder, position);
    }

    public void bindDay(ViewHolder holder, int position) {
        final int day = position + 1;
        holder.mDay.setText(String.valueOf(day));
        holder.mDay.setSelected(selectedDays.contains(day));
        // range type 1 picks the start day, 2 picks the end day
        if (rangeType == 1) {
            // Start type disables selectedDay and every later day: with selectedDay 15, only days
            // 1–14 stay enabled.
            if (day >= selectedDay) {
                holder.mDay.setEnabled(false);
                holder.mDay.setAlpha(0.5f);
                Log.i("daysPicker", String.format("DAY_START_TYPE day: %s selectedDay: %s type: %s"
                        , day, selectedDay,rangeType));
            } else {
                holder.mDay.setEnabled(true);
                holder.mDay.setAlpha(1f);
                Log.i("daysPicker", String.format("else day: %s selectedDay: %s type: %s"
                        , day, selectedDay,rangeType));
            }
        } else if (rangeType == 2) {
            // End type disables selectedDay and every earlier day: with selectedDay 15, only days
            // 16–31 stay enabled.
            if (day <= selectedDay) {
                holder.mDay.setEnabled(false);
                holder.mDay.setAlpha(0.5f);
                Log.i("daysPicker", String.format("DAY_END_TYPE day: %s selectedDay: %s type: %s"
                        , day, selectedDay,rangeType));
            } else {
                holder.mDay.setEnabled(true);
                holder.mDay.setAlpha(1f);
                Log.i("daysPicker", String.format("else day: %s selectedDay: %s type: %s"
                        , day, selectedDay,rangeType));
            }
        }
    }

    /**
     * Inner rather than static, so its click listener can reach the adapter's selection list and
     * notify methods.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.d_day_number)
        TextView mDay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads getAdapterPosition at click time, so a
            // recycled holder acts on the day it currently shows.
            bindClickListener();
        }

        public final void bindClickListener() {
            mDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the holder has no adapter position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    mDay.setSelected(!mDay.isSelected());
                    if (mDay.isSelected()) {
                        // With single choice, the previous day is cleared before the new one is
                        // added.
                        if (maxSelection == 1) {
                            selectedDays.clear();
                        } else if (selectedDays.size() >= maxSelection) {
                            mDay.setSelected(!mDay.isSelected());
                            return;
                        }
                        selectedDays.add(getAdapterPosition() + 1);
                    } else {
                        // Integer.valueOf makes this remove by value, not by index.
                        selectedDays.remove(Integer.valueOf(getAdapterPosition() + 1));
                    }
                    // Single choice refreshes every cell so the previously selected day loses its
                    // highlight; otherwise only the tapped cell rebinds.
                    if (maxSelection == 1) {
                        notifyDataSetChanged();
                    } else {
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
        }
    }
}
