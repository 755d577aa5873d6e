/*
 * Holds one row's object and writes its name into the name text when the binding runs. setVariable
 * stores the object and marks the binding dirty, and executeBindings clears that mark and
 * refreshes the text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.nortara.model.EfObject;

/**
 * Data binding for R.layout.list_item_temperature_device, built by DataBinderMapperImpl from the
 * layout tag: one device of a temperature function.
 */
public final class ListItemTemperatureDeviceBinding extends BaseBinding {

    public final ImageView iconView;
    public final TextView nameText;
    /** The object the row shows (variable 7). */
    public Object item;
    /**
     * Set by setVariable and cleared by executeBindings; hasPendingBindings reports it, so a
     * rebind is owed only after a new item arrives.
     */
    public boolean dirty;

    public ListItemTemperatureDeviceBinding(BindingComponent component, View root) {
        super(component, root, 0, null, null, null);
        iconView = root.findViewById(R.id.icon_view);
        nameText = root.findViewById(R.id.name_text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 7 is accepted; for any other id the item and dirty flag stay as they
        // were, and false is returned.
        if (variableId != 7) {
            return false;
        }
        item = value;
        dirty = true;
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // An EfObject shows getName(), null shows empty text, and anything else shows its
        // toString(), so an Integer 5 reads "5".
        nameText.setText(item instanceof EfObject ? ((EfObject) item).getName() : item == null ? "" : item.toString());
    }
}
