/*
 * A dialog that shows a title, an optional icon and any caller-supplied views stacked in a root
 * layout. The factory methods put the title and icon flag into the fragment arguments. initViews
 * reads them back once the views are bound. For the extra views to be added, setViews has to be
 * called before initViews runs.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;

public class BaseEditDialog extends BaseDialog {

    /**
     * Views that initViews appends to mRootLayout, in list order. If the list is null, no views
     * are added. Each element must be a View with no parent, otherwise the cast fails or addView
     * throws.
     */
    public List views;

    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.icon)
    ImageView mIcon;

    public static BaseEditDialog withTitle(String title) {
        BaseEditDialog baseEditDialog = new BaseEditDialog();
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        baseEditDialog.setArguments(args);
        return baseEditDialog;
    }

    /**
     * Passing false hides the icon. withTitle never stores the flag, so the icon stays visible for
     * dialogs built that way.
     */
    public static BaseEditDialog withTitleAndImage(String title, boolean icon) {
        BaseEditDialog baseEditDialog = new BaseEditDialog();
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putBoolean("arg_image", icon);
        baseEditDialog.setArguments(args);
        return baseEditDialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            mTitle.setText(getArguments().getString("arg_title"));
            // A missing key defaults to true. The icon is hidden only when false was stored
            // explicitly, and it is removed from layout (GONE) rather than left as blank space.
            boolean image = getArguments().getBoolean("arg_image", true);
            mIcon.setVisibility(image ? View.VISIBLE : View.GONE);
        }
        if (views != null) {
            for (Object v : views) {
                mRootLayout.addView((View) v);
            }
        }
    }

    /**
     * Only stores the list. It takes effect at the next initViews, so call it before the dialog's
     * views are initialised.
     */
    public void setViews(List views) {
        this.views = views;
    }
}
