/*
 * Shows a list of server names in a dialog's list, one clickable row each. Rows are inflated in
 * onCreateViewHolder, and onBindViewHolder passes each row to bindItem, which sets the text and a
 * click listener. A click goes to selectServer. In mode 1 it saves the chosen name through
 * ServerListStore before the dialog is dismissed. In any other mode it only dismisses the dialog.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.pelvovik.extafreenew.R;
import unnamed.ServerListStore;

public class ChooseServerAdapter extends RecyclerView.Adapter {

    public DialogFragment dialog;
    public List servers;
    /**
     * The field is static but the constructor writes to it, so all instances share one value and
     * the adapter created last sets the mode for every adapter.
     */
    public static int actionMode; // 1: the chosen server is saved before the dialog closes
    public ChooseServerAdapter(DialogFragment dialog, List servers, int actionMode) {
        this.dialog = dialog;
        this.servers = servers;
        this.actionMode = actionMode;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131363242)
        TextView mText;
        @BindView(R.id.button_block)
        View mRoot;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * The store is built from the dialog's context, so this must run while the dialog is still
     * attached. The save, when done, happens before dismiss.
     */
    public final void selectServer(String server,View vie) {
        if (actionMode == 1) {
            ServerListStore store = new ServerListStore(dialog.requireContext());
            store.saveServer(server);
        }
        dialog.dismiss();
    }

    public void bindItem(ViewHolder holder, final int position) {
        // Every element of servers must be a String, or this cast throws ClassCastException when
        // the row binds.
        final  String server = (String) servers.get(position);

        holder.mText.setText(server);
        // The lambda keeps the name bound at this moment, so a recycled holder gets a new listener
        // with the new name each time it is bound.
        holder.mRoot.setOnClickListener(view -> {

            selectServer(server, view);

        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.heating_adapter_row, null, false);
        return new ViewHolder(rootView);
    }


    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, so a null list throws here.
        return servers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }
}
