/*
 * Lets the user pick a whole-number multiplier for a reading time and shows the resulting
 * synchronization time. newInstance passes the reading time and the starting multiplier through
 * the Bundle. initViews loads them, shows their product, and installs an input filter that caps
 * the multiplier plus a watcher that recomputes the product on each edit. The cap comes from
 * getMaxMultiplier, which reads DeviceConfigRGT01Fragment.defaultPeriod. On save the current
 * multiplier is posted on the default EventBus as a Measurement and the dialog closes.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRGT01Fragment;

import unnamed.BaseDialog;
import unnamed.Measurement;
import unnamed.TimeFormatUtils;
import de.greenrobot.event.EventBus;

public class TimeSynchronizationDialog extends BaseDialog {

    @BindView(R.id.multiplier)
    EditText mMultiplier;
    @BindView(R.id.sync_time)
    TextView mSyncTime;

    /**
     * readingTime stays fixed after initViews, while synchroTime holds the multiplier and changes
     * as the user types.
     */
    public long readingTime;
    public long synchroTime;

    public static TimeSynchronizationDialog newInstance(long currentTime, long synchro) {
        TimeSynchronizationDialog dialog = new TimeSynchronizationDialog();
        Bundle args = new Bundle();
        args.putLong("arg_reading_time", currentTime);
        args.putLong("arg_synchro_time", synchro);
        dialog.setArguments(args);
        return dialog;
    }

    private InputFilter[] createMultiplierFilters() {
        return new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        int input;
                        int maxVal;

                        try {
                            // Builds the text the field would hold after this edit by removing
                            // dest from dstart to dend and inserting source at dstart. Deleting
                            // everything gives an empty string, which counts as 0 so the field can
                            // be cleared. Text that is not an integer fails parseInt and is
                            // rejected by returning an empty string. With readingTime 70 and a cap
                            // of 8, typing 9 is dropped, and typing 0 after 1 gives 10, which is
                            // also dropped.
                            String dd = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
                            dd = dd.substring(0, dstart) + source.toString() + dd.substring(dstart, dd.length());

                            if (!dd.equals("")) {
                                input = Integer.parseInt(dd);
                            } else {
                                input = 0;
                            }

                            maxVal = getMaxMultiplier();
                        } catch (Throwable e) {
                            return "";
                        }

                        if (input > maxVal) {
                            return "";
                        }

                        // return null to accept the input
                        return null;
                    }
                }
        };
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_time_sync;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            readingTime = getArguments().getLong("arg_reading_time");
            synchroTime = getArguments().getLong("arg_synchro_time");
        }

        // The product is cast to int before formatting, so multiplier 3 with reading time 70
        // displays formatDuration(210).
        mSyncTime.setText(TimeFormatUtils.formatDuration((int) (synchroTime * readingTime)));
        mMultiplier.setFilters(createMultiplierFilters());

        mMultiplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.length() > 0) {
                        synchroTime = Integer.parseInt(s.toString());
                        int synchTime = (int) (synchroTime * readingTime);
                        mSyncTime.setText(TimeFormatUtils.formatDuration(synchTime));
                    } else {
                        // An empty field counts as multiplier 1, so the shown time falls back to a
                        // single reading time.
                        synchroTime = 1;
                        int synchTime = (int) (synchroTime * readingTime);
                        mSyncTime.setText(TimeFormatUtils.formatDuration(synchTime));
                    }
                } catch (Throwable e) {
                    Log.d("", "afterTextChanged: error");
                }
            }
        });
    }

    /**
     * Largest multiplier that keeps the product at or below defaultPeriod, using integer division.
     * With defPeriod 600 and readingTime 70 this gives 8, for a product of 560.
     */
    public final int getMaxMultiplier() {
        long maxTime = DeviceConfigRGT01Fragment.defaultPeriod;
        // avoid division by zero without changing the stored reading time
        long divisor = readingTime == 0 ? 1 : readingTime;

        return (int) (maxTime / divisor);
    }

    @OnClick(R.id.save)
    public void onSaveClick() {
        // The Measurement carries synchroTime as it stands. That is the value passed to
        // newInstance, the last parsed entry, or 1 after the field was emptied.
        Measurement reading = new Measurement(0L, synchroTime, 6);
        EventBus.getDefault().post(reading);
        dismiss();
    }
}
