/*
 * Holds the views of the account list screen, each found once by id when the layout is inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for R.layout.account_list: the client accounts of the controller's cloud service. */
public final class AccountListBinding {

    public final View root;
    public final MainLayoutBinding toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView accountList;
    public final FloatingActionButton addUserButton;

    private AccountListBinding(View root) {
        this.root = root;
        // The included toolbar is wrapped in its own binding.
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        // The list is looked up under the refresh layout, so it must sit inside it.
        accountList = swipeRefreshLayout.findViewById(R.id.account_list);
        addUserButton = root.findViewById(R.id.add_user_button);
    }

    public View getRoot() {
        return root;
    }

    public static AccountListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and the root is added by hand below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.account_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AccountListBinding(root);
    }
}
