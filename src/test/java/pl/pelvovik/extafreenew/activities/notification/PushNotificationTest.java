package pl.pelvovik.extafreenew.activities.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pl.nortara.command.Command;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.NotificationConfig;
import pl.pelvovik.extafreenew.activities.config.ConfigActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.fragments.config.notification.TokenListFragment;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragment;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest;
import unnamed.NotificationFragment;
import unnamed.NotificationFragment2;
import unnamed.NotificationSettingsFragment;
import unnamed.PreferencesHelper;

/** V7 test. Jobs 42-44: registering this phone for push, per-object push settings, the controller's push service. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startController();
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** The last request of this command once the app has sent it (the main looper runs meanwhile). */
    private static JsonObject sent(Command command) {
        AppTestSupport.await(command.name(), () -> AppTestSupport.controller.requestCount(command) > 0);
        return AppTestSupport.controller.lastRequest(command).getAsJsonObject();
    }

    /** The phone's push token, as the messaging service gets it. */
    private static void tokenArrives() {
        Intent token = new Intent(AppTestSupport.app(), pl.pelvovik.extafreenew.MyFirebaseMessagingService.class)
                .setAction(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-of-this-phone");
        Robolectric.buildService(pl.pelvovik.extafreenew.MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
    }

    /** Job 42 on the phone screen: turns the logic channel on and saves. */
    private static String register(FragmentActivity phone) throws Exception {
        AppTestSupport.idle(200);
        phone.findViewById(R.id.logic_channel_icon).performClick();
        phone.findViewById(R.id.save_button).performClick();
        sent(Command.SEND_NOTIFICATION_TOKEN);
        AppTestSupport.await("phone id stored", () -> PreferencesHelper.getPreferences(phone)
                .getString("phone_notification_id", null) != null);
        return PreferencesHelper.getPreferences(phone).getString("phone_notification_id", null);
    }

    /** Settings (nav bar) -> push service row -> Cloud -> service details. */
    private static FragmentActivity openServiceDetails() {
        AppTestSupport.loginLan().findViewById(R.id.fragmentSettings).performClick();
        tokenArrives();
        AppTestSupport.awaitActivity(ConfigActivity.class).findViewById(R.id.config_feature_layout).performClick();
        FragmentActivity cloud = AppTestSupport.awaitActivity(Cloud.class);
        AppTestSupport.idle(200);
        ((NotificationFragment2) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding.helpButton.performClick();
        AppTestSupport.idle(300);
        return cloud;
    }

    private static NotificationFragment details(FragmentActivity cloud) {
        return (NotificationFragment) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void phoneIsRegisteredWithItsChannels() throws Exception {
        details(openServiceDetails()).binding.rowLayout.performClick();
        String id = register(AppTestSupport.awaitActivity(PhoneConfig.class));
        JsonObject sent = AppTestSupport.controller.lastRequest(Command.SEND_NOTIFICATION_TOKEN).getAsJsonObject();
        assertNotNull(sent.get("notification_token"));
        JsonObject stored = AppTestSupport.controller.snapshot().getAsJsonArray("phones").get(0).getAsJsonObject();
        assertEquals(id, stored.get("phone_id").getAsString());
        assertEquals(!sent.getAsJsonObject("channels").get("device").getAsBoolean(),
                sent.getAsJsonObject("channels").get("logic").getAsBoolean());
    }

    /** Job 43 from the scene menu: without a registered phone the screen leads to the phone screen, then saves. */
    @Test
    public void pushSettingsOfSceneAreSavedOnceThePhoneIsRegistered() throws Exception {
        ScenesListFragmentTest.login();
        tokenArrives();
        SceneActivity scenes = AppTestSupport.launch(SceneActivity.class);
        ScenesListFragment list = (ScenesListFragment) scenes.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("scenes", () -> list.scenes.size() == 1);
        ScenesListFragmentTest.rowOf(list.requireView().findViewById(R.id.scenesList), 0).findViewById(R.id.sceneThreeDots).performClick();
        ScenesListFragmentTest.pick(list.getChildFragmentManager(), scenes.getString(R.string.notifications));
        Intent intent;
        do {
            intent = shadowOf(scenes).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(NotificationConfig.class.getName()));
        ActivityController<NotificationConfig> config = Robolectric.buildActivity(NotificationConfig.class, intent).setup();
        NotificationSettingsFragment screen = (NotificationSettingsFragment) config.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertTrue(screen.binding.messageLayout.isShown());
        screen.binding.messageLayout.performClick();
        register(AppTestSupport.awaitActivity(PhoneConfig.class));

        config.pause().resume();
        AppTestSupport.await("settings", () -> screen.binding.elementSwitch.isShown());
        screen.binding.elementSwitch.performClick();
        screen.binding.saveButton.performClick();
        JsonObject saved = sent(Command.CONFIG_SINGLE_DEVICE_PUSH_LIST);
        assertTrue(saved.get("element_state").getAsBoolean());
        assertEquals(((Scene) list.scenes.get(0)).getId(), saved.get("sourceID").getAsInt());
    }

    @Test
    public void serviceIsRenamedAndPhoneRemoved() throws Exception {
        FragmentActivity cloud = openServiceDetails();
        NotificationFragment help = details(cloud);
        help.binding.rowLayout.performClick();
        FragmentActivity phone = AppTestSupport.awaitActivity(PhoneConfig.class);
        register(phone);
        phone.getOnBackPressedDispatcher().onBackPressed(); // back to the service details
        AppTestSupport.await("phone screen closed", phone::isFinishing);

        AppTestSupport.await("service", () -> help.binding.valueText.getText().length() > 0);
        help.binding.valueText.performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(android.R.id.edit)).setText("Home");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sent(Command.EDIT_CLOUD_CONFIG);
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
        sent(Command.REMOVE_PHONE_TOKEN);
        AppTestSupport.idle(200);
        assertEquals(0, AppTestSupport.controller.snapshot().getAsJsonArray("phones").size());
    }
}
