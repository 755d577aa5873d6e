/*
 * Carries a tagged request's flags and a Context through a Parcel. The Context travels as an
 * IBinder: the constructor unwraps a received binder into the Context, and writeToParcel wraps it
 * back into a binder through ObjectWrapperUtils. The fields are written under ids 1 to 6 between
 * the begin and finish header calls.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequest extends BaseParcelable {

   public final String tag;

   public final boolean enabled;

   public final boolean cancelable;

   public final Context context;

   public final boolean showProgress;

   public final boolean retryable;

   public ParcelableRequest(
           String tag,
           boolean enabled,
           boolean cancelable,
           IBinder binder,
           boolean showProgress,
           boolean retryable
   ) {
      this.tag = tag;
      this.enabled = enabled;
      this.cancelable = cancelable;
      // The cast expects the unwrapped object to be a Context. Any other type throws
      // ClassCastException at construction.
      this.context = (Context) ObjectWrapperUtils.unwrap(IObjectWrapper.Stub.asInterface(binder));
      this.showProgress = showProgress;
      this.retryable = retryable;
   }

   public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      String tag = this.tag;
      int k = ParcelWriter.beginObjectHeader(out);
      ParcelWriter.writeString(out, 1, tag, false);
      ParcelWriter.writeBoolean(out, 2, this.enabled);
      ParcelWriter.writeBoolean(out, 3, this.cancelable);
      // Field 4 is the binder form of context, which is the form the constructor's binder
      // parameter takes when the object is read back.
      ParcelWriter.writeIBinder(out, 4, (IBinder) ObjectWrapperUtils.wrap(this.context), false);
      ParcelWriter.writeBoolean(out, 5, this.showProgress);
      ParcelWriter.writeBoolean(out, 6, this.retryable);
      ParcelWriter.finishObjectHeader(out, k);
   }
}
