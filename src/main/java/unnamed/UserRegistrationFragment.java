/*
 * Drives one screen that serves several cloud-account flows, chosen by an integer mode read from
 * the fragment arguments: registration (0), controller pairing (1), a mode 2 that shows login and
 * pairing code but sends nothing, password reset (3) and password change (4). onCreate reads the
 * mode and builds the presenter. onCreateView then inflates the binding, shows the sections that
 * mode needs and attaches watchers and click listeners. Typing refreshes live password-strength
 * indicators and clears field errors, while onSubmitClicked re-validates the visible fields and
 * calls the presenter method for the mode. Public methods such as showLoginError,
 * setProgressVisible and onClientSettingsLoaded update the screen from outside, and the
 * openValidation methods hand the login data to ConfirmationFragment.
 */
package unnamed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.Locale;
import java.util.Objects;

import pl.nortara.managers.cloud.json.CloudClientSettingsJSON;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.activities.config.TermsActivity;
import pl.pelvovik.extafreenew.fragments.config.TermsFragment;

public class UserRegistrationFragment extends Fragment
{

    /**
     * View binding created in onCreateView; every UI method here dereferences it, so none of them
     * may run before the view exists.
     */
    public FragmentLayoutBinding binding;

    /**
     * Lower-cased into the empty-password messages; onCreateView sets it to the password label, or
     * to the new-password label in modes 3 and 4.
     */
    public String title;
    /**
     * Local marketing-consent flag; it starts true, flips on each toggle and is sent to the
     * presenter on registration, while in mode 4 it is overwritten from the loaded client
     * settings.
     */
    public boolean marketingAccepted = true;
    /**
     * Created in onCreate with this fragment and the mode, and released in onDestroy.
     */
    public CloudAccountPresenter presenter;
    /**
     * Mode selector; it stays -1 when no argument is given, and then onCreateView shows no
     * mode-specific layout and submit sends no request.
     */
    public int actualType = -1;

    /**
     * Null until client settings arrive; toggleMarketing writes into it in mode 4, which works
     * because in that mode the marketing click listeners are attached only once the settings are
     * loaded.
     */
    public CloudClientSettingsJSON clientSettings = null;

    /**
     * Metoda fabryczna do tworzenia nowej instancji fragmentu.
     *
     * @param actualType Typ akcji (np. rejestracja).
     * @return UserRegistrationFragment z przekazanym typem akcji.
     */
    public static UserRegistrationFragment newInstance(int actualType)
    {
        // The key "arg_actual_type" must match the one onCreate reads back, otherwise the mode
        // falls back to -1.
        UserRegistrationFragment fragment = new UserRegistrationFragment();
        Bundle args = new Bundle();
        // Dodanie przekazanego typu akcji do argumentów
        args.putInt("arg_actual_type", actualType);
        // Przekazywanie argumentów do fragmentu
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Konfiguruje tekst regulaminu i umożliwia
     * przejście do szczegółów regulaminu.
     */
    public final void setupTermsText()
    {
        // Only the registration branch of onCreateView calls this; it shows the terms line and
        // turns its highlighted part into a link.
        binding.termsText.setVisibility(View.VISIBLE);

        // The trailing space separates the plain sentence from the link text and is counted into
        // the link's start index.
        String termsBasePart = getString(R.string.registration_terms) + " ";
        String termsHighlightedPart = getString(R.string.registration_terms_highlighted);
        String fullText = termsBasePart + termsHighlightedPart + ".";

        binding.termsText.setText(fullText);
        // Setting a movement method makes the TextView keep its text as a Spannable, which the
        // cast below needs, and lets the ClickableSpan receive taps.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // Example: a base part "Accept " (7 chars) and highlight "terms" give "Accept terms." of
        // length 13, so the span runs from 7 to 12 and covers "terms" alone.
        int startIndexOfLink = termsBasePart.length();
        int endIndexOfLink = fullText.length();

        Spannable spans = (Spannable) binding.termsText.getText();

        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // Opens the terms screen with false passed for TermsFragment's acceptance
                // argument.
                startActivity(new Intent(getActivity(), TermsActivity.class)
                        .putExtra(TermsFragment.argIsAcceptance, false));
            }
        };

        // the link covers the highlighted part, without the trailing dot
        spans.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // Aktualizacja wskaźników siły hasła.
    public final void updatePasswordIndicators(String password)
    {
        // Each rule is tested alone with an unanchored .* pattern, so extra characters never fail
        // a rule: "Abcdefg1!é" passes all five although é is not allowed, and that character shows
        // up only in the invalid-characters row and in onSubmitClicked's anchored check. Length
        // bounds are inclusive: 8 and 30 pass, 7 and 31 fail.
        boolean isLengthValid = password.length() >= 8 && password.length() <= 30;
        boolean hasUpperCase = password.matches(".*[A-Z].*");
        boolean hasLowerCase = password.matches("(.*[a-z].*)");
        boolean hasDigit = password.matches("(.*[0-9].*)");
        boolean hasSpecialChar = password.matches("(.*[!#$%&'()*+,./:;<=>?@^_`{|}~\\[\\]\\-].*)");

        // Sprawdzenie błędnych znaków
        String invalidChars = getInvalidCharacters(password);

        // Aktualizacja ikon i indykatorów
        if (isLengthValid) {
            // A met rule gets the ok icon tinted with SRC_IN and a hidden hint; an unmet rule gets
            // the nok icon tinted with MULTIPLY and a visible hint. The same pattern repeats for
            // all five rules.
            binding.lengthIcon.setImageResource(R.drawable.ic_custom_ok);
            binding.lengthIcon.setColorFilter(getResources().getColor(R.color.icon_color_ok), PorterDuff.Mode.SRC_IN);
            binding.lengthHint.setVisibility(View.GONE);
        } else {
            binding.lengthHint.setVisibility(View.VISIBLE);
            binding.lengthIcon.setColorFilter(getResources().getColor(R.color.icon_color_nok), PorterDuff.Mode.MULTIPLY);
            binding.lengthIcon.setImageResource(R.drawable.ic_custom_nok);
        }

        if (hasUpperCase) {
            binding.upperCaseIcon.setImageResource(R.drawable.ic_custom_ok);
            binding.upperCaseIcon.setColorFilter(getResources().getColor(R.color.icon_color_ok), PorterDuff.Mode.SRC_IN);
            binding.upperCaseHint.setVisibility(View.GONE);
        } else {
            binding.upperCaseIcon.setImageResource(R.drawable.ic_custom_nok);
            binding.upperCaseIcon.setColorFilter(getResources().getColor(R.color.icon_color_nok), PorterDuff.Mode.MULTIPLY);
            binding.upperCaseHint.setVisibility(View.VISIBLE);
        }

        if (hasLowerCase) {
            binding.lowerCaseIcon.setImageResource(R.drawable.ic_custom_ok);
            binding.lowerCaseIcon.setColorFilter(getResources().getColor(R.color.icon_color_ok), PorterDuff.Mode.SRC_IN);
            binding.lowerCaseHint.setVisibility(View.GONE);
        } else {
            binding.lowerCaseIcon.setImageResource(R.drawable.ic_custom_nok);
            binding.lowerCaseIcon.setColorFilter(getResources().getColor(R.color.icon_color_nok), PorterDuff.Mode.MULTIPLY);
            binding.lowerCaseHint.setVisibility(View.VISIBLE);
        }

        if (hasDigit) {
            binding.digitIcon.setImageResource(R.drawable.ic_custom_ok);
            binding.digitIcon.setColorFilter(getResources().getColor(R.color.icon_color_ok), PorterDuff.Mode.SRC_IN);
            binding.digitHint.setVisibility(View.GONE);
        } else {
            binding.digitIcon.setImageResource(R.drawable.ic_custom_nok);
            binding.digitIcon.setColorFilter(getResources().getColor(R.color.icon_color_nok), PorterDuff.Mode.MULTIPLY);
            binding.digitHint.setVisibility(View.VISIBLE);
        }

        if (hasSpecialChar) {
            binding.specialCharIcon.setImageResource(R.drawable.ic_custom_ok);
            binding.specialCharIcon.setColorFilter(getResources().getColor(R.color.icon_color_ok), PorterDuff.Mode.SRC_IN);
            binding.specialCharHint.setVisibility(View.GONE);
        } else {
            binding.specialCharIcon.setImageResource(R.drawable.ic_custom_nok);
            binding.specialCharIcon.setColorFilter(getResources().getColor(R.color.icon_color_nok), PorterDuff.Mode.MULTIPLY);
            binding.specialCharHint.setVisibility(View.VISIBLE);
        }

        // The whole requirements panel hides only when all five rules hold; onSubmitClicked reads
        // this visibility as a pass/fail signal, so this method must run before that check.
        if (isLengthValid && hasUpperCase && hasLowerCase && hasDigit && hasSpecialChar) {
            binding.passwordRequirements.setVisibility(View.GONE);
        } else {
            binding.passwordRequirements.setVisibility(View.VISIBLE);
        }

        // Example: "pass word" yields "( )", so the row shows the bad-characters label followed by
        // "( )".
        if (!invalidChars.isEmpty()) {
            binding.invalidCharsText.setText(getString(R.string.bad_chars) + invalidChars);
            binding.invalidCharsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.invalidCharsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps, once each and in first-seen order, every character outside the allowed set (ASCII
     * letters, digits and the listed punctuation), joined by commas. Returns "" when every
     * character is allowed, including for an empty password.
     */
    public final String getInvalidCharacters(String password)
    {
        String invalidChars = "";
        for (char character : password.toCharArray()) {
            String charString = String.valueOf(character);
            // Against a one-character string the .* wrappers match nothing extra, so this is a
            // plain membership test on the bracket class.
            if (!charString.matches(
                    "(.*[a-zA-Z0-9!#$%&'()*+,./:;<=>?@^_`{|}~\\[\\]\\-].*)")) {
                if (charString.equals(" ")) {
                    // replace space char with (space) to be able to put in the error message
                    charString = "(" + charString + ")";
                }
                // The contains check runs on the text built so far: "a é é" gives "( ),é", because
                // 'a' is allowed and the second space and second é are already present.
                if (!invalidChars.contains(charString)) { // we don't want duplicates in the error message
                    invalidChars += (invalidChars.isEmpty() ? "" : ",") + charString;
                }
            }
        }
        return invalidChars;
    }

    public final void scrollToBottom()
    {
        // Scrolls the ScrollView vertically to the login field's bottom coordinate, with no
        // horizontal offset.
        binding.scrollView.smoothScrollTo(0, binding.loginEditText.getBottom());
    }

    public final void scrollToView(EditText elementToScrollTo)
    {
        // Same as scrollToBottom but for any field; onSubmitClicked passes the last field that
        // failed validation.
        binding.scrollView.smoothScrollTo(0, elementToScrollTo.getBottom());
    }

    // Obsługa kliknięcia przycisku otwierającego nowy fragment.
    private void openNewFragment(View view)
    {
        // Opens a fresh fragment of this class in registration mode (0) through the host; the cast
        // needs the host activity to be a SingleFragmentActivity, or it throws ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putInt("arg_actual_type", 0);
        Fragment fragment = new UserRegistrationFragment();
        fragment.setArguments(bundle);

        ((SingleFragmentActivity) requireContext()).showFragment(fragment);
    }

    // Obsługa kliknięcia przycisku do cofania do poprzedniego fragmentu.
    private void onBackClicked(View view)
    {
        requireActivity().onBackPressed();
    }

    /**
     * Obsługa kliknięcia przycisku zatwierdzającego dane użytkownika.
     */
    public final void onSubmitClicked(View view)
    {
        // Errors from the previous submit are cleared first, so only problems found in this pass
        // stay visible.
        binding.loginLayout.setError(null);
        binding.confirmPasswordLayout.setError(null);
        binding.passwordLayout.setError(null);
        binding.oldPasswordLayout.setError(null);

        // Every branch that clears this flag also sets elementAboutToScrollTo, so that field is
        // non-null whenever validation fails.
        boolean proceed = true;

        String email = Objects.requireNonNull(binding.loginEditText.getText()).toString().replaceAll("[\\s|\\u00A0]+", "");
        String password = Objects.requireNonNull(binding.passwordEditText.getText()).toString();
        String confirmedPassword = Objects.requireNonNull(binding.confirmPasswordEditText.getText()).toString();

        // Read in every mode, but the pairing code is sent only in mode 1 and the old password
        // only in mode 4.
        String cloudPairingCode = Objects.requireNonNull(binding.pairingCodeEditText.getText()).toString();
        String oldPassword = Objects.requireNonNull(binding.oldPasswordEditText.getText()).toString();

        // Each failing check overwrites this, so focus goes to the last failing field in check
        // order: password, confirmation, then old password or login. Example: an empty password
        // plus a malformed e-mail focuses the login field.
        EditText elementAboutToScrollTo = null;
        // Full strength rules apply only when the password section is shown, as onCreateView does
        // for modes 0, 3 and 4; with it hidden, as in mode 1, the password only has to be
        // non-empty.
        if (binding.passwordSection.getVisibility() == View.VISIBLE) {
            // password form row is visible:
            updatePasswordIndicators(password); // basic password validation

            if (password.isEmpty()) {
                proceed = false;
                elementAboutToScrollTo = binding.passwordEditText;
                String msg = getString(R.string.empty_field) + " " + title.toLowerCase() + "!";
                binding.passwordLayout.setError(msg);
            } else if (binding.passwordRequirements.getVisibility() == View.VISIBLE ||
                    !password.matches("^(?=.*[0-9])" + "(?=.*[a-z])" +
                                    "(?=.*[A-Z])(?=.*[!#$%&'()*+,./:;<=>?@^_`{|}~\\[\\]\\-])" +
                                    "[a-zA-Z0-9!#$%&'()*+,./:;<=>?@^_`{|}~\\[\\]\\-]{8,30}$")) {
                // Fails when the indicator panel is still shown or the anchored pattern fails; the
                // pattern also requires every character to be in the allowed set, which catches
                // passwords that pass all five indicators but contain other characters.
                proceed = false;
                elementAboutToScrollTo = binding.passwordEditText;
                binding.passwordLayout.setError(getString(R.string.password_policy));
            }
            // Checked regardless of the password result, so both fields can show errors at once; a
            // mismatch is reported only when the confirmation is non-empty.
            if (confirmedPassword.isEmpty()) {
                proceed = false;
                elementAboutToScrollTo = binding.confirmPasswordEditText;
                String msg = getString(R.string.empty_field) + "!";
                binding.confirmPasswordLayout.setError(msg);
            } else if (!password.equals(confirmedPassword)) {
                proceed = false;
                elementAboutToScrollTo = binding.confirmPasswordEditText;
                binding.confirmPasswordLayout.setError(getString(R.string.password_match_error) + "!");
            }
        } else {
            // password form row is hidden:
            if (password.isEmpty()) {
                proceed = false;
                elementAboutToScrollTo = binding.passwordEditText;
                String msg = getString(R.string.empty_field) + " " + title.toLowerCase() + "!";
                binding.passwordLayout.setError(msg);
            }
        }

        // Walidacja emaila:
        if (actualType == 4) {
            // password change, the old password is required:
            if (oldPassword.isEmpty()) {
                // In mode 4 the login section is hidden, so the old password takes the e-mail's
                // place as the required field.
                proceed = false;
                elementAboutToScrollTo = binding.oldPasswordEditText;
                String msg = getString(R.string.empty_field) + " " + getString(R.string.old_password).toLowerCase() + "!";
                binding.oldPasswordLayout.setError(msg);
            }
        } else {
            // other modes, the e-mail is required:
            if (email.isEmpty()) {
                // A blank login gets the empty-field message; otherwise isValidEmail decides, so
                // at most one of the two errors is shown.
                proceed = false;
                elementAboutToScrollTo = binding.loginEditText;
                String msg = getString(R.string.empty_field) + " " + getString(R.string.login).toLowerCase() + "!";
                binding.loginLayout.setError(msg);
            } else if (!isValidEmail(email)) {
                proceed = false;
                elementAboutToScrollTo = binding.loginEditText;
                binding.loginLayout.setError(getString(R.string.bad_email));
            }
        }

        if (!proceed) {
            // The lambda needs an effectively final copy. Posting defers the scroll until after
            // the pending layout pass, so positions include the newly shown error texts, while
            // focus is requested right away.
            EditText finalElementToFocusOn = elementAboutToScrollTo;
            binding.scrollView.post(() -> scrollToView(finalElementToFocusOn)); // wait for EditText hints to render
            finalElementToFocusOn.requestFocus();
            return;
        }

        // dane poprawne, wysłanie żądania odpowiedniego dla trybu
        switch (actualType) // actualType defaults to -1, won't do anything...
        {
            case 0: // Registration:
                // The language sent is the device locale's language code, e.g. "pl" or "en", and
                // the consent is the current marketing flag.
                presenter.createCloudAccount(email, password, Locale.getDefault().getLanguage(), marketingAccepted);
                break;
            case 1: // Pairing Controller to Cloud:
                // Pairing sends the code as typed, without stripping, together with the
                // whitespace-stripped login.
                presenter.pairControllerToCloud(cloudPairingCode, email, password);
                break;
            case 2:
                break;
            case 3: // Password reset:
                // Reset sends the login with the new password, which has already been checked
                // against its confirmation.
                presenter.resetCloudAccount(email, password);
                break;
            case 4: // Password change:
                // Password change sends only the old and new passwords, no login.
                presenter.changeCloudPassword(oldPassword, password);
                break;
        }
    }

    /**
     * Obsługa kliknięcia na przycisk zgody marketingowej.
     */
    public final void toggleMarketing()
    {
        // Flips the local flag and swaps the checkbox icon on each tap.
        marketingAccepted = !marketingAccepted;
        if (marketingAccepted)
            binding.marketingCheckbox.setImageResource(R.drawable.ic_custom_ok);
        else
            binding.marketingCheckbox.setImageResource(R.drawable.ic_custom_nok);

        // Only mode 4 pushes the change at once, reusing the loaded settings object with the
        // device language; the other modes keep the flag until submit.
        if (actualType == 4) {
            clientSettings.setMarketing(marketingAccepted); // update the object first
            clientSettings.setLanguage(Locale.getDefault().getLanguage());
            presenter.editCloudSettings(clientSettings);
        }
    }

    public void setProgressVisible(Boolean visible)
    {
        binding.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onClientSettingsLoaded(CloudClientSettingsJSON cloudClientSettings)
    {
        // In mode 4 the marketing click listeners are first attached here, so toggleMarketing
        // cannot run before clientSettings is set.
        setupClickListeners();
        clientSettings = cloudClientSettings;
        // The checkbox then shows the loaded value instead of the default true.
        marketingAccepted = clientSettings.getMarketing();
        if (marketingAccepted) binding.marketingCheckbox.setImageResource(R.drawable.ic_custom_ok);
        else binding.marketingCheckbox.setImageResource(R.drawable.ic_custom_nok);
    }

    public void onCloseRequested()
    {
        finishActivity();
    }

    public void finishActivity()
    {
        try {
            // requireActivity throws IllegalStateException when the fragment is not attached; the
            // catch prints the trace instead of crashing.
            requireActivity().finish();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void openValidationFragment(String emailAddress, String password)
    {
        // Hands the login, the password and the current mode, under the validation-type key, to
        // ConfirmationFragment.
        Bundle bundle = new Bundle();
        bundle.putString("arg_login", emailAddress);
        bundle.putString("arg_password", password);
        bundle.putInt("arg_validation_type", actualType);
        Fragment fragment = new ConfirmationFragment();
        fragment.setArguments(bundle);

        ((SingleFragmentActivity) requireContext()).showFragment(fragment);
    }

    public void openValidationFragmentWithLanguage(String emailAddress, String password, String language, Boolean marketingSelected)
    {
        // Same as openValidationFragment, plus the marketing choice and the language code.
        Bundle bundle = new Bundle();
        bundle.putString("arg_login", emailAddress);
        bundle.putString("arg_password", password);
        bundle.putBoolean("arg_marketing", marketingSelected);
        bundle.putString("arg_language", language);
        bundle.putInt("arg_validation_type", actualType);
        Fragment fragment = new ConfirmationFragment();
        fragment.setArguments(bundle);

        ((SingleFragmentActivity) requireContext()).showFragment(fragment);
    }

    public void showLoginError()
    {
        binding.loginLayout.setError(getString(R.string.error_taken_login));
        // Posted for the same reason as in onSubmitClicked; scrollToBottom targets the login
        // field.
        binding.scrollView.post(this::scrollToBottom); // wait for EditText hints to render
        binding.loginEditText.requestFocus();
    }

    /**
     * Obsługa zmiany wartości hasła w polu edycji.
     *
     * @param fragment Fragment, którego wskaźniki są aktualizowane.
     * @param password Nowa wartość hasła.
     */
    public static void onPasswordChanged(UserRegistrationFragment fragment, String password)
    {
        // Static entry used by the password TextWatcher; it only refreshes the indicators.
        fragment.updatePasswordIndicators(password);
    }

    public final void onPrimaryToggleClicked(View view)
    {
        // Both the marketing row and its label call toggleMarketing, so a tap on either flips the
        // flag.
        toggleMarketing();
    }

    public final void onSecondaryToggleClicked(View view)
    {
        toggleMarketing();
    }

    public final void onPasswordFocusChanged(View v, boolean hasFocus)
    {
        // Refreshing on focus gain shows the indicators for text already in the field before the
        // user types.
        if (hasFocus) {
            updatePasswordIndicators(Objects.requireNonNull(binding.passwordEditText.getText()).toString());
        }
    }

    public void applyClientSettings(CloudClientSettingsJSON cloudClientSettings)
    {
        // Stores the settings, sets their marketing flag to the opposite of the current local flag
        // and copies that back. Example: local true gives settings false, then the flag becomes
        // false and the nok icon is shown.
        clientSettings = cloudClientSettings;
        clientSettings.setMarketing(!marketingAccepted);
        marketingAccepted = clientSettings.getMarketing();
        if (marketingAccepted) binding.marketingCheckbox.setImageResource(R.drawable.ic_custom_ok);
        else binding.marketingCheckbox.setImageResource(R.drawable.ic_custom_nok);
    }

    public static boolean isValidEmail(CharSequence target)
    {
        // Null or empty input returns false before matching; otherwise Android's EMAIL_ADDRESS
        // pattern must match the whole string.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public final void requestClientSettings()
    {
        // Only the mode 4 branch of onCreateView calls this.
        presenter.loadCloudSettings();
    }

    public final void addEmailWatcher()
    {
        // Clears the login error as soon as the field holds any text; the address format is
        // checked again only on submit.
        binding.loginEditText.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void afterTextChanged(Editable s)
            {
                //login Edit Text
                if (Objects.requireNonNull(binding.loginEditText.getText()).length() > 0)
                    binding.loginLayout.setError(null);
            }
        });
    }

    public final void addLoginWatcher()
    {
        // Watches the old-password field and clears its error once it is non-empty.
        binding.oldPasswordEditText.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void afterTextChanged(Editable s)
            {
                if (Objects.requireNonNull(binding.oldPasswordEditText.getText()).length() > 0)
                    binding.oldPasswordLayout.setError(null);
            }
        });
    }

    public final void addPasswordWatchers()
    {
        // Adds the focus refresh, then text watchers on both password fields; onCreateView calls
        // this once per view in modes 0, 3 and 4, and each call adds new listeners.
        binding.passwordEditText.setOnFocusChangeListener((View v, boolean hasFocus) -> onPasswordFocusChanged(v, hasFocus));

        binding.confirmPasswordEditText.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            // Clears the confirmation error once any text is present; whether it matches is
            // rechecked on submit or by the password watcher.
            public void afterTextChanged(Editable s)
            {
                //password Edit Text
                if (binding.confirmPasswordEditText.getText() != null && binding.confirmPasswordEditText.getText().length() > 0)
                    binding.confirmPasswordLayout.setError(null);
            }
        });

        binding.passwordEditText.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void afterTextChanged(Editable s)
            {
                // Indicators refresh on every edit, but the rest re-validates only when an error
                // is already shown, so messages first appear on submit and afterwards follow the
                // typing.
                onPasswordChanged(UserRegistrationFragment.this, s.toString());
                // This is to remove the error on second password edit text when first is changed after edit on second.
                if (binding.passwordLayout.getError() != null) {
                    if (binding.passwordEditText.getText() != null && binding.passwordEditText.getText().length() > 0) {
                        // Same anchored pattern as onSubmitClicked: 8 to 30 allowed characters
                        // with a digit, a lower-case letter, an upper-case letter and a special
                        // character.
                        if (binding.passwordEditText.getText().toString().matches("^" + "(?=.*[0-9])" + "(?=.*[a-z])" +
                                "(?=.*[A-Z])(?=.*[!#$%&'()*+,./:;<=>?@^_`{|}~\\[\\]\\-])" +
                                "[a-zA-Z0-9!#$%&'()*+,./:;<=>?@^_`{|}~\\[\\]\\-]{8,30}$")) {
                            binding.passwordLayout.setError(null);

                            // A pending confirmation error is cleared once the new password equals
                            // the non-empty confirmation; a pair that still differs keeps its
                            // error.
                            if (binding.confirmPasswordLayout.getError() != null) {
                                if (binding.confirmPasswordEditText.getText() != null && binding.confirmPasswordEditText.getText().length() > 0) {
                                    if (binding.passwordEditText.getText().toString().equals(binding.confirmPasswordEditText.getText().toString())) {
                                        binding.confirmPasswordLayout.setError(null);
                                    }
                                }
                            }
                        } else {
                            binding.passwordLayout.setError(getString(R.string.password_policy));
                        }
                    } else {
                        String msg = getString(R.string.empty_field) + " " + title.toLowerCase() + "!";
                        binding.passwordLayout.setError(msg);
                    }
                }
            }
        });
    }

    public final void setupClickListeners()
    {
        // Called from onCreateView in mode 0 and from onClientSettingsLoaded.
        binding.marketingLayout.setOnClickListener(this::onPrimaryToggleClicked);
        binding.marketingText.setOnClickListener(this::onSecondaryToggleClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Missing arguments or a missing key leave the mode at -1.
            actualType = getArguments().getInt("arg_actual_type", -1);
        }

        // Built before any view exists, with the mode already known.
        presenter = new CloudAccountPresenter(this, actualType);
    }

    @Override
    public void onDestroy()
    {
        // The presenter is released before the fragment's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    // Tworzenie widoku fragmentu.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentLayoutBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // nasłuchiwacze
        addEmailWatcher();

        // Defaults for every mode: old-password section and back button hidden, title set to the
        // password label; the cases below override these.
        binding.oldPasswordSection.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);

        title = getString(R.string.password);

        // Each case shows its own sections, and only modes 0, 3 and 4 register password watchers;
        // the default (-1) keeps the inflated layout as it is.
        switch (actualType) {
            case 0: // Registration flow:
                binding.titleText.setText(R.string.registration);
                binding.passwordSection.setVisibility(View.VISIBLE);
                binding.marketingLayout.setVisibility(View.VISIBLE);
                binding.loginLayout.setCounterEnabled(true);
                binding.loginSection.setVisibility(View.VISIBLE);
                setupTermsText();
                // In registration the marketing toggle needs no loaded settings, so its listeners
                // are attached immediately.
                setupClickListeners();
                binding.pairingCodeSection.setVisibility(View.GONE);
                binding.submitButton.setText(R.string.registration);
                binding.createUserButton.setVisibility(View.GONE);
                binding.backButton.setVisibility(View.VISIBLE);
                addPasswordWatchers();
                break;
            case 1: // Pairing:
                binding.loginLayout.setCounterEnabled(false);
                binding.titleText.setText(R.string.pairing_ctrl_with_a_cloud);
                binding.passwordSection.setVisibility(View.GONE);
                binding.marketingLayout.setVisibility(View.GONE);
                binding.loginSection.setVisibility(View.VISIBLE);
                binding.pairingCodeSection.setVisibility(View.VISIBLE);
                binding.createUserButton.setVisibility(View.GONE);
                binding.submitButton.setText(R.string.reset_account);
                break;
            case 2:
                binding.loginLayout.setCounterEnabled(false);
                binding.loginSection.setVisibility(View.VISIBLE);
                binding.pairingCodeSection.setVisibility(View.VISIBLE);
                binding.passwordSection.setVisibility(View.GONE);
                break;
            case 3: // reset
                binding.loginLayout.setCounterEnabled(false);
                binding.titleText.setText(R.string.reset_user_account);
                binding.loginSection.setVisibility(View.VISIBLE);
                // The new-password label replaces the title, so the empty-field messages name the
                // new password.
                title = getString(R.string.new_password);
                binding.passwordLayout.setHint(title);
                binding.confirmPasswordLayout.setHint(R.string.repeat_password);
                binding.submitButton.setText(R.string.reset_account);
                binding.marketingLayout.setVisibility(View.GONE);
                binding.pairingCodeSection.setVisibility(View.GONE);
                binding.passwordSection.setVisibility(View.VISIBLE);
                addPasswordWatchers();
                break;
            case 4: // password change
                String instructionsPart1 = getString(R.string.registry_information) + ": \n";
                // The header shows the registry-information label followed by the stored login,
                // since the login field is hidden in this mode.
                String instructionsPart2 = AppSettingsHolder.getInstance().getLogin();
                binding.titleText.setText(instructionsPart1 + instructionsPart2);
                binding.passwordSection.setVisibility(View.VISIBLE);
                binding.marketingLayout.setVisibility(View.VISIBLE);
                binding.loginLayout.setCounterEnabled(true);
                binding.loginSection.setVisibility(View.GONE);
                binding.oldPasswordSection.setVisibility(View.VISIBLE);
                title = getString(R.string.new_password);
                binding.passwordLayout.setHint(title);
                binding.confirmPasswordLayout.setHint(R.string.repeat_password);
                binding.pairingCodeSection.setVisibility(View.GONE);
                binding.submitButton.setText(R.string.save_as_upper_case);
                binding.createUserButton.setVisibility(View.GONE);
                addLoginWatcher();
                addPasswordWatchers();
                // Starts the settings load; the marketing listeners are attached only when
                // onClientSettingsLoaded runs.
                requestClientSettings();
                break;
            default:
                break;
        }

        // These three listeners are attached in every mode, after the mode-specific setup.
        binding.createUserButton.setOnClickListener(this::openNewFragment);
        binding.backButton.setOnClickListener(this::onBackClicked); // to back
        binding.submitButton.setOnClickListener(this::onSubmitClicked); // submit
        return root;
    }

}
