/*
 * Walks a device's direct links from start to finish: the device's menu on a Configuration card
 * opens the links list, and there the test adds, renames, shares and deletes a link. After each
 * step it checks both the list fragment's filteredObjects and the ControllerStandIn's snapshot.
 * The confirm helper answers the alert dialogs the list raises. The list activity is built by hand
 * from the intent the card started, so its controller c can pause and resume it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.pelvovik.extafreenew.V6Steps.clickText;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectionConfigActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import standin.ControllerStandIn;

/** Job 40: a device's direct links (from its menu on a card) listed, created, renamed, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DirectsListFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Types into the latest alert dialog's text field (if it has one) and confirms it. */
    static void confirm(String text) {
        // getLatestAlertDialog returns the most recently shown dialog, so confirm must follow the
        // step that opens it. With null text, the field is left alone, as for the delete question.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (text != null) {
            // The dialog's custom view is cast straight to EditText, so it applies only to name
            // prompts whose view is the field itself.
            EditText input = (EditText) shadowOf(dialog).getView();
            input.setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling 200 ms lets the click's work run on the looper before the caller checks results.
        AppTestSupport.idle(200);
    }

    private static List<?> shown(DirectsListFragment list) {
        // The rows the list currently shows; the test waits for this to be non-null as the sign
        // that the list has loaded.
        return list.filteredObjects;
    }

    @Test
    public void linksOfADeviceAreCreatedRenamedSharedAndDeleted() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentConfiguration);
        DesktopConfigurationActivity cards = AppTestSupport.awaitActivity(DesktopConfigurationActivity.class);
        clickText(cards, "Living room");
        RecyclerView rows = cards.findViewById(R.id.recyclerView);
        AppTestSupport.await("card rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(1000, 4000);
        rows.layout(0, 0, 1000, 4000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deviceExpandOptions).performClick();
        pick(cards, 2132017750);
        Intent[] open = new Intent[1];
        // Robolectric records started activities instead of running them, so the intent is polled
        // for and kept in a one-element array the lambda can write to.
        AppTestSupport.await("directs opened", () -> (open[0] = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null);
        assertEquals(DirectsActivity.class.getName(), open[0].getComponent().getClassName());
        // The recorded intent is launched by hand with setup, so DirectsActivity gets the extras
        // the card put in it.
        ActivityController<DirectsActivity> c = Robolectric.buildActivity(DirectsActivity.class, open[0]).setup();
        DirectsActivity activity = c.get();
        DirectsListFragment list = (DirectsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("list loaded", () -> list.filteredObjects != null);

        list.binding.addButton.performClick();
        AppTestSupport.idle(100);
        // Adding asks for the new link's name; confirming it creates one link at the controller
        // and opens its configuration screen.
        confirm("Kitchen on");
        AppTestSupport.awaitActivity(DirectionConfigActivity.class);
        assertEquals(1, controller.snapshot().getAsJsonArray("directs").size());
        // After a pause and resume of the list activity, the list is awaited to hold exactly the
        // new link.
        c.pause().resume();
        AppTestSupport.await("listed", () -> shown(list).size() == 1);

        clickText(activity, "Kitchen on");
        pick(activity, R.string.dlg_change_name);
        confirm("Kitchen switch");
        // The rename must reach both the controller's stored alias and the listed object, while
        // the list still holds a single entry.
        AppTestSupport.await("renamed", () -> "Kitchen switch".equals(directAlias(controller)) && shown(list).size() == 1
                && "Kitchen switch".equals(((pl.nortara.managers.directs.json.DirectsLogObject) shown(list).get(0)).getAlias()));

        clickText(activity, "Kitchen switch");
        pick(activity, R.string.dlg_share);
        Intent[] chooser = new Intent[1];
        AppTestSupport.await("share", () -> (chooser[0] = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null);
        // Sharing starts a chooser whose EXTRA_INTENT wraps the real share intent, and that
        // intent's text must equal the link the controller keeps for this direct.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String link = controller.snapshot().getAsJsonArray("directs").get(0).getAsJsonObject().get("link").getAsString();
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        clickText(activity, "Kitchen switch");
        pick(activity, R.string.dlg_delete);
        // The delete question has no text field, so confirm is passed null.
        confirm(null);
        AppTestSupport.await("deleted", () -> shown(list).isEmpty());
        assertTrue(controller.snapshot().getAsJsonArray("directs").isEmpty());
    }

    /**
     * Returns the first stored link's alias, or null when the controller has no directs; the loop
     * returns on its first element.
     */
    private static String directAlias(ControllerStandIn controller) {
        for (JsonElement d : controller.snapshot().getAsJsonArray("directs")) {
            return d.getAsJsonObject().get("alias").getAsString();
        }
        return null;
    }
}
