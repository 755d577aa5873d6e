package unnamed;

/**
 * Common header of the screens: the connection icon. State 1 is connecting, 2 online and 3
 * without connection.
 */
public interface FragmentView {

    void setConnectionState(int connectionState);
}
