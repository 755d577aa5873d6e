package unnamed;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * Texts of a push action row, by action key: 1 is the event that starts (on, alarm, open), 0 the
 * one that ends it (see ActionListBuilder).
 */
public class ActionTextFormatter {

    public static String getActionTitle(Integer actionKey) {
        return ExtaFreeApp.getAppContext().getString(actionKey != null && actionKey == 1
                ? R.string.push_action_title_start : R.string.push_action_title_end);
    }

    /** Title of the message dialog of that action. */
    public static String getActionLabel(Integer actionKey) {
        return ExtaFreeApp.getAppContext().getString(R.string.push_action_message_label, getActionTitle(actionKey));
    }
}
