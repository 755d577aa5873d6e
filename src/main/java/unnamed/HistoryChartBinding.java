/*
 * Binds the energy meter history screen. It holds range and date controls, navigation and zoom
 * icons, a refresh wrapper with the bar chart, and a chart area beside a shared error area. It
 * also holds two selector rows of four buttons each, each button with an icon: three phases plus a
 * sum, and three PV inputs plus a sum. The constructor resolves views from the top down: each row,
 * then each button inside its row, then each icon inside its button, so the layout's nesting must
 * match. The error area reuses FragmentChartBinding.ErrorLayout for its retry button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;

/** View binding for R.layout.history_chart: the energy meter history chart with its phase selectors. */
public final class HistoryChartBinding {

    public final View root;
    public final LinearLayout rangeButton;
    public final TextView rangeText;
    public final TextView dateText;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final ImageView resetZoomButton;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final BarChart chart;
    public final LinearLayout phaseLayout;
    public final LinearLayout phase1Button;
    public final ImageView phase1Icon;
    public final LinearLayout phase2Button;
    public final ImageView phase2Icon;
    public final LinearLayout phase3Button;
    public final ImageView phase3Icon;
    public final LinearLayout phaseSumButton;
    public final ImageView phaseSumIcon;
    public final LinearLayout pvLayout;
    public final LinearLayout pv1Button;
    public final ImageView pv1Icon;
    public final LinearLayout pv2Button;
    public final ImageView pv2Icon;
    public final LinearLayout pv3Button;
    public final ImageView pv3Icon;
    public final LinearLayout pvSumButton;
    public final ImageView pvSumIcon;
    public final View chartLayout;
    public final FragmentChartBinding.ErrorLayout errorLayout;

    /**
     * The lookup scopes narrow step by step: phase1_icon is searched only within phase1_button,
     * which is searched only within phase_layout. Moving phase1_icon out of phase1_button leaves
     * phase1Icon null. Moving phase1_button out of phase_layout makes the icon lookup throw
     * NullPointerException. The order of the assignments matters for the same reason.
     */
    private HistoryChartBinding(View root) {
        this.root = root;
        rangeButton = root.findViewById(R.id.range_button);
        // range_text is found only if it sits inside range_button. A missing range_button throws
        // NullPointerException here.
        rangeText = rangeButton.findViewById(R.id.range_text);
        dateText = root.findViewById(R.id.date_text);
        previousButton = root.findViewById(R.id.previous_button);
        nextButton = root.findViewById(R.id.next_button);
        zoomInButton = root.findViewById(R.id.zoom_in_button);
        zoomOutButton = root.findViewById(R.id.zoom_out_button);
        resetZoomButton = root.findViewById(R.id.reset_zoom_button);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        chart = root.findViewById(R.id.chart);
        phaseLayout = root.findViewById(R.id.phase_layout);
        phase1Button = phaseLayout.findViewById(R.id.phase1_button);
        phase1Icon = phase1Button.findViewById(R.id.phase1_icon);
        phase2Button = phaseLayout.findViewById(R.id.phase2_button);
        phase2Icon = phase2Button.findViewById(R.id.phase2_icon);
        phase3Button = phaseLayout.findViewById(R.id.phase3_button);
        phase3Icon = phase3Button.findViewById(R.id.phase3_icon);
        phaseSumButton = phaseLayout.findViewById(R.id.phase_sum_button);
        phaseSumIcon = phaseSumButton.findViewById(R.id.phase_sum_icon);
        // The PV row follows the same three-level nesting as the phase row, with three PV buttons
        // and a sum button, each holding its icon.
        pvLayout = root.findViewById(R.id.pv_layout);
        pv1Button = pvLayout.findViewById(R.id.pv1_button);
        pv1Icon = pv1Button.findViewById(R.id.pv1_icon);
        pv2Button = pvLayout.findViewById(R.id.pv2_button);
        pv2Icon = pv2Button.findViewById(R.id.pv2_icon);
        pv3Button = pvLayout.findViewById(R.id.pv3_button);
        pv3Icon = pv3Button.findViewById(R.id.pv3_icon);
        pvSumButton = pvLayout.findViewById(R.id.pv_sum_button);
        pvSumIcon = pvSumButton.findViewById(R.id.pv_sum_icon);
        chartLayout = root.findViewById(R.id.chart_layout);
        // The error_layout view becomes the ErrorLayout root, and its retry button is found inside
        // it. A missing error_layout fails in the ErrorLayout constructor.
        errorLayout = new FragmentChartBinding.ErrorLayout(root.findViewById(R.id.error_layout));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflated with attach false, so the inflater returns the layout root with the parent's layout
     * parameters. addView attaches it when attachToParent is true, which needs a non-null parent.
     */
    public static HistoryChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HistoryChartBinding(root);
    }
}
