/*
 * Base for dialogs that show a titled list. initViews fills the shared layout by calling the
 * subclass's createAdapter and getTitleText. It hides the label row when shouldShowLabel returns
 * false. Subclasses must supply the adapter and title; shouldShowLabel shows the label unless they
 * override it.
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

public abstract class ConfigListDialog extends BaseDialog {

    @BindView(R.id.list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.list_title)
    TextView mTitleTextView;
    @BindView(R.id.list_label)
    LinearLayout mLabel;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_config_list;
    }


    @Override
    public void initViews() {

        // A new adapter is created on each initViews call.
        mRecyclerView.setAdapter(createAdapter());
        mTitleTextView.setText(getTitleText());
        if (!shouldShowLabel()) {
            mLabel.setVisibility(View.GONE);
        }

    }

    public boolean shouldShowLabel() {
        return true;
    }

    public abstract String getTitleText();

    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public Dialog customizeDialog(Dialog dialog) {
        return dialog;
    }
}
