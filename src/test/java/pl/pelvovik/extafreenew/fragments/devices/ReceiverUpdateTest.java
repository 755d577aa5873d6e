/*
 * Robolectric test of a receiver firmware update started from its info dialog. The controller
 * offers version 1.1 for the ROP-22 receiver. The test opens the info dialog, waits for the update
 * button to be marked, checks the installed and offered versions and taps update. It then checks
 * that UPDATE_RECEIVER carries the receiver id, waits for the show_update_dialog preference and
 * scans the started activities for the progress screen.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.EmptyActivity;
import pl.pelvovik.extafreenew.dialogs.DeviceConfigSpecificationDialog;
import standin.ControllerStandIn;
import unnamed.PreferencesHelper;
import unnamed.UiAction;

/** Job 15: updating a receiver's firmware from its info dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverUpdateTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void updateFromInfoDialogReachesControllerAndOpensProgress() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn controller = AppTestSupport.controller;
        int rop = controller.idOf("ROP-22 Kitchen");
        controller.offerUpdate(rop, "1.1");

        screen.pickAction(rop, 1, UiAction.DIALOG_DEVICE_INFO);
        DeviceConfigSpecificationDialog info = screen.awaitDialog(DeviceConfigSpecificationDialog.class);
        // The button's selected state marks an update as available; the version texts are read
        // only after it.
        AppTestSupport.await("update offered", () -> info.contentView.findViewById(R.id.dialog_config_btn_update).isSelected());
        assertEquals("1.0", ((TextView) info.contentView.findViewById(R.id.config_sena)).getText().toString()); // installed
        assertEquals("1.1", ((TextView) info.contentView.findViewById(R.id.config_update_sena)).getText().toString());
        info.contentView.findViewById(R.id.dialog_config_btn_update).performClick();

        AppTestSupport.await("update request", () -> controller.requestCount(Command.UPDATE_RECEIVER) == 1);
        assertEquals(rop, controller.lastRequest(Command.UPDATE_RECEIVER).getAsJsonObject().get("id").getAsInt());
        // The flag is read with a default of false, so the wait ends only once it has been stored
        // as true.
        AppTestSupport.await("update done", () -> PreferencesHelper.getPreferences(AppTestSupport.app())
                .getBoolean("show_update_dialog", false));
        boolean progressShown = false;
        Intent started;
        // Drains every queued started intent; the |= keeps the result true once any of them is an
        // EmptyActivity with the update_notification extra, whatever its place in the queue.
        while ((started = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null) {
            progressShown |= started.getComponent().getClassName().equals(EmptyActivity.class.getName())
                    && started.hasExtra("update_notification");
        }
        assertTrue(progressShown);
    }
}
