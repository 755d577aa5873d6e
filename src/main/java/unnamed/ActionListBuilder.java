package unnamed;

import android.content.Context;

import java.util.ArrayList;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * The push actions an object can send, one per event it reports, keyed by the state the event
 * reports (1: on, alarm or open; 0: off, end or closed) and carrying its default message.
 */
public class ActionListBuilder {
    private final Context context = ExtaFreeApp.getAppContext();

    public ArrayList<NotificationAction> defaultActions() {
        return actions(R.string.push_action_on, R.string.push_action_off);
    }

    /** Flood sensor. */
    public ArrayList<NotificationAction> rcz21Actions() {
        return actions(R.string.push_action_flood, R.string.push_action_flood_end);
    }

    /** Door and window contact. */
    public ArrayList<NotificationAction> rck21Actions() {
        return actions(R.string.push_action_opened, R.string.push_action_closed);
    }

    /** Motion sensor. */
    public ArrayList<NotificationAction> rcr21Actions() {
        return actions(R.string.push_action_motion, R.string.push_action_motion_end);
    }

    /** Wind and light sensor. */
    public ArrayList<NotificationAction> rcw21Actions() {
        return actions(R.string.push_action_threshold, R.string.push_action_threshold_end);
    }

    /** Gate controller. */
    public ArrayList<NotificationAction> rob21Actions() {
        return actions(R.string.push_action_opened, R.string.push_action_closed);
    }

    private ArrayList<NotificationAction> actions(int onMessage, int offMessage) {
        ArrayList<NotificationAction> actions = new ArrayList<>();
        actions.add(new NotificationAction(1, context.getString(onMessage)));
        actions.add(new NotificationAction(0, context.getString(offMessage)));
        return actions;
    }
}
