/*
 * Lets the user enter a price with up to two decimals and posts it on the EventBus as a whole
 * number of hundredths, with the level and pv flag the dialog was opened with. A factory stores
 * the value, level and flag in the arguments. initViews reads them back and uses the level to pick
 * the title, the pre-filled text and the digit limit, then installs one of two input filters. Both
 * filters check every edit against a pattern built from maxLength and decimalPlaces, so those
 * fields must be set before a filter is installed. onSaveClick parses the text, converts it to
 * hundredths, posts it and closes the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.Measurement;
import de.greenrobot.event.EventBus;

public class ConfigAddValuePriceDialog extends BaseDialog {

    /**
     * Price in hundredths: 1234 is shown as 12.34, and the text 12.34 is saved back as 1234.
     */
    public int priceValue;
    /**
     * Truncated to int in initViews; -1 and any value other than 1, 2 or 3 fall to the default
     * branch.
     */
    public double level = -1;
    /**
     * Number of digits allowed before the decimal point, read by both filters on each edit rather
     * than once.
     */
    public int maxLength = 7;
    public int decimalPlaces = 2;
    public boolean pvEnabled;

    @BindView(R.id.priceValueEditText)
    EditText mPriceValueEditText;
    @BindView(R.id.add_price_textView)
    TextView mTextViewTitle;

    /**
     * Installed for every level except 3; it allows any digits before the point.
     */
    public InputFilter integerFilter = (source, start, end, dest, dstart, dend) -> filterIntegerInput(source, start, end, dest, dstart, dend);

    /**
     * Installed for level 3 only; it allows only zeros before the point, so the value stays below
     * one.
     */
    public InputFilter zeroFilter = (source, start, end, dest, dstart, dend) -> filterZeroInput(source, start, end, dest, dstart, dend);

    public static ConfigAddValuePriceDialog newInstanceWithLevel(double level, int value, boolean pvEnabled) {
        Bundle bundle = new Bundle();
        bundle.putInt("value_arg", value);
        bundle.putDouble("level_arg", level);
        bundle.putBoolean("pv_arg", pvEnabled);

        ConfigAddValuePriceDialog dialog = new ConfigAddValuePriceDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Always stores level -1, which makes initViews take the default branch.
     */
    public static ConfigAddValuePriceDialog newInstanceWithValue(int value, boolean pvEnabled) {
        Bundle bundle = new Bundle();
        bundle.putInt("value_arg", value);
        bundle.putBoolean("pv_arg", pvEnabled);
        bundle.putDouble("level_arg", -1);

        ConfigAddValuePriceDialog dialog = new ConfigAddValuePriceDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_price;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            priceValue = getArguments().getInt("value_arg");
            level = getArguments().getDouble("level_arg");
            pvEnabled = getArguments().getBoolean("pv_arg");

            // The cast drops any fraction, so a level of 2.7 takes case 2.
            switch ((int) level) {
                case 1:
                    maxLength = 3;
                    mTextViewTitle.setText(getString(R.string.dialog_price_all_lights));
                    break;
                case 2:
                    mTextViewTitle.setText(R.string.dialog_price_day_only);
                    if (priceValue != 0) {
                        // Only a non-zero price is pre-filled, e.g. 1234 becomes 12.34; a comma
                        // from the locale's format is turned into a point so BigDecimal can parse
                        // the text on save.
                        mPriceValueEditText.setText(String.format("%.2f", priceValue / 100D).replace(",", "."));
                    }
                    maxLength = 6;
                    break;
                case 3:
                    mTextViewTitle.setText(R.string.dialog_price_night_only);
                    if (priceValue != 0) {
                        mPriceValueEditText.setText(String.format("%.2f", priceValue / 100D).replace(",", "."));
                    }
                    // One zero before the point plus two decimals, so the largest text the filter
                    // accepts is 0.99.
                    maxLength = 1;
                    // only zeros are accepted before the decimal point here
                    mPriceValueEditText.setFilters(new InputFilter[]{zeroFilter});
                    // Returns early so the integer filter below does not replace the zero filter.
                    return;
                default:
                    maxLength = 3;
                    // Unlike levels 2 and 3, this pre-fills even a zero price, which shows as
                    // 0.00.
                    mPriceValueEditText.setText(String.format("%.2f", (float) priceValue / 100).replace(",", "."));
                    break;
            }
            // Reached by levels 1, 2 and the default; without an arguments bundle no filter is
            // installed at all.
            mPriceValueEditText.setFilters(new InputFilter[]{integerFilter});
        }
    }

    /**
     * Builds the text the edit would produce and checks it against up to maxLength digits, then an
     * optional point with up to decimalPlaces digits. Returning null keeps the edit and returning
     * an empty string drops an insertion. For a refused deletion, where source is empty, returning
     * the removed characters puts them back. With maxLength 3, typing 4 after 123 gives 1234 and
     * is refused, while 123.4 is accepted. Empty text and a lone point also match.
     */
    public final CharSequence filterIntegerInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        Pattern mPattern = Pattern.compile("(([0-9])([0-9]{0," + (maxLength - 1) + "})?)?(\\.[0-9]{0," + decimalPlaces + "})?");

        if (!mPattern.matcher(builder.toString()).matches()) {
            if (source.length() == 0) {
                return dest.subSequence(dstart, dend);
            }
            return "";
        }
        return null;
    }

    /**
     * Works like filterIntegerInput except that only zeros may appear before the point; with
     * maxLength 1, 0.5 passes and 1.5 is refused.
     */
    public final CharSequence filterZeroInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        Pattern mPattern = Pattern.compile("(([0])([0]{0," + (maxLength - 1) + "})?)?(\\.[0-9]{0," + decimalPlaces + "})?");

        if (!mPattern.matcher(builder.toString()).matches()) {
            if (source.length() == 0) {
                return dest.subSequence(dstart, dend);
            }
            return "";
        }
        return null;
    }

    @OnClick(R.id.saveActiveDurationButton)
    public void onSaveClick() {

        // Empty text saves a price of 0.
        if (mPriceValueEditText.getText().toString() != null && mPriceValueEditText.getText().toString().length() > 0) {
            try {
                // A lone point passes the filters but throws here, so the price becomes 0.
                BigDecimal bigDecimal = new BigDecimal(mPriceValueEditText.getText().toString());
                // Rounds to two places and shifts the point: 12.3 becomes 12.30 and then 1230.
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                bigDecimal = bigDecimal.movePointRight(2);
                priceValue = bigDecimal.intValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                priceValue = 0;
            }
        } else {
            priceValue = 0;
        }
        // Level and flag are passed on unchanged from the arguments, together with the new price.
        EventBus.getDefault().post(new Measurement(level, priceValue, pvEnabled));
        dismiss();
    }

    @Override
    public Dialog customizeDialog(Dialog dialog) {
        return dialog;
    }
}
