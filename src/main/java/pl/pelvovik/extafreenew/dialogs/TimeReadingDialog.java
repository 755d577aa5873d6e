/*
 * Collects a minutes-and-seconds pause length and posts it as a Measurement whose first value is
 * 0. newInstance stores only the maximum in the arguments. onViewsBound sets a fixed title, reads
 * the maximum and, if present, a field code, then installs filters on the two boxes that veto
 * edits breaking the limits. Saving accepts totals from 60 seconds up to maxTime and closes the
 * dialog; otherwise it shows an error toast. The dialog shares its layout with the global reading
 * dialog.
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
import unnamed.Measurement;
import de.greenrobot.event.EventBus;
import unnamed.BaseDialog;

/**
 * Dialog for user time options
 */
public class TimeReadingDialog extends BaseDialog {

    /**
     * field defaults to 5 and changes only when the arguments carry arg_field, which newInstance
     * never writes.
     */
    public int maxTime, field = 5;
    @BindView(R.id.et_timer_minutes)
    EditText mMinutes;
    @BindView(R.id.et_timer_seconds)
    EditText mSeconds;
    @BindView(R.id.text_dialog_title)
    TextView mTitleText;

    public static TimeReadingDialog newInstance(int maxTimeSeconds) {

        TimeReadingDialog timeReadingDialog = new TimeReadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_max_time", maxTimeSeconds);
        timeReadingDialog.setArguments(bundle);
        return timeReadingDialog;
    }

    private void installInputFilters() {
        InputFilter filterMinutes = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text the box would hold after this edit: the part before dstart, the
                // whole of source, then the part after dend. For example, "1" with "2" typed at
                // the end yields "12".
                String sLeft = dest.toString().substring(0, dstart);
                String sLeftRight = sLeft + dest.toString().substring(dend, dest.toString().length());
                String sLeftAdequate = sLeftRight.substring(0, dstart);
                String sLeftAdequateSource = sLeftAdequate + source.toString();
                String sLeftSourceRight = sLeftAdequateSource + sLeftRight.substring(dstart, sLeftRight.length());

                int minutes = !sLeftSourceRight.isEmpty() ? Integer.parseInt(sLeftSourceRight) : 0;
                int minutesSeconds = minutes * 60;
                int seconds = !mSeconds.getText().toString().isEmpty() ? Integer.parseInt(mSeconds.getText().toString()) : 0;
                int fullTimeSeconds = minutesSeconds + seconds;

                // Minutes must stay at 30 or below and the total within maxTime, and a box already
                // holding two characters rejects further insertions; returning "" discards the
                // keystroke.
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

                // Accepts seconds from 0 to 60. For example, with minutes "1" and seconds "6",
                // typing "0" gives 60 seconds and a total of 120, which is kept if maxTime is at
                // least 120.
                if (fullTimeSeconds >= 0 && fullTimeSeconds <= maxTime && mSeconds.getText().length() < 2&& seconds <= 60) {
                    return null;
                }
                return "";
            }
        };

        // setFilters replaces any filters the boxes already had with these.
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
        hideViews(R.id.et_timer_minutes, R.id.et_timer_seconds, R.id.text_dialog_title, R.id.timer_save_button);
        // The title comes from a fixed string resource, not from the arguments.
        mTitleText.setText(R.string.timer_pause_title);
        if (getArguments() != null) {
            // A missing limit reads as 0, and then no total can fall in the save range, which
            // starts at 60.
            maxTime = getArguments().getInt("arg_max_time");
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
        // For example, 0 min 59 s (59) is refused, 1 min 0 s (60) is posted when maxTime is at
        // least 60, and an empty dialog gives 0 and is refused.
        if (fullTimeSeconds >= 60 && fullTimeSeconds <= maxTime) {
            // Passes a Measurement built from 0L, the total in seconds and field to EventBus.getDefault().post, then
            // closes the dialog.
            EventBus.getDefault().post(new Measurement(0L, fullTimeSeconds, field));
            dismiss();
        } else {
            String error = getString(R.string.error_reading_time);
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
