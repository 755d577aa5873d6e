/*
 * Connects a BaseFragment to its layout. The constructor looks up each header and navigation view
 * in the source view by id and stores it in the matching field of the target; any view the layout
 * lacks is stored as null rather than raising an error. unbind clears every field it set, and
 * drops its own reference to the target, so the views can be released. Calling unbind a second
 * time throws. Both methods cover the same ten fields, so a field added to one must be added to
 * the other.
 */
package pl.pelvovik.extafreenew.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import pl.pelvovik.extafreenew.R;

public class BaseFragment_ViewBinding implements Unbinder {
  public BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional lookups return null for missing ids instead of throwing, which is why BaseFragment
    // checks each of these fields before using it.
    target.mConnectionIcon = Utils.findOptionalViewAsType(source, R.id.ivConnectionStatus, "field 'mConnectionIcon'", ImageView.class);
    target.mNotificationIcon = Utils.findOptionalViewAsType(source, R.id.ivNotificationStatus, "field 'mNotificationIcon'", ImageView.class);
    target.mBackIcon = Utils.findOptionalViewAsType(source, R.id.ivGoBack, "field 'mBackIcon'", ImageView.class);
    target.mHomeIcon = Utils.findOptionalViewAsType(source, R.id.ivGoHome, "field 'mHomeIcon'", ImageView.class);
    target.mUserIcon = Utils.findOptionalViewAsType(source, R.id.ivUser, "field 'mUserIcon'", ImageView.class);
    target.mBackLayout = Utils.findOptionalViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
    target.bottomNavigationView = Utils.findOptionalViewAsType(source, R.id.navigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.navigationRailView = Utils.findOptionalViewAsType(source, R.id.navigationRail, "field 'navigationRailView'", NavigationRailView.class);
    target.leftNavigation = Utils.findOptionalViewAsType(source, R.id.linLeftNavigation, "field 'leftNavigation'", LinearLayout.class);

    target.bottomNavigation = Utils.findOptionalViewAsType(source, R.id.linMenu, "field 'bottomNavigation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // The target is cleared first, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectionIcon = null;
    target.mNotificationIcon = null;
    target.mBackIcon = null;
    target.mHomeIcon = null;
    target.mUserIcon = null;
    target.mBackLayout = null;
    target.bottomNavigationView = null;
    target.navigationRailView = null;
    target.leftNavigation = null;

    target.bottomNavigation = null;
  }
}
