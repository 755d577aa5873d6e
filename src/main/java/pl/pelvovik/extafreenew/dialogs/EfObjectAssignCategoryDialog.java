/*
 * Shows a list dialog that pairs one EfObject receiver with a list of cards and hands both to
 * EfObjectAssignCategoryListAdapter. newInstance stores both in the argument Bundle, and initViews
 * reads them back before the superclass setup runs. An empty list switches the dialog to its
 * no-data message. The save button, label and title are suppressed.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.EfObjectAssignCategoryListAdapter;

public class EfObjectAssignCategoryDialog extends GenericListDialog {

    public List cards;
    public EfObject receiver;
    public boolean emptyFlag = false;

    /**
     * The list is cast to Serializable to go into the Bundle, so callers must pass a Serializable
     * List implementation or a ClassCastException is thrown here.
     */
    public static EfObjectAssignCategoryDialog newInstance(EfObject receiver, List cards) {

        EfObjectAssignCategoryDialog dialog = new EfObjectAssignCategoryDialog();
        Bundle args = new Bundle();
        args.putSerializable("arg_card", (Serializable) cards);
        args.putSerializable("arg_receiver", receiver);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initViews() {
        // The fields are filled before super.initViews(), so any adapter or no-data check made
        // during that setup sees the arguments.
        if (getArguments() != null) {
            this.receiver = (EfObject) getArguments().getSerializable("arg_receiver");
            this.cards = (List) getArguments().getSerializable("arg_card");
        }

        if (cards.isEmpty()) {
            emptyFlag = true;
        }

        super.initViews();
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
        return new EfObjectAssignCategoryListAdapter(getActivity(), cards, receiver);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean isNoDataVisible() {
        return emptyFlag;
    }

    @Override
    public void setNoDataMessage() {
        mNoDataTextView.setText(getString(R.string.no_data));
    }
}
