package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Data binding for R.layout.fragment_notification_label, built by DataBinderMapperImpl from the
 * layout tag: a label over the notification pages.
 */
public final class FragmentNotificationLabelBinding extends BaseBinding {

    public final TextView labelText;

    public FragmentNotificationLabelBinding(BindingComponent component, View root) {
        super(component, root, 0, null, null, null);
        labelText = root.findViewById(R.id.label_text);
    }
}
