/*
 * Holds a setting (enabled flag, name, mode, type) that can be written to a Parcel, with CREATOR
 * used to read it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSetting extends x0 {
    public static final Parcelable.Creator<ParcelableSetting> CREATOR = new ParcelableSettingCreator();

    public final boolean enabled;
    public final String name;
    public final int mode;
    public final int type;

    public ParcelableSetting(boolean enabled, String name, int mode, int type) {
        this.enabled = enabled;
        this.name = name;
        // Mode and type are stored as their ModeCodes and TypeCodes code minus one, and the
        // getters pass the stored values through toCode again.
        this.mode = ModeCodes.toCode(mode) - 1;
        this.type = TypeCodes.toCode(type) - 1;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getType() {
        return TypeCodes.toCode(this.type);
    }

    public final int getMode() {
        return ModeCodes.toCode(this.mode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the fields in order under ids 1 to 4; the position returned by r04.a is handed to
        // r04.b to close the block.
        int start = r04.a(parcel);
        r04.c(parcel, 1, this.enabled);
        r04.p(parcel, 2, this.name, false);
        r04.j(parcel, 3, this.mode);
        r04.j(parcel, 4, this.type);
        r04.b(parcel, start);
    }
}
