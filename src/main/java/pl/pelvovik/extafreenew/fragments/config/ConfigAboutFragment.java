/*
 * Builds the settings "about" screen. onCreateView inflates the layout, has ButterKnife fill the
 * annotated view fields, then sets which rows and "new" badges show from a model string resource
 * and FeatureFlags answers. Each click handler does one of three things: it opens a URL through an
 * ACTION_VIEW intent, shows the rate dialog, or starts another screen of the app. The facebook,
 * catalog and onboarding handlers also hide their badge at once. The facebook and onboarding
 * handlers also pass their key to markIconSeen, while the catalog key is marked in onCreateView.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.config.LicensesActivity;
import pl.pelvovik.extafreenew.activities.config.TermsActivity;
import pl.pelvovik.extafreenew.activities.manuals.ManualsListActivity;
import pl.pelvovik.extafreenew.activities.onboarding.OnboardingListActivity;
import pl.pelvovik.extafreenew.dialogs.RateAppDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.FeatureFlags;

public class ConfigAboutFragment extends BaseFragment
{
    /**
     * These six URLs are read from string resources through ExtaFreeApp.getAppContext() during
     * class initialization. That context must already exist the first time this class is touched,
     * and the values are fixed for the life of the process.
     */
    public static final String websiteUrl = ExtaFreeApp.getAppContext().getString(R.string.websiteUrl);
    public static final String feedbackUrl = ExtaFreeApp.getAppContext().getString(R.string.feedbackUrl);
    public static final String youTubeUrl = ExtaFreeApp.getAppContext().getString(R.string.youTubeUrl);
    public static final String faqUrl = ExtaFreeApp.getAppContext().getString(R.string.faqUrl);
    public static final String technicalUrl = ExtaFreeApp.getAppContext().getString(R.string.technicalUrl);
    public static final String facebookUrl = ExtaFreeApp.getAppContext().getString(R.string.facebookUrl);
    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before that call and again after
     * the binding's unbind clears it.
     */
    @BindView(R.id.applicationVersion)
    TextView mApplicationVersion;
    @BindView(R.id.facebookFeature)
    TextView mFacebookFeature;
    @BindView(R.id.catalogFeature)
    TextView mCatalogFeature;
    @BindView(R.id.onboardingFeature)
    TextView mOnboardingFeature;
    @BindView(R.id.facebookLinearLayout)
    LinearLayout facebookLinearLayout;

    @BindView(R.id.catalogDevicesLayout)
    LinearLayout catalogDevicesLayout;

    @BindView(R.id.manualList)
    LinearLayout manual_list;


    @OnClick(R.id.facebookLinearLayout)
    public void onFacebookClick()
    {

        // Hides the badge only in the current view; the seen state is left to
        // FeatureFlags.markIconSeen below.
        mFacebookFeature.setVisibility(View.GONE);

        new FeatureFlags().markIconSeen("show_icon_facebook");
        Uri uri = Uri.parse(facebookUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    @OnClick(R.id.catalogDevicesLayout)
    public void onCatalogClick()
    {
        // Unlike onFacebookClick, there is no markIconSeen call here, because the catalog key is
        // already marked in onCreateView.
        mCatalogFeature.setVisibility(View.GONE);

        // Unlike the resource-backed constants above, this URL is asked of FeatureFlags on each
        // click.
        String catalogUrl=  new FeatureFlags().getCatalogUrl();

        System.out.println("catalogUrl: "+catalogUrl);
        Uri uri = Uri.parse(catalogUrl);

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_config_about, container, false);
        // Must run before any field use below, since every @BindView field is null until this
        // call.
        ButterKnife.bind(this, view);

        // The manual list row is shown only when the model resource equals this exact literal.
        // String.equals is case-sensitive, so any other spelling hides the row.
        if (ExtaFreeApp.getAppContext().getString(R.string.model).equals("Exta Life"))
        {
            manual_list.setVisibility(View.VISIBLE);
        }
        else
        {
            manual_list.setVisibility(View.GONE);
        }

        // This is read before markIconSeen("show_icon_catalog") runs further down, so the check
        // reflects the state left by earlier visits rather than this one.
        if (new FeatureFlags().isCatalogIconVisible())
        {
            mCatalogFeature.setVisibility(View.VISIBLE);
        }
        else
        {
            mCatalogFeature.setVisibility(View.GONE);
        }


        mApplicationVersion.setText("3.3.53 (362)");
        // The rows and badge are set once per view creation and are not refreshed while the view
        // lives. Each check builds a fresh FeatureFlags instance.
        catalogDevicesLayout.setVisibility(new FeatureFlags().isCatalogEnabled() ? View.VISIBLE : View.GONE);
        facebookLinearLayout.setVisibility(new FeatureFlags().isFacebookEnabled() ? View.VISIBLE : View.GONE);

        // the catalog badge has been shown once, so it is marked as seen
        new FeatureFlags().markIconSeen("show_icon_catalog");

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }


    @OnClick(R.id.websiteView)
    public void onWebsiteClick()
    {
        Uri uri = Uri.parse(websiteUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    @OnClick(R.id.youTubeView)
    public void onYouTubeClick()
    {
        Uri uri = Uri.parse(youTubeUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    @OnClick(R.id.rateAppView)
    public void onRateAppClick()
    {
        // The child fragment manager ties the dialog to this fragment, and the tag lets it be
        // found again by that name.
        RateAppDialog.newInstance().show(getChildFragmentManager(), "HelpDialogTag");
    }


    @OnClick(R.id.faqView)
    public void onFaqClick()
    {
        Uri uri = Uri.parse(faqUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    @OnClick(R.id.technicalView)
    public void onTechnicalClick()
    {
        Uri uri = Uri.parse(technicalUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    @OnClick(R.id.feedbackView)
    public void onFeedbackClick()
    {
        Uri uri = Uri.parse(feedbackUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    @OnClick(R.id.onboardingListView)
    public void onOnboardingListClicked()
    {
        mOnboardingFeature.setVisibility(View.GONE);

        new FeatureFlags().markIconSeen("show_icon_onboarding");

        startActivity(new Intent(getActivity(), OnboardingListActivity.class));
    }


    @OnClick(R.id.manualList)
    public void onManualsListClicked()
    {
        startActivity(new Intent(getActivity(), ManualsListActivity.class));
    }


    @OnClick(R.id.termsView)
    public void onTermsClicked()
    {
        // Opens the terms screen with the TermsFragment.argIsAcceptance extra set to false.
        startActivity(new Intent(getActivity(), TermsActivity.class).putExtra(TermsFragment.argIsAcceptance, false));
    }


    @OnClick(R.id.licenceView)
    public void onLicenceClicked()
    {
        startActivity(new Intent(getActivity(), LicensesActivity.class));
    }
}
