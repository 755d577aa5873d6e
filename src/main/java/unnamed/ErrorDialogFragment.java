package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseServerAdapter;

/**
 * A message sheet: a title, a text and an OK button that closes it. Type 1 is the server choice:
 * it lists the servers, and a picked one is saved (ServerListStore.saveServer); any other type
 * also shows the error icon.
 */
public class ErrorDialogFragment extends BaseDialog {

    public static ErrorDialogFragment newInstance(String title, String message, int type) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putString("arg_message", message);
        args.putInt("arg_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /** A sheet listing these servers under the title. */
    public static ErrorDialogFragment newInstance(String title, List<?> servers, int type) {
        ErrorDialogFragment fragment = newInstance(title, "", type);
        fragment.requireArguments().putStringArrayList("arg_servers", new ArrayList<>((List<String>) servers));
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error;
    }

    @Override
    public void initViews() {
        Bundle args = requireArguments();
        ((TextView) contentView.findViewById(R.id.title)).setText(args.getString("arg_title"));
        ((TextView) contentView.findViewById(R.id.message)).setText(args.getString("arg_message"));
        contentView.findViewById(R.id.icon).setVisibility(args.getInt("arg_type") == 1 ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.ok_button).setOnClickListener(v -> dismiss());
        if (args.getInt("arg_type") == 1) {
            List<String> servers = args.getStringArrayList("arg_servers");
            ((RecyclerView) contentView.findViewById(R.id.server_list)).setAdapter(new ChooseServerAdapter(this,
                    servers != null ? servers : new ServerListStore(requireContext()).readServerList(), 1));
        }
    }
}
