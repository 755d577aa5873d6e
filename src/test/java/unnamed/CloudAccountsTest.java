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
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import pl.nortara.command.Command;
import pl.nortara.managers.cloud.json.ObjectEFC;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.activities.login.AssignCloudActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;

/**
 * Jobs 6-8 over a LAN session with the stand-in: cloud requests reach it (the relay's own commands
 * get no answer there); pairing and the accounts list are the controller's and are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountsTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void cloudControllerListSetsDefaultAndLogsInToOnlineControllerOnly() throws Exception {
        LoginTestSupport.loginLan();
        Gson gson = new Gson();
        ArrayList<ObjectEFC> controllers = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"connection_id\":5,\"name\":\"Home\",\"status_connection\":true}", ObjectEFC.class),
                gson.fromJson("{\"connection_id\":6,\"name\":\"Office\",\"status_connection\":false}", ObjectEFC.class)));
        ControllerListFragment list = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                new Intent(AppTestSupport.app(), LoginActivity.class).putExtra("arg_logged", true).putExtra("arg_controllers", controllers)),
                ControllerListFragment.class);

        LocalEfcsListFragmentTest.row(list.binding.recyclerView, 0).findViewById(R.id.item_list_switch).performClick();
        assertEquals(5, PreferencesHelper.getPreferences(AppTestSupport.app()).getInt("default_controller_cloud", -1));

        int logins = AppTestSupport.controller.requestCount(Command.LOGIN);
        LocalEfcsListFragmentTest.row(list.binding.recyclerView, 1).performClick();
        LocalEfcsListFragmentTest.row(list.binding.recyclerView, 0).performClick();
        AppTestSupport.controller.awaitRequest(Command.LOGIN, logins + 1, 5000);
        AppTestSupport.idle(300);
        assertEquals(5, AppTestSupport.controller.lastRequest(Command.LOGIN).getAsJsonObject().get("id").getAsInt());
        assertEquals(logins + 1, AppTestSupport.controller.requestCount(Command.LOGIN));
    }

    @Test
    public void controllerMenuOpensRenameFormWhichAsksRelayForTheController() throws Exception {
        LoginTestSupport.loginLan();
        ArrayList<ObjectEFC> controllers = new ArrayList<>(Collections.singletonList(
                new Gson().fromJson("{\"connection_id\":5,\"name\":\"Home\",\"status_connection\":true}", ObjectEFC.class)));
        ControllerListFragment list = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                new Intent(AppTestSupport.app(), LoginActivity.class).putExtra("arg_logged", true).putExtra("arg_controllers", controllers)),
                ControllerListFragment.class);
        LocalEfcsListFragmentTest.row(list.binding.recyclerView, 0).findViewById(R.id.item_list_three_dots).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(10, edit.getIntExtra(CreateUserActivity.argActualType, 0));

        EditEfcFragment rename = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(edit), EditEfcFragment.class);
        assertEquals(5, AppTestSupport.controller.awaitRequest(Command.GET_EFC_PARAMS_CLOUD, 1, 5000)
                .getAsJsonObject().get("connection_id").getAsInt());
        rename.binding.saveButton.performClick();
        assertNotNull(rename.binding.nameInputLayout.getError());
        assertEquals(0, AppTestSupport.controller.requestCount(Command.EDIT_EFC_NAME));
    }

    @Test
    public void registrationFormChecksPasswordPolicyThenSendsNewAccount() throws Exception {
        LoginTestSupport.loginLan();
        UserRegistrationFragment form = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                new Intent(AppTestSupport.app(), CreateUserActivity.class).putExtra(CreateUserActivity.argActualType, 0)),
                UserRegistrationFragment.class);
        Intent tls = shadowOf(AppTestSupport.app()).getNextStartedService();
        assertTrue(tls.getBooleanExtra("ARG_TLS", false));

        form.binding.loginEditText.setText("new@mail.example");
        form.binding.passwordEditText.setText("secret");
        form.binding.confirmPasswordEditText.setText("secret");
        form.binding.submitButton.performClick();
        assertNotNull(form.binding.passwordLayout.getError());
        assertEquals(android.view.View.VISIBLE, form.binding.passwordRequirements.getVisibility());
        form.binding.passwordEditText.setText("Secret123!");
        form.binding.submitButton.performClick();
        assertNotNull(form.binding.confirmPasswordLayout.getError());
        assertEquals(0, AppTestSupport.controller.requestCount(Command.CREATE_CLOUD_ACCOUNT));

        form.binding.confirmPasswordEditText.setText("Secret123!");
        form.binding.submitButton.performClick();
        JsonObject sent = AppTestSupport.controller.awaitRequest(Command.CREATE_CLOUD_ACCOUNT, 1, 5000).getAsJsonObject();
        JSONObject account = new JSONObject(new String(Base64.decode(sent.get("create_account").getAsString(), Base64.DEFAULT)));
        assertEquals("new@mail.example", account.getString("login"));
        assertEquals("Secret123!", account.getString("password"));
    }

    @Test
    public void accountRemovalAndCodeConfirmationAreSent() throws Exception {
        LoginTestSupport.loginLan();
        ConfirmationFragment confirm = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                new Intent(AppTestSupport.app(), CreateUserActivity.class).putExtra(CreateUserActivity.argActualType, 5)
                        .putExtra(CreateUserActivity.argEmail, "user@mail.example")), ConfirmationFragment.class);
        AppTestSupport.controller.awaitRequest(Command.REMOVE_CLOUD_CLIENT, 1, 5000);

        android.view.View root = confirm.getView();
        root.findViewById(R.id.confirm_button).performClick();
        assertEquals(0, AppTestSupport.controller.requestCount(Command.CLOUD_AUTHORIZATION));
        ((android.widget.EditText) root.findViewById(R.id.code_input)).setText("482913");
        root.findViewById(R.id.confirm_button).performClick();
        JsonObject sent = AppTestSupport.controller.awaitRequest(Command.CLOUD_AUTHORIZATION, 1, 5000).getAsJsonObject();
        JSONObject verification = new JSONObject(new String(Base64.decode(sent.get("verification").getAsString(), Base64.DEFAULT)));
        assertEquals("user@mail.example", verification.getString("login"));
        assertEquals("482913", verification.getString("code"));
    }

    @Test
    public void assignModePairsLoggedInControllerAndAccountListRemovesIt() throws Exception {
        AppTestSupport.startController();
        PreferencesHelper.getPreferences(AppTestSupport.app()).edit()
                .putStringSet("shared_remembered_users", new HashSet<>(Collections.singleton(AppTestSupport.CONTROLLER_ID))).commit();
        AppSettingsHolder.getInstance().setCredentials("owner@mail.example", "Secret123!");
        LocalEfcsListFragment assign = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(AssignCloudActivity.class),
                LocalEfcsListFragment.class);
        assertTrue(assign.assignCloud);
        LocalEfcsListFragmentTest.row(assign.recyclerView, 0).performClick();
        AppTestSupport.await("pairing", () -> AppTestSupport.controller.requestCount(Command.PAIR_EFC_TO_CLOUD) == 1);
        JsonObject pair = AppTestSupport.controller.lastRequest(Command.PAIR_EFC_TO_CLOUD).getAsJsonObject();
        assertEquals("owner@mail.example", pair.get("login").getAsString());
        assertEquals(AppTestSupport.CONTROLLER_ID, pair.get("name").getAsString());
        assertFalse(assign.requireActivity().isFinishing());

        AccountListFragment accounts = new AccountListFragment();
        ((FragmentActivity) assign.requireActivity()).getSupportFragmentManager().beginTransaction()
                .add(accounts, "accounts").commitNow();
        AppTestSupport.await("cloud accounts", () -> accounts.items != null && accounts.items.size() == 1);
        LocalEfcsListFragmentTest.row(accounts.recyclerView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActionDialog menu = (ActionDialog) accounts.getChildFragmentManager().findFragmentByTag("ActionDialog");
        menu.onItemPicked(menu.items.get(0));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await("account removed", () -> accounts.items.isEmpty());
        assertEquals("owner@mail.example", AppTestSupport.controller.lastRequest(Command.REMOVE_CLOUD_CLIENT_FROM_EFC)
                .getAsJsonObject().get("connection_id").getAsString());
    }
}
