package unnamed;

/**
 * Pushes the events of a {@link Transport} to the uploader right away.
 */
public abstract class ForcedSender {

  /**
   * Hands the transport's context, at the given {@link Priority}, straight to the uploader.
   */
  public static void forceSend(Transport transport, Priority priority) {
    // First check if the transport is the correct instance, we can't do anything otherwise.
    if (transport instanceof TransportImpl) {
      TransportImpl transportImpl = (TransportImpl)transport;

      // The context is given the requested priority before being handed to the uploader.
      TransportContext transportContext = transportImpl.getTransportContext().withPriority(priority);
      TransportRuntime.getInstance()
              .getUploader()
              .upload(transportContext, 1);

    } else {
      // Any other Transport implementation only logs this warning; nothing is uploaded.
      Logger.warn("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
    }
  }
}
