/*
 * Single-fragment screen showing the directs list, built from the EfObject in the arg_ef_object
 * extra when that extra is present and as the plain list otherwise.
 */
package pl.pelvovik.extafreenew.activities.directs;

import androidx.fragment.app.Fragment;

import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.DirectsListFragment;

public class DirectsActivity extends SingleFragmentActivity {

    public static String argEfObject = "arg_ef_object";

    @Override
    public Fragment createFragment() {
       if(getIntent().hasExtra(argEfObject))
           return DirectsListFragment.newInstanceWithObject((EfObject) getIntent().getSerializableExtra(argEfObject));
        return DirectsListFragment.newInstance();
    }

}
