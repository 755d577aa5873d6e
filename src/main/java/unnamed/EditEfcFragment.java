/*
 * Screen that edits either the name or the password of one selected EFC entry, picked by the
 * actualType argument: 10 shows the name field, 11 the password field. onCreateView inflates the
 * layout and asks the presenter to load the entry by deviceId. showEfc takes a loaded entry, fills
 * the views and keeps it for saving. Save checks only the active field, then passes the entry's
 * connection id to the presenter, and onSaved closes the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import pl.nortara.managers.cloud.json.SelectedEfc;
import pl.nortara.model.user.UserType;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

public class EditEfcFragment extends Fragment {
    private static final String ARG_ACTUAL_TYPE = "arg_actual_type";
    private static final String ARG_DEVICE_ID = "arg_device_id";
    public EditEfcPresenter presenter;
    public int actualType;
    public int deviceId;
    public SelectedEfc selectedEfc;
    public EditEfcBinding binding;

    /**
     * Packs both values into the argument bundle; onCreate reads them back with string literals
     * that must stay equal to ARG_ACTUAL_TYPE and ARG_DEVICE_ID.
     */
    public static EditEfcFragment newInstance(int actualType,int deviceId) {
        EditEfcFragment fragment = new EditEfcFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ACTUAL_TYPE, actualType);
        args.putInt(ARG_DEVICE_ID, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scrolls vertically to the target's bottom edge, measured in the target's parent, so a field
     * that failed validation comes into view.
     */
    public final void scrollToView(EditText target) {
        binding.scrollView.smoothScrollTo(0, target.getBottom());
    }

    /**
     * Errors are cleared first so a message from an earlier attempt goes away once the field is
     * fixed. Only the field that matches actualType is checked, so at most one error is set; for a
     * type other than 10 or 11 nothing fails and nothing is saved.
     */
    private void onSaveClick(View view) {
        binding.nameInputLayout.setError(null);
        binding.passwordInputLayout.setError(null);

        String name = Objects.requireNonNull(binding.nameInput.getText()).toString();
        String password = Objects.requireNonNull(binding.passwordInput.getText()).toString();


        boolean isValid = true;
        EditText viewToScroll = null;

        // Password EFC edit case
        if(password.isEmpty() && actualType == 11){
            isValid = false;
            viewToScroll = binding.passwordInput;
            String passwordErrorText = this.getString(R.string.cloudEfc_secondInput) + " " + this.getString(R.string.phoneNotificationPopUpErrorField) + "!";
            binding.passwordInputLayout.setError(passwordErrorText);
        }
        // Name EFC edit case
        if (name.isEmpty() && actualType == 10) {
            isValid = false;
            viewToScroll = binding.nameInput;
            String errorText = this.getString(R.string.cloudEfc_secondInput) + "!";
            binding.nameInputLayout.setError(errorText);
        }


        // The scroll is posted so it runs on a later pass, after the new error text is laid out;
        // focus moves right away.
        if (!isValid) {
            EditText finalViewToScroll = viewToScroll;
            binding.scrollView.post(() -> scrollToView(finalViewToScroll));
            viewToScroll.requestFocus();
        }else{
            // Relies on selectedEfc having been set by showEfc; the presenter gets only the value
            // of the active field.
            if(actualType == 10)presenter.saveName(selectedEfc.getConnection_id(),name);
            if(actualType == 11)presenter.savePassword(selectedEfc.getConnection_id(),password);
        }
    }

    /**
     * Clears the name error as soon as the field holds at least one character; emptying the field
     * again sets no error until the next save.
     */
    public final void attachErrorClearWatcher() {
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count){}
            @Override
            public void afterTextChanged(Editable s) {
                if(binding.nameInput.getText() != null && binding.nameInput.getText().length() > 0) binding.nameInputLayout.setError(null);
            }
        });
    }

    /**
     * Hands MaxLengthWatcher the limit 19 and the password counter view.
     */
    public final void attachLengthFilter() {
        binding.passwordInput.addTextChangedListener(new MaxLengthWatcher(19, binding.passwordCounter));
    }


    /**
     * Keeps the entry for onSaveClick, shows its login and the label for its permission id, and
     * prefills the name; the password input is left as it is.
     */
    public void showEfc(SelectedEfc selectedEfc){
        this.selectedEfc = selectedEfc;
        binding.loginText.setText(selectedEfc.getLogin());
        binding.permissionText.setText(UserLabels.getPermissionLabel(ExtaFreeApp.getAppContext(), UserType.idToPermission(selectedEfc.getPermission())));
        binding.nameInput.setText(selectedEfc.getName());
    }

    /**
     * The activity finishes in both cases; only a successful save shows the toast.
     */
    public void onSaved(boolean isOk){
        if(isOk) {
            Toast.makeText(requireContext(), getString(R.string.cloudEfc_savedSuccess), Toast.LENGTH_SHORT).show();
        }
        requireActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            actualType = getArguments().getInt("arg_actual_type");
            deviceId = getArguments().getInt("arg_device_id");
        }
        this.presenter = new EditEfcPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before loadEfc, so the views exist for any result passed to
        // showEfc.
        binding = EditEfcBinding.inflate(inflater, container, false);
        presenter.loadEfc(deviceId);


        // Each type leaves only its own input container visible and gets its own watcher. Any
        // other type only prints a message and leaves the layout as inflated.
        switch(actualType) {
            case 10:{
                binding.passwordContainer.setVisibility(View.GONE);
                binding.titleText.setText(R.string.cloudEfc_saveLogin);
                binding.nameContainer.setVisibility(View.VISIBLE);
                binding.passwordInfo.setVisibility(View.GONE);
                attachErrorClearWatcher();
                break;
            }case 11:{
                binding.titleText.setText(R.string.cloudEfc_savePassword);
                binding.nameContainer.setVisibility(View.GONE);
                binding.passwordContainer.setVisibility(View.VISIBLE);
                binding.passwordInfo.setVisibility(View.VISIBLE);
                attachLengthFilter();
                break;
            }default:{
                System.out.println("Error - check me!");
            }
        }

        binding.saveButton.setOnClickListener(this::onSaveClick);
        return binding.getRoot();
    }
}
