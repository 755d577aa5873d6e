/*
 * Holds two named marker singletons and builds value flows: a null start value is stored as a null
 * marker, and fusing either returns the flow itself or delegates to SharedFlows.fuse.
 */
package unnamed;

public abstract class ChannelFactory {
  public static final MarkerSymbol NONE;
  public static final MarkerSymbol PENDING;

  static {
    NONE = new MarkerSymbol("NONE");
    PENDING = new MarkerSymbol("PENDING");
  }

  public static final MutableValueFlow createValueFlow(Object obj) {
    if (obj == null) {
      obj = Sentinels.NULL_MARKER;
    }
    return new ValueFlowImpl(obj);
  }

  public static final MarkerSymbol getNone() {
    return NONE;
  }

  public static final MarkerSymbol getPending() {
    return PENDING;
  }

  public static final
  DataFlow fuseValueFlow(
      ValueFlow flow,
      ExecutionContext context,
      int capacity,
      OverflowPolicy overflow) {
    boolean canReuse;
    // Capacity 0, 1 or -2 with DROP_OLDEST returns the flow unchanged; capacity 5, or any other
    // policy, goes to SharedFlows.fuse.
    canReuse = (capacity >= 0 && capacity < 2) || capacity == -2;
    if (canReuse && overflow == OverflowPolicy.DROP_OLDEST) {
      return flow;
    }
    return SharedFlows.fuse(flow, context, capacity, overflow);
  }
}
