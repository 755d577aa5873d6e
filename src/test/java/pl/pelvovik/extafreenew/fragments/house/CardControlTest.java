package pl.pelvovik.extafreenew.fragments.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void switchOnCardReachesControllerAndPushUpdatesIt() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        standin.DesktopCards.showAll(controller);
        Activity desktop = AppTestSupport.loginLan();
        int rop = controller.idOf("ROP-22 Kitchen");
        HouseElementsFragment card = card((FragmentActivity) desktop);
        // on the desktop a card page has no header of its own and no add button
        assertFalse(card.requireView().findViewById(R.id.ivGoHome).isShown());
        assertFalse(card.requireView().findViewById(R.id.add_house_btn).isShown());
        int row = -1;
        for (int i = 0; i < card.elements.size(); i++) {
            row = ((EfObject) card.elements.get(i)).getId() == rop ? i : row;
        }
        RecyclerView list = card.requireView().findViewById(R.id.recyclerView);
        list.scrollToPosition(row);
        AppTestSupport.idle(50);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.deviceSwitch).performClick();

        AppTestSupport.await("control request", () -> controller.requestCount(Command.CONTROL_DEVICE) == 1);
        assertEquals(rop, controller.lastRequest(Command.CONTROL_DEVICE).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, controller.deviceState(rop, 1).get("power").getAsInt());

        JsonObject off = new JsonObject();
        off.addProperty("power", 0);
        controller.setDeviceState(rop, 1, off);
        int shown = row;
        AppTestSupport.await("card switched off", () -> ((Receiver) card.elements.get(shown)).getPower() == 0);
    }
}
