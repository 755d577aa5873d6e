/*
 * Implements VersionedParcel over an Android Parcel, framing each field as a length int, an id int
 * and then the field's data. Starting a field with w lets a() back-fill the previous field's
 * length, so the last field is closed only by a final a(). Reading with m skips whole fields by
 * their stored lengths until it reaches the wanted id. Other values go straight through the
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

public class ParcelVersionedParcel extends VersionedParcel {
    /**
     * mStart and mEnd bound the region this instance reads. mNextRead is the offset of the next
     * unread field header.
     */
    public final int mEnd;
    /**
     * Maps a field id to the offset of its length slot, so a() can return there and fill it in.
     */
    public final SparseIntArray mFieldOffsets;
    public final String mPrefix;
    public final Parcel mPrimaryParcel;
    public final int mStart;
    /**
     * -1 means no field is open, in which case a() does nothing.
     */
    public int mCurrentField = -1;
    public int mFieldId = -1;
    public int mNextRead;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.mFieldOffsets = new SparseIntArray();
        this.mPrimaryParcel = parcel;
        this.mStart = start;
        this.mEnd = end;
        this.mNextRead = start;
        this.mPrefix = prefix;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public VersionedParcel b() {
        Parcel parcel = this.mPrimaryParcel;
        // The child starts at the current position and ends at mNextRead, or at mEnd if no header
        // has been read yet. Its prefix grows by two spaces.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), this.mNextRead == this.mStart ? this.mEnd : this.mNextRead, this.mPrefix + "  ", this.a, this.b, this.c);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void A(byte[] bArr) {
        // A null array is written as length -1, so i() can return null without reading any bytes.
        if (bArr != null) {
            this.mPrimaryParcel.writeInt(bArr.length);
            this.mPrimaryParcel.writeByteArray(bArr);
            return;
        }
        this.mPrimaryParcel.writeInt(-1);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void C(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.mPrimaryParcel, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void E(int i) {
        this.mPrimaryParcel.writeInt(i);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void G(Parcelable parcelable) {
        this.mPrimaryParcel.writeParcelable(parcelable, 0);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void I(String str) {
        this.mPrimaryParcel.writeString(str);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void a() {
        int i = this.mCurrentField;
        if (i >= 0) {
            int i2 = this.mFieldOffsets.get(i);
            int dataPosition = this.mPrimaryParcel.dataPosition();
            this.mPrimaryParcel.setDataPosition(i2);
            // The stored length spans from the length slot to the current position, so it includes
            // the 8 header bytes. For example, a one-int field started at offset 100 ends at 112
            // and stores 12.
            this.mPrimaryParcel.writeInt(dataPosition - i2);
            this.mPrimaryParcel.setDataPosition(dataPosition);
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public boolean g() {
        return this.mPrimaryParcel.readInt() != 0;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public byte[] i() {
        int readInt = this.mPrimaryParcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] bArr = new byte[readInt];
        this.mPrimaryParcel.readByteArray(bArr);
        return bArr;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.mPrimaryParcel);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public boolean m(int i) {
        while (true) {
            int i3 = this.mNextRead;
            if (i3 < this.mEnd) {
                int i4 = this.mFieldId;
                if (i4 != i) {
                    // Ids are ordered by their decimal strings. Looking for 5 while at id 10, "10"
                    // sorts before "5", so scanning continues.
                    if (String.valueOf(i4).compareTo(String.valueOf(i)) > 0) {
                        break;
                    }
                    this.mPrimaryParcel.setDataPosition(i3);
                    // Reads the header at mNextRead and moves mNextRead past the whole field by
                    // its stored length. The data position stays just after the id, ready for the
                    // field's value.
                    int readInt = this.mPrimaryParcel.readInt();
                    this.mFieldId = this.mPrimaryParcel.readInt();
                    this.mNextRead += readInt;
                } else {
                    return true;
                }
            } else {
                // At the end of the region, success depends only on whether the last header read
                // carried the wanted id.
                return this.mFieldId == i;
            }
        }
        return false;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public int o() {
        return this.mPrimaryParcel.readInt();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public Parcelable q() {
        return this.mPrimaryParcel.readParcelable(getClass().getClassLoader());
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public String s() {
        return this.mPrimaryParcel.readString();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void w(int i) {
        a();
        this.mCurrentField = i;
        // Records the header offset, then writes a 0 placeholder length and the id. a() later
        // overwrites the placeholder.
        this.mFieldOffsets.put(i, this.mPrimaryParcel.dataPosition());
        E(0);
        E(i);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void y(boolean z) {
        this.mPrimaryParcel.writeInt(z ? 1 : 0);
    }
}
