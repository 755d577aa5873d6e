package unnamed;

/** Reports a channel change of an energy meter. */
public class ChannelEvent {
}
