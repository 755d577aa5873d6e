/*
 * Configuration built on ar2 that adds a feature bit set G, two value/mask pairs (H with I, J with
 * K) and references F and E. All fields are final, so a change produces a new instance through the
 * copying constructor, which carries F and E over.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;

public final class ro0 extends ar2 implements Serializable {
   public final int G;
   public final w82 F;
   public final zf2 E;
   public final int H;
   public final int I;
   public final int J;
   public final int K;

   public ro0(sk mapperBase, dk4 queryProvider, sd4 subtypeResolver, dy3 propertyNamer, j50 cache) {
      super(mapperBase, queryProvider, subtypeResolver, propertyNamer, cache);
      this.G = zq2.c(to0.class);
      this.F = w82.t;
      this.E = null;
      this.H = 0;
      this.I = 0;
      this.J = 0;
      this.K = 0;
   }

   @Override
   public final ro0 G(int baseFeatures) {
      // Copies all current values and changes only the base features passed to the superclass.
      return new ro0(this, baseFeatures, this.G, this.H, this.I, this.J, this.K);
   }

   public mv4 V(i52 type) {
      Collection subtypes = null;
      // Subtypes are gathered only for a builder from the first lookup. The fallback path passes
      // null, and null is returned when neither lookup yields a builder.
      g7 info = this.A(type.p()).t();
      xv4 builder = this.g().Y(this, info, type);
      if (builder == null) {
         builder = this.s(type);
         if (builder == null) {
            return null;
         }
      } else {
         subtypes = this.R().c(this, info);
      }

      return builder.c(this, type, subtypes);
   }

   public final int W() {
      return this.G;
   }

   public final w82 X() {
      return this.F;
   }

   public zf2 Y() {
      return this.E;
   }

   public void Z(g92 target) {
      // A zero mask skips its call, so the first constructor's instance leaves target untouched.
      if (this.I != 0) {
         target.O0(this.H, this.I);
      }

      if (this.K != 0) {
         target.N0(this.J, this.K);
      }

   }

   public ml a0(i52 type) {
      return this.i().c(this, type, this);
   }

   public ml b0(i52 type) {
      return this.i().d(this, type, this);
   }

   public ml c0(i52 type) {
      return this.i().b(this, type, this);
   }

   public final boolean d0(to0 feature) {
      // True when feature.i() and G share a set bit: 4 and 6 give 4, true; 4 and 3 give 0, false.
      return (feature.i() & this.G) != 0;
   }

   public boolean e0() {
      // A non-null w decides alone; UNWRAP_ROOT_VALUE is checked only when w is null.
      return this.w != null ? !this.w.h() : this.d0(to0.UNWRAP_ROOT_VALUE);
   }

   public ro0(ro0 source, int baseFeatures, int features, int firstValues, int firstMask, int secondValues, int secondMask) {
      super(source, baseFeatures);
      this.G = features;
      this.F = source.F;
      this.E = source.E;
      this.H = firstValues;
      this.I = firstMask;
      this.J = secondValues;
      this.K = secondMask;
   }
}
