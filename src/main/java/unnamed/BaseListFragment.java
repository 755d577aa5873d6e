package unnamed;

import pl.pelvovik.extafreenew.dialogs.GenericListDialog;

/**
 * A titled list sheet; the same thing as GenericListDialog.
 */
public abstract class BaseListFragment extends GenericListDialog {
}
