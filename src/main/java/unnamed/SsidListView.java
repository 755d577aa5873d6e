package unnamed;

/**
 * The list of Wi-Fi networks where a controller counts as local (SsidListFragment).
 */
public interface SsidListView {

    void setRefreshing(boolean isRefreshing);

    void showEditDialog(String ssid);
}
