/*
 * Shows weekday names as rows with toggle buttons and tracks which adapter positions are selected.
 * The selection starts as a copy of the list given to the constructor. Each click changes it
 * through ViewHolder.onItemClick and posts a WeekdaysEvent on the default EventBus, so listeners
 * can call getSortedSelection. bindItem brings each recycled row's toggle in line with the
 * selection. When selectionMode equals singleChoiceMode, at most one position stays selected.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.pelvovik.extafreenew.R;
import de.greenrobot.event.EventBus;
import unnamed.WeekdaysEvent;

public class ChooseWeekdaysAdapter extends RecyclerView.Adapter {

    public List days;
    public List selectedPositions;
    public Context context;
    public static int singleChoiceMode = 1;
    public static int selectionFlag;
    /**
     * Only the five-argument constructor sets this field, so it stays 0 when the four-argument one
     * is used.
     */
    public int rowLimit;
    public int selectionMode;
    public ChooseWeekdaysAdapter(Context context, List days, List initializedSelection, int selectionMode, int rowLimit) {
        this.context = context;
        this.days = days;
        this.rowLimit = rowLimit;
        this.selectedPositions = new ArrayList();
        if (initializedSelection != null) {
            selectedPositions.addAll(initializedSelection);
        }
        this.selectionMode = selectionMode;
    }

    public ChooseWeekdaysAdapter(Context context, List days, List initializedSelection, int selectionMode) {
        this.context = context;
        this.days = days;
        this.selectedPositions = new ArrayList();
        if (initializedSelection != null) {
            selectedPositions.addAll(initializedSelection);
        }
        this.selectionMode = selectionMode;
    }

    /**
     * The list is sorted in place and the adapter's own list is returned, so a caller that changes
     * it changes the adapter's selection.
     */
    public List getSortedSelection() {
        Collections.sort(selectedPositions);
        return selectedPositions;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkedTextView)
        TextView mDayName;
        @BindView(2131363232)
        ToggleButton mDaysToggleButton;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }


        @OnClick({R.id.dayButton, 2131363232})
        public void onItemClick(View view) {
            // a click on the row itself has to flip the toggle by hand
            if (!(view instanceof ToggleButton)) {
                mDaysToggleButton.toggle();
            }
            // A tap on the toggle has already flipped it before this runs, so isChecked here is
            // the state after the click.
            if (mDaysToggleButton.isChecked()) {
                // For example, in single mode with selection [2], tapping row 4 clears the list,
                // adds 4, and the full refresh rebinds row 2 so its toggle turns off.
                if (selectionMode == singleChoiceMode) {
                    selectedPositions.clear();
                }
                selectedPositions.add(getAdapterPosition());
                notifyDataSetChanged();
            } else {
                // Integer.valueOf makes this remove the matching element rather than the element
                // at that index. For position 3 in [1, 3], it leaves [1] instead of failing on
                // index 3.
                selectedPositions.remove(Integer.valueOf(getAdapterPosition()));
            }
            EventBus.getDefault().post(new WeekdaysEvent());
        }
    }

   public void bindItem(ViewHolder holder, final int position) {
        final  String dayName = (String) days.get(position);
        holder.mDayName.setText(dayName);
        Log.i("position", "position " + position + " " + selectedPositions.contains(position));
        // Holders are reused for other positions, so the toggle is flipped only when its state
        // differs from the selection for this position.
        if (selectedPositions.contains(position) && !holder.mDaysToggleButton.isChecked()) {
            holder.mDaysToggleButton.toggle();
        } else if(!selectedPositions.contains(position) && holder.mDaysToggleButton.isChecked()) {
            holder.mDaysToggleButton.toggle();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context passed to the constructor, not the parent's context.
        View rootView = LayoutInflater.from(context).inflate(R.layout.days_adapter_row, null, false);
        return new ChooseWeekdaysAdapter.ViewHolder(rootView);
    }


    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }
}
