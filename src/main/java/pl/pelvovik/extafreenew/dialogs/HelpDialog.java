/*
 * Shows a text under a title in a bottom sheet. The factories put the text, and optionally a
 * title, in arguments. initView renders the text as HTML and uses the info string resource as the
 * title when none is given.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;

public class HelpDialog extends BaseDialog {
	
	@BindView(R.id.scroll_view)
	LinearLayout mScrollView;

	@BindView(R.id.bottom_sheet_info_textview)
	TextView mText;
	
	@BindView(R.id.label)
	TextView mLabel;
	
	public static HelpDialog newInstance(String text) {
		HelpDialog config = new HelpDialog();
		Bundle args = new Bundle();
		args.putString("arg_text", text);
		config.setArguments(args);
		return config;
	}
	
	public static HelpDialog newInstanceWithTitle(String title, String text) {
		HelpDialog config = new HelpDialog();
		Bundle args = new Bundle();
		args.putString("arg_title", title);
		args.putString("arg_text", text);
		config.setArguments(args);
		return config;
	}

	@Override
	public Dialog setupDialog(Dialog dialog) {
		return dialog;
	}

	@Override
	public void initView() {
		if (getArguments() != null) {
			// From API 24 the overload with a mode flag is used with compact mode; older versions
			// offer only the one-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				mText.setText(Html.fromHtml(getArguments().getString("arg_text"), Html.FROM_HTML_MODE_COMPACT));
			} else {
				mText.setText(Html.fromHtml(getArguments().getString("arg_text")));
			}		
			// A missing or null title yields the default "" here, so it falls back to
			// R.string.info just as an empty title does.
			if (getArguments().getString("arg_title", "").isEmpty()) {
				mLabel.setText(getResources().getString(R.string.info));
			} else {
				mLabel.setText(getArguments().getString("arg_title"));
			}
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.dialog_help;
	}
	
	/**
	 * The body is empty and super is not called, so this dialog writes nothing into outState.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
	}
}
