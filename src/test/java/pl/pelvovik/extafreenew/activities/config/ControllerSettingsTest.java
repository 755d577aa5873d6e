/*
 * Exercises the controller-level settings screens under Robolectric: firmware channel, backup and
 * restore, user management, night mode and the about page. Before every test, setUp starts a
 * controller, logs in over LAN and opens ConfigActivity from the desktop's Settings item. Each
 * test opens one settings row and clicks through its controls and dialogs. It then checks what the
 * controller recorded in its requests and snapshot, or the files written, the intents started or
 * the stored preferences. Dialogs are found either by tag on the activity's fragment manager or as
 * the last child fragment of the opened screen. tearDown resets AppTestSupport so state does not
 * leak between tests.
 */
package pl.pelvovik.extafreenew.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import pl.pelvovik.extafreenew.fragments.config.TermsFragment;
import pl.pelvovik.extafreenew.activities.onboarding.OnboardingListActivity;
import unnamed.PreferencesHelper;

/** V7 test. Jobs 50-53 and 55: firmware channel, backup and restore, users, night mode, about links (terms, licences). */
@RunWith(RobolectricTestRunner.class)
public class ControllerSettingsTest {
    /**
     * Set in setUp to the ConfigActivity opened from the desktop's Settings item.
     */
    private ConfigActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentSettings);
        activity = AppTestSupport.awaitActivity(ConfigActivity.class);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Clicks a settings row and returns the fragment then in the container; the 300 ms idle lets
     * the transaction run.
     */
    private Fragment open(int row) {
        activity.findViewById(row).performClick();
        AppTestSupport.idle(300);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Clicks a view inside the screen and idles 100 ms so the listeners and dialogs it triggers
     * have run before the test goes on.
     */
    private void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        AppTestSupport.idle(100);
    }

    private DialogFragment dialog(String tag) {
        // Waits until a fragment with this tag exists on the activity's manager, using the tag as
        // the wait's label; a fragment that is not a DialogFragment fails the cast.
        AppTestSupport.await(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void betaChannelIsSwitchedAfterConfirmation() throws Exception {
        Fragment screen = open(R.id.config_ota_layout);
        // Waits until the screen has asked the controller for its version before touching the
        // switch.
        AppTestSupport.await("version", () -> AppTestSupport.controller.requestCount(Command.CHECK_VERSION) > 0);
        click(screen, R.id.betaSwitch);
        // The beta switch is confirmed through the dialog's yes button before the change is sent.
        dialog("BetaConfirmationDialogTag").getDialog().findViewById(R.id.yes).performClick();
        AppTestSupport.controller.awaitRequest(Command.CHANGE_CONTROLLER_SOFT, 1, 5000);
        AppTestSupport.idle(200);
        // Once CHANGE_CONTROLLER_SOFT has been handled, the controller's snapshot must show
        // beta_software set.
        assertTrue(AppTestSupport.controller.snapshot().getAsJsonObject("version").get("beta_software").getAsBoolean());
    }

    @Test
    public void backupIsSavedAndRestoredToController() throws Exception {
        Fragment screen = open(R.id.config_service_layout);
        // Here restore_button starts a backup of the controller into a file, after the
        // confirmation dialog.
        click(screen, R.id.restore_button);
        dialog("BackupConfirmationDialogTag").getDialog().findViewById(R.id.backup_confirmation_yes).performClick();
        // The backup lands in the app's external "backups" directory; the wait needs exactly one
        // file there.
        File dir = activity.getExternalFilesDir("backups");
        AppTestSupport.await("backup file", () -> dir.listFiles() != null && dir.listFiles().length == 1);
        String saved = new String(Files.readAllBytes(dir.listFiles()[0].toPath()));
        // The file's text must contain "Evening", taken from the controller's data; the text
        // itself is the failure message.
        assertTrue(saved, saved.contains("Evening"));

        // Lets the backup flow settle before the restore is started.
        AppTestSupport.idle(300);
        click(screen, R.id.local_restore_button);
        AppTestSupport.await("restore question", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("BackupConfirmationDialogTag") instanceof DialogFragment);
        dialog("BackupConfirmationDialogTag").getDialog().findViewById(R.id.backup_confirmation_yes).performClick();
        // The restore is sent as RELOAD_BACKUP requests, and this waits up to 10 s until the last
        // one carries element "end".
        AppTestSupport.await("end frame", () -> "end".equals(AppTestSupport.controller
                .lastRequest(Command.RELOAD_BACKUP).getAsJsonObject().get("element").getAsString()), 10000);
    }

    /** The user exports the backup to a place that can't be written (here a folder): the screen says the export failed. */
    @Test
    public void backupExportThatCannotBeWrittenIsReported() throws Exception {
        Fragment screen = open(R.id.config_service_layout);
        // Storage permission is granted up front so no permission request comes between the tap
        // and the file chooser.
        shadowOf(AppTestSupport.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.export_button);
        // The export starts a chooser for a result, which the test then answers itself.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File folder = Files.createTempDirectory("backups").toFile();
        // Hands back a folder's Uri as the chosen target; writing the backup there fails, which is
        // the case under test.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(folder)));
        AppTestSupport.await("failure shown", () -> activity.getString(R.string.export_failed)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Job 52: adds a user, then from their row's menu renames them, sets their password, copies the admin's configuration to them and deletes them; grants a second user admin rights. */
    @Test
    public void userAddedAndManagedFromItsMenuReachesController() throws Exception {
        Fragment screen = open(R.id.config_users_layout);
        RecyclerView list = screen.getView().findViewById(R.id.users_list_rv);
        // Only the logged-in admin is listed at the start, so the user added next becomes row 1.
        AppTestSupport.await("users listed", () -> list.getChildCount() == 1);
        click(screen, R.id.users_list_add_fab);
        // The add-user form is the topmost dialog on the users screen.
        Dialog add = top(screen);
        ((EditText) add.findViewById(R.id.login_edit_text)).setText("john");
        ((EditText) add.findViewById(R.id.password_edit_text)).setText("secret1");
        ((EditText) add.findViewById(R.id.repeat_password_edit_text)).setText("secret1");
        add.findViewById(R.id.add_button).performClick();
        // The second row must show the new login once the controller has added the user.
        AppTestSupport.await("john listed", () -> list.getChildCount() == 2 && row(list, R.id.user_name_txt).equals("john"));

        ((EditText) fromMenu(screen, list, R.id.bottom_sheet_change_name_layout).findViewById(R.id.edit_text)).setText("johnny");
        top(screen).findViewById(R.id.save).performClick();
        AppTestSupport.await("renamed", () -> row(list, R.id.user_name_txt).equals("johnny"));

        Dialog pass = fromMenu(screen, list, R.id.bottom_sheet_change_pass_layout);
        ((EditText) pass.findViewById(R.id.pass_new_text)).setText("secret2");
        ((EditText) pass.findViewById(R.id.pass_repeat_text)).setText("secret2");
        pass.findViewById(R.id.save).performClick();
        // The new password is checked in the controller's stored users, and exactly one
        // USER_CHANGE_PASSWORD request is expected.
        AppTestSupport.await("password", () -> users().contains("\"password\":\"secret2\""));
        assertEquals(1, AppTestSupport.controller.requestCount(Command.USER_CHANGE_PASSWORD));

        // Copying configuration offers a list of source users, and here the admin is the only one.
        RecyclerView sources = fromMenu(screen, list, R.id.bottom_sheet_change_config_layout).findViewById(R.id.users_list);
        AppTestSupport.await("admin offered", () -> sources.getChildCount() == 1);
        assertEquals("the admin's row spans the list", sources.getWidth(), sources.getChildAt(0).getWidth());
        AppTestSupport.tap(sources.getChildAt(0));
        // The id of the user the configuration was copied to is read from the SET_CONFIGURATION
        // request and used to check the access list.
        String johnId = String.valueOf(AppTestSupport.controller.awaitRequest(Command.SET_CONFIGURATION, 1, 5000)
                .getAsJsonObject().get("destination_id").getAsInt());
        // After the copy, the controller's "access:1" array must list 1 and john's id; if john's
        // id is 2, it reads "[1,2]".
        AppTestSupport.await("access copied", () -> AppTestSupport.controller.snapshot().getAsJsonObject("conf")
                .getAsJsonArray("access:1").toString().equals("[1," + johnId + "]"));

        // Deleting is confirmed with the dialog's yes button; the list drops back to one row and
        // the controller no longer holds johnny.
        fromMenu(screen, list, R.id.bottom_sheet_remove_user_layout).findViewById(R.id.yes).performClick();
        AppTestSupport.await("removed", () -> list.getChildCount() == 1 && !users().contains("johnny"));

        click(screen, R.id.users_list_add_fab); // an admin gets no menu on another admin's row: rights go last, to a new user
        add = top(screen);
        ((EditText) add.findViewById(R.id.login_edit_text)).setText("mary");
        ((EditText) add.findViewById(R.id.password_edit_text)).setText("secret3");
        ((EditText) add.findViewById(R.id.repeat_password_edit_text)).setText("secret3");
        add.findViewById(R.id.add_button).performClick();
        AppTestSupport.await("mary listed", () -> list.getChildCount() == 2 && row(list, R.id.user_name_txt).equals("mary"));
        fromMenu(screen, list, R.id.bottom_sheet_permissions_layout).findViewById(R.id.grant_permission).performClick();
        // The second row's type text must become the admin permission label.
        AppTestSupport.await("admin rights", () -> row(list, R.id.user_type_txt).equals(activity.getString(R.string.permission_admin)));
    }

    /**
     * The controller's users as JSON text, searched by substring in the checks.
     */
    private static String users() {
        return AppTestSupport.controller.snapshot().getAsJsonArray("users").toString();
    }

    /** The text of the second user's row. */
    private static String row(RecyclerView list, int id) {
        // Assumes the list has laid out at least two children; the second is the user added in the
        // test.
        return ((TextView) list.getChildAt(1).findViewById(id)).getText().toString();
    }

    /** The dialog on top of the screen. */
    private static Dialog top(Fragment screen) {
        // Idles, then returns the Dialog of the last child fragment, taken as the one shown most
        // recently and cast to DialogFragment.
        AppTestSupport.idle(100);
        java.util.List<Fragment> shown = screen.getChildFragmentManager().getFragments();
        return ((DialogFragment) shown.get(shown.size() - 1)).getDialog();
    }

    /** Taps the three dots of the second user's row, then the menu's option; gives the dialog it opens. */
    private static Dialog fromMenu(Fragment screen, RecyclerView list, int option) {
        // Taps the second row's dotsAvatar, clicks the option in the menu dialog, then returns the
        // newly topmost dialog.
        AppTestSupport.tap(list.getChildAt(1).findViewById(R.id.dotsAvatar));
        top(screen).findViewById(option).performClick();
        return top(screen);
    }

    @Test
    public void nightModeIsStoredAndApplied() {
        Fragment screen = open(R.id.config_test_mode_layout);
        click(screen, R.id.switch_night);
        click(screen, R.id.save);
        // The default -1 makes a missing NIGHT_MODE preference fail the check.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferencesHelper.getPreferences(activity).getInt("NIGHT_MODE", -1));
        // The mode must also be applied app-wide, not only stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutPageOpensTermsLicencesOnboardingAndStore() {
        Fragment screen = open(R.id.config_other_layout);
        click(screen, R.id.termsView);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        // With a default of true, this passes only if the intent explicitly sets the acceptance
        // extra to false.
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
        // The store link must be a VIEW intent whose data ends with "id=" and the app's package
        // name.
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
    }
}
