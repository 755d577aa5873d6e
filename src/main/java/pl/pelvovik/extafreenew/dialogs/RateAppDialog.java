/*
 * Shows a rate prompt; confirming opens the store listing for this app's own package name.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.pelvovik.extafreenew.R;

/**
 * Asks the user to rate the app; yes opens the app's store page (the store app, else its web page).
 */
public class RateAppDialog extends DialogFragment {

    public static RateAppDialog newInstance() {
        return new RateAppDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.ok, (d, w) -> openStorePage())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void openStorePage() {
        String id = requireContext().getPackageName();
        try {
            // The market: scheme opens the store app. If no activity can handle it,
            // ActivityNotFoundException triggers the web store URL with the same id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
