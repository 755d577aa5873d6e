/*
 * Message type on the ud6 runtime holding a count, a name, settings and three flags, with a
 * bitField that records which fields are present. A shared default instance is created and
 * registered with ud6 when the class loads, and both newBuilder and E work from it.
 */
package unnamed;

public final class ProtoMessage
    extends ud6
    implements gg6 {
  private int bitField;
  private int count;
  private String name = "";
  private xx5 settings;
  private boolean enabled;
  private boolean active;
  private boolean visible;

  public ProtoMessage() {}

  /**
   * Bit 0x1 marks count as present; getCount returns the stored value whether or not this bit is
   * set.
   */
  public boolean hasCount() {
    return ((bitField & 0x00000001) != 0);
  }

  public int getCount() {
    return count;
  }

  public String getName() {
    return name;
  }

  public xx5 getSettings() {
    // When settings are unset this falls back to xx5.N() instead of returning null.
    return settings == null ? xx5.N() : settings;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isActive() {
    return active;
  }

  public boolean isOptionSet() {
    return ((bitField & 0x00000020) != 0);
  }

  public boolean isVisible() {
    return visible;
  }

  public void setName(String name) {
    // Records name as present in bit 0x2 before storing the value.
    bitField |= 2;
    this.name = name;
  }

  public static hy5 newBuilder() {
    return (hy5) DEFAULT_INSTANCE.p();
  }

  // Answers the message runtime's requests, selected by index.
  @Override
  public final Object E(
      int method,
      Object arg0, Object arg1) {
    // Subtracting 1 shifts the index: method 1 returns byte 1, method 3 the ud6.u result, method 4
    // a new message, method 5 a new builder and method 6 the default instance. Any other value, 2
    // included, reaches throw null and raises a NullPointerException.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {"", "", "", "", "", "", ""};
          String info = "";
          return ud6.u(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ProtoMessage();
      }
      case 4: {
        return new hy5(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    throw null;
  }

  private static final ProtoMessage DEFAULT_INSTANCE;
  static {
    ProtoMessage defaultInstance = new ProtoMessage()
        ;
    // The static field is assigned before ud6.t registers the instance, so it is already set by
    // the time registration runs.
    DEFAULT_INSTANCE = defaultInstance;
    ud6.t(
      ProtoMessage.class, defaultInstance);
  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
