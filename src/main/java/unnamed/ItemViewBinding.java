/*
 * Inflates a fixed item layout and holds typed references to its root LinearLayout and nine child
 * views. inflate and inflateWithParent both end in bind. bind looks up each required child by ID
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException that names the resource of the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import pl.pelvovik.extafreenew.R;

/**
 * View binding for the item layout.
 */
public final class ItemViewBinding {
    public final LinearLayout rootLayout;
    public final TextView labelView;
    public final LinearLayout contentLayout;
    public final TextView valueView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView detailView;
    public final ImageView badgeIconView;
    public final SwitchCompat toggleSwitch;

    public ItemViewBinding(LinearLayout rootLayout, TextView labelView, LinearLayout contentLayout, TextView valueView, ImageView iconView, TextView subtitleView, TextView captionView, TextView detailView, ImageView badgeIconView, SwitchCompat toggleSwitch) {
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.contentLayout = contentLayout;
        this.valueView = valueView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.badgeIconView = badgeIconView;
        this.toggleSwitch = toggleSwitch;
    }

    public static ItemViewBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return ItemViewBinding.inflateWithParent(inflater, null, false);
    }

    public static ItemViewBinding inflateWithParent(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the root itself is returned
        // and attaching is done by hand below. Passing attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(2131558530, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return ItemViewBinding.bind(root);
    }

    public static ItemViewBinding bind(View rootView) {
        // id is overwritten before each lookup, so on failure it holds the first ID that was not
        // found. Example: if label and valueLayout are found but value is missing, the message
        // names R.id.value.
        int id = R.id.label;
        TextView labelView = (TextView) ViewFinder.findChild(rootView, R.id.label);
        if (labelView != null) {
            id = R.id.valueLayout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChild(rootView, R.id.valueLayout);
            if (contentLayout != null) {
                id = R.id.value;
                TextView valueView = (TextView) ViewFinder.findChild(rootView, R.id.value);
                if (valueView != null) {
                    id = R.id.icon;
                    ImageView iconView = (ImageView) ViewFinder.findChild(rootView, R.id.icon);
                    if (iconView != null) {
                        id = R.id.subtitle;
                        TextView subtitleView = (TextView) ViewFinder.findChild(rootView, R.id.subtitle);
                        if (subtitleView != null) {
                            id = R.id.caption;
                            TextView captionView = (TextView) ViewFinder.findChild(rootView, R.id.caption);
                            if (captionView != null) {
                                id = R.id.detail;
                                TextView detailView = (TextView) ViewFinder.findChild(rootView, R.id.detail);
                                if (detailView != null) {
                                    id = R.id.badge_icon;
                                    ImageView badgeIconView = (ImageView) ViewFinder.findChild(rootView, R.id.badge_icon);
                                    if (badgeIconView != null) {
                                        id = R.id.toggle_switch;
                                        SwitchCompat toggleSwitch = (SwitchCompat) ViewFinder.findChild(rootView, R.id.toggle_switch);
                                        if (toggleSwitch != null) {
                                            // The root is cast to LinearLayout, so bind requires
                                            // the view passed in to be one.
                                            return new ItemViewBinding((LinearLayout)rootView, labelView, contentLayout, valueView, iconView, subtitleView, captionView, detailView, badgeIconView, toggleSwitch);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
