/*
 * Shows a confirmation dialog for switching the cloud option, with a confirm button that counts
 * down for six seconds before it accepts a click. The create factory builds the dialog and sets a
 * transparent window background. onCreate inflates the layout, picks the title and message from
 * rootAvailable and cloudEnabled, wires the cancel button to dismiss and starts the timer. Only
 * when the timer finishes does the confirm button get a listener; that listener passes
 * cloudEnabled to the CloudSwitchHandler and closes the dialog. onStop and onCancel stop the timer
 * so its callbacks no longer update the buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import pl.pelvovik.extafreenew.ExtaFreeApp;

public class CloudConfirmationDialog extends Dialog implements DialogInterface.OnCancelListener {

    public DialogCloudBinding binding;
    public CloudSwitchHandler listener;
    /**
     * Null until onCreate runs startCountdown; onCancel and onStop call cancel on it, so they rely
     * on onCreate having run first.
     */
    public CountDownTimer countDownTimer;
    public Boolean rootAvailable;
    public Boolean cloudEnabled;
    public String tag = "ServiceConfirmationDialog";

    public static CloudConfirmationDialog create(Context context, CloudSwitchHandler listener,
                                                          Boolean rootAvailable, Boolean cloudEnabled) {
        final CloudConfirmationDialog dialog = new CloudConfirmationDialog(context, listener, rootAvailable, cloudEnabled);
        // Uses a transparent ColorDrawable so the dialog window draws no background of its own
        // behind the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public CloudConfirmationDialog(Context context, CloudSwitchHandler listener,
                                               Boolean rootAvailable, Boolean cloudEnabled) {
        super(context);
        this.listener = listener;
        this.rootAvailable = rootAvailable;
        this.cloudEnabled = cloudEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCloudBinding.inflate(LayoutInflater.from(getContext()));
        // When rootAvailable is false, neither text is set here, so the title and message keep
        // whatever the inflated layout defines.
        if (rootAvailable) {
            if (cloudEnabled) {
                binding.titleText.setText(2132018279);
                binding.messageText.setText(2132018278);
                Log.i(tag, "ROOT turn ON cloud");
            }
            else {
                binding.titleText.setText(2132018274);
                binding.messageText.setText(2132018273);
                Log.i(tag, "ROOT turn OFF cloud");
            }
        }
        // The binding has to be inflated and filled before it becomes the content view; the timer
        // then writes to it.
        setContentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(this::onDismissClicked);
        startCountdown();
    }

    @Override
    public void setOnDismissListener(final @Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        System.out.println("Dismiss listener!");
    }

    public final void onDismissClicked(View v) {
        dismiss();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public void startCountdown() {
        // Runs 6000 ms in total with a tick every 1000 ms. Until onFinish, this class sets no
        // click listener on the confirm button.
        countDownTimer = new CountDownTimer(6000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division, so 4980 ms left shows "(4)" after the
                // label.
                final String label = getContext().getString(2132018801) + " (" + millisUntilFinished / 1000 + ")";
                binding.confirmButton.setText(label);
            }

            public void onFinish() {
                System.out.println("Finish timer!");
                binding.confirmButton.setTextColor(getNotificationTimeoutColor());
                binding.confirmButton.setText(getContext().getString(2132018801));
                // The confirm listener is attached only here, so confirmation is possible only
                // after the countdown ends.
                binding.confirmButton.setOnClickListener(v -> {
                    onTimeoutClicked(v);
                });
            }
        }.start();

    }

    private void onTimeoutClicked(View v) {
        listener.onSwitchConfirmed(cloudEnabled);
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        countDownTimer.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

    private int getNotificationTimeoutColor() {
        // Reads the color through the application context rather than the dialog's own context.
        return ExtaFreeApp.getAppContext().getResources().getColor(2131099715);
    }
}
