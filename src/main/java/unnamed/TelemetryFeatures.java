/*
 * Declares the single CLIENT_TELEMETRY feature at version 1 and lists it in features.
 */
package unnamed;

public abstract class TelemetryFeatures {

  public static final VersionedFeature CLIENT_TELEMETRY =
      new VersionedFeature("CLIENT_TELEMETRY", 1L);

  public static final VersionedFeature[] features = {CLIENT_TELEMETRY};

}
