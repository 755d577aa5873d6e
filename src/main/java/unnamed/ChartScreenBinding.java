/*
 * Gives typed access to the views of one screen layout. inflate builds the view tree from a layout
 * resource, optionally adds it to a parent, and then calls bind. bind looks up each required child
 * by id in a fixed order and passes them all to the constructor. Three children, the header, the
 * footer and the toolbar layout, are wrapped in their own binding objects rather than kept as
 * plain views. The first lookup that finds nothing ends the search and raises an error naming that
 * id, so bind either returns a complete binding or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.circularreveal.CircularRevealGridLayout;

public final class ChartScreenBinding {

    /**
     * The root view given to bind, cast to LinearLayout. A root of any other type fails that cast
     * with a ClassCastException.
     */
    public final LinearLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final ImageView seventhImage;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout panelLayout;
    public final CircularRevealGridLayout gridLayout;
    /**
     * Built by HeaderBinding.bind over the child with id header, so that child's own views are
     * reached through this object rather than through fields here.
     */
    public final HeaderBinding headerBinding;
    public final LinearLayout footerLayout;
    public final TextView valueText;
    public final TextView labelText;
    /**
     * Built the same way by FooterBinding.bind over the child with id footer.
     */
    public final FooterBinding footerBinding;
    public final LineChart lineChart;
    public final ImageView iconImage;
    public final LinearLayout bottomLayout;
    public final TextView hintText;
    public final AppCompatTextView captionText;
    public final Toolbar toolbar;
    /**
     * Built by MainLayoutBinding.bind over the child with id toolbar_layout. It is separate from
     * the toolbar field, which is its own lookup used directly as a Toolbar.
     */
    public final MainLayoutBinding toolbarBinding;

    /**
     * Only stores its arguments and checks nothing, so a caller other than bind that passes null
     * leaves that field null.
     */
    public ChartScreenBinding(LinearLayout rootLayout, ImageView firstImage,
                              ImageView secondImage, ImageView thirdImage,
                              ImageView fourthImage, ImageView fifthImage,
                              ImageView sixthImage, ImageView seventhImage,
                              LinearLayout contentLayout, TextView titleText,
                              AppCompatTextView subtitleText,
                              SwipeRefreshLayout swipeRefresh,
                              LinearLayout panelLayout,
                              CircularRevealGridLayout gridLayout,
                              HeaderBinding headerBinding,
                              LinearLayout footerLayout, TextView valueText,
                              TextView labelText, FooterBinding footerBinding,
                              LineChart lineChart, ImageView iconImage,
                              LinearLayout bottomLayout, TextView hintText,
                              AppCompatTextView captionText, Toolbar toolbar,
                              MainLayoutBinding toolbarBinding) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.swipeRefresh = swipeRefresh;
        this.panelLayout = panelLayout;
        this.gridLayout = gridLayout;
        this.headerBinding = headerBinding;
        this.footerLayout = footerLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerBinding = footerBinding;
        this.lineChart = lineChart;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
        this.captionText = captionText;
        this.toolbar = toolbar;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Returns the same LinearLayout that bind received as its root view.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates and binds in one call. When attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    public static ChartScreenBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated layout root itself rather than
        // parent, which is the view bind must search. parent still supplies layout parameters, and
        // attaching is done separately below.
        View root = inflater.inflate(2131558641, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child of rootView in a fixed order, stopping at the first one
     * missing. rootView must be the root of the layout this binding expects.
     */
    public static ChartScreenBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each successful lookup falls through toward the return at the end of the block. A break
        // lands after the block with id still set to the lookup that failed. For example, if
        // subtitleTextView is absent, the first nine lookups succeed, id is left at
        // R.id.subtitleTextView, and the error names that resource.
        missingId: {
            id = R.id.first__image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second__image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.fourth_image;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.fifth_image;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.sixth_image;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.seventh_image;
            ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
            if (seventhImage == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.panel_layout;
            LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.grid_layout;
            CircularRevealGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.header;
            // The header is held as a plain View because only HeaderBinding.bind uses it. The null
            // check comes first so that a missing header is reported by id instead of being handed
            // on.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderBinding headerBinding = HeaderBinding.bind(header);

            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.footer;
            // Same pattern as the header: checked for presence here, then wrapped by
            // FooterBinding.bind.
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            FooterBinding footerBinding = FooterBinding.bind(footer);

            id = R.id.chart1;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.hintTextView;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Like the header and footer, this child is only checked here and then wrapped, so the
            // screen exposes it through toolbarBinding.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            MainLayoutBinding toolbarBinding = MainLayoutBinding.bind(toolbarLayout);

            // Reached only when all lookups succeed. The root cast comes last, so a missing child
            // is always reported before a wrong root type would be.
            return new ChartScreenBinding((LinearLayout) rootView, firstImage, secondImage,
                    thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, contentLayout,
                    titleText, subtitleText, swipeRefresh, panelLayout, gridLayout, headerBinding,
                    footerLayout, valueText, labelText, footerBinding, lineChart, iconImage,
                    bottomLayout, hintText, captionText, toolbar, toolbarBinding);
        }
        // Converts the failing numeric id into its resource name for the message, using rootView's
        // resources. getResourceName throws its own exception if the id is unknown to them.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException that carries the id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
