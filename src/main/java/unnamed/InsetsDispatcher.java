/*
 * Dispatches window insets down a view tree. For each view, it captures what that view's insets
 * listener, or its default handling, returns, and passes that result to its children.
 * dispatchInsets picks a listener from view tags and swaps in a recording listener for a single
 * dispatch call. It then restores a listener and recurses into ViewGroup children while the result
 * is not consumed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public abstract class InsetsDispatcher {

    public static final WindowInsets EMPTY_INSETS;

    public static boolean initialized;

    static {
        EMPTY_INSETS = l85.b.x();
    }

    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        View.OnApplyWindowInsetsListener l = null;

        // The listener tag takes priority; the animation callback tag is used only when the first
        // tag is missing or is not a listener.
        Object ol = view.getTag(jp3.tag_on_apply_window_listener);

        if (ol instanceof View.OnApplyWindowInsetsListener) {
            l = (View.OnApplyWindowInsetsListener) ol;

        } else {
            Object tag = view.getTag(jp3.tag_window_insets_animation_callback);

            if (tag instanceof View.OnApplyWindowInsetsListener) {
                l = (View.OnApplyWindowInsetsListener) tag;
            }
        }

        final WindowInsets EMPTY_INSETS = InsetsDispatcher.EMPTY_INSETS;
        // A one-element array lets the lambda write its result back, because captured locals must
        // be effectively final.
        final WindowInsets[] result = {EMPTY_INSETS};
        final View.OnApplyWindowInsetsListener listener = l;

        // Temporary listener that records the insets produced for this view
        view.setOnApplyWindowInsetsListener((v, insets2) -> {
            result[0] = listener != null ? listener.onApplyWindowInsets(v, insets2) : v.onApplyWindowInsets(insets2);
            // The framework receives EMPTY_INSETS from this listener, while the real result stays
            // in result[0] for the recursion below.
            return EMPTY_INSETS;
        });

        view.dispatchApplyWindowInsets(insets);
        Object compatListener = view.getTag(jp3.tag_compat_insets_dispatch);
        // Restores the tagged compat listener if present, otherwise the listener found above; a
        // null listener clears it.
        view.setOnApplyWindowInsetsListener(compatListener instanceof View.OnApplyWindowInsetsListener
                ? (View.OnApplyWindowInsetsListener) compatListener : l);

        WindowInsets res = result[0];

        if ((res != null) && !res.isConsumed() && (view instanceof ViewGroup)) {
            final ViewGroup container = ((ViewGroup) view);

            int i = 0,
                n = container.getChildCount();

            while (i < n) {
                View child = container.getChildAt(i);

                // Every child receives this view's recorded result, not the output of a sibling.
                dispatchInsets(child, result[0]);
                ++i;
            }
        }

        // A null result falls back to EMPTY_INSETS, so callers get the shared insets object
        // instead of null.
        return (result[0] != null) ? result[0] : EMPTY_INSETS;
    }

    public static boolean isTransitionGroupView(ViewGroup viewGroup) {
        return TransitionGroupHelper.isTransitionGroup(viewGroup);
    }

    public static abstract class TransitionGroupHelper {
        public static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }
    }
}
