package unnamed;

import android.os.Bundle;

/**
 * The saved-controller list in cloud-assign mode: the controller logged into is paired with the
 * cloud account instead of opening the desktop.
 */
public class AssignCloudFragment extends LocalEfcsListFragment {

    public AssignCloudFragment() {
        Bundle args = new Bundle();
        args.putBoolean("arg_assign_cloud", true);
        setArguments(args);
    }
}
