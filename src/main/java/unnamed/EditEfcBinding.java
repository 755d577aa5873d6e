/*
 * Holds the views of the edit_efc layout, each looked up once by id when the binding is made, so
 * the screen can fill the title, name and password fields and react to the save button. inflate
 * builds the layout without attaching it, adds it to the parent only when asked, then binds; every
 * field is final from then on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for R.layout.edit_efc: renaming a cloud controller or setting its password. */
public final class EditEfcBinding {

    public final View root;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView loginText;
    public final TextView permissionText;
    public final LinearLayout nameContainer;
    public final TextInputLayout nameInputLayout;
    public final TextInputEditText nameInput;
    public final LinearLayout passwordContainer;
    public final TextInputLayout passwordInputLayout;
    public final TextInputEditText passwordInput;
    public final TextView passwordCounter;
    public final TextView passwordInfo;
    public final Button saveButton;

    private EditEfcBinding(View root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scroll_view);
        titleText = root.findViewById(R.id.title_text);
        loginText = root.findViewById(R.id.login_text);
        permissionText = root.findViewById(R.id.permission_text);
        nameContainer = root.findViewById(R.id.name_container);
        // The name views are searched inside their container rather than from the root, so they
        // must sit under name_container in the layout; a missing container throws here.
        nameInputLayout = nameContainer.findViewById(R.id.name_input_layout);
        nameInput = nameInputLayout.findViewById(R.id.name_input);
        passwordContainer = root.findViewById(R.id.password_container);
        // The same nesting applies to the password views: the input layout, counter and info text
        // are all looked up under password_container.
        passwordInputLayout = passwordContainer.findViewById(R.id.password_input_layout);
        passwordInput = passwordInputLayout.findViewById(R.id.password_input);
        passwordCounter = passwordContainer.findViewById(R.id.password_counter);
        passwordInfo = passwordContainer.findViewById(R.id.password_info);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static EditEfcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand, so the returned root
        // is the inflated view itself rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.edit_efc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EditEfcBinding(root);
    }
}
