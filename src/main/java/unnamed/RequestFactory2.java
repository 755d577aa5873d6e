package unnamed;

/**
 * Builds a DrainArgument request from a RequestInput supplied by the caller.
 */
public interface RequestFactory2 {
    DrainArgument createRequest(RequestInput treeSet);
}
