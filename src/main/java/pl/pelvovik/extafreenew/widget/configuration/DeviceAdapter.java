/*
 * Shows Device items in a BaseAdapter list with one fixed layout for every position, matching two
 * items when their getId() values are ==.
 */
package pl.pelvovik.extafreenew.widget.configuration;

import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.widget.base.recycler_view.BaseAdapter;

public final class DeviceAdapter extends BaseAdapter<Device> {

    @Override
    public int getLayoutId(int position) {
        return 2131558434;
    }

    @Override
    public boolean areItemsTheSame(Device obj1, Device obj2) {
        return obj1.getId() == obj2.getId();
    }
}
