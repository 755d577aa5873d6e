/*
 * Adapts a list of SSID strings to one-line RecyclerView rows. Each bound row shows its SSID, and
 * a tap calls the SsidListView's showEditDialog with that SSID. The constructor keeps the list it
 * is given, so later changes to that list show up once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Rows of the Wi-Fi networks where a controller counts as local; a tap offers to remove one. */
public class SsidAdapter extends RecyclerView.Adapter<SsidAdapter.ViewHolder> {

    /**
     * Raw ArrayList: onBindViewHolder casts each element to String, so a non-String element throws
     * ClassCastException there.
     */
    public final ArrayList ssids;
    public final SsidListView view;
    public final Context context;

    public SsidAdapter(ArrayList ssids, SsidListView view, Context context) {
        this.ssids = ssids;
        this.view = view;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and with attachToRoot false, because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_one_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String ssid = (String) ssids.get(position);
        holder.text.setText(ssid);
        // The lambda captures this position's ssid, and a recycled holder gets a new listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> view.showEditDialog(ssid));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return ssids == null ? 0 : ssids.size();
    }
}
