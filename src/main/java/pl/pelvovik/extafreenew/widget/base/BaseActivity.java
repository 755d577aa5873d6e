/*
 * Lets widget screens show what their view models report: it hides the soft keyboard, shows short
 * toast messages, and shows or hides one loading dialog kept under a fixed fragment tag.
 * Subclasses call these methods from their observers.
 */
package pl.pelvovik.extafreenew.widget.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import unnamed.LoadingDialog;

/**
 * Base of the widget screens: shows what their view models report (progress, messages, closing
 * the keyboard). B is the screen's binding and V its view model.
 */
public abstract class BaseActivity<B, V> extends AppCompatActivity {
    private static final String PROGRESS_TAG = "BaseActivityProgress";

    public void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public void showMessage(Message message) {
        Toast.makeText(this, message.getMessage(this), Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        // The lookup by tag keeps repeated calls from stacking a second loading dialog.
        if (getSupportFragmentManager().findFragmentByTag(PROGRESS_TAG) == null) {
            new LoadingDialog().show(getSupportFragmentManager(), PROGRESS_TAG);
        }
    }

    public void hideProgress() {
        // Runs a show() commit that is still pending, so a dialog shown just before is found by
        // its tag and closed.
        getSupportFragmentManager().executePendingTransactions();
        DialogFragment progress = (DialogFragment) getSupportFragmentManager().findFragmentByTag(PROGRESS_TAG);
        if (progress != null) {
            // Allows closing even after the activity has saved its state, where a plain dismiss
            // would throw.
            progress.dismissAllowingStateLoss();
        }
    }
}
