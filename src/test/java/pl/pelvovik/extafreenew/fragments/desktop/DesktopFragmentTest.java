package pl.pelvovik.extafreenew.fragments.desktop;

import static org.junit.Assert.assertFalse;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.enter;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity;
import pl.pelvovik.extafreenew.dialogs.AddHouseCategoryDialog;
import pl.pelvovik.extafreenew.fragments.house.HouseFragment;

/** Job 39: the Configuration tab puts a card on the desktop (and takes it off again). */
@RunWith(RobolectricTestRunner.class)
public class DesktopFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private static boolean hasTab(DesktopFragment desktop, String title) {
        for (int i = 0; i < desktop.pagerAdapter.getCount(); i++) {
            if (title.contentEquals(desktop.pagerAdapter.getPageTitle(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cardShownOnDesktopBecomesItsTab() throws Exception {
        AppTestSupport.startController();
        FragmentActivity home = (FragmentActivity) AppTestSupport.loginLan();
        DesktopFragment desktop = (DesktopFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertFalse(hasTab(desktop, "Garden"));

        home.findViewById(R.id.fragmentConfiguration).performClick();
        DesktopConfigurationActivity config = AppTestSupport.awaitActivity(DesktopConfigurationActivity.class);
        HouseFragment cards = (HouseFragment) config.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("cards", () -> !cards.cards.isEmpty());
        config.findViewById(R.id.add_house_btn).performClick();
        enter(dialog(config, AddHouseCategoryDialog.class), R.id.text_input_edit_text, "Garden", R.id.add_category_save_button);
        AppTestSupport.await("created", () -> cards.cards.size() == 2);

        cards.showCardOptions(cards.cards.get(1));
        pick(config, R.string.card_show_on_desktop);
        AppTestSupport.await("desktop tab", () -> hasTab(desktop, "Garden"));

        cards.showCardOptions(cards.cards.get(1));
        pick(config, R.string.card_hide_on_desktop);
        AppTestSupport.await("tab gone", () -> !hasTab(desktop, "Garden"));
    }
}
