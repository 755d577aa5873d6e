/*
 * Orders DeviceItem objects by their model's getDeviceName, compared with compareValues; any other
 * argument type fails the cast.
 */
package unnamed;

import java.util.Comparator;

public final class DeviceNameComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((DeviceItem)a).getModel().getDeviceName(), ((DeviceItem)b).getModel().getDeviceName());
    }
}
