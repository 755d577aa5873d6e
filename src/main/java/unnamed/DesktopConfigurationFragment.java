package unnamed;

import pl.pelvovik.extafreenew.fragments.house.HouseFragment;

/**
 * The Configuration tab's screen: the house categories (cards) list, where cards are made, put on
 * the desktop or made its main card.
 */
public class DesktopConfigurationFragment extends HouseFragment {

    public static DesktopConfigurationFragment newInstance() {
        return new DesktopConfigurationFragment();
    }
}
