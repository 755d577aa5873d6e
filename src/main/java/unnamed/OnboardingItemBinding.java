/*
 * Inflates the onboarding entry layout and finds its title and version text views once by id. The
 * root is created detached and added to the parent only when attachToParent is true, so an adapter
 * can pass false and let the list attach it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** View binding for R.layout.onboarding_item: one onboarding entry. */
public final class OnboardingItemBinding {

    public final View root;
    public final TextView itemTitle;
    public final TextView itemVersion;

    private OnboardingItemBinding(View root) {
        this.root = root;
        itemTitle = root.findViewById(R.id.item_title);
        itemVersion = root.findViewById(R.id.item_version);
    }

    public View getRoot() {
        return root;
    }

    public static OnboardingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OnboardingItemBinding(root);
    }
}
