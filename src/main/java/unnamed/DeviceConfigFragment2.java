/*
 * Fragment that edits one controller connection setting. newInstance puts a type and device name
 * into the arguments, and onCreate reads them and loads the saved config when the name is
 * non-empty. onCreateView creates an empty config if none was loaded and takes a toString snapshot
 * of it for hasChanges. It then fills the inputs and attaches watchers that copy every edit back
 * into config. The remote flag and the static-address flag decide which sections are visible.
 * Saving needs accepted terms, checks the inputs, and passes the config to the LoginPresenter.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import pl.pelvovik.extafreenew.activities.config.TermsActivity;
import pl.pelvovik.extafreenew.activities.login.MulticastActivity;
import pl.pelvovik.extafreenew.activities.login.SSIDActivity;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;
import pl.pelvovik.extafreenew.fragments.config.TermsFragment;

public class DeviceConfigFragment2 extends Fragment {

    /**
     * setConnectionType treats a position equal to TYPE_SECONDARY as remote mode. Any other
     * position, TYPE_PRIMARY included, selects local mode.
     */
    public final static Integer TYPE_SECONDARY = 2;
    public final static Integer TYPE_PRIMARY = 1;
    /**
     * Created in onCreate and released in onDestroy. It loads and saves connections by device
     * name.
     */
    public LoginPresenter repository;
    public DeviceConfigBinding binding;
    /**
     * Null until onCreate loads a saved config or onCreateView creates a new one. Most methods
     * here dereference it, so they must run only after onCreateView.
     */
    public ControllerConfig config;
    /**
     * Read from the arguments in onCreate under the key that newInstance writes.
     */
    public int actualType;
    /**
     * toString of config captured in onCreateView before any watcher is attached. hasChanges
     * compares against it.
     */
    public String originalConfig;
    /**
     * Name of the saved connection from the arguments. It is passed back to saveConnection, so a
     * renamed config is saved against its original name.
     */
    public String deviceName;

    /**
     * The argument keys written here must match the keys onCreate reads. An empty or null name
     * makes onCreate skip loading, so the fragment then edits a new config.
     */
    public static DeviceConfigFragment2 newInstance(int type, String deviceName) {


        DeviceConfigFragment2 fragment = new DeviceConfigFragment2();
        Bundle args = new Bundle();

        args.putInt("arg_actual_type", type);
        args.putString("arg_device_name", deviceName);
        fragment.setArguments(args);

        return fragment;
    }
    /**
     * Returns the name currently held in config, which follows the name input, not the deviceName
     * argument.
     */
    public String getDeviceName(){

        return config.getName();
    }

    /**
     * Called before attachTextWatchers, so writing the saved values into the inputs does not send
     * them straight back into config through the watchers.
     */
    private void populateFields() {
        binding.nameInput.setText(config.getName());
        binding.userInput.setText(config.getUser());
        binding.passwordInput.setText(config.getPassword());
        binding.addressInput.setText(config.getAddress());
        binding.codeInput.setText(config.getCode());
        binding.portInput.setText(config.getPort());
        // An empty SSID collection shows a blank field. Otherwise the collection's toString is
        // shown, for example [home, office] for two entries.
        binding.ssidText.setText(config.getSsids().size() > 0 ? config.getSsids().toString() : "");

        updateViewState();
    }

    public final void setupHelpClicks() {
        binding.infoHelpButton.setOnClickListener(this::onInfoHelpClicked);
        binding.passwordHelpButton.setOnClickListener(this::onPasswordHelpClicked);
        binding.typeHelpButton.setOnClickListener(this::onTypeHelpClicked);
        binding.portHelpButton.setOnClickListener(this::onPortHelpClicked);
    }

    /**
     * Remote mode hides the SSID, local and discovery sections and shows port and address, with a
     * plain-text address field. Local mode shows the local and SSID sections, hides port, uses a
     * phone keypad for the address, and lets updateIconVisibility choose between the address and
     * discovery sections.
     */
    public final void updateViewState() {
        binding.typeValue.setText(config.isRemote() ? getString(2132018399) : getString(2132018003));
        if (config.isRemote()) {
            binding.ssidSection.setVisibility(View.GONE);
            binding.localSection.setVisibility(View.GONE);
            binding.localSection.setVisibility(View.GONE);
            binding.portSection.setVisibility(View.VISIBLE);
            binding.addressSection.setVisibility(View.VISIBLE);
            binding.discoverySection.setVisibility(View.GONE);
            binding.addressLayout.setHint(2132018055);
            binding.addressInput.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.multicastButton.setVisibility(View.GONE);
        } else {
            binding.localSection.setVisibility(View.VISIBLE);
            binding.portSection.setVisibility(View.GONE);
            binding.ssidSection.setVisibility(View.VISIBLE);
            binding.addressLayout.setHint(2132018059);
            binding.addressInput.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.multicastButton.setVisibility(View.VISIBLE);
            updateIconVisibility();
        }
    }

    /**
     * With a static address the manual address section replaces discovery; otherwise discovery
     * replaces it. The toggle icon changes to match.
     */
    public final void updateIconVisibility() {
        if (config.isStaticAddress()) {
            binding.staticAddressToggle.setImageResource(2131230892);
            binding.addressSection.setVisibility(View.VISIBLE);
            binding.discoverySection.setVisibility(View.GONE);
        } else {
            binding.staticAddressToggle.setImageResource(2131230893);
            binding.discoverySection.setVisibility(View.VISIBLE);
            binding.addressSection.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the flag in config first, so the refresh reads the new value.
     */
    private void toggleEnabled() {
        config.setStaticAddress(!config.isStaticAddress());
        updateIconVisibility();
    }

    public boolean isVisibleToUser() {
        return getUserVisibleHint();
    }

    /**
     * Compares only the toString forms, so an edit counts as a change only if it alters that
     * string.
     */
    public boolean hasChanges() {
        return !this.originalConfig.equals(config.toString());
    }

    public boolean hasTermsAccepted() {
        // A missing preference reads as false, so terms count as not accepted until the flag has
        // been stored.
        return PreferencesHelper.getPreferences(getActivity()).getBoolean("args_terms_acceptance", false);
    }

    /**
     * Each watcher clears its field's error once the field has text, and on every change copies
     * the full text into config. So config always mirrors the inputs, and onSaveClicked can read
     * config.
     */
    public final void attachTextWatchers() {
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.nameInput.getText() != null && binding.nameInput.getText().length() > 0) {
                    binding.nameLayout.setError(null);
                }
                config.setName(String.valueOf(binding.nameInput.getText()));
            }
        });

        binding.userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.userInput.getText() != null && binding.userInput.getText().length() > 0) {
                    binding.userLayout.setError(null);
                }
                config.setUser(String.valueOf(binding.userInput.getText()));
            }
        });

        // Counter watcher capped at 19 characters, the same limit onSaveClicked applies to the
        // password.
        binding.passwordInput.addTextChangedListener(new MaxLengthWatcher(19, binding.passwordCounter));

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.passwordInput.getText() != null && binding.passwordInput.getText().length() > 0) {
                    binding.passwordLayout.setError(null);
                }
                config.setPassword(String.valueOf(binding.passwordInput.getText()));
            }
        });

        binding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.addressInput.getText() != null && binding.addressInput.getText().length() > 0) {
                    binding.addressLayout.setError(null);
                }
                config.setAddress(String.valueOf(binding.addressInput.getText()));
            }
        });

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the other fields, the code error is cleared on any change, even when the
                // field becomes empty.
                DeviceConfigFragment2.this.binding.codeLayout.setError(null);
                config.setCode(String.valueOf(binding.codeInput.getText()));
            }
        });

        binding.portInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text clears the error. Non-numeric text (parse fails, checkNumber stays null)
            // or a value outside 0..65535 shows the error. For example, 70000 shows the error and
            // 8080 clears it.
            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.portInput.getText() != null) {

                    if (binding.portInput.getText().length() == 0) {
                        DeviceConfigFragment2.this.binding.portLayout.setError(null);
                    } else {

                        Integer checkNumber = null;

                        try {
                            checkNumber = Integer.valueOf(String.valueOf(binding.portInput.getText()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        if (checkNumber == null || checkNumber < 0 || checkNumber > 65535) {
                            DeviceConfigFragment2.this.binding.portLayout.setError("Incorrect PORT!  (0-65535)");
                        } else {

                            DeviceConfigFragment2.this.binding.portLayout.setError(null);
                        }

                    }

                }
                // The text is stored even when invalid; onSaveClicked checks the port again before
                // saving.
                config.setPort(String.valueOf(binding.portInput.getText()));
            }
        });


    }

    public void showChoiceDialog() {

        // Items go in the order local label, then remote label, matching the two labels
        // updateViewState shows for the type.
        List<String> items = new ArrayList<>();
        items.add(requireContext().getString(2132018003));
        items.add(requireContext().getString(2132018399));
        ConfigChooserDialog layer = ConfigChooserDialog.newInstance(getString(2132017327), items, 0);

        layer.show(getChildFragmentManager(), layer.getTag());
    }

    public void showDialog() {


        ConfirmDialogFactory.create(requireContext(), this).show();
    }

    public void finishActivity() {
        requireActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the arguments are read because loadConnection below needs it.
        repository = new LoginPresenter(this, requireContext());

        if (getArguments() != null) {
            this.actualType = getArguments().getInt("arg_actual_type");
            this.deviceName = getArguments().getString("arg_device_name");

            // A new connection has no name, so config stays null here and onCreateView supplies an
            // empty one.
            if (deviceName != null && deviceName.length() > 0) {
                this.config = repository.loadConnection(deviceName);
            }

        }

    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so the presenter is closed while the fragment still
        // exists.
        repository.onDestroy();
        super.onDestroy();
    }

    /**
     * Saves config directly with true as the last argument and runs none of the checks in
     * onSaveClicked.
     */
    public void saveConfig() {

        repository.saveConnection(config, deviceName, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DeviceConfigBinding.inflate(inflater, container, false);

        // A null config means a new connection. The status text differs between creating and
        // editing.
        if (config == null) {
            binding.statusText.setText(2132017208);
            this.config = new ControllerConfig();
        } else {
            binding.statusText.setText(2132017772);
        }
        // The snapshot must come after config is guaranteed non-null and before the watchers start
        // changing it.
        this.originalConfig = config.toString();


        // Order matters: fields are filled before the watchers are attached so the initial values
        // do not pass through them.
        populateFields();
        attachTextWatchers();
        setupHelpClicks();

        binding.typeSelector.setOnClickListener(this::onMoreClicked);
        binding.staticAddressToggle.setOnClickListener(this::onToggleClicked);
        binding.multicastInfoButton.setOnClickListener(this::onMulticastInfoClicked);
        binding.multicastButton.setOnClickListener(this::onMulticastClicked);
        binding.ssidSection.setOnClickListener(this::onSsidClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);

        updateViewState();

        return this.binding.getRoot();
    }

    public final void onSsidClicked(View view){
        // Sends the current SSIDs to the picker as a string array list extra.
        startActivity(new Intent(getActivity(), SSIDActivity.class)
                .putStringArrayListExtra(SSIDActivity.argSsidList, config.getSsids()));
    }

    public final void onMulticastClicked(View view){
        startActivity(new Intent(getActivity(), MulticastActivity.class));
    }
    public final void onMulticastInfoClicked(View view){
        startActivity(new Intent(getActivity(), MulticastActivity.class));
    }

    public final void onMoreClicked(View view) {
        showChoiceDialog();
    }

    private void onToggleClicked(View view) {
        toggleEnabled();
    }

    /**
     * Without accepted terms, nothing is checked; the terms screen opens instead. Otherwise the
     * checks run in a fixed order: name, password, user, address, code, port. Each failing check
     * overwrites problemView, so the field focused is the last one that failed.
     */
    public final void onSaveClicked(View view) {
        if (hasTermsAccepted()) {
            binding.nameLayout.setError(null);
            binding.passwordLayout.setError(null);
            boolean inputValid = true;
            EditText problemView = null;
            // requireNonNull throws if an input returns null text rather than treating it as
            // empty.
            String name = Objects.requireNonNull(binding.nameInput.getText()).toString();
            String user = Objects.requireNonNull(binding.userInput.getText()).toString();
            String password = Objects.requireNonNull(binding.passwordInput.getText()).toString();
            String primary = Objects.requireNonNull(binding.addressInput.getText()).toString();
            String port = Objects.requireNonNull(binding.portInput.getText()).toString();

            // Name must be non-empty and at most 20 characters. A name of 21 characters marks the
            // input invalid without setting a name error text.
            if (name.isEmpty()) {
                problemView = binding.nameInput;
                String str = getString(2132017741);
                binding.nameLayout.setError(str);
                inputValid = false;
            } else if (name.length() > 20) {
                problemView = binding.nameInput;
                binding.passwordLayout.setError(null);
                inputValid = false;
            }

            // Password must be non-empty and at most 19 characters. The empty-case message joins
            // two strings and lowercases the second.
            if (password.isEmpty()) {
                problemView = binding.passwordInput;
                String str = getString(2132017864) + " " + getString(2132018734).toLowerCase() + "!";
                binding.passwordLayout.setError(str);
                inputValid = false;
            } else if (password.length() > 19) {
                problemView = binding.passwordInput;
                binding.passwordLayout.setError(null);
                inputValid = false;
            }

            // User has the same 19-character limit as the password.
            if (user.isEmpty()) {
                problemView = binding.userInput;
                String str = getString(2132017864) + "!";
                binding.userLayout.setError(str);
                inputValid = false;
            } else if (user.length() > 19) {
                problemView = binding.userInput;
                binding.userLayout.setError(null);
                inputValid = false;
            }


            // The branch is entered in local discovery mode, or whenever the address is non-empty.
            // A remote or local-static config with an empty address goes to the else branch and
            // reports a missing address. Inside, only local mode checks the IP pattern. In
            // discovery mode an invalid address is cleared from config, for example 10.0.0 becomes
            // an empty address. In static mode the same input shows an address error.
            if (!config.isRemote() && !config.isStaticAddress() || !primary.isEmpty()) {
                if (!config.isRemote() && !Patterns.IP_ADDRESS.matcher(primary).matches()) {
                    if (!config.isStaticAddress()) {
                        config.setAddress("");
                    } else {
                        problemView = binding.addressInput;
                        String str = getString(2132018794);
                        binding.addressLayout.setError(str);
                        inputValid = false;
                    }
                }
            } else {
                problemView = binding.addressInput;
                String str = getString(2132017864) + "!";
                binding.addressLayout.setError(str);
                inputValid = false;
            }

            // Only local discovery mode reports a bad code. A code of 0 or 4 characters passes; 3
            // characters, for example, fails.
            if (!config.isRemote() && !config.isStaticAddress() && config.getRawCode().length() != 0 && config.getRawCode().length() != 4) {
                problemView = binding.codeInput;
                String str = getString(2132018795);
                binding.codeLayout.setError(str);
                inputValid = false;
            }

            // Remote mode falls back to port 20400 when the field is empty. Any other text must
            // parse to an integer in 0..65535. The port variable is reused to hold the error
            // message.
            if (config.isRemote()) {

                if (port.isEmpty()) {
                    config.setPort("20400");
                } else {

                    Integer checkNumber = null;

                    try {
                        checkNumber = Integer.valueOf(port);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    if (checkNumber == null || checkNumber < 0 || checkNumber > 65535) {
                        problemView = binding.portInput;
                        port = getString(2132018796) + " (0-65535)";
                        binding.portLayout.setError(port);
                        inputValid = false;
                    }

                }
            }


            // Runs in every mode: a code that is neither empty nor 4 characters is cleared before
            // saving. In remote and static modes this happens with no error shown.
            if (config.getRawCode().length() != 0 && config.getRawCode().length() != 4) {
                config.setCode("");
            }


            // Every path that sets inputValid to false also sets problemView, so it is non-null
            // here. The scroll is posted so it runs after the pending layout pass.
            if (!inputValid) {
                // There was an error; don't save and focus the field
                // with the last error found.
                EditText finalProblemView = problemView;
                binding.scrollView.post(() -> scrollToView(finalProblemView));

                problemView.requestFocus();


                return;

            } else if (!config.isRemote()) {
                // Local connections always store port 20400, whatever the port field holds.
                config.setPort("20400");
            }

            repository.saveConnection(config, deviceName, false);


            return;

        } else {
            // Opens the terms screen in acceptance mode with request code 1234. The save is not
            // retried from here.
            startActivityForResult(new Intent(getActivity(), TermsActivity.class).putExtra(TermsFragment.argIsAcceptance, true), 1234);
        }

    }

    public final void scrollToView(final EditText editText) {
        // Scrolls vertically to the field's bottom edge so the field with the error comes into
        // view.
        binding.scrollView.smoothScrollTo(0, editText.getBottom());
    }


    /**
     * Setting the text triggers the address and code watchers, which copy the discovered values
     * into config.
     */
    public void onDeviceSelected(DiscoveredDevice device) {
        binding.addressInput.setText(device.address);
        binding.codeInput.setText(device.getCode());
    }

    /**
     * Example: position 2 while in local mode differs from the current mode, so the address error
     * is cleared and remote mode is set. Position 1 while already local changes nothing but the
     * refresh.
     */
    public void setConnectionType(int position) {
        // Switching between remote and local mode clears the address error.
        if (config.isRemote() != (position == TYPE_SECONDARY)) {
            binding.addressLayout.setError(null);
        }

        config.setRemote(position == TYPE_SECONDARY);

        updateViewState();
    }


    public final void onInfoHelpClicked(View view) {

        HelpDialog.newInstanceWithTitle(getString(2132017488),
                getString(2132018223)).show(getChildFragmentManager(), "HelpDialogTag");
    }

    public final void onPasswordHelpClicked(View view) {

        HelpDialog.newInstanceWithTitle(getString(2132018566),
                getString(2132018564)).show(getChildFragmentManager(), "HelpDialogTag");
    }

    /**
     * The title and text depend on the current mode, so the help follows the selected connection
     * type.
     */
    public final void onTypeHelpClicked(View view) {
        final HelpDialog dialog;
        if (!config.isRemote()) {
            dialog = HelpDialog.newInstanceWithTitle(getString(2132018059), getString(2132017965));
        } else {
            dialog = HelpDialog.newInstanceWithTitle(getString(2132018055), getString(2132018398));
        }
        dialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    /**
     * Both modes share the title; only the help text changes between local and remote.
     */
    public final void onPortHelpClicked(View view) {
        final HelpDialog dialog;
        if (!config.isRemote()) {
            dialog = HelpDialog.newInstanceWithTitle(getString(2132018066), getString(2132018356));
        } else {
            dialog = HelpDialog.newInstanceWithTitle(getString(2132018066), getString(2132018357));
        }
        dialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    public void onCancel() {
        finishActivity();
    }

    /**
     * Stored as a HashSet, so duplicate names are kept once in config. The displayed text uses the
     * list as given.
     */
    public void setAllowedItems(ArrayList<String> allowedDevices) {
        config.setSsids(new HashSet<>(allowedDevices));
        binding.ssidText.setText(allowedDevices.size() > 0 ? allowedDevices.toString() : "");

    }
}
