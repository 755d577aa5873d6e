/*
 * Inflates the controller connection form and looks up every widget once, exposing each as a final
 * field. Nested widgets are searched inside their section or input layout rather than in the whole
 * tree, so the XML must keep that nesting. Instances come from inflate, because the private
 * constructor only wraps a root that is already inflated.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for R.layout.device_config: the connection settings of a saved controller. */
public final class DeviceConfigBinding {

    public final View root;
    public final ScrollView scrollView;
    public final TextView statusText;
    public final ImageView infoHelpButton;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final LinearLayout typeSelector;
    public final TextView typeValue;
    public final ImageView typeHelpButton;
    public final LinearLayout addressSection;
    public final HintInputLayout addressLayout;
    public final TextInputEditText addressInput;
    public final ImageView staticAddressToggle;
    public final LinearLayout portSection;
    public final TextInputLayout portLayout;
    public final TextInputEditText portInput;
    public final ImageView portHelpButton;
    public final TextInputLayout codeLayout;
    public final TextInputEditText codeInput;
    public final TextInputLayout userLayout;
    public final TextInputEditText userInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final TextView passwordCounter;
    public final ImageView passwordHelpButton;
    public final LinearLayout localSection;
    public final LinearLayout ssidSection;
    public final TextView ssidText;
    public final LinearLayout discoverySection;
    public final Button multicastButton;
    public final ImageView multicastInfoButton;
    public final Button saveButton;

    /**
     * Each lookup made through a container needs that container to be found first. If an id such
     * as name_layout or local_section is missing, the next child lookup throws a
     * NullPointerException instead of leaving a null field.
     */
    private DeviceConfigBinding(View root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scroll_view);
        statusText = root.findViewById(R.id.status_text);
        infoHelpButton = root.findViewById(R.id.info_help_button);
        nameLayout = root.findViewById(R.id.name_layout);
        nameInput = nameLayout.findViewById(R.id.name_input);
        typeSelector = root.findViewById(R.id.type_selector);
        typeValue = typeSelector.findViewById(R.id.type_value);
        typeHelpButton = root.findViewById(R.id.type_help_button);
        addressSection = root.findViewById(R.id.address_section);
        // The XML must declare this view as HintInputLayout; any other class there makes this
        // assignment throw a ClassCastException.
        addressLayout = addressSection.findViewById(R.id.address_layout);
        addressInput = addressLayout.findViewById(R.id.address_input);
        staticAddressToggle = root.findViewById(R.id.static_address_toggle);
        portSection = root.findViewById(R.id.port_section);
        portLayout = portSection.findViewById(R.id.port_layout);
        portInput = portLayout.findViewById(R.id.port_input);
        portHelpButton = portSection.findViewById(R.id.port_help_button);
        codeLayout = root.findViewById(R.id.code_layout);
        codeInput = codeLayout.findViewById(R.id.code_input);
        userLayout = root.findViewById(R.id.user_layout);
        userInput = userLayout.findViewById(R.id.user_input);
        passwordLayout = root.findViewById(R.id.password_layout);
        passwordInput = passwordLayout.findViewById(R.id.password_input);
        passwordCounter = root.findViewById(R.id.password_counter);
        passwordHelpButton = root.findViewById(R.id.password_help_button);
        localSection = root.findViewById(R.id.local_section);
        ssidSection = localSection.findViewById(R.id.ssid_section);
        ssidText = ssidSection.findViewById(R.id.ssid_text);
        discoverySection = localSection.findViewById(R.id.discovery_section);
        multicastButton = discoverySection.findViewById(R.id.multicast_button);
        multicastInfoButton = discoverySection.findViewById(R.id.multicast_info_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static DeviceConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent supply layout parameters for
        // the root without adding it. The root is added below only when the caller asks for it.
        View root = inflater.inflate(R.layout.device_config, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return new DeviceConfigBinding(root);
    }

    /** An input layout whose hint can be set from a string resource. */
    public static final class HintInputLayout extends TextInputLayout {

        public HintInputLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Overload that takes a string resource id. getText keeps any styling in the resource, and
         * the inherited CharSequence setHint applies the result.
         */
        public void setHint(int resId) {
            setHint(getContext().getText(resId));
        }
    }
}
