package pl.pelvovik.extafreenew.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pl.pelvovik.extafreenew.R;

/**
 * Base of the screens that host one fragment: on first creation the fragment from
 * createFragment goes into the container; when it returns null the screen stays empty. Other
 * fragments can then be shown in its place.
 */
public abstract class SingleFragmentActivity extends FontActivity {

    public abstract Fragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.fragment_container) == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                manager.beginTransaction().add(R.id.fragment_container, fragment).commit();
            }
        }
    }

    /** Shows the fragment in place of the current one; back returns to the previous one. */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Puts the fragment in place of the current one without a way back to it. */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
