/*
 * Inflates the clock schedule layout and looks each view up once, keeping them in final fields.
 * The two nested classes are the layout's pull-to-refresh and scroll containers; each has a
 * select-mode flag that lets the schedule screen stop it from taking touch gestures while cells
 * are dragged over.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding for R.layout.clock_schedule: the weekly temperature schedule of a temperature function. */
public final class ClockScheduleBinding {

    public final View root;
    public final SelectRefreshLayout refreshLayout;
    public final SelectScrollView scrollView;
    public final GridLayout globalTemperaturesGrid;
    public final GridLayout scheduleGrid;
    public final LinearLayout legendView;
    public final Button copyButton;
    public final Button saveButton;

    private ClockScheduleBinding(View root) {
        this.root = root;
        refreshLayout = root.findViewById(R.id.refresh_layout);
        // The scroll view is searched inside the refresh layout and the grids and legend inside
        // the scroll view, so they must sit there in the layout; the buttons are looked up from
        // the root.
        scrollView = refreshLayout.findViewById(R.id.scroll_view);
        globalTemperaturesGrid = scrollView.findViewById(R.id.global_temperatures_grid);
        scheduleGrid = scrollView.findViewById(R.id.schedule_grid);
        legendView = scrollView.findViewById(R.id.legend_view);
        copyButton = root.findViewById(R.id.copy_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static ClockScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view itself when asked, so with attachToParent
        // true the parent must be non-null; the binding holds the inflated root either way.
        View root = inflater.inflate(R.layout.clock_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ClockScheduleBinding(root);
    }

    /** A pull-to-refresh container that does not react while schedule cells are being selected. */
    public static final class SelectRefreshLayout extends SwipeRefreshLayout {

        public boolean selectMode;

        public SelectRefreshLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setSelectMode(boolean selectMode) {
            this.selectMode = selectMode;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // While select mode is on the refresh layout never intercepts, so a downward drag
            // reaches the cells instead of starting a refresh.
            return !selectMode && super.onInterceptTouchEvent(event);
        }
    }

    /** A scroll view that stands still while schedule cells are being selected by dragging. */
    public static final class SelectScrollView extends ScrollView {

        public boolean selectMode;

        public SelectScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setSelectMode(boolean selectMode) {
            this.selectMode = selectMode;
        }

        public boolean isSelectMode() {
            return selectMode;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // Both interception and the view's own touch handling are refused in select mode, so
            // it neither steals a drag from its children nor scrolls; returning false from
            // onTouchEvent also reports the event as unconsumed.
            return !selectMode && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return !selectMode && super.onTouchEvent(event);
        }
    }
}
