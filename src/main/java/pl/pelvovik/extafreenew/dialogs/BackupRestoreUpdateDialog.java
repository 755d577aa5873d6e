/*
 * Shows backup restore progress that arrives as ProgressEvents over EventBus. It starts with an
 * indeterminate spinner; a progress value other than -1 swaps that for a line bar and a percent
 * label, and -1 dismisses the dialog. Each event and each resume restarts a ten-second handler
 * timer. That timer keeps the dialog non-cancelable until no event has arrived for ten seconds.
 * onDestroy unregisters from the bus and removes the handler's pending callbacks.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.BaseDialog;
import unnamed.ProgressEvent;
import de.greenrobot.event.EventBus;

/**
 * Used during backup restoring
 */
public class BackupRestoreUpdateDialog extends BaseDialog {

    @BindView(2131363600)
    ProgressBar mProgressBar;
    @BindView(2131363601)
    ProgressBar mProgressBarLine;
    @BindView(2131363610)
    TextView mProgressText;
    /**
     * Created by the first restartTimer call and reused, so that each restart can cancel the
     * earlier pending unlock.
     */
    public Handler handler = null;

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return 2131558475;
    }

    @Override
    public void bindViews() {
        // Until an event arrives the exact progress is unknown, so only the indeterminate bar is
        // visible.
        mProgressBarLine.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(2131099715), PorterDuff.Mode.SRC_IN);
    }

    public final void unlockCancelable() {
        try {
            Log.d("BackupDialogTag", "Unlock cancelable timer");
            // Any exception from setCancelable is printed, not thrown out of the handler callback.
            setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onResume, so the dialog stops receiving ProgressEvents
        // once destroyed.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            Log.d("BackupDialogTag", "Destroy global handler");
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Called for each received progress event; a progress of -1 closes the dialog.
     * @param event carries the current progress in percent
     */
    public void onEvent(ProgressEvent event) {
        // The timer is restarted before the value is checked, so every event, including -1, resets
        // it.
        restartTimer();
        int progressValue = event.getProgress();
        if (progressValue == -1) {
            dismiss();
        } else {
            mProgressBarLine.setVisibility(View.VISIBLE);
            mProgressText.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            // For example, a progress of 42 sets the line bar to 42 and shows "  42 %".
            mProgressBarLine.setProgress(progressValue);
            mProgressText.setText("  " + progressValue + " %");
        }
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        restartTimer();
        super.onResume();
    }

    // Blocks cancelling and lets the dialog be cancelled again after 10 s without progress
    public void restartTimer() {
        // For example, events at 0 s and 7 s keep the dialog non-cancelable until 17 s. With no
        // further event, it becomes cancelable at that point.
        setCancelable(false);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        else
            handler = new Handler();
        // Because removeCallbacksAndMessages(null) dropped the earlier unlock, only the newest
        // 10000 ms delay is pending.
        handler.postDelayed(this::unlockCancelable, 10000);
    }
}
