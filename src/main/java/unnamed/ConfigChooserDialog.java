/*
 * Dialog that lets the user pick a receiver configuration from a list. newInstance stores the
 * list, the title and an integer position in the fragment arguments. createAdapter and
 * getTitleText read them back under the same keys, so those keys must stay in step across all
 * three methods.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import pl.pelvovik.extafreenew.adapters.ChooseReceiverConfigAdapter;
import pl.pelvovik.extafreenew.dialogs.ConfigListDialog;

public class ConfigChooserDialog extends ConfigListDialog {
    public static ConfigChooserDialog newInstance(String title, List receiverSerialIds, int position) {
        var args = new Bundle();
        // The List is cast to Serializable, so a list implementation that is not serializable
        // fails here with a ClassCastException.
        args.putSerializable("arg_types", (Serializable) receiverSerialIds);
        args.putString("arg_title", title);
        args.putInt("arg_param", position);
        var fragment = new ConfigChooserDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Reads back the list stored under "arg_types" in newInstance; the adapter also receives
        // this dialog and the stored position.
        var receiverSerialIds = (List) getArguments().getSerializable("arg_types");

        return new ChooseReceiverConfigAdapter(this, receiverSerialIds, getArguments().getInt("arg_param"));
    }

    @Override
    public String getTitleText() {
        return getArguments().getString("arg_title");
    }
}
