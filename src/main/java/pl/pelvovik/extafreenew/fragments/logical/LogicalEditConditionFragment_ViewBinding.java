/*
 * Connects LogicalEditConditionFragment's view fields to views found in the inflated root, and
 * forwards clicks on the save button and the fab to onSaveClick and onFabClick. unbind undoes each
 * of these steps and may run only once.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class LogicalEditConditionFragment_ViewBinding extends BaseFragment_ViewBinding {

	public LogicalEditConditionFragment target;

	public View saveButtonView;
	public View fabView;

	public LogicalEditConditionFragment_ViewBinding(final LogicalEditConditionFragment target, View source) {
		super(target, source);

		this.target = target;

		target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131363257, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		// A missing id throws at once, with the quoted description in the message. The view is
		// kept so that unbind can detach its listener.
		saveButtonView = Utils.findRequiredView(source, R.id.add_save_button_frame, "field 'mSaveButton' and method 'onSaveClick'");
		target.mSaveButton = Utils.castView(saveButtonView, R.id.add_save_button_frame, "field 'mSaveButton'", Button.class);
		// Debouncing ignores rapid repeat taps, so a quick double tap does not post two save
		// requests.
		saveButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSaveClick();
			}
		});

		fabView = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick'");
		target.mFab = Utils.castView(fabView, R.id.fab, "field 'mFab'", FloatingActionButton.class);
		fabView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFabClick();
			}
		});

	}

	@Override
	public void unbind() {
		LogicalEditConditionFragment target = this.target;
		// target is cleared on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mListView = null;
		target.mSwipeRefreshLayout = null;
		target.mSaveButton = null;
		target.mFab = null;
		// Listeners are removed before the views are dropped, so the views stop referring to the
		// fragment.
		saveButtonView.setOnClickListener(null);
		saveButtonView = null;
		fabView.setOnClickListener(null);
		fabView = null;

		super.unbind();
	}
}
