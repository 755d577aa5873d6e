package unnamed;

/**
 * Drawable of a category (card) icon number, the same images DrawableResolver gives for
 * "house_N". Numbers outside 0..29 get DrawableResolver's default image.
 */
public final class IconResolver {
    private static final int[] HOUSE_ICONS = {
            2131230997, 2131230998, 2131231009, 2131231020, 2131231021, 2131231022, 2131231023, 2131231024, 2131231025, 2131231026,
            2131230999, 2131231000, 2131231001, 2131231002, 2131231003, 2131231004, 2131231005, 2131231006, 2131231007, 2131231008,
            2131231010, 2131231011, 2131231012, 2131231013, 2131231014, 2131231015, 2131231016, 2131231017, 2131231018, 2131231019};

    public static int getIconRes(int icon) {
        return icon >= 0 && icon < HOUSE_ICONS.length ? HOUSE_ICONS[icon] : 2131231242;
    }

    public static int resolve(int icon) {
        return getIconRes(icon);
    }
}
