package pl.pelvovik.extafreenew.activities.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.nortara.command.Command;
import pl.nortara.model.FuncType;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.NotificationConfig;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.fragments.config.notification.TokenListFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigTestSupport;
import unnamed.AppSettings;
import unnamed.NotificationFragment;
import unnamed.NotificationFragment2;
import unnamed.PreferencesHelper;

/** V7 test. Jobs 42-44: registering this phone for push, per-object push settings, the controller's push service. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.launch(LoginSplashActivity.class);
        AppTestSupport.await("logged in", () -> AppSettings.getInstance().isLoggedIn());
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Job 42 as a user does it: opens the phone screen, turns the logic channel off and saves. */
    private String registerPhone() throws Exception {
        Intent token = new Intent(AppTestSupport.app(), pl.pelvovik.extafreenew.MyFirebaseMessagingService.class)
                .setAction(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-of-this-phone");
        org.robolectric.Robolectric.buildService(pl.pelvovik.extafreenew.MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        FragmentActivity phone = AppTestSupport.launch(PhoneConfig.class);
        AppTestSupport.idle(200);
        phone.findViewById(R.id.logic_channel_icon).performClick();
        phone.findViewById(R.id.save_button).performClick();
        AppTestSupport.controller.awaitRequest(Command.SEND_NOTIFICATION_TOKEN, 1, 5000);
        AppTestSupport.await("phone id stored", () -> PreferencesHelper.getPreferences(phone)
                .getString("phone_notification_id", null) != null);
        return PreferencesHelper.getPreferences(phone).getString("phone_notification_id", null);
    }

    @Test
    public void phoneIsRegisteredWithItsChannels() throws Exception {
        String id = registerPhone();
        JsonObject sent = AppTestSupport.controller.lastRequest(Command.SEND_NOTIFICATION_TOKEN).getAsJsonObject();
        assertNotNull(sent.get("notification_token"));
        JsonObject stored = AppTestSupport.controller.snapshot().getAsJsonArray("phones").get(0).getAsJsonObject();
        assertEquals(id, stored.get("phone_id").getAsString());
        assertEquals(!sent.getAsJsonObject("channels").get("device").getAsBoolean(),
                sent.getAsJsonObject("channels").get("logic").getAsBoolean());
    }

    @Test
    public void pushSettingsOfSensorAreSaved() throws Exception {
        registerPhone();
        Intent intent = new Intent(AppTestSupport.app(), NotificationConfig.class)
                .putExtra(NotificationConfig.argEfObject, DeviceConfigTestSupport.device(FuncType.SENSOR, 5, 1));
        FragmentActivity screen = (FragmentActivity) AppTestSupport.launch(intent);
        View switchView = screen.findViewById(R.id.element_switch);
        AppTestSupport.await("settings", () -> AppTestSupport.controller.requestCount(Command.READ_SINGLE_DEVICE_PUSH_LIST) > 0);
        AppTestSupport.idle(200);
        switchView.performClick();
        screen.findViewById(R.id.save_button).performClick();
        JsonObject saved = AppTestSupport.controller.awaitRequest(Command.CONFIG_SINGLE_DEVICE_PUSH_LIST, 1, 5000).getAsJsonObject();
        assertTrue(saved.get("element_state").getAsBoolean());
        assertEquals(2, saved.getAsJsonArray("action").size());
    }

    @Test
    public void serviceIsRenamedAndPhoneRemoved() throws Exception {
        registerPhone();
        FragmentActivity cloud = AppTestSupport.launch(Cloud.class);
        AppTestSupport.idle(200);
        NotificationFragment2 service = (NotificationFragment2) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        service.binding.helpButton.performClick();
        AppTestSupport.idle(300);
        NotificationFragment help = (NotificationFragment) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("service", () -> help.binding.valueText.getText().length() > 0);
        help.binding.valueText.performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(android.R.id.edit)).setText("Home");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.controller.awaitRequest(Command.EDIT_CLOUD_CONFIG, 1, 5000);
        AppTestSupport.idle(200);
        assertEquals("Home", AppTestSupport.controller.snapshot().getAsJsonObject("service").get("efc_name").getAsString());

        help.binding.actionLayout.performClick();
        AppTestSupport.idle(300);
        TokenListFragment phones = (TokenListFragment) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = phones.recyclerView;
        AppTestSupport.await("phone listed", () -> { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return list.getChildCount() == 1; });
        list.getChildAt(0).performClick();
        AppTestSupport.idle(200);
        DialogFragment menu = (DialogFragment) phones.getChildFragmentManager().getFragments().get(0);
        ViewGroup actions = menu.getDialog().findViewById(R.id.actions_container);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        AppTestSupport.controller.awaitRequest(Command.REMOVE_PHONE_TOKEN, 1, 5000);
        AppTestSupport.idle(200);
        assertEquals(0, AppTestSupport.controller.snapshot().getAsJsonArray("phones").size());
    }
}
