/*
 * Shows and edits a device's stored date, time, time zone, auto-sync and auto-DST flags and
 * coordinates, then hands the edited TimeSettings to the presenter for saving. showTimeSettings
 * parses the saved UTC date and time into the shared calendar and gives it a fixed GMT zone from
 * the stored offset. The date, time and zone dialogs, phone sync and the two toggles then change
 * that calendar, and updateDisplay renders it. Edits enable Save through setSaveEnabled.
 * onSaveButtonClick turns the calendar back into UTC strings plus an offset in tenths of an hour,
 * and GPS sync fills the coordinate fields from one-shot location requests.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import pl.nortara.model.settings.TimeSettings;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ConfigDateDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import pl.pelvovik.extafreenew.dialogs.NumberPickerDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ColorHelper;
import unnamed.ConfigDateTimePresenter;
import unnamed.ConfigDateTimePresenterImpl;
import unnamed.ConfigDateTimeView;
import unnamed.PermissionRequester;
import unnamed.SaveStateEvent2;
import unnamed.ToastHelper;
import de.greenrobot.event.EventBus;

public class ConfigDateTimeFragment extends BaseFragment implements ConfigDateTimeView, TextWatcher {
    public static final String TAG = ConfigDateTimeFragment.class.getSimpleName();
    /**
     * Holds the edited instant; its zone is the chosen offset zone, which is read back on save. It
     * stays null until showTimeSettings or synchronizeWithPhoneTime assigns it.
     */
    public Calendar calendar;

    /**
     * Replaced by the presenter's object in showTimeSettings; the toggles and save write into
     * whichever instance is current.
     */
    public TimeSettings timeSettings = new TimeSettings();

    @BindView(R.id.date) TextView mDate;
    @BindView(R.id.time) TextView mTime;
    @BindView(R.id.time_zone_tv) TextView mTimeZoneTv;
    @BindView(R.id.auto_sync_check) View mAutoSyncCheck;
    @BindView(R.id.auto_time_zone_check) View mAutoTimeZoneCheck;
    @BindView(R.id.scroll_view) ScrollView mScrollView;
    @BindView(R.id.progress) ProgressBar mProgress;
    @BindView(R.id.time_zone_container) LinearLayout mTimeZoneContainer;
    @BindView(R.id.time_container) LinearLayout mTimeContainer;
    @BindView(R.id.save_button) Button mSaveButton;
    @BindView(R.id.latitude_tv) EditText mLatitudeTv;
    @BindView(R.id.longitude_tv) EditText mLongitudeTv;
    @BindView(R.id.altitude_tv) EditText mAltiudeTv;
    @BindView(R.id.gps_progress_bar) ProgressBar mGpsProgressBar;


    public LocationManager locationManager;

    public Location location;
    public ConfigDateTimePresenter presenter2;
    /**
     * The one pending location listener, kept so that a new request or onDestroyView can
     * unregister it.
     */
    private LocationListener gpsLocationListener;

    public ConfigDateTimeFragment() {
        // One presenter per fragment instance, given this fragment as its view; it is released in
        // onDestroy.
        presenter2 = new ConfigDateTimePresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_config_datetime, container, false);
        ButterKnife.bind(this, rootView);
        presenter2.loadSettings();
        // The fragment itself watches all three coordinate fields, so any change to them, typed or
        // set in code, enables Save through afterTextChanged.
        mLatitudeTv.addTextChangedListener(this);
        mLongitudeTv.addTextChangedListener(this);
        mAltiudeTv.addTextChangedListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops a pending location request so its callback cannot write into views that are about
        // to be unbound; nulling the field stops a later request from removing it again.
        if (locationManager != null && gpsLocationListener != null) {
            locationManager.removeUpdates(gpsLocationListener);
            gpsLocationListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter2.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showTimeSettings(TimeSettings timeSettings) {
        this.timeSettings = timeSettings;

        // The stored zone is in tenths of an hour, so 10 gives 1.0 and the zone becomes
        // "GMT+01:00".
        Double offset = timeSettings.getTimezone() / 10.0;

        // The date is split on its first and last '/' as day/month/year, and the time on ':' as
        // hours:minutes.
        int day = Integer.parseInt(timeSettings.getDate().substring(0, timeSettings.getDate().indexOf("/")));
        int month = Integer.parseInt(timeSettings.getDate().substring(timeSettings.getDate().indexOf("/") + 1, timeSettings.getDate().lastIndexOf("/")));
        int year = Integer.parseInt(timeSettings.getDate().substring(timeSettings.getDate().lastIndexOf("/") + 1));

        int hours = Integer.parseInt(timeSettings.getTime().substring(0, timeSettings.getTime().indexOf(":")));
        int minutes = Integer.parseInt(timeSettings.getTime().substring(timeSettings.getTime().indexOf(":") + 1));

        // The stored date and time are UTC, so the fields are set in a UTC calendar first; month
        // is 1-based in the string and 0-based in Calendar.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(year, month - 1, day, hours, minutes);

        // Forces the instant to be computed from the UTC fields now. Otherwise the lazily resolved
        // fields would be read in the zone set on the next line. With it, a stored 14:30 and
        // offset 10 is shown as 15:30.
        calendar.getTime();

        calendar.setTimeZone(TimeZone.getTimeZone("GMT" + formatUtcOffset(offset)));

        updateDisplay();

        if (timeSettings.getLatitude() != null)
            mLatitudeTv.setText(String.valueOf(timeSettings.getLatitude()));

        if (timeSettings.getLongitude() != null)
            mLongitudeTv.setText(String.valueOf(timeSettings.getLongitude()));

        if (timeSettings.getAltitude() != null)
            mAltiudeTv.setText(String.valueOf(timeSettings.getAltitude()));

        mAutoSyncCheck.setSelected(timeSettings.getAutoSync());
        mAutoTimeZoneCheck.setSelected(timeSettings.isAutochange());

        setTimeContainerDimmed(mAutoSyncCheck.isSelected());

        // Runs last because filling the coordinate fields above fires afterTextChanged, which
        // enables Save; freshly loaded settings start with Save off.
        setSaveEnabled(false);
    }

    @Override
    public void onTimeZoneSelected(String id) {
        setSaveEnabled(true);
        // Only the zone changes while the instant stays fixed, so the shown wall-clock time
        // shifts; an unknown id gives GMT.
        calendar.setTimeZone(TimeZone.getTimeZone(id));
        updateDisplay();
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        setSaveEnabled(true);
        // monthOfYear arrives 1-based; the fields are set in the calendar's current zone and the
        // hour and minute are kept.
        calendar.set(year, monthOfYear - 1, dayOfMonth);
        updateDisplay();
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        setSaveEnabled(true);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        Long offset = 0L;
        if (timeSettings.isAutochange()) {
            // This CET calendar only reads whether daylight saving is in force at the edited
            // instant; its DST_OFFSET is in milliseconds.
            Calendar cet = Calendar.getInstance();
            cet.setTimeZone(TimeZone.getTimeZone("CET"));
            cet.setTime(calendar.getTime());
            offset = cet.get(Calendar.DST_OFFSET) * 1L;
        }

        // With autochange on, this removes the DST offset that CET has at this instant, because
        // updateDisplay adds that DST hour to the shown time. In summer that removes
        // 3600000 ms.
        calendar.setTimeInMillis(calendar.getTimeInMillis() - offset);
        updateDisplay();
    }

    @OnClick(R.id.date_layout)
    public void onDateClick() {
        // While auto-sync is on, the date and time are left to phone sync, so the pickers do not
        // open; the dimming alone would not block them.
        if (mAutoSyncCheck.isSelected()) {
            return;
        }
        ConfigDateDialog dateDialog = ConfigDateDialog.newInstanceWithRange(0);
        dateDialog.show(getChildFragmentManager(), dateDialog.getTag());
    }

    @OnClick(R.id.time_layout)
    public void onTimeClick() {
        if (mAutoSyncCheck.isSelected()) {
            return;
        }
        ConfigTimeDialog dialog = ConfigTimeDialog.newInstance(0);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.synchronize_with_phone)
    public void synchronizeWithPhoneTime() {
        Calendar now = Calendar.getInstance();
        // The phone's default zone decides the auto-change flag: it is on when that zone observes
        // daylight saving.
        boolean autoTimezoneEnabled = now.getTimeZone().useDaylightTime();
        mAutoTimeZoneCheck.setSelected(autoTimezoneEnabled);
        if (timeSettings != null){
            timeSettings.setAutochange(autoTimezoneEnabled);
        }

        // ZONE_OFFSET is the raw offset without DST. For example, 3600000 ms gives 1.0 and the
        // zone "GMT+01:00"; with auto-change on, updateDisplay adds the DST hour back.
        int timeZoneOffset = now.get(Calendar.ZONE_OFFSET);
        double offset = timeZoneOffset / 3600000.0f;
        now.setTimeZone(TimeZone.getTimeZone("GMT" + formatUtcOffset(offset)));
        // The shared calendar is replaced by the phone's current time, so any earlier manual edits
        // are discarded.
        calendar = now;
        updateDisplay();
        setSaveEnabled(true);
    }

    @OnClick(R.id.auto_sync)
    public void onAutoSyncClick() {
        setSaveEnabled(true);
        mAutoSyncCheck.setSelected(!mAutoSyncCheck.isSelected());
        if (timeSettings != null){
            timeSettings.setAutoSync(mAutoSyncCheck.isSelected());
        }

        setTimeContainerDimmed(mAutoSyncCheck.isSelected());
        if (mAutoSyncCheck.isSelected()) {
            // Turning auto-sync on also copies the phone time at once; turning it off keeps the
            // current values.
            synchronizeWithPhoneTime();
        }
    }

    @OnClick(R.id.auto_change)
    public void onAutoTimeZoneClick() {
        setSaveEnabled(true);
        mAutoTimeZoneCheck.setSelected(!mAutoTimeZoneCheck.isSelected());
        if (timeSettings != null){
            timeSettings.setAutochange(mAutoTimeZoneCheck.isSelected());
        }
        // Redrawn because updateDisplay adds the DST hour only while auto-change is set.
        updateDisplay();
    }

    public final void setTimeContainerDimmed(boolean dimmed) {
        // Only visual: clicks on date and time are blocked separately by the checks in onDateClick
        // and onTimeClick.
        mTimeContainer.setAlpha(dimmed ? 0.5f : 1f);
    }

    @Override
    public void onSaved() {
        // A save result can arrive after the fragment is detached; then there is neither a toast
        // nor back navigation.
        if (getActivity() == null) {
            return;
        }
        ToastHelper.show(R.string.configuration_saved);
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.time_zone_container)
    public void onTimeZoneClick() {
        NumberPickerDialog numberPickerDialog = NumberPickerDialog.newInstance();
        numberPickerDialog.show(getChildFragmentManager(), "NumberPickerDialogTag");
    }

    @Override
    public void onClose() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showLoading(boolean isLoading) {
        mProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Disabling the scroll view while loading blocks scrolling until the presenter's work
        // ends.
        mScrollView.setEnabled(!isLoading);
    }

    @OnClick(R.id.save_button)
    public void onSaveButtonClick() {
        // All three coordinate fields must be filled. Text that is not a number is rejected
        // below.
        if (mLatitudeTv.getText().toString().isEmpty()
                || mLongitudeTv.getText().toString().isEmpty()
                || mAltiudeTv.getText().toString().isEmpty()) {
            ToastHelper.show(R.string.please_fill_all_fields);
            return;
        }

        // Raw offset in hours, excluding DST. For example, GMT+05:30 gives 19800000 ms, which is
        // 5.5 and stored as 55.
        int timeZoneOffset =  calendar.get(Calendar.ZONE_OFFSET);
        double offset = timeZoneOffset / 3600000.0f;

        // The instant is already fixed, so switching to UTC only recomputes the fields, and date
        // and time are saved as UTC. The calendar's zone is restored afterwards.
        TimeZone zone = calendar.getTimeZone();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        int day =  calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        calendar.setTimeZone(zone);


        // Time zone is stored in tenths of an hour
        timeSettings.setTimezone(offset *  10);

        timeSettings.setDate(formatDate(year , month, day));
        timeSettings.setTime(formatTime(hourOfDay, minute));

        try {
            // Each value is parsed as a float and rounded half up to two decimals, so "52.237"
            // becomes 52.24. A parse failure returns after the zone, date and time are already
            // written into timeSettings, but nothing is sent to the presenter.
            timeSettings.setLatitude(BigDecimal.valueOf(Float.parseFloat(mLatitudeTv.getText().toString()))
                    .setScale(2, RoundingMode.HALF_UP).floatValue());

            timeSettings.setLongitude(BigDecimal.valueOf(Float.parseFloat(mLongitudeTv.getText().toString()))
                    .setScale(2, RoundingMode.HALF_UP).floatValue());

            timeSettings.setAltitude(BigDecimal.valueOf(Float.parseFloat(mAltiudeTv.getText().toString()))
                    .setScale(2, RoundingMode.HALF_UP).floatValue());
        } catch (NumberFormatException e) {
            ToastHelper.show(R.string.please_fill_all_fields);
            return;
        }

        presenter2.saveSettings(timeSettings);
    }

    @OnClick(R.id.synchronize_gps_button)
    public void onSynchronizeWithGpsClick() {
        // Without the fine-location permission a request is made with code 10, and
        // onRequestPermissionsResult matches that code and resumes with requestGpsLocation.
        if (ColorHelper.checkPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(requireActivity(), new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, 10
            );
        } else {
            requestGpsLocation();
        }
    }

    public final void requestGpsLocation() {
        // Checked again because this is also reached from the permission callback.
        if (ColorHelper.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        // It goes on if either provider is on; both get a request below and the first fix to
        // arrive fills the fields.
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!providerEnabled) {
            ToastHelper.show(R.string.provider_disabled);
            return;
        }
        LocationListener locationListener;
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location locationResult) {
                location = locationResult;

                // Latitude and longitude are rounded half up to two decimals and altitude to one,
                // so an altitude of 123.456 shows as 123.5.
                float latitude = BigDecimal.valueOf(location.getLatitude())
                        .setScale(2, RoundingMode.HALF_UP)
                        .floatValue();

                float longitude = BigDecimal.valueOf(location.getLongitude())
                        .setScale(2, RoundingMode.HALF_UP)
                        .floatValue();

                float altitude = BigDecimal.valueOf(location.getAltitude())
                        .setScale(1, RoundingMode.HALF_UP) //If scale > oldScale, the unscaledValue is padded with zeros as necessary.
                        .floatValue();

                System.out.println("Altitude is " + altitude);

                // If both providers answer, the later fix overwrites these fields; each setText
                // also enables Save through afterTextChanged.
                mLatitudeTv.setText(String.valueOf(latitude));
                mLongitudeTv.setText(String.valueOf(longitude));
                mAltiudeTv.setText(String.valueOf(altitude));
                mGpsProgressBar.setVisibility(View.GONE);
            }
            @Override
            public void onProviderEnabled(String provider) {}
            @Override
            public void onProviderDisabled(String provider) {}
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // Only an unavailable or out-of-service status cancels. Because one listener
                // serves both providers, removeUpdates stops both requests.
                if (status != LocationProvider.TEMPORARILY_UNAVAILABLE && status != LocationProvider.OUT_OF_SERVICE)
                    return;

                locationManager.removeUpdates(this);
                mGpsProgressBar.setVisibility(View.GONE);
                ToastHelper.show(R.string.no_gps_connection);
            }
        };

        // Unregisters any earlier pending listener so repeated taps leave only the newest one
        // registered.
        if (gpsLocationListener != null) {
            locationManager.removeUpdates(gpsLocationListener);
        }
        gpsLocationListener = locationListener;

        // Both single updates are delivered on the main looper, so the callbacks can touch views
        // directly.
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, Looper.getMainLooper());
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, Looper.getMainLooper());

        mGpsProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10: {
                // An empty result array is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, yay! Do the
                    // location-related task you need to do.
                    requestGpsLocation();
                } else {
                    ToastHelper.show(R.string.location_permission_denied);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit of a coordinate field marks the form changed; the before and on callbacks are
        // unused.
        setSaveEnabled(true);
    }

    public void setSaveEnabled(boolean enable) {
        if (enable) {
            mSaveButton.setSelected(true);
            mSaveButton.setEnabled(true);
            // The same flag is posted as a SaveStateEvent2 on the default EventBus, alongside the
            // button state.
            EventBus.getDefault().post(new SaveStateEvent2(true));
        } else {
            mSaveButton.setSelected(false);
            mSaveButton.setEnabled(false);
            EventBus.getDefault().post(new SaveStateEvent2(false));
        }
    }

    public final void updateDisplay() {

        // The extra DST hours are added only with auto-change on; otherwise the fixed GMT zone is
        // shown unchanged.
        Double offset = 0D;

        if (timeSettings != null && timeSettings.isAutochange()) {
            Calendar cet = Calendar.getInstance();

            cet.setTimeZone(TimeZone.getTimeZone("CET")); // Obojętnie jaki TimeZone uwzględniający DST
            cet.setTime(calendar.getTime());

            float dst = cet.get(Calendar.DST_OFFSET) / 3600000.0f;

            offset = dst * 1D;
        }

        // The shown zone is the raw offset plus that DST. For example, GMT+01:00 at a summer
        // instant gives 1.0 + 1.0, which is "GMT+02:00".
        int timeZoneOffset =  calendar.get(Calendar.ZONE_OFFSET);
        double localOffset = timeZoneOffset / 3600000.0f;

        DateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        date.setTimeZone(TimeZone.getTimeZone("GMT" + formatUtcOffset(localOffset + offset )));
        time.setTimeZone(TimeZone.getTimeZone("GMT" + formatUtcOffset(localOffset + offset )));

        // Both strings format the same instant; the label below still shows the calendar's own
        // zone id, without the DST hour.
        String dateStr = date.format(calendar.getTime());
        String timeStr = time.format(calendar.getTime());

        Log.i(TAG, "New data config:" + calendar.getTime());

        mDate.setText(dateStr);
        mTime.setText(timeStr);
        mTimeZoneTv.setText(calendar.getTimeZone().getID());
    }

    /**
     * Pads the hour and minute to two digits, so (7, 5) gives "07:05", the form that
     * showTimeSettings splits on ':'.
     */
    public final String formatTime(int hourOfDay, int minute) {
        return new StringBuilder()
                .append((hourOfDay < 10) ? "0" + hourOfDay : hourOfDay + "").append(":")
                .append((minute < 10) ? "0" + minute : minute + "")
                .toString();
    }

    /**
     * Pads day and month but appends the year as it is, so day 9 and month 3 give "09/03/"
     * followed by the year.
     */
    public final String formatDate(int year, int monthOfYear, int dayOfMonth) {
        return new StringBuilder()
                .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "").append("/")
                .append((monthOfYear < 10) ? "0" + monthOfYear : monthOfYear + "").append("/")
                .append(year + "")
                .toString();
    }

    // Formats an offset in hours as "+HH:MM"; any fractional part becomes ":30"
    public final String formatUtcOffset(double offset) {
        // Keeps the sign of the fraction, for example -3.5 % 1.0 = -0.5, and so gives "-03:30";
        // whole values such as 10 give "+10:00".
        double u = offset % 1.0;
        String strU = Math.abs(offset) < 10 ? "0" + Math.abs((int) offset) + (u != 0.0 ? ":30" : ":00") :
                Math.abs((int) offset) + (u != 0.0 ? ":30" : ":00");
        // The sign is taken from offset itself because the int cast loses it between -1 and 0:
        // -0.5 gives "-00:30".
        String strS = offset < 0 ? "-" + strU : "+" + strU;
        return strS;
    }
}
