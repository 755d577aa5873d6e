package unnamed;

import android.os.Bundle;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

/**
 * SmartTabLayout's FragmentPagerItem under the name the app uses: one pager page, given by a title,
 * the fragment class to build and that fragment's arguments.
 */
public class PageFactory extends FragmentPagerItem {
    public PageFactory(CharSequence title, float width, String className, Bundle args) {
        super(title, width, className, args);
    }

    public static PageFactory create(CharSequence title, Class cls) {
        return createWithExtras(title, cls, new Bundle());
    }

    /**
     * The page gets the full default width.
     */
    public static PageFactory createWithExtras(CharSequence title, Class cls, Bundle extra) {
        return new PageFactory(title, 1f, cls.getName(), extra);
    }
}
