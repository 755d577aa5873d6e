/*
 * View binding for the item layout: a FrameLayout root holding a title TextView, a content
 * LinearLayout and a stop Button. Both inflate overloads inflate without attaching and then call
 * bind. bind looks up each required child and either returns a filled binding or throws naming the
 * first view it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBinding {

    public final FrameLayout root;

    public final TextView titleView;

    public final LinearLayout contentLayout;

    public final Button stopButton;

    public ItemBinding(FrameLayout root, TextView titleView,
                        LinearLayout contentLayout, Button stopButton) {
        this.root = root;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.stopButton = stopButton;
    }

    @NonNull public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned binding's root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so that LayoutInflater returns the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.item, parent, false);
        // The parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first missing
        // view. For example, with the title present but content_layout absent, the message names
        // content_layout.
        missingId: {
            id = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.stop_button;
            Button stopButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            // The root view must itself be a FrameLayout, or this cast throws ClassCastException.
            return new ItemBinding((FrameLayout) rootView, titleView, contentLayout, stopButton);
        }
        // getResourceName gives the full package:type/entry name, which makes the exception
        // identify the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
