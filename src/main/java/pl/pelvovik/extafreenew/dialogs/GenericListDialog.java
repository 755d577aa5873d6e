/*
 * Base class for bottom-sheet lists. initView puts the subclass's adapter and title into a shared
 * layout. It then asks overridable hooks whether to hide the save button with its separator, hide
 * the label, swap the list for a no-data message, or show the title separator. Subclasses must
 * supply getTitle and createAdapter. The other hooks default to keeping the save button and label,
 * showing the list and leaving the title separator as the layout has it.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;

abstract public class GenericListDialog extends BaseDialog {

  public GenericListDialog() {
  }

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.text_title)
  TextView mTitleTextView;
  @BindView(R.id.save_button)
  TextView mSaveButton;
  @BindView(R.id.no_data)
  TextView mNoDataTextView;
  @BindView(R.id.separator2)
  View mSaveSeparator;
  @BindView(R.id.separator)
  View mTitleSeparator;
  @BindView(R.id.bottom_sheet_label)
  LinearLayout mLabel;

  @Override
  public Dialog setupDialog(Dialog dialog) {
    return dialog;
  }

  @Override
  public void initView() {
    // createAdapter runs on every initView, and the adapter is set even when the no-data branch
    // below hides the list.
    mRecyclerView.setAdapter(createAdapter());
    mTitleTextView.setText(getTitle());
    if (!shouldShowSaveButton()) {
      mSaveButton.setVisibility(View.GONE);
      mSaveSeparator.setVisibility(View.GONE);
    }
    if (!shouldShowLabel()) {
      mLabel.setVisibility(View.GONE);
    }
    // The no-data text is only ever made visible here, never hidden, so otherwise its visibility
    // comes from the layout; the title separator below works the same way.
    if (isNoDataVisible()) {
      mNoDataTextView.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
      setNoDataMessage();
    }

    if (shouldShowTitleSeparator()) {
      mTitleSeparator.setVisibility(View.VISIBLE);
    }
  }

  public boolean isNoDataVisible() {
    return false;
  }

  public abstract String getTitle();

  public boolean shouldShowLabel() {
    return true;
  }

  /**
   * Override this to show a different message; it runs only when isNoDataVisible returns true.
   */
  public void setNoDataMessage() {
    mNoDataTextView.setText(getString(R.string.no_data));
  }

  public boolean shouldShowTitleSeparator() {
    return false;
  }

  public boolean shouldShowSaveButton() {
    return true;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.bottom_sheet_list;
  }

  public abstract RecyclerView.Adapter createAdapter();
}
