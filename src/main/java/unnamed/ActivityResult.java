/*
 * Holds an activity's result code, request code and returned Intent as a Parcelable. writeToParcel
 * writes them as fields 1 to 3 inside an object header, and CREATOR rebuilds the object from a
 * Parcel.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult extends BaseParcelable {
    public ActivityResult(
            int resultCode,
            int requestCode,
            Intent data) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }

    public final int resultCode;
    public int requestCode;
    public Intent data;

    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int resultCode = this.resultCode;
        // The position returned here must be handed to finishObjectHeader after the last field so
        // the object can be closed.
        int k = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, resultCode);
        ParcelWriter.writeInt(parcel, 2, this.requestCode);
        // The flags i are forwarded so the Intent is written with the same parcel flags as this
        // object.
        ParcelWriter.writeParcelable(parcel, 3, this.data, i, false);
        ParcelWriter.finishObjectHeader(parcel, k);
    }
}
