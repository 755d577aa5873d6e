/*
 * Builds the automations screen in code as a vertical column of two equal panes, with
 * LogicalFragment as a child in the upper pane and TimeFragment in the lower. The panes get fixed
 * ids so the child transaction can find them as containers.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.logical.LogicalFragment;
import pl.pelvovik.extafreenew.fragments.time.TimeFragment;

/**
 * Automations tab of the devices screen: the logic functions list above the timers list, the
 * existing screens' fragments hosted as children.
 */
public class AutomationsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        addPane(layout, R.id.automations_logical);
        addPane(layout, R.id.automations_timers);
        // After a configuration change the child FragmentManager restores both children itself, so
        // adding them again would stack a second copy in each pane.
        if (getChildFragmentManager().findFragmentById(R.id.automations_logical) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.automations_logical, new LogicalFragment())
                    .replace(R.id.automations_timers, new TimeFragment())
                    .commit();
        }
        return layout;
    }

    private void addPane(LinearLayout layout, int id) {
        FrameLayout pane = new FrameLayout(layout.getContext());
        pane.setId(id);
        // Zero height with weight 1 makes the two panes share the column's height equally.
        layout.addView(pane, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }
}
