/*
 * Turns an inflated view into its binding object by looking up the requested layout id in a fixed
 * table and checking the view's tag. The static table translates each known id to a case number
 * from 1 to 20. getDataBinder switches on that number and builds the matching binding when the tag
 * equals the expected string, and it throws when the tag does not match. Unknown ids fall through
 * to null. getDataBinderForViews does the same lookup and tag check but returns null on every path
 * that does not throw, and createMappers returns a list holding one other mapper.
 */
package pl.pelvovik.extafreenew;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityWidgetConfigurationBinding;
import unnamed.AdapterDeviceItemBinding;
import unnamed.AdapterSceneItemBinding;
import unnamed.AssignExternalSingleItemBinding;
import unnamed.ViewDataBinding;
import unnamed.BindingComponent;
import unnamed.BindingMapper;
import unnamed.DirectsLogBinding;
import unnamed.FragmentAssignExternalElementBinding;
import unnamed.FragmentChartsConfigurationBinding;
import unnamed.FragmentCloudListBinding;
import unnamed.FragmentCreatorAccountBinding;
import unnamed.FragmentDeviceNotificationBinding;
import unnamed.FragmentDirectsListBinding;
import unnamed.FragmentItemListBinding;
import unnamed.FragmentListDeviceNotificationsBinding;
import unnamed.FragmentListDirectsConfigBinding;
import unnamed.FragmentNotificationLabelBinding;
import unnamed.FragmentNotificationsListBinding;
import unnamed.FragmentZoneManagementsBinding;
import unnamed.ListItemTemperatureDeviceBinding;
import unnamed.LomSingleRowItemBinding;
import unnamed.ReceiverItemBinding;

public class DataBinderMapperImpl extends BindingMapper {
    /**
     * Keys are the layout ids that callers pass in, and values are case numbers 1 to 20. Zero is
     * never stored as a value, because SparseIntArray.get returns 0 for a missing key, and both
     * lookup methods treat only a value above zero as found. The initial capacity equals the 20
     * entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // Each new layout needs a put here with a fresh positive number and a matching case in
        // getDataBinder. A key added here without a case makes getDataBinder skip the switch and
        // return null.
        layoutIds.put(2131558433, 1);
        layoutIds.put(2131558434, 2);
        layoutIds.put(2131558435, 3);
        layoutIds.put(2131558436, 4);
        layoutIds.put(2131558566, 5);
        layoutIds.put(2131558574, 6);
        layoutIds.put(2131558580, 7);
        layoutIds.put(2131558595, 8);
        layoutIds.put(2131558623, 9);
        layoutIds.put(2131558630, 10);
        layoutIds.put(2131558631, 11);
        layoutIds.put(2131558639, 12);
        layoutIds.put(2131558642, 13);
        layoutIds.put(2131558643, 14);
        layoutIds.put(2131558662, 15);
        layoutIds.put(2131558665, 16);
        layoutIds.put(2131558683, 17);
        layoutIds.put(2131558715, 18);
        layoutIds.put(2131558721, 19);
        layoutIds.put(2131558728, 20);
    }

    @Override
    public List<BindingMapper> createMappers() {
        // Sized for its single entry, which is the base adapters mapper from the data binding
        // library.
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        // Example: layoutId 2131558566 maps to 5, so the view's tag must equal
        // layout/fragment_assign_external_element_0 to get a FragmentAssignExternalElementBinding.
        // An unlisted id maps to 0, and the method returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        // This test relies on the zero default described at layoutIds.
        if (localizedLayoutId > 0) {
            // The tag is read only for known ids, and a view with no tag here is an error rather
            // than a null result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws IllegalArgumentException naming the
            // layout and the tag it received, so a known id never yields null.
            switch (localizedLayoutId) {
                case 1: {
                    // Tags are compared with equals on the literal, so a tag of another type, or a
                    // string with a different suffix, goes to the throw below.
                    if ("layout/activity_widget_configuration_0".equals(tag)) {
                        return new ActivityWidgetConfigurationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_widget_configuration is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/adapter_device_item_0".equals(tag)) {
                        return new AdapterDeviceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_device_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/adapter_scene_item_0".equals(tag)) {
                        return new AdapterSceneItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_scene_item is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/assign_external_single_item_0".equals(tag)) {
                        return new AssignExternalSingleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assign_external_single_item is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_assign_external_element_0".equals(tag)) {
                        return new FragmentAssignExternalElementBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assign_external_element is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_charts_configuration_0".equals(tag)) {
                        return new FragmentChartsConfigurationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_charts_configuration is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_cloud_list_0".equals(tag)) {
                        return new FragmentCloudListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cloud_list is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_creator_account_0".equals(tag)) {
                        return new FragmentCreatorAccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_creator_account is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_device_notification_0".equals(tag)) {
                        return new FragmentDeviceNotificationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_notification is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/fragment_directs_list_0".equals(tag)) {
                        return new FragmentDirectsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_directs_list is invalid. Received: " + tag);
                }
                // Case 11 pairs the fragment_directs_widget_item tag with DirectsLogBinding, so
                // here the binding class name does not follow the layout name.
                case 11: {
                    if ("layout/fragment_directs_widget_item_0".equals(tag)) {
                        return new DirectsLogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_directs_widget_item is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_item_list_0".equals(tag)) {
                        return new FragmentItemListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_item_list is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_list_device_notifications_0".equals(tag)) {
                        return new FragmentListDeviceNotificationsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list_device_notifications is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_list_directs_config_0".equals(tag)) {
                        return new FragmentListDirectsConfigBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list_directs_config is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_notification_label_0".equals(tag)) {
                        return new FragmentNotificationLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification_label is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_notifications_list_0".equals(tag)) {
                        return new FragmentNotificationsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications_list is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/fragment_zone_managements_0".equals(tag)) {
                        return new FragmentZoneManagementsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_zone_managements is invalid. Received: " + tag);
                }
                // Likewise, the list_item_lom tag builds a ReceiverItemBinding, while
                // LomSingleRowItemBinding belongs to case 20.
                case 18: {
                    if ("layout/list_item_lom_0".equals(tag)) {
                        return new ReceiverItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_lom is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/list_item_temperature_device_0".equals(tag)) {
                        return new ListItemTemperatureDeviceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_temperature_device is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/lom_single_row_item_0".equals(tag)) {
                        return new LomSingleRowItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for lom_single_row_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not in layoutIds, because every known case returns or throws
        // first.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(BindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for known ids. A missing tag throws,
            // while a tag with any value falls through to the null below.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for every input that does not throw, whether the layout id is known or not.
        return null;
    }
}
