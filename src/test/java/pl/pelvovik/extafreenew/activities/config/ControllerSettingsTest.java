package pl.pelvovik.extafreenew.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.fragments.config.TermsFragment;
import pl.pelvovik.extafreenew.activities.onboarding.OnboardingListActivity;
import unnamed.AppSettings;
import unnamed.PreferencesHelper;

/** V7 test. Jobs 50-53 and 55: firmware channel, backup and restore, users, night mode, about links (terms, licences). */
@RunWith(RobolectricTestRunner.class)
public class ControllerSettingsTest {
    private ConfigActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.launch(LoginSplashActivity.class);
        AppTestSupport.await("logged in", () -> AppSettings.getInstance().isLoggedIn());
        activity = AppTestSupport.launch(ConfigActivity.class);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private Fragment open(int row) {
        activity.findViewById(row).performClick();
        AppTestSupport.idle(300);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        AppTestSupport.idle(100);
    }

    private DialogFragment dialog(String tag) {
        AppTestSupport.await(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void betaChannelIsSwitchedAfterConfirmation() throws Exception {
        Fragment screen = open(R.id.config_ota_layout);
        AppTestSupport.await("version", () -> AppTestSupport.controller.requestCount(Command.CHECK_VERSION) > 0);
        click(screen, R.id.betaSwitch);
        dialog("BetaConfirmationDialogTag").getDialog().findViewById(R.id.yes).performClick();
        AppTestSupport.controller.awaitRequest(Command.CHANGE_CONTROLLER_SOFT, 1, 5000);
        AppTestSupport.idle(200);
        assertTrue(AppTestSupport.controller.snapshot().getAsJsonObject("version").get("beta_software").getAsBoolean());
    }

    @Test
    public void backupIsSavedAndRestoredToController() throws Exception {
        Fragment screen = open(R.id.config_service_layout);
        click(screen, R.id.restore_button);
        dialog("BackupConfirmationDialogTag").getDialog().findViewById(R.id.backup_confirmation_yes).performClick();
        File dir = activity.getExternalFilesDir("backups");
        AppTestSupport.await("backup file", () -> dir.listFiles() != null && dir.listFiles().length == 1);
        String saved = new String(Files.readAllBytes(dir.listFiles()[0].toPath()));
        assertTrue(saved, saved.contains("Evening"));

        AppTestSupport.idle(300);
        click(screen, R.id.local_restore_button);
        AppTestSupport.await("restore question", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("BackupConfirmationDialogTag") instanceof DialogFragment);
        dialog("BackupConfirmationDialogTag").getDialog().findViewById(R.id.backup_confirmation_yes).performClick();
        AppTestSupport.await("end frame", () -> "end".equals(AppTestSupport.controller
                .lastRequest(Command.RELOAD_BACKUP).getAsJsonObject().get("element").getAsString()), 10000);
    }

    /** Adds a user from the dialog, then renames them from their row's menu. */
    @Test
    public void userAddedFromDialogAndRenamedFromItsMenuReachesController() throws Exception {
        Fragment screen = open(R.id.config_users_layout);
        AppTestSupport.await("users", () -> AppTestSupport.controller.requestCount(Command.USER_LIST) > 0);
        click(screen, R.id.users_list_add_fab);
        DialogFragment add = (DialogFragment) screen.getChildFragmentManager().getFragments().get(0);
        ((EditText) add.getDialog().findViewById(R.id.login_edit_text)).setText("john");
        ((EditText) add.getDialog().findViewById(R.id.password_edit_text)).setText("secret1");
        ((EditText) add.getDialog().findViewById(R.id.repeat_password_edit_text)).setText("secret1");
        add.getDialog().findViewById(R.id.add_button).performClick();
        AppTestSupport.controller.awaitRequest(Command.USER_CREATE, 1, 5000);
        AppTestSupport.idle(200);
        JsonArray users = AppTestSupport.controller.snapshot().getAsJsonArray("users");
        assertTrue(users.toString(), users.toString().contains("john"));

        RecyclerView list = screen.getView().findViewById(R.id.users_list_rv);
        AppTestSupport.await("john listed", () -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.dotsAvatar).performClick();
        AppTestSupport.idle(100);
        DialogFragment menu = (DialogFragment) screen.getChildFragmentManager().getFragments().get(0);
        menu.getDialog().findViewById(R.id.bottom_sheet_change_name_layout).performClick();
        AppTestSupport.idle(100);
        EditNameDialog rename = (EditNameDialog) screen.getChildFragmentManager().getFragments().get(0);
        rename.nameInput.setText("johnny");
        rename.contentView.findViewById(R.id.save).performClick();
        AppTestSupport.await("renamed", () -> AppTestSupport.controller.snapshot().getAsJsonArray("users").toString().contains("johnny"));
    }

    @Test
    public void nightModeIsStoredAndApplied() {
        Fragment screen = open(R.id.config_test_mode_layout);
        click(screen, R.id.switch_night);
        click(screen, R.id.save);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferencesHelper.getPreferences(activity).getInt("NIGHT_MODE", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutPageOpensTermsLicencesOnboardingAndStore() {
        Fragment screen = open(R.id.config_other_layout);
        click(screen, R.id.termsView);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(false, terms.getBooleanExtra(TermsFragment.argIsAcceptance, true));
        click(screen, R.id.licenceView);
        assertEquals(LicensesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.onboardingListView);
        assertEquals(OnboardingListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.rateAppView);
        androidx.appcompat.app.AlertDialog rate = (androidx.appcompat.app.AlertDialog)
                ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("HelpDialogTag")).getDialog();
        rate.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(100);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
    }
}
