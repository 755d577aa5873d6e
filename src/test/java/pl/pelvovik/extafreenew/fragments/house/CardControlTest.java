/*
 * Robolectric test of controlling receivers from a card on the desktop, with ControllerStandIn
 * started by the test and every card shown. The card helper finds the card's HouseElementsFragment
 * among the child fragments of the desktop's fragments. The row helper scrolls the card's list to
 * an element's index and returns that row's view. The test switches a ROP-22 on from its row and
 * sees a pushed power of 0 reach the card's data. It then works with a blind's favourite
 * positions: a tap sends 50%, and a long press stores the present position in slot 3 without
 * opening any dialog.
 */
package pl.pelvovik.extafreenew.fragments.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.nortara.command.Command;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import standin.ControllerStandIn;

/** Job 13: controlling a receiver from its card on the desktop. */
@RunWith(RobolectricTestRunner.class)
public class CardControlTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Waits until a child fragment with a non-empty element list exists; if several match, the
     * last one found is returned.
     */
    private static HouseElementsFragment card(FragmentActivity desktop) {
        HouseElementsFragment[] found = new HouseElementsFragment[1];
        AppTestSupport.await("card elements", () -> {
            for (Fragment main : desktop.getSupportFragmentManager().getFragments()) {
                for (Fragment f : main.getChildFragmentManager().getFragments()) {
                    if (f instanceof HouseElementsFragment && ((HouseElementsFragment) f).elements != null
                            && !((HouseElementsFragment) f).elements.isEmpty()) {
                        found[0] = (HouseElementsFragment) f;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void switchAndFavouriteOnCardReachControllerAndPushUpdatesIt() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        standin.DesktopCards.showAll(controller);
        Activity desktop = AppTestSupport.loginLan();
        int rop = controller.idOf("ROP-22 Kitchen");
        HouseElementsFragment card = card((FragmentActivity) desktop);
        // on the desktop a card page has no header of its own and no add button
        assertFalse(card.requireView().findViewById(R.id.ivGoHome).isShown());
        assertFalse(card.requireView().findViewById(R.id.add_house_btn).isShown());
        row(card, rop).findViewById(R.id.deviceSwitch).performClick();

        AppTestSupport.await("control request", () -> controller.requestCount(Command.CONTROL_DEVICE) == 1);
        assertEquals(rop, controller.lastRequest(Command.CONTROL_DEVICE).getAsJsonObject().get("id").getAsInt());
        // The switch tap turns the receiver on, so the controller state for channel 1 holds power
        // 1.
        assertEquals(1, controller.deviceState(rop, 1).get("power").getAsInt());

        JsonObject off = new JsonObject();
        off.addProperty("power", 0);
        controller.setDeviceState(rop, 1, off);
        // The off state is pushed from the controller side; the card's own element must follow,
        // and it is found by id through index.
        AppTestSupport.await("card switched off", () -> ((Receiver) card.elements.get(index(card, rop))).getPower() == 0);

        // the blind's row shows its favourite positions when tapped, and a tap on one sends that position
        int srp = controller.idOf("SRP-22 Bedroom");
        row(card, srp).findViewById(R.id.deviceRowLayout).performClick();
        AppTestSupport.idle(200);
        ViewGroup favourites = row(card, srp).findViewById(R.id.devicePercentLayout);
        assertTrue(favourites.isShown());
        // Child 2 of the favourites layout must read 50%, and tapping it moves the blind to that
        // value.
        assertEquals("50%", ((TextView) favourites.getChildAt(2)).getText().toString());
        favourites.getChildAt(2).performClick();
        AppTestSupport.await("blind at 50%", () -> controller.deviceState(srp, 1).get("value").getAsInt() == 50);

        // a long press on a favourite stores the blind's present position in its place
        View favourite = ((ViewGroup) row(card, srp).findViewById(R.id.devicePercentLayout)).getChildAt(3);
        // The view must be shown and have a size, so the long press acts on a laid-out view.
        assertTrue(favourite.isShown() && favourite.getWidth() > 0 && favourite.getHeight() > 0);
        // The latest dialog is captured before the long press, so the assertSame below proves that
        // no new dialog appeared.
        Dialog shown = ShadowDialog.getLatestDialog();
        favourite.performLongClick();
        AppTestSupport.await("favourite stored", () -> controller.requestCount(Command.SET_FAVORITE_VALUE_OF_RECEIVER) == 1);
        // Slot 3 now holds 50, the position the blind was moved to by the tap above.
        assertEquals(50, controller.deviceState(srp, 1).getAsJsonArray("fav").get(3).getAsInt());
        // the card's row shows the stored favourite at once, and no menu of the blind opens
        AppTestSupport.idle(200);
        assertEquals("50%", ((TextView) ((ViewGroup) row(card, srp).findViewById(R.id.devicePercentLayout)).getChildAt(3)).getText().toString());
        // Both the row text and the card's element data must show the stored favourite after a
        // short idle, with no refetch awaited.
        assertEquals(50, (int) ((Receiver) card.elements.get(index(card, srp))).getFavoriteValues().get(3));
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertFalse(card.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
    }

    /**
     * A linear scan that keeps the last index whose id matches, or returns -1 if none does.
     */
    private static int index(HouseElementsFragment card, int id) {
        int row = -1;
        for (int i = 0; i < card.elements.size(); i++) {
            row = ((EfObject) card.elements.get(i)).getId() == id ? i : row;
        }
        return row;
    }

    /** The view of the card's row of this element, scrolled into place. */
    private static View row(HouseElementsFragment card, int id) {
        int row = index(card, id);
        RecyclerView list = card.requireView().findViewById(R.id.recyclerView);
        // Scrolling and then idling lets the list bind the row, since
        // findViewHolderForAdapterPosition returns only laid-out holders.
        list.scrollToPosition(row);
        AppTestSupport.idle(50);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }
}
