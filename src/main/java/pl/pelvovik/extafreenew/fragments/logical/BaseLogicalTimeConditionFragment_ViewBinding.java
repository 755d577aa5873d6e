/*
 * Connects the fragment's view fields and click handlers to the views in a given view tree, and
 * later undoes that in unbind. The switch, save button, type button and back icon must exist or
 * the lookup throws, while the text views and home icon may come back null. The start time, stop
 * time, days and months value views get click handlers only when found, matching the @Optional
 * handlers in the fragment. unbind may run only once: it clears every field it set and detaches
 * each listener it attached.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class BaseLogicalTimeConditionFragment_ViewBinding implements Unbinder {

  /**
   * unbind sets this to null and uses that as its marker that bindings are already cleared.
   */
  public BaseLogicalTimeConditionFragment target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can detach it. The
   * four assigned inside null checks stay null when their view is absent from the layout.
   */
  public View view2131362859;

  public View view2131362836;

  public View view2131362838;

  public View view2131362827;

  public View view2131362841;

  public View view2131362846;

  public BaseLogicalTimeConditionFragment_ViewBinding(final BaseLogicalTimeConditionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwitch = Utils
        .findRequiredViewAsType(source, R.id.switch_io_conditions_time_condition, "field 'mSwitch'",
            SwitchCompat.class);
    target.editEventHourStartTv = Utils
        .findOptionalViewAsType(source, R.id.time_condition_hour_start_tv,
            "field 'editEventHourStartTv'", TextView.class);
    target.editEventHourStopTv = Utils
        .findOptionalViewAsType(source, R.id.time_condition_hour_stop_tv,
            "field 'editEventHourStopTv'", TextView.class);
    target.editEventDaysTv = Utils
        .findOptionalViewAsType(source, R.id.time_condition_days_of_week_tv,
            "field 'editEventDaysTv'", TextView.class);
    target.editEventMonthsTv = Utils
        .findOptionalViewAsType(source, R.id.time_condition_months_of_year_tv,
            "field 'editEventMonthsTv'", TextView.class);
    // One view serves as both the save button field and the save click target. The description
    // names both, and it appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.time_settings_save_btn, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = Utils.castView(view, R.id.time_settings_save_btn, "field 'mSaveButton'",
            Button.class);
    view2131362846 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mBackIcon = Utils
        .findRequiredViewAsType(source, R.id.header_image_back, "field 'mBackIcon'",
        ImageView.class);
    // The home icon is optional here while the back icon is required, which is why the fragment
    // checks both for null before wiring the header.
    target.mHomeIcon = Utils
        .findOptionalViewAsType(source, R.id.header_image_desktop, "field 'mHomeIcon'",
            ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_settings_type_btn, "method 'onTypeClicked'");
    view2131362859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked();
      }
    });
    // findViewById returns null when the layout lacks this view. In that case no listener is set,
    // the field stays null, and onTimeStartClicked cannot be reached from that layout.
    view = source.findViewById(R.id.time_condition_hour_start_value_tv);
    if (view != null) {
      view2131362836 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTimeStartClicked();
        }
      });
    }
    view = source.findViewById(R.id.time_condition_hour_stop_value_tv);
    if (view != null) {
      view2131362838 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTimeStopClicked();
        }
      });
    }
    view = source.findViewById(R.id.time_condition_days_of_week_value_tv);
    if (view != null) {
      view2131362827 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDaysClick();
        }
      });
    }
    view = source.findViewById(R.id.time_condition_months_of_year_value_tv);
    if (view != null) {
      view2131362841 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMonthsClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseLogicalTimeConditionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw instead of touching views that were
    // already released.
    this.target = null;

    target.mSwitch = null;
    target.editEventHourStartTv = null;
    target.editEventHourStopTv = null;
    target.editEventDaysTv = null;
    target.editEventMonthsTv = null;
    target.mSaveButton = null;
    target.mBackIcon = null;
    target.mHomeIcon = null;

    // The save and type views were looked up as required, so they are cleared without a null
    // check. The others are checked because they may never have been set.
    view2131362846.setOnClickListener(null);
    view2131362846 = null;
    view2131362859.setOnClickListener(null);
    view2131362859 = null;
    if (view2131362836 != null) {
      view2131362836.setOnClickListener(null);
      view2131362836 = null;
    }
    if (view2131362838 != null) {
      view2131362838.setOnClickListener(null);
      view2131362838 = null;
    }
    if (view2131362827 != null) {
      view2131362827.setOnClickListener(null);
      view2131362827 = null;
    }
    if (view2131362841 != null) {
      view2131362841.setOnClickListener(null);
      view2131362841 = null;
    }
  }
}
