package unnamed;

import androidx.activity.OnBackPressedCallback;

/** Back press handler of a fragment, enabled while the fragment has something to handle. */
public abstract class BackPressedCallback extends OnBackPressedCallback {

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
