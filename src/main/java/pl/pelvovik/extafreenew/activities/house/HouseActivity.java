package pl.pelvovik.extafreenew.activities.house;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.house.HouseFragment;

/**
 * Cards (house categories) screen: hosts the card list, which opens a card's elements in its
 * place.
 */
public class HouseActivity extends SingleFragmentActivity {

    /** Arguments of a card's elements page: its title and the card. */
    public static String argTitle = "arg_title";
    public static String argCard = "arg_card";
    public static String EXTRA_CARD_NAME = argTitle;
    public static String EXTRA_CARD = argCard;
    /** The card a confirmation dialog is about. */
    public static String THIS_CARD = "this_card";
    /**
     * Mode of the assign dialog opened from a card or a LOM's zones: a picked sensor configures
     * the receiver, a picked transmitter opens the transmitter configuration.
     */
    public static int modeHouse = 0;
    public static int assignDialogType = 0;

    @Override
    public Fragment createFragment() {
        return new HouseFragment();
    }
}
