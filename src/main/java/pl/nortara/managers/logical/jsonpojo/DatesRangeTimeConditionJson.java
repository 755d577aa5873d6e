/*
 * Time condition whose kind is fixed to a date range when it is built. It adds start and end date
 * text to the parent's fields, its completeness check and its map.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Time condition for hours between two dates ("dd/MM/yyyy").
 */
public class DatesRangeTimeConditionJson extends HoursTimeConditionJson {
    @Expose
    @SerializedName("date_start")
    private String dateStart;
    @Expose
    @SerializedName("date_end")
    private String dateEnd;

    /**
     * Sets type to 3, the DATES_RANGE code, so the base check that type is set passes as soon as
     * the object exists.
     */
    public DatesRangeTimeConditionJson() {
        setType(TimeConditionType.DATES_RANGE.getConditionType());
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    /**
     * The dates are only checked for presence, not for the dd/MM/yyyy form.
     */
    @Override
    public boolean isComplete() {
        return super.isComplete() && dateStart != null && dateEnd != null;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("date_start", dateStart);
        map.put("date_end", dateEnd);
        return map;
    }
}
