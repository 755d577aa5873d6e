/*
 * Carries the controller's clock settings: time and date strings, an automatic-change flag,
 * timezone, an NTP sub-object and geographic position. Gson reads them by the annotated keys.
 * toMap builds the outgoing map with the same keys, nesting the NTP map and scaling the
 * coordinates. setAutoSync creates the NTP object when it is missing.
 */
package pl.nortara.model.settings;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

import com.google.gson.annotations.SerializedName;

public class TimeSettings implements MappingInterface{
    @SerializedName("time")
    private String mTime;
    @SerializedName("date")
    private String mDate;

    @SerializedName("autochange")
    private boolean isAutochange;
    @SerializedName("timezone")
    private Double mTimezone;

    @SerializedName("ntp")
    private NtpObject mNtpObject;

    @SerializedName("latitude")
    private Float mLatitude;
    @SerializedName("longitude")
    private Float mLongitude;
    @SerializedName("altitude")
    private Float mAltitude;

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must not be used by several
     * threads at once. The patterns are 24-hour HH:mm and yyyy-MM-dd.
     */
    protected final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    protected final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public Float getAltitude() {
        return mAltitude;
    }

    public boolean getAutoSync() {
        // Throws NullPointerException if no ntp object was parsed and setAutoSync has not been
        // called.
        return mNtpObject.isUse();
    }

    public String getDate() {
        return mDate;
    }

    public Float getLatitude() {
        return mLatitude;
    }

    public Float getLongitude() {
        return mLongitude;
    }

    public String getTime() {
        return mTime;
    }

    public Double getTimezone() {
        return mTimezone;
    }

    public boolean isAutochange() {
        return isAutochange;
    }

    public void setAltitude(Float altitude) {
        this.mAltitude = altitude;
    }

    public void setAutoSync(boolean autoSync) {
        // Creates the NTP object on first use, which leaves its ip null.
        if (mNtpObject == null) {
            mNtpObject = new NtpObject();
        }
        mNtpObject.setUse(autoSync);
    }

    public void setAutochange(boolean autochange) {
        isAutochange = autochange;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public void setLatitude(Float latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.mLongitude = longitude;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public void setTimezone(Double timezone) {
        this.mTimezone = timezone;
    }

    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", mTime);
        map.put("date", mDate);
        map.put("autochange", isAutochange);
        map.put("timezone", mTimezone);
        map.put("ntp", mNtpObject == null ? null : mNtpObject.toMap());
        // Coordinates are multiplied by 100 as floats and null stays null. For example, latitude
        // 52.25 becomes 5225.0, and float rounding can add small errors for other inputs.
        map.put("latitude", mLatitude == null ? null : mLatitude * 100);
        map.put("longitude", mLongitude == null ? null : mLongitude * 100);
        map.put("altitude", mAltitude == null ? null : mAltitude * 100);
        return map;
    }
}
