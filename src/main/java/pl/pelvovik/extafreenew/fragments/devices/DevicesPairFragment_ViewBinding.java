/*
 * Binds DevicesPairFragment's four views and routes pair-button clicks to onPairButtonClick
 * through a DebouncingOnClickListener, which drops clicks that arrive in quick succession. The
 * button view is also kept in pairButtonView so unbind can remove that listener.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class DevicesPairFragment_ViewBinding extends BaseFragment_ViewBinding {
    public DevicesPairFragment target;

    public View pairButtonView;

    public DevicesPairFragment_ViewBinding(DevicesPairFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mSearchHeader = Utils.findRequiredViewAsType(source, R.id.searchHeaderView, "field 'mSearchHeader'", RelativeLayout.class);
        target.mDevicesList = Utils.findRequiredViewAsType(source, R.id.devices_list, "field 'mDevicesList'", RecyclerView.class);
        // The button is looked up once and then cast, because the same view serves both the field
        // and the click handler. The description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.pair_button, "field 'mPairButton' and method 'onPairButtonClick'");
        target.mPairButton = Utils.castView(view, R.id.pair_button, "field 'mPairButton'", Button.class);
        pairButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onPairButtonClick();
            }
        });
        target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.animatedSearchTitle, "field 'mSearchTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DevicesPairFragment target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchHeader = null;
        target.mDevicesList = null;
        target.mPairButton = null;
        target.mSearchTitle = null;

        // Removing the listener stops the button from calling the fragment after unbind.
        pairButtonView.setOnClickListener(null);
        pairButtonView = null;

        super.unbind();
    }
}
