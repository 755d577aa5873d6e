/*
 * Shows a one-line list of strings or integer values inside a dialog, turns a tap into an EventBus
 * event and then dismisses the dialog. The constructor decides which list is filled: the text
 * constructor fills texts and the others fill values. getItemCount and bindItem read texts when it
 * is present. The event type depends on whether a transmitter and scene were supplied, the
 * transmitter's bank count and model, and whether a starting position was given.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;

import unnamed.BankPickedEvent;
import unnamed.ButtonBehaviorEvent;
import unnamed.ButtonPickedEvent;
import unnamed.TransmitterButtonChosenEvent;
import de.greenrobot.event.EventBus;

public class ChooseButtonBehaviorListAdapter extends RecyclerView.Adapter<ChooseButtonBehaviorListAdapter.ViewHolder> {

    public DialogFragment dialog;
    public List<Integer> values;
    public List<String> texts;
    public Transmitter transmitter;
    /**
     * -1 means no preselected position. Only the six-argument constructor changes it, and
     * selectValue uses it to choose between ButtonPickedEvent and BankPickedEvent.
     */
    public int selectedPosition = -1;
    public Scene scene;
    public int channel;

    public ChooseButtonBehaviorListAdapter(List<Integer> values, DialogFragment dialog, int channel,
                                           Transmitter transmitter, Scene scene) {
        this.values = values;
        this.dialog = dialog;
        this.channel = channel;
        this.transmitter = transmitter;
        this.scene = scene;
    }

    /**
     * Leaves transmitter and scene null, so every tap posts a plain ButtonBehaviorEvent for this
     * channel.
     */
    public ChooseButtonBehaviorListAdapter(DialogFragment dialog, List<Integer> values, int channel) {
        this.values = values;
        this.dialog = dialog;
        this.channel = channel;
    }

    /**
     * values stays null, so texts must not be null here, because getItemCount and bindItem would
     * fall back to values.
     */
    public ChooseButtonBehaviorListAdapter(DialogFragment dialog, int channel, List<String> values) {
        this.texts = values;
        this.dialog = dialog;
        this.channel = channel;
    }

    public ChooseButtonBehaviorListAdapter(List<Integer> values, DialogFragment dialog, int channel,
                                           Transmitter transmitter, Scene scene, int selectedPos){
        this.dialog = dialog;
        this.values = values;
        this.transmitter = transmitter;
        this.selectedPosition = selectedPos;
        this.scene = scene;
        this.channel = channel;
    }

    @NonNull
    @Override
    public ChooseButtonBehaviorListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_line, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public void bindItem(@NonNull ChooseButtonBehaviorListAdapter.ViewHolder holder,
                         final int position) {
        // Text rows report their position on click, while value rows report the integer captured
        // at this bind, so a reused row sends its current value.
        if(texts!=null&&!texts.isEmpty()) {
            holder.mText.setText(texts.get(position));
            holder.mRoot.setOnClickListener(v -> onTextClicked(position, v));
        } else {
            final Integer v = values.get(position);
            holder.mText.setText(v + "");
            holder.mRoot.setOnClickListener(view -> selectValue(v, view));
        }
    }

    private void onTextClicked(int position, View view) {
        // The event carries the fixed first argument 20 and the tapped row's position rather than
        // a value from a list.
        EventBus.getDefault().post(new ButtonBehaviorEvent(20, position));
        dialog.dismiss();
    }

    public final void selectValue(Integer v, View view) {

        // Without both a transmitter and a scene, the choice is reported as a ButtonBehaviorEvent
        // for this adapter's channel.
        if (transmitter == null || scene == null) {
            EventBus.getDefault().post(new ButtonBehaviorEvent(channel, v));
        } else {
            // Multi-bank transmitters and P456_36 send the picked button when no position was
            // preselected and the picked bank otherwise. Other transmitters send the chosen
            // button of the scene and transmitter.
            if(transmitter.getBanksCount().intValue()>1 || transmitter.getModel()== DeviceModel.P456_36)
            {
                if (selectedPosition==-1)
                    EventBus.getDefault().post(new ButtonPickedEvent(v));
                else
                    EventBus.getDefault().post(new BankPickedEvent(v));
            }else
                EventBus.getDefault().post(new TransmitterButtonChosenEvent(channel, v, scene, transmitter));

        }
        // Each path posts exactly one event before closing the dialog.
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        // texts takes priority whenever it is non-null, even when empty, which gives zero rows.
        return texts!=null?texts.size():values.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView mText;

        @BindView(R.id.item_root)
        View mRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
