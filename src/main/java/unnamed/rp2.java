/*
 * Float pair s and t drawn from the static z93 u. b, c and d take an instance from u, with c
 * setting both fields and d copying another point, and f passes one back to u. The Parcelable
 * creator builds fresh instances without u.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class rp2 extends z93.a {
   public static final Parcelable.Creator v;
   public static z93 u = z93.a(32, new rp2(0.0F, 0.0F));
   public float s;
   public float t;

   public rp2() {
   }

   /**
    * Sets neither field, so the point keeps whatever values it already held.
    */
   public static rp2 b() {
      return (rp2)u.b();
   }

   public static rp2 c(float x, float y) {
      rp2 point = (rp2)u.b();
      point.s = x;
      point.t = y;
      return point;
   }

   public static rp2 d(rp2 source) {
      rp2 point = (rp2)u.b();
      point.s = source.s;
      point.t = source.t;
      return point;
   }

   public static void f(rp2 point) {
      u.c(point);
   }

   @Override
   public z93.a a() {
      return new rp2(0.0F, 0.0F);
   }

   public void e(Parcel parcel) {
      this.s = parcel.readFloat();
      this.t = parcel.readFloat();
   }

   static {
      u.g(0.5F);
      v = new Parcelable.Creator() {
         @Override
         public rp2 createFromParcel(Parcel parcel) {
            rp2 point = new rp2(0.0F, 0.0F);
            // Reads s, then t; the writing side must use the same order.
            point.e(parcel);
            return point;
         }

         @Override
         public rp2[] newArray(int size) {
            return new rp2[size];
         }
      };
   }

   public rp2(float x, float y) {
      this.s = x;
      this.t = y;
   }
}
