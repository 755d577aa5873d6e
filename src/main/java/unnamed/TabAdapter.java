package unnamed;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

/**
 * SmartTabLayout's FragmentPagerItemAdapter under the name the pagers use: one fragment per page of
 * a TaskStack, built from the page's class and arguments, with the page title on its tab.
 */
public class TabAdapter extends FragmentPagerItemAdapter {

    public TabAdapter(FragmentManager manager, TaskStack pages) {
        super(manager, pages);
    }
}
