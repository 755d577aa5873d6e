/*
 * Converts ValueRecord objects to and from a Parcel in the safe-parcel layout, where each field is
 * tagged with a numeric id. writeRecord emits ids 1 to 8 between a header opened at the start and
 * closed at the end. createFromParcel reads tagged fields in whatever order they appear until the
 * recorded end position, then builds the record in one constructor call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator {

    public static void writeRecord(ValueRecord record, Parcel parcel, int flags) {
        int beginObjectHeader = r04.a(parcel);
        r04.j(parcel, 1, record.version);
        r04.p(parcel, 2, record.name, false);
        r04.m(parcel, 3, record.timestamp);
        r04.n(parcel, 4, record.longValue, false);
        // Field 5 is passed null rather than a value taken from the record.
        r04.h(parcel, 5, null, false);
        r04.p(parcel, 6, record.stringValue, false);
        r04.p(parcel, 7, record.extraString, false);
        r04.g(parcel, 8, record.doubleValue, false);
        r04.b(parcel, beginObjectHeader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: null for the object fields, 0 for
        // version and timestamp.
        Double doubleValue = null;
        String extraString = null;
        String stringValue = null;
        Float floatValue = null;
        int version = 0;
        Long longValue = null;
        String name = null;
        int endObjectHeader = SafeParcelReader.w(parcel);
        long timestamp = 0;
        // Loops until the read position reaches the end offset taken from the object header,
        // dispatching each field by its id.
        while (parcel.dataPosition() < endObjectHeader) {
            int beginObjectHeader = SafeParcelReader.p(parcel);
            switch (SafeParcelReader.k(beginObjectHeader)) {
                case 1:
                    version = SafeParcelReader.r(parcel, beginObjectHeader);
                    break;
                case 2:
                    name = SafeParcelReader.f(parcel, beginObjectHeader);
                    break;
                case 3:
                    timestamp = SafeParcelReader.s(parcel, beginObjectHeader);
                    break;
                case 4:
                    longValue = SafeParcelReader.t(parcel, beginObjectHeader);
                    break;
                case 5:
                    floatValue = SafeParcelReader.o(parcel, beginObjectHeader);
                    break;
                case 6:
                    stringValue = SafeParcelReader.f(parcel, beginObjectHeader);
                    break;
                case 7:
                    extraString = SafeParcelReader.f(parcel, beginObjectHeader);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.n(parcel, beginObjectHeader);
                    break;
                // Field ids outside 1 to 8 go to this branch instead of into any record field.
                default:
                    SafeParcelReader.v(parcel, beginObjectHeader);
                    break;
            }
        }
        SafeParcelReader.j(parcel, endObjectHeader);
        return new ValueRecord(version, name, timestamp, longValue, floatValue, stringValue, extraString, doubleValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ValueRecord[i];
    }

}
