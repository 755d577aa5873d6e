/*
 * Orders DeviceItem objects by the name() of their model enum constant, compared with
 * compareValues; any other argument type fails the cast.
 */
package unnamed;

import java.util.Comparator;

public final class DeviceEnumNameComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((DeviceItem)a).getModel().name(), ((DeviceItem)b).getModel().name());
    }
}
