package unnamed;

/**
 * Another name for PermissionHelper.
 */
public class PermissionRequester extends PermissionHelper {
}
