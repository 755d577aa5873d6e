/*
 * Immutable event carrying objects in their new order, the function type they belong to and an int
 * order. The list reference is kept as passed in.
 */
package unnamed;

import java.util.List;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;

/** The new order of the devices of a function type. */
public class DeviceReorderEvent {

    public final List<EfObject> devices;
    public final FuncType funcType;
    public final int order;

    public DeviceReorderEvent(List<EfObject> devices, FuncType funcType, int order) {
        this.devices = devices;
        this.funcType = funcType;
        this.order = order;
    }

    public List<EfObject> getDevices() {
        return devices;
    }

    public FuncType getFuncType() {
        return funcType;
    }

    public int getOrder() {
        return order;
    }
}
