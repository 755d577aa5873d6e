/*
 * Shows ItemModel rows in a RecyclerView, each with the item's name and, when present, its icon.
 * Each constructor stores the given list and one of three kinds of callback. A tap on a row's
 * container reports the row index to every callback that is set, and the long-click callback is
 * also called on an ordinary tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MeasurementAdapter extends RecyclerView.Adapter<MeasurementAdapter.MeasurementViewHolder> {
    /**
     * This is the caller's list itself, not a copy; changes to it only show after RecyclerView
     * change notifications.
     */
    public final List mValues;
    public ItemLongClickCallback secondListener;
    public ItemClickCallback listener;
    public ItemSelectCallback thirdListener;

    public MeasurementAdapter(ArrayList<ItemModel> items, ItemClickCallback listener) {
        mValues = items;
        this.listener = listener;
    }

    public MeasurementAdapter(ArrayList<ItemModel> items, ItemSelectCallback listener2) {
        mValues = items;
        this.thirdListener = listener2;
    }

    public MeasurementAdapter(ArrayList<ItemModel> items, ItemLongClickCallback listener) {
        mValues = items;
        this.secondListener = listener;
    }

    @Override
    public MeasurementViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        ItemRowBinding rowBinding = ItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MeasurementViewHolder viewHolder = new MeasurementViewHolder(rowBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MeasurementViewHolder holder, int position) {

        bindItem(holder, position);

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public void bindItem(MeasurementViewHolder holder, int idx) {
        // A null icon sets the icon view to GONE so it takes no space; the click listener captures
        // idx at bind time, so it reports the position the row was last bound at.
        ItemModel item = (ItemModel) mValues.get(idx);
        holder.valueView.setText(item.name);
        holder.iconView.setVisibility(item.icon != null ? ImageView.VISIBLE : ImageView.GONE);
        holder.iconView.setImageDrawable(item.icon);

        holder.containerView.setOnClickListener((v)->notifyListeners(idx, v));
    }

    private void notifyListeners(int idx, View v) {
        // notify all listeners
        if(listener != null)
            listener.onItemClick(idx);
        if(thirdListener != null)
            thirdListener.onItemSelect(idx);
        if(secondListener != null)
            secondListener.onItemLongClick(idx);
    }
    /**
     * Holds the row's views; containerView is the header layout that takes the tap, and titleView
     * is only read by toString.
     */
    public static class MeasurementViewHolder extends RecyclerView.ViewHolder {
        public final TextView valueView;
        public final TextView titleView;
        public final ImageView iconView;
        public LinearLayout containerView;

        public MeasurementViewHolder(ItemRowBinding binding) {
            super(binding.getRoot());
            valueView = binding.valueView;
            titleView = binding.titleView;
            iconView = binding.iconView;
            containerView = binding.headerLayout;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }
}
