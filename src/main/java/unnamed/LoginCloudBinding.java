/*
 * Inflates the cloud login page and resolves its views once into final fields. The text inputs are
 * searched inside their text input layouts and the demo button inside the demo card, so those
 * containers must be present for the lookups to succeed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for R.layout.login_cloud: the cloud login page (e-mail, demo, QR code). */
public final class LoginCloudBinding {

    public final LinearLayout root;
    public final ImageView logoView;
    public final LinearLayout serverAddressLayout;
    public final LinearLayout cloudLayout;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final Button loginButton;
    public final Button createAccountButton;
    public final Button createTrialButton;
    public final Button scanButton;
    public final ImageView scanIcon;
    public final CardView demoCard;
    public final Button demoButton;
    public final ProgressBar progressView;

    private LoginCloudBinding(View root) {
        // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or
        // construction fails with a ClassCastException.
        this.root = (LinearLayout) root;
        logoView = root.findViewById(R.id.logo_view);
        serverAddressLayout = root.findViewById(R.id.server_address_layout);
        cloudLayout = root.findViewById(R.id.cloud_layout);
        emailLayout = root.findViewById(R.id.email_layout);
        // Searched under emailLayout rather than the root; passwordInput and demoButton below
        // follow the same pattern. Each is found only inside its container, and a missing
        // container makes that lookup throw a NullPointerException.
        emailInput = emailLayout.findViewById(R.id.email_input);
        passwordLayout = root.findViewById(R.id.password_layout);
        passwordInput = passwordLayout.findViewById(R.id.password_input);
        loginButton = root.findViewById(R.id.login_button);
        createAccountButton = root.findViewById(R.id.create_account_button);
        createTrialButton = root.findViewById(R.id.create_trial_button);
        scanButton = root.findViewById(R.id.scan_button);
        scanIcon = root.findViewById(R.id.scan_icon);
        demoCard = root.findViewById(R.id.demo_card);
        demoButton = demoCard.findViewById(R.id.demo_button);
        progressView = root.findViewById(R.id.progress_view);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and adds the page only when asked, so the binding wraps the page's own
     * LinearLayout; with attach set to true the inflater would return the parent.
     */
    public static LoginCloudBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LoginCloudBinding(root);
    }
}
