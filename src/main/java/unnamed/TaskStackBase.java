package unnamed;

import android.content.Context;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * SmartTabLayout's FragmentPagerItems under the name the app uses: the ordered pages of a pager,
 * with the context their titles come from.
 */
public class TaskStackBase extends FragmentPagerItems {
    public TaskStackBase(Context context) {
        super(context);
    }
}
