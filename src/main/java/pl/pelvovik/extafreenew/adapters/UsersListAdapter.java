/*
 * Shows users in a list that can be reordered by dragging; the ItemTouchAdapter methods move
 * entries in the backing list. Each row shows the user's name and permission label. The three-dots
 * view appears only when the current user may manage that user, and tapping it posts a
 * UserMenuEvent on the default EventBus.
 */
package pl.pelvovik.extafreenew.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.user.User;
import pl.nortara.model.user.UserType;
import pl.pelvovik.extafreenew.R;

import unnamed.AppSettings;
import unnamed.DragSwipeCallback;
import de.greenrobot.event.EventBus;
import unnamed.ItemTouchAdapter;
import unnamed.UserLabels;
import unnamed.UserMenuEvent;

public class UsersListAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public Context context;
    /**
     * onMove reorders this list in place, so the caller's list follows the drag order.
     */
    public List<User> items;

    public UsersListAdapter(Context context, List<User> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View sceneView = inflater.inflate(R.layout.view_list_item_user, null, false);
        return new ViewHolder(sceneView);
    }

    @Override
    public EfObject getItem(int adapterPosition) {
        return items.get(adapterPosition);
    }

    @Override
    public void onItemChanged(int adapterPosition, int adapterPosition1) {
    }

    public void bindItem(ViewHolder holder, int position) {
        final User user = items.get(position);

        holder.mUserNameTextView.setText(user.getName());
        holder.mUserTypeTextView.setText(UserLabels.getPermissionLabel(context, user.getPermission()));
        // Whether the user can be managed is checked against AppSettings' current user at bind
        // time, so a change of current user shows only after rows are rebound.
        holder.mThreeDots.setVisibility(UserLabels.isManageable(AppSettings.getInstance().getCurrentUser(), user) ? View.VISIBLE : View.GONE);
        // The user is captured on each bind, so a recycled row posts the event for the user it now
        // shows.
        holder.mThreeDots.setOnClickListener(v -> EventBus.getDefault().post(new UserMenuEvent(user)));

        // The listener only logs the touch X coordinate. It returns false so the touch is not
        // consumed and other handlers still receive it.
        holder.mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("Touch event", event.getX() + "");
                return false;
            }
        });
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // The list is changed before notifyItemMoved so the data and the RecyclerView agree.
        // Returning true accepts the move.
        DragSwipeCallback.move(fromPosition, toPosition, items);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_name_txt)
        TextView mUserNameTextView;
        @BindView(R.id.user_type_txt)
        TextView mUserTypeTextView;
        @BindView(R.id.dotsAvatar)
        View mThreeDots;
        @BindView(R.id.user_layout_root)
        View mRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public boolean isRootUser() {
            // getAdapterPosition returns -1 (NO_POSITION) when the holder has no bound position,
            // and items.get then throws IndexOutOfBoundsException.
            return items.get(getAdapterPosition()).getPermission() == UserType.ROOT;
        }

    }
}
