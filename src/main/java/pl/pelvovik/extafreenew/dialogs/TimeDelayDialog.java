/*
 * Collects a duration as hours, minutes and seconds, limited by a maximum given at creation, and
 * posts a TimeDelayEvent with the total and a field code. initViews reads the maximum and the
 * code. getTitleForField then chooses the title, hides the hours or seconds box for some codes,
 * and switches code 35 to tenth-of-a-second entry. installInputFilters runs afterwards because it
 * picks the seconds filter from that mode. The filters refuse keystrokes that would push the total
 * above the maximum, and onSaveClick re-checks the total together with per-code minimums before
 * posting or showing a toast.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.TimeDelayEvent;
import unnamed.TimeFormatter;
import de.greenrobot.event.EventBus;

public class TimeDelayDialog extends BaseDialog {

    @BindView(R.id.text_1)
    TextView mTitleText;
    @BindView(R.id.hours)
    EditText mHours;
    @BindView(R.id.relativeLayout_hours_root)
    PercentRelativeLayout mHoursLayout;
    @BindView(R.id.min)
    EditText mMinutes;
    @BindView(R.id.relativeLayout_min_root)
    PercentRelativeLayout mMinutesLayout;
    @BindView(R.id.sec)
    EditText mSeconds;
    @BindView(R.id.relativeLayout_sec_root)
    PercentRelativeLayout mSecondsLayout;

    public int maxTime; //time in seconds, in tenths of a second once scaled

    /**
     * Code that selects the title, the visible boxes and extra minimum checks. It stays 0 when the
     * dialog is built with newInstance, which gives the default title.
     */
    public int field = 0;
    /**
     * Set only by getTitleForField, for code 35. In that mode seconds accept one decimal and
     * totals are counted in tenths.
     */
    public boolean tenthSecondsMode = false;
    /**
     * Guards the one-time multiplication of maxTime in onSaveClick, so repeated failed saves do
     * not scale it again.
     */
    public boolean maxTimeScaled = false;

    public static TimeDelayDialog newInstance(int maxTime) {
        TimeDelayDialog timeDelayDialog = new TimeDelayDialog();
        Bundle args = new Bundle();
        args.putInt("arg_max_time", maxTime);
        timeDelayDialog.setArguments(args);
        return timeDelayDialog;
    }

    /**
     * Stores the field code as well, which newInstance leaves out.
     */
    public static TimeDelayDialog newInstanceForField(int maxTime, int field) {
        TimeDelayDialog timeDelayDialog = new TimeDelayDialog();
        Bundle args = new Bundle();
        args.putInt("arg_max_time", maxTime);
        args.putInt("arg_field", field);
        timeDelayDialog.setArguments(args);
        return timeDelayDialog;
    }

    @Override
    public Dialog setupDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.time_delay_dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            maxTime = getArguments().getInt("arg_max_time");

            if (getArguments().containsKey("arg_field")) {
                field = getArguments().getInt("arg_field");
            }

            // Must run before installInputFilters, since it sets tenthSecondsMode.
            mTitleText.setText(getTitleForField());
        }
        // Runs even without arguments. maxTime then stays 0, and the hours and minutes filters
        // accept only digits that keep the total at zero.
        installInputFilters();
    }

    public final String getTitleForField() {
        // This title is kept only by codes 23 and 24, which change visibility but set no title;
        // unlisted codes get the default below.
        int title = R.string.configure_bell_5sec;
        // Hours are made visible first, and the branches that need it hide the box afterwards.
        mHoursLayout.setVisibility(View.VISIBLE);
        switch (field) {
            case 3:
                title = R.string.config_heating;
                break;
            case 4:
                title = R.string.time_of_on_rainfall;
                break;
            case 5:
                title = R.string.time_of_off_rainfall;
                break;
            case 6:
                title = R.string.functions_operating_time;
                break;
            case 7:
                title = R.string.power_load_reference_value_for_the_first_priority_consumer;
                break;
            case 8:
                title = R.string.relater_working_time;
                break;
            case 9:
                title = R.string.measuring_time;
                break;
            case 18:
                title = R.string.HEATING_MIN_WORKING_TIME;
                break;
            case 19:
            case 20:
                title = R.string.minimal_relay_working_time;
                break;
            case 21:
                title = R.string.functions_operation_time_if;
                break;
            case 22:
                title = R.string.bypass_time;
                break;
            case 23:
                mHoursLayout.setVisibility(View.GONE);
                break;
            case 24:
                mSecondsLayout.setVisibility(View.GONE);
                break;
            case 25:
                title = R.string.maximum_consumed_load;
                break;
            case 26:
                mHoursLayout.setVisibility(View.GONE);
                title = R.string.max_pause_between_phase;
                break;
            case 27:
                mSecondsLayout.setVisibility(View.GONE);
                title = R.string.time_air_conditioner_switch;
                break;
            case 34:
                title = R.string.time_of_on;
                break;
            case 35:
                // this field is entered with tenth-of-a-second precision
                tenthSecondsMode = true;
                mHoursLayout.setVisibility(View.GONE);
                title = R.string.ledTimerO;
                break;
            case 36:
                mHoursLayout.setVisibility(View.GONE);
                title = R.string.on_time;
                break;
            case 37:
                mHoursLayout.setVisibility(View.GONE);
                title = R.string.varonscreen;
                break;
            default:
                title = R.string.time_delay;
                break;
        }
        return getContext().getResources().getString(title);
    }

    public final void installInputFilters() {

        InputFilter hoursFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int start, int end) {

                // Rebuilds the box text as it would read after the edit. The replaced range
                // start..end is cut out and the new text is inserted at start; for example, "1"
                // plus a typed "2" at the end gives "12".
                String buffer = spanned.toString().substring(0, start) + spanned.toString().substring(end, spanned.toString().length());
                buffer = buffer.substring(0, start) + charSequence.toString() + buffer.substring(start, buffer.length());

                // Totals the seconds from this text and the other two boxes. For example, hours
                // "2", minutes "30" and seconds "15" give 7200 + 1800 + 15 = 9015. Seconds text
                // holding only dots counts as zero, and any fraction is dropped by the int cast.
                int sell = !buffer.isEmpty() ? Integer.parseInt(buffer) * 3600 : 0;
                sell += !mMinutes.getText().toString().isEmpty()
                        ? Integer.parseInt(mMinutes.getText().toString()) * 60 : 0;
                sell += !mSeconds.getText().toString().replace(".", "").isEmpty()
                        ? (int) Float.parseFloat(mSeconds.getText().toString()) : 0;

                // null keeps the edit, but only while the box holds fewer than two characters,
                // which caps it at two digits. "" drops the typed text; for a deletion, whose
                // source is empty, "" still lets the deletion through.
                if (sell >= 0 && sell <= maxTime) {
                    return mHours.getText().toString().length() < 2 ? null : "";
                }
                return "";
            }
        };

        InputFilter minutesFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int start, int end) {

                String buffer = spanned.toString().substring(0, start) + spanned.toString().substring(end, spanned.toString().length());
                buffer = buffer.substring(0, start) + charSequence.toString() + buffer.substring(start, buffer.length());

                // Same check with this box as the minutes. For example, typing "5" into an empty
                // box with hours "1" gives 300 + 3600 = 3900.
                int sell = !buffer.isEmpty() ? Integer.parseInt(buffer) * 60 : 0;
                sell += !mHours.getText().toString().isEmpty()
                        ? Integer.parseInt(mHours.getText().toString()) * 3600 : 0;
                sell += !mSeconds.getText().toString().replace(".", "").isEmpty()
                        ? (int) Float.parseFloat(mSeconds.getText().toString()) : 0;

                if (sell >= 0 && sell <= maxTime) {
                    return mMinutes.getText().toString().length() < 2 ? null : "";
                }
                return "";
            }
        };

        InputFilter secondsFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int start, int end) {

                String buffer = spanned.toString().substring(0, start) + spanned.toString().substring(end, spanned.toString().length());
                buffer = buffer.substring(0, start) + charSequence.toString() + buffer.substring(start, buffer.length());
                int sell;
                try {
                    // Text that does not parse as an integer, such as text containing a dot, is
                    // refused by returning "".
                    sell = buffer != "" ? Integer.parseInt(buffer) : 0;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return "";
                }
                sell += !mMinutes.getText().toString().isEmpty()
                        ? Integer.parseInt(mMinutes.getText().toString()) * 60 : 0;
                sell += !mHours.getText().toString().isEmpty()
                        ? Integer.parseInt(mHours.getText().toString()) * 3600 : 0;

                if (sell >= 0 && sell <= maxTime) {
                    // Same two-character cap as the other boxes.
                    return mSeconds.getText().length() < 2 ? null : "";
                }
                return "";
            }
        };


        InputFilter tenthsFilter = new InputFilter() {
            final int integerDigits = 3;
            final int fractionDigits = 1;

            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dStart, int dEnd) {
                // at most two integer digits and one fractional digit
                StringBuilder builder = new StringBuilder(dst);
                // Builds the text as it would read after replacing dStart..dEnd with the typed
                // characters.
                builder.replace(dStart, dEnd, src.subSequence(start, end).toString());
                // For example, "12.5", "5." and "." pass, while "123" and "1.25" fail.
                if (!builder.toString().matches("(([1-9]{0})([0-9]{0,2})?)?(\\.[0-9]{0,1})?")) {
                    // A deletion that would leave invalid text returns the removed characters so
                    // they stay. For example, deleting the dot from "12.5" would give "125", so
                    // the dot is put back.
                    if (src.length() == 0) {
                        return dst.subSequence(dStart, dEnd);
                    }
                    return "";
                }
                // null accepts the edit as typed.
                return null;
            }
        };

        // setFilters replaces each box's whole filter array, so each box ends up with exactly one
        // filter.
        mHours.setFilters(new InputFilter[]{hoursFilter});
        mMinutes.setFilters(new InputFilter[]{minutesFilter});

        // This mode is decided by getTitleForField, which therefore has to run first.
        if (tenthSecondsMode) {
            mSeconds.setHint("00.0");
            mSeconds.setFilters(new InputFilter[]{tenthsFilter});
        } else {
            mSeconds.setFilters(new InputFilter[]{secondsFilter});
        }
    }

    @OnClick(R.id.time_delay_save_button)
    public void onSaveClick() {
        // Empty boxes count as zero, and the values are converted to seconds here.
        int hours = mHours.getText().toString().isEmpty() ? 0 : Integer.parseInt(mHours.getText().toString()) * 3600;
        int minutes = mMinutes.getText().toString().isEmpty() ? 0 : Integer.parseInt(mMinutes.getText().toString()) * 60;
        int seconds = 0;
        if (tenthSecondsMode) {
            // maxTime is turned into tenths only once; the flag keeps later save attempts from
            // multiplying it again.
            if (!maxTimeScaled) {
                maxTime *= 10;
                maxTimeScaled = true;
            }
            // For example, seconds "2.5" and minutes "1" give 25 + 600 = 625 tenths, which is
            // compared with maxTime in tenths.
            seconds = Double.valueOf(
                    (mSeconds.getText().toString().replace(".", "").isEmpty() ? 0 : Double.parseDouble(mSeconds.getText().toString())) * 10).intValue();
            minutes *= 10;
            hours *= 10;
        } else {
            seconds = mSeconds.getText().toString().isEmpty() ? 0 : Integer.parseInt(mSeconds.getText().toString());
        }
        // The total is in seconds normally and in tenths of a second in tenth mode.
        int sell = hours + minutes + seconds;

        String messageStart = getActivity().getResources().getString(R.string.incorrect_value) + " ";

        // Per-code minimums are checked before the general range. For example, code 24 with 4
        // minutes gives 240, which is under 300, so its range message shows.
        if (field == 26 && sell < 60) {
            Toast.makeText(getActivity(), messageStart + "(1min  - 30min)", Toast.LENGTH_SHORT).show();
        } else if (field == 27 && sell < 60) {
            Toast.makeText(getActivity(), messageStart + "(1min  - 255min)", Toast.LENGTH_SHORT).show();
        } else if (field == 23 && sell < 10) {
            Toast.makeText(getActivity(), messageStart + "(10sek - 5min)", Toast.LENGTH_SHORT).show();
        } else if (field == 24 && sell < 5 * 60) {
            Toast.makeText(getActivity(), messageStart + "(5min - 1h)", Toast.LENGTH_SHORT).show();
        } else if (tenthSecondsMode && (sell < 1 || sell > maxTime)) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_give) + " " + TimeFormatter.formatDuration(maxTime / 10), Toast.LENGTH_SHORT).show();
        } else if (sell < 1 || sell > maxTime) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_give) + " " + TimeFormatter.formatDuration(maxTime), Toast.LENGTH_SHORT).show();
        } else if ((field == 20 || field == 22)
                && sell < 10) {
            Toast.makeText(getActivity(), messageStart + "(10sek -" + TimeFormatter.formatDuration(maxTime) + ")", Toast.LENGTH_SHORT).show();
        } else if (field == 21 && sell < 1) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_give) + "(1sek -" + TimeFormatter.formatDuration(maxTime) + ")", Toast.LENGTH_SHORT).show();
        } else {
            // For example, 1 h 2 min 3 s posts 3723 with the current field code.
            EventBus.getDefault().post(new TimeDelayEvent(sell, field));
            dismiss();
        }

    }
}
