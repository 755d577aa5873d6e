/*
 * Drives the app's cloud account screens under Robolectric against AppTestSupport.controller,
 * which answers both as the TLS relay and as the LAN controller, and checks the screens together
 * with the requests and snapshot() the controller records. Shared helpers build each test's
 * starting point: signInCloud logs in through the launcher and returns the controller list tab,
 * openAccountForm opens the registration or reset form and runs its TLS ConnectionService by hand,
 * and awaitConfirmationForm with confirmMailedCode reads the code kept on the relay's account out
 * of snapshot() and types it in. Two tests hold back an answer by swapping a command's handler for
 * one that only stores the Exchange, then replay it through the saved original handler under the
 * controller's lock once the screen is gone. AppTestSupport.reset runs after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.HashSet;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.activities.config.ConfigActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.AssignCloudActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.activities.notification.Cloud;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;
import standin.ControllerStandIn;
import standin.Exchange;

/**
 * Jobs 6, 7 and 9 through the stand-in's TLS relay (controller list and login, account registration, password reset
 * and removal with the mailed code, renaming); job 8's pairing and accounts list are the controller's, over LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountsTest {

    /**
     * JUnit runs this after every test, failed ones too, so a test that stops halfway still leaves
     * AppTestSupport reset for the next one.
     */
    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Signs in with the seeded cloud account on the login screen the launcher opens; returns its controller list tab. */
    static ControllerListFragment signInCloud() throws Exception {
        // The relay listener is started before the launcher opens, so the TLS connection the login
        // button starts finds it already running.
        AppTestSupport.startRelay();
        CloudLoginFragment login = CloudLoginFragmentTest.fromLauncher();
        login.binding.emailInput.setText("user@mail.example");
        login.binding.passwordInput.setText("Secret123!");
        // Both fields hold valid values, so the click goes past the form's own checks and sends
        // the sign-in over TLS.
        login.binding.loginButton.performClick();
        // The pager lives in the same activity as the login fragment; after sign-in it gains the
        // controller list as its page 1.
        LoginPagerFragment pager = LocalEfcsListFragmentTest.fragment(login.requireActivity(), LoginPagerFragment.class);
        // the app first asks NTP servers (up to 10 s)
        AppTestSupport.await("controller list tab", () -> pager.pagerAdapter.getPage(1) instanceof ControllerListFragment, 30000);
        // The cast cannot fail here, because the wait above only ends once page 1 is a
        // ControllerListFragment.
        return (ControllerListFragment) pager.pagerAdapter.getPage(1);
    }

    @Test
    public void relayControllerListSetsDefaultAndLogsInToPickedController() throws Exception {
        // Each test that uses signInCloud then waits for its own condition, because the list fills
        // only after the relay answers.
        ControllerListFragment list = signInCloud();
        AppTestSupport.await("relay's controllers", () -> list.controllers.size() == 1);

        // The row's switch marks that controller as default; the preference holds its id, 1 here,
        // which is why the expected value equals the id the LOGIN request carries below.
        LocalEfcsListFragmentTest.row(list.binding.recyclerView, 0).findViewById(R.id.item_list_switch).performClick();
        assertEquals(1, PreferencesHelper.getPreferences(AppTestSupport.app()).getInt("default_controller_cloud", -1));
        LocalEfcsListFragmentTest.row(list.binding.recyclerView, 0).performClick();
        // Tapping the row itself, not the switch, logs in and must end on the desktop before the
        // request can be checked.
        LoginTestSupport.awaitStart(DesktopActivity.class);
        assertEquals(1, AppTestSupport.controller.lastRequest(Command.LOGIN).getAsJsonObject().get("id").getAsInt());
        assertTrue(AppSettings.getInstance().isLoggedIn());
    }

    @Test
    public void controllerMenuRenamesTheControllerAtTheRelay() throws Exception {
        ControllerListFragment list = signInCloud();
        AppTestSupport.await("relay's controllers", () -> list.controllers.size() == 1);
        // The three-dots menu is an AlertDialog list; item 0 starts CreateUserActivity without
        // launching it, so the intent is read from the shadow's started activities.
        LocalEfcsListFragmentTest.row(list.binding.recyclerView, 0).findViewById(R.id.item_list_three_dots).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        // Type 10 is what the menu puts in the intent, and launching that intent yields
        // EditEfcFragment below.
        assertEquals(10, edit.getIntExtra(CreateUserActivity.argActualType, 0));

        EditEfcFragment rename = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(edit), EditEfcFragment.class);
        // The fields fill in only after the relay answers, so the login text is the sign that the
        // details arrived before the name is checked.
        AppTestSupport.await("controller details", () -> "user@mail.example".equals(rename.binding.loginText.getText().toString()));
        assertEquals("Controller", rename.binding.nameInput.getText().toString());
        // An empty name must be refused with a field error instead of being sent to the relay.
        rename.binding.nameInput.setText("");
        rename.binding.saveButton.performClick();
        assertNotNull(rename.binding.nameInputLayout.getError());
        rename.binding.nameInput.setText("Holiday house");
        // The activity is kept before saving: once the screen finishes and the fragment is
        // detached, requireActivity would throw IllegalStateException.
        android.app.Activity renameScreen = rename.requireActivity();
        rename.binding.saveButton.performClick();
        AppTestSupport.await("saved", renameScreen::isFinishing);
        // The list is reloaded by hand so it shows the relay's stored name; the test does not rely
        // on the list refreshing itself.
        list.presenter.loadCloudEfcs(false);
        AppTestSupport.await("renamed", () -> "Holiday house".equals(list.controllers.get(0).getName()));
    }

    /** The relay's account with this login as the stand-in keeps it (with a mailed "code"), or null. */
    static JsonObject cloudAccount(String login) {
        // Each call takes a fresh snapshot, so repeated calls inside await see the relay's latest
        // state; the first account whose login matches exactly is returned.
        for (com.google.gson.JsonElement a : AppTestSupport.controller.snapshot().getAsJsonArray("cloudAccounts")) {
            if (a.getAsJsonObject().get("login").getAsString().equals(login)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    static void confirmMailedCode(ConfirmationFragment confirm, String login) {
        // The code only exists after the relay has handled the request that mails it, so the wait
        // covers both the account appearing and its code being set.
        AppTestSupport.await("mailed code", () -> cloudAccount(login) != null && cloudAccount(login).has("code"));
        ((android.widget.EditText) confirm.getView().findViewById(R.id.code_input)).setText(cloudAccount(login).get("code").getAsString());
        confirm.getView().findViewById(R.id.confirm_button).performClick();
    }

    /** Taps a button of the cloud login tab and opens the account form it asks for, over the TLS connection the form starts. */
    static UserRegistrationFragment openAccountForm(int buttonId) throws Exception {
        // Starts the relay before the launcher so the form's own TLS connection can reach it.
        AppTestSupport.startRelay();
        CloudLoginFragment cloud = CloudLoginFragmentTest.fromLauncher();
        // isShown also fails while the button or its parents are hidden, so this proves the cloud
        // tab offers the button.
        assertTrue(cloud.getView().findViewById(buttonId).isShown());
        cloud.getView().findViewById(buttonId).performClick();
        // Robolectric records started activities without running them, so the recorded intent is
        // launched here and the form is found in it.
        UserRegistrationFragment form = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                shadowOf(AppTestSupport.app()).getNextStartedActivity()), UserRegistrationFragment.class);
        // Reading the first recorded service start consumes it; its ARG_TLS flag shows the form
        // asks for the encrypted connection.
        Intent tls = shadowOf(AppTestSupport.app()).getNextStartedService();
        assertTrue(tls.getBooleanExtra("ARG_TLS", false));
        // the form asks twice; on a device the second start reaches the running service, which ignores it
        shadowOf(AppTestSupport.app()).clearStartedServices();
        // Robolectric never runs a started service itself, so the service is created and given the
        // recorded intent with start id 1.
        Robolectric.buildService(ConnectionService.class, tls).create().startCommand(0, 1);
        // Up to 20 s are allowed for the TLS handshake and login before the form is handed back.
        AppTestSupport.await("TLS connection", () -> AppSettings.getInstance().isConnected(), 20000);
        return form;
    }

    static ConfirmationFragment awaitConfirmationForm(UserRegistrationFragment form) {
        // After a valid submit the form swaps itself for ConfirmationFragment in
        // fragment_container of the same activity; the wait polls until that swap has happened.
        AppTestSupport.await("confirmation form", () -> form.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof ConfirmationFragment);
        // Safe cast, since the wait above returned only once the container held a
        // ConfirmationFragment.
        return (ConfirmationFragment) form.requireActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void registrationChecksPasswordPolicyThenConfirmsTheMailedCode() throws Exception {
        UserRegistrationFragment form = openAccountForm(R.id.create_account_button);

        form.binding.loginEditText.setText("new@mail.example");
        // "secret" has no capital or digit, so submit must stop at the password policy and show
        // its requirements list.
        form.binding.passwordEditText.setText("secret");
        form.binding.confirmPasswordEditText.setText("secret");
        form.binding.submitButton.performClick();
        assertNotNull(form.binding.passwordLayout.getError());
        assertEquals(android.view.View.VISIBLE, form.binding.passwordRequirements.getVisibility());
        // Now the policy passes but the two fields differ, so the second check, the match, must be
        // the one that fails.
        form.binding.passwordEditText.setText("Secret123!");
        form.binding.submitButton.performClick();
        assertNotNull(form.binding.confirmPasswordLayout.getError());
        // Neither refused attempt reached the relay: both checks run in the form before any
        // request is made.
        assertEquals(0, AppTestSupport.controller.requestCount(Command.CREATE_CLOUD_ACCOUNT));

        form.binding.confirmPasswordEditText.setText("Secret123!");
        form.binding.submitButton.performClick();
        // After a valid submit the relay creates the account unconfirmed and stores a code, which
        // confirmMailedCode reads and sends back.
        confirmMailedCode(awaitConfirmationForm(form), "new@mail.example");
        AppTestSupport.await("account confirmed", () -> cloudAccount("new@mail.example").get("confirmed").getAsBoolean());
        // The password the relay stored is the one typed, so the form sends it as entered.
        assertEquals("Secret123!", cloudAccount("new@mail.example").get("password").getAsString());
    }

    @Test
    public void codeAnsweredAfterLeavingTheConfirmationFormDoesNotCrash() throws Exception {
        UserRegistrationFragment form = openAccountForm(R.id.create_account_button);
        form.binding.loginEditText.setText("new@mail.example");
        form.binding.passwordEditText.setText("Secret123!");
        form.binding.confirmPasswordEditText.setText("Secret123!");
        form.binding.submitButton.performClick();
        ConfirmationFragment confirm = awaitConfirmationForm(form);

        // the relay holds its answer to the code until the user has gone back
        java.lang.reflect.Field field = ControllerStandIn.class.getDeclaredField("handlers");
        field.setAccessible(true);
        ControllerStandIn.Handler real = ((java.util.Map<Command, ControllerStandIn.Handler>) field.get(AppTestSupport.controller))
                .get(Command.CLOUD_AUTHORIZATION);
        Exchange[] held = new Exchange[1];
        // The replacement stores the exchange and sends no answer, so the app keeps waiting while
        // the test goes back.
        AppTestSupport.controller.on(Command.CLOUD_AUTHORIZATION, x -> held[0] = x);
        confirmMailedCode(confirm, "new@mail.example");
        AppTestSupport.await("code sent", () -> held[0] != null);
        // Back pops the confirmation form and returns to the registration form in the same
        // activity, which isAdded then confirms.
        form.requireActivity().onBackPressed();
        AppTestSupport.await("confirmation form closed", () -> !confirm.isAdded());
        // The held exchange is answered through the real handler under the controller's lock, the
        // same lock other code takes before touching the controller's state.
        synchronized (AppTestSupport.controller) {
            real.handle(held[0]);
        }
        // Gives the late answer time to arrive; a crash in its handling would fail the test here.
        AppTestSupport.idle(500);
        // The registration form is still on screen, so the late answer neither crashed nor moved
        // the user on.
        assertTrue(form.binding.submitButton.isShown());
    }

    @Test
    public void resetAnsweredAfterLeavingTheFormDoesNotCrashAndFormStopsListening() throws Exception {
        // create_trial_button opens the same form in the role that sends CLOUD_PASSWORD_RESET, as
        // the held request below shows.
        UserRegistrationFragment form = openAccountForm(R.id.create_trial_button);
        // the relay holds its answer to the reset until the user has gone back
        java.lang.reflect.Field field = ControllerStandIn.class.getDeclaredField("handlers");
        field.setAccessible(true);
        ControllerStandIn.Handler real = ((java.util.Map<Command, ControllerStandIn.Handler>) field.get(AppTestSupport.controller))
                .get(Command.CLOUD_PASSWORD_RESET);
        Exchange[] held = new Exchange[1];
        AppTestSupport.controller.on(Command.CLOUD_PASSWORD_RESET, x -> held[0] = x);
        form.binding.loginEditText.setText("user@mail.example");
        form.binding.passwordEditText.setText("Newer123!");
        form.binding.confirmPasswordEditText.setText("Newer123!");
        form.binding.submitButton.performClick();
        AppTestSupport.await("reset sent", () -> held[0] != null);
        android.app.Activity screen = form.requireActivity();
        screen.onBackPressed();
        // The whole activity must be destroyed, not only finishing, before the late answer is
        // delivered, to test the teardown path.
        AppTestSupport.await("form closed", screen::isDestroyed);
        synchronized (AppTestSupport.controller) {
            real.handle(held[0]);
        }
        AppTestSupport.idle(500);
        // After the late answer the presenter must no longer be on the EventBus, or it could act
        // on a form that is gone.
        assertFalse(de.greenrobot.event.EventBus.getDefault().isRegistered(form.presenter));
    }

    @Test
    public void passwordResetTakesEffectOnceTheMailedCodeIsConfirmed() throws Exception {
        UserRegistrationFragment form = openAccountForm(R.id.create_trial_button);
        form.binding.loginEditText.setText("user@mail.example");
        form.binding.passwordEditText.setText("Newer123!");
        form.binding.confirmPasswordEditText.setText("Newer123!");
        form.binding.submitButton.performClick();
        ConfirmationFragment confirm = awaitConfirmationForm(form);
        // The confirmation form is showing but the stored password is still the old one: the reset
        // waits for the code.
        assertEquals("Secret123!", cloudAccount("user@mail.example").get("password").getAsString());
        confirmMailedCode(confirm, "user@mail.example");
        // Only after the code is confirmed does the relay's password change to the one typed in
        // the form.
        AppTestSupport.await("new password", () -> "Newer123!".equals(cloudAccount("user@mail.example").get("password").getAsString()));
    }

    @Test
    public void pairingFormPairsTheLoggedInControllerWithTheAccount() throws Exception {
        AppTestSupport.startController();
        // Logs in over LAN first, because pairing runs on the logged-in controller; navTap then
        // opens Settings from the desktop.
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentSettings); // Settings -> cloud row -> "Create user"
        AppTestSupport.awaitActivity(ConfigActivity.class).findViewById(R.id.config_feature_layout).performClick();
        FragmentActivity cloud = AppTestSupport.awaitActivity(Cloud.class);
        AppTestSupport.await("cloud screen", () -> cloud.findViewById(R.id.create_user_button) != null);
        cloud.findViewById(R.id.create_user_button).performClick();
        UserRegistrationFragment form = LocalEfcsListFragmentTest.fragment(AppTestSupport.awaitActivity(CreateUserActivity.class),
                UserRegistrationFragment.class);
        // In this role the form shows a password field, which the pairing request needs.
        assertTrue(form.binding.passwordEditText.isShown());
        form.binding.loginEditText.setText("owner@mail.example");
        form.binding.passwordEditText.setText("Secret123!");
        // The pairing code field carries the name the controller gets in the cloud, as the
        // request's name field below shows.
        form.binding.pairingCodeEditText.setText("Holiday house");
        android.app.Activity pairingScreen = form.requireActivity();
        form.binding.submitButton.performClick();
        // The screen is kept before submit because it finishes once pairing succeeds.
        AppTestSupport.await("paired", pairingScreen::isFinishing);
        JsonObject pair = AppTestSupport.controller.lastRequest(Command.PAIR_EFC_TO_CLOUD).getAsJsonObject();
        assertEquals("owner@mail.example", pair.get("login").getAsString());
        assertEquals("Holiday house", pair.get("name").getAsString());
        // The check searches the JSON text of cloudClients for the login, so it only shows that
        // some client with that login exists.
        assertTrue(AppTestSupport.controller.snapshot().getAsJsonArray("cloudClients").toString().contains("\"login\":\"owner@mail.example\""));
    }

    @Test
    public void accountRemovalWaitsForTheMailedCode() throws Exception {
        // Signing in first gives the TLS session the removal requests go through.
        signInCloud();
        // Type 5 with an e-mail opens CreateUserActivity straight on the confirmation form for
        // removing that account.
        ConfirmationFragment confirm = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                new Intent(AppTestSupport.app(), CreateUserActivity.class).putExtra(CreateUserActivity.argActualType, 5)
                        .putExtra(CreateUserActivity.argEmail, "user@mail.example")), ConfirmationFragment.class);
        // Confirming with the code field still empty must send nothing to the relay.
        confirm.getView().findViewById(R.id.confirm_button).performClick();
        assertEquals(0, AppTestSupport.controller.requestCount(Command.CLOUD_AUTHORIZATION));

        android.app.Activity removalScreen = confirm.requireActivity();
        // The screen is kept first because it finishes after removal, when requireActivity would
        // throw.
        confirmMailedCode(confirm, "user@mail.example");
        AppTestSupport.await("account removed", () -> cloudAccount("user@mail.example") == null);
        AppTestSupport.await("form closed", removalScreen::isFinishing);
    }

    @Test
    public void assignModePairsLoggedInControllerAndAccountListRemovesIt() throws Exception {
        AppTestSupport.startController();
        // Root is added because the cloud screen offers the accounts list only to that user.
        AppTestSupport.controller.addUser("root", "secret1", "root"); // the cloud screen offers the accounts list to root
        AppTestSupport.saveLanController("root", "secret1");
        // Remembering one entry named CONTROLLER_ID gives the assign list a single row, row 0
        // below.
        PreferencesHelper.getPreferences(AppTestSupport.app()).edit()
                .putStringSet("shared_remembered_users", new HashSet<>(Collections.singleton(AppTestSupport.CONTROLLER_ID))).commit();
        // Cloud credentials are set directly instead of signing in, since pairing only needs the
        // account's login and password.
        AppSettingsHolder.getInstance().setCredentials("owner@mail.example", "Secret123!");
        LocalEfcsListFragment assign = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(AssignCloudActivity.class),
                LocalEfcsListFragment.class);
        // Launching AssignCloudActivity turns on the list's assign mode, in which a row tap pairs
        // instead of logging in.
        assertTrue(assign.assignCloud);
        LocalEfcsListFragmentTest.row(assign.recyclerView, 0).performClick();
        AppTestSupport.await("pairing", () -> AppTestSupport.controller.requestCount(Command.PAIR_EFC_TO_CLOUD) == 1);
        JsonObject pair = AppTestSupport.controller.lastRequest(Command.PAIR_EFC_TO_CLOUD).getAsJsonObject();
        assertEquals("owner@mail.example", pair.get("login").getAsString());
        // The controller is paired under the remembered entry's name.
        assertEquals(AppTestSupport.CONTROLLER_ID, pair.get("name").getAsString());
        // Pairing leaves the assign screen open.
        assertFalse(assign.requireActivity().isFinishing());

        FragmentActivity cloud = (FragmentActivity) AppTestSupport.launch(Cloud.class); // Settings -> cloud row
        AppTestSupport.await("cloud screen", () -> cloud.findViewById(R.id.settings_button).isShown());
        // The settings button replaces the cloud screen's fragment with AccountListFragment in
        // fragment_container.
        AppTestSupport.tap(cloud.findViewById(R.id.settings_button));
        AccountListFragment accounts = (AccountListFragment) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Two accounts are expected, and row 1 must also be bound to a view before it can be
        // tapped.
        AppTestSupport.await("cloud accounts", () -> accounts.items != null && accounts.items.size() == 2
                && accounts.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the paired owner's account, as the removal request's connection_id below shows.
        AppTestSupport.tap(accounts.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        ActionDialog menu = (ActionDialog) accounts.getChildFragmentManager().findFragmentByTag("ActionDialog");
        // The first item of the row's ActionDialog is removal; it asks again in an AlertDialog
        // that the positive button confirms.
        menu.onItemPicked(menu.items.get(0));
        AppTestSupport.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The list drops to one account once the controller confirms the removal.
        AppTestSupport.await("account removed", () -> accounts.items.size() == 1);
        // The account is named in the removal request by its login, sent as connection_id.
        assertEquals("owner@mail.example", AppTestSupport.controller.lastRequest(Command.REMOVE_CLOUD_CLIENT_FROM_EFC)
                .getAsJsonObject().get("connection_id").getAsString());
    }

    @Test
    public void rootTurnsOnBackupRestoreOnTheCloudScreen() throws Exception {
        AppTestSupport.startController();
        // Only root is shown the backups switch, so the LAN login uses a root account.
        AppTestSupport.controller.addUser("root", "secret1", "root");
        AppTestSupport.saveLanController("root", "secret1");
        AppTestSupport.loginLan();
        FragmentActivity cloud = (FragmentActivity) AppTestSupport.launch(Cloud.class); // Settings -> cloud row
        NotificationFragment2 screen = (NotificationFragment2) cloud.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("backups row", () -> screen.binding.restoreBackupsSwitch.isShown());
        screen.binding.restoreBackupsSwitch.setPressed(true); // a finger is on the switch while it clicks
        AppTestSupport.tap(screen.binding.restoreBackupsSwitch);
        // Exactly one request is sent for one tap, and it turns the option on.
        AppTestSupport.await("backups sent", () -> AppTestSupport.controller.requestCount(Command.RESTORE_CLOUD_BACKUP) == 1);
        assertTrue(AppTestSupport.controller.lastRequest(Command.RESTORE_CLOUD_BACKUP).getAsJsonObject().get("restore_backups").getAsBoolean());
    }
}
