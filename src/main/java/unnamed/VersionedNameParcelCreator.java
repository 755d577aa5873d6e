/*
 * Rebuilds a VersionedNameParcel from a parcel written in the safe-parcel format. The loop reads
 * field headers until the data position reaches z, the value returned by SafeParcelReader.w. Field
 * 1 is read into name with f, field 2 into version with s, field 3 into i with r, and any other
 * field goes to v. Missing fields keep the defaults null, 0L and 0. After the loop, j is called
 * with z, and then the object is constructed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionedNameParcelCreator implements Parcelable.Creator<VersionedNameParcel> {

  @Override
  public final VersionedNameParcel createFromParcel(Parcel parcel) {
    int z = SafeParcelReader.w(parcel);

    int i = 0;
    String name;
    long version;

    for (name = null, version = 0L; parcel.dataPosition() < z; ) {
      int fieldIndex = SafeParcelReader.p(parcel);
      int field = SafeParcelReader.k(fieldIndex);
      if (field != 1) {
        if (field != 2) {
          if (field != 3) {
            SafeParcelReader.v(parcel, fieldIndex);
          } else {
            i = SafeParcelReader.r(parcel, fieldIndex);
          }
        } else {
          version = SafeParcelReader.s(parcel, fieldIndex);
        }
      } else {
        name = SafeParcelReader.f(parcel, fieldIndex);
      }
    }

    SafeParcelReader.j(parcel, z);
    return new VersionedNameParcel(name, version, i);
  }

  @Override
  public final VersionedNameParcel[] newArray(int size) {
    return new VersionedNameParcel[size];
  }
}
