/*
 * Collects a minutes-and-seconds duration under a title supplied by the caller, and posts the
 * total in seconds with a field code. newInstance stores the limit, the field and the title in the
 * arguments. onViewsBound reads them back, sets the title and installs filters on both boxes; each
 * filter rebuilds the proposed text and vetoes edits that break the limits. Saving sums the boxes
 * and either posts a TimeSelectedEvent and closes, or shows an error toast when the total exceeds
 * 240 seconds.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;
import de.greenrobot.event.EventBus;
import unnamed.TimeSelectedEvent;
import unnamed.BaseDialog;

/**
 * Dialog for user time options
 */
public class TimeGlobalReadingDialog extends BaseDialog {

    /**
     * maxTime bounds the total in the input filters only; field is returned unchanged with the
     * result and stays 0 when no field code was given.
     */
    public int maxTime, field;

    @BindView(R.id.et_timer_seconds)
    EditText mSeconds;
    @BindView(R.id.et_timer_minutes)
    EditText mMinutes;
    @BindView(R.id.text_dialog_title)
    TextView mTitleText;




    public static TimeGlobalReadingDialog newInstance(int maxTimeSeconds, int field,String title) {

        TimeGlobalReadingDialog timeGlobalReadingDialog = new TimeGlobalReadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_max_time", maxTimeSeconds);
        bundle.putInt("arg_field", field);
        // The title travels under its own string key, which onViewsBound must read with exactly
        // the same spelling.
        bundle.putString("Czas pomiarów",title);
        timeGlobalReadingDialog.setArguments(bundle);
        return timeGlobalReadingDialog;
    }

    private void installInputFilters() {
        InputFilter filterMinutes = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds what the box would hold after the edit: the text before dstart, all of
                // source, then the text after dend.
                String sLeft = dest.toString().substring(0, dstart);
                String sLeftRight = sLeft + dest.toString().substring(dend, dest.toString().length());
                String sLeftAdequate = sLeftRight.substring(0, dstart);
                String sLeftAdequateSource = sLeftAdequate + source.toString();
                String sLeftSourceRight = sLeftAdequateSource + sLeftRight.substring(dstart, sLeftRight.length());

                int minutes = !sLeftSourceRight.isEmpty() ? Integer.parseInt(sLeftSourceRight) : 0;
                int minutesSeconds = minutes * 60;
                int seconds = !mSeconds.getText().toString().isEmpty() ? Integer.parseInt(mSeconds.getText().toString()) : 0;
                int fullTimeSeconds = minutesSeconds + seconds;

                // Three limits apply at once: the total may not pass maxTime, minutes may not
                // exceed 30, and a box already holding two characters takes no more input. For
                // example, with "3" in the box, typing "5" gives 35 minutes and is dropped, while
                // typing "0" gives 30 and is kept if maxTime allows it.
                if (fullTimeSeconds >= 0 && fullTimeSeconds <= maxTime && mMinutes.getText().toString().length() < 2 && minutes <= 30) {
                    return null;
                }
                return "";
            }
        };
        InputFilter filterSeconds = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sLeft = dest.toString().substring(0, dstart);
                String sLeftRight = sLeft + dest.toString().substring(dend, dest.toString().length());
                String sLeftAdequate = sLeftRight.substring(0, dstart);
                String sLeftAdequateSource = sLeftAdequate + source.toString();
                String sLeftSourceRight = sLeftAdequateSource + sLeftRight.substring(dstart, sLeftRight.length());

                int seconds = !sLeftSourceRight.isEmpty() ? Integer.parseInt(sLeftSourceRight) : 0;
                int minutesSeconds = !mMinutes.getText().toString().isEmpty() ? Integer.parseInt(mMinutes.getText().toString()) * 60 : 0;

                int fullTimeSeconds = minutesSeconds + seconds;

                // Seconds up to and including 60 are accepted, and a value of 60 adds a full
                // minute to the total.
                if (fullTimeSeconds >= 0 && fullTimeSeconds <= maxTime && mSeconds.getText().length() < 2&& seconds <= 60) {
                    return null;
                }
                return "";
            }
        };

        mMinutes.setFilters(new InputFilter[]{filterMinutes});
        mSeconds.setFilters(new InputFilter[]{filterSeconds});
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_time_global_reading;
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void onViewsBound() {
        hideViews(R.id.minutes, R.id.seconds, R.id.title_text, R.id.save);

        if (getArguments() != null) {
            // A missing limit reads as 0, and then the filters accept only a zero total.
            maxTime = getArguments().getInt("arg_max_time");
            String title = getArguments().getString("Czas pomiarów");
            mTitleText.setText(title);
            if (getArguments().containsKey("arg_field")) {
                field = getArguments().getInt("arg_field");
            }
        }
        installInputFilters();
    }

    @OnClick(R.id.timer_save_button)
    public void onSaveClick() {
        int minutesSeconds = !mMinutes.getText().toString().isEmpty() ? Integer.parseInt(mMinutes.getText().toString()) * 60 : 0;
        int seconds = !mSeconds.getText().toString().isEmpty() ? Integer.parseInt(mSeconds.getText().toString()) : 0;
        int fullTimeSeconds = minutesSeconds + seconds;
        // Only the 240-second ceiling is checked here, so an empty dialog posts 0. For example, 4
        // min 0 s (240) is posted and 4 min 1 s (241) is refused.
        if (fullTimeSeconds > 240) {
            String error = getString(R.string.message_error_time_global_reading);
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        } else {
            EventBus.getDefault().post(new TimeSelectedEvent(fullTimeSeconds, field));
            dismiss();
        }
    }
}
