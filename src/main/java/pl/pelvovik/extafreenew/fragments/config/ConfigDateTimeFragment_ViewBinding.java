/*
 * Connects ConfigDateTimeFragment to its layout. The constructor looks up each required view by
 * id, casts it to its field's type and stores it in the fragment. It also attaches debouncing
 * click listeners that forward to the fragment's click methods. The clickable views are kept in
 * view4 to view11 so that unbind can detach their listeners after nulling every field, and only
 * then call the base unbind.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class ConfigDateTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  public ConfigDateTimeFragment target;

  /**
   * view4 to view11 keep each view given a click listener, in the order the constructor binds
   * them.
   */
  public View view4;

  public View view5;

  public View view6;

  public View view7;

  public View view8;

  public View view9;

  public View view10;

  public View view11;

  public ConfigDateTimeFragment_ViewBinding(final ConfigDateTimeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw; the quoted text names the field or
    // method in that error.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTimeZoneTv = Utils.findRequiredViewAsType(source, R.id.time_zone_tv, "field 'mTimeZoneTv'", TextView.class);
    target.mAutoSyncCheck = Utils.findRequiredView(source, R.id.auto_sync_check, "field 'mAutoSyncCheck'");
    target.mAutoTimeZoneCheck = Utils.findRequiredView(source, R.id.auto_time_zone_check, "field 'mAutoTimeZoneCheck'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    // The zone container is both a field and a click target, so it is looked up once and then cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.time_zone_container, "field 'mTimeZoneContainer' and method 'onTimeZoneClick'");
    target.mTimeZoneContainer = Utils.castView(view, R.id.time_zone_container, "field 'mTimeZoneContainer'", LinearLayout.class);
    view4 = view;
    // The debouncing listener keeps rapid repeated taps from calling onTimeZoneClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeZoneClick();
      }
    });
    target.mTimeContainer = Utils.findRequiredViewAsType(source, R.id.time_container, "field 'mTimeContainer'", LinearLayout.class);
    // The Save button is also a field and a click target; taps reach onSaveButtonClick, which
    // validates before saving.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveButtonClick'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
    target.mLatitudeTv = Utils.findRequiredViewAsType(source, R.id.latitude_tv, "field 'mLatitudeTv'", EditText.class);
    target.mLongitudeTv = Utils.findRequiredViewAsType(source, R.id.longitude_tv, "field 'mLongitudeTv'", EditText.class);
    target.mAltiudeTv = Utils.findRequiredViewAsType(source, R.id.altitude_tv, "field 'mAltiudeTv'", EditText.class);
    target.mGpsProgressBar = Utils.findRequiredViewAsType(source, R.id.gps_progress_bar, "field 'mGpsProgressBar'", ProgressBar.class);
    // The date and time rows are click targets only, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'onDateClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'onTimeClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    // The GPS button forwards to the permission check in the fragment before any location request.
    view = Utils.findRequiredView(source, R.id.synchronize_gps_button, "method 'onSynchronizeWithGpsClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSynchronizeWithGpsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_sync, "method 'onAutoSyncClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoSyncClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_change, "method 'onAutoTimeZoneClick'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoTimeZoneClick();
      }
    });
    // Phone sync has its own button; the auto-sync toggle reaches the same method through
    // onAutoSyncClick.
    view = Utils.findRequiredView(source, R.id.synchronize_with_phone, "method 'synchronizeWithPhoneTime'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.synchronizeWithPhoneTime();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigDateTimeFragment target = this.target;
    // Reading the target into a local and nulling the field first makes a repeated unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mTime = null;
    target.mTimeZoneTv = null;
    target.mAutoSyncCheck = null;
    target.mAutoTimeZoneCheck = null;
    target.mScrollView = null;
    target.mProgress = null;
    target.mTimeZoneContainer = null;
    target.mTimeContainer = null;
    target.mSaveButton = null;
    target.mLatitudeTv = null;
    target.mLongitudeTv = null;
    target.mAltiudeTv = null;
    target.mGpsProgressBar = null;

    // Removing the listeners keeps these views from calling back into the fragment after its
    // fields are cleared.
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;

    // The base class unbinds last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
