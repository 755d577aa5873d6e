/*
 * Static int constants holding drawable resource ids. Most are sign-in button icon and text
 * variants in dark, light, focused, normal, background and disabled states; one is a
 * full-open-on-phone image and two are small G logo drawables. The class is abstract and holds
 * only constants. The values must match the ids in the packaged resources, or a lookup returns the
 * wrong drawable or fails.
 */
package unnamed;

public abstract class DrawableResources {
    public static final int common_full_open_on_phone = 2131230921;
    public static final int common_google_signin_btn_icon_dark = 2131230922;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230923;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230924;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230925;
    public static final int common_google_signin_btn_icon_disabled = 2131230926;
    public static final int common_google_signin_btn_icon_light = 2131230927;
    public static final int common_google_signin_btn_icon_light_focused = 2131230928;
    public static final int common_google_signin_btn_icon_light_normal = 2131230929;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230930;
    public static final int common_google_signin_btn_text_dark = 2131230931;
    public static final int common_google_signin_btn_text_dark_focused = 2131230932;
    public static final int common_google_signin_btn_text_dark_normal = 2131230933;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230934;
    public static final int common_google_signin_btn_text_disabled = 2131230935;
    public static final int common_google_signin_btn_text_light = 2131230936;
    public static final int common_google_signin_btn_text_light_focused = 2131230937;
    public static final int common_google_signin_btn_text_light_normal = 2131230938;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230939;
    /**
     * These two ids do not follow on from the block above.
     */
    public static final int googleg_disabled_color_18 = 2131230990;
    public static final int googleg_standard_color_18 = 2131230991;
}
