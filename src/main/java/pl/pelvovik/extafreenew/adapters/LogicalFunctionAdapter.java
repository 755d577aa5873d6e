/*
 * Shows a list of LogicalFunction rows in a RecyclerView, and turns taps and drag moves into
 * changes of that list or into events on the default EventBus. onBindViewHolder sets the text,
 * opacity, switch state and clock icon. It then has the ViewHolder re-read the function to color
 * the row and attach the switch and three-dots listeners. Edit mode from ModeManager decides
 * whether the three-dots icon shows. It also decides whether a switch tap posts an
 * ActivateFunctionEvent or reports a permissions error.
 */
package pl.pelvovik.extafreenew.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.command.ErrorCode;
import pl.nortara.model.EfObject;
import pl.nortara.model.logical.LogicalFunction;
import pl.pelvovik.extafreenew.R;

import unnamed.ErrorReporter;
import de.greenrobot.event.EventBus;
import unnamed.ItemTouchAdapter;
import unnamed.ListUtils;
import unnamed.IndexedEfObject;
import unnamed.ActivateFunctionEvent;
import unnamed.ModeManager;

/**
 * RecyclerView adapter for logical functions. Rows are reordered by dragging through
 * ItemTouchAdapter, and taps are sent out as events through EventBus.
 */
public class LogicalFunctionAdapter extends RecyclerView.Adapter<LogicalFunctionAdapter.ViewHolder> implements ItemTouchAdapter {
    /**
     * This is the caller's own list, kept by reference, so reordering rows changes the order the
     * caller sees.
     */
    public List<LogicalFunction> functions;
    public Fragment fragment;

    public LogicalFunctionAdapter(Fragment fragment, List<LogicalFunction> functions) {
        this.fragment = fragment;
        this.functions = functions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the
        // fragment's activity is used as the inflation context.
        View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This takes the holder's adapter position rather than the position parameter, so it
        // matches the index that the ViewHolder helpers later read with getAdapterPosition.
        int pos = holder.getAdapterPosition();
        LogicalFunction function = functions.get(pos);

        holder.mName.setText(function.getName());

        // An invalid function still shows its active state, but with a disabled switch, half
        // opacity and the "invalid" description; it never shows the clock.
        if (function.isValid()) {
            holder.mDescription.setVisibility(View.GONE);
            holder.mDescription.setAlpha(1);
            holder.mName.setAlpha(1);
            holder.mSwitch.setChecked(function.isActive());
            holder.mSwitch.setEnabled(true);
            if (function.isTimeConditionActive()) {
                holder.mClock.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, so rows with and without a timer
                // line up alike.
                holder.mClock.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mDescription.setText(fragment.getResources().getString(R.string.invalid));
            holder.mDescription.setAlpha((float) 0.5);
            holder.mName.setAlpha((float) 0.5);
            holder.mSwitch.setChecked(function.isActive());
            holder.mSwitch.setEnabled(false);
            holder.mClock.setVisibility(View.INVISIBLE);
        }

        // This must run after mDescription's visibility is set above, because changeItemColor
        // checks it to force dark text on invalid rows.
        holder.bindSwitch();
        holder.bindThreeDots();

        holder.mThreeDots.setVisibility(ModeManager.getInstance().isEditable() ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    @Override
    public EfObject getItem(int position) {
        return functions.get(position);
    }

    @Override
    public void onItemDismiss(int fromPosition, int toPosition) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The list is reordered before the notification, so positions in the data match the rows
        // RecyclerView moves.
        ListUtils.moveItem(fromPosition, toPosition, functions);
        notifyItemMoved(fromPosition, toPosition);

        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.pv_rl_root_layout)
        public LinearLayout mRootLayout;
        @BindView(R.id.item_list_three_dots)
        public ImageView mThreeDots;
        @BindView(R.id.item_list_switch)
        public SwitchCompat mSwitch;
        @BindView(R.id.item_list_name)
        public TextView mName;
        @BindView(R.id.item_list_description)
        public TextView mDescription;
        @BindView(R.id.item_list_timer)
        public ImageView mClock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap on the whole row goes to onClick; the switch and three-dots icon get their own
            // listeners in bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the holder is being removed or laid out; returning
            // here keeps functions.get from receiving -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A row tap posts the function with 2, and the three-dots tap posts it with 1, so
            // subscribers can tell the two apart.
            EventBus.getDefault().post(new IndexedEfObject(functions.get(position), 2));
        }

        private void bindSwitch() {
            initializeSwitch();
        }

        private void bindThreeDots() {
            setupThreeDotsListener();
        }

        /**
         * CompoundButton flips its checked state before the click listener runs. Both branches
         * flip it back, so a tap never changes what the switch shows by itself. In edit mode the
         * function and its position are posted for activation; otherwise an INVALID_PERMISSIONS
         * error is reported.
         */
        private void onSwitchClicked(View v) {
            if (ModeManager.getInstance().isEditable()) {
                mSwitch.setChecked(!mSwitch.isChecked());

                Log.i("logic", "onCheckedChanged " + functions.get(getAdapterPosition()).getId() + " " + functions.get(getAdapterPosition()).isActive());
                EventBus.getDefault().post(new ActivateFunctionEvent(
                        functions.get(getAdapterPosition()), getAdapterPosition()));
            } else {
                mSwitch.setChecked(!mSwitch.isChecked());
                ErrorReporter.report(new pl.nortara.command.Error(ErrorCode.INVALID_PERMISSIONS, ""));
            }
        }

        private void onThreeDotsClicked(View v) {
            EventBus.getDefault().post(new IndexedEfObject(functions.get(getAdapterPosition()), 1));
        }

        /**
         * A checked switch gets a red-tinted track and green name text; an unchecked one gets the
         * pigeon tint and dark text. The final check then overrides the name color for rows whose
         * description is showing.
         */
        public final void changeItemColor(boolean isChecked) {
            if (isChecked) {
                mSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                mName.setTextColor(ContextCompat.getColor(getFragment().getActivity(), R.color.colorActiveTextGreen));
                Log.i("logic", "changeItemColor checked" + functions.get(getAdapterPosition()).getId() + " " + functions.get(getAdapterPosition()).isActive());
            } else {
                mSwitch.getTrackDrawable().setColorFilter(getFragment().getResources()
                        .getColor(R.color.colorTransparentPigeon), PorterDuff.Mode.MULTIPLY);
                mName.setTextColor(ContextCompat.getColor(getFragment().getActivity(), R.color.colorTextDark));
                Log.i("logic", "changeItemColor not checked" + functions.get(getAdapterPosition()).getId() + " " + functions.get(getAdapterPosition()).isActive());
            }

            if (mDescription.getVisibility() == View.VISIBLE) {
                mName.setTextColor(ContextCompat.getColor(getFragment().getActivity(), R.color.colorTextDark));
            }
        }

        /**
         * This repeats the enabled and checked state from the function at the holder's current
         * position, and then colors the row from that checked state. setOnClickListener keeps a
         * single listener, so rebinding a recycled holder replaces the old one.
         */
        public final void initializeSwitch() {

            mSwitch.setEnabled(functions.get(getAdapterPosition()).isValid());
            mSwitch.setChecked(functions.get(getAdapterPosition()).isActive());
            Log.i("logic", "initializeSwitch" + functions.get(getAdapterPosition()).getId() + " " + functions.get(getAdapterPosition()).isActive());
            changeItemColor(mSwitch.isChecked());
            mSwitch.setVisibility(View.VISIBLE);
            mSwitch.setOnClickListener(this::onSwitchClicked);
        }

        public final void setupThreeDotsListener() {
            mThreeDots.setOnClickListener(this::onThreeDotsClicked);
        }
    }


    /**
     * This returns the same list the adapter reads, not a copy, and its current order includes any
     * drag moves.
     */
    public List getFunctions() {
        return functions;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
