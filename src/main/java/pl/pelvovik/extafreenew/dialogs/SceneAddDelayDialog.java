/*
 * Reads a delay typed as a decimal number and accepts it only between 0.1 and 99 inclusive. It
 * then posts a SceneDelayEvent carrying the value and the position given to newInstance, and
 * dismisses. Out-of-range input shows a toast and leaves the dialog open for another try.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.SceneDelayEvent;
import de.greenrobot.event.EventBus;

/**
 * Dialog do wybierania opóźnienia dla procedury.
 */
public class SceneAddDelayDialog extends BaseDialog {

    /**
     * Read from the arguments in initViews and passed to the event unchanged; stays 0 without
     * arguments.
     */
    public int position;

    public static SceneAddDelayDialog newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position_arg", position);
        SceneAddDelayDialog fragment = new SceneAddDelayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.delay_edit_text)
    EditText mDelayEditText;

    @Override
    public Dialog setupDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scene_delay_dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            position = getArguments().getInt("position_arg");
        }
    }

    @OnClick(R.id.delay_save_button)
    public void onSaveClick() {
        float min = 0.1F;
        float max = (float) 99.0;
        float d;
        // Blank or whitespace-only input becomes 0, which then fails the minimum check below.
        if (!mDelayEditText.getText().toString().trim().equals(""))
            d = Float.parseFloat(mDelayEditText.getText().toString());
        else
            d = 0;
        // Both bounds are inclusive. For example, 0.05 or 99.5 show the toast, while 0.1, 2.5 and
        // 99 are posted.
        if (d < min || d > max)
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.please_give_beetwen), Toast.LENGTH_SHORT).show();
        else {
            EventBus.getDefault().post(new SceneDelayEvent(position, d));
            dismiss();
        }
    }
}
