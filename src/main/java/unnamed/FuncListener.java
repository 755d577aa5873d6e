/*
 * View callbacks for per-FuncType state, enabled flags and refresh requests.
 */
package unnamed;

import pl.nortara.model.FuncType;

public interface FuncListener extends BaseView {
    void setFuncState(FuncType funcType, Boolean state, Boolean enabled);

    void onRefresh();

    void setFuncEnabled(FuncType funcType, Boolean enabled);
}
