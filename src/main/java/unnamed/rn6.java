/*
 * Rebuilds an sm6 from a Parcel in SafeParcel layout. The parcel first yields an end position. The
 * loop then takes one header at a time, switches on its field id and stores the value in the
 * matching local, until the data position reaches end. After the loop, end is passed to the reader
 * once more, and sm6 is built from 31 locals in ascending field-id order. newArray supplies typed
 * arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class rn6 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Each local starts at the value sm6 receives when its field is absent from the parcel, so
      // these initial values are part of the format.
      int end = SafeParcelReader.w(parcel);
      boolean field10 = false;
      int field15 = 0;
      boolean field18 = false;
      boolean field28 = false;
      int field32 = 0;
      int field38 = 0;
      long field6 = 0L;
      long field7 = 0L;
      long field14 = 0L;
      long field22 = 0L;
      long field29 = 0L;
      long field34 = 0L;
      long field37 = 0L;
      String field25 = "";
      String field26 = "";
      String field31 = "";
      String field36 = "";
      String field2 = null;
      String field3 = null;
      String field4 = null;
      String field5 = null;
      String field8 = null;
      String field12 = null;
      // Boolean rather than boolean, so a missing field 21 stays null and can be told apart from
      // false.
      Boolean field21 = null;
      ArrayList field23 = null;
      String field27 = null;
      String field35 = null;
      // Non-zero defaults: field 30 is 100, and fields 9 and 16 are true.
      int field30 = 100;
      boolean field9 = true;
      boolean field16 = true;
      // Integer.MIN_VALUE widened to long gives -2147483648, not Long.MIN_VALUE, when field 11 is
      // absent.
      long field11 = Integer.MIN_VALUE;

      // If a field id appears twice, the last value wins, since each case overwrites its local.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.p(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            field2 = SafeParcelReader.createString(parcel, header);
            continue;
         case 3:
            field3 = SafeParcelReader.createString(parcel, header);
            continue;
         case 4:
            field4 = SafeParcelReader.createString(parcel, header);
            continue;
         case 5:
            field5 = SafeParcelReader.createString(parcel, header);
            continue;
         case 6:
            field6 = SafeParcelReader.readLong(parcel, header);
            continue;
         case 7:
            field7 = SafeParcelReader.readLong(parcel, header);
            continue;
         case 8:
            field8 = SafeParcelReader.createString(parcel, header);
            continue;
         case 9:
            field9 = SafeParcelReader.readBoolean(parcel, header);
            continue;
         case 10:
            field10 = SafeParcelReader.readBoolean(parcel, header);
            continue;
         case 11:
            field11 = SafeParcelReader.readLong(parcel, header);
            continue;
         case 12:
            field12 = SafeParcelReader.createString(parcel, header);
            continue;
         case 14:
            field14 = SafeParcelReader.readLong(parcel, header);
            continue;
         case 15:
            field15 = SafeParcelReader.r(parcel, header);
            continue;
         case 16:
            field16 = SafeParcelReader.readBoolean(parcel, header);
            continue;
         case 18:
            field18 = SafeParcelReader.readBoolean(parcel, header);
            continue;
         // Ids 19, 20, 24 and 33 share the default branch with every unlisted id, such as 1, 13
         // and 17; nothing from them reaches sm6.
         case 19:
         case 20:
         case 24:
         case 33:
         default:
            SafeParcelReader.v(parcel, header);
            continue;
         case 21:
            field21 = SafeParcelReader.readBooleanObject(parcel, header);
            continue;
         case 22:
            field22 = SafeParcelReader.readLong(parcel, header);
            continue;
         case 23:
            field23 = SafeParcelReader.g(parcel, header);
            continue;
         case 25:
            field25 = SafeParcelReader.createString(parcel, header);
            continue;
         case 26:
            field26 = SafeParcelReader.createString(parcel, header);
            continue;
         case 27:
            field27 = SafeParcelReader.createString(parcel, header);
            continue;
         case 28:
            field28 = SafeParcelReader.readBoolean(parcel, header);
            continue;
         case 29:
            field29 = SafeParcelReader.readLong(parcel, header);
            continue;
         case 30:
            field30 = SafeParcelReader.r(parcel, header);
            continue;
         case 31:
            field31 = SafeParcelReader.createString(parcel, header);
            continue;
         case 32:
            field32 = SafeParcelReader.r(parcel, header);
            continue;
         case 34:
            field34 = SafeParcelReader.readLong(parcel, header);
            continue;
         case 35:
            field35 = SafeParcelReader.createString(parcel, header);
            continue;
         case 36:
            field36 = SafeParcelReader.createString(parcel, header);
            continue;
         case 37:
            field37 = SafeParcelReader.readLong(parcel, header);
            continue;
         case 38:
            field38 = SafeParcelReader.r(parcel, header);
            continue;
         }
      }

      SafeParcelReader.j(parcel, end);
      // Arguments are positional and follow field-id order, skipping 1, 13, 17, 19, 20, 24 and 33.
      // A new field must be read above and inserted at its matching position here.
      return new sm6(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field21, field22, field23, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of nulls of the requested length.
      return new sm6[size];
   }
}
