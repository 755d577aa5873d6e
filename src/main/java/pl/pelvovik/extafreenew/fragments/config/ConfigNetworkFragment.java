/*
 * Edits the controller's name and IP settings. onCreate creates a ConfigPresenterImpl.
 * onCreateView binds the views and asks the presenter to load the current settings, and the
 * presenter answers through showNetworkSettings, which fills the form. Every text edit,
 * DHCP/static choice or domain switch toggle marks the form as changed through setSaveEnabled,
 * which also posts a SaveStateEvent on the default EventBus. The save button validates the
 * addresses, stores them in shared preferences and shows a confirmation dialog. saveConfig sends
 * the form to the presenter and turns the button off again.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.nortara.model.settings.NetworkSettings;
import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

import unnamed.ConfigPresenter;
import unnamed.ConfigPresenterImpl;
import unnamed.ConfigView;
import de.greenrobot.event.EventBus;
import unnamed.PreferencesHelper;
import unnamed.SaveStateEvent;

public class ConfigNetworkFragment extends BaseFragment implements ConfigView, TextWatcher {

    @BindView(R.id.controller_name)
    ByteCountingTextInputLayout mControllerName;
    @BindView(R.id.checkbox_railway_track_config_network_dhcp)
    ImageView mCheck;
    @BindView(R.id.checkbox_railway_track_config_network_static)
    ImageView mCheckStatic;
    @BindView(R.id.ip_input)
    EditText mIp;
    @BindView(R.id.mask_input)
    EditText mMask;
    @BindView(R.id.gate_input)
    EditText mGate;
    @BindView(R.id.dns1_input)
    EditText mDnsPrime;
    @BindView(R.id.dns2_input)
    EditText mDnsSecond;
    @BindView(R.id.dns1)
    LinearLayout mDnsPrimeLayout;
    @BindView(R.id.dns2)
    LinearLayout mDnsSecondLayout;
    @BindView(R.id.domain_dns)
    LinearLayout mDomainDnsLayout;
    @BindView(R.id.domain_switcher)
    SwitchCompat mDomainSwitch;
    @BindView(R.id.dhcp_settings)
    LinearLayout mDhcpSettingsLayout;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.save_button)
    Button mSaveButton;

    /**
     * Created in onCreate. The fragment lifecycle runs onCreate before onCreateView, which is
     * where this is first used.
     */
    public ConfigPresenter presenter3;

    /**
     * The text field inside mControllerName, found in onCreateView. Its text is the controller
     * name that saveConfig sends.
     */
    public TextInputEditText controllerNameInput;
    /**
     * Follows the radio choice. When true, updateDhcpCheckmarks hides the manual address rows, and
     * saveConfig sends the value as the DHCP flag.
     */
    public boolean dhcpEnabled = false;
    /**
     * Starts false and changes only through setDomainSwitchTint or a loaded non-null domain value.
     * It keeps its previous value when the loaded settings carry no domain value.
     */
    public boolean domainDnsEnabled = false;
    public SharedPreferences preferences;

    /**
     * Marks the form as changed and selects DHCP, then redraws the radio icons.
     */
    @OnClick(R.id.checkbox_railway_track_config_network_dhcp_label)
    public void onDhcpClick() {
        setSaveEnabled(true);
        dhcpEnabled = true;
        updateDhcpCheckmarks();
    }

    @OnClick(R.id.checkbox_railway_track_config_network_static_label)
    public void onStaticClick() {
        setSaveEnabled(true);
        dhcpEnabled = false;
        updateDhcpCheckmarks();
    }

    @OnClick({R.id.save_button})
    public void onSaveClick() {
        // The button's selected state serves as the changed flag. After setSaveEnabled(false),
        // from a load or a save, a click here does nothing.
        if (!mSaveButton.isSelected()) {
            return;
        }
        // IP, mask, gateway and primary DNS (when its row is shown) must each be a valid dotted quad.
        // The secondary DNS may be empty, but if filled in it must also be valid.
        if (!isValidIpAddress(mIp.getText().toString()) || !isValidIpAddress(mMask.getText().toString())
                || !isValidIpAddress(mGate.getText().toString())
                || (mDnsPrimeLayout.getVisibility() == View.VISIBLE && !isValidIpAddress(mDnsPrime.getText().toString()))
                || (mDnsSecond.getText().length() > 0 && !isValidIpAddress(mDnsSecond.getText().toString()))) {
            // One invalid field is enough to stop the save, and the message does not say which
            // field failed.
            Toast.makeText(getActivity(), getString(R.string.textview_ip_sum_ver_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // The values are stored as text before any network call, with an empty secondary DNS
        // stored as null. apply writes them in the background.
        SharedPreferences.Editor editor = PreferencesHelper.getPreferences(getContext()).edit();
        editor.putString("shared_ip", mIp.getText().toString());
        editor.putString("shared_mask", mMask.getText().toString());
        editor.putString("shared_gate", mGate.getText().toString());
        editor.putString("shared_dns_prime", mDnsPrime.getText().toString());
        editor.putString("shared_dns_second",
                (mDnsSecond.getText().length() < 1) ? null : mDnsSecond.getText().toString());
        editor.apply();

        ConfirmationDialog dialog = ConfirmationDialog.newInstanceWithMessage(getString(R.string.textview_ip_save), 3);

        dialog.showDialog(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_config_network, container, false);

        ButterKnife.bind(this, rootView);

        // The text input lives inside the custom layout and is looked up by its inner id (the one
        // ByteCountingTextInputLayout inflates and counts).
        controllerNameInput = mControllerName.findViewById(R.id.edit_text);

        preferences = PreferencesHelper.getPreferences(getContext());

        // Starts the load. The form is filled later, when the presenter calls showNetworkSettings.
        presenter3.loadNetworkSettings();

        // All six text fields share this fragment as their watcher. Any edit, including text set
        // by showNetworkSettings, turns the save button on.
        mIp.addTextChangedListener(this);
        mGate.addTextChangedListener(this);
        mMask.addTextChangedListener(this);
        mDnsPrime.addTextChangedListener(this);
        mDnsSecond.addTextChangedListener(this);
        controllerNameInput.addTextChangedListener(this);

        final ConfigNetworkFragment fragment = this;
        // Toggling the switch retints its track, updates domainDnsEnabled and marks the form as
        // changed.
        mDomainSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> fragment.onDomainSwitchChanged(buttonView, isChecked));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter3 = new ConfigPresenterImpl(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter3.onDestroy();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing to do
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit counts as a change, even one that restores the old text, because nothing
        // compares the text with the loaded values.
        setSaveEnabled(true);
    }

    public final void onDomainSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        setDomainSwitchTint(isChecked);
        setSaveEnabled(true);
    }

    public final void updateDhcpCheckmarks() {
        // For DHCP, the first icon is drawn checked and the manual address block is hidden. For
        // static, the other icon is checked and the block is shown.
        if (dhcpEnabled) {
            mCheck.setImageResource(R.drawable.radio_button_checked_ic);
            mCheckStatic.setImageResource(R.drawable.radio_button_empty_ic);
            mDhcpSettingsLayout.setVisibility(View.GONE);
        } else {
            mCheck.setImageResource(R.drawable.radio_button_empty_ic);
            mCheckStatic.setImageResource(R.drawable.radio_button_checked_ic);
            mDhcpSettingsLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setDomainSwitchTint(boolean state) {
        // Storing the state here is what keeps the value sent by saveConfig in step with the
        // switch.
        domainDnsEnabled = state;
        if (state) {
            mDomainSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorAccent),
                    PorterDuff.Mode.MULTIPLY);
        } else {
            mDomainSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_blue_transparent),
                    PorterDuff.Mode.MULTIPLY);
        }
    }

    public void setSaveEnabled(boolean isEnabled) {
        // The button's selected and enabled states always move together. Each call posts a
        // SaveStateEvent, so anything listening on the default EventBus sees the same state.
        if (isEnabled) {
            mSaveButton.setSelected(true);
            mSaveButton.setEnabled(true);
            EventBus.getDefault().post(new SaveStateEvent(true));
        } else {
            mSaveButton.setSelected(false);
            mSaveButton.setEnabled(false);
            EventBus.getDefault().post(new SaveStateEvent(false));
        }
    }

    public final boolean isValidIpAddress(String ipAddress) {
        String ipPattern = "^(([1-9]?\\d|1\\d\\d|25[0-5]|2[0-4]\\d)\\.){3}([1-9]?\\d|1\\d\\d|25[0-5]|2[0-4]\\d)$";
        Pattern pattern = Pattern.compile(ipPattern);
        Matcher matcher = pattern.matcher(ipAddress);
        return matcher.matches();
    }

    @Override
    public void saveConfig() {
        // An empty secondary DNS is sent as null, the same rule used when storing it in
        // preferences. The DHCP and domain flags come from the fields, not from the views.
        presenter3.saveNetworkSettings(controllerNameInput.getText().toString(), dhcpEnabled,
                mIp.getText().toString(), mMask.getText().toString(), mGate.getText().toString(),
                mDnsPrime.getText().toString(), mDnsSecond.getText().length() < 1 ? null : mDnsSecond.getText().toString(),
                domainDnsEnabled);

        // After a save, the form counts as unchanged until the next edit.
        setSaveEnabled(false);
    }

    @Override
    public void refreshConfig() {
        // nothing to do
    }

    @Override
    public void showProgress(boolean visible) {
        mProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSaveError() {
        // The error may arrive after the fragment has left its activity. getString and the child
        // fragment manager both need the fragment to be attached.
        if (!isAdded()) {
            return;
        }

        Toast.makeText(getActivity(), getString(R.string.error_save_to_eeprom), Toast.LENGTH_SHORT).show();

        ConfirmationDialog dialog = ConfirmationDialog.newInstanceWithMessage(
                getString(R.string.textview_ip_offline_save),
                1
        );
        dialog.showDialog(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void showConfirmation() {
    }

    @Override
    public void showNetworkSettings(NetworkSettings networkSettings) {
        // Each setText below fires afterTextChanged, which marks the form as changed. The
        // setSaveEnabled(false) further down undoes this once filling is done.
        controllerNameInput.setText(networkSettings.getControllerName());
        dhcpEnabled = networkSettings.getDhcpSettings().isDhcp();

        mIp.setText(networkSettings.getDhcpSettings().getmIp());
        mMask.setText(networkSettings.getDhcpSettings().getmMask());
        mGate.setText(networkSettings.getDhcpSettings().getmGate());
        mDnsPrime.setText(networkSettings.getDhcpSettings().getPrimeDNS());
        mDnsSecond.setText(networkSettings.getDhcpSettings().getSecondDNS());
        updateDhcpCheckmarks();

        // A null domain DNS value hides the switch row and leaves domainDnsEnabled unchanged.
        // Otherwise the Boolean is unboxed into the field and shown on the switch.
        if (networkSettings.getDhcpSettings().isDomainDNS() == null) {
            mDomainDnsLayout.setVisibility(View.GONE);
        } else {
            mDomainDnsLayout.setVisibility(View.VISIBLE);
            domainDnsEnabled = networkSettings.getDhcpSettings().isDomainDNS();
            // setChecked also fires the switch listener, which marks the form as changed until the
            // reset below.
            mDomainSwitch.setChecked(domainDnsEnabled);
            setDomainSwitchTint(domainDnsEnabled);
        }

        // Must run after every setText and setChecked above; otherwise the freshly loaded form
        // would appear changed and saving would be allowed at once.
        setSaveEnabled(false);

        // A null DNS value hides its row. With the primary row hidden, onSaveClick skips checking
        // the primary DNS. The secondary DNS check depends only on whether its text is empty.
        if (networkSettings.getDhcpSettings().getPrimeDNS() == null) {
            mDnsPrimeLayout.setVisibility(View.GONE);
        } else {
            mDnsPrimeLayout.setVisibility(View.VISIBLE);
        }
        if (networkSettings.getDhcpSettings().getSecondDNS() == null) {
            mDnsSecondLayout.setVisibility(View.GONE);
        } else {
            mDnsSecondLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEditPassword(User user) {
    }

    @Override
    public void updateAdminVisibility() {
    }

    @Override
    public void openDirects() {
    }
}
