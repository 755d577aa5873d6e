/*
 * Binds the astronomic (sunrise/sunset) event screen's widgets and click handlers onto a
 * TimeEditAstronomicEventFragment, then undoes all of it in unbind. The constructor first lets the
 * base binding attach the shared toolbar title. It then looks up each required view by id, stores
 * typed widgets into the fragment's fields, and wires clickable views to fragment methods through
 * debouncing listeners. Each clickable view is also kept in a field of this binding so that unbind
 * can detach its listener. Construction must precede unbind, and unbind may run only once.
 */
package pl.pelvovik.extafreenew.fragments.time;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

/**
 * Extends the base binding so the toolbar title is bound before, and released after, the views
 * owned by this screen.
 */
public class TimeEditAstronomicEventFragment_ViewBinding extends TimeEditEventBaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null as the marker that bindings were
   * already cleared.
   */
  public TimeEditAstronomicEventFragment target;

  /**
   * The View fields below hold only what unbind needs to remove click listeners; the type,
   * sunrise, sunset and night-break views have no matching field on the fragment and are reachable
   * only through these.
   */
  public View saveButtonView;

  public View nightBreakToggleView;

  public View stopEditTextView;

  public View startEditTextView;

  public View delaySunsetLabelView;

  public View delaySunriseLabelView;

  public View typeView;

  public View sunriseAssignedElementsView;

  public View sunsetAssignedElementsView;

  public View nightBreakView;

  /**
   * Every view looked up here is required, so the fragment's layout must contain all of these ids
   * or construction fails before any later field is assigned.
   */
  public TimeEditAstronomicEventFragment_ViewBinding(
      final TimeEditAstronomicEventFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for every view that needs both a typed field and a click listener,
    // because each listener's view is stored into its own binding field right after the cast.
    View view;
    // The description text only feeds the error raised when the id is missing or the view has the
    // wrong type, naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.edit_event_save_btn, "field 'mSaveButton' and method 'onEditEventSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.edit_event_save_btn, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    // The debouncing listener ignores a second click arriving before the main thread has run
    // again, so a quick double tap saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEventSaveClicked();
      }
    });
    // Plain typed lookups: these views receive no listener, so nothing about them needs keeping
    // for unbind.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTextView'", TextView.class);
    // The toggle button itself calls onNightBreakToggleClicked, while the surrounding
    // night_break_cl container further down calls a separate onNightBreakClicked.
    view = Utils.findRequiredView(source, R.id.toggle_night_break_button, "field 'mNightBreakToggleButton' and method 'onNightBreakToggleClicked'");
    target.mNightBreakToggleButton = Utils.castView(view, R.id.toggle_night_break_button, "field 'mNightBreakToggleButton'", ToggleButton.class);
    nightBreakToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNightBreakToggleClicked();
      }
    });
    target.mSceneEventClockSunriseTextView = Utils.findRequiredViewAsType(source, R.id.scene_event_clock_sunrise_tv, "field 'mSceneEventClockSunriseTextView'", TextView.class);
    target.mSceneEventClockSunsetTextView = Utils.findRequiredViewAsType(source, R.id.scene_event_clock_sunset_tv, "field 'mSceneEventClockSunsetTextView'", TextView.class);
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'mStartLayout'", LinearLayout.class);
    target.mStopLayout = Utils.findRequiredViewAsType(source, R.id.delay_stop_layout, "field 'mStopLayout'", LinearLayout.class);
    target.mDelaySunsetEditText = Utils.findRequiredViewAsType(source, R.id.delay_sunset, "field 'mDelaySunsetEditText'", EditText.class);
    target.mDelaySunriseEditText = Utils.findRequiredViewAsType(source, R.id.delay_sunrise, "field 'mDelaySunriseEditText'", EditText.class);
    // The sunset and sunrise hour views are bound as TextView even though their fields carry an
    // EditText-like name.
    target.mSunsetHourEditText = Utils.findRequiredViewAsType(source, R.id.sunset_hour, "field 'mSunsetHourEditText'", TextView.class);
    target.mSunriseHourEditText = Utils.findRequiredViewAsType(source, R.id.sunrise_hour, "field 'mSunriseHourEditText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_setup, "field 'mStopEditText' and method 'onStopTextClicked'");
    target.mStopEditText = Utils.castView(view, R.id.stop_setup, "field 'mStopEditText'", EditText.class);
    stopEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_setup, "field 'mStartEditText' and method 'onStartTimeClicked'");
    target.mStartEditText = Utils.castView(view, R.id.start_setup, "field 'mStartEditText'", EditText.class);
    startEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClicked();
      }
    });
    // Both delay labels, sunset here and sunrise below, route to the same onDelayLabelClick, so
    // that handler cannot tell which label was tapped.
    view = Utils.findRequiredView(source, R.id.edit_event_delay_sunset_label, "field 'mEditEventDelaySunsetLabel' and method 'onDelayLabelClick'");
    target.mEditEventDelaySunsetLabel = Utils.castView(view, R.id.edit_event_delay_sunset_label, "field 'mEditEventDelaySunsetLabel'", TextView.class);
    delaySunsetLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelayLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_event_delay_sunrise_label, "field 'mEditEventDelaySunriseLabel' and method 'onDelayLabelClick'");
    target.mEditEventDelaySunriseLabel = Utils.castView(view, R.id.edit_event_delay_sunrise_label, "field 'mEditEventDelaySunriseLabel'", TextView.class);
    delaySunriseLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelayLabelClick();
      }
    });
    // From here on, views are bound only for their click handlers; the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.type_btn, "method 'onTypeClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked();
      }
    });
    // Sunrise and sunset assigned-element buttons call different fragment methods, so each side
    // opens its own scene assignment.
    view = Utils.findRequiredView(source, R.id.scene_at_sunrise_assigned_elements_btn, "method 'onSunriseAssignedElementsEventClicked'");
    sunriseAssignedElementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSunriseAssignedElementsEventClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.scene_at_sunset_assigned_elements_btn, "method 'onSunsetAssignedElementsEventClicked'");
    sunsetAssignedElementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSunsetAssignedElementsEventClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.night_break_cl, "method 'onNightBreakClicked'");
    nightBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNightBreakClicked();
      }
    });
  }

  /**
   * Releases, in order, the fragment's widget fields, the click listeners, and then the base
   * bindings.
   */
  @Override
  public void unbind() {
    TimeEditAstronomicEventFragment target = this.target;
    // A second unbind hits the null target and throws, because the listener fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's widget fields keeps it from holding the view tree once the view is
    // gone.
    target.mSaveButton = null;
    target.mScrollView = null;
    target.mTypeTextView = null;
    target.mNightBreakToggleButton = null;
    target.mSceneEventClockSunriseTextView = null;
    target.mSceneEventClockSunsetTextView = null;
    target.mStartLayout = null;
    target.mStopLayout = null;
    target.mDelaySunsetEditText = null;
    target.mDelaySunriseEditText = null;
    target.mSunsetHourEditText = null;
    target.mSunriseHourEditText = null;
    target.mStopEditText = null;
    target.mStartEditText = null;
    target.mEditEventDelaySunsetLabel = null;
    target.mEditEventDelaySunriseLabel = null;

    // Each anonymous listener captures the fragment; clearing it stops the views from keeping the
    // fragment reachable, and nulling the field drops this binding's reference too.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    nightBreakToggleView.setOnClickListener(null);
    nightBreakToggleView = null;
    stopEditTextView.setOnClickListener(null);
    stopEditTextView = null;
    startEditTextView.setOnClickListener(null);
    startEditTextView = null;
    delaySunsetLabelView.setOnClickListener(null);
    delaySunsetLabelView = null;
    delaySunriseLabelView.setOnClickListener(null);
    delaySunriseLabelView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    sunriseAssignedElementsView.setOnClickListener(null);
    sunriseAssignedElementsView = null;
    sunsetAssignedElementsView.setOnClickListener(null);
    sunsetAssignedElementsView = null;
    nightBreakView.setOnClickListener(null);
    nightBreakView = null;

    // Called last, so the toolbar title and the deeper base bindings are cleared only after this
    // screen's own views.
    super.unbind();
  }
}
