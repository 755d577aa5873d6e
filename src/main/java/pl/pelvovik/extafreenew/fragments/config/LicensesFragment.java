/*
 * Shows licence text, taken as HTML from a string resource, in a WebView. Its accept button stores
 * the terms-acceptance preference, then returns RESULT_OK to the host activity and finishes it.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.PreferencesHelper;

public class LicensesFragment extends BaseFragment {

    @BindView(R.id.licencesWebView)
    WebView mLicencesWebView;

    @BindView(R.id.btnAcceptance)
    AppCompatButton mAcceptanceButton;

    /**
     * The argument bundle is always empty; the fragment reads no arguments.
     */
    public static LicensesFragment newInstance() {

        LicensesFragment fragment = new LicensesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnAcceptance)
    public void onBtnAcceptanceClick() {

        // The acceptance key matches the one TermsFragment writes, so accepting on either screen
        // sets the same preference.
        PreferencesHelper
                .get(getActivity())
                .edit()
                .putBoolean("args_terms_acceptance", true)
                .apply();

        // The result is set before finish so the caller receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.config_licenses, container, false);
        ButterKnife.bind(this, view);

        String licence = getString(R.string.licences);
        // The HTML is loaded with an empty base URL and history URL, using the string resource as
        // the page content.
        mLicencesWebView.loadDataWithBaseURL("", licence, "text/html", "UTF-8", "");

        return view;
    }
}
