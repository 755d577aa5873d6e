/*
 * Rebuilds a LongIntLongParcel from SafeParcel-encoded data. Field 1 and field 3 are read as
 * longs, field 2 as an int, and unknown fields are skipped. A field that is absent keeps its
 * default of zero.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongIntLongCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int x = SafeParcelReader.validateObjectHeader(parcel);
        int n = 0;
        long i = 0;
        long a = 0;

        // The header gives the end offset of this object, so reading stops there. ensureAtEnd then
        // checks that the position landed exactly on that offset.
        while (parcel.dataPosition() < x) {
            int r = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(r)) {
                case 1:
                    i = SafeParcelReader.readLong(parcel, r);
                    break;
                case 2:
                    n = SafeParcelReader.readInt(parcel, r);
                    break;
                case 3:
                    a = SafeParcelReader.readLong(parcel, r);
                    break;
                default: SafeParcelReader.skipUnknownField(parcel, r);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, x);
        // The constructor arguments are in field order 1, 2, 3.
        return new LongIntLongParcel(i, n, a);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LongIntLongParcel[i];
    }
}
