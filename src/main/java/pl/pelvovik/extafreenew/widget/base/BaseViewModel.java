/*
 * Base view model that owns one BaseView and a navigator of type N, which is supplied later
 * through setNavigator.
 */
package pl.pelvovik.extafreenew.widget.base;

import unnamed.Intrinsics;
import unnamed.Unit;
import unnamed.ViewModel;

public abstract class BaseViewModel<N> extends ViewModel {
    private final BaseView baseView = new BaseView();
    private N mNavigator;

    public final BaseView getBaseView() {
        return baseView;
    }

    public final N getNavigator() {
        Object mNavigator = this.mNavigator;
        // Reading the navigator before setNavigator has run reaches the uninitialized-property
        // path for mNavigator.
        if (mNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
            mNavigator = Unit.INSTANCE;
        }
        return (N) mNavigator;
    }

    public final void setNavigator(N navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        mNavigator = navigator;
    }
}
