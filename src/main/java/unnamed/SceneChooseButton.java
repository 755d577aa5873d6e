/*
 * Presents a list of button numbers for a scene's transmitter, without the save button or label.
 * newInstance stores the scene and transmitter in the arguments. createAdapter reads the
 * transmitter's button count and builds an inline adapter whose rows are plain TextViews. A tap
 * goes through onButtonPicked, which posts the number and dismisses the dialog.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.GenericListDialog;

/**
 * Lets the user pick a button (1 to the transmitter's button count) for a scene; the pick is posted
 * as ButtonPickedEvent and the sheet closes.
 */
public class SceneChooseButton extends GenericListDialog {

    public static SceneChooseButton newInstance(Scene scene, Transmitter transmitter) {
        SceneChooseButton dialog = new SceneChooseButton();
        Bundle args = new Bundle();
        args.putSerializable("arg_scene", scene);
        args.putSerializable("arg_trans", transmitter);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getTitle() {
        return getString(R.string.btn);
    }

    @Override
    public boolean shouldShowSaveButton() {
        return false;
    }

    @Override
    public boolean shouldShowLabel() {
        return false;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Read once when the adapter is built, so the row count stays fixed for this adapter's
        // life.
        int buttons = ((Transmitter) requireArguments().getSerializable("arg_trans")).getButtonsCount();
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Converts 16 dp to pixels; for example, density 2.0 gives 32 px of padding on
                // each side.
                int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Positions are zero-based but buttons start at 1, so position 0 shows and picks
                // button 1.
                int button = position + 1;
                ((TextView) holder.itemView).setText(String.valueOf(button));
                holder.itemView.setOnClickListener(v -> onButtonPicked(button));
            }

            @Override
            public int getItemCount() {
                return buttons;
            }
        };
    }

    /**
     * Receives the one-based button number; the event is posted before the dialog is dismissed.
     */
    public final void onButtonPicked(int button) {
        EventBus.getDefault().post(new ButtonPickedEvent(button));
        dismiss();
    }
}
