/*
 * Binds one external element row. setConfig stores the config, marks the row dirty and asks for a
 * rebind. executeBindings, run by the binding framework or by executePendingBindings, clears the
 * flag and fills in the title, subtitle and icon. With no config or no element, the texts are set
 * empty and the icon is cleared.
 */
package unnamed;

import android.view.View;

import androidx.percentlayout.widget.PercentRelativeLayout;

import pl.nortara.managers.device.jsonpojo.ElementJSON;
import pl.nortara.managers.device.jsonpojo.ExternalElementConfigJSON;

/**
 * The built half of ExternalElementBinding (R.layout.item_external_element, tagged
 * assign_external_single_item), made by DataBinderMapperImpl from the layout tag: shows the
 * config's element, its name, model and icon.
 */
public final class AssignExternalSingleItemBinding extends ExternalElementBinding {

    public boolean dirty;

    public AssignExternalSingleItemBinding(BindingComponent component, View root) {
        // These views must follow the superclass constructor's parameter order. The layout's root
        // must be a PercentRelativeLayout, because of the cast.
        super(component, root, 0, root.findViewById(R.id.delete_button), root.findViewById(R.id.title_text),
                root.findViewById(R.id.icon_view), root.findViewById(R.id.status_text), root.findViewById(R.id.content_layout),
                root.findViewById(R.id.enabled_switch), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.badge_view),
                (PercentRelativeLayout) root);
    }

    @Override
    public void setConfig(ExternalElementConfigJSON config) {
        this.config = config;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        ElementJSON element = config == null ? null : config.getElement();
        // The title is the element state's alias. It is empty when there is no element or the
        // element has no state.
        titleText.setText(element != null && element.getState() != null ? element.getState().getAlias() : "");
        // getModel is used without a check, so an element that is present must carry a model. The
        // same model also picks the icon.
        subtitleText.setText(element != null ? element.getModel().getDeviceName() : "");
        iconView.setImageDrawable(element != null ? DrawableResolver.getDeviceIcon(getRoot().getContext(), element.getModel()) : null);
    }
}
