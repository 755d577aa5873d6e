/*
 * Shows and edits the push notification settings of one EfObject, taken from the fragment
 * arguments, and saves them through a CloudController. onCreateView reads the stored phone
 * notification id and calls loadPhoneSettings. That method either shows the no-cloud layout, asks
 * the controller to load settings, or shows the empty message. The NotificationSettingsView
 * callbacks (showSettings, showProgress, showEmpty, showError) fill pushSettings or show a
 * message, and set the loading and phoneMissing flags that onResume uses to try again. Edits
 * arrive as EventBus events and switch clicks and change pushSettings in place. After each edit,
 * refreshSaveState compares the current JSON with the snapshot taken at load time. When they
 * differ, the save button is enabled and the back callback opens an exit confirmation.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.nortara.managers.notification.NotificationListAction;
import pl.nortara.managers.notification.NotificationObjectPushSettingsList;
import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.activities.NotificationConfig;
import pl.pelvovik.extafreenew.activities.notification.Cloud;
import pl.pelvovik.extafreenew.activities.notification.PhoneConfig;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

public class NotificationSettingsFragment extends BaseFragment implements NotificationSettingsView {

    /**
     * Raw list whose items showSettings casts to NotificationListAction. It must be set through
     * setDefaultActions before showSettings runs, because showSettings reads its size.
     */
    public ArrayList defaultActions;
    public DeviceActionsPresenter presenter;
    public CloudController cloudController;
    public RecyclerView recyclerView;
    public NotificationListAdapter adapter;
    public OnBackPressedCallback backCallback;
    /**
     * loading is set by showEmpty and phoneMissing by showError; showSettings clears both. While
     * either is true, onResume tries the load again.
     */
    public Boolean loading = false, phoneMissing = false;

    /**
     * JSON of pushSettings as it was loaded or built; it is the baseline for spotting unsaved
     * edits.
     */
    public String lastSettingsJson;

    public EfObject efObject;

    public NotificationObjectPushSettingsList pushSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what delivers the onEvent methods below. It is undone in onDestroy.
        EventBus.getDefault().register(this);

        // Starts disabled. refreshSaveState turns it on only while there are unsaved changes, so a
        // back press then shows the exit dialog instead of leaving.
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                final ExitConfirmationDialog exitDialog = ExitConfirmationDialog.newInstance();
                exitDialog.show(requireActivity().getSupportFragmentManager(), "ExitConfirmationDialogTag");
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);

        cloudController = new CloudController(this);
    }

    /**
     * Serializes the current settings and compares the result with lastSettingsJson through
     * StringKey equality. With pushSettings null, nothing is loaded, so the result is unchanged
     * and no guard applies.
     */
    private Boolean isSettingsUnchanged() {
        if (pushSettings != null) {
            final String currentSettingsJson = new JsonMapper().toJson(pushSettings.toMap());
            return new StringKey(lastSettingsJson).equals(new StringKey(currentSettingsJson));
        }
        return true;
    }

    public void onEvent(TextChangedEvent event) {
        Log.i("Notification settings", "New text:" + event.getText() + " Type:" + event.getType());
        // Only the first action whose key matches the event type gets the new message, and only
        // that row is redrawn.
        for (NotificationListAction item : pushSettings.getAction()) {
            if (item.getAction_key().equals(event.getType())) {
                item.setMessage(event.getText());
                adapter.notifyItemChanged(pushSettings.getAction().indexOf(item));
                break;
            }
        }
        refreshSaveState();
    }

    public void onEvent(TimeConditionEvent event) {

        for (NotificationListAction item : pushSettings.getAction()) {
            // A for-all event sets the condition on every action, and continue skips the key test.
            // Otherwise only the first matching action changes, so the whole list is redrawn
            // either way.
            if (event.isForAll()) {
                item.setTime_condition(event.getTimeCondition());
                continue;
            }
            if (item.getAction_key().equals(event.getActionKey())) {
                item.setTime_condition(event.getTimeCondition());
                break;
            }
        }
        adapter.notifyDataSetChanged();
        refreshSaveState();
    }

    public void onEvent(ActionEventChanged event) {
        // Sets the event on the first action with a matching key, then recomputes the save state.
        for (NotificationListAction item : pushSettings.getAction()) {
            if (item.getAction_key().equals(event.getActionKey())) {
                item.setEvent(event.getEvent());
                break;
            }
        }
        refreshSaveState();
    }

    public void onEvent(FinishEvent event) {
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the controller release its resources before the event bus registration is removed.
        cloudController.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NotificationSettingsBinding.inflate(inflater, container, false);
        recyclerView = binding.actionsList;
        final View v = binding.getRoot();

        // A null id means no phone id is stored under phone_notification_id; loadPhoneSettings
        // then shows the empty message.
        final String deviceId = PreferencesHelper.getPreferences(getContext()).getString("phone_notification_id", null);

        if (getArguments() != null) {
            // efObject has to be read before loadPhoneSettings, which does nothing while it is
            // null.
            efObject = (EfObject) getArguments().getSerializable(NotificationConfig.argEfObject);
        }

        bindViews();

        loadPhoneSettings(deviceId);

        // Sends the user to the system notification settings when notifications are off for the
        // app.
        if (!areNotificationsEnabled()) {
            openAppNotificationSettings();
        }

        return v;
    }

    /**
     * Needs efObject. Without a login, the no-cloud layout replaces the content. With a login and
     * an id, the controller loads the settings. With a null id, the empty message is shown. The
     * title is set in all three cases.
     */
    public final void loadPhoneSettings(String notificaionId) {
        if (efObject != null) {
            presenter = new DeviceActionsPresenter(this, efObject);

            final String title = efObject.getName();

            binding.setController(cloudController);
            if (!AppSettings.getInstance().isLoggedIn()) {
                binding.noCloudLayout.getRoot().setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            }
            else {
                if (notificaionId != null) {
                    cloudController.loadSettings(efObject, notificaionId);
                }
                else {
                    showEmpty();
                }
            }
            binding.setTitle(title);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return from PhoneConfig or Cloud: if an id is now stored, the load runs again.
        if (loading || phoneMissing) {  // show error or empty, check device id again after config
            String deviceId = PreferencesHelper.getPreferences(getContext()).getString("phone_notification_id", null);
            if (deviceId != null) {
                loadPhoneSettings(deviceId);
            }
        }
    }

    public void setDefaultActions(ArrayList list) {
        defaultActions = list;
    }

    @Override
    public void showProgress(String topic, int eventId, int scenarioId, int objectState) {
        // When supported, builds new settings from the given values and the default actions.
        // Otherwise it only dims the switch and hides the action views.
        if (AppSettings2.getInstance().isSupported()) {
            pushSettings = new NotificationObjectPushSettingsList(topic, eventId, scenarioId, objectState, defaultActions);
            presenter.refreshAdapter();
            // The snapshot is taken right after the settings are built, so the new state counts as
            // unchanged and the save button starts inactive.
            lastSettingsJson = new JsonMapper().toJson(pushSettings.toMap());
            binding.elementSwitch.setChecked(pushSettings.getElement_state());
            binding.actionsList.setVisibility(pushSettings.getElement_state() ? View.VISIBLE : View.GONE);
            binding.settingsLayout.setVisibility(View.VISIBLE);
            binding.actionsLayout.setVisibility(View.VISIBLE);
            binding.messageLayout.setVisibility(View.GONE);
            refreshSaveState();
            bindActionListeners();
        }
        else {
            dimToggle();
            binding.actionsList.setVisibility(View.GONE);
            binding.actionsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        // Setting loading makes onResume retry once a phone id has been configured. Tapping the
        // message opens PhoneConfig.
        loading = true;
        binding.settingsLayout.setVisibility(View.GONE);
        binding.actionsLayout.setVisibility(View.GONE);
        binding.messageLayout.setVisibility(View.VISIBLE);

        binding.messageTitle.setText(2132017780);
        binding.messageDescription.setText(2132018347);

        binding.messageLayout.setOnClickListener(v -> {
            openPhoneConfig(v);
        });

    }

    @Override
    public void showSettings(NotificationObjectPushSettingsList settingsList) {
        pushSettings = settingsList;
        // The snapshot is taken before the default actions are merged in, so any change the merge
        // makes to the serialized map shows up as an unsaved edit.
        lastSettingsJson = new JsonMapper().toJson(pushSettings.toMap());

        // Merges only when there are fewer saved actions than defaults, and adds each default
        // whose key is missing. For example, saved keys {1,3} and defaults {1,2,3} append the
        // default for key 2.
        if (pushSettings.getAction().size() < defaultActions.size()) {
            final Map<Integer, NotificationListAction> existingActions = new HashMap<Integer, NotificationListAction>();
            for (NotificationListAction item : pushSettings.getAction()) {
                existingActions.put(item.getAction_key(), item);
            }

            for (Object item : defaultActions) {
                NotificationListAction defaultAction = (NotificationListAction)item;
                if (!existingActions.containsKey(defaultAction.getAction_key())) {
                    pushSettings.getAction().add(defaultAction);
                }

            }
        }

        presenter.refreshAdapter();

        loading = false;
        phoneMissing = false;

        binding.elementSwitch.setChecked(pushSettings.getElement_state());
        // The action list is visible only while the element itself is enabled.
        binding.actionsList.setVisibility(pushSettings.getElement_state() ? View.VISIBLE : View.GONE);

        binding.settingsLayout.setVisibility(View.VISIBLE);
        binding.actionsLayout.setVisibility(View.VISIBLE);
        binding.messageLayout.setVisibility(View.GONE);

        refreshSaveState();
        bindActionListeners();

    }

    /**
     * Used when the feature is unsupported: the switch is drawn at half opacity, and each click
     * inverts its checked state and shows a toast.
     */
    private void dimToggle() {
        binding.elementSwitch.setOnClickListener(v -> {
            toggleSwitch(v);
        });

        binding.elementSwitch.setAlpha(0.5f);
    }

    public final void toggleSwitch(View v) {
        binding.elementSwitch.setChecked(!binding.elementSwitch.isChecked());
        final Toast toast = Toast.makeText(requireContext(), 2132017822, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showError() {
        binding.messageTitle.setText(2132017354);
        binding.messageDescription.setText(2132017771);
        // phoneMissing makes onResume retry. Tapping the message opens the Cloud screen.
        phoneMissing = true;
        binding.settingsLayout.setVisibility(View.GONE);
        binding.actionsLayout.setVisibility(View.GONE);
        binding.messageLayout.setVisibility(View.VISIBLE);

        binding.messageLayout.setOnClickListener(v -> {
            openCloud(v);
        });
    }

    public void editTimeCondition(Integer action, NotificationListAction.TimeCondition time) {
        // Opens NotificationConfig with the action key and the current time condition as extras.
        final Intent intent = new Intent(requireContext(), NotificationConfig.class);
        intent.putExtra("action_arg", action);
        intent.putExtra("time_arg", time);
        requireContext().startActivity(intent);
    }

    /**
     * Copies the toolbar views from the binding into the m-prefixed view fields.
     */
    private void bindViews() {
        mConnectionIcon = binding.toolbar.connectionIcon;
        mNotificationIcon = binding.toolbar.notificationIcon;
        mBackIcon = binding.toolbar.backIcon;
        mHomeIcon = binding.toolbar.homeIcon;
        mBackLayout = binding.toolbar.backLayout;
        mUserIcon = binding.toolbar.userIcon;
    }

    /**
     * Called again after each settings load so the listeners act on the current pushSettings.
     */
    public void bindActionListeners() {
        binding.saveButton.setOnClickListener(v -> {
            saveSettings(v);
        });
        if (AppSettings2.getInstance().isSupported()) {
            binding.elementSwitch.setOnClickListener(v -> {
                onElementClick(v);
            });
        }
        else {
            dimToggle();
        }
    }

    private void onElementClick(View v) {
        toggleElementState();
    }

    public void toggleElementState() {
        final boolean enabledState = pushSettings.getElement_state();
        pushSettings.setElement_state(!enabledState);

        // button state
        binding.elementSwitch.setChecked(!enabledState);
        // Uses the state from before the flip: enabled true becomes off, so the list is hidden.
        binding.actionsList.setVisibility(enabledState ? View.GONE : View.VISIBLE);
        refreshSaveState();
    }

    public final void saveSettings(View v) {
        // Sends the edited settings object itself to the controller.
        cloudController.saveSettings(pushSettings);
    }

    public void refreshSaveState() {
        // Skipped while backCallback is null, which is the case before onCreate has run.
        if (backCallback != null) {
            if (!isSettingsUnchanged()) {
                backCallback.setEnabled(true);
                binding.saveButton.setClickable(true);
                binding.saveButton.setSelected(true);
            }
            else {
                backCallback.setEnabled(false);
                binding.saveButton.setSelected(false);
                binding.saveButton.setClickable(false);
            }
        }
    }

    /**
     * Stores the EfObject as a Serializable under NotificationConfig.argEfObject; onCreateView
     * reads it back.
     */
    public static NotificationSettingsFragment newInstance(EfObject efObject) {
        final Bundle args = new Bundle();
        args.putSerializable(NotificationConfig.argEfObject, efObject);
        final NotificationSettingsFragment fragment = new NotificationSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setSplashBusy(boolean busy) {
        // Ignored before onCreateView has created the binding.
        if (binding != null) {
            binding.progressView.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
    }

    public final boolean areNotificationsEnabled() {
        return NotificationPermissionChecker.from(requireContext()).areNotificationsEnabled();
    }

    public final void openAppNotificationSettings() {
        final Intent intent = new Intent();
        // From Android O on, opens the app's notification settings page; on older versions, opens
        // the app details screen through a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            final Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
            intent.setData(uri);
        }
        startActivity(intent);

    }

    public final void openCloud(View v) {
        final Intent intent = new Intent(getActivity(), Cloud.class);
        startActivity(intent);
    }

    public final void openPhoneConfig(View v) {
        final Intent intent = new Intent(getActivity(), PhoneConfig.class);
        startActivity(intent);
    }

    /**
     * Set in onCreateView; every view method above reads it.
     */
    public NotificationSettingsBinding binding;
}
