package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom-sheet dialogs. The layout comes from getLayoutId, its views are bound
 * with ButterKnife, then initViews runs and configureDialog may adjust the dialog.
 *
 * <p>Subclasses override these hooks under several names; each name falls through to the next, so
 * whichever one a subclass overrides is the one used.
 */
public abstract class BaseDialog extends BottomSheetDialogFragment {
    /** The inflated layout, set before initViews runs. */
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /** Reads the dialog's arguments; runs in onCreate, before the views exist. */
    public void readArguments() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        contentView = LayoutInflater.from(requireContext()).inflate(getLayoutId(), null, false);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        initViews();
        return configureDialog(dialog);
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutResource();
    }

    public int getLayoutResource() {
        return 0;
    }

    /** Hides the views of a layout shared with another dialog that this dialog doesn't bind. */
    public void hideViews(int... ids) {
        for (int id : ids) {
            contentView.findViewById(id).setVisibility(View.GONE);
        }
    }

    /** Runs once the views are bound. */
    public void initViews() {
        initView();
    }

    public void initView() {
        bindViews();
    }

    public void bindViews() {
        onViewsBound();
    }

    public void onViewsBound() {
        setupViews();
    }

    public void setupViews() {
    }

    /** Returns the dialog to show, by default the one given. */
    public Dialog configureDialog(Dialog dialog) {
        return prepareDialog(dialog);
    }

    public Dialog prepareDialog(Dialog dialog) {
        return setupDialog(dialog);
    }

    public Dialog setupDialog(Dialog dialog) {
        return customizeDialog(dialog);
    }

    public Dialog customizeDialog(Dialog dialog) {
        return dialog;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
