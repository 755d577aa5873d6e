/*
 * View binding for a layout with a ConstraintLayout root, seven ImageViews and a LinearLayout bar:
 * bind looks each child up by resource id and either returns a binding holding all of them or
 * throws naming the first id not found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class IconGridBinding {

    public final ConstraintLayout rootView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final ImageView imageSeven;

    /**
     * Found last in bind, after all seven images.
     */
    public final LinearLayout buttonBar;

    /**
     * Takes the views as found by bind; no null checks are done here.
     */
    public IconGridBinding(ConstraintLayout rootView, ImageView imageOne, ImageView imageTwo,
                           ImageView imageThree, ImageView imageFour, ImageView imageFive,
                           ImageView imageSix, ImageView imageSeven,
                           LinearLayout buttonBar) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.buttonBar = buttonBar;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups are nested, so each runs only after the previous one succeeded and later views are
     * never searched once one is missing; each cast throws ClassCastException if the found view
     * has another type.
     */
    public static IconGridBinding bind(View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id = 2131363060;
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, 2131363060);
        if (imageOne != null) {
            // Set before the lookup so that, on failure, id still holds the view that was not
            // found.
            id = 2131363062;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, 2131363062);
            if (imageTwo != null) {
                id = 2131363181;
                ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, 2131363181);
                if (imageThree != null) {
                    id = 2131363182;
                    ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, 2131363182);
                    if (imageFour != null) {
                        id = 2131363183;
                        ImageView imageFive = (ImageView) ViewBindings.findChildViewById(rootView, 2131363183);
                        if (imageFive != null) {
                            id = 2131363184;
                            ImageView imageSix = (ImageView) ViewBindings.findChildViewById(rootView, 2131363184);
                            if (imageSix != null) {
                                id = 2131363185;
                                ImageView imageSeven = (ImageView) ViewBindings.findChildViewById(rootView, 2131363185);
                                if (imageSeven != null) {
                                    id = 2131363196;
                                    LinearLayout bar = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363196);
                                    if (bar != null) {
                                        // The root itself must be a ConstraintLayout, or this cast
                                        // throws.
                                        return new IconGridBinding((ConstraintLayout) rootView, imageOne, imageTwo,
                                                imageThree, imageFour, imageFive, imageSix, imageSeven, bar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
