/*
 * Dialog fragment that shows the progress and result of a receiver update, driven by
 * UpdateNotification values. It subscribes to EventBus in onCreate. Each NotificationEvent reaches
 * onEvent, which stores the notification, maps its actual state to a State2 in updateStateFrom,
 * then lays out the views in bindNotification, which reads that state. updateView acts on state:
 * it loops the download part of the rocket animation, plays the rocket's closing frames for
 * END_ROCKET states and then swaps in the result, and the rocket's animator listener calls it
 * again at each animation end. Retry restarts the update through ReceiverManager, with an
 * UpdateListener that posts the outcome back.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.notifications.UpdateNotification;

public class UpdateNotificationDialog extends DialogFragment {
    /**
     * Animation sources that updateView and bindNotification load into resultAnimation for the
     * success, failure and broken outcomes.
     */
    public final String successAnimationUrl = "https://assets9.lottiefiles.com/packages/lf20_yqmYqRCWa1.json";
    public final String failureAnimationUrl = "https://assets9.lottiefiles.com/packages/lf20_iaPjrMEc3H.json";
    public final String brokenAnimationUrl = "https://assets10.lottiefiles.com/packages/lf20_e1pmabgl.json";

    /**
     * Current notification; replaced by every event, saved under "update_notification", and
     * restored in onCreate when the constructor gave none.
     */
    public UpdateNotification notification;
    /**
     * Null until a recognised actual state arrives; updateStateFrom sets it, and updateView and
     * bindNotification both read and advance it.
     */
    public State2 state;
    /**
     * Set in onCreateDialog; bindNotification and updateView dereference it, so they need the
     * dialog created first, while updateStateFrom checks it for null.
     */
    public Binding binding;

    /**
     * The framework recreates fragments through this no-argument constructor, leaving notification
     * to come from saved state.
     */
    public UpdateNotificationDialog() {
    }

    public UpdateNotificationDialog(UpdateNotification updateNotification) {
        this.notification = updateNotification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (notification == null && savedInstanceState != null) {
            notification = (UpdateNotification) savedInstanceState.getSerializable("update_notification");
        }
        // Registering lets onEvent receive NotificationEvents, including those posted by
        // onRetryClicked and UpdateListener; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Runs before the views exist, so binding is null and the repeat-count reset in
        // updateStateFrom is skipped; updateView acts on the state later.
        if (notification != null) {
            updateStateFrom(notification);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog rootDialog = new Dialog(requireContext());
        binding = Binding.bind(LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_notification, null, false));
        // A transparent window background leaves only the inflated layout visible.
        rootDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootDialog.setContentView(binding.getRoot());
        // notification must be non-null here, from the constructor or from saved state.
        binding.aliasText.setText(notification.getAlias());
        binding.resultAnimation.setOnClickListener(this::onCloseClicked);
        binding.retryButton.setOnClickListener(this::onRetryClicked);
        // The initial layout comes first, then the listener, then updateView, so the current state
        // starts its animation with the listener already attached.
        bindNotification(notification);
        binding.rocketAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Caps each download pass at frame 117, below the 117 to 144 range that the
                // END_ROCKET cases play.
                if (state == State2.DOWNLOAD) {
                    binding.rocketAnimation.setMaxFrame(117);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each animation end advances the state machine: once the closing frames have set
                // state to SUCCESS or FAILURE, this call shows the result.
                updateView();
            }
        });
        updateView();
        return rootDialog;
    }

    private void onRetryClicked(View view) {
        UpdateNotification updateNotification = notification;
        // Marks the notification OLD_METHOD_START and posts it so this dialog shows the spinner,
        // then requests a new update whose UpdateListener posts SUCCESS or FAILURE for the same
        // notification.
        updateNotification.setActualState(UpdateNotification.ActualState.OLD_METHOD_START);
        EventBus.getDefault().post(new NotificationEvent(updateNotification));
        ReceiverManager.updateReceiver(updateNotification.getDeviceId(), new UpdateListener(UpdateNotificationDialog.this, updateNotification));
    }

    private void onCloseClicked(View view) {
        onDestroy();
    }

    /**
     * View states of the dialog; the END_ROCKET variants mean a final result arrived while the
     * rocket was downloading, so its closing frames play before the result.
     */
    public enum State2 {
        DEVICE_BROKEN(-2), FAILURE(-1), DOWNLOAD(0), END_ROCKET(1), SUCCESS(2),
        END_ROCKET_SUCCESS(5), END_ROCKET_FAILURE(6), END_ROCKET_BROKEN(7);

        State2(int code) {
        }

        public static State2[] allStates() {
            // Returns a new array of every constant, in declaration order, on each call.
            return new State2[]{DEVICE_BROKEN, FAILURE, DOWNLOAD,
                    END_ROCKET, SUCCESS, END_ROCKET_SUCCESS, END_ROCKET_FAILURE, END_ROCKET_BROKEN};
        }
    }

    public final void updateView() {
        // Any state without a case below, like null, leaves the views unchanged.
        if (state == null) {
            return;
        }
        switch (state) {
            case END_ROCKET_FAILURE:
                // Plays the rocket's closing frames; the result is shown when the animation ends.
                binding.rocketAnimation.setRepeatCount(0);
                binding.rocketAnimation.setMinFrame(117);
                binding.rocketAnimation.setMaxFrame(144);
                binding.rocketAnimation.playAnimation();
                state = State2.FAILURE;
                break;
            // Example: DOWNLOAD, then a SUCCESS event, gives END_ROCKET_SUCCESS; this case plays
            // frames 117 to 144 and sets SUCCESS; when they finish, the listener's updateView
            // shows the success animation and message.
            case END_ROCKET_SUCCESS:
                binding.rocketAnimation.setRepeatCount(0);
                binding.rocketAnimation.setMinFrame(117);
                binding.rocketAnimation.setMaxFrame(144);
                binding.rocketAnimation.playAnimation();
                state = State2.SUCCESS;
                break;
            case DOWNLOAD:
                // Loops from frame 47 without end; the animator listener caps each pass at frame
                // 117.
                binding.rocketAnimation.setMinFrame(47);
                binding.rocketAnimation.setRepeatCount(ValueAnimator.INFINITE);
                binding.rocketAnimation.playAnimation();
                break;
            case FAILURE:
                // The result animation replaces the rocket, progress bar and spinner; unlike
                // bindNotification's failure layout, the retry button's visibility is not changed
                // here.
                binding.resultAnimation.setAnimationFromUrl(failureAnimationUrl);
                binding.resultAnimation.playAnimation();
                binding.resultAnimation.setVisibility(View.VISIBLE);
                binding.rocketAnimation.setVisibility(View.GONE);
                binding.progressContainer.setVisibility(View.GONE);
                binding.messageText.setText(R.string.update_notification_failure);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.loadingSpinner.setVisibility(View.GONE);
                break;
            case DEVICE_BROKEN:
                binding.resultAnimation.setAnimationFromUrl(brokenAnimationUrl);
                binding.resultAnimation.playAnimation();
                binding.resultAnimation.setVisibility(View.VISIBLE);
                binding.rocketAnimation.setVisibility(View.GONE);
                binding.progressContainer.setVisibility(View.GONE);
                binding.messageText.setText(R.string.update_notification_broken);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.loadingSpinner.setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.resultAnimation.setAnimationFromUrl(successAnimationUrl);
                binding.resultAnimation.playAnimation();
                binding.resultAnimation.setVisibility(View.VISIBLE);
                binding.messageText.setText(R.string.update_notification_success);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.rocketAnimation.setVisibility(View.GONE);
                binding.progressContainer.setVisibility(View.GONE);
                binding.loadingSpinner.setVisibility(View.GONE);
                break;
        }
    }

    public final void updateStateFrom(UpdateNotification updateNotification) {
        // A final state arriving while downloading becomes its END_ROCKET variant so the rocket
        // closes first; otherwise it maps straight to a result state.
        switch (updateNotification.getActualState()) {
            case PROGRESS:
                state = State2.DOWNLOAD;
                break;
            case SUCCESS:
                if (state != null && state.equals(State2.DOWNLOAD)) {
                    state = State2.END_ROCKET_SUCCESS;
                } else {
                    state = State2.SUCCESS;
                }
                break;
            case FAILURE:
                if (state != null && state.equals(State2.DOWNLOAD)) {
                    state = State2.END_ROCKET_FAILURE;
                } else {
                    state = State2.FAILURE;
                }
                break;
            case DEVICE_KAPUT:
                if (state != null && state.equals(State2.DOWNLOAD)) {
                    state = State2.END_ROCKET_BROKEN;
                } else {
                    state = State2.FAILURE;
                }
                break;
            default:
                // Any other actual state clears state, so updateView does nothing until a mapped
                // state arrives.
                state = null;
                break;
        }
        // Outside DOWNLOAD, the infinite loop set by updateView is turned off, so the rocket stops
        // repeating once its current pass finishes.
        if (state != State2.DOWNLOAD && binding != null) {
            binding.rocketAnimation.setRepeatCount(0);
        }
    }

    public final void bindNotification(UpdateNotification updateNotification) {
        // Retry is selected only when the notification has a device ID; it is hidden below and
        // shown again only by the FAILURE and DEVICE_KAPUT result layouts.
        binding.retryButton.setSelected(updateNotification != null && updateNotification.getDeviceId() != null);
        binding.loadingSpinner.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.steel), PorterDuff.Mode.SRC_IN);

        binding.retryButton.setVisibility(View.GONE);
        switch (updateNotification.getActualState()) {
            case TIMER:
                binding.resultAnimation.setVisibility(View.GONE);
                binding.rocketAnimation.setVisibility(View.GONE);
                // The progress value is formatted into the timer string as text, with the spinner
                // shown and no progress bar.
                String item = String.format(requireContext().getString(R.string.update_notification_timer), (updateNotification.getProgressValue()+""));
                binding.messageText.setText(item);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.loadingSpinner.setVisibility(View.VISIBLE);
                binding.progressContainer.setVisibility(View.GONE);
                break;
            case PROGRESS:
                binding.resultAnimation.setVisibility(View.GONE);
                binding.rocketAnimation.setVisibility(View.VISIBLE);
                // Reload the rocket unless it is already loaded and looping.
                if (Math.round(binding.rocketAnimation.getMaxFrame()) == 144 || binding.rocketAnimation.getComposition() == null || Math.round(binding.rocketAnimation.getComposition().getEndFrame()) != 144) {
                    // Example: once an END_ROCKET case has set the max frame to 144, a new
                    // PROGRESS reloads and restarts the rocket; while it loops, capped at 117,
                    // with a composition ending at 144, it is left running.
                    binding.rocketAnimation.setAnimationFromUrl("https://assets9.lottiefiles.com/packages/lf20_rj4titti.json");
                    binding.rocketAnimation.playAnimation();
                }
                binding.messageText.setVisibility(View.GONE);
                binding.progressContainer.setVisibility(View.VISIBLE);
                binding.loadingSpinner.setVisibility(View.GONE);
                // Progress 42 shows as "  42 %" and sets the bar to 42.
                binding.progressText.setText("  " + updateNotification.getProgressValue() + " %");
                binding.progressText.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.steel), PorterDuff.Mode.SRC_IN);
                binding.progressBar.setProgress(updateNotification.getProgressValue().intValue());
                return;
            case OLD_METHOD_START:
                binding.resultAnimation.setVisibility(View.GONE);
                binding.rocketAnimation.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
                binding.loadingSpinner.setVisibility(View.VISIBLE);
                binding.progressContainer.setVisibility(View.GONE);
                break;
            case RESTART_DEVICE:
                binding.resultAnimation.setVisibility(View.GONE);
                binding.rocketAnimation.setVisibility(View.GONE);
                binding.messageText.setText(R.string.update_notification_restart);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.loadingSpinner.setVisibility(View.VISIBLE);
                binding.progressContainer.setVisibility(View.GONE);
                break;
            case RESET_DEVICE:
                binding.resultAnimation.setVisibility(View.GONE);
                binding.rocketAnimation.setVisibility(View.GONE);
                binding.messageText.setText(R.string.update_notification_reset);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.loadingSpinner.setVisibility(View.VISIBLE);
                binding.progressContainer.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // While the rocket is downloading or already closing, only the state moves to
                // END_ROCKET_SUCCESS, and the animation-end callback's updateView shows the result
                // later; otherwise the success layout shows now.
                if (state == State2.DOWNLOAD || state == State2.END_ROCKET_SUCCESS) {
                    state = State2.END_ROCKET_SUCCESS;
                } else {
                    binding.resultAnimation.setAnimationFromUrl(successAnimationUrl);
                    binding.resultAnimation.playAnimation();
                    binding.resultAnimation.setVisibility(View.VISIBLE);
                    binding.rocketAnimation.setVisibility(View.GONE);
                    binding.messageText.setText(R.string.update_notification_success);
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.progressContainer.setVisibility(View.GONE);
                    binding.loadingSpinner.setVisibility(View.GONE);
                }
                break;
            case FAILURE:
                // Same split as SUCCESS, but the immediate failure layout also shows the retry
                // button.
                if (state == State2.DOWNLOAD || state == State2.END_ROCKET_FAILURE) {
                    state = State2.END_ROCKET_FAILURE;
                } else {
                    binding.resultAnimation.setAnimationFromUrl(failureAnimationUrl);
                    binding.resultAnimation.playAnimation();
                    binding.resultAnimation.setVisibility(View.VISIBLE);
                    binding.rocketAnimation.setVisibility(View.GONE);
                    binding.messageText.setText(R.string.update_notification_failure);
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.loadingSpinner.setVisibility(View.GONE);
                    binding.progressContainer.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                }
                break;
            case DEVICE_KAPUT:
                // Through onEvent, updateStateFrom has already turned DOWNLOAD into
                // END_ROCKET_BROKEN, which matches neither test here, so the broken layout with
                // retry shows at once.
                if (state == State2.DOWNLOAD || state == State2.END_ROCKET_FAILURE) {
                    state = State2.END_ROCKET_FAILURE;
                } else {
                    binding.resultAnimation.setAnimationFromUrl(brokenAnimationUrl);
                    binding.resultAnimation.playAnimation();
                    binding.resultAnimation.setVisibility(View.VISIBLE);
                    binding.rocketAnimation.setVisibility(View.GONE);
                    binding.messageText.setText(R.string.update_notification_broken);
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.loadingSpinner.setVisibility(View.GONE);
                    binding.progressContainer.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the notification so a recreated dialog can restore it in onCreate;
        // UpdateNotification must therefore be Serializable.
        outState.putSerializable("update_notification", notification);
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown so no more events reach this fragment, then finishes the
        // host activity, so closing the dialog also closes that screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        requireActivity().finish();
    }

    public void onEvent(final NotificationEvent event) {
        // updateStateFrom must run before bindNotification, which reads the state it sets.
        notification = event.getNotification();
        updateStateFrom(event.getNotification());
        bindNotification(event.getNotification());
    }
}
