/*
 * Lists relation strings in a RecyclerView so one can be picked for a logical condition. Each row
 * shows one string. A tap posts a LogicalRelationEvent on the default EventBus. The event carries
 * conditionId, the edited object, the tapped string, its position and the selectedIndex given to
 * the constructor. The adapter keeps no selection state of its own and passes selectedIndex
 * through unchanged.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.R;

import unnamed.LogicalRelationEvent;
import de.greenrobot.event.EventBus;

public class LogicalConditionEditRelationDialogAdapter extends RecyclerView.Adapter<LogicalConditionEditRelationDialogAdapter.ViewHolder> {

    public List<String> items;
    public Context context;
    public EfObject object;
    /**
     * Set once in the constructor and never updated here; each click event carries this same
     * value.
     */
    public int selectedIndex;
    public int conditionId;

    public LogicalConditionEditRelationDialogAdapter(int conditionId, Context context, List<String> items, EfObject object, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.object = object;
        this.selectedIndex = selectedIndex;
        this.conditionId = conditionId;
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.mText.setText(items.get(position));
    }

    @Override
    public LogicalConditionEditRelationDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not attached to the parent, because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_conditions_relation, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LogicalConditionEditRelationDialogAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.conditionRelationLayout)
        LinearLayout mRootLayout;

        @BindView(R.id.conditionRelation)
        TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, twice: once to pick the string from
                    // items and once as the index sent in the event.
                    EventBus.getDefault().post(new LogicalRelationEvent(conditionId, object, items.get(getAdapterPosition()), getAdapterPosition(), selectedIndex));
                }
            });
        }
    }
}
