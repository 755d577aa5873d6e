package unnamed;

/**
 * View contract adding loading, visibility and busy-state toggles to BaseView.
 */
public interface LoadingView extends BaseView {

    void hideLoading();

    void setVisible(boolean visible);

    void setBusy(boolean busy);
}
