package unnamed;

/** Reports a change of the cloud login state. */
public class LoginStateEvent {
}
