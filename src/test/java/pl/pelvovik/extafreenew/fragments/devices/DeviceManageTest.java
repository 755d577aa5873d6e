package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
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
        AppTestSupport.await("renamed", () -> "Reading lamp".equals(screen.receiver(rdp, 1).getName()));
        assertEquals("Reading lamp", controller.deviceState(rdp, 1).get("alias").getAsString());

        screen.pickAction(rdp, 1, UiAction.DIALOG_CHANGE_REMOVE);
        EditObjectDeleteDialog remove = screen.awaitDialog(EditObjectDeleteDialog.class);
        remove.contentView.findViewById(R.id.yes).performClick();
        AppTestSupport.await("removed from list", () -> screen.rowOf(rdp, 1) < 0);
        assertEquals(1, controller.requestCount(Command.UNPAIR_DEVICES));
        assertNull(controller.device(rdp));
    }
}
