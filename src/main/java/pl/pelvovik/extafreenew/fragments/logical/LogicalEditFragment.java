/*
 * Hosts the editor for one logical function as two tabs, conditions and results, both built by
 * TaskStack from the same extras bundle holding the function. newInstance stores the object in the
 * arguments, and onCreate reads it back. onCreateView then builds the tabs and shows the
 * function's name as the title.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.LogicalFunction;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.TabAdapter;
import unnamed.TaskStack;

public class LogicalEditFragment extends BaseFragment {

	@BindView(R.id.view_pager_tab)
	SmartTabLayout mViewPagerTab;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;

	@BindView(R.id.title)
	TextView titleTV;
	@BindView(2131363596)
	SwipeRefreshLayout progress;
	public LogicalFunction logicalFunction;

	public LogicalEditFragment() {

	}


	/**
	 * The parameter is typed EfObject, but onCreate casts it to LogicalFunction, so callers must
	 * pass a LogicalFunction.
	 */
	public static LogicalEditFragment newInstance(EfObject mEfObject) {
		LogicalEditFragment fragment = new LogicalEditFragment();
		Bundle args = new Bundle();
		args.putSerializable("logical_event_arg", mEfObject);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			logicalFunction = (LogicalFunction) getArguments().getSerializable("logical_event_arg");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(2131558648, container, false);
		ButterKnife.bind(this, root);
		setupTabs();
		// The swipe gesture is turned off on the progress layout.
		progress.setEnabled(false);
		if (logicalFunction != null && titleTV != null) {
			titleTV.setText(logicalFunction.getName());
		}
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void setupTabs() {
		Bundle extras = new Bundle();
		// This is the key LogicalEditConditionFragment reads its function from.
		extras.putSerializable("logical_event_arg", logicalFunction);
		TaskStack.Builder taskStack = TaskStack.create(getContext())
				.addFromTextWithExtras(getResources().getString(2132018034), LogicalEditConditionFragment.class, extras)
				.addFromTextWithExtras(getResources().getString(2132018037), LogicalEditResultFragment.class, extras);
		// The child fragment manager makes the tab fragments children of this one, so they follow
		// its lifecycle.
		TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager(), taskStack.build());
		mViewPager.setAdapter(tabAdapter);
		// With only two tabs, a limit of 4 keeps both pages alive, so switching tabs does not
		// rebuild the condition list.
		mViewPager.setOffscreenPageLimit(4);
		mViewPagerTab.setViewPager(mViewPager);
		// A tab click jumps straight to its page without the scroll animation.
		mViewPagerTab.setOnTabClickListener(this::selectPage);
	}

	private void selectPage(int position) {
		mViewPager.setCurrentItem(position, false);
	}

}
