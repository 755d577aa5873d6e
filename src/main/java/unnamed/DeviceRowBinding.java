/*
 * Binding for one device row layout. inflate creates the row, and bind finds each child view by
 * resource id and keeps it in a final field, with an included sub-layout bound through
 * IncludedBinding. bind checks the views one at a time in a fixed order and stops at the first
 * missing one, reporting that view's resource name in a NullPointerException. The row's root has
 * to be a LinearLayout, since bind casts the passed view to that type and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

public final class DeviceRowBinding {

    public final ImageView arrowImage;

    public final LinearLayout bottomLayout;

    public final ImageView checkImage;

    public final RelativeLayout contentLayout;

    public final LinearLayout footerLayout;

    /**
     * Binding of the included sub-layout, built inside bind from the included view's root.
     */
    public final IncludedBinding includedBinding;

    public final ImageView stateImage;

    public final ProgressBar progressBar;

    /**
     * The view passed to bind, that is the row's outer LinearLayout, which getRoot returns.
     */
    public final LinearLayout rootView;

    public final TextView messageText;

    public final ImageView iconView;

    public final AppCompatTextView labelText;

    public final ImageView badgeImage;

    public final LinearLayout rowLayout;

    public final AppCompatTextView valueText;

    public final LinearLayout actionLayout;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final LinearLayout statusLayout;

    /**
     * Parameters follow the order in which bind passes them, not the order the fields are
     * declared. For example, the first ImageView argument becomes iconView and the second becomes
     * arrowImage, so reordering arguments of the same type would swap views without any error.
     */
    public DeviceRowBinding(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, LinearLayout linearLayout2, ImageView imageView2, AppCompatTextView appCompatTextView2, LinearLayout linearLayout3, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout4, LinearLayout linearLayout5, AppCompatTextView appCompatTextView3, ImageView imageView5, AppCompatTextView appCompatTextView4, ProgressBar progressBar, LinearLayout linearLayout6, TextView textView, IncludedBinding includedBinding) {
        this.rootView = linearLayout;
        this.iconView = imageView;
        this.contentLayout = relativeLayout;
        this.titleText = appCompatTextView;
        this.rowLayout = linearLayout2;
        this.arrowImage = imageView2;
        this.subtitleText = appCompatTextView2;
        this.statusLayout = linearLayout3;
        this.checkImage = imageView3;
        this.stateImage = imageView4;
        this.actionLayout = linearLayout4;
        this.bottomLayout = linearLayout5;
        this.valueText = appCompatTextView3;
        this.badgeImage = imageView5;
        this.labelText = appCompatTextView4;
        this.progressBar = progressBar;
        this.footerLayout = linearLayout6;
        this.messageText = textView;
        this.includedBinding = includedBinding;
    }

    /**
     * Each step stores its id in id before the lookup. When a lookup returns null, the nested ifs
     * fall through to the throw with the id of the view that failed. The ids are checked in
     * ascending order.
     */
    public static DeviceRowBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = 2131361930;
        // Every view here is required; none is optional, and a null from any lookup ends the
        // binding.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131361930);
        if (iconView != null) {
            id = 2131362098;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362098);
            if (contentLayout != null) {
                id = 2131362417;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362417);
                if (titleText != null) {
                    id = 2131362527;
                    LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362527);
                    if (rowLayout != null) {
                        id = 2131362528;
                        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, 2131362528);
                        if (arrowImage != null) {
                            id = 2131362530;
                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362530);
                            if (subtitleText != null) {
                                id = 2131362608;
                                LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362608);
                                if (statusLayout != null) {
                                    id = 2131363062;
                                    ImageView checkImage = (ImageView) ViewBindings.findChildViewById(view, 2131363062);
                                    if (checkImage != null) {
                                        id = 2131363090;
                                        ImageView stateImage = (ImageView) ViewBindings.findChildViewById(view, 2131363090);
                                        if (stateImage != null) {
                                            id = 2131363244;
                                            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363244);
                                            if (actionLayout != null) {
                                                id = 2131363460;
                                                LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363460);
                                                if (bottomLayout != null) {
                                                    id = 2131363461;
                                                    AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363461);
                                                    if (valueText != null) {
                                                        id = 2131363464;
                                                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, 2131363464);
                                                        if (badgeImage != null) {
                                                            id = 2131363465;
                                                            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363465);
                                                            if (labelText != null) {
                                                                id = 2131363495;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363495);
                                                                if (progressBar != null) {
                                                                    id = 2131363496;
                                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363496);
                                                                    if (footerLayout != null) {
                                                                        id = 2131363961;
                                                                        TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131363961);
                                                                        if (messageText != null) {
                                                                            id = 2131363967;
                                                                            // The included layout is looked up as a plain View
                                                                            // and handed to IncludedBinding.bind, which builds
                                                                            // the sub-binding from it.
                                                                            View includedView = ViewBindings.findChildViewById(view, 2131363967);
                                                                            if (includedView != null) {
                                                                                IncludedBinding includedBinding = IncludedBinding.bind(includedView);
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // Casting view to LinearLayout throws
                                                                                // ClassCastException if the row's root is of another
                                                                                // type.
                                                                                return new DeviceRowBinding((LinearLayout) view, iconView, contentLayout, titleText, rowLayout, arrowImage, subtitleText, statusLayout, checkImage, stateImage, actionLayout, bottomLayout, valueText, badgeImage, labelText, progressBar, footerLayout, messageText, includedBinding);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the resource id of the first view that was not found, and it is turned
        // into that view's resource name for the message. For example, if titleText is missing,
        // the message names the view with the third id checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The view is always inflated with attachToRoot false and added to the parent afterwards when
     * asked, so bind receives the row's own root rather than the parent. With attachToParent true,
     * parent must not be null.
     */
    public static DeviceRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558588, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
