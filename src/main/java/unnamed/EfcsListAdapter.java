/*
 * Binds each saved controller name in efcList to a row. A row shows the name, the shared DDNS
 * address stored under the name plus "_shared_ddns", and a switch that is on when the name is the
 * stored local or remote default controller. Clicks go to the LocalEfcsListFragment: the row to
 * connect, the switch to setDeviceEnabled, and the dots to showDeleteDialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows of the controllers saved on this phone: a tap logs in, the switch makes the controller the
 * default for auto-login, the dots open the forget/password dialog.
 */
public class EfcsListAdapter extends RecyclerView.Adapter<EfcsListAdapter.ViewHolder> {

    /**
     * This is a raw list whose items are cast to String when bound, so a non-String item throws
     * ClassCastException in onBindViewHolder.
     */
    public final ArrayList efcList;
    public final LocalEfcsListFragment fragment;
    public final SharedPreferences prefs;

    public EfcsListAdapter(ArrayList efcList, LocalEfcsListFragment fragment, Context context) {
        this.efcList = efcList;
        this.fragment = fragment;
        this.prefs = PreferencesHelper.getPreferences(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final SwitchCompat defaultSwitch;
        final ImageView menu;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_list_name);
            address = view.findViewById(R.id.item_list_description);
            defaultSwitch = view.findViewById(R.id.item_list_switch);
            menu = view.findViewById(R.id.item_list_three_dots);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String efc = (String) efcList.get(position);
        // Either default key counts, so a name stored only as default_controller_remote also shows
        // the switch on.
        boolean isDefault = efc.equals(prefs.getString("default_controller_local", null))
                || efc.equals(prefs.getString("default_controller_remote", null));
        holder.name.setText(efc);
        holder.address.setText(prefs.getString(efc + "_shared_ddns", ""));
        holder.defaultSwitch.setChecked(isDefault);
        // isDefault is captured at bind time, so the fragment receives the state from before the
        // tap, not the switch's new checked state.
        holder.defaultSwitch.setOnClickListener(v -> fragment.setDeviceEnabled(efc, isDefault));
        // The position is read at click time rather than captured, so it follows the row after
        // other rows move or are removed.
        holder.menu.setOnClickListener(v -> fragment.showDeleteDialog(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> fragment.connect(efc));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return efcList == null ? 0 : efcList.size();
    }
}
