/*
 * Binds a row layout that holds three TextViews. inflate builds the view tree from a layout
 * resource, optionally adds it to a parent, and calls bind. bind finds the first, second and third
 * children by id in that order. The first missing child stops the search and throws a
 * NullPointerException naming its resource id. Otherwise the root, cast to LinearLayout, and the
 * three views go to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SummaryRowBinding {

    public final LinearLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public SummaryRowBinding(LinearLayout rootLayout, TextView firstText,
                             TextView secondText, TextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static SummaryRowBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated row itself, not parent, is returned and searched.
        // With attachToParent true the row is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(2131558661, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryRowBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.first;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            return new SummaryRowBinding((LinearLayout) rootView, firstText, secondText, thirdText);
        }
        // id still holds the lookup that broke out, for example R.id.second when first exists but
        // second does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
