package unnamed;

import pl.nortara.managers.cloud.json.SingleClientAccount;
import pl.nortara.model.EfObject;

/**
 * Posted when an item of an object's action menu is picked: the chosen action and the object it
 * applies to (a device, scene, timer, user, link, phone or cloud account).
 */
public class DeviceDialogAction {
    private final Object object;
    private final UiAction action;
    /** The channel picked, for actions on one channel of a multi-channel device; else 0. */
    public final int channel;

    public DeviceDialogAction(UiAction action) {
        this(null, action);
    }

    public DeviceDialogAction(Object object, UiAction action) {
        this(object, 0, action);
    }

    public DeviceDialogAction(Object object, int channel, UiAction action) {
        this.object = object;
        this.channel = channel;
        this.action = action;
    }

    public UiAction getAction() {
        return action;
    }

    public UiAction getType() {
        return action;
    }

    public UiAction getResult() {
        return action;
    }

    public EfObject getObject() {
        return (EfObject) object;
    }

    public EfObject getDevice() {
        return (EfObject) object;
    }

    public EfObject getElement() {
        return (EfObject) object;
    }

    public Object getPayload() {
        return object;
    }

    public SingleClientAccount getClient() {
        return (SingleClientAccount) object;
    }
}
