/*
 * Builds a typed holder for an inflated layout that must contain a RecyclerView and a TextView.
 * The inflate overloads create the view tree and pass it to bind, which looks up both children and
 * throws if either is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView messageText;

    public RecyclerLayoutBinding(LinearLayout root, RecyclerView recyclerView, TextView messageText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added by hand only when asked, so the parent
        // still supplies layout params either way.
        View root = inflater.inflate(2131558472, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    public static RecyclerLayoutBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception names the first required view that
        // was not found.
        int id = 2131361941;
        RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(rootView, 2131361941);
        if (recyclerView != null) {
            id = 2131361942;
            TextView messageText = (TextView)ViewFinder.findChildViewById(rootView, 2131361942);
            if (messageText != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new RecyclerLayoutBinding((LinearLayout)rootView, recyclerView, messageText);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
