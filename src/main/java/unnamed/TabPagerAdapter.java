/*
 * Adds nothing to TabAdapter; the constructor passes the fragment manager and the pages straight
 * to it.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Another name for TabAdapter.
 */
public class TabPagerAdapter extends TabAdapter {

    public TabPagerAdapter(FragmentManager manager, TaskStack pages) {
        super(manager, pages);
    }
}
