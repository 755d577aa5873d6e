package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.nortara.model.EfObject;

/**
 * Data binding for R.layout.assign_external_single_item, built by DataBinderMapperImpl from the
 * layout tag: one external element assigned to a receiver.
 */
public final class AssignExternalSingleItemBinding extends BaseBinding {

    public final ImageView iconView;
    public final TextView nameText;
    public final TextView descriptionText;
    public final ImageView deleteButton;
    /** The object the row shows (variable 7). */
    public Object item;
    public boolean dirty;

    public AssignExternalSingleItemBinding(BindingComponent component, View root) {
        super(component, root, 0, null, null, null);
        iconView = root.findViewById(R.id.icon_view);
        nameText = root.findViewById(R.id.name_text);
        descriptionText = root.findViewById(R.id.description_text);
        deleteButton = root.findViewById(R.id.delete_button);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
        nameText.setText(item instanceof EfObject ? ((EfObject) item).getName() : item == null ? "" : item.toString());
    }
}
