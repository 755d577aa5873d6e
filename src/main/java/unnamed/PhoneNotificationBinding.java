/*
 * Holds direct references to the views of the phone notification layout, each found once when the
 * binding is created. inflate builds the view tree, and the private constructor looks up every
 * view by id, so callers read fields instead of calling findViewById again. The header is wrapped
 * in its own MainLayoutBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for R.layout.phone_notification: the push channels of this phone. */
public final class PhoneNotificationBinding {

    public final View root;
    /**
     * Binding for the included header, built from the view with id header.
     */
    public final MainLayoutBinding header;
    public final TextView statusText;
    public final TextView deviceNameText;
    public final ImageView editNameButton;
    public final TextView currentPermissionText;
    public final LinearLayout permissionWarningLayout;
    public final TextView permissionText;
    public final ImageView deviceChannelIcon;
    public final ImageView sceneChannelIcon;
    public final ImageView logicChannelIcon;
    public final ImageView timeFunctionChannelIcon;
    public final ImageView systemChannelIcon;
    public final Button saveButton;

    private PhoneNotificationBinding(View root) {
        this.root = root;
        header = MainLayoutBinding.bind(root.findViewById(R.id.header));
        statusText = root.findViewById(R.id.status_text);
        deviceNameText = root.findViewById(R.id.device_name_text);
        editNameButton = root.findViewById(R.id.edit_name_button);
        currentPermissionText = root.findViewById(R.id.current_permission_text);
        permissionWarningLayout = root.findViewById(R.id.permission_warning_layout);
        // Searched only inside the warning layout, so permission_text must be a child of
        // permission_warning_layout.
        permissionText = permissionWarningLayout.findViewById(R.id.permission_text);
        deviceChannelIcon = root.findViewById(R.id.device_channel_icon);
        sceneChannelIcon = root.findViewById(R.id.scene_channel_icon);
        logicChannelIcon = root.findViewById(R.id.logic_channel_icon);
        timeFunctionChannelIcon = root.findViewById(R.id.time_function_channel_icon);
        systemChannelIcon = root.findViewById(R.id.system_channel_icon);
        saveButton = root.findViewById(R.id.save_button);
    }

    /**
     * Returns the same view as the root field.
     */
    public View getRoot() {
        return root;
    }

    public static PhoneNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards still lets the root
        // take its layout params from parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.phone_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PhoneNotificationBinding(root);
    }
}
