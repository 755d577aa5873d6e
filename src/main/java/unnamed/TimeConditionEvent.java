/*
 * Holds one of two payloads, chosen by the constructor: a notification action's time condition
 * with its key and for-all flag, or a logic element with a code.
 */
package unnamed;

import pl.nortara.managers.notification.NotificationListAction;
import pl.nortara.model.logical.condition.BaseLogicElement;

/** A time condition for a notification action, or a time tap on a condition row. */
public class TimeConditionEvent {

    public final Integer actionKey;
    public final NotificationListAction.TimeCondition timeCondition;
    public final boolean forAll;
    public final BaseLogicElement element;
    public final int code;

    public TimeConditionEvent(Integer actionKey, NotificationListAction.TimeCondition timeCondition, boolean forAll) {
        this.actionKey = actionKey;
        this.timeCondition = timeCondition;
        this.forAll = forAll;
        this.element = null;
        // In this form element is always null and code is 0.
        this.code = 0;
    }

    public TimeConditionEvent(BaseLogicElement element, int code) {
        this.element = element;
        this.code = code;
        this.actionKey = null;
        this.timeCondition = null;
        // Here actionKey and timeCondition are null and forAll is false; element and code have no
        // getters and are read through the public fields.
        this.forAll = false;
    }

    public Integer getActionKey() {
        return actionKey;
    }

    public NotificationListAction.TimeCondition getTimeCondition() {
        return timeCondition;
    }

    public boolean isForAll() {
        return forAll;
    }
}
