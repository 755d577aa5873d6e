/*
 * Checks that the desktop's pager follows the Configuration tab's per-card desktop setting. The
 * test logs in, waits for the empty desktop page, and opens DesktopConfigurationActivity from the
 * bottom navigation. There it adds a "Garden" card, shows it on the desktop and then hides it,
 * watching the pager and the tab strip after each step. The `options` helper opens a card row's
 * three-dots menu. It must run before each `pick`, because `pick` chooses an entry from that menu.
 * `tearDown` resets the shared test state so the next test starts clean.
 */
package pl.pelvovik.extafreenew.fragments.desktop;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.enter;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity;
import pl.pelvovik.extafreenew.dialogs.AddHouseCategoryDialog;
import pl.pelvovik.extafreenew.fragments.house.HouseElementsFragment;
import pl.pelvovik.extafreenew.fragments.house.HouseFragment;
import unnamed.EmptyDesktopFragment;

/** Job 39: the Configuration tab puts a card on the desktop and takes it off; the desktop shows its page, then the empty desktop again. */
@RunWith(RobolectricTestRunner.class)
public class DesktopFragmentTest {

    @After
    public void tearDown() {
        // Runs after every test, so controller and app state left by one test cannot leak into the
        // next.
        AppTestSupport.reset();
    }

    /**
     * Opens the three-dots menu of the card at adapter position `row` in the configuration list.
     */
    private static void options(FragmentActivity config, int row) {
        RecyclerView list = config.findViewById(R.id.houses_recycler);
        // Measures and lays out the list by hand so its rows get view holders; without this,
        // `findViewHolderForAdapterPosition` can return null and the click would throw.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cardThreeDots).performClick();
    }

    @Test
    public void cardShownOnDesktopBecomesItsTab() throws Exception {
        AppTestSupport.startController();
        FragmentActivity home = (FragmentActivity) AppTestSupport.loginLan();
        DesktopFragment desktop = (DesktopFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The desktop reference is taken once and reused after the configuration activity opens,
        // so later checks read the live pager of the home activity.
        AppTestSupport.await("empty desktop at start", () -> desktop.pagerAdapter.getPage(0) instanceof EmptyDesktopFragment);

        AppTestSupport.navTap(home, R.id.fragmentConfiguration);
        DesktopConfigurationActivity config = AppTestSupport.awaitActivity(DesktopConfigurationActivity.class);
        HouseFragment cards = (HouseFragment) config.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits for the card list to load before adding, so the size check of 2 below counts the
        // one existing card plus the new one.
        AppTestSupport.await("cards", () -> !cards.cards.isEmpty());
        config.findViewById(R.id.add_house_btn).performClick();
        enter(dialog(config, AddHouseCategoryDialog.class), R.id.edit_text, "Garden", R.id.add_category_save_button);
        // Two cards means the add went through; the new card is expected at position 1, which
        // `options(config, 1)` relies on.
        AppTestSupport.await("created", () -> cards.cards.size() == 2);

        options(config, 1);
        pick(config, R.string.card_show_on_desktop);
        AppTestSupport.await("only Garden's page", () -> {
            // Accepting only a pager with exactly one page rejects an intermediate state where the
            // empty page or other pages are still present; null makes the `instanceof` check fail,
            // so the wait keeps polling.
            Fragment page = desktop.pagerAdapter.getCount() == 1 ? desktop.pagerAdapter.getPage(0) : null;
            return page instanceof HouseElementsFragment && "Garden".equals(((HouseElementsFragment) page).houseCard.getName());
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_view_pager_tab).getVisibility());

        options(config, 1);
        // The same row now offers the hide entry instead of the show entry, which the test expects
        // to clear the desktop.
        pick(config, R.string.card_hide_on_desktop);
        AppTestSupport.await("empty desktop", () -> desktop.pagerAdapter.getPage(0) instanceof EmptyDesktopFragment);
        assertEquals(View.GONE, home.findViewById(R.id.container_view_pager_tab).getVisibility());
    }
}
