/*
 * Drives the house-card configuration screen through its UI and checks two things: what the
 * fragment lists and what the controller has stored. setUp logs in over LAN, taps the
 * Configuration item and waits for HouseFragment to show at least one card. Each test then works
 * through the add button, a card's three-dots menu and the dialogs those open. shown reads the
 * fragment's cards list, stored reads the cards array of the controller snapshot by alias, and
 * options lays out the card list so that a row's menu button can be clicked. tearDown resets the
 * shared test support after each test.
 */
package pl.pelvovik.extafreenew.fragments.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.enter;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity;
import pl.pelvovik.extafreenew.dialogs.AddHouseCategoryDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.dialogs.HouseCategoryChangeIconDialog;
import standin.ControllerStandIn;

/** Job 37 (and the screen of job 39): cards created, renamed, re-iconed, put on the desktop, made main, deleted. */
@RunWith(RobolectricTestRunner.class)
public class HouseFragmentTest {

    /**
     * Controller whose snapshot holds the stored cards; setUp assigns a fresh one for each test.
     */
    private ControllerStandIn controller;
    private DesktopConfigurationActivity activity;
    private HouseFragment fragment;

    @Before
    public void setUp() throws Exception {
        controller = AppTestSupport.startController();
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentConfiguration);
        activity = AppTestSupport.awaitActivity(DesktopConfigurationActivity.class);
        // The screen's content lives in fragment_container, and the cast expects the configuration
        // activity to open on the house fragment.
        fragment = (HouseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Cards load asynchronously, so without this wait the tests would start on an empty list;
        // later assertions rely on a card named Living room being there.
        AppTestSupport.await("cards", () -> !fragment.cards.isEmpty());
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Finds a card by exact name among those the fragment currently lists, or returns null; the
     * waits use the null to detect creation and deletion.
     */
    private Card shown(String name) {
        for (Card c : fragment.cards) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Finds a card in the controller snapshot by its alias field, the stored form of the displayed
     * name; returns the first match, or null when there is none.
     */
    private JsonObject stored(String name) {
        for (JsonElement c : controller.snapshot().getAsJsonArray("cards")) {
            if (name.equals(c.getAsJsonObject().get("alias").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private void options(String name) {
        // The card list has to be measured and laid out before any view holders exist; without
        // this, findViewHolderForAdapterPosition finds nothing.
        fragment.mHouseCategories.measure(1000, 2000);
        fragment.mHouseCategories.layout(0, 0, 1000, 2000);
        // The named card must be shown. For an absent name, indexOf(null) gives -1, no holder is
        // found and the chained call throws.
        fragment.mHouseCategories.findViewHolderForAdapterPosition(fragment.cards.indexOf(shown(name)))
                .itemView.findViewById(R.id.cardThreeDots).performClick();
    }

    @Test
    public void cardsAreCreatedRenamedReiconedBookmarkedMadeMainAndDeleted() {
        activity.findViewById(R.id.add_house_btn).performClick();
        // Types the name into the add dialog and presses its save button.
        enter(dialog(activity, AddHouseCategoryDialog.class), R.id.edit_text, "Garden", R.id.add_category_save_button);
        AppTestSupport.await("created", () -> shown("Garden") != null);
        // The new card must reach the controller, not only the fragment's list.
        assertTrue(stored("Garden") != null);

        options("Garden");
        pick(activity, R.string.logical_change_name);
        enter(dialog(activity, EditNameDialog.class), R.id.edit_text, "Patio", R.id.save);
        // The rename counts only once the displayed name and the stored alias both read Patio.
        AppTestSupport.await("renamed", () -> shown("Patio") != null && stored("Patio") != null);

        options("Patio");
        pick(activity, R.string.logical_change_icon);
        GridView icons = dialog(activity, HouseCategoryChangeIconDialog.class).contentView.findViewById(R.id.gridview_house_category_icons);
        // Clicking grid position 7 is expected to store icon 7, so the grid position maps straight
        // to the stored icon value.
        icons.performItemClick(null, 7, 7);
        AppTestSupport.await("icon", () -> stored("Patio").get("icon").getAsInt() == 7);

        options("Patio");
        pick(activity, R.string.card_show_on_desktop);
        // Putting a card on the desktop must set the stored bookmark flag and also the shown
        // card's isBookmarkCard.
        AppTestSupport.await("on desktop", () -> stored("Patio").get("bookmark").getAsBoolean() && shown("Patio").isBookmarkCard());

        options("Patio");
        pick(activity, R.string.card_set_main);
        AppTestSupport.await("main", () -> stored("Patio").get("home").getAsBoolean());
        // Making Patio main must also clear the home flag on Living room.
        assertFalse(stored("Living room").get("home").getAsBoolean());

        options("Patio");
        pick(activity, R.string.logical_delete);
        // Deletion goes through a confirmation dialog, and its yes button commits it.
        dialog(activity, EditObjectDeleteDialog.class).contentView.findViewById(R.id.yes).performClick();
        AppTestSupport.await("deleted", () -> shown("Patio") == null);
        assertNull(stored("Patio"));
        // With Patio gone only Living room is left, so the list holds one card.
        assertEquals(1, fragment.cards.size());
    }

    @Test
    public void cardDraggedToANewPlaceKeepsItsOrder() {
        activity.findViewById(R.id.add_house_btn).performClick();
        enter(dialog(activity, AddHouseCategoryDialog.class), R.id.edit_text, "Garden", R.id.add_category_save_button);
        // Waiting on the count rather than on the name also shows that the new card joined Living
        // room instead of replacing it.
        AppTestSupport.await("created", () -> fragment.cards.size() == 2);
        assertEquals("Living room", fragment.cards.get(0).getName());

        // Moves the adapter item at position 1, Garden, to position 0.
        fragment.adapter.onMove(1, 0);
        long now = SystemClock.uptimeMillis();
        // The up event ends the drag gesture on the list; the test waits for the stored order to
        // change only after sending it.
        fragment.mHouseCategories.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        AppTestSupport.await("reordered", () -> "Garden".equals(controller.snapshot().getAsJsonArray("cards").get(0).getAsJsonObject().get("alias").getAsString()));
        // Stored order values follow list position from zero: Garden is now 0 and Living room is
        // 1.
        assertEquals(0, stored("Garden").get("order").getAsInt());
        assertEquals(1, stored("Living room").get("order").getAsInt());
    }
}
