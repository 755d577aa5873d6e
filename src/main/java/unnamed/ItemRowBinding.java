/*
 * View binding for the item_row layout: a LinearLayout root with a header layout, an icon, and
 * title, subtitle and value TextViews. inflate inflates without attaching, optionally adds the
 * view to the parent, and then calls bind. bind resolves the five children through ViewFinder in a
 * fixed order and throws on the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemRowBinding {
    public final LinearLayout root;

    public final LinearLayout headerLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public ItemRowBinding(LinearLayout root, LinearLayout headerLayout,
                           ImageView iconView, TextView titleView, TextView subtitleView,
                           TextView valueView) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflated row itself comes back and is then
        // added manually if requested.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        // A null parent combined with attachToParent true would fail at this line.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order header, icon, title, subtitle, value. id always holds the view
        // currently being searched, so after a break it names the first one missing even if later
        // views are also absent.
        missingId: {
            id = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.value_view;
            TextView valueView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; any other root type fails this cast.
            return new ItemRowBinding((LinearLayout) rootView, headerLayout, iconView, titleView,
                    subtitleView, valueView);
        }
        // Converts the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
