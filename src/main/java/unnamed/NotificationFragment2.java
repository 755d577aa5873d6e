/*
 * A screen for the cloud notification service. It shows the saved server, the service state and a
 * restore-backups toggle, and it sends the user's changes to a NotificationPresenter. The
 * presenter loads the state when the view is created and on each swipe refresh, then reports back
 * through updateViews, setRefreshing and setRestoreBackups. Only a root user outside demo mode can
 * change the two switches. For anyone else a tap handler reverts the switch and shows a toast.
 * Name edits arrive as EventBus events, which are received only between onResume and onPause.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import pl.nortara.managers.notification.json.CloudServiceNameObject;
import pl.nortara.managers.notification.json.NotificationServiceObject;
import pl.nortara.model.user.UserType;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

public class NotificationFragment2 extends BaseFragment implements NotificationView {

    public FragmentNotificationBinding binding;

    private static final String TAG = "ConfigNotification";

    public static NotificationFragment2 newInstance() {
        NotificationFragment2 fragment = new NotificationFragment2();
        return fragment;
    }

    /**
     * Created together with the fragment, so one presenter serves every refresh and change made by
     * this instance.
     */
    public NotificationPresenter presenter = new NotificationPresenter(getContext(), this);
    /**
     * Set in setupViews. showHelpDialog reads the server list from it.
     */
    public ServerListStore helper;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationBinding.inflate(inflater, container, false);
        // The binding is wired before refresh because the presenter's view callbacks write to
        // these widgets.
        setupViews();
        initIcons();
        presenter.refresh();

        // Each time the view is created, the show_new_feature_notification preference is stored as
        // false.
        PreferencesHelper.getPreferences(requireContext()).edit().putBoolean("show_new_feature_notification", false).apply();
        return binding.getRoot();
    }

    public void setupViews() {
        helper = new ServerListStore(requireContext());

        // The server row appears only when a server file exists. Tapping the row opens the help
        // dialog with the stored server list.
        if (helper.hasServerFile()) {
            binding.serverLayout.setVisibility(View.VISIBLE);
            binding.serverName.setText(helper.getSavedServer());
            binding.serverLayout.setOnClickListener(this::showHelpDialog);
        } else {
            binding.serverLayout.setVisibility(View.GONE);
        }

        // For a root user outside demo mode, the switch reacts to checked changes. Otherwise it is
        // dimmed to half opacity, and a click handler undoes the toggle.
        if (AppSettings2.getInstance().getUser().getPermission().equals(UserType.ROOT) && !AppSettings.getInstance().isDemo()) {
            binding.notificationSwitch.setAlpha(1);
            binding.notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onNotificationSwitchChanged(buttonView, isChecked);
            });
        } else {
            binding.notificationSwitch.setOnClickListener(this::onNotificationToggleClicked);
            binding.notificationSwitch.setAlpha(0.5f);
        }

        // The backups switch follows the same rule as the notification switch, with its own
        // handlers.
        if (AppSettings2.getInstance().getUser().getPermission().equals(UserType.ROOT) && !AppSettings.getInstance().isDemo()) {
            binding.restoreBackupsSwitch.setAlpha(1);
            binding.restoreBackupsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onNotificationSwitchToggled(buttonView, isChecked);
            });
        } else {
            binding.restoreBackupsSwitch.setOnClickListener(this::onBackupsToggleClicked);
            binding.restoreBackupsSwitch.setAlpha(0.5f);
        }

        // Settings is shown to root users and always in demo mode. The create-user button is shown
        // only to non-root users outside demo mode.
        binding.settingsButton.setVisibility(AppSettings2.getInstance().getUser().getPermission().equals(UserType.ROOT) ? View.VISIBLE : View.GONE);

        if (AppSettings.getInstance().isDemo()) {
            binding.createUserButton.setVisibility(View.GONE);
            binding.settingsButton.setVisibility(View.VISIBLE);
        } else {
            binding.createUserButton.setVisibility(AppSettings2.getInstance().getUser().getPermission().equals(UserType.ROOT) ? View.GONE : View.VISIBLE);
        }
        binding.swipeRefresh.setOnRefreshListener(() -> refreshConfig());

        binding.createUserButton.setOnClickListener(this::onCreateUserClicked);
        binding.helpButton.setOnClickListener(this::openHelpScreen);
        binding.settingsButton.setOnClickListener(this::openSettingsScreen);
    }

    public void initIcons() {
        mConnectionIcon = binding.toolbar.connectionIcon;
        mUserIcon = binding.toolbar.userIcon;
        mNotificationIcon = binding.toolbar.notificationIcon;
        mBackIcon = binding.toolbar.backIcon;
        mHomeIcon = binding.toolbar.homeIcon;
        mBackLayout = binding.toolbar.backLayout;
    }

    private void refreshConfig() {
        presenter.refresh();
    }

    /**
     * The dialog receives the cloud instruction text, the servers read from the server file, and
     * the value 1.
     */
    private void showHelpDialog(View view) {
        String content = getString(R.string.instructionCloud);
        ErrorDialogFragment dialogFragment = ErrorDialogFragment.newInstance(
                content,
                helper.readServerList(),
                1
        );
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    /**
     * EventBus delivers events to onEvent methods by parameter type. This one updates the server
     * label.
     */
    public void onEvent(UserNameEvent event) {
        binding.serverName.setText(event.getText());
    }

    public final void onNotificationSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls made from code, such as those in updateViews, also reach this listener.
        // Only a real press goes on to the dialog.
        if (!binding.notificationSwitch.isPressed()) return;
        Dialog dialog = CloudConfirmationDialog.create(getContext(), this, true, isChecked);
        // The switch is put back at once, so it shows the old state while the confirmation dialog
        // is open.
        binding.notificationSwitch.setChecked(!isChecked);
        dialog.show();
    }

    public final void onNotificationSwitchToggled(CompoundButton buttonView, boolean isChecked) {
        // As for the notification switch, only a user tap is sent: setChecked from updateViews and
        // setRestoreBackups (also the revert after a failure) must not send the change again.
        if (!binding.restoreBackupsSwitch.isPressed()) return;
        // The new state goes to the presenter. If the change fails, setRestoreBackups can set the
        // switch back.
        presenter.changeRestoreBackups(isChecked);
    }

    public final void onNotificationToggleClicked(View view) {
        // A click on a switch has already toggled it, so toggling again leaves the state
        // unchanged.
        binding.notificationSwitch.setChecked(!binding.notificationSwitch.isChecked());
        Toast.makeText(requireContext(),
                AppSettings.getInstance().isDemo() ?
                        R.string.notificationInactive : R.string.cloudNotAttachedUser,
                Toast.LENGTH_SHORT).show();
    }

    public final void onBackupsToggleClicked(View view) {
        binding.restoreBackupsSwitch.setChecked(!binding.restoreBackupsSwitch.isChecked());
        boolean isNotDemo = !AppSettings.getInstance().isDemo();

        // In demo mode the cloud message is shown; otherwise the backups message is shown.
        int message = !isNotDemo ? R.string.cloudNotAttachedUser : R.string.backupsNotAttachedUser;

        Toast.makeText(requireContext(),
                message,
                Toast.LENGTH_SHORT).show();
    }

    public final void onCreateUserClicked(View view) {
        Intent intent = new Intent(requireContext(), CreateUserActivity.class);
        // Passes type 1 to the create-user screen.
        intent.putExtra(CreateUserActivity.argActualType, 1);
        requireContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEfcNameChanged(String name) {
        // This needs updateViews to have run first, because notificationService is set there.
        notificationService.setEfc_name(name);
        updateViews(notificationService);
    }

    public final void openHelpScreen(View view) {
        ((SingleFragmentActivity) requireContext()).showFragment(new NotificationFragment());
    }

    public final void openSettingsScreen(View view) {
        ((SingleFragmentActivity) requireContext()).showFragment(new AccountListFragment());
    }

    public NotificationServiceObject notificationService;

    @Override
    public void updateViews(NotificationServiceObject notificationService) {
        this.notificationService = notificationService;

        // Setting the switch here triggers its listener, but the pressed check stops it from
        // opening the dialog.
        boolean isActive = notificationService.getNotification_service();
        binding.serviceStatusLayout.setVisibility(isActive ? View.VISIBLE : View.GONE);

        binding.notificationSwitch.setChecked(isActive);


        // When restore_backups is null, the backups row is hidden completely.
        Boolean backup = notificationService.getRestore_backups();
        if (backup != null) {
            binding.restoreBackupsLayout.setVisibility(View.VISIBLE);
            binding.restoreBackupsSwitch.setChecked(backup);
        } else binding.restoreBackupsLayout.setVisibility(View.GONE);

        // The status text comes from notification_service_status, which is separate from the
        // on/off state used above.
        binding.serviceStatusText.setText(notificationService.getNotification_service_status() ? ExtaFreeApp.getAppContext().getResources().getString(R.string.serviceWorks) : ExtaFreeApp.getAppContext().getResources().getString(R.string.serviceNotWorks));
    }

    @Override
    public void setRefreshing(boolean status) {
        binding.swipeRefresh.setRefreshing(status);
    }

    @Override
    public void setRestoreBackups(Boolean restoreBackups) {
        // Called by the presenter to set the switch, including setting it back after a failed
        // change.
        binding.restoreBackupsSwitch.setChecked(restoreBackups);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused, so name events sent while the screen is in the background are
        // not delivered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    public void onEvent(TextChangedEvent event) {
        // An unchanged name is ignored, so the same name is not sent to the server twice.
        // notificationService must already be loaded.
        if (event.getText().equals(notificationService.getEfc_name())) return;
        notificationService.setEfc_name(event.getText());
        presenter.changeEfcName(new CloudServiceNameObject(event.getText()));
    }

    public void onSwitchConfirmed(boolean isChecked) {
        Log.i(TAG, "Success confirmation SWITCH:" + isChecked);
        // If no state has been loaded yet, a new object is created with the chosen state and a
        // fixed name. Otherwise only the service flag changes before saving.
        if (notificationService == null) notificationService = new NotificationServiceObject(isChecked, "efc_xd");
        else notificationService.setNotification_service(isChecked);
        presenter.saveService(notificationService);
    }
}
