/*
 * Shows a list of receiver devices the user can select and reports the choice through EventBus. A
 * factory method stores the receiver list in the fragment arguments, and can also store a
 * save-button label. bindViews reads both back, drops RTN-21 devices, and then either shows an
 * empty-state message or hands the list to an AssignReceiversStateAdapter. Pressing save posts a
 * ReceiversSelectedEvent with the adapter's selected receivers and closes the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.adapters.AssignReceiversStateAdapter;

import unnamed.BaseDialog;
import unnamed.ReceiversSelectedEvent;
import de.greenrobot.event.EventBus;

/**
 * Dialog used to present list of receivers and their state.
 * List is presented in {@link AssignReceiversStateAdapter}
 */
public class AssignReceiversStateDialog extends BaseDialog {

    /**
     * The list must be Serializable at runtime, for example an ArrayList, or the cast throws
     * ClassCastException. No label is stored here, so bindViews uses the default save text.
     */
    public static AssignReceiversStateDialog newReceiversDialog(List receivers) {
        final AssignReceiversStateDialog assignReceiversStateDialog = new AssignReceiversStateDialog();
        final Bundle args = new Bundle();
        args.putSerializable("receivers_arg", (Serializable) receivers);

        assignReceiversStateDialog.setArguments(args);
        return assignReceiversStateDialog;
    }

    /**
     * Also stores a save-button label. Passing null text gives the same result as
     * newReceiversDialog, because bindViews falls back to the default label.
     */
    public static AssignReceiversStateDialog newReceiversDialogWithText(List receivers, String text) {
        final AssignReceiversStateDialog assignReceiversStateDialog = new AssignReceiversStateDialog();
        final Bundle args = new Bundle();
        args.putSerializable("receivers_arg", (Serializable) receivers);
        args.putSerializable("save_text_arg", text);
        assignReceiversStateDialog.setArguments(args);
        return assignReceiversStateDialog;
    }

    @BindView(2131361945)
    RecyclerView mReceiversList;
    @BindView(2131361946)
    TextView mNoDataTextView;
    @BindView(2131361947)
    TextView mSaveButton;
    @BindView(2131361948)
    View mSeparator;
    /**
     * Holds the receivers left after filtering. It stays null when there are no arguments or no
     * list, and then bindViews leaves every view untouched.
     */
    public List receivers;
    public AssignReceiversStateAdapter adapter;
    public String saveText;

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return 2131558473;
    }

    @Override
    public void bindViews() {
        if (getArguments() != null) {
            receivers = (List) getArguments().getSerializable("receivers_arg");
            if (receivers != null) {
                // RTN-21 receivers are not listed
                for (Iterator iterator = receivers.listIterator(); iterator.hasNext(); ) {
                    final Device device = (Device) iterator.next();
                    // Removing through the iterator avoids ConcurrentModificationException. The
                    // list must support remove, or this throws UnsupportedOperationException.
                    if (device.getModel() == DeviceModel.RTN_21)
                        iterator.remove();
                }
            }
            // Bundle.getString returns null when the key is absent, and that null selects the
            // default save label below.
            saveText = getArguments().getString("save_text_arg");
        }

        if (receivers != null) {
            if (saveText != null)
                mSaveButton.setText(saveText);
            else
                mSaveButton.setText(getResources().getString(2132018448));

            // An empty list, including one that held only RTN-21 devices, shows just the no-data
            // message and hides the save button. The save path, which needs adapter, is then out
            // of reach.
            if (receivers.isEmpty()) {
                mNoDataTextView.setVisibility(View.VISIBLE);
                mNoDataTextView.setText(getString(2132017243));
                mReceiversList.setVisibility(View.GONE);
                mSeparator.setVisibility(View.GONE);
                mSaveButton.setVisibility(View.GONE);
            } else {
                adapter = new AssignReceiversStateAdapter(getActivity(), receivers);
                mReceiversList.setAdapter(adapter);
            }
        }
    }

    @OnClick(2131361947)
    public void onSaveClick() {
        // Posts whatever the adapter reports as selected on the default bus, then closes the
        // dialog.
        EventBus.getDefault().post(new ReceiversSelectedEvent(adapter.getSelectedReceivers()));
        dismiss();
    }
}
