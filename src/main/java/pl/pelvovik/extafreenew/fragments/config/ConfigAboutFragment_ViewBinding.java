/*
 * Connects a ConfigAboutFragment to its inflated layout. The constructor finds each required view
 * by id, stores the typed ones in the fragment's fields, and attaches a click listener that
 * forwards to the matching handler. Each click target is also kept in a field of this object,
 * because unbind must detach the listeners after the fragment's fields are cleared. unbind works
 * only once: it nulls target2 first and throws on any later call. The superclass binding runs
 * first in the constructor and last in unbind, wrapping this class's work.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class ConfigAboutFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind. It is null afterwards, which is how a repeated unbind
   * is detected.
   */
  public ConfigAboutFragment target2;

  /**
   * Twelve click targets are kept here, and nine of them, from websiteView on, have no matching
   * field on the fragment. Only these fields let unbind reach them.
   */
  public View facebookLinearLayoutView;

  public View catalogDevicesLayoutView;

  public View manualListView;

  public View websiteView;

  public View youTubeView;

  public View rateAppView;

  public View faqView;

  public View technicalView;

  public View feedbackView;

  public View termsView;

  public View licenceView;

  public View onboardingListView;

  public ConfigAboutFragment_ViewBinding(ConfigAboutFragment target, View source) {
    // Runs first so the superclass bindings are in place before this class looks up its own views.
    super(target, source);

    this.target2 = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // A layout missing any of these views therefore fails here, not later in onCreateView.
    target.mApplicationVersion = Utils.findRequiredViewAsType(source, R.id.applicationVersion, "field 'mApplicationVersion'", TextView.class);
    target.mFacebookFeature = Utils.findRequiredViewAsType(source, R.id.facebookFeature, "field 'mFacebookFeature'", TextView.class);
    target.mCatalogFeature = Utils.findRequiredViewAsType(source, R.id.catalogFeature, "field 'mCatalogFeature'", TextView.class);
    target.mOnboardingFeature = Utils.findRequiredViewAsType(source, R.id.onboardingFeature, "field 'mOnboardingFeature'", TextView.class);
    // One local is reused for every click target. Each is found, cast into a fragment field when
    // it has one, saved in a field of this object, then given a listener.
    View view;
    // The description names both the field and the handler, so an error about a missing view says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.facebookLinearLayout, "field 'facebookLinearLayout' and method 'onFacebookClick'");
    target.facebookLinearLayout = Utils.castView(view, R.id.facebookLinearLayout, "field 'facebookLinearLayout'", LinearLayout.class);
    facebookLinearLayoutView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap does not run onFacebookClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target rather than target2. Nulling target2 does
        // not stop the callback, so unbind must remove the listeners themselves.
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogDevicesLayout, "field 'catalogDevicesLayout' and method 'onCatalogClick'");
    target.catalogDevicesLayout = Utils.castView(view, R.id.catalogDevicesLayout, "field 'catalogDevicesLayout'", LinearLayout.class);
    catalogDevicesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manualList, "field 'manual_list' and method 'onManualsListClicked'");
    target.manual_list = Utils.castView(view, R.id.manualList, "field 'manual_list'", LinearLayout.class);
    manualListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualsListClicked();
      }
    });
    // From here on each view only carries a handler, so it is looked up without a cast and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.websiteView, "method 'onWebsiteClick'");
    websiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.youTubeView, "method 'onYouTubeClick'");
    youTubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYouTubeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateAppView, "method 'onRateAppClick'");
    rateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.faqView, "method 'onFaqClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.technicalView, "method 'onTechnicalClick'");
    technicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTechnicalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackView, "method 'onFeedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsView, "method 'onTermsClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.licenceView, "method 'onLicenceClicked'");
    licenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboardingListView, "method 'onOnboardingListClicked'");
    onboardingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnboardingListClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigAboutFragment target = this.target2;
    // Because target2 is nulled right after this check, a second unbind throws here instead of
    // calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    // Clears the fragment's references to views of the layout being torn down.
    target.mApplicationVersion = null;
    target.mFacebookFeature = null;
    target.mCatalogFeature = null;
    target.mOnboardingFeature = null;
    target.facebookLinearLayout = null;
    target.catalogDevicesLayout = null;
    target.manual_list = null;

    // Listener removal goes through this object's stored views, because the fragment's three
    // layout fields were just nulled and the other nine never existed on the fragment.
    facebookLinearLayoutView.setOnClickListener(null);
    facebookLinearLayoutView = null;
    catalogDevicesLayoutView.setOnClickListener(null);
    catalogDevicesLayoutView = null;
    manualListView.setOnClickListener(null);
    manualListView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
    youTubeView.setOnClickListener(null);
    youTubeView = null;
    rateAppView.setOnClickListener(null);
    rateAppView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    technicalView.setOnClickListener(null);
    technicalView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    licenceView.setOnClickListener(null);
    licenceView = null;
    onboardingListView.setOnClickListener(null);
    onboardingListView = null;

    // Superclass cleanup runs last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
