/*
 * Asks the user to confirm leaving. Yes pops the back stack, posts a SaveStateEvent2 with false
 * and a FinishEvent, and closes; no only closes. The factory attaches an empty argument bundle,
 * and initView sets up nothing.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.BaseDialog;
import unnamed.FinishEvent;
import unnamed.SaveStateEvent2;

public class ExitConfirmationDialog extends BaseDialog {
	
	public static ExitConfirmationDialog newInstance() {
		ExitConfirmationDialog config = new ExitConfirmationDialog();
		Bundle args = new Bundle();
		config.setArguments(args);
		return config;
	}

	@Override
	public Dialog setupDialog(Dialog dialog) {
		return dialog;
	}

	@Override
	public void initView() {
	}

	@OnClick(R.id.yes)
	public void onYesClick() {
		// Order: popBackStack on the fragment manager first, then the save-state event with false, then the
		// finish event, then dismiss.
		getActivity().getSupportFragmentManager().popBackStack();
		EventBus.getDefault().post(new SaveStateEvent2(false));
		EventBus.getDefault().post(new FinishEvent());
		dismiss();
	}

	@OnClick(R.id.no)
	public void onNoClick() {
		dismiss();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.dialog_exit_confirmation;
	}
}
