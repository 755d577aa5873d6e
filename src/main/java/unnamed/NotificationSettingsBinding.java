/*
 * Inflates the push settings layout and attaches it only on request, then resolves each view once.
 * The header and the no-cloud notice go through their own bindings, and the switch, message and
 * action views are found inside their enclosing layouts. The binding also carries the screen's
 * cloud controller and sets the title text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding for R.layout.notification_settings: the push settings of one device or scene. */
public final class NotificationSettingsBinding {

    public final View root;
    public final MainLayoutBinding toolbar;
    public final TextView titleText;
    public final NoCloudBinding noCloudLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout settingsLayout;
    public final SwitchCompat elementSwitch;
    public final LinearLayout messageLayout;
    public final TextView messageTitle;
    public final TextView messageDescription;
    public final LinearLayout actionsLayout;
    public final RecyclerView actionsList;
    public final ProgressBar progressView;
    public final Button saveButton;

    /**
     * Order matters here. Each container is looked up before the views nested in it, because the
     * nested lookups search only inside that container. If a container were missing from the
     * layout, the lookups inside it would throw NullPointerException.
     */
    private NotificationSettingsBinding(View root) {
        this.root = root;
        // The toolbar id names the included header, so its icons are resolved inside that include
        // through MainLayoutBinding.bind.
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        titleText = root.findViewById(R.id.title_text);
        noCloudLayout = NoCloudBinding.bind(root.findViewById(R.id.no_cloud_layout));
        contentLayout = root.findViewById(R.id.content_layout);
        settingsLayout = contentLayout.findViewById(R.id.settings_layout);
        elementSwitch = settingsLayout.findViewById(R.id.element_switch);
        messageLayout = contentLayout.findViewById(R.id.message_layout);
        messageTitle = messageLayout.findViewById(R.id.message_title);
        messageDescription = messageLayout.findViewById(R.id.message_description);
        actionsLayout = contentLayout.findViewById(R.id.actions_layout);
        actionsList = actionsLayout.findViewById(R.id.actions_list);
        progressView = root.findViewById(R.id.progress_view);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static NotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the root the parent's layout
        // params. Adding it afterwards leaves the caller to choose whether to attach, as a
        // RecyclerView adapter needs.
        View root = inflater.inflate(R.layout.notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NotificationSettingsBinding(root);
    }

    /** The cloud controller the screen works with. */
    public CloudController controller;

    public void setController(CloudController controller) {
        this.controller = controller;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** The included notice shown when the controller has no cloud service. */
    public static final class NoCloudBinding {

        public final View root;

        /**
         * Only the root is kept; none of the notice's inner views are looked up.
         */
        private NoCloudBinding(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }

        public static NoCloudBinding bind(View view) {
            return new NoCloudBinding(view);
        }
    }
}
