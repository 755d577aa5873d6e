/*
 * Holds the string resource id of a badge content description.
 */
package unnamed;

public abstract class StringResources {
    public static final int mtrl_badge_content_description = 2131886080;
}
