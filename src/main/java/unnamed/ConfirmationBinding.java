/*
 * Looks up the confirmation screen's views once, right after inflating the layout, and keeps them
 * in final fields so a screen reaches them without repeated findViewById calls. inflate is the
 * only way to build one, since the constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for R.layout.confirmation: entering a confirmation code sent by e-mail. */
public final class ConfirmationBinding {

    public final View root;
    public final ScrollView scrollView;
    public final TextView loginView;
    public final TextView codeLabel;
    public final TextInputLayout codeInputLayout;
    public final TextInputEditText codeInput;
    public final TextView extraInfoView;
    public final ProgressBar progressView;
    public final Button confirmButton;

    private ConfirmationBinding(View root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scroll_view);
        loginView = root.findViewById(R.id.login_view);
        codeLabel = root.findViewById(R.id.code_label);
        codeInputLayout = root.findViewById(R.id.code_input_layout);
        // The code input is looked up inside its TextInputLayout rather than from the root, so it
        // must sit within that layout.
        codeInput = codeInputLayout.findViewById(R.id.code_input);
        extraInfoView = root.findViewById(R.id.extra_info_view);
        progressView = root.findViewById(R.id.progress_view);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public View getRoot() {
        return root;
    }

    public static ConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so the returned root is
        // always the inflated layout itself; parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ConfirmationBinding(root);
    }
}
