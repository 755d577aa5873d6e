/*
 * Single-fragment screen that opens a DirectConfigFragment for the DirectsLogObject passed in the
 * arg_el_directs extra; a missing extra reaches newInstance as null.
 */
package pl.pelvovik.extafreenew.activities.directs;

import androidx.fragment.app.Fragment;

import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.DirectConfigFragment;

public class DirectionConfigActivity extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        DirectsLogObject el_directs = (DirectsLogObject) getIntent().getSerializableExtra("arg_el_directs");
        return DirectConfigFragment.newInstance(el_directs);
    }
}
