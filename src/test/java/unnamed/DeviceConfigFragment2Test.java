/*
 * Exercises DeviceConfigFragment2 through the login list's "+" button and directly, checking what
 * it writes to the PreferencesHelper preferences: the shared_remembered_users name set plus keys
 * that start with the entry's name. setUp marks the terms accepted before each test, openForm
 * launches the form for type 12 with an optional name, and fill types its four text fields. The
 * tests cover saving a fixed address, refusing a bad one, asking before overwriting a name,
 * renaming an entry while moving its default mark, leaving EventBus on back, and the SSID list,
 * multicast search and type chooser screens writing into form.config.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;

/** Job 3: adding or editing a saved controller connection ("+" on the login list, CreateUserActivity type 12). */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigFragment2Test {

    /**
     * Set afresh in setUp for each test.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferencesHelper.getPreferences(AppTestSupport.app());
        // Written before any screen opens, so every test starts with the terms already accepted.
        prefs.edit().putBoolean("args_terms_acceptance", true).commit();
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * A null name opens an empty form for a new entry, as every caller here passes.
     */
    DeviceConfigFragment2 openForm(String name) {
        Intent intent = new Intent(AppTestSupport.app(), CreateUserActivity.class)
                .putExtra(CreateUserActivity.argActualType, 12).putExtra(CreateUserActivity.argActualName, name);
        return LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(intent), DeviceConfigFragment2.class);
    }

    /**
     * Callers tap staticAddressToggle first so the address typed here is used as a fixed address.
     */
    static void fill(DeviceConfigFragment2 form, String name, String user, String password, String address) {
        form.binding.nameInput.setText(name);
        form.binding.userInput.setText(user);
        form.binding.passwordInput.setText(password);
        form.binding.addressInput.setText(address);
    }

    @Test
    public void plusOnLoginListSavesNewLocalControllerAndListShowsIt() {
        AppTestSupport.launch(pl.pelvovik.extafreenew.activities.login.LoginSplashActivity.class); // nothing saved: the login screen
        LoginActivity login = AppTestSupport.awaitActivity(LoginActivity.class);
        ((com.ogaclejapan.smarttablayout.SmartTabLayout) login.findViewById(R.id.tab_layout)).getTabAt(0).performClick();
        LocalEfcsListFragment list = LocalEfcsListFragmentTest.fragment(login, LocalEfcsListFragment.class);
        assertTrue(list.binding.addUserButton.isShown());
        list.binding.addUserButton.performClick();
        Intent started = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        // "+" starts CreateUserActivity with type 12 without running it, so the recorded intent is
        // launched below.
        assertEquals(12, started.getIntExtra(CreateUserActivity.argActualType, 0));

        DeviceConfigFragment2 form = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(started), DeviceConfigFragment2.class);
        AppTestSupport.tap(form.binding.staticAddressToggle);
        fill(form, "home", "admin", "admin1", "192.168.1.20");
        AppTestSupport.tap(form.binding.saveButton);
        // Runs the main looper's pending work so the save and the screen's finishing take effect
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(form.requireActivity().isFinishing());
        assertEquals(Collections.singleton("home"), prefs.getStringSet("shared_remembered_users", null));
        assertEquals("192.168.1.20", prefs.getString("home_shared_ddns", null));
        // No port was typed, so the saved port is the form's default 20400.
        assertEquals("20400", prefs.getString("home_shared_port_ddns", null));
        // The fixed-address toggle saves use_ip true and is_ddns false, which the opposite
        // defaults in the reads would expose if missing.
        assertTrue(prefs.getBoolean("home_shared_use_ip", false));
        assertFalse(prefs.getBoolean("home_shared_is_ddns", true));
        // The login list already shows the new entry when the form closes.
        assertEquals(Collections.singletonList("home"), list.efcList);
    }

    @Test
    public void badAddressIsRefusedAndSameNameAsksBeforeOverwriting() {
        DeviceConfigFragment2 form = openForm(null);
        AppTestSupport.tap(form.binding.staticAddressToggle);
        // An address with only three parts is refused with a field error, and nothing is saved.
        fill(form, "home", "admin", "admin1", "192.168.1");
        form.binding.saveButton.performClick();
        assertNotNull(form.binding.addressLayout.getError());
        assertFalse(prefs.contains("shared_remembered_users"));

        form.binding.addressInput.setText("192.168.1.20");
        form.binding.saveButton.performClick();
        // A second form with the same name must ask before overwriting the first entry.
        DeviceConfigFragment2 second = openForm(null);
        AppTestSupport.tap(second.binding.staticAddressToggle);
        fill(second, "home", "admin", "other", "192.168.1.30");
        second.binding.saveButton.performClick();
        // Until the dialog is confirmed the first entry's password is unchanged.
        assertEquals("admin1", prefs.getString("home_shared_password", null));
        AppTestSupport.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling runs the overwrite started by the positive button, after which both password and
        // address are the second form's.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("other", prefs.getString("home_shared_password", null));
        assertEquals("192.168.1.30", prefs.getString("home_shared_ddns", null));
    }

    @Test
    public void editFromTheListRenamesTheEntryAndKeepsItDefault() {
        DeviceConfigFragment2 form = openForm(null);
        AppTestSupport.tap(form.binding.staticAddressToggle);
        fill(form, "home", "admin", "admin1", "192.168.1.20");
        form.binding.saveButton.performClick();
        // The entry is marked as the local default by hand so the rename can be checked to carry
        // the mark along.
        prefs.edit().putString("default_controller_local", "home").commit();

        LocalEfcsListFragment list = LocalEfcsListFragmentTest.fragment(AppTestSupport.launch(LoginActivity.class), LocalEfcsListFragment.class);
        LocalEfcsListFragmentTest.row(list.recyclerView, 0).findViewById(R.id.item_list_three_dots).performClick();
        // Item 0 of the row's menu opens the same form filled from the saved entry, as the loaded
        // password shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        DeviceConfigFragment2 edit = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                shadowOf(AppTestSupport.app()).getNextStartedActivity()), DeviceConfigFragment2.class);
        assertEquals("admin1", edit.binding.passwordInput.getText().toString());
        edit.binding.nameInput.setText("flat");
        edit.binding.saveButton.performClick();
        // The rename replaces the name in the set, removes the old name's keys and moves the
        // default to the new name.
        assertEquals(Collections.singleton("flat"), prefs.getStringSet("shared_remembered_users", null));
        assertFalse(prefs.contains("home_shared_login"));
        assertEquals("flat", prefs.getString("default_controller_local", null));
    }

    @Test
    public void formLeftWithBackNoLongerListensToTheBus() {
        DeviceConfigFragment2 form = openForm(null);
        android.app.Activity screen = form.requireActivity();
        screen.onBackPressed();
        AppTestSupport.await("form closed", screen::isDestroyed);
        // After back destroys the screen, the form's repository must be off EventBus so later
        // events do not reach it.
        assertFalse(EventBus.getDefault().isRegistered(form.repository));
    }

    @Test
    public void ssidListMulticastSearchAndTypeChooserFillTheForm() {
        DeviceConfigFragment2 form = openForm(null);
        form.binding.ssidSection.performClick();
        SsidListFragment ssids = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                shadowOf(AppTestSupport.app()).getNextStartedActivity()), SsidListFragment.class);
        // The add button shows a dialog found by its tag "addSSIDdialog" once the looper has run.
        ssids.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddSsidDialog add = (AddSsidDialog) ssids.getChildFragmentManager().findFragmentByTag("addSSIDdialog");
        ((android.widget.EditText) add.contentView.findViewById(R.id.edit_text)).setText("Home WiFi");
        add.contentView.findViewById(R.id.save).performClick();
        // Saving the list closes it and returns the SSIDs to the form.
        ssids.binding.saveButton.performClick();
        assertTrue(ssids.requireActivity().isFinishing());
        AppTestSupport.await("form back", form::isResumed);
        assertEquals(Collections.singletonList("Home WiFi"), form.config.getSsids());
        // The form shows the SSID list as its toString form, in brackets.
        assertEquals("[Home WiFi]", form.binding.ssidText.getText().toString());

        form.binding.multicastButton.performClick();
        MulticastFragment search = LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(
                shadowOf(AppTestSupport.app()).getNextStartedActivity()), MulticastFragment.class);
        // A found device is put straight into the finder's list instead of waiting for a real
        // search.
        search.finder.devices.add(new DiscoveredDevice("192.168.1.7", "AB12", "efc01_AB12"));
        // The empty message and the looper run make the search screen show that device as row 0.
        search.handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the device sends its address and code back to the form's config.
        LocalEfcsListFragmentTest.row(search.binding.recyclerView, 0).performClick();
        AppTestSupport.await("form back", form::isResumed);
        assertEquals("192.168.1.7", form.config.getAddress());
        assertEquals("AB12", form.config.getCode());

        form.binding.typeSelector.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfigChooserDialog chooser = (ConfigChooserDialog) form.getChildFragmentManager().getFragments().get(0);
        // The chooser's choice is posted on EventBus directly with its own arg_param, as the
        // dialog would, switching the form to TYPE_SECONDARY.
        EventBus.getDefault().post(new RangeChangedEvent(DeviceConfigFragment2.TYPE_SECONDARY, chooser.getArguments().getInt("arg_param")));
        assertTrue(form.config.isRemote());
        // The secondary type makes the config remote and shows the port section.
        assertEquals(android.view.View.VISIBLE, form.binding.portSection.getVisibility());
    }
}
