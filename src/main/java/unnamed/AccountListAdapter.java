/*
 * Binds a list of cloud client accounts to one-line rows, each showing the account's login. A tap
 * on a row becomes a ShowAccountMenuEvent for that account on the event bus.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nortara.managers.cloud.json.SingleClientAccount;

/** Rows of the cloud accounts connected to the controller; a tap asks for the account's menu. */
public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.ViewHolder> {

    public final Context context;
    /**
     * The list is kept as passed, not copied. Each element must be a SingleClientAccount, because
     * onBindViewHolder casts it.
     */
    public final List items;

    public AccountListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_one_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SingleClientAccount account = (SingleClientAccount) items.get(position);
        holder.text.setText(account.getLogin());
        // The listener is set on every bind, so a recycled row posts the account it shows now, not
        // the one it showed before.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new ShowAccountMenuEvent(account)));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty one.
        return items == null ? 0 : items.size();
    }
}
