/*
 * Shows the controller's installed and available firmware versions, the devices that still need an
 * update, the beta-channel switch and update progress, and reacts to the update button. The
 * presenter is handed this fragment as its ControllerUpdateView, so data arrives through callbacks
 * such as showVersion. showVersion copies the VersionObject into the fields version, updateState,
 * progress, progressName and betaEnabled and then calls updateViewState. updateViewState picks
 * visibilities from those fields, and onUpdateClick later branches on the same updateState.
 * EventBus registration in onCreateView is paired with unregistration in onDestroy, and any
 * pending refreshHandler callback is removed there as well.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;

import pl.nortara.model.settings.VersionObject;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.BetaConfirmationDialog;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.AppLogoutHelper;
import unnamed.AppSettings2;
import unnamed.BackupsFragment;
import unnamed.BetaChangedEvent;
import unnamed.ControllerUpdatePresenter;
import unnamed.ControllerUpdateView;
import de.greenrobot.event.EventBus;
import unnamed.LoadingView;
import unnamed.PreferencesHelper;

public class ConfigUpdates extends BaseFragment implements ControllerUpdateView {

    @BindView(R.id.controllerUpdate)
    TextView mControllerUpdate;

    @BindView(R.id.controllerVersion)
    TextView mControllerVersion;

    @BindView(R.id.updateContainer)
    RelativeLayout mUpdateContainer;

    @BindView(R.id.containerDevicesToUpdate)
    LinearLayout mUpdateDeviceListLayout;

    @BindView(R.id.textDevicesToUpdate)
    TextView mUpdateDeviceList;

    @BindView(R.id.updateText)
    TextView mUpdateText;

    @BindView(R.id.updateDevicesTextView)
    TextView mUpdateDevicesText;

    @BindView(R.id.textEFC)
    TextView mTextEFC;

    @BindView(R.id.textDevices)
    TextView mTextDevices;

    @BindView(R.id.updateDeviceList)
    LinearLayout mUpdateRootLayout;

    @BindView(R.id.buttonUpdate)
    Button mUpdateButton;

    @BindView(R.id.textProgress)
    TextView mTextProgress;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.loadingSpinner)
    ProgressBar mProgressBarRefresh;

    @BindView(R.id.layoutProgress)
    LinearLayout mProgressLayout;

    @BindView(R.id.layoutMain)
    LinearLayout mMainUpdateLayout;

    @BindView(R.id.loadingLayout)
    LinearLayout mLoadingLayout;

    @BindView(R.id.progressBarText)
    LinearLayout mProgressBarTextLayout;

    @BindView(R.id.textName)
    TextView mNameDevice;

    @BindView(R.id.checkbox_text)
    TextView mChangelogText;

    @BindView(R.id.betaSwitch)
    SwitchCompat mBetaSwitch;

    @BindView(R.id.betaLayout)
    LinearLayout mBetaLayout;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Target version saved by showVersion; onUpdateClick appends it to the backup prefix in state
     * 1.
     */
    public String version;
    /**
     * Values used here: 0 means no update and shows the backup button, 1 means an update is
     * available, 2 means an update is in progress, and 5 is set when disconnected. It keeps its
     * last value whenever a VersionObject carries no update state.
     */
    public int updateState = 0;
    /**
     * Percentage shown while updateState is 2; -1 means no progress was reported, and
     * updateViewState then hides the bar.
     */
    public int progress = 0;
    public String progressName = "";
    public boolean betaEnabled = false;
    /**
     * Holds at most one pending cancelRefresh call, because showVersion clears it before posting a
     * new one.
     */
    public Handler refreshHandler;

    /**
     * Built when the fragment is constructed, with this fragment as its view. It is typed as
     * LoadingView, so only setBusy, hideLoading and setVisible are called on it here.
     */
    public LoadingView updatePresenter = new ControllerUpdatePresenter(getContext(), this);

    @Override
    public void showVersion(VersionObject versionObject) {
        // Results that arrive after the fragment has left its activity are dropped before any view
        // or resource is touched.
        if (getActivity() == null) return;

        String text;

        // Display text precedence: installed version string, then new version string, then the
        // numeric version. Empty strings count as absent.
        if (versionObject.getInstaledVersion() != null && !versionObject.getInstaledVersion().equals("")) {
            text = versionObject.getInstaledVersion();
        } else if (versionObject.getNewVersion() != null && !versionObject.getNewVersion().equals("")) {
            text = versionObject.getNewVersion();
        } else {
            // Numeric version: a dot is inserted between every digit
            if (versionObject.getVersion() < 100) {
                // Below 100 a leading "0." is added: 95 becomes "95", the regex puts a dot after
                // every character except the last to give "9.5", and the result is "0.9.5". A
                // value of 123 becomes "1.2.3", and 5 becomes "0.5".
                text = "0." + Integer.toString((int) versionObject.getVersion()).replaceAll(".(?!$)", "$0.");
            } else {
                text = Integer.toString((int) versionObject.getVersion()).replaceAll(".(?!$)", "$0.");
            }
        }

        // Only the first hyphen is replaced, and with two spaces: "1.2.3-b" is shown as "1.2.3
        // b".
        text = text.replaceFirst("-", "  ");

        mControllerVersion.setText(text);

        // When an update version is present, it replaces the text for the update label and for the
        // stored version. Otherwise both keep the installed-version text, including its two
        // spaces.
        if (versionObject.getUpdateVersion() != null) {
            text = versionObject.getUpdateVersion();
        }

        version = text;

        mControllerUpdate.setText(text.replaceFirst("-", " "));

        if (versionObject.isUpdateAvailable()) {

            mUpdateContainer.setVisibility(View.VISIBLE);
        }

        // A null device list hides the whole device section. An empty array keeps the section
        // visible with the "no update" text and clears the device-update icon preference.
        if (versionObject.getDevices_to_update() != null) {

            mUpdateRootLayout.setVisibility(View.VISIBLE);

            if (versionObject.getDevices_to_update().length > 0) {

                PreferencesHelper.get(getContext()).edit().putBoolean("show_icon_device_update", true).apply();
                mUpdateDevicesText.setText(getText(R.string.updateDevices));
                mUpdateDeviceListLayout.setVisibility(View.VISIBLE);
                // Arrays.toString renders the list in brackets, for example "[a, b]".
                mUpdateDeviceList.setText(Arrays.toString(versionObject.getDevices_to_update()));
            } else {

                PreferencesHelper.get(getContext()).edit().putBoolean("show_icon_device_update", false).apply();
                mUpdateDeviceListLayout.setVisibility(View.GONE);
                mUpdateDevicesText.setText(getText(R.string.noUpdateDevice));
            }
        } else {
            mUpdateRootLayout.setVisibility(View.GONE);
        }

        if (versionObject.getUpdateState() != null) {

            // Unboxed into the field. It is only overwritten here, so a missing state leaves any
            // earlier value, including 5, in place.
            updateState = versionObject.getUpdateState();
            mUpdateContainer.setVisibility(View.VISIBLE);
        }

        // show beta zmiana
        if (versionObject.isBeta_software() != null) {

            mBetaLayout.setVisibility(View.VISIBLE);

            // isBeta_software is a nullable Boolean; it is unboxed only after the null check
            // above.
            betaEnabled = versionObject.isBeta_software();

            mBetaSwitch.setChecked(betaEnabled);

            updateBetaTrackColor(betaEnabled);

            String name = getString(R.string.beta1);

            // The enabled text is appended directly, while the disabled text gets " - " before it.
            if (betaEnabled) {
                name += getString(R.string.betaEnabled);
            } else {
                name += " - " + getString(R.string.betaDisable);
            }

            mChangelogText.setText(name);

        } else {

            String name = getString(R.string.beta1) + " - " + getString(R.string.betaDisable);

            mChangelogText.setText(name);

            mBetaLayout.setVisibility(View.GONE);

        }

        if (updateState == 2) {

            // While an update runs and the fragment is hidden, the method returns here, so
            // progress and the view are not refreshed.
            if (!isVisible()) {
                return;
            }

            if (versionObject.getProgress() != null) {
                progress = versionObject.getProgress();
            } else {
                progress = -1;
            }

            if (versionObject.getProgress_name() != null) {
                progressName = versionObject.getProgress_name();
            } else {
                progressName = "";
            }

            // Clearing first means repeated state-2 results restart the 3-second timer instead of
            // stacking several cancelRefresh calls.
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);
            }

            refreshHandler = new Handler();
            refreshHandler.postDelayed(() -> cancelRefresh(), 3000L);
        }

        updateViewState();
    }

    @Override
    public void onLogout() {
        // The toast uses the application context, so it still shows after the fragment has
        // detached. Only the navigation to login needs the fragment's own context.
        Toast.makeText(ExtaFreeApp.getAppContext(), ExtaFreeApp.getAppContext().getString(R.string.connectionLost), Toast.LENGTH_LONG).show();
        if (getContext() == null) return;
        new AppLogoutHelper().goToLoginScreen(this.requireContext());
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefresh.setRefreshing(refreshing);
    }

    /**
     * Called by swipe-to-refresh. It asks the presenter to become busy, and cancelRefresh undoes
     * this after the 3-second delay set in showVersion.
     */
    public final void refreshUpdates() {
        updatePresenter.setBusy(true);
    }

    public final void cancelRefresh() {
        updatePresenter.setBusy(false);
    }

    public final void updateBetaTrackColor(Boolean isOn) {
        if (isOn) {
            // MULTIPLY tints the existing track drawable rather than replacing it. onEvent also
            // calls this so the colour follows the confirmed state.
            mBetaSwitch.getTrackDrawable().setColorFilter(requireContext().getResources().getColor(R.color.switch_on_color), PorterDuff.Mode.MULTIPLY);
        } else {
            mBetaSwitch.getTrackDrawable().setColorFilter(requireContext().getResources().getColor(R.color.switch_off_color), PorterDuff.Mode.MULTIPLY);
        }
    }

    public final void setupListeners() {
        mBetaSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SwitchCompat toggles itself before the click listener runs, so isChecked here is
                // the state the user asked for, and that state is passed to the dialog.
                BetaConfirmationDialog
                        .withConfirmation(mBetaSwitch.isChecked())
                        .showDialog(getActivity().getSupportFragmentManager(), "BetaConfirmationDialogTag");
                // Reverts the toggle so the switch keeps showing the old state until a
                // BetaChangedEvent delivers the confirmed one.
                mBetaSwitch.setChecked(!mBetaSwitch.isChecked());
            }
        });

        mSwipeRefresh.setOnRefreshListener(() -> {
            refreshUpdates();
        });
    }

    public final void updateViewState() {

        mUpdateText.setVisibility(View.VISIBLE);

        // When connected, only states 0, 1 and 2 change the views; any other value leaves them as
        // they were, apart from the text made visible above. When disconnected, every state falls
        // to the else branch.
        if (AppSettings2.getInstance().isConnected()) {

            switch (updateState) {
                case 0:
                    mUpdateButton.setVisibility(View.VISIBLE);
                    mProgressBarTextLayout.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    mUpdateText.setText(getString(R.string.updatText));
                    mUpdateButton.setText(getString(R.string.backupUpdate));
                    // Each connected state records whether the controller-update icon should show:
                    // true only for state 1.
                    PreferencesHelper.get(getContext()).edit().putBoolean("show_icon_efc_update", false).apply();
                    break;
                case 1:
                    mUpdateButton.setVisibility(View.VISIBLE);
                    mProgressBarTextLayout.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    mUpdateText.setText(R.string.updateAvailable);
                    mUpdateButton.setText(getString(R.string.startUpdate));
                    PreferencesHelper.get(getContext()).edit().putBoolean("show_icon_efc_update", true).apply();
                    break;
                case 2:
                    mLoadingLayout.setVisibility(View.GONE);
                    mUpdateButton.setVisibility(View.GONE);

                    // The -1 sentinel set in showVersion when no progress came with the result
                    // hides both the bar and its label.
                    if (progress == -1)
                    {
                        mProgressBarTextLayout.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                    }
                    else
                    {
                        mProgressBarTextLayout.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(progress);
                        mNameDevice.setText(progressName);
                        mTextProgress.setText(progress + " %");
                    }

                    mUpdateText.setText(getString(R.string.avrUpdateBusy));
                    PreferencesHelper.get(getContext()).edit().putBoolean("show_icon_efc_update", false).apply();
                    break;
            }

        } else {

            if (updateState == 1) {
                mUpdateText.setText(R.string.updateAvailable);
            } else {
                mUpdateText.setText(getString(R.string.updatText));
            }

            mLoadingLayout.setVisibility(View.GONE);
            mProgressBarTextLayout.setVisibility(View.GONE);
            mUpdateButton.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);

            // Forcing state 5 makes the same button open the connection help dialog in
            // onUpdateClick instead of starting a backup or update.
            mUpdateButton.setText(getText(R.string.congigureBackups));
            updateState = 5;
        }
    }

    @OnClick(R.id.buttonUpdate)
    public void onUpdateClick() {

        // The same button has a different action for each state. In state 1 a backup is started
        // with a name suffix, for example version "1.2.4" gives " -update:1.2.4". State 0 makes
        // the presenter busy, the same call as swipe refresh. State 5 opens help. State 2 and any
        // other value only hide the loading indicator.
        switch (updateState) {
            default:
                updatePresenter.hideLoading();
                break;

            case 1:
                BackupsFragment backupsFragment = new BackupsFragment();
                backupsFragment.startBackupWithPrefix(requireContext(), " -update:" + version);

                updatePresenter.hideLoading();

                break;
            case 0:
                updatePresenter.setBusy(true);

                break;

            case 5:
                HelpDialog.newInstance(getResources().getString(R.string.help_is_connected)).showDialog(getChildFragmentManager(), "HelpDialogTag");
                break;
        }

    }

    @OnClick(R.id.websiteLayout)
    public void onWebsiteClick() {

        Uri uri;

        // betaEnabled comes from the last showVersion call, so the beta site opens only after the
        // controller has reported beta software.
        if (betaEnabled) {
            uri = Uri.parse(requireContext().getResources().getString(R.string.betaUpdateWebsiteUrl));
        } else {
            uri = Uri.parse(requireContext().getResources().getString(R.string.updateWebsiteUrl));
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @OnClick(R.id.updateDevicesLayout)
    public void onUpdateDevicesClick() {
        HelpDialog.newInstance(getResources().getString(R.string.help_devices_to_update))
                .showDialog(getChildFragmentManager(), "HelpDialogTag");
    }

    @OnClick(R.id.betaLayout)
    public void onBetaLayoutClick() {
        HelpDialog.newInstance(getString(R.string.beta_detail)).showDialog(getChildFragmentManager(), "HelpDialogTag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.config_updates, container, false);
        // Binding must run before setupListeners and the typeface calls, because those read the
        // bound fields.
        ButterKnife.bind(this, view);
        updatePresenter.setBusy(false);
        mTextEFC.setTypeface(null, Typeface.BOLD);
        mTextDevices.setTypeface(null, Typeface.BOLD);
        setupListeners();

        // Registration makes onEvent reachable. It is paired with unregister in onDestroy, not in
        // onDestroyView.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is cleared here as well, so no delayed cancelRefresh runs after the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reached when a BetaChangedEvent is posted on EventBus. It applies the confirmed beta state
     * to the switch that the click listener reverted.
     */
    public void onEvent(BetaChangedEvent event) {
        boolean isActive = event.isEnabled();
        // The presenter receives the confirmed state before the switch and its tint are set to
        // match.
        updatePresenter.setVisible(isActive);
        mBetaSwitch.setChecked(isActive);
        updateBetaTrackColor(isActive);
    }

    @Override
    public void onUpdateDone() {

    }

    @Override
    public void onUpdateResult(Boolean ok) {
        // Both messages use the application context, so they show even if the fragment has already
        // detached.
        if (ok) {
            Toast.makeText(ExtaFreeApp.getAppContext(), R.string.avrStopSuccess, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ExtaFreeApp.getAppContext(), R.string.updateError, Toast.LENGTH_SHORT).show();
        }
    }
}
