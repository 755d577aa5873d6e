package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.pelvovik.extafreenew.R;

/**
 * A message sheet: a title, a text and an OK button that closes it. Type 1 is an information
 * message; any other type also shows the error icon.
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

    /** A help sheet listing the servers (one a line) under the title. */
    public static ErrorDialogFragment newInstance(String title, List<?> servers, int type) {
        return newInstance(title, TextUtils.join("\n", servers), type);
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
    }
}
