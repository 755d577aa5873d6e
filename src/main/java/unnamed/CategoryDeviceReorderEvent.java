/*
 * Carries a category card and its device objects in their new order, both fixed at construction;
 * the getters return the same references the public final fields hold.
 */
package unnamed;

import java.util.List;
import pl.nortara.model.EfObject;
import pl.nortara.model.home.Card;

/** The new order of the devices of a category. */
public class CategoryDeviceReorderEvent {

    public final Card category;
    public final List<EfObject> devices;

    public CategoryDeviceReorderEvent(Card category, List<EfObject> devices) {
        this.category = category;
        this.devices = devices;
    }

    public Card getCategory() {
        return category;
    }

    public List<EfObject> getDevices() {
        return devices;
    }
}
