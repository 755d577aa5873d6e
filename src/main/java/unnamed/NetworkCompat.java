/*
 * x42 variant whose b() returns an ng3 from API level 34 on and otherwise defers to x42.
 * BuildVersion reads Build.VERSION.SDK_INT once, by reflection, at class initialization, so it
 * also works where that Android class is absent.
 */
package unnamed;

public class NetworkCompat extends x42 {

    @Override
    public mr3 b() {
        if (isApiAtLeast(34)) {
            return new ng3();
        } else {
            return super.b();
        }
    }

    public final boolean isApiAtLeast(int sdkInt) {
        Integer sdk = NetworkCompat.BuildVersion.SDK_INT;
        boolean isAtLeast;
        // An unknown level counts as meeting any requirement, so b() then returns ng3.
        if (sdk == null) {
            isAtLeast = true;
        } else {
            isAtLeast = sdk >= sdkInt;
        }
        return isAtLeast;

    }



    public static final class BuildVersion {
        public static final NetworkCompat.BuildVersion INSTANCE = new NetworkCompat.BuildVersion();
        public static final Integer SDK_INT;

        static {
            Integer sdkInt;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                sdkInt = (Integer) (obj instanceof Integer ? obj : null);
            } catch (Throwable error) {
                sdkInt = null;
            }

            // only a positive reported level counts as known
            SDK_INT = sdkInt != null && sdkInt > 0 ? sdkInt : null;
        }
    }

}
