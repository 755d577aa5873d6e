/*
 * Edits this phone's notification registration: the channel flags, the device name and the encoded
 * Firebase token. onCreateView picks the source. With no id, loadPhoneConfig builds a fresh config
 * at once; with an id, fetchPhoneConfig pulls the saved one and a successful fetch ends in
 * loadPhoneConfig, which fills the views and records a JSON baseline. Each edit reserializes the
 * config, and updateBackCallbackState compares it with that baseline to enable the save button and
 * the exit-confirmation back handler. Save registers or updates through NotificationManager, and
 * the callback classes reset the baseline on success.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import pl.nortara.command.ErrorCode;
import pl.nortara.managers.notification.NotificationManager;
import pl.nortara.managers.notification.json.ChannelsPhoneConfig;
import pl.nortara.managers.notification.json.NotificationPhoneObject;
import pl.nortara.model.user.UserType;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

public class PhoneNotificationFragment extends BaseFragment {
    /**
     * Back handler that shows the exit confirmation; updateBackCallbackState turns it off when
     * nothing needs saving, so back then leaves without asking.
     */
    public BackPressedCallback backCallback;

    // Notification token derived from the Firebase messaging token
    public String notificationToken;
    /**
     * Server id of this phone's registration; null selects the registering path on save and a
     * fresh local config in onCreateView.
     */
    public String notificationId;
    public PhoneNotificationBinding binding;

    public NotificationPhoneObject phoneObject;

    /**
     * Set to false when the stored permission differs from the current user's, which keeps save
     * enabled even with an unchanged config; the success callbacks set it back to true.
     */
    public Boolean tokenValid = true;
    /**
     * JSON snapshot of the config as last loaded or saved; isConfigUnchanged compares against it,
     * and null counts as changed.
     */
    public String lastConfigJson;
    /**
     * Set by the id constructor so onCreateView keeps the given id instead of reading the stored
     * one.
     */
    public Boolean skipPrefsLoad = false;

    public PhoneNotificationFragment() {
        //default ctor
    }

    public PhoneNotificationFragment(String notificationId) {
        this.notificationId = notificationId;
        this.skipPrefsLoad = true;
    }

    public static PhoneNotificationFragment newInstance() {
        return new PhoneNotificationFragment();
    }

    public static PhoneNotificationFragment newInstanceWithId(String notificationId) {
        return new PhoneNotificationFragment(notificationId);
    }

    /**
     * Copies the header views into inherited fields.
     */
    private void bindViews() {
        MainLayoutBinding mainLayout = binding.header;
        mConnectionIcon = mainLayout.connectionIcon;
        mNotificationIcon = mainLayout.notificationIcon;
        mBackIcon = mainLayout.backIcon;
        mHomeIcon = mainLayout.homeIcon;
        mBackLayout = mainLayout.backLayout;
        mUserIcon = mainLayout.userIcon;
    }

    /**
     * From Android O on, this opens the app's notification settings screen; older versions get the
     * app details page, addressed by a package URI.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
        }

        startActivity(intent);
    }

    /**
     * Static accessors through which other classes, such as the callbacks, reach this fragment's
     * state.
     */
    public static NotificationPhoneObject getPhoneObject(PhoneNotificationFragment fragment) {
        return fragment.phoneObject;
    }

    public static String getNotificationId(PhoneNotificationFragment fragment) {
        return fragment.notificationId;
    }

    public static void setPhoneObject(PhoneNotificationFragment fragment, NotificationPhoneObject phoneObject) {
        fragment.phoneObject = phoneObject;
    }

    public static void setNotificationId(PhoneNotificationFragment fragment, String notificationId) {
        fragment.notificationId = notificationId;
    }

    public static void reloadPhoneConfig(PhoneNotificationFragment fragment) {
        fragment.loadPhoneConfig();
    }

    private boolean areNotificationsEnabled() {
        return NotificationPermissionChecker.from(requireContext()).areEnabled();
    }

    /**
     * Serializes the current config first, so phoneObject must be set. With no baseline this
     * returns false, so a freshly built config always counts as changed; otherwise both JSON
     * strings are wrapped in StringKey and compared with equals.
     */
    private Boolean isConfigUnchanged() {
        JsonConverter objectMapper = new JsonConverter();

        String currentConfigJsonPayload = objectMapper.serialize(this.phoneObject.getFullMap());

        if (lastConfigJson == null) return false;

        StringKey lastConfig = new StringKey(lastConfigJson);
        StringKey currentConfig = new StringKey(currentConfigJsonPayload);

        return lastConfig.equals(currentConfig);
    }

    /**
     * Each channel handler flips one flag in the config, redraws that icon and reevaluates the
     * save state.
     */
    private void onDeviceClick(View view) {
        boolean newState = !this.phoneObject.getChannels().getDevice();
        this.phoneObject.getChannels().setDevice(newState);
        setIconState((ImageView) view, newState);
        updateBackCallbackState();
    }

    private void onLogicClick(View view) {
        boolean newState = !this.phoneObject.getChannels().getLogic();
        this.phoneObject.getChannels().setLogic(newState);
        setIconState((ImageView) view, newState);
        updateBackCallbackState();
    }

    private void onSceneClick(View view) {
        boolean newState = !this.phoneObject.getChannels().getScene();
        this.phoneObject.getChannels().setScene(newState);
        setIconState((ImageView) view, newState);
        updateBackCallbackState();
    }

    private void onTimeFunctionClick(View view) {
        boolean newState = !this.phoneObject.getChannels().getTimeFunction();
        this.phoneObject.getChannels().setTimeFunction(newState);
        setIconState((ImageView) view, newState);
        updateBackCallbackState();
    }

    private void onSystemClick(View view) {
        boolean newState = !this.phoneObject.getChannels().getSystem();
        this.phoneObject.getChannels().setSystem(newState);
        setIconState((ImageView) view, newState);
        updateBackCallbackState();
    }

    private void onTitleClick(View view) {
        showDeviceNameDialog();
    }

    private void onEditNameClick(View view) {
        showDeviceNameDialog();
    }

    /**
     * Without an id the config is registered as new and RegisterTokenCallback stores the id it
     * returns; with an id the existing registration is updated through UpdateTokenCallback.
     */
    private void onTokenClick(View view) {
        if (this.notificationId == null) {
            NotificationManager.setActualToken(this.phoneObject, new RegisterTokenCallback(this));
        } else {
            NotificationManager.setNewConfigByID(this.phoneObject, new UpdateTokenCallback(this));

        }

    }

    public void onEvent(SaveStateEvent2 event) {
    }

    public final void setIconState(ImageView imageView, Boolean enable) {
        if (!enable) {
            imageView.setImageDrawable(ColorHelper.getDrawable(requireContext(), R.drawable.ic_circle_disabled));
        } else {
            imageView.setImageDrawable(ColorHelper.getDrawable(requireContext(), R.drawable.ic_circle_enabled));
        }
    }

    /**
     * Runs on every loadPhoneConfig call; setting a click listener replaces the earlier one, so
     * repeat calls do not stack handlers.
     */
    public void bindClickListeners() {
        binding.deviceChannelIcon.setOnClickListener(this::onDeviceClick);

        binding.logicChannelIcon.setOnClickListener(this::onLogicClick);

        binding.sceneChannelIcon.setOnClickListener(this::onSceneClick);

        binding.timeFunctionChannelIcon.setOnClickListener(this::onTimeFunctionClick);

        binding.systemChannelIcon.setOnClickListener(this::onSystemClick);

        binding.deviceNameText.setOnClickListener(this::onTitleClick);

        binding.editNameButton.setOnClickListener(this::onEditNameClick);

        binding.saveButton.setOnClickListener(this::onTokenClick);
    }

    public void updateChannelIcons() {
        setIconState(binding.deviceChannelIcon, this.phoneObject.getChannels().getDevice());
        setIconState(binding.logicChannelIcon, this.phoneObject.getChannels().getLogic());
        setIconState(binding.sceneChannelIcon, this.phoneObject.getChannels().getScene());
        setIconState(binding.timeFunctionChannelIcon, this.phoneObject.getChannels().getTimeFunction());
        setIconState(binding.systemChannelIcon, this.phoneObject.getChannels().getSystem());
    }

    /**
     * Without a config object this builds one with default channels, the device model name and the
     * system language, shows the current user's permission and asks for a token; no baseline is
     * recorded, so save stays enabled. With a loaded object it records the baseline first, then
     * checks the stored permission against the current user's.
     */
    public final void loadPhoneConfig() {
        if (this.phoneObject == null) {
            this.phoneObject = new NotificationPhoneObject(
                    new ChannelsPhoneConfig(),
                    this.getDeviceModelName(),
                    Locale.getDefault().getLanguage()
            );
            binding.permissionText.setText(
                    UserLabels.getPermissionLabel(ExtaFreeApp.getAppContext(),
                            AppSettings2.getInstance().getCurrentUser().getPermission()));
            requestFcmToken(false);
        } else {
            JsonConverter objectMapper = new JsonConverter();
            lastConfigJson = objectMapper.serialize(this.phoneObject.getFullMap());
            if (this.phoneObject.getPermission() != null) {
                binding.permissionText.setText(UserLabels.getPermissionLabel(
                        ExtaFreeApp.getAppContext(),
                        UserType.idToPermission(this.phoneObject.getPermission())));
                // A mismatch shows both labels and the warning, marks the token invalid so save
                // stays enabled, and asks for a fresh token.
                if (!UserType.idToPermission(this.phoneObject.getPermission())
                        .equals(AppSettings2.getInstance().getCurrentUser().getPermission())) {
                    binding.permissionWarningLayout.setVisibility(View.VISIBLE);
                    binding.statusText
                            .setText(this.getString(R.string.notification_phone_user_permission_error));
                    binding.currentPermissionText.setText(UserLabels.getPermissionLabel(ExtaFreeApp.getAppContext(),
                            AppSettings2.getInstance().getCurrentUser().getPermission()));
                    tokenValid = false;
                    requestFcmToken(false);
                } else {
                    binding.permissionWarningLayout.setVisibility(View.GONE);
                    binding.statusText
                            .setText(this.getString(R.string.notification_phone_registered));
                }
            }
        }

        // May still be null if the token has not arrived; saveToken writes it into the object
        // later.
        this.phoneObject.setNotification_token(this.notificationToken);

        updateDeviceNameView();

        updateChannelIcons();

        bindClickListeners();

        updateBackCallbackState();
    }

    public final void showDeviceNameDialog() {
        DialogFactory.create(
                getContext(),
                binding.deviceNameText.getText().toString(),
                getDeviceModelName()
        ).show();
    }

    /**
     * Null or empty gives an empty string; otherwise only the first character is uppercased, so
     * "x1 pro" becomes "X1 pro".
     */
    public final String capitalizeFirst(String s) {
        if (s == null || s.length() == 0) return "";
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * When the model already starts with the manufacturer, ignoring case, only the model is used.
     * Maker "acme" with model "acme x1" gives "Acme x1", and model "x1" also gives "Acme x1". A
     * 20-character result is kept whole; a longer one is cut to its first 19.
     */
    public String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        String result;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            result = capitalizeFirst(model);
        } else {
            result = capitalizeFirst(manufacturer) + " " + model;
        }

        if (result.length() > 20) {
            return result.substring(0, 19);
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the onEvent methods receive events until onDestroy unregisters this fragment.
        EventBus.getDefault().register(this);

        // Requested before onCreateView fetches a stored phone's config, which takes this token.
        requestFcmToken(false);

        // Created enabled, so back asks for confirmation until updateBackCallbackState first runs;
        // it is added with this fragment as lifecycle owner.
        backCallback = new BackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ExitConfirmationDialog.newInstance().show(requireActivity().getSupportFragmentManager(), "ExitConfirmationDialogTag");
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes the new device name from the event, shows it and reevaluates whether save is needed.
     */
    public void onEvent(TextChangedEvent event) {
        this.phoneObject.setDevice_name(event.getText());
        updateDeviceNameView();
        updateBackCallbackState();
    }

    public void updateDeviceNameView() {
        binding.deviceNameText.setText(this.phoneObject.getDevice_name());
    }

    public void onEvent(FinishEvent event) {
        requireActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoneNotificationBinding.inflate(inflater, container, false);
        // The stored id is read only when none came through the constructor.
        if (!skipPrefsLoad) {
            this.notificationId = PreferencesHelper.getPreferences(this.getContext()).getString("phone_notification_id", null);
        }

        // With no id a fresh config is built at once; with an id the saved config is fetched
        // first.
        if (this.notificationId == null) {
            loadPhoneConfig();
        } else {
            fetchPhoneConfig();
        }

        bindViews();

        // Checked on every view creation, so the settings screen opens each time notifications are
        // off.
        if (!areNotificationsEnabled()) {
            openNotificationSettings();
        }

        return binding.getRoot();
    }

    public final void fetchPhoneConfig() {
        // Keeps the token as it was sent, so onFailure can tell whether this request carried one.
        final String sentToken = this.notificationToken;
        NotificationManager.getPhoneConfigByID(
                this.notificationId,
                this.notificationToken,
                new NotificationManager.OnIdTokenResponse() {
                    @Override
                    public void onFailure(pl.nortara.command.Error error) {
                        // Results that arrive after the fragment is detached are dropped.
                        if (!isAdded()) return;
                        // For these errors the id is dropped in memory and loadPhoneConfig runs,
                        // so the next save registers instead of updating.
                        if (error.getCode().equals(ErrorCode.RESULT_EXCEPTION_CLOUD_ERROR_FROM_SERVER) ||
                                error.getCode().equals(ErrorCode.INVALID_DATA) ||
                                error.getCode().equals(ErrorCode.RESULT_EXCEPTION_CLOUD_OBJECT_UNDEFINED) ||
                                error.getCode().equals(ErrorCode.UNDEFINED_PHONE_ID)) {
                            notificationId = null;
                            loadPhoneConfig();
                        } else if (error.getCode().equals(ErrorCode.INVALID_PERMISSIONS) && sentToken == null) {
                            // Refetched once with the token; a refusal of a fetch that carried it is shown.
                            requestFcmToken(true);
                        } else {
                            ErrorToaster.showProfileError(error);
                        }
                    }

                    @Override
                    public void onSuccess(NotificationPhoneObject phoneObjectResult) {
                        if (!isAdded()) return;
                        // The fetched object gets the local id and the current token;
                        // loadPhoneConfig then takes its loaded branch and records the baseline.
                        phoneObject = phoneObjectResult;
                        phoneObject.setPhone_id(notificationId);
                        phoneObject.setNotification_token(notificationToken);
                        loadPhoneConfig();
                    }
                }
        );
    }

    /**
     * Save is needed when the config differs from the baseline or the token is invalid. In that
     * case the button is selected and clickable and back asks for confirmation; otherwise back
     * leaves directly and the button does nothing. Before onCreate sets backCallback, this method
     * does nothing.
     */
    public void updateBackCallbackState() {
        if (backCallback != null) {
            if (isConfigUnchanged() && tokenValid) {
                backCallback.setEnabled(false);
                binding.saveButton.setSelected(false);
                binding.saveButton.setClickable(false);
            } else {
                backCallback.setEnabled(true);
                binding.saveButton.setClickable(true);
                binding.saveButton.setSelected(true);
            }
        }

    }

    /**
     * The one-slot array is passed to the completion listener, which stores the raw token in it; a
     * failed task changes nothing.
     */
    public void requestFcmToken(Boolean forceReload) {
        final String[] tokenOrNull = new String[]{""};

        FirebaseMessaging
                .getInstance()
                .getToken()
                .addOnCompleteListener(task -> onTokenReceived(tokenOrNull, forceReload, task));
    }

    public final void onTokenReceived(String[] tokenOrNull, Boolean forceReload, Task task) {
        if (task.isSuccessful()) {
            tokenOrNull[0] = (String) task.getResult();
            // The raw token is encoded before it is stored, so notificationToken holds the encoded
            // form.
            saveToken(PayloadEncoder.encode(tokenOrNull[0]), forceReload);
        }
    }

    /**
     * Updates the config if one exists; forceReload then refetches it with the new token, which
     * fetchPhoneConfig asks for after a permission refusal.
     */
    public void saveToken(String encodedToken, Boolean forceReload) {
        this.notificationToken = encodedToken;

        if (this.phoneObject != null) {
            this.phoneObject.setNotification_token(this.notificationToken);
        }

        if (forceReload) {
            fetchPhoneConfig();
        }
    }


}
