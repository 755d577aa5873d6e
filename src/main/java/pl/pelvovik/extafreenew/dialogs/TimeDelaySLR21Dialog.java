/*
 * Lets the user enter an hours, minutes and seconds delay that is capped at a maximum number of
 * seconds, and reports the chosen total. newInstance packs the maximum and a field code into the
 * arguments. onViewsBound copies them into maxTime and field, titles the dialog from the field
 * code and installs one input filter per text box. Each filter works out the total as if the
 * keystroke were applied and drops the keystroke when that total would exceed maxTime. onSaveClick
 * repeats the sum and posts it with the field code, or shows an error toast.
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
public class TimeDelaySLR21Dialog extends BaseDialog {


    /**
     * maxTime is the largest allowed total in seconds, and field is a code that picks the title
     * and is returned with the result; getInt leaves either at 0 when its key is missing.
     */
    public int maxTime, field;

    @BindView(R.id.et_timer_seconds)
    EditText mSeconds;
    @BindView(R.id.et_timer_minutes)
    EditText mMinutes;
    @BindView(R.id.et_timer_hours)
    EditText mHours;
    @BindView(R.id.text_dialog_title)
    TextView mTitleText;




    /**
     * The keys written here must match the ones onViewsBound reads, and maxTimeSeconds is a total
     * in seconds, not in the unit of any one box.
     */
    public static TimeDelaySLR21Dialog newInstance(int maxTimeSeconds, int field) {

        TimeDelaySLR21Dialog timeDelaySLR21Dialog = new TimeDelaySLR21Dialog();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_max_time", maxTimeSeconds);
        bundle.putInt("arg_field", field);
        timeDelaySLR21Dialog.setArguments(bundle);
        return timeDelaySLR21Dialog;
    }

    /**
     * The filters veto edits rather than correct them: returning null keeps the proposed change,
     * and returning "" replaces the edited span with nothing. Each filter reads the other two
     * boxes live, so it judges the combined total at the moment of the keystroke.
     */
    private void installInputFilters() {
        InputFilter filterHours = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text the box would hold after the edit: the part before dstart,
                // then the whole of source, then the part after dend. For example, dest "2" with
                // the cursor at the end and "5" typed gives "25".
                String sLeft = dest.toString().substring(0, dstart);
                String sLeftRight = sLeft + dest.toString().substring(dend, dest.toString().length());
                String sLeftAdequate = sLeftRight.substring(0, dstart);
                String sLeftAdequateSource = sLeftAdequate + source.toString();
                String sLeftSourceRight = sLeftAdequateSource + sLeftRight.substring(dstart, sLeftRight.length());

                // Worked case with maxTime 3600, minutes "30" and seconds empty: typing 1 into the
                // empty hours box gives 3600 + 1800 = 5400, which is over the limit, so the digit
                // is dropped.
                int hoursSeconds = !sLeftSourceRight.isEmpty() ? Integer.parseInt(sLeftSourceRight) * 60 * 60 : 0;
                int minutesSeconds = !mMinutes.getText().toString().isEmpty() ? Integer.parseInt(mMinutes.getText().toString()) * 60 : 0;
                int seconds = !mSeconds.getText().toString().isEmpty() ? Integer.parseInt(mSeconds.getText().toString()) : 0;
                int fullTimeSeconds = hoursSeconds + minutesSeconds + seconds;

                if (fullTimeSeconds >= 0 && fullTimeSeconds <= maxTime) {
                    return null;
                }
                // A rejected deletion still takes effect, since its replacement is already empty,
                // so a box can always be shortened.
                return "";
            }
        };
        InputFilter filterMinutes = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sLeft = dest.toString().substring(0, dstart);
                String sLeftRight = sLeft + dest.toString().substring(dend, dest.toString().length());
                String sLeftAdequate = sLeftRight.substring(0, dstart);
                String sLeftAdequateSource = sLeftAdequate + source.toString();
                String sLeftSourceRight = sLeftAdequateSource + sLeftRight.substring(dstart, sLeftRight.length());

                int minutesSeconds = !sLeftSourceRight.isEmpty() ? Integer.parseInt(sLeftSourceRight) * 60 : 0;
                int hoursSeconds = !mHours.getText().toString().isEmpty() ? Integer.parseInt(mHours.getText().toString()) * 60 * 60 : 0;
                int seconds = !mSeconds.getText().toString().isEmpty() ? Integer.parseInt(mSeconds.getText().toString()) : 0;
                int fullTimeSeconds = hoursSeconds + minutesSeconds + seconds;

                // The length test reads the box before the edit, so a box already holding two
                // characters refuses any insertion; the hours box has no such cap.
                if (fullTimeSeconds >= 0 && fullTimeSeconds <= maxTime && mMinutes.getText().toString().length() < 2) {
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

                int second = !sLeftSourceRight.isEmpty() ? Integer.parseInt(sLeftSourceRight) : 0;
                int minutesSeconds = !mMinutes.getText().toString().isEmpty() ? Integer.parseInt(mMinutes.getText().toString()) * 60 : 0;
                int hoursSeconds = !mHours.getText().toString().isEmpty() ? Integer.parseInt(mHours.getText().toString()) * 60 * 60 : 0;
                int fullTimeSeconds = hoursSeconds + minutesSeconds + second;

                // Seconds have the same two-character cap as minutes and are bounded otherwise
                // only by the overall maxTime, not by 59.
                if (fullTimeSeconds >= 0 && fullTimeSeconds <= maxTime && mSeconds.getText().length() < 2) {
                    return null;
                }
                return "";
            }
        };

        // Each setFilters call replaces whatever filters the box had with this single one.
        mHours.setFilters(new InputFilter[]{filterHours});
        mMinutes.setFilters(new InputFilter[]{filterMinutes});
        mSeconds.setFilters(new InputFilter[]{filterSeconds});
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_time_slr21;
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void onViewsBound() {
        // getInt yields 0 for a missing arg_max_time, and then every non-zero total is refused by
        // both the filters and the save check.
        if (getArguments() != null) {
            maxTime = getArguments().getInt("arg_max_time");
            if (getArguments().containsKey("arg_field")) {
                field = getArguments().getInt("arg_field");
                // The title changes only when a field code is supplied; otherwise the layout's own
                // title text stays.
                mTitleText.setText(getFieldLabel());
            }
        }
        // Installed after maxTime is read, so the very first keystroke is already checked against
        // the real limit.
        installInputFilters();
    }

    /**
     * Maps the field code to a string resource id held as a raw number and returns that string.
     * Eleven codes have their own label, and every other code, including the default 0, falls to
     * the default case.
     */
    private String getFieldLabel() {
        int label;
        switch (field) {
            case 3:
                label = 2132017681;
                break;
            case 4:
                label = 2132017675;
                break;
            case 5:
                label = 2132017678;
                break;
            case 6:
                label = 2132018669;
                break;
            case 7:
                label = 2132017575;
                break;
            case 8:
                label = 2132017725;
                break;
            case 9:
                label = 2132017731;
                break;
            case 18:
                label = 2132017687;
                break;
            case 19:
                label = 2132017686;
                break;
            case 25:
                label = 2132017563;
                break;
            case 34:
                label = 2132017680;
                break;
            default:
                label = 2132017732;
                break;
        }
        return getContext().getResources().getString(label);
    }

    @OnClick(R.id.timer_save_button)
    public void onSaveClick() {
        // Empty boxes count as 0; for example 1 h, 2 min and 5 s sum to 3600 + 120 + 5 = 3725
        // seconds.
        int hoursSeconds = !mHours.getText().toString().isEmpty() ? Integer.parseInt(mHours.getText().toString()) * 60 * 60 : 0;
        int minutesSeconds = !mMinutes.getText().toString().isEmpty() ? Integer.parseInt(mMinutes.getText().toString()) * 60 : 0;
        int seconds = !mSeconds.getText().toString().isEmpty() ? Integer.parseInt(mSeconds.getText().toString()) : 0;
        int fullTimeSeconds = hoursSeconds + minutesSeconds + seconds;
        // The save check starts at 1 while the filters allow 0, so an all-empty dialog shows the
        // error toast instead of posting.
        if (fullTimeSeconds >= 1 && fullTimeSeconds <= maxTime) {
            // Hands the total in seconds and the field to EventBus.getDefault().post as a TimeSelectedEvent, then
            // closes the dialog.
            EventBus.getDefault().post(new TimeSelectedEvent(fullTimeSeconds, field));
            dismiss();
        } else {
            String error = getActivity().getResources().getString(R.string.message_error_time);
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

}
