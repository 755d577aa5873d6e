/*
 * Shows users as a plain list and reports a tapped user to the OnUserClickListener given at
 * construction. The adapter passes each user and that listener to the holder's bind method, which
 * sets the click handler and fills in the name and permission texts.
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

public class UsersListConfigAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<User> users;

    /**
     * One listener is shared by all rows and is set only in the constructor.
     */
    public final OnUserClickListener listener;

    public UsersListConfigAdapter(Context context, List<User> users, OnUserClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    /**
     * Callback that receives the User behind a tapped row.
     */
    public interface OnUserClickListener {
        void onUserSelected(User user);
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
        @SuppressLint("InflateParams") View sceneView = inflater.inflate(R.layout.view_list_item_user_config, null, false);
        return new ViewHolder(sceneView);
    }

    public void bindItem(ViewHolder holder, int position) {
        // There is no bounds check here; the position comes from the RecyclerView and must be
        // below users.size().
        holder.bind(users.get(position), listener);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_name_txt)
        TextView mUserNameTextView;
        @BindView(R.id.user_type_txt)
        TextView mUserTypeTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final User user, final OnUserClickListener listener) {
            // Each bind sets a new listener on the row's root view, replacing the old one, so a
            // recycled row reports the user it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserSelected(user);
                }
            });

            mUserNameTextView.setText(user.getName());
            // The holder is an inner class, so it uses the adapter's context for the permission
            // label.
            mUserTypeTextView.setText(UserLabels.getPermissionLabel(context, user.getPermission()));
        }
    }
}
