/*
 * Fragment for one device's chart settings, with a save and a spreadsheet export flow.
 * onCreateView reads the object and configuration from the arguments and keeps a JSON snapshot of
 * the configuration. Edits made with the chart switch are compared against that snapshot to set
 * the save button and the back-press confirmation. Export asks for a target file with the system
 * document picker, then waits up to 20 seconds for a connection before handing the serial number
 * and file URI to the ListViewModel. The ListViewModel reports back through the DeviceChartView
 * callbacks for save, errors, progress and sharing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.ChartsConfig;
import pl.pelvovik.extafreenew.activities.NotificationConfig;
import pl.pelvovik.extafreenew.dialogs.BackupShareConfirmationDialog;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.dialogs.ResetCounterConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

public class DeviceChartFragment extends BaseFragment implements DeviceChartView {
    public EfObject efObject;
    /**
     * JSON of the configuration when the screen opened; stays null when the arguments carry no
     * configuration.
     */
    public String originalConfigJson;
    /**
     * Set only by onFilePicked and read by the export timer, shareFile, showBackupShareDialog and
     * openFile.
     */
    public Uri fileUri;
    public ListViewModel presenter20;
    public ConfigurationObject configuration;
    public FragmentDeviceChartBinding binding;
    public Context context;
    public ActivityResultLauncher<Intent> exportLauncher;
    public BackPressedCallback backPressCallback;
    /**
     * Non-null only after an export file is picked; onDestroy cancels it.
     */
    public CountDownTimer connectionTimer;

    /**
     * Stores the arguments under the keys that onCreateView reads back.
     */
    public static DeviceChartFragment newInstance(EfObject efObject, ConfigurationObject configuration) {
        var args = new Bundle();
        args.putSerializable(NotificationConfig.argEfObject, efObject);
        args.putSerializable(ChartsConfig.argConfiguration, configuration);
        var fragment = new DeviceChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void onSaveClick(View view) {
        presenter20.saveConfiguration(configuration);
    }

    public final void onExportClick(View view) {
        exportToSpreadsheet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback starts disabled, so back works normally until updateChartToggle enables it;
        // once enabled, back opens the exit confirmation instead.
        backPressCallback = new BackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                var dialog = ExitConfirmationDialog.newInstance();
                dialog.show(requireActivity().getSupportFragmentManager(), "ExitConfirmationDialogTag");
            }
        };

        // Passing this fragment as the lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        presenter20 = new ListViewModel(this);
        context = requireActivity();
        // Activity result launchers must be registered before the fragment is started, which is
        // why this runs in onCreate and not on the export click.
        exportLauncher = registerForActivityResult(
                new StartForResultContract(),
                result -> onFilePicked((ActivityResult) result)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceChartBinding.inflate(inflater, container, false);
        var view = binding.getRoot();

        if (getArguments() != null) {
            efObject = (EfObject) getArguments().getSerializable(NotificationConfig.argEfObject);
            configuration = (ConfigurationObject) getArguments().getSerializable(ChartsConfig.argConfiguration);

            // Without a configuration no snapshot is taken and the no-config layout is shown
            // instead.
            if (configuration != null) {
                originalConfigJson = new JsonConverter().toJson(configuration.toMap());
            } else {
                binding.noConfigLayout.setVisibility(View.VISIBLE);
            }
        }

        // Both calls read binding, so they must run after the inflate above.
        bindIcons();
        populateViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending timer from starting an export after the screen is gone.
        if (connectionTimer != null) {
            connectionTimer.cancel();
        }
        presenter20.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateChartToggle() {
        if (backPressCallback != null) {
            // When the current JSON differs from the snapshot, the save button becomes active and
            // back asks for confirmation; when they match, both are turned off.
            if (!hasUnsavedChanges()) {
                backPressCallback.setEnabled(true);
                binding.saveButton.setClickable(true);
                binding.saveButton.setSelected(true);
            } else {
                backPressCallback.setEnabled(false);
                binding.saveButton.setSelected(false);
                binding.saveButton.setClickable(false);
            }
        }
    }

    @Override
    public void onConfigurationSaved(ConfigurationObject configuration) {
        closeFragment();
    }

    @Override
    public void showErrorCode(int errorCode) {
        ErrorToaster.showToast(errorCode);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (binding != null) {
            binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void closeFragment() {
        requireActivity().finish();
    }

    public final void onToggleChartClick(View view) {
        toggleChartEnabled();
    }

    public final void onResetClick(View view) {
        showResetDialog();
    }

    // True while the configuration still matches the one it was opened with.
    public final Boolean hasUnsavedChanges() {
        if (configuration != null) {
            String currentConfigJson = new JsonConverter().toJson(configuration.toMap());
            // Compares the two JSON strings wrapped in StringKey, so equal text means no
            // difference is reported.
            return new StringKey(originalConfigJson).equals(new StringKey(currentConfigJson));
        }

        // With no configuration the method returns true, which updateChartToggle treats as nothing
        // to save.
        return true;
    }

    public final void onToggleClick(View view) {
        // A click has already flipped the switch before this listener runs, so flipping it again
        // leaves it where it was while the toast explains why.
        binding.chartSwitch.setChecked(!binding.chartSwitch.isChecked());
        Toast.makeText(requireContext(), R.string.feature_coming_soon, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareFile() {
        // Sends the exported file as an email attachment through whichever app handles the rfc822
        // type.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        context.startActivity(emailIntent);
    }

    @Override
    public void showBackupShareDialog() {
        // Converts the picked URI to a path for the dialog; context is the activity set in
        // onCreate, which makes the FragmentActivity cast hold.
        String uri = UriHelper.getPathFromUri(context, fileUri);
        BackupShareConfirmationDialog.newShareDialogWithCharts(uri, true)
                .show(((FragmentActivity) context).getSupportFragmentManager(), "ShareBackupConfirmationDialogTag");
    }

    public void showResetDialog() {
        // Assumes efObject is a Device; other EfObject types fail on the cast.
        var dialog = ResetCounterConfirmationDialog.newInstance(false, true, (Device) efObject);
        dialog.show(requireActivity().getSupportFragmentManager(), "ResetConfirmationDialogTag");
    }

    public void setupClickListeners() {
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.exportButton.setOnClickListener(this::onExportClick);

        // Only when charts are available do the switch and reset button get their real actions;
        // otherwise the switch is dimmed and only shows a toast.
        if (AppSettings2.getInstance().isChartAvailable()) {
            binding.chartSwitch.setOnClickListener(this::onToggleChartClick);
            binding.resetButton.setOnClickListener(this::onResetClick);
        } else {
            setupDisabledChartToggle();
        }
    }

    public final void setupDisabledChartToggle() {
        binding.chartSwitch.setOnClickListener(this::onToggleClick);
        // Half alpha marks the switch as unavailable while leaving it clickable for the toast.
        binding.chartSwitch.setAlpha(0.5f);
    }

    public void toggleChartEnabled() {
        // Flips the stored flag, then updateChartToggle recomputes the save and back state from
        // the changed configuration.
        final var isChartEnabled = !configuration.isChart_enable();
        configuration.setChart_enable(isChartEnabled);
        updateChartToggle();
    }

    public final void populateViews() {
        binding.setPresenter(presenter20);
        setupClickListeners();

        if (configuration != null) {
            binding.chartSwitch.setChecked(configuration.isChart_enable());
        }

        if (efObject != null) {
            binding.setName(efObject.getName());
        }
    }

    public final void onFilePicked(ActivityResult result) {
        // A cancelled picker leaves fileUri unchanged and starts no timer.
        if (result.getResultCode() == Activity.RESULT_OK) {
            fileUri = result.getData().getData();
            startConnectionTimer();
        }
    }

    /**
     * Returns false only when the app settings screen has been opened; after a fresh permission
     * request it still returns true, so the export goes ahead at once.
     */
    public final boolean checkStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(context, R.string.permission_not_granted, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                return false;
            } else {
                // Request code 1 identifies this request in the activity's permission result
                // callback.
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        return true;
    }

    @Override
    public void openFile() {
        Intent target = new Intent(Intent.ACTION_VIEW);
        // Read permission is granted to the viewer so it can open the content URI; if no app
        // handles the spreadsheet type, a toast is shown instead of a crash.
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        target.setDataAndType(fileUri, "application/vnd.ms-excel");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(target);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, getString(R.string.no_app_for_handling_file), Toast.LENGTH_SHORT).show();
        }
    }

    public final void startConnectionTimer() {
        int serialNumber;

        // RECEIVER and TEMPERATURE_DEVICE objects are read as Receiver, and every other function
        // type is cast to Sensor to get the serial.
        switch (efObject.getFuncType()) {
            case RECEIVER, TEMPERATURE_DEVICE -> {
                serialNumber = ((Receiver) efObject).getSerial();
            }
            default -> {
                serialNumber = ((Sensor) efObject).getSerial();
            }
        }

        // Runs for 20,000 ms and ticks every 500 ms, so the connection is checked up to about 40
        // times. Example: connected on the third tick means export after about 1 s; never
        // connected means export at 20 s anyway.
        connectionTimer = new CountDownTimer(20_000, 500) {
            final int serial = serialNumber;

            @Override
            public void onFinish() {
                System.out.println("Finish timer!");
                presenter20.exportData(serial, fileUri);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (AppSettings.getInstance().isConnected()) {
                    System.out.println("Success Connection");
                    // Cancelling before exporting keeps onFinish from running, so a connected tick
                    // leads to only one exportData call.
                    connectionTimer.cancel();
                    presenter20.exportData(serial, fileUri);
                }
            }
        };

        connectionTimer.start();
    }

    public final void bindIcons() {
        // Hands the toolbar views to the icon fields that BaseFragment keeps.
        mConnectionIcon = binding.toolbar.connectionIcon;
        mNotificationIcon = binding.toolbar.notificationIcon;
        mBackIcon = binding.toolbar.backIcon;
        mHomeIcon = binding.toolbar.homeIcon;
        mBackLayout = binding.toolbar.backLayout;
        mUserIcon = binding.toolbar.userIcon;
    }

    public final void exportToSpreadsheet() {
        if (checkStoragePermission()) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            String fileName = efObject.getName();

            // For a SENSOR whose default model is RCM21 or RCT21, the name becomes the model's
            // device name plus " #" and the serial. For example, device name "Meter" with serial
            // 42 gives "Meter #42.xlsx"; all other objects use their own name.
            if (efObject.getFuncType().equals(FuncType.SENSOR)) {
                var sensor = (Sensor) efObject;
                if (sensor.getDefaultModel().equals(DeviceModel.RCM21) || sensor.getDefaultModel().equals(DeviceModel.RCT21)) {
                    fileName = ((Device) efObject).getModel().getDeviceName() + " #" + ((Device) efObject).getSerial();
                }
            }

            intent.putExtra(Intent.EXTRA_TITLE, fileName + ".xlsx");
            intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The picker's result arrives in onFilePicked through exportLauncher.
            exportLauncher.launch(Intent.createChooser(intent, "Choose file *.xlsx"));
        }
    }
}
