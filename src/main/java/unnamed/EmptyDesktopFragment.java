package unnamed;

import pl.pelvovik.extafreenew.fragments.desktop.DesktopGridFragment;

/**
 * The desktop's only page while no card is on it: the grid home with the menu rows.
 */
public class EmptyDesktopFragment extends DesktopGridFragment {
}
