/*
 * Reads action bar and screen metrics from the Context's theme, resources and configuration so
 * that layout code can size bars and tabs. Each method queries resources again on every call, and
 * context is the only state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;

public class ActionBarHelper {
    public Context context;

    public ActionBarHelper(Context context) {
        this.context = context;
    }

    public static ActionBarHelper create(Context context) {
        return new ActionBarHelper(context);
    }

    /**
     * Height comes from the action bar style's height attribute, or 0 when it is unset. When tabs
     * are not embedded, the height is capped at the stacked maximum. The TypedArray is recycled
     * only after both reads.
     */
    public int getActionBarHeight() {
        TypedArray array = context.obtainStyledAttributes(null, gr3.ActionBar, io3.actionBarStyle, 0);
        int height = array.getLayoutDimension(gr3.ActionBar_height, 0);
        Resources resources = context.getResources();
        if (!shouldEmbedTabs()) {
            height = Math.min(height, resources.getDimensionPixelSize(uo3.abc_action_bar_stacked_max_height));
        }
        array.recycle();
        return height;
    }

    public int getHalfScreenWidth() {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // Integer division floors odd widths, so 1081 px gives 540.
        return screenWidth / 2;
    }

    public int getMaxTabWidth() {
        return context.getResources().getDimensionPixelSize(
                uo3.abc_action_bar_stacked_tab_max_width);
    }

    /**
     * With width at most 600 dp the later outer clauses always hold. Smallest width or width over
     * 600 gives 5. Otherwise, width under 500 with width up to 480 or height up to 640 gives 3
     * from 360 dp up and 2 below; any other case gives 4. Examples: 411x731 gives 3, 320 gives 2,
     * 490x700 gives 4, 800 gives 5.
     */
    public int getScreenSizeBucket() {
        Configuration configuration = context.getResources().getConfiguration();
        int displayWidth = configuration.screenWidthDp;
        int lengtsMax = configuration.screenHeightDp;
        int minLen = configuration.smallestScreenWidthDp;


        if (minLen <= 600 && ((displayWidth <= 600) && (displayWidth <= 960 || lengtsMax <= 720) && (displayWidth <= 720 || lengtsMax <= 960))) {
            if (displayWidth < 500 && ((displayWidth <= 640 || lengtsMax <= 480) && (displayWidth <= 480 || lengtsMax <= 640))) {
                if (displayWidth >= 360) {
                    return 3;
                } else {
                    return 2;
                }
            } else {
                return 4;
            }
        } else {
            return 5;
        }
    }

    public boolean isHomeEnabledByDefault() {
        return true;
    }

    /**
     * A target SDK below 14 counts as legacy.
     */
    public boolean isLegacyTargetSdk() {
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        return targetSdkVersion < 14;
    }

    public boolean shouldEmbedTabs() {
        return context.getResources().getBoolean(ko3.abc_action_bar_embed_tabs);
    }

}
