/*
 * Parcelable holder for a list, written to a parcel as field 1 between the r04.a and r04.b calls;
 * CREATOR, an ItemListParcelCreator, handles reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcel extends x0 {
	public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();

	public final List items;

	public ItemListParcel(List items) {
		this.items = items;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int start = r04.a(parcel);
		r04.s(parcel, 1, this.items, false);
		r04.b(parcel, start);
	}
}
