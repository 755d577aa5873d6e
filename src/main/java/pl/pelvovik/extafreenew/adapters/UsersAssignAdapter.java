/*
 * Shows users as a checkable list and keeps the ids of checked users in selectedIds, the list the
 * caller passed in and reads back through getSelectedIds. Binding sets each row's tick from that
 * list. A row tap flips the tick and adds or removes the id in the same list, so the list is both
 * the input and the result.
 */
package pl.pelvovik.extafreenew.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;

import unnamed.UserLabels;

public class UsersAssignAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<User> users;
    /**
     * The constructor stores the caller's list itself, and row clicks change it in place.
     */
    public List<Integer> selectedIds;

    public UsersAssignAdapter(Context context, List<User> users, List<Integer> selectedIds) {
        this.context = context;
        this.users = users;
        this.selectedIds = selectedIds;
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row is inflated with no parent, so the layout params of the row's XML root are not
        // applied.
        @SuppressLint("InflateParams") View sceneView = inflater.inflate(R.layout.view_list_item_multispinner_1, null, false);
        return new ViewHolder(sceneView);
    }

    public void bindItem(ViewHolder holder, int position) {

        User user = users.get(position);

        holder.mNameTextView.setText(user.getName());
        holder.mTypeTextView.setText(UserLabels.getPermissionLabel(context, user.getPermission()));
        // The selected state of a plain View stands for the checkbox tick.
        holder.mCheckbox.setSelected(selectedIds.contains(user.getId()));

        holder.mRoot.setOnClickListener(v -> {
            // The view's current state, not the list, decides the toggle. An unticked row adds the
            // id and becomes selected; a second tap removes the id again.
            boolean selected = holder.mCheckbox.isSelected();
            holder.mCheckbox.setSelected(!selected);
            if (!selected) {
                selectedIds.add(user.getId());
            } else {
                // Integer.valueOf forces remove(Object), so the id value is removed rather than
                // the element at index id.
                selectedIds.remove(Integer.valueOf(user.getId()));
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131363239)
        TextView mNameTextView;
        @BindView(2131363241)
        TextView mTypeTextView;
        @BindView(R.id.user_checkbox)
        View mCheckbox;
        @BindView(2131363240)
        View mRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
