/*
 * Runs the cloud-account login screen: it restores the saved email and password from
 * SharedPreferences, checks what the user typed, and sends the credentials to LoginPresenter3.
 * onCreate must run before onCreateView, because it sets context and presenter, and the view code
 * reads both. Deep-link data can arrive in the arguments or from a QR scan returned through
 * onActivityResult; both reach handleDeepLink, which logs in with the parsed credentials. The
 * public callbacks (onLoginSuccess, onLoginCompleted, openDesktop, showDevices and others) are
 * entry points for the two presenters, which are both built with this fragment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.fragments.login.MyCaptureActivity;

public class CloudLoginFragment extends BaseFragment {

  /**
   * Inflated in onCreateView; every UI method reads it, so none of them work before the view
   * exists.
   */
  public LoginCloudBinding binding;

  public LoginPresenter3 presenter;
  public Context context;
  public SharedPreferences preferences;
  public AutoSelectPresenter autoSelector;
  /**
   * True only while the field holds a password restored from preferences; in that state the field
   * selects all and hides the cursor, and the first edit clears it.
   */
  public boolean passwordAutofilled;
  // 👇 Odebrane dane startowe z deep linka
  public String deepLinkData = null;

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment returns the root and the framework attaches it.
    binding = LoginCloudBinding.inflate(inflater, container, false);
    autoSelector = new AutoSelectPresenter(requireContext(), this);
    LinearLayout root = binding.getRoot();
    // Wczytaj email/hasło z SharedPreferences
    preferences = PreferencesHelper.getPreferences(context);
    binding.emailInput.setText(preferences.getString("shared_email", ""));
    String stored = preferences.getString("shared_cloud_password", "");
    // Only a stored password of 8 or more characters is restored, which matches the lower bound of
    // the pattern performLogin requires; a 7-character stored value leaves the field empty and
    // passwordAutofilled false.
    if (stored.length() >= 8) {
      binding.passwordInput.setText(preferences.getString("shared_cloud_password", ""));
      passwordAutofilled = true;
    }
    // Called after the flag is settled so the field's behaviour matches whether text was restored.
    applyPasswordFieldState();

    // Sprawdź czy używamy serwera chmury
    boolean cloudServer =
        new ServerListStore(requireContext()).getSavedServer().equals("cloud-one.example");
    setCloudMode(cloudServer);

    // Listeners are added after the restored text is set, so the password watcher does not fire
    // for the restored text and clear passwordAutofilled at once.
    setupListeners();

    // ✅ DEEP LINK OBSŁUGA: Jeśli mamy zapisane dane, przetwarzamy je TERAZ!
    if (deepLinkData != null) {
      handleDeepLink(deepLinkData);
      deepLinkData = null;
    }

    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = requireContext();
    presenter = new LoginPresenter3(requireContext(), this);

    // ✅ ODBIERZ DANE Z ARGUMENTÓW JEŚLI ISTNIEJĄ
    if (getArguments() != null && getArguments().containsKey("deep_link_data")) {
      deepLinkData = getArguments().getString("deep_link_data");
      // Removed from the arguments Bundle, which survives fragment recreation, so the same link is
      // not replayed.
      getArguments().remove("deep_link_data");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
    autoSelector.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.onDestroy();
  }


  public void setCloudMode(boolean cloud) {
    // In both modes the server address field stays hidden and the logo stays visible; only the
    // cloud layout follows the flag.
    binding.cloudLayout.setVisibility(cloud ? View.VISIBLE : View.GONE);
    binding.serverAddressLayout.setVisibility(View.GONE);
    binding.logoView.setVisibility(View.VISIBLE);
  }

  public void postProgressVisibility(Boolean visible) {
    // Posts to the progress view's queue so callers on any thread can change visibility safely on
    // the UI thread.
    binding.progressView.post(() -> setProgressVisible(visible));
  }

  // ===== DEEP LINK OBSŁUGA =====
  /** Obsługa przekazanych danych z parametru data QR */
  public void handleDeepLink(String qrData) {
    DeepLinkPayload payload = null;
    try {
      Uri uri = Uri.parse(qrData);
      // getQueryParameter returns the decoded value of the data parameter; any exception while
      // parsing leaves payload null, and the raw text is then shown in a toast instead.
      String encodedData = uri.getQueryParameter("data");

      payload = DeepLinkPayload.parse(encodedData);

      Log.d("DeepLink", "Received data");
    } catch (Exception e) {
      Log.e("DeepLink", "Nieprawidłowy URI w QR kodzie", e);
    }

    if (payload != null) {
      // The demo flag goes through loginWithCredentials, which stores it and passes its inverse to
      // the presenter.
      loginWithCredentials(payload.getUsername(), payload.getPassword(), payload.isDemo());

      if (payload.isDemo()) {
        Toast.makeText(requireContext(), "" + payload.getUsername()+(payload.isDemo()?"" :""), Toast.LENGTH_LONG).show();
      }else{
        Toast.makeText(requireContext(), "" + payload.getUsername(), Toast.LENGTH_LONG).show();
      }


    } else {
      Toast.makeText(requireContext(), "" + qrData, Toast.LENGTH_LONG).show();
    }
  }


  public void onLoginSuccess() {
    Log.i(getTag(), "Success Login, run autoSelect");
    autoSelector.fetchControllers(false);
  }

  public void onLoginCompleted(boolean showError) {
    // The fragment may already be detached when the presenter reports back; otherwise
    // onLoginFailed runs on the UI thread, where it re-enables the buttons.
    if (getActivity() == null) {
      return;
    }
    requireActivity().runOnUiThread(() -> onLoginFailed(showError));
  }

  public void closeLoginScreen() {
    ((LoginActivity) requireActivity()).markLoggedIn();
  }

  public void openDesktop() {
    Intent intent = new Intent(getActivity(), DesktopActivity.class);
    // The intent is built from getActivity before finish, and startActivity still works on the
    // finishing activity.
    requireActivity().finish();
    startActivity(intent);
  }

  public void showDevices(List devices) {
    ((LoginActivity) requireActivity()).showSsidList(devices);
  }

  // ===== UI Controls =====

  private void setupListeners() {
    binding.emailLayout.setEndIconOnClickListener(this::onClearEmailClick);
    binding.loginButton.setOnClickListener(this::onLoginClick);
    binding.createAccountButton.setOnClickListener(this::onCreateAccountClick);
    binding.createTrialButton.setOnClickListener(this::onCreateTrialClick);
    binding.emailInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override
      public void afterTextChanged(Editable s) {
        // The error clears once at least 3 characters are typed; the second test checks the same
        // field's text.
        if (s.length() >= 3 && binding.emailInput.getText().length() > 0) {
          binding.emailLayout.setError(null);
        }
      }
    });
    binding.passwordInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The first change after a restored password switches the field back to normal editing,
        // puts the cursor at the end and clears the flag, then applyPasswordFieldState restores
        // the visibility toggle.
        if (passwordAutofilled) {
          binding.passwordInput.requestFocus();
          binding.passwordInput.setCursorVisible(true);
          binding.passwordInput.setTextIsSelectable(true);
          binding.passwordInput.setSelection(binding.passwordInput.getText().length());
          passwordAutofilled = false;
          applyPasswordFieldState();
        }
      }
      @Override public void afterTextChanged(Editable s) {
        if (binding.passwordInput.getText().length() > 0) {
          binding.passwordLayout.setError(null);
        }
      }
    });
    binding.demoButton.setOnClickListener(this::onDemoButtonClick);
    binding.demoCard.setOnClickListener(this::onDemoCardClick);
    binding.scanButton.setOnClickListener(this::onScanButtonClick);
    binding.scanIcon.setOnClickListener(this::onScanIconClick);
  }

  public final void applyPasswordFieldState() {
    if (passwordAutofilled) {
      binding.passwordInput.setSelectAllOnFocus(true);
      binding.passwordInput.setCursorVisible(false);
      // While the flag is true, every selection-change event selects the whole text again, so a
      // restored password cannot be partly selected; the delegate stays installed but does nothing
      // once the flag is false.
      binding.passwordInput.setAccessibilityDelegate(new View.AccessibilityDelegate() {
        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
          super.sendAccessibilityEvent(host, eventType);
          if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED && passwordAutofilled) {
            binding.passwordInput.selectAll();
          }
        }
      });
      // With no end icon, the password-visibility toggle is unavailable for restored text.
      binding.passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
      binding.passwordInput.setTextIsSelectable(false);
    } else {
      binding.passwordInput.setSelectAllOnFocus(false);
      binding.passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
    }
  }

  // ===== Click Handlers =====

  private void onClearEmailClick(View view) {
    binding.emailInput.setText("");
    // Clearing the email also resets the stored cloud preferences, not just the field.
    new AppLogoutHelper().resetCloudPrefs();
  }

  private void onLoginClick(View view) {
    performLogin();
  }

  private void onCreateAccountClick(View view) {
    Intent close = new Intent(requireContext(), CreateUserActivity.class);
    // Opens the same screen as the trial button; only the type extra differs (0 here, 3 there).
    close.putExtra(CreateUserActivity.argActualType, 0);
    requireContext().startActivity(close);
  }

  private void onCreateTrialClick(View view) {
    Intent close = new Intent(requireContext(), CreateUserActivity.class);
    close.putExtra(CreateUserActivity.argActualType, 3);
    requireContext().startActivity(close);
  }

  private void onDemoButtonClick(View view) {
    startDemoLogin();
  }

  private void onDemoCardClick(View view) {
    startDemoLogin();
  }

  private void onScanButtonClick(View view) {
    startQrScan();
  }

  private void onScanIconClick(View view) {
    startQrScan();
  }

  // ===== Login Logic =====

  public final void startDemoLogin() {
    // The buttons stay disabled against repeated taps until onLoginFailed turns them back on.
    binding.demoButton.setEnabled(false);
    binding.demoCard.setEnabled(false);
    binding.loginButton.setEnabled(false);
    // Zapamiętaj, że chodzi o demo
    preferences.edit().putBoolean("shared_demo", true).apply();
    presenter.loginWithDefaults();
  }

  public final void loginWithCredentials(String username, String password, Boolean demo) {
    preferences.edit().putBoolean("shared_demo", demo).apply();
    presenter.login(username, password, !demo);
  }

  public final void performLogin() {
    // The button is disabled first; it is re-enabled at the end if validation fails, or by
    // onLoginFailed after a failed attempt.
    binding.loginButton.setEnabled(false);
    validateEmail();
    // validateEmail reports only through the layout error, so its result is read back from there.
    boolean emailOk = binding.emailLayout.getError() == null;
    boolean passOk = false;
    if (binding.passwordInput.getText() != null && binding.passwordInput.getText().toString().isEmpty()) {
      String error = getString(2132017864) + " " + getString(2132018734).toLowerCase() + "!";
      binding.passwordLayout.setError(error);
    } else if (binding.passwordInput.getText() != null && binding.passwordInput.getText().toString().matches("[a-zA-Z0-9!#$%&'()*+,./:;<=>?@^_`{|}~\\[\\]\\-]{8,30}")) {
      passOk = true;
    } else {
      Toast.makeText(context, 2132017819, Toast.LENGTH_SHORT).show();
      binding.passwordLayout.setError(getString(2132018253));
    }
    if (emailOk && passOk) {
      // Removes runs of whitespace, no-break spaces and the '|' character, so a pasted address
      // with a stray space still matches the check validateEmail made on the same stripped text.
      String email = binding.emailInput.getText().toString().replaceAll("[\\s|\\u00A0]+", "");
      String password = binding.passwordInput.getText().toString();
      postProgressVisibility(Boolean.TRUE);
      presenter.connect(email, password, 4, true);
      return;
    }
    binding.loginButton.setEnabled(true);
  }

  public final void onLoginFailed(boolean showError) {
    binding.loginButton.setEnabled(true);
    binding.demoCard.setEnabled(true);
    binding.demoButton.setEnabled(true);
    // The buttons are always re-enabled; the toast is shown only when the fragment is visible and
    // the caller asked for it.
    if (!getUserVisibleHint() || !showError) {
      return;
    }
    Context ctx = getContext();
    if (ctx == null) {
      return;
    }
    Toast.makeText(ctx, ctx.getString(2132017813), Toast.LENGTH_SHORT).show();
    Log.e("CloudLoginFragment", "Login Error");
  }

  // ===== Validation Helpers =====

  public final void setProgressVisible(Boolean visible) {
    binding.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public final void validateEmail() {
    // The address is validated after the same whitespace stripping that performLogin applies; an
    // empty field gets a composed "required" message, and any other invalid text gets a generic
    // error.
    if (binding.emailInput.getText() != null && isValidEmail(binding.emailInput.getText().toString().replaceAll("[\\s|\\u00A0]+", ""))) {
      binding.emailLayout.setError(null);
      return;
    }
    if (binding.emailInput.getText() != null && binding.emailInput.getText().toString().isEmpty()) {
      String error = getString(2132017864) + " " + getString(2132017775).toLowerCase() + "!";
      binding.emailLayout.setError(error);
      return;
    }
    binding.emailLayout.setError(getString(2132017944));
  }

  public static boolean isValidEmail(CharSequence email) {
    // Returns false for null or empty input before the platform email pattern is tried.
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public final void startQrScan() {
    QrScanBuilder scanner = QrScanBuilder.forFragment(this);
    scanner.setCaptureActivity(MyCaptureActivity.class);
    scanner.setPrompt(getString(2132018447));
    scanner.setBeepEnabled(false);
    scanner.setTorchEnabled(false);
    // The scanner is limited to QR codes, so only their contents reach handleDeepLink.
    scanner.setBarcodeFormat("QR_CODE");
    scanner.initiateScan();
  }



  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // parseResult returns null for results that did not come from the scanner, and these are
    // ignored; a scanner result without contents shows a toast.
    QrScanResult result = QrScanBuilder.parseResult(requestCode, resultCode, data);
    if (result != null) {
      if (result.getContents() != null) {
        handleDeepLink(result.getContents());
      } else {
        Toast.makeText(requireContext(), 2132018248, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
