/*
 * Covers management of one receiver from its row menu on the devices screen. The first test
 * renames "RDP-21 Living room" on channel 1, checks the list and the controller's stored alias,
 * then removes the device. It checks that one unpair request was sent and that the controller no
 * longer has the device. The second test adds two users, ticks both in the users dialog and saves.
 * It checks the `users` array sent to the controller, then reopens the dialog to see both still
 * ticked.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.TransmitterTestSupport;
import pl.pelvovik.extafreenew.dialogs.AssignUsersDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import standin.ControllerStandIn;
import unnamed.UiAction;

/** Job 14: managing a device from its menu on the devices screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void renameThenRemoveDevice() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn controller = AppTestSupport.controller;
        int rdp = controller.idOf("RDP-21 Living room");

        screen.pickAction(rdp, 1, UiAction.DIALOG_CHANGE_NAME);
        EditNameDialog rename = screen.awaitDialog(EditNameDialog.class);
        ((EditText) rename.contentView.findViewById(R.id.edit_text)).setText("Reading lamp");
        rename.contentView.findViewById(R.id.save).performClick();
        // The list's receiver model updates when the controller reply arrives, so the test waits
        // instead of checking at once.
        AppTestSupport.await("renamed", () -> "Reading lamp".equals(screen.receiver(rdp, 1).getName()));
        // The controller stores the new name under `alias` for channel 1.
        assertEquals("Reading lamp", controller.deviceState(rdp, 1).get("alias").getAsString());

        screen.pickAction(rdp, 1, UiAction.DIALOG_CHANGE_REMOVE);
        EditObjectDeleteDialog remove = screen.awaitDialog(EditObjectDeleteDialog.class);
        remove.contentView.findViewById(R.id.yes).performClick();
        // A negative row index means the device no longer has a row in the list.
        AppTestSupport.await("removed from list", () -> screen.rowOf(rdp, 1) < 0);
        // Exactly one unpair request is expected, and the controller then has no device under that
        // id.
        assertEquals(1, controller.requestCount(Command.UNPAIR_DEVICES));
        assertNull(controller.device(rdp));
    }

    /** The row of the users dialog at this index, once the list shows its three users. */
    static View userRow(AssignUsersDialog dialog, int index) {
        return TransmitterTestSupport.row((RecyclerView) dialog.contentView.findViewById(R.id.receivers_list), 3, index);
    }

    @Test
    public void chooseTwoUsersOfDevice() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn controller = AppTestSupport.controller;
        int rdp = controller.idOf("RDP-21 Living room");
        // `addUser` returns the new ids, which are compared with the request below.
        int anna = controller.addUser("anna", "secret1", "user");
        int piotr = controller.addUser("piotr", "secret1", "user");

        screen.pickAction(rdp, 1, UiAction.DEVICE_ASSIGN_USER);
        AssignUsersDialog users = screen.awaitDialog(AssignUsersDialog.class);
        // Rows 1 and 2 are tapped; row 0 is left as it is.
        for (int i = 1; i <= 2; i++) {
            AppTestSupport.tap(userRow(users, i));
            // The row is looked up again after the tap rather than reusing the tapped view.
            assertTrue(userRow(users, i).findViewById(R.id.user_checkbox).isSelected());
        }
        AppTestSupport.tap(users.contentView.findViewById(R.id.assign_receivers_state_save_button));
        // Waits both for the single request and for the dialog to be gone from the tab's
        // fragments, so reopening below creates a fresh dialog.
        AppTestSupport.await("users saved", () -> controller.requestCount(Command.ADD_USER_TO_DEVICE) == 1
                && DevicesScreen.find(screen.tab.getChildFragmentManager(), AssignUsersDialog.class) == null);
        // The request is expected to list id 1 first, followed by the two added users in the order
        // they were created.
        assertEquals("[1," + anna + "," + piotr + "]", controller.lastRequest(Command.ADD_USER_TO_DEVICE).getAsJsonObject().get("users").toString());

        screen.pickAction(rdp, 1, UiAction.DEVICE_ASSIGN_USER);
        AssignUsersDialog reopened = screen.awaitDialog(AssignUsersDialog.class);
        // Both rows are ticked when the dialog reopens, so it shows the saved assignment rather
        // than a blank list.
        assertTrue(userRow(reopened, 1).findViewById(R.id.user_checkbox).isSelected()
                && userRow(reopened, 2).findViewById(R.id.user_checkbox).isSelected());
    }
}
