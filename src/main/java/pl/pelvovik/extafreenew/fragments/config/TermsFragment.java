/*
 * Shows the terms as HTML in a WebView and lets the user accept them, as the licences screen does.
 * Here the accept button appears only when the fragment was created for acceptance. Accepting
 * stores the shared terms-acceptance preference, then returns RESULT_OK to the host activity and
 * finishes it.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.PreferencesHelper;

public class TermsFragment extends Fragment {

    @BindView(R.id.termsWebView)
    WebView mTermsWebView;

    @BindView(R.id.btnAcceptance)
    AppCompatButton mAcceptanceButton;

    /**
     * Bundle key for the flag that newInstance writes and onCreateView reads.
     */
    public static String argIsAcceptance = "arg_is_acceptance";

    public static TermsFragment newInstance(boolean isAcceptance) {

        TermsFragment fragment = new TermsFragment();
        Bundle args = new Bundle();
        args.putBoolean(argIsAcceptance, isAcceptance);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnAcceptance)
    public void onBtnAcceptanceClick() {
        PreferencesHelper
                .get(getActivity())
                .edit()
                .putBoolean("args_terms_acceptance", true)
                .apply();

        // requireActivity throws IllegalStateException when the fragment is not attached, instead
        // of returning null.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.config_terms, container, false);
        ButterKnife.bind(this, view);

        // Without arguments the button is hidden. With arguments but no stored flag, the default
        // of true shows it.
        if (getArguments() != null) {
            if (getArguments().getBoolean(argIsAcceptance, true)) {
                mAcceptanceButton.setVisibility(View.VISIBLE);
            } else {
                mAcceptanceButton.setVisibility(View.GONE);
            }
        } else {
            mAcceptanceButton.setVisibility(View.GONE);
        }

        String licence = getString(R.string.termsLicence);
        // The terms string is loaded as HTML with empty base and history URLs.
        mTermsWebView.loadDataWithBaseURL("", licence, "text/html", "UTF-8", "");

        return view;
    }
}
