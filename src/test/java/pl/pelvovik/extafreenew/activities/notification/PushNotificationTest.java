/*
 * Robolectric tests that drive the app's push screens by clicks and check what reaches the
 * controller that AppTestSupport starts before each test and resets after it. The helpers chain
 * into one path: openServiceDetails logs in, opens settings, hands a push token to the messaging
 * service and opens the service details, whose row leads to the phone screen, where register turns
 * a channel on, saves and waits for the stored phone id. sent waits until a command has been
 * requested and returns its last request, so assertions read what the app actually sent. Two tests
 * swap a controller handler through reflection to hold its answer until the screen is gone.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.NotificationConfig;
import pl.pelvovik.extafreenew.activities.config.ConfigActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import pl.pelvovik.extafreenew.fragments.config.notification.NotificationsListFragment;
import pl.pelvovik.extafreenew.fragments.config.notification.TokenListFragment;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest;
import standin.ControllerStandIn;
import standin.Exchange;
import unnamed.NotificationFragment;
import unnamed.NotificationLogAdapter;
import unnamed.NotificationFragment2;
import unnamed.NotificationSettingsFragment;
import unnamed.PreferencesHelper;
import unnamed.ScenesFragment;

/** V7 test. Jobs 42-44: registering this phone for push, per-object push settings, the controller's push service and its log. */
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
        // Polls while the app's looper runs until the controller has counted at least one request
        // of this command; the command's name labels the wait.
        AppTestSupport.await(command.name(), () -> AppTestSupport.controller.requestCount(command) > 0);
        // Only the latest request of the command is returned, so earlier requests of the same
        // command are not seen here.
        return AppTestSupport.controller.lastRequest(command).getAsJsonObject();
    }

    /** The phone's push token, as the messaging service gets it. */
    private static void tokenArrives() {
        // Uses Firebase's new-token action with the token in the "token" extra, so the service
        // handles it as a fresh registration token.
        Intent token = new Intent(AppTestSupport.app(), pl.pelvovik.extafreenew.MyFirebaseMessagingService.class)
                .setAction(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-of-this-phone");
        // Creating and starting the service delivers the token at once; openServiceDetails and the
        // scene settings test call this after login and before the phone screen opens.
        Robolectric.buildService(pl.pelvovik.extafreenew.MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
    }

    /** Job 42 on the phone screen: turns the logic channel on and saves. */
    private static String register(FragmentActivity phone) throws Exception {
        // Idles first so the freshly opened phone screen has settled before its icons are clicked.
        AppTestSupport.idle(200);
        // Logic is the channel this helper turns on; the log test turns the device channel on
        // before calling it.
        phone.findViewById(R.id.logic_channel_icon).performClick();
        phone.findViewById(R.id.save_button).performClick();
        // Waits for the registration request first, then for the phone id that the app stores in
        // its preferences once the controller has answered.
        sent(Command.SEND_NOTIFICATION_TOKEN);
        AppTestSupport.await("phone id stored", () -> PreferencesHelper.getPreferences(phone)
                .getString("phone_notification_id", null) != null);
        // The stored id is returned so callers can compare it with the controller's own record of
        // the phone.
        return PreferencesHelper.getPreferences(phone).getString("phone_notification_id", null);
    }

    /** Settings (nav bar) -> push service row -> Cloud -> service details. */
    private static FragmentActivity openServiceDetails() {
        // loginLan opens the desktop and navTap picks settings in its nav bar.
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentSettings);
        tokenArrives();
        // config_feature_layout is the push service row on the settings screen; tapping it opens
        // the Cloud activity.
        AppTestSupport.awaitActivity(ConfigActivity.class).findViewById(R.id.config_feature_layout).performClick();
        FragmentActivity cloud = AppTestSupport.awaitActivity(Cloud.class);
        AppTestSupport.idle(200);
        ((NotificationFragment2) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding.helpButton.performClick();
        AppTestSupport.idle(300);
        // Cloud is returned because later taps on the details rows replace the fragment in its
        // container, which the log and removal tests read.
        return cloud;
    }

    private static NotificationFragment details(FragmentActivity cloud) {
        // Casts whatever fragment is in Cloud's container, so it is valid only while the service
        // details are shown and before a row swaps in another fragment.
        return (NotificationFragment) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void phoneIsRegisteredWithItsChannels() throws Exception {
        details(openServiceDetails()).binding.rowLayout.performClick();
        String id = register(AppTestSupport.awaitActivity(PhoneConfig.class));
        // register returns only the id, so the registration request is read again from the
        // controller.
        JsonObject sent = AppTestSupport.controller.lastRequest(Command.SEND_NOTIFICATION_TOKEN).getAsJsonObject();
        assertNotNull(sent.get("notification_token"));
        // Each test registers one phone, so entry 0 of the controller's phones list is this phone.
        JsonObject stored = AppTestSupport.controller.snapshot().getAsJsonArray("phones").get(0).getAsJsonObject();
        assertEquals(id, stored.get("phone_id").getAsString());
        // Device and logic must have opposite values; register turned logic on, so the device
        // channel is sent as off.
        assertEquals(!sent.getAsJsonObject("channels").get("device").getAsBoolean(),
                sent.getAsJsonObject("channels").get("logic").getAsBoolean());
    }

    /** Job 42 again on a registered phone: its screen reopened, a channel changed and saved keeps the phone's token. */
    @Test
    public void registeredPhoneKeepsItsTokenWhenSavedAgain() throws Exception {
        NotificationFragment help = details(openServiceDetails());
        help.binding.rowLayout.performClick();
        FragmentActivity phone = AppTestSupport.awaitActivity(PhoneConfig.class);
        register(phone);
        // The token of the first registration is kept to compare with the one sent by the later
        // edit.
        JsonElement token = AppTestSupport.controller.lastRequest(Command.SEND_NOTIFICATION_TOKEN).getAsJsonObject().get("notification_token");
        phone.getOnBackPressedDispatcher().onBackPressed();
        // Waits until the first phone screen is finishing before the row is tapped again.
        AppTestSupport.await("phone screen closed", phone::isFinishing);

        help.binding.rowLayout.performClick();
        FragmentActivity again = AppTestSupport.awaitActivity(PhoneConfig.class);
        AppTestSupport.idle(200);
        // A channel is changed on the reopened screen so the save has something to send; on a
        // registered phone it goes out as ACTION_NOTIFICATION_EDIT_PHONE.
        again.findViewById(R.id.scene_channel_icon).performClick();
        again.findViewById(R.id.save_button).performClick();
        assertEquals(token, sent(Command.ACTION_NOTIFICATION_EDIT_PHONE).get("notification_token"));
    }

    /** The registered phone's screen is left (back, confirmed) before the controller answers its config: no crash. */
    @Test
    @SuppressWarnings("unchecked")
    public void phoneScreenLeftBeforeItsConfigArrives() throws Exception {
        NotificationFragment help = details(openServiceDetails());
        help.binding.rowLayout.performClick();
        FragmentActivity phone = AppTestSupport.awaitActivity(PhoneConfig.class);
        register(phone);
        phone.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.await("phone screen closed", phone::isFinishing);

        // the controller holds its answer to the phone's config
        Field field = ControllerStandIn.class.getDeclaredField("handlers");
        // The handlers map is private, so reflection is used to take the original
        // READ_NOTIFICATION_TOKEN handler before on() replaces it.
        field.setAccessible(true);
        ControllerStandIn.Handler real = ((Map<Command, ControllerStandIn.Handler>) field.get(AppTestSupport.controller)).get(Command.READ_NOTIFICATION_TOKEN);
        // A one-element array lets the lambda store the exchange, since a lambda cannot assign a
        // captured local variable.
        Exchange[] held = new Exchange[1];
        // The replacing handler only keeps the exchange, so the reopened screen gets no config
        // until real.handle runs.
        AppTestSupport.controller.on(Command.READ_NOTIFICATION_TOKEN, x -> held[0] = x);
        help.binding.rowLayout.performClick();
        FragmentActivity again = AppTestSupport.awaitActivity(PhoneConfig.class);
        // Waits until the reopened screen has actually asked for its config.
        AppTestSupport.await("config requested", () -> held[0] != null);
        // Back on this screen brings up the exit confirmation dialog, found by its tag after the
        // idle and confirmed with its yes view.
        again.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle(200);
        AppTestSupport.tap(((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("ExitConfirmationDialogTag"))
                .getDialog().findViewById(R.id.yes));
        // isDestroyed, not just isFinishing, so the held answer arrives only after the screen is
        // fully gone.
        AppTestSupport.await("phone screen closed", again::isDestroyed);
        synchronized (AppTestSupport.controller) {
            // The held exchange is answered by the original handler, delivering the config to a
            // destroyed screen.
            real.handle(held[0]);
        }
        // No assertion follows: the test passes when idling through the late answer throws
        // nothing.
        AppTestSupport.idle(500);
    }

    /** The phone is saved and its screen left (back, confirmed) before the controller answers: no crash, the id is kept. */
    @Test
    @SuppressWarnings("unchecked")
    public void phoneScreenLeftBeforeItsRegistrationAnswers() throws Exception {
        details(openServiceDetails()).binding.rowLayout.performClick();
        FragmentActivity phone = AppTestSupport.awaitActivity(PhoneConfig.class);
        Field field = ControllerStandIn.class.getDeclaredField("handlers");
        field.setAccessible(true);
        // Same hold as in the config test, here on SEND_NOTIFICATION_TOKEN, so the registration
        // stays unanswered.
        ControllerStandIn.Handler real = ((Map<Command, ControllerStandIn.Handler>) field.get(AppTestSupport.controller)).get(Command.SEND_NOTIFICATION_TOKEN);
        Exchange[] held = new Exchange[1];
        AppTestSupport.controller.on(Command.SEND_NOTIFICATION_TOKEN, x -> held[0] = x);
        // register is not used here because it waits for the stored phone id, which needs the
        // answer held above.
        AppTestSupport.idle(200);
        phone.findViewById(R.id.logic_channel_icon).performClick();
        phone.findViewById(R.id.save_button).performClick();
        // A held exchange means the save's request has reached the controller.
        AppTestSupport.await("phone saved", () -> held[0] != null);
        phone.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle(200);
        AppTestSupport.tap(((DialogFragment) phone.getSupportFragmentManager().findFragmentByTag("ExitConfirmationDialogTag"))
                .getDialog().findViewById(R.id.yes));
        AppTestSupport.await("phone screen closed", phone::isDestroyed);
        synchronized (AppTestSupport.controller) {
            real.handle(held[0]);
        }
        // The phone id still has to be stored after the screen is destroyed; phone serves only as
        // a Context for the preferences.
        AppTestSupport.await("phone id stored", () -> PreferencesHelper.getPreferences(phone)
                .getString("phone_notification_id", null) != null);
    }

    /** The devices screen's scenes tab, the scene's menu, Notifications: the object's push settings screen. */
    private static NotificationSettingsFragment openScenePushSettings(DevicesActivity devices) {
        ScenesFragment[] tab = new ScenesFragment[1];
        // Polls the child fragments of the devices container until a ScenesFragment has loaded
        // exactly one scene; if several fragments match, the last one wins.
        AppTestSupport.await("scenes tab", () -> {
            for (Fragment f : devices.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
                tab[0] = f instanceof ScenesFragment ? (ScenesFragment) f : tab[0];
            }
            return tab[0] != null && tab[0].scenes != null && tab[0].scenes.size() == 1;
        });
        ((SmartTabLayout) devices.findViewById(R.id.viewpagertab)).getTabAt(2).performClick();
        AppTestSupport.idle(100);
        // Row 0 is the only scene; its three-dots menu opens a picker where the Notifications
        // entry is chosen by its text.
        ScenesListFragmentTest.rowOf(tab[0].requireView().findViewById(R.id.scenesList), 0).findViewById(R.id.sceneThreeDots).performClick();
        ScenesListFragmentTest.pick(devices.getSupportFragmentManager(), devices.getString(R.string.notifications));
        NotificationConfig config = AppTestSupport.awaitActivity(NotificationConfig.class);
        // The push settings screen is the fragment in NotificationConfig's container.
        return (NotificationSettingsFragment) config.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Job 43: without a registered phone the message leads to the phone screen; the scene's settings are saved and read back. */
    @Test
    public void pushSettingsOfSceneAreSavedAndReadBack() throws Exception {
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentDevices);
        // This path does not go through openServiceDetails, so the token is delivered here.
        tokenArrives();
        DevicesActivity devices = AppTestSupport.awaitActivity(DevicesActivity.class);
        NotificationSettingsFragment screen = openScenePushSettings(devices);
        // No phone is registered yet, so the screen shows the message row that leads to the phone
        // screen.
        assertTrue(screen.binding.messageLayout.isShown());
        screen.binding.messageLayout.performClick();
        FragmentActivity phone = AppTestSupport.awaitActivity(PhoneConfig.class);
        register(phone);
        // Back returns to the settings screen, which then shows the element switch instead of the
        // message.
        phone.getOnBackPressedDispatcher().onBackPressed();

        AppTestSupport.await("settings", () -> screen.binding.elementSwitch.isShown());
        screen.binding.elementSwitch.performClick();
        RecyclerView actions = screen.binding.actionsList;
        // RecyclerView children exist only after measure and layout, so each poll lays the list
        // out in a 1000 by 2000 box before counting; two action rows are expected.
        AppTestSupport.await("action rows", () -> { actions.measure(0, 0); actions.layout(0, 0, 1000, 2000); return actions.getChildCount() == 2; });
        screen.binding.saveButton.performClick();
        JsonObject saved = sent(Command.CONFIG_SINGLE_DEVICE_PUSH_LIST);
        // sourceID must be the controller's id of the scene named Evening, the one scene in the
        // tab.
        assertEquals(AppTestSupport.controller.idOf("Evening"), saved.get("sourceID").getAsInt());
        // Saving removes the settings fragment, so the second open below builds a new one.
        AppTestSupport.await("screen closed", () -> !screen.isAdded());

        NotificationSettingsFragment again = openScenePushSettings(devices);
        AppTestSupport.await("read back", () -> again.binding.elementSwitch.isShown());
        // The new screen's switch is checked only if the saved settings were read back from the
        // controller.
        assertTrue(again.binding.elementSwitch.isChecked());
    }

    /** The controller's log lists the push it sent this phone (device channel on) when the kitchen light was switched on. */
    @Test
    public void logListsThePushesSentToThePhone() throws Exception {
        FragmentActivity cloud = openServiceDetails();
        details(cloud).binding.rowLayout.performClick();
        FragmentActivity phone = AppTestSupport.awaitActivity(PhoneConfig.class);
        // The device channel is turned on before register adds logic, so this phone receives
        // pushes about devices.
        phone.findViewById(R.id.device_channel_icon).performClick();
        register(phone);
        phone.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.await("phone screen closed", phone::isFinishing);
        JsonObject on = new JsonObject();
        on.addProperty("power", 1);
        // Changes the kitchen receiver's state in the controller, which is expected to send one
        // push to the registered phone.
        AppTestSupport.controller.setDeviceState(AppTestSupport.controller.idOf("ROP-22 Kitchen"), 1, on); // its wall switch

        // statusLayout opens the controller's log in Cloud's container.
        details(cloud).binding.statusLayout.performClick();
        AppTestSupport.idle(300);
        RecyclerView list = ((NotificationsListFragment) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).recyclerView;
        AppTestSupport.await("push listed", () -> { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return list.getChildCount() == 1; });
        // The single row's title is the push's text, Kitchen light.
        assertEquals("Kitchen light", ((NotificationLogAdapter.NotificationLogViewHolder) list.getChildViewHolder(list.getChildAt(0)))
                .titleView.getText().toString());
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

        // Waits until the service name has loaded into valueText before tapping it.
        AppTestSupport.await("service", () -> help.binding.valueText.getText().length() > 0);
        help.binding.valueText.performClick();
        // The rename dialog is the latest dialog Robolectric recorded; its text field has the id
        // android.R.id.edit.
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(android.R.id.edit)).setText("Home");
        AppTestSupport.tap(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        sent(Command.EDIT_CLOUD_CONFIG);
        AppTestSupport.idle(200);
        // The new name must now be held by the controller under service.efc_name.
        assertEquals("Home", AppTestSupport.controller.snapshot().getAsJsonObject("service").get("efc_name").getAsString());

        // actionLayout replaces the details with the list of registered phones.
        help.binding.actionLayout.performClick();
        AppTestSupport.idle(300);
        TokenListFragment phones = (TokenListFragment) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = phones.recyclerView;
        AppTestSupport.await("phone listed", () -> { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return list.getChildCount() == 1; });
        list.getChildAt(0).performClick();
        AppTestSupport.idle(200);
        // The row click opens a dialog fragment, taken as the first child fragment of the phone
        // list.
        DialogFragment menu = (DialogFragment) phones.getChildFragmentManager().getFragments().get(0);
        ViewGroup actions = menu.getDialog().findViewById(R.id.actions_container);
        // Clicks the last action in the menu, which is expected to remove the phone.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        sent(Command.REMOVE_PHONE_TOKEN);
        AppTestSupport.idle(200);
        // The controller's phones list is empty again after the removal.
        assertEquals(0, AppTestSupport.controller.snapshot().getAsJsonArray("phones").size());
    }
}
