/*
 * Holds the views of the chart screen: range and date labels, the shift, zoom, reset and
 * configuration icons, the refresh wrapper, the bar chart, and a content area beside an error
 * area. inflate builds the tree, and the private constructor resolves every id once from the root.
 * The nested ErrorLayout resolves its retry button inside its own sub-tree, and
 * HistoryChartBinding reuses it for its error area.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;

/** View binding for R.layout.fragment_chart: the energy history chart of a receiver with a meter. */
public final class FragmentChartBinding {

    public final View root;
    public final TextView rangeLabel;
    public final TextView dateLabel;
    public final ImageView shiftBackButton;
    public final ImageView shiftForwardButton;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final ImageView resetZoomButton;
    public final ImageView configButton;
    public final SwipeRefreshLayout refreshLayout;
    public final BarChart chart;
    public final View contentLayout;
    public final ErrorLayout errorLayout;

    /** The message shown instead of the chart when the device has no history, with its retry button. */
    public static final class ErrorLayout {
        public final View root;
        public final View retryButton;

        /**
         * The retry button is searched only inside the given root. A null root makes this lookup
         * throw NullPointerException.
         */
        public ErrorLayout(View root) {
            this.root = root;
            this.retryButton = root.findViewById(R.id.retry_button);
        }

        public View getRoot() {
            return root;
        }
    }

    private FragmentChartBinding(View root) {
        this.root = root;
        rangeLabel = root.findViewById(R.id.range_label);
        dateLabel = root.findViewById(R.id.date_label);
        shiftBackButton = root.findViewById(R.id.shift_back_button);
        shiftForwardButton = root.findViewById(R.id.shift_forward_button);
        zoomInButton = root.findViewById(R.id.zoom_in_button);
        zoomOutButton = root.findViewById(R.id.zoom_out_button);
        resetZoomButton = root.findViewById(R.id.reset_zoom_button);
        configButton = root.findViewById(R.id.config_button);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        chart = root.findViewById(R.id.chart);
        contentLayout = root.findViewById(R.id.content_layout);
        // The error_layout view itself becomes the ErrorLayout root. If that id is absent, the
        // ErrorLayout constructor calls findViewById on null and fails.
        errorLayout = new ErrorLayout(root.findViewById(R.id.error_layout));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates with attach false, so the inflater applies the parent's layout parameters but
     * returns the layout's own root. When attachToParent is true, addView does the attaching, so
     * the returned root is always the layout root, never the parent. In that case parent must not
     * be null.
     */
    public static FragmentChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentChartBinding(root);
    }
}
