/*
 * Looks up the views of the receiver firmware update dialog once from an already inflated root;
 * bind does no inflating, so the caller supplies the view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** View binding for R.layout.dialog_update_notification: the receiver firmware update dialog. */
public final class Binding {

    public final View root;
    public final TextView aliasText;
    public final LottieAnimationView rocketAnimation;
    public final LottieAnimationView resultAnimation;
    public final LinearLayout progressContainer;
    public final ProgressBar loadingSpinner;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView messageText;
    public final Button retryButton;

    private Binding(View root) {
        this.root = root;
        aliasText = root.findViewById(R.id.alias_text);
        rocketAnimation = root.findViewById(R.id.rocket_animation);
        resultAnimation = root.findViewById(R.id.result_animation);
        progressContainer = root.findViewById(R.id.progress_container);
        // The spinner, bar and progress text are searched inside progress_container, so they must
        // sit within it; without that container this lookup throws a NullPointerException.
        loadingSpinner = progressContainer.findViewById(R.id.loading_spinner);
        progressBar = progressContainer.findViewById(R.id.progress_bar);
        progressText = progressContainer.findViewById(R.id.progress_text);
        messageText = root.findViewById(R.id.message_text);
        retryButton = root.findViewById(R.id.retry_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Each call builds a new binding and repeats every lookup, so a holder should keep the result.
     */
    public static Binding bind(View view) {
        return new Binding(view);
    }
}
