/*
 * Fragment that asks for a confirmation code for a login and hands it to a ConnectionPresenter.
 * The validation type given to newInstance picks the code label. For the account-delete type,
 * building the view also asks the presenter to remove the cloud account, relabels the button and
 * shows extra info. On submit, an empty code shows an inline error, scrolls to the field and
 * focuses it; otherwise the login and code go to presenter.authorizeCloud. The public callbacks
 * toggle the progress view, log, go back, or close the activity, which authorizationEnded does
 * after logging out for the delete type.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Objects;

public class ConfirmationFragment extends Fragment {

    // Validation type constants for different confirmation scenarios
    private static final int VALIDATION_TYPE_FORGOT_PASSWORD = 0;
    /**
     * Values 0, 3 and 5 are compared with the type passed to newInstance; any other value keeps
     * the layout's default label and button text.
     */
    private static final int VALIDATION_TYPE_EMAIL_CHANGE = 3;
    private static final int VALIDATION_TYPE_ACCOUNT_DELETE = 5;

    // Bundle argument keys
    private static final String ARG_LOGIN = "arg_login";
    private static final String ARG_VALIDATION_TYPE = "arg_validation_type";
    private static final String ARG_PASSWORD = "arg_password";
    private static final String ARG_LANGUAGE = "arg_language";
    private static final String ARG_MARKETING = "arg_marketing";

    /**
     * Set in onCreateView; every method that touches it assumes the view has been created.
     */
    private ConfirmationBinding binding;
    private ConnectionPresenter presenter;
    private String login;
    private String password;
    private String language;
    private Boolean marketingConsent;
    private int validationType;

    public static ConfirmationFragment newInstance(int validationType, String login) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_VALIDATION_TYPE, validationType);
        args.putString(ARG_LOGIN, login);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the arguments are read and kept until onDestroy, so it outlives view
        // recreation.
        presenter = new ConnectionPresenter(this);

        // Extract arguments
        if (getArguments() != null) {
            // Absent keys give null, false and -1, and -1 matches no switch case. With no
            // arguments bundle at all, validationType keeps its field default of 0, which equals
            // the forgot-password type.
            Bundle args = getArguments();
            password = args.getString(ARG_PASSWORD, null);
            login = args.getString(ARG_LOGIN, null);
            language = args.getString(ARG_LANGUAGE, null);
            marketingConsent = args.getBoolean(ARG_MARKETING, false);
            validationType = args.getInt(ARG_VALIDATION_TYPE, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ConfirmationBinding.inflate(inflater, container, false);

        // Setup listeners
        setupListeners();

        // Configure UI based on validation type
        binding.loginView.setText(login);
        // Hidden by default; only the account-delete case shows it.
        binding.extraInfoView.setVisibility(View.GONE);

        switch (validationType) {
            case VALIDATION_TYPE_FORGOT_PASSWORD:
                String resetCodeLabel = getString(2132017507) + ":";
                binding.codeLabel.setText(resetCodeLabel);
                break;

            case VALIDATION_TYPE_EMAIL_CHANGE:
                String emailConfirmLabel = getString(R.string.confirmation_code) + ":";
                binding.codeLabel.setText(emailConfirmLabel);
                break;

            case VALIDATION_TYPE_ACCOUNT_DELETE:
                // The removal request runs in onCreateView, so it is sent again each time the view
                // is recreated, for example when the fragment returns from the back stack.
                presenter.removeCloudAccount();
                String deleteConfirmLabel = getString(R.string.delete) + ":";
                binding.codeLabel.setText(deleteConfirmLabel);
                binding.confirmButton.setText(R.string.delete);
                binding.extraInfoView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the superclass teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void setupListeners() {
        // Clear error on text input
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error only once the field holds text, so an error stays up until the
                // user types; requireNonNull throws if getText returns null.
                if (Objects.requireNonNull(binding.codeInput.getText()).length() > 0) {
                    binding.codeInputLayout.setError(null);
                }
            }
        });

        // Handle confirm button click
        binding.confirmButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View v) {
        // Clears any earlier error so that a valid resubmit shows none.
        binding.codeInputLayout.setError(null);

        // Validate confirmation code
        boolean isValid = true;
        EditText invalidField = null;

        // The code is not trimmed, so only a completely empty field fails; a field holding only
        // spaces is sent.
        String confirmationCode = Objects.requireNonNull(binding.codeInput.getText()).toString();
        if (confirmationCode.isEmpty()) {
            isValid = false;
            invalidField = binding.codeInput;

            String errorMessage = getString(R.string.blankField) + " " +
                    getString(2132017254).toLowerCase() + "!";
            binding.codeInputLayout.setError(errorMessage);
        }

        if (!isValid) {
            EditText finalInvalidField = invalidField;
            // The scroll is posted so that it runs after any pending layout, when the field's
            // getBottom is current; focus is requested right away.
            binding.scrollView.post(() -> scrollToView(finalInvalidField));
            invalidField.requestFocus();
            return;
        }

        // Pass the login and code to the presenter
        presenter.authorizeCloud(login, confirmationCode);
    }

    private void scrollToView(EditText view) {
        // Scrolls vertically to the field's bottom edge, measured in the field's parent.
        binding.scrollView.smoothScrollTo(0, view.getBottom());
    }

    public void setLoadingVisible(Boolean visible) {
        // visible is unboxed, so passing null throws NullPointerException.
        binding.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void authorizationEnded() {
        // Only the delete type logs out and clears all data; every type then shows the same
        // completion toast and finishes the activity.
        if (validationType == VALIDATION_TYPE_ACCOUNT_DELETE) {
            AppLogoutHelper logoutHelper = new AppLogoutHelper();
            logoutHelper.logoutAndClearAll();
        }

        // Show success message
        Toast.makeText(getContext(), R.string.authorizationComplete, Toast.LENGTH_SHORT).show();

        // Close the activity
        requireActivity().finish();
    }

    public void sentRemoveCloud() {
        // Only logs; the screen stays open for the code to be entered.
        Log.i("ConfirmationFragment", "Success send remove email!");
    }

    public void navigateBack() {
        // Hands off to the activity's back handling, which pops the back stack or closes the
        // activity.
        requireActivity().onBackPressed();
    }
}
