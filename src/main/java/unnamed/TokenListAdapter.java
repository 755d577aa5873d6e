/*
 * Binds one list row per registered phone from the list given at construction, reading name, id
 * and permission from each entry. The list is held as given, not copied, so a caller changing it
 * must notify the adapter. Row taps go out over the default EventBus as ItemEvent rather than
 * through a listener, so a subscriber such as the list's presenter handles them.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nortara.managers.notification.json.NotificationDevicesObject;
import pl.nortara.model.user.UserType;

/**
 * One row per phone registered for the controller's push notifications: its name, id and the
 * permission it was registered with. Tapping a row posts an ItemEvent with the phone.
 */
public class TokenListAdapter extends RecyclerView.Adapter<TokenListAdapter.ViewHolder> {
    private final Context context;
    private final List<NotificationDevicesObject> phones;

    public TokenListAdapter(Context context, List<NotificationDevicesObject> phones) {
        this.context = context;
        this.phones = phones;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SummaryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so every row field and the click listener are set again on each
        // bind; the lambda captures this position's phone.
        NotificationDevicesObject phone = phones.get(position);
        holder.binding.firstText.setText(phone.getDevice_name());
        holder.binding.secondText.setText("ID: " + phone.getPhone_id());
        // The numeric permission id is first mapped to a UserType, whose rank selects the label
        // text.
        holder.binding.thirdText.setText(UserLabels.getPermissionLabel(context, UserType.idToPermission(phone.getPermission())));
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new ItemEvent(phone)));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return phones == null ? 0 : phones.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SummaryRowBinding binding;

        public ViewHolder(SummaryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
