package unnamed;

/**
 * Posted when the push switch of one action of an object is turned on or off.
 */
public class ActionEventChanged {
    private final Integer actionKey;
    private final Boolean event;

    public ActionEventChanged(Integer actionKey, Boolean event) {
        this.actionKey = actionKey;
        this.event = event;
    }

    public Integer getActionKey() {
        return actionKey;
    }

    public Boolean getEvent() {
        return event;
    }
}
