/*
 * Applies a BaseView.Values snapshot to an activity. Progress is shown or hidden, a message is
 * shown when present, and the keyboard is hidden when flagged. A null snapshot does nothing.
 */
package pl.pelvovik.extafreenew.widget.base;

import unnamed.Intrinsics;

public final class BaseViewHandler {
    public static final BaseViewHandler INSTANCE = new BaseViewHandler();

    private BaseViewHandler() {
    }

    private final void handleKeyboard(BaseView.Values values, BaseActivity<?, ?> activity) {
        if (values.getHideKeyboard()) {
            activity.hideKeyboard();
        }
    }

    private final void handleMessage(BaseView.Values values, BaseActivity<?, ?> activity) {
        Message message = values.getMessage();
        // A null message leaves whatever is already on screen; nothing is cleared here.
        if (message != null) {
            activity.showMessage(message);
        }
    }

    private final void handleProgress(BaseView.Values values, BaseActivity<?, ?> activity) {
        // Progress is the only state driven both ways, so every non-null snapshot decides it.
        if (values.getShowProgress()) {
            activity.showProgress();
        } else {
            activity.hideProgress();
        }
    }

    public final void handleView(BaseView.Values values, BaseActivity<?, ?> baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        if (values != null) {
            handleProgress(values, baseActivity);
            handleMessage(values, baseActivity);
            handleKeyboard(values, baseActivity);
        }
    }
}
