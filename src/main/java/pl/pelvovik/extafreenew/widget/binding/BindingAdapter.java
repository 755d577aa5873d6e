/*
 * Static view helpers driven by device data. They load a device icon by name, widen a view for
 * ROB01, and show or hide views by device name, a number or a flag.
 */
package pl.pelvovik.extafreenew.widget.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.ExtaFreeApp;

import unnamed.DrawableResolver;
import unnamed.Intrinsics;

public final class BindingAdapter {
    public static final BindingAdapter INSTANCE = new BindingAdapter();

    private BindingAdapter() {
    }

    public static final void getDeviceIcon(ImageView imageView, int i) {
        Intrinsics.checkNotNullParameter(imageView, "icon");
        // The icon name is the number plus "_0", e.g. 12 gives "12_0", resolved with the
        // application context.
        imageView.setImageDrawable(DrawableResolver.loadIconByName(ExtaFreeApp.getAppContext(), i + "_0"));
    }

    public static final void setLayoutHeight(View view, float baseValue, String baseString) {
        float valueToWidth;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(baseString, "deviceName");
        // The view must already have layout params, and only their width is changed.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        valueToWidth = (float) baseValue;
        if (Intrinsics.areEqual(baseString, "ROB01")) {
            // For ROB01 the width is scaled, e.g. 60 becomes 129.996 and the int cast truncates it
            // to 129; other devices keep the base value.
            valueToWidth *= 2.1666F;
        }
        layoutParams.width = (int) valueToWidth;
        view.setLayoutParams(layoutParams);
    }

    public static final void setSRPVisibility(View view, DeviceModel deviceModel) {
        Intrinsics.checkNotNullParameter(view, "layout");
        Intrinsics.checkNotNullParameter(deviceModel, "model");
        // 0 is View.VISIBLE and 8 is View.GONE; only SRP-22 shows the layout.
        view.setVisibility(Intrinsics.areEqual(deviceModel.getDeviceName(), "SRP-22") ? 0 : 8);
    }

    public static final void setVisibility(TextView textView, int i, String baseString) {
        Intrinsics.checkNotNullParameter(textView, "icon");
        Intrinsics.checkNotNullParameter(baseString, "devicename");
        // Shown only for 0 or 1 on a device other than ROB01, e.g. 1 with ROB01 stays hidden.
        textView.setVisibility((i == 0 || i == 1) && !Intrinsics.areEqual(baseString, "ROB01") ? 0 : 8);
    }

    public static final void setVisibility(View view, boolean visibility) {
        Intrinsics.checkNotNullParameter(view, "layout");
        // false uses GONE, so the view also gives up its space.
        view.setVisibility(visibility ? 0 : 8);
    }
}
