/*
 * Binds the licences fragment's WebView and accept button and forwards button clicks to
 * onBtnAcceptanceClick. unbind clears the fields and the listener, and throws if called a second
 * time.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class LicensesFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LicensesFragment target;

  public View acceptanceButtonView;

  public LicensesFragment_ViewBinding(final LicensesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLicencesWebView = Utils.findRequiredViewAsType(source, R.id.licencesWebView, "field 'mLicencesWebView'", WebView.class);
    // The button is both a field and a click target, so it is found once as a View and then cast
    // to AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btnAcceptance, "field 'mAcceptanceButton' and method 'onBtnAcceptanceClick'");
    target.mAcceptanceButton = Utils.castView(view, R.id.btnAcceptance, "field 'mAcceptanceButton'", AppCompatButton.class);
    acceptanceButtonView = view;
    // The debouncing listener ignores repeated taps until it re-enables, so acceptance runs once
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnAcceptanceClick();
      }
    });
  }

  @Override
  public void unbind() {
    LicensesFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLicencesWebView = null;
    target.mAcceptanceButton = null;

    // The listener captures the fragment, so it is removed before the reference is dropped.
    acceptanceButtonView.setOnClickListener(null);
    acceptanceButtonView = null;

    super.unbind();
  }
}
