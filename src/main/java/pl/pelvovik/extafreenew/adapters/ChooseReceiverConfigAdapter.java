/*
 * Lists option strings in a dialog; tapping one posts a RangeChangedEvent whose value and type
 * depend on configType, then dismisses the dialog.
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

import unnamed.RangeChangedEvent;
import unnamed.ReceiverConfigType;
import de.greenrobot.event.EventBus;

public class ChooseReceiverConfigAdapter extends RecyclerView.Adapter<ChooseReceiverConfigAdapter.ViewHolder> {

    /**
     * Static, so every instance uses the configType of the most recently constructed adapter.
     */
    private static int configType;
    private DialogFragment host;
    private List<String> items;

    public ChooseReceiverConfigAdapter(DialogFragment host, List<String> items, int configType) {
        this.host = host;
        this.items = items;

        ChooseReceiverConfigAdapter.configType = configType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ViewHolder holder, int position) {

        final String item = items.get(position);
        holder.mText.setText(item);

        // position is the bind-time value captured by the lambda; each rebind replaces the
        // listener.
        holder.mRoot.setOnClickListener(v -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View v) {
        // Type 99 sends the raw position. Type 100 sends a ReceiverConfigType code with type 31:
        // row 3 maps to values()[0] and any other row to values()[position + 1], so row 0 uses
        // values()[1]. Any other type sends position + 1, so the first row sends 1.
        if (configType == 99) {

            EventBus.getDefault().post(new RangeChangedEvent(position, configType));
        } else if (configType == 100) {

            ReceiverConfigType rgbModeSelected =
                    (position == 3 ? ReceiverConfigType.values()[0] : ReceiverConfigType.values()[position+1]);
            EventBus.getDefault().post(new RangeChangedEvent(rgbModeSelected.getCode(), 31));
        } else {

            EventBus.getDefault().post(new RangeChangedEvent(position + 1, configType));
        }
        // The host is dismissed after every branch.
        host.dismiss();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2131558719, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_option_label)
        TextView mText;
        @BindView(R.id.choose_option_root)
        View mRoot;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
