/*
 * Holds one conditional event record as a value object that Android can pass between processes in
 * a Parcel. The copy constructor and the full constructor both set all eleven fields directly, and
 * the copy shares the source's object references rather than cloning them. writeToParcel writes
 * each field under its own numeric id inside a single object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalEventRecord extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ConditionalEventRecord> CREATOR = new ConditionalEventRecordCreator();
    public String appId;
    public String origin;
    public PropertyValueParcel value;
    public long creationTime;
    public boolean active;
    public String triggerEventName;
    public final EventParcel triggerTimeout;
    public long timeToLive;
    public EventParcel timedOutEvent;
    public final long triggeredTime;
    public final EventParcel triggeredEvent;

    public ConditionalEventRecord(ConditionalEventRecord conditionalEventRecord) {
        // A null source fails here, before any field is read.
        Preconditions.checkNotNull(conditionalEventRecord);
        this.appId = conditionalEventRecord.appId;
        this.origin = conditionalEventRecord.origin;
        this.value = conditionalEventRecord.value;
        this.creationTime = conditionalEventRecord.creationTime;
        this.active = conditionalEventRecord.active;
        this.triggerEventName = conditionalEventRecord.triggerEventName;
        this.triggerTimeout = conditionalEventRecord.triggerTimeout;
        this.timeToLive = conditionalEventRecord.timeToLive;
        this.timedOutEvent = conditionalEventRecord.timedOutEvent;
        this.triggeredTime = conditionalEventRecord.triggeredTime;
        this.triggeredEvent = conditionalEventRecord.triggeredEvent;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The header position returned here is handed back to finishObjectHeader, so every field
        // write has to sit between these two calls.
        int a = SafeParcelWriter.beginObjectHeader(parcel);

        // Each value is tagged with its own field id, running from 2 to 12 in declaration order,
        // so the id and not the write order identifies a field.
        SafeParcelWriter.writeString(parcel, 2, this.appId, false);
        SafeParcelWriter.writeString(parcel, 3, this.origin, false);
        // The flags argument n is passed on unchanged to each nested parcelable.
        SafeParcelWriter.writeParcelable(parcel, 4, this.value, n, false);
        SafeParcelWriter.writeLong(parcel, 5, this.creationTime);
        SafeParcelWriter.writeBoolean(parcel, 6, this.active);
        SafeParcelWriter.writeString(parcel, 7, this.triggerEventName, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.triggerTimeout, n, false);
        SafeParcelWriter.writeLong(parcel, 9, this.timeToLive);
        SafeParcelWriter.writeParcelable(parcel, 10, this.timedOutEvent, n, false);
        SafeParcelWriter.writeLong(parcel, 11, this.triggeredTime);
        SafeParcelWriter.writeParcelable(parcel, 12, this.triggeredEvent, n, false);

        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * Assigns every argument as given with no checks, so null strings and null nested parcels are
     * accepted.
     */
    public ConditionalEventRecord(String appId, String origin, PropertyValueParcel value, long creationTime, boolean active, String triggerEventName, EventParcel triggerTimeout, long timeToLive, EventParcel timedOutEvent, long triggeredTime, EventParcel triggeredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.triggerTimeout = triggerTimeout;
        this.timeToLive = timeToLive;
        this.timedOutEvent = timedOutEvent;
        this.triggeredTime = triggeredTime;
        this.triggeredEvent = triggeredEvent;
    }
}
