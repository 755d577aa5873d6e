/*
 * Defines three user roles, each with a text value, and maps text roles or numeric privilege
 * levels onto them.
 */
package pl.nortara.model.user;

public enum UserType {
    ROOT("root"),
    ADMIN("admin"),
    STANDARD("user");

    private String value;

    UserType(String type) {
        this.value = type;
    }

    public static UserType findType(String role) {
        // Any other string, including an unknown role or "user", yields STANDARD; a null role
        // throws.
        switch (role) {
            case "root":
                return UserType.ROOT;
            case "admin":
                return UserType.ADMIN;
            default:
                return UserType.STANDARD;
        }
    }

    public static UserType idToPermission(Integer privilege) {

        // Example: 0 gives ROOT, 1 gives ADMIN and 5 gives STANDARD; a null privilege fails on
        // unboxing.
        switch (privilege) {
            case 0:
                return UserType.ROOT;
            case 1:
                return UserType.ADMIN;
            default:
                return UserType.STANDARD;
        }
    }

    public String getValue() {
        return value;
    }
}
