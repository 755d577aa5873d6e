/*
 * Drives the app under Robolectric from a LAN login through Settings and the links list into one
 * link's configuration screen. It chooses the set-value action for a dimmer link, types 40 as the
 * value and saves. It then checks what the ControllerStandIn stored. Each step waits on the UI or
 * on a controller request before the next one runs, and the tear-down resets the shared test
 * support so the next test starts afresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.V6Steps.clickText;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.enter;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.config.ConfigActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectionConfigActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import standin.ControllerStandIn;

/** Job 41: a link's action (and its value) configured and saved, from the links list of Settings (job 40). */
@RunWith(RobolectricTestRunner.class)
public class DirectConfigFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void dimmerLinkGetsSetValueFortyPercent() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        // Seeds a single link, so the list shows one Dimmer row and index 0 of the snapshot's
        // directs is this link when the result is read at the end.
        controller.addDirect("Dimmer", controller.idOf("RDP-21 Living room"), 1, 1);
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentSettings);
        AppTestSupport.awaitActivity(ConfigActivity.class).findViewById(R.id.config_outputs_layout).performClick();
        DirectsActivity links = AppTestSupport.awaitActivity(DirectsActivity.class);
        clickText(links, "Dimmer");
        pick(links, R.string.dlg_edit_function);
        DirectionConfigActivity activity = AppTestSupport.awaitActivity(DirectionConfigActivity.class);
        DirectConfigFragment config = (DirectConfigFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits until the fragment has its config, because the later steps read logObject and the
        // binding rows of the loaded screen.
        AppTestSupport.await("config", () -> config.config != null);

        config.binding.actionLayout.performClick();
        RecyclerView actions = dialog(activity, ConfigChooserDialog.class).contentView.findViewById(R.id.list_recycler_view);
        // The chooser's order comes from commandsForModel for the link's element type, so the row
        // to click is found by SET_VALUE's index there rather than by a fixed position.
        int setValue = DeviceCommand.commandsForModel(config.logObject.getEl_type()).indexOf(DeviceCommand.SET_VALUE);
        actions.scrollToPosition(setValue);
        // Robolectric does not lay views out by itself; measuring and laying out the list creates
        // the view holder for the scrolled-to position, and without this
        // findViewHolderForAdapterPosition gives null.
        actions.measure(1000, 2000);
        actions.layout(0, 0, 1000, 2000);
        actions.findViewHolderForAdapterPosition(setValue).itemView.findViewById(R.id.choose_option_root).performClick();
        AppTestSupport.idle(100);
        // The value row is awaited as visible after the action is chosen, and only then is it
        // tapped to open the value dialog.
        AppTestSupport.await("value row", () -> config.binding.value1Layout.getVisibility() == android.view.View.VISIBLE);
        config.binding.value1Layout.performClick();
        enter(dialog(activity, ValueLookupResult.class), R.id.value_input, "40", R.id.save);
        config.binding.saveButton.performClick();

        // The counted SAVE_CONFIG_DIRECT request shows the save reached the controller; the extra
        // idle lets the stored state settle before the snapshot is read.
        AppTestSupport.await("saved", () -> controller.requestCount(Command.SAVE_CONFIG_DIRECT) > 0);
        AppTestSupport.idle(300);
        JsonObject stored = controller.snapshot().getAsJsonArray("directs").get(0).getAsJsonObject();
        // The stored link must hold the action's numeric value and val_1 equal to the 40 typed
        // into the dialog.
        assertEquals(DeviceCommand.SET_VALUE.value, stored.get("action").getAsInt());
        assertEquals(40, stored.get("val_1").getAsInt());
    }
}
