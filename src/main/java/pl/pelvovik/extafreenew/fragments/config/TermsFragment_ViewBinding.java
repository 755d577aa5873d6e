/*
 * Wires a terms fragment to its inflated layout. The constructor finds the web view and the
 * acceptance button by id and stores them in the fragment's fields. Button clicks go through a
 * debouncing listener to the fragment's accept handler. unbind undoes all of this once.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

/**
 * Powiązanie javy z widokiem XML.
 */
public class TermsFragment_ViewBinding implements Unbinder {
    public TermsFragment target;

    /**
     * Kept so unbind can detach the listener from the same button view that the constructor wired.
     */
    public View viewAcceptanceButton;

    public TermsFragment_ViewBinding(final TermsFragment target, View source) {
        this.target = target;

        View view;
        target.mTermsWebView = Utils.findRequiredViewAsType(source, R.id.terms_web_view, "field 'mTermsWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.acceptance_agreement_button, "field 'mAcceptanceButton' and method 'onBtnAcceptanceClick'");
        target.mAcceptanceButton = Utils.castView(view, R.id.acceptance_agreement_button, "field 'mAcceptanceButton'", AppCompatButton.class);
        viewAcceptanceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnAcceptanceClick();
            }
        });
    }

    @Override
    public void unbind() {
        TermsFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTermsWebView = null;
        target.mAcceptanceButton = null;

        viewAcceptanceButton.setOnClickListener(null);
        viewAcceptanceButton = null;
    }
}
