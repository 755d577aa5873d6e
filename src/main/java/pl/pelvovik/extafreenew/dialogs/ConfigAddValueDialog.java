/*
 * valueType picks the title suffix and the digit limit of the input field, and the last value is
 * prefilled as text. On save the text is parsed and checked against that type's range. An
 * out-of-range value shows a toast and leaves the dialog open.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.Measurement;
import unnamed.BaseDialog;

/**
 * Asks for one numeric threshold whose range depends on valueType. A value in range is passed to
 * EventBus.getDefault().post as a Measurement and closes the dialog.
 */
public class ConfigAddValueDialog extends BaseDialog {

    @BindView(R.id.priceValueEditText)
    EditText mPriceValueEditText;
    @BindView(R.id.titleText)
    TextView mTitleText;
    /**
     * 1, 2 or 3; the ranges are 0–20, 20–100000 and 0–65535.
     */
    public int valueType;
    /**
     * Holds the prefilled value, and after a save the parsed one, or 0 for empty or unparseable
     * text.
     */
    public int value;

    public static ConfigAddValueDialog newInstance(int valueType, int lastValue) {
        Bundle args = new Bundle();
        args.putInt("value_arg", valueType);
        args.putInt("last_value_arg", lastValue);
        ConfigAddValueDialog fragment = new ConfigAddValueDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_pick_new_value_dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            valueType = getArguments().getInt("value_arg");
            value = getArguments().getInt("last_value_arg");
            // Any other valueType keeps the layout's title and adds no length filter.
            switch (valueType) {
                case 1:
                    mTitleText.setText(getContext().getString(R.string.alarm_move_box_value).concat(" (0 - 20 lx)"));
                    // Two digits let the user type up to 99; the 0–20 limit is enforced only on
                    // save.
                    mPriceValueEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                    break;
                case 2:
                    mTitleText.setText(getContext().getString(R.string.alarm_move_box_value2).concat(" (20 - 100 000 lx)"));
                    mPriceValueEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    break;
                case 3:
                    mTitleText.setText(getContext().getString(R.string.lab_movement_threshold).concat(" (0 - 65535)"));
                    // Five digits still allow 99999; values above 65535 are rejected on save.
                    mPriceValueEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    break;
            }
            mPriceValueEditText.setText(value + "");
        }
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;

    }

    @OnClick(R.id.saveValueButton)
    public void onSaveClick() {
        // Empty text only resets value to 0: nothing is posted and the dialog stays open.
        if (mPriceValueEditText.getText().toString() != null && mPriceValueEditText.getText().toString().length() > 0) {
            try {
                value = Integer.parseInt(mPriceValueEditText.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Text that Integer.parseInt rejects becomes 0, which types 1 and 3 accept as in
                // range.
                value = 0;
            }
            // A valueType outside 1 to 3 matches no case, so nothing is posted and the dialog
            // stays open. For type 2, input 15 is below 20 and shows the toast.
            switch (valueType) {
                case 1:
                    if (value >= 0 && value <= 20) {
                        EventBus.getDefault().post(new Measurement(value));
                        this.dismiss();
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.value_inserted_should_be_in_ranges_from).concat(" (0-20) "), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    if (value >= 20 && value <= 100000) {
                        EventBus.getDefault().post(new Measurement(value));
                        this.dismiss();
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.value_inserted_should_be_in_ranges_from).concat(" (20 - 100 000)"), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 3:
                    if (value >= 0 && value <= 65535) {
                        EventBus.getDefault().post(new Measurement(value));
                        this.dismiss();
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.value_inserted_should_be_in_ranges_from).concat(" (0 - 65535)"), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        } else {
            value = 0;
        }

    }

}
