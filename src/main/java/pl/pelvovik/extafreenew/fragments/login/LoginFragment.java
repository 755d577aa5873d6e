/*
 * Drives the login screen, and the presenter calls back into it through LoginView. A tap on the
 * IP, DDNS or DDNS-list tab sets loginMode and asks the presenter to switch. The presenter answers
 * with showIpMode, showDdnsMode or showDdnsListMode, which refill the address, port and SSID
 * fields from per-mode caches that the text watchers keep current. A login tap first checks the
 * terms flag in preferences; if it is not set, the terms screen opens and its OK result repeats
 * the tap. attemptLogin checks the fields, shows a loading state that times out after six seconds,
 * and hands the credentials to the presenter. onSaveClick writes the connection settings for IP or
 * DDNS mode to shared preferences.
 */
package pl.pelvovik.extafreenew.fragments.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.config.TermsActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.dialogs.EditUserPassDialog;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.fragments.config.TermsFragment;
import pl.pelvovik.extafreenew.utils.ViewUtils;

import unnamed.PermissionHelper;
import unnamed.ColorHelper;
import unnamed.ConfigChooserDialog;
import unnamed.MinMaxInputFilter;
import unnamed.PreferencesHelper;
import unnamed.NetworkSettingsView;
import unnamed.LoginPresenterImpl;
import unnamed.LoginSplashPresenterImpl;
import unnamed.LoginView;
import unnamed.ToastHelper;
import unnamed.AppSettings2;

public class LoginFragment extends BaseFragment implements LoginView {

    public static final String TAG = LoginFragment.class.getCanonicalName();

    @BindView(R.id.icon_zamel)
    ImageView mIconZamel;
    @BindView(R.id.layout_window_login)
    LinearLayout mLayoutWindowLogin;
    @BindView(R.id.layout_restore_password)
    LinearLayout mLayoutRestorePassword;
    @BindView(R.id.layout_user)
    LinearLayout mLayoutUser;
    @BindView(R.id.username_edit_text)
    EditText mUsernameEditText;
    @BindView(R.id.password_edit_text)
    EditText mPasswordEditText;
    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;
    @BindView(R.id.port_edit_text)
    EditText mPortEditText;
    @BindView(R.id.password_image)
    ImageView mPasswordImage;
    @BindView(R.id.password_layout)
    LinearLayout mPasswordLayout;
    @BindView(R.id.advanced_container)
    ViewGroup mAdvancedContainer;
    @BindView(R.id.advanced_text_view)
    TextView mAdvancedTextView;
    @BindView(R.id.advanced_button)
    ViewGroup mAdvancedButton;
    @BindView(R.id.port_container)
    ViewGroup mPortContainer;
    @BindView(R.id.ssid_layout)
    LinearLayout mSsidLayout;
    @BindView(R.id.ssid_edit_text)
    EditText mSsidEditText;
    @BindView(R.id.searching_layout)
    LinearLayout mSearchingLayout;
    @BindView(R.id.ip_layout)
    LinearLayout mIpLayout;
    @BindView(R.id.ip_button)
    TextView mIpButton;
    @BindView(R.id.ddns_button)
    TextView mDdnsButton;
    @BindView(R.id.ddns_list_button)
    TextView mDdnsListButton;
    @BindView(R.id.layout_remember_user_list)
    Button mLayoutRememberUserList;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.remember_password_circle)
    ImageView mRememberPasswordCircle;
    @BindView(R.id.save_image)
    ImageView mSaveImage;
    @BindView(R.id.ip_text_view)
    TextView mIpTextView;
    @BindView(R.id.ip_edit_text)
    EditText mIpEditText;
    @BindView(R.id.ip_image)
    ImageView mIpImage;
    @BindView(R.id.multicast_serching_circle)
    ImageView mMulticastSerchingCircle;
    @BindView(R.id.user_name_image)
    ImageView mUserNameImage;
    @BindView(R.id.user_name_layout)
    LinearLayout mUserNameLayout;
    @BindView(R.id.layout_name)
    LinearLayout mLayoutName;
    @BindView(R.id.name_edit_text)
    EditText mNameEditText;

    /**
     * Created in onCreate and torn down in onDestroy, so one presenter serves this fragment
     * instance across every view it inflates.
     */
    public NetworkSettingsView presenter;
    /**
     * Refreshed in onCreateView and onConfigurationChanged, and passed to applyOrientationLayout
     * each time.
     */
    public int orientation;
    /**
     * Set by the tab click handlers before they call the presenter, and by the show*Mode
     * callbacks. The watchers read it to pick the cache that receives text, and attemptLogin,
     * onSaveClick and the help dialogs read it too.
     */
    public int loginMode; // 1 - IP, 2 - DDNS, 3 - DDNS list

    /**
     * Passed to attemptLogin and stored under "shared_ip_port" by onSaveClick; this class only
     * reads it.
     */
    public boolean rememberConnection = true;
    /**
     * Flipped by onAdvancedClick and forced to true by attemptLogin when the address is empty;
     * updateAdvancedView reads it to show or hide the advanced panel.
     */
    public boolean advancedVisible = false;
    /**
     * Kept in step with the circle icon by setMulticastSearching, and written to
     * "shared_searching_multicast" by attemptLogin and onSaveClick.
     */
    public boolean multicastSearching = true;
    /**
     * The host activity, captured in onCreate; it is null before that, so preference access and
     * colour lookups must wait until then.
     */
    public Context context;

    /**
     * Only onLoginClick reads it. In IP mode a non-empty value replaces the typed address unless
     * the advanced panel is open and holds an address.
     */
    public String savedHost;

    /**
     * ddnsAddress and localAddress hold the text last typed in each mode's address field. The
     * show*Mode methods prefer these caches over the values the presenter passes in, so text typed
     * before a tab switch survives the switch. DDNS and DDNS-list modes share ddnsAddress.
     */
    public String ddnsAddress = "";
    public String localAddress = "";
    /**
     * These port caches follow the same rule as the address caches, and ddnsPort is shared by
     * modes 2 and 3.
     */
    public String localPort = "";
    public String ddnsPort = "";
    /**
     * Filled by onSsidButtonClick and by showIpMode, which also prefers it over the SSID the
     * presenter passes in.
     */
    public String ssid = "";
    /**
     * Set only by showRestorePassword while in IP mode, so that showIpMode can restore the
     * restore-password row after the user returns from another tab.
     */
    public boolean restorePasswordVisible = false;
    /**
     * A single Handler instance is kept so that setLoading(false) can remove the same
     * progressTimeout it posted earlier.
     */
    public Handler handler = new Handler();
    /**
     * Posted six seconds after setLoading(true). If the progress bar is still showing by then, it
     * ends the loading state and reports a login error; if the bar is already hidden, it does
     * nothing.
     */
    public Runnable progressTimeout = new Runnable() {
        @Override
        public void run() {
            if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
                mProgressBar.setVisibility(View.GONE);
                setEnabledRecursive(mMainLayout, true);
                ToastHelper.showToastRes(R.string.login_error);
            }
        }
    };


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The layout proportions are applied again for the new orientation. Without this the icon
        // and login window would keep the sizes set for the old orientation.
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        applyOrientationLayout(orientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment passes itself as the view, so presenter callbacks land on the methods
        // below.
        presenter = new LoginPresenterImpl(getActivity(), this);
        context = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, and bind must run before any field access, because
        // applyOrientationLayout reads the bound views on the very next lines.
        View view = inflater.inflate(R.layout.fragment_login, null, false);
        ButterKnife.bind(this, view);
        orientation = getResources().getConfiguration().orientation;
        applyOrientationLayout(orientation);
        // IP mode is the default at start, so the IP tab is highlighted and loginMode is 1 before
        // any presenter callback.
        mIpButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonSelected));
        loginMode = 1;
        // The watchers are attached here, before onViewCreated runs presenter.loadPreferences. Any
        // text that the presenter callbacks then put into the fields flows into the per-mode
        // caches.
        setupPortInput();
        setupIpWatcher();
        setupListeners();

        return view;
    }

    /**
     * Reads the remembered user names from preferences and copies the set into a list so that it
     * can be sorted in natural String order. It then shows them in a chooser dialog with id 102. A
     * missing key yields an empty list, and the anchor view is not used.
     */
    private void showRememberedUsers(View anchor) {
        SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(context);
        Set<String> usersSet = sharedPreferences.getStringSet(
                "shared_remembered_users",
                new HashSet<>()
        );
        ArrayList<String> usersList = new ArrayList<>(usersSet);
        Collections.sort(usersList);
        ConfigChooserDialog dialog = ConfigChooserDialog.newInstance(
                getResources().getString(R.string.saved_logins),
                usersList,
                102
        );
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Opens the edit dialog for the current user and places a help dialog over it. The help dialog
     * cannot be cancelled by the user; after 7000 ms it is dismissed if still added, and
     * dismissAllowingStateLoss avoids an exception if the state has already been saved by then.
     */
    @Override
    public void showUserPassHelp() {
        EditUserPassDialog.newInstance(AppSettings2.getInstance().getCurrentUser())
                .show(getChildFragmentManager(), "EditUserPassDialog");
        HelpDialog helpDialog = HelpDialog.newInstanceWithTitle(
                getResources().getString(R.string.user_or_pass_memorized),
                getResources().getString(R.string.no_user_or_password_stored)
        );
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
        helpDialog.setCancelable(false);

        new Handler().postDelayed(() -> {
            if (helpDialog.isAdded()) {
                helpDialog.dismissAllowingStateLoss();
            }
        }, 7000);
    }


    /**
     * Wires the remembered-users button. Each watcher clears the red error background and the icon
     * that attemptLogin sets on an empty field as soon as that field changes.
     */
    private void setupListeners() {
        mLayoutRememberUserList.setOnClickListener(this::showRememberedUsers);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // ===== Tło warunkowe do layout LOGIN
                if (mUserNameLayout.getBackground() != null) {
                    mUserNameLayout.setBackground(null);
                }
                mUserNameImage.setVisibility(View.GONE);
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // ===== Tło warunkowe do layout Hasło
                if (mPasswordLayout.getBackground() != null) {
                    mPasswordLayout.setBackground(null);
                }
                mPasswordImage.setVisibility(View.GONE);

            }
        });

        // The address field also gets a second watcher from setupIpWatcher; both run on every
        // change.
        mIpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // ===== Tło warunkowe do layout IP
                if (mIpLayout.getBackground() != null) {
                    mIpLayout.setBackground(null);
                }
                mIpImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Walks the tree depth first, because setEnabled on a ViewGroup does not reach its children.
     * Calling it on mMainLayout therefore locks or unlocks every input on the screen.
     */
    private void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabledRecursive(((ViewGroup) view).getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Returns at once if the fragment has no activity, so a delayed call such as the one from
        // scheduleStopLoading does nothing after detach.
        if (getActivity() == null) return;

        if (isLoading) {
            // The tint is applied again on each show, then the whole form is locked.
            mProgressBar.getIndeterminateDrawable().setColorFilter(
                    ColorHelper.getColor(context, R.color.progress_bar_color),
                    PorterDuff.Mode.SRC_IN
            );
            mProgressBar.setVisibility(View.VISIBLE);
            setEnabledRecursive(mMainLayout, false);
            handler.postDelayed(progressTimeout, 6_000); // jeśli login nie zakończy się w 6 sekund
        } else {
            // removeCallbacks drops every pending post of progressTimeout, including extra ones
            // from repeated setLoading(true) calls.
            handler.removeCallbacks(progressTimeout);
            mProgressBar.setVisibility(View.GONE);
            setEnabledRecursive(mMainLayout, true);
        }
    }

    @Override
    public void scheduleStopLoading() {
        // Uses a fresh Handler that is not stored, so this two-second stop cannot be cancelled;
        // setLoading's activity check makes a late run harmless.
        new Handler().postDelayed(this::stopLoading, 2000);
    }

    @Override
    public void showDdnsMode(String ip, String port) {
        // loginMode is set before setText below, so the watchers file the refilled text under the
        // DDNS caches rather than the IP ones.
        loginMode = 2;
        mLayoutUser.setVisibility(View.GONE);
        mLayoutRestorePassword.setVisibility(View.GONE);
        mLayoutName.setVisibility(View.GONE);
        mLayoutRememberUserList.setVisibility(View.GONE);
        mSsidLayout.setVisibility(View.GONE);
        mSearchingLayout.setVisibility(View.GONE);
        mSaveImage.setVisibility(View.VISIBLE);

        mIpTextView.setText(getResources().getString(R.string.ddns_address));
        // Switches from the phone keypad used in IP mode to text input, since DDNS addresses are
        // host names.
        mIpEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // A cached address wins over the one passed in; for example, with ddnsAddress "a.b" and ip
        // "c.d" the field shows "a.b". A null ip becomes an empty field.
        if (!ddnsAddress.isEmpty()) {
            mIpEditText.setText(ddnsAddress);
        } else {
            mIpEditText.setText(ip != null ? ip : "");
        }
        // Moves the cursor to the end of the refilled text.
        mIpEditText.setSelection(mIpEditText.getText().toString().length());

        if (!ddnsPort.isEmpty()) {
            mPortEditText.setText(ddnsPort);
        } else {
            mPortEditText.setText(port != null ? port : "");
        }

        mDdnsButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonSelected));
        mDdnsListButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonUnselected));
        mIpButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonUnselected));
    }

    @Override
    public void showDdnsListMode(String ip, String port) {
        // List mode shows the user and name rows and the remembered-users button, and hides the
        // save image, because onSaveClick stores nothing in mode 3.
        mLayoutUser.setVisibility(View.VISIBLE);
        mLayoutName.setVisibility(View.VISIBLE);
        mLayoutRememberUserList.setVisibility(View.VISIBLE);

        mLayoutRestorePassword.setVisibility(View.GONE);
        mSsidLayout.setVisibility(View.GONE);
        mSearchingLayout.setVisibility(View.GONE);
        mSaveImage.setVisibility(View.GONE);

        // As in showDdnsMode, the mode is set before the fields are refilled, so the watchers
        // write into ddnsAddress and ddnsPort.
        loginMode = 3;
        mIpTextView.setText(getResources().getString(R.string.ddns_address));
        mIpEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        if (!ddnsAddress.isEmpty()) {
            mIpEditText.setText(ddnsAddress);
        } else {
            mIpEditText.setText(ip != null ? ip : "");
        }
        mIpEditText.setSelection(mIpEditText.getText().toString().length());

        if (!ddnsPort.isEmpty()) {
            mPortEditText.setText(ddnsPort);
        } else {
            mPortEditText.setText(port != null ? port : "");

        }

        mDdnsButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonUnselected));
        mDdnsListButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonSelected));
        mIpButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonUnselected));
    }

    @Override
    public void onLoginSuccess() {
        // The host activity finishes after the desktop screen starts, so Back does not return to
        // the login form.
        Toast.makeText(context, getString(R.string.login_successful_toast), Toast.LENGTH_SHORT)
                .show();
        startActivity(new Intent(getActivity(), DesktopActivity.class));
        requireActivity().finish();
    }

    @Override
    public void setMulticastSearching(boolean isChecked) {
        multicastSearching = isChecked;
        if (isChecked) {
            mMulticastSerchingCircle.setImageResource(R.drawable.circle_checked_blue);
            mMulticastSerchingCircle.setColorFilter(
                    context.getResources().getColor(R.color.colorButtonSelected),
                    PorterDuff.Mode.SRC_IN
            );
        } else {
            mMulticastSerchingCircle.setImageResource(R.drawable.circle_unchecked);
            mMulticastSerchingCircle.setColorFilter(
                    context.getResources().getColor(R.color.colorTextSecondary),
                    PorterDuff.Mode.DST
            );
        }
    }

    @Override
    public void showRestorePassword() {
        // Has effect only in IP mode. The flag lets showIpMode bring the row back after the user
        // visits another tab.
        if (loginMode == 1) {
            restorePasswordVisible = true;
            mLayoutRestorePassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRememberPasswordChecked(boolean isChecked) {
        if (isChecked) {
            mRememberPasswordCircle.setImageResource(R.drawable.circle_checked_blue);
            mRememberPasswordCircle.setColorFilter(
                    context.getResources().getColor(R.color.colorButtonSelected),
                    PorterDuff.Mode.SRC_IN
            );
        } else {
            mRememberPasswordCircle.setImageResource(R.drawable.circle_unchecked);
            mRememberPasswordCircle.setColorFilter(
                    context.getResources().getColor(R.color.colorTextSecondary),
                    PorterDuff.Mode.DST
            );
        }
    }


    @Override
    public void updateAdvancedView() {
        // Animates the panel to match advancedVisible. The selected state of mAdvancedButton is
        // what attemptLogin and onLoginClick later test to learn whether the panel is open.
        ViewUtils.animateScaleVisibility(mAdvancedContainer, advancedVisible);

        if (advancedVisible) {
            mAdvancedButton.setSelected(true);
            mAdvancedTextView.setTextColor(
                    ColorHelper.getColor(requireContext(), android.R.color.white)
            );
        } else {
            mAdvancedButton.setSelected(false);
            mAdvancedTextView.setTextColor(
                    ColorHelper.getColor(requireContext(), R.color.colorButtonDefault)
            );
        }
    }

    public final boolean isValidIpAddress(String ipAddress) {
        String ipPattern =
                "^(([1-9]?\\d|1\\d\\d|25[0-5]|2[0-4]\\d)\\.){3}"
                        + "([1-9]?\\d|1\\d\\d|25[0-5]|2[0-4]\\d)$";
        Pattern pattern = Pattern.compile(ipPattern);
        return pattern.matcher(ipAddress).matches();
    }

    public final void stopLoading() {
        setLoading(false);
    }

    /**
     * The parameters shadow the fields of the same names. Loading starts before validation, so
     * every early return must call setLoading(false) to cancel the timeout and unlock the form.
     */
    public final void attemptLogin(String ip, String port, boolean rememberConnection, boolean multicastSearching) {
        setLoading(true);

        String login = mUsernameEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String typedSsid = mSsidEditText.getText().toString();

        // All three fields are checked together, so every empty one is marked in a single pass
        // rather than one at a time.
        if (login.isEmpty() || password.isEmpty() || ip.isEmpty()) {
            if (login.isEmpty()) {
                mUserNameLayout.setBackground(requireActivity().getResources().getDrawable(R.drawable.error_card_view));
                mUserNameImage.setVisibility(View.VISIBLE);
            }
            if (password.isEmpty()) {
                mPasswordLayout.setBackground(requireActivity().getResources().getDrawable(R.drawable.error_card_view));
                mPasswordImage.setVisibility(View.VISIBLE);
            }
            if (ip.isEmpty()) {
                mIpLayout.setBackground(requireActivity().getResources().getDrawable(R.drawable.error_card_view));
                mIpImage.setVisibility(View.VISIBLE);
                // The flag is forced to true rather than toggled, so the presenter keeps the
                // advanced panel open even if it is open already.
                advancedVisible = true;
                presenter.onAdvancedClick();
            }

            ToastHelper.showToast(getString(R.string.fill_login_credentials));
            setLoading(false);
            return;
        }

        Toast.makeText(context, getString(R.string.trying_to_log_in), Toast.LENGTH_SHORT).show();

        // The SSID is stored wrapped in double quotes; for example, Home becomes "Home".
        // onSsidButtonClick strips those quotes when it reads the current network name.
        if (loginMode == 1 && mAdvancedButton.isSelected()) {
            PreferencesHelper.getPreferences(context).edit()
                    .putString("shared_ssid", "\"" + typedSsid + "\"")
                    .putBoolean("shared_searching_multicast", multicastSearching)
                    .apply();
        }

        // Type 1 for a plain IPv4 address in IP mode, type 2 otherwise
        if (loginMode == 1 && isValidIpAddress(ip)) {
            presenter.login(login, password, ip, port, 1, rememberConnection);
        } else {
            presenter.login(login, password, ip, port, 2, rememberConnection);
        }
    }

    @OnClick(R.id.advanced_button)
    public void onAdvancedClick() {
        advancedVisible = !advancedVisible;
        presenter.onAdvancedClick();
    }

    @OnClick(R.id.delete_user_button)
    public void onDeleteUserClick() {
        // Passes the text of the local name field to the presenter.
        String user = mNameEditText.getText().toString();
        presenter.showError(user);
    }

    @OnClick(R.id.remember_password_button)
    public void onRememberPasswordClick() {
        presenter.onRememberPasswordClick();
    }

    @OnClick(R.id.ip_button)
    public void onIpClick() {
        // These tab handlers set loginMode before calling the presenter, so that the watchers
        // route the text the presenter refills into the caches of the new mode.
        loginMode = 1;
        presenter.onIpClick();
    }

    @OnClick(R.id.ddns_button)
    public void onDdnsClick() {
        loginMode = 2;
        presenter.onDdnsClick();
    }

    @OnClick(R.id.ddns_list_button)
    public void onDdnsListClick() {
        loginMode = 3;
        presenter.onDdnsListClick();
    }

    @OnClick(R.id.layout_restore_user)
    public void onRestoreUserClick() {
        // Passes the tap to the presenter's showProgress.
        presenter.showProgress();
    }

    @OnClick(R.id.layout_remember_user)
    public void onRememberUserClick() {
        // Gathers the user, password, address and port fields and the local name, and passes the
        // name last to the presenter.
        String u = mUsernameEditText.getText().toString();
        String p = mPasswordEditText.getText().toString();
        String n = mNameEditText.getText().toString();  // Login name (lokalna nazwa)
        String host = mIpEditText.getText().toString();
        String port = mPortEditText.getText().toString();
        presenter.saveDdnsCredentials(u, p, host, port, n);
    }

    @OnClick(R.id.ssid_button)
    public void onSsidButtonClick() {
        // Without fine location permission the method requests it with code 10 and returns without
        // filling the field. Once permission is granted, a further tap performs the fill.
        if (ColorHelper.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    10
            );
            return;
        }
        // The quotes around the network name are removed, so "Home" in quotes becomes Home. A null
        // result clears the field, and the field text is then copied into the ssid cache.
        String ssid = LoginSplashPresenterImpl.getCurrentSsid(context);
        if (ssid != null) {
            mSsidEditText.setText(ssid.replace("\"", ""));
        } else {
            mSsidEditText.setText("");
        }
        this.ssid = mSsidEditText.getText().toString();
    }

    @OnClick(R.id.multicast_serching_circle)
    public void onSearchingClick() {
        presenter.onSearchingClick();
    }

    @OnClick(R.id.login_button)
    public void onLoginClick() {
        // The flag defaults to false when absent, so on a first launch a login tap opens the terms
        // screen instead of logging in.
        boolean isTermsAccepted = PreferencesHelper.getPreferences(getActivity()).getBoolean("args_terms_acceptance", false);

        if (isTermsAccepted) {
            // Locks the form at once; attemptLogin then calls setLoading(true), which also starts
            // the six-second timeout.
            mProgressBar.setVisibility(View.VISIBLE);
            setEnabledRecursive(mMainLayout, false);
            // A local copy of the mode is taken so that the checks below use one value throughout.
            int loginMode = this.loginMode;

            String ip;
            String port;

            if (loginMode == 1 && savedHost != null && savedHost.length() > 0) {
                if (!mAdvancedButton.isSelected() || (mAdvancedButton.isSelected() && mIpEditText.getText().toString().isEmpty())) {
                    attemptLogin(savedHost, "20400", rememberConnection, multicastSearching);
                    return;
                }
            }
            ip = mIpEditText.getText().toString();
            port = mPortEditText.getText().toString();

            // An empty port field falls back to 20400, so a typed address with no port logs in on
            // 20400.
            if (port.isEmpty()) {
                port = "20400";
            }
            attemptLogin(ip, port, rememberConnection, multicastSearching);
        } else {
            Intent intent = new Intent(getActivity(), TermsActivity.class);
            intent.putExtra(TermsFragment.argIsAcceptance, true);
            // Request code 1234 is matched in onActivityResult, which repeats the tap after a
            // positive result.
            startActivityForResult(intent, 1234);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other code or result is ignored, so cancelling the terms screen leaves the form
        // unchanged. The retry passes the terms check only if the flag is now true.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            onLoginClick();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the base class tears the fragment down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views are bound and the watchers attached. The
        // preferences load first, so that the remember-password state is known when
        // loadSavedCredentials checks it.
        presenter.loadPreferences();
        loadSavedCredentials();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showEditUserPassDialog() {
        // Unlike showUserPassHelp, this shows the reset form of the dialog with no current user.
        EditUserPassDialog dialog = EditUserPassDialog.newResetInstance();
        dialog.show(getChildFragmentManager(), "EditUserPassDialog");
    }

    @Override
    public void showIpMode(String ip, String port, String ssid) {
        mLayoutUser.setVisibility(View.GONE);
        mLayoutName.setVisibility(View.GONE);
        mSsidLayout.setVisibility(View.VISIBLE);
        mSearchingLayout.setVisibility(View.VISIBLE);
        mSaveImage.setVisibility(View.VISIBLE);
        mLayoutRestorePassword.setVisibility(restorePasswordVisible ? View.VISIBLE : View.GONE);
        mLayoutRememberUserList.setVisibility(View.GONE);

        // The mode is set before refilling, so the text set below lands in localAddress, localPort
        // and the SSID cache rather than the DDNS ones.
        loginMode = 1;
        mIpTextView.setText(getResources().getString(R.string.ip_address));
        // The phone keypad gives digits and a dot, which is enough to type an IPv4 address.
        mIpEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        if (!localAddress.isEmpty()) {
            mIpEditText.setText(localAddress);
        } else {
            mIpEditText.setText(ip != null ? ip : "");
        }
        mIpEditText.setSelection(mIpEditText.getText().toString().length());

        if (!localPort.isEmpty()) {
            mPortEditText.setText(localPort);
        } else {
            mPortEditText.setText(port != null ? port : "");
        }

        if (!this.ssid.isEmpty()) {
            mSsidEditText.setText(this.ssid);
        } else {
            mSsidEditText.setText(ssid != null ? ssid : "");
        }
        this.ssid = mSsidEditText.getText().toString();

        mIpButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonSelected));
        mDdnsButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonUnselected));
        mDdnsListButton.setTextColor(ColorHelper.getColor(requireContext(), R.color.colorButtonUnselected));
    }

    @OnClick({R.id.ip_text_view, R.id.ip_info_image})
    public void onIpTextClicked() {
        // Mode 1 explains the IP address and mode 2 the DDNS address; every other value, including
        // 3, gets the DDNS-list text.
        HelpDialog helpDialog = loginMode == 1 ?
                HelpDialog.newInstanceWithTitle(getString(R.string.ip_address), getString(R.string.enter_device_ip)) :
                loginMode == 2 ?
                        HelpDialog.newInstanceWithTitle(getString(R.string.ddns_address), getString(R.string.add_ddns_address)) :
                        HelpDialog.newInstanceWithTitle(getString(R.string.ddns_address), getString(R.string.ddns_list_address_info));
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    @OnClick({R.id.port_text_view, R.id.port_info_image})
    public void onPortTextClicked() {
        // Picks the port help by the same mode choice as onIpTextClicked.
        HelpDialog helpDialog = loginMode == 1 ?
                HelpDialog.newInstanceWithTitle(getString(R.string.port), getString(R.string.enter_remote_port)) :
                loginMode == 2 ?
                        HelpDialog.newInstanceWithTitle(getString(R.string.port), getString(R.string.enter_ddns_port_info)) :
                        HelpDialog.newInstanceWithTitle(getString(R.string.port), getString(R.string.enter_ddns_list_port_info));
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    @OnClick({R.id.name_text_view, R.id.name_info_image})
    public void onNameTextClicked() {
        HelpDialog helpDialog = HelpDialog.newInstanceWithTitle(getString(R.string.create_local_user), getString(R.string.create_local_user_info));
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    @OnClick({R.id.ssid_text_view, R.id.ssid_info_image})
    public void onSsidTextClicked() {
        HelpDialog helpDialog = HelpDialog.newInstanceWithTitle(getString(R.string.custom_wi_fi_name), getString(R.string.enter_desired_wi_fi_name));
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    @OnClick({R.id.multicast_search_text_view, R.id.multicast_search_info_image})
    public void onMulticastTextClicked() {
        HelpDialog helpDialog = HelpDialog.newInstanceWithTitle(
                getString(R.string.enable_auto_search), getString(R.string.enable_auto_search_info)
        );
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @OnClick({R.id.save_image})
    public void onSaveClick() {
        SharedPreferences settings = PreferencesHelper.getPreferences(context);
        SharedPreferences.Editor editor = settings.edit();

        String ip = mIpEditText.getText().toString();
        String port = mPortEditText.getText().toString();
        String typedSsid = mSsidEditText.getText().toString();

        if (loginMode == 1) {
            Log.i(TAG, "onSave IP  :" + ip + "Port:" + port + "Login mode:" + loginMode +
                    "Searching multicast:" + true +
                    "SSID:" + typedSsid +
                    " Remember:" + rememberConnection);

            editor.putString("shared_ip", ip);
            editor.putString("shared_port_ip", port);
            // Records 1 or 2 as the mode of the last saved connection.
            editor.putInt("shared_remembered_data_type", loginMode);
            // Quoted in the same form that attemptLogin stores.
            editor.putString("shared_ssid", "\"" + typedSsid + "\"");
            editor.putBoolean("shared_searching_multicast", multicastSearching);
            editor.putBoolean("shared_ip_port", rememberConnection);
            editor.apply();

            ToastHelper.showToast(requireActivity().getString(R.string.settings_saved) + ": " + getActivity().getString(R.string.ip_address_label));

        } else if (loginMode == 2) {
            Log.i(TAG, "onSave DDNS:" + ip + " Port:" + port + " Login mode:" + loginMode + " Remember:" + rememberConnection);

            editor.putString("shared_ddns", ip);
            editor.putString("shared_port_ddns", port);
            editor.putInt("shared_remembered_data_type", loginMode);
            editor.putBoolean("shared_ip_port", rememberConnection);
            editor.apply();

            ToastHelper.showToast(requireActivity().getString(R.string.settings_saved) + ": " + getActivity().getString(R.string.ddns_address_label));
        } else {
            ToastHelper.showToastRes(R.string.login_error);
        }
    }

    public final void loadSavedCredentials() {
        // The fields are filled only when the presenter reports remember-password as checked;
        // missing keys give empty fields.
        if (presenter.isRememberPasswordChecked()) {
            SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(context);
            String u = sharedPreferences.getString("shared_login", "");
            String p = sharedPreferences.getString("shared_password", "");
            mUsernameEditText.setText(u);
            mPasswordEditText.setText(p);
        }
    }


    /**
     * Sends each change of the address field to the cache of the current mode. For example, typing
     * "my.host" in mode 3 stores it in ddnsAddress, so showDdnsMode later shows it too.
     */
    public final void setupIpWatcher() {
        mIpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (loginMode == 1) {
                    localAddress = s.toString();
                } else {
                    ddnsAddress = s.toString();
                }
            }
        });
    }

    public final void setupPortInput() {
        // setFilters replaces the field's whole filter array with this single MinMaxInputFilter
        // built from "0" and "65535".
        mPortEditText.setFilters(new InputFilter[]{new MinMaxInputFilter("0", "65535")});
        mPortEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works like the address watcher: mode 1 feeds localPort, and modes 2 and 3 feed
                // ddnsPort.
                if (loginMode == 1) {
                    localPort = s.toString();
                } else {
                    ddnsPort = s.toString();
                }
            }
        });
    }


    /**
     * The casts need the icon and the login window to sit directly in a PercentRelativeLayout;
     * otherwise they throw ClassCastException.
     */
    public final void applyOrientationLayout(int orientation) {
        PercentRelativeLayout.LayoutParams iconLP =
                (PercentRelativeLayout.LayoutParams) mIconZamel.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo iconPC = iconLP.getPercentLayoutInfo();

        PercentRelativeLayout.LayoutParams windowLP =
                (PercentRelativeLayout.LayoutParams) mLayoutWindowLogin.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo windowPC = windowLP.getPercentLayoutInfo();

        // Assigns field a of each view's percent info: 0.22 and 0.40 in landscape, and 0.45 and
        // 0.70 otherwise.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iconPC.a = 0.22f;
            windowPC.a = 0.40f;
        } else {
            iconPC.a = 0.45f;
            windowPC.a = 0.70f;
        }
        // requestLayout is called on both views so that the changed percent values take effect in
        // the next layout pass.
        mIconZamel.requestLayout();
        mLayoutWindowLogin.requestLayout();
    }

}
