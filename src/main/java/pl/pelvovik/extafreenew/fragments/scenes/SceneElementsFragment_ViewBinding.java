/*
 * Connects the fragment's view fields to views found by id in the inflated layout and routes
 * clicks on the save button and floating button to onSaveClick and onFabClick. unbind reverses
 * this by clearing the fields and listeners, and it may run only once.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class SceneElementsFragment_ViewBinding extends BaseFragment_ViewBinding {
    public SceneElementsFragment target;
    public View saveButtonView;
    public View fabView;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails during binding
     * rather than later when the field is used.
     */
    public SceneElementsFragment_ViewBinding(final SceneElementsFragment target, View view) {
        super(target, view);
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mListView'", RecyclerView.class);
        target.mListSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.list_swipe_refresh_layout, "field 'mListSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View saveView = Utils.findRequiredView(view, R.id.scene_save_button, "field 'mSaveButton' and method 'onSaveClick'");
        target.mSaveButton = Utils.castView(saveView, R.id.scene_save_button, "field 'mSaveButton'", Button.class);
        // Kept so unbind can detach the listener from this view.
        saveButtonView = saveView;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does
        // not call onSaveClick twice.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClick();
            }
        });
        View fabButtonView = Utils.findRequiredView(view, R.id.fab, "field 'mFab' and method 'onFabClick'");
        target.mFab = Utils.castView(fabButtonView, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        fabView = fabButtonView;
        fabButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFabClick();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes any second call throw, which is why the fragment nulls its
        // unbinder after calling this.
        SceneElementsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListView = null;
        target.mListSwipeRefreshLayout = null;
        target.mSaveButton = null;
        target.mFab = null;
        target.toolbarTitle = null;
        this.saveButtonView.setOnClickListener(null);
        this.saveButtonView = null;
        this.fabView.setOnClickListener(null);
        this.fabView = null;
        super.unbind();
    }
}
