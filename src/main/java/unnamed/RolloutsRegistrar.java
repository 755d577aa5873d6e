/*
 * Uses a deferred component: register can be called before Remote Config exists. The subscriber is
 * built at once and attached when the registry makes the component available.
 */
package unnamed;

/**
 * Registers a rollouts subscriber built from {@link UserMetadata} with Remote Config once it is
 * available.
 */
public class RolloutsRegistrar {
  public final DeferredComponent registry;

  public RolloutsRegistrar(DeferredComponent registry) {
    this.registry = registry;
  }

  public void register(UserMetadata userMetadata) {
    if (userMetadata == null) {
      // With null metadata only a warning is logged and no subscriber is ever registered.
      CrashlyticsLogger.getLogger().warn("Didn't successfully register with UserMetadata for rollouts listener");
    } else {
      final var subscriber = new RolloutsSubscriber(userMetadata);
      registry.whenAvailable(
          remoteConfig -> {
            ((RemoteConfigBridge) remoteConfig.get()).registerRolloutsSubscriber("firebase", subscriber);
            CrashlyticsLogger.getLogger().debug("Registering RemoteConfig Rollouts subscriber");
          });
    }
  }
}
