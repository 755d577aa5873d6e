/*
 * Walks the user through learning steps one tap at a time. Each press of the save button picks a
 * step from the step counter, shows that step's message, advances the counter and posts a
 * LearningStepEvent. Because step starts at 1, successive taps give FIRST_STEP, SECOND_STEP and
 * then THIRD_STEP, which clears the message and closes the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;
import de.greenrobot.event.EventBus;
import unnamed.LearningStepEvent;
import unnamed.BaseDialog;

/**
 * Dialog guiding the user through the time learning steps
 */
public class TimeLearningDialog extends BaseDialog {

    /**
     * Starts at 1, so the INIT branch runs only if this public field is set to 0 before the first
     * tap.
     */
    public int step = 1;

    @BindView(R.id.info_step_message)
    AppCompatTextView mInfoStepMessage;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_time_learning;
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void onViewsBound() {

    }

    @OnClick(R.id.button_save)
    public void onSave(View view) {
        LearningStepEvent.Step currentStep = null;

        switch (step) {
            case 0:
                currentStep = LearningStepEvent.Step.INIT;
                mInfoStepMessage.setText(R.string.how_to_learn_option_start_step);
                break;
            case 1:
                currentStep = LearningStepEvent.Step.FIRST_STEP;
                mInfoStepMessage.setText(R.string.how_to_learn_option_first_step);
                break;
            case 2:
                currentStep = LearningStepEvent.Step.SECOND_STEP;
                mInfoStepMessage.setText(R.string.how_to_learn_option_second_step);
                break;
            default:
                currentStep = LearningStepEvent.Step.THIRD_STEP;
                mInfoStepMessage.setText("");
                break;
        }
        step = step + 1;
        // The event is posted before dismiss, so listeners receive THIRD_STEP even though the
        // dialog then closes.
        EventBus.getDefault().post(new LearningStepEvent(currentStep));

        if(currentStep == LearningStepEvent.Step.THIRD_STEP) {
            dismiss();
        }
    }
}
