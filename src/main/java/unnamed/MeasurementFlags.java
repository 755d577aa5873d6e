/*
 * Registers three measurement flags in a static initializer and keeps only the boolean one whose
 * key ends in last_deep_link_referrer_campaign2, which isSdkCollectionEnabled reads and unboxes on
 * each call.
 */
package unnamed;

public final class MeasurementFlags implements FlagProvider {
   public static final w96 sdkCollectionFlag;

   public MeasurementFlags() {
   }

   @Override
   public final boolean isSdkCollectionEnabled() {
      return (Boolean)sdkCollectionFlag.d();
   }

   static {
      k96 factory = (new k96(b96.a("com.google.android.gms.measurement"))).a().b();
      factory.d("measurement.sdk.collection.enable_extend_user_property_size", true);
      sdkCollectionFlag = factory.d("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
      factory.c("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
   }
}
