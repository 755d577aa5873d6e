/*
 * Connects LoginFragment to its inflated layout: it finds views by id, stores them in the
 * fragment's fields and attaches click listeners that call the fragment's handler methods. For
 * every view that gets a handler, the raw View is also kept in a field of this binding, so that
 * unbind can later remove the listener. Several pairs of views, a main one and an "Alt" one, route
 * to one shared handler. unbind reverses the constructor: it nulls each fragment field set here,
 * clears every listener and View reference, and then lets BaseFragment_ViewBinding undo its own
 * bindings; it may run only once.
 */
package pl.pelvovik.extafreenew.fragments.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

/**
 * One instance serves one bound view tree, from construction on the layout's root view until
 * unbind.
 */
public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Lets unbind reach the fragment; nulling it marks the binding as cleared.
     */
    public LoginFragment target;

    /**
     * Each of these View fields holds a view that received a click listener in the constructor,
     * and it is kept only so unbind can detach that listener.
     */
    public View advancedClickView;
    public View rememberPasswordView;
    public View searchingView;
    public View ipView;
    public View ddnsView;
    public View ddnsListView;
    public View ipTextView;
    public View rememberUserView;
    public View deleteUserView;
    public View restoreUserView;
    public View loginView;
    public View saveView;
    public View ssidButtonView;
    public View multicastTextView;
    public View multicastTextAltView;
    public View ssidTextView;
    public View ssidTextAltView;
    public View ipTextAltView;
    public View portTextView;
    public View portTextAltView;
    public View nameTextView;
    public View nameTextAltView;

    /**
     * The source tree must contain every id looked up below with the expected type. A missing view
     * or a type mismatch throws an IllegalStateException while the binding is built, and the
     * message uses the quoted field or method description.
     */
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        // The base bindings are made first, so inherited fields are set before the login-specific
        // ones.
        super(target, source);

        this.target = target;

        // A scratch variable reused for each view that needs both a listener and, in some cases, a
        // typed field.
        View view;

        // For a view that is both a field and a click target, a single lookup serves both uses:
        // the result is cast for the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.mAdvancedButton, "field 'mAdvancedButton' and method 'onAdvancedClick'");
        target.mAdvancedButton = Utils.castView(view, R.id.mAdvancedButton, "field 'mAdvancedButton'", ViewGroup.class);
        // Kept so that unbind can remove the listener below.
        advancedClickView = view;
        // The anonymous listener captures the constructor's target parameter, not this.target, so
        // it keeps calling the fragment until unbind removes it. DebouncingOnClickListener drops
        // clicks that arrive before the main thread has moved past the previous accepted click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onAdvancedClick();
            }
        });

        // Plain field bindings have no handler: each is found and type-checked in one call, and no
        // View is kept for unbind.
        target.mAdvancedTextView = Utils.findRequiredViewAsType(source, R.id.mAdvancedTextView, "field 'mAdvancedTextView'", TextView.class);
        target.mAdvancedContainer = Utils.findRequiredViewAsType(source, R.id.mAdvancedContainer, "field 'mAdvancedContainer'", ViewGroup.class);
        target.mRememberPasswordCircle = Utils.findRequiredViewAsType(source, R.id.mRememberPasswordCircle, "field 'mRememberPasswordCircle'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.mMulticastSerchingCircle, "field 'mMulticastSerchingCircle' and method 'onSearchingClick'");
        target.mMulticastSerchingCircle = Utils.castView(view, R.id.mMulticastSerchingCircle, "field 'mMulticastSerchingCircle'", ImageView.class);
        searchingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onSearchingClick();
            }
        });

        // The IP, DDNS and DDNS list buttons are bound as TextView, and each calls its own
        // handler.
        view = Utils.findRequiredView(source, R.id.mIpButton, "field 'mIpButton' and method 'onIpClick'");
        target.mIpButton = Utils.castView(view, R.id.mIpButton, "field 'mIpButton'", TextView.class);
        ipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onIpClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.mDdnsButton, "field 'mDdnsButton' and method 'onDdnsClick'");
        target.mDdnsButton = Utils.castView(view, R.id.mDdnsButton, "field 'mDdnsButton'", TextView.class);
        ddnsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onDdnsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.mDdnsListButton, "field 'mDdnsListButton' and method 'onDdnsListClick'");
        target.mDdnsListButton = Utils.castView(view, R.id.mDdnsListButton, "field 'mDdnsListButton'", TextView.class);
        ddnsListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onDdnsListClick();
            }
        });

        // The connection and login inputs must be EditText views in the layout, or binding fails.
        target.mIpEditText = Utils.findRequiredViewAsType(source, R.id.mIpEditText, "field 'mIpEditText'", EditText.class);
        target.mPortEditText = Utils.findRequiredViewAsType(source, R.id.mPortEditText, "field 'mPortEditText'", EditText.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.mUsernameEditText, "field 'mUsernameEditText'", EditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.mPasswordEditText, "field 'mPasswordEditText'", EditText.class);
        target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.mNameEditText, "field 'mNameEditText'", EditText.class);
        target.mLayoutUser = Utils.findRequiredViewAsType(source, R.id.mLayoutUser, "field 'mLayoutUser'", LinearLayout.class);
        target.mLayoutRestorePassword = Utils.findRequiredViewAsType(source, R.id.mLayoutRestorePassword, "field 'mLayoutRestorePassword'", LinearLayout.class);
        // This view must be a Button, unlike the neighbouring layout fields that are bound as
        // LinearLayout.
        target.mLayoutRememberUserList = Utils.findRequiredViewAsType(source, R.id.mLayoutRememberUserList, "field 'mLayoutRememberUserList'", Button.class);
        target.mLayoutName = Utils.findRequiredViewAsType(source, R.id.mLayoutName, "field 'mLayoutName'", LinearLayout.class);
        target.mLayoutWindowLogin = Utils.findRequiredViewAsType(source, R.id.mLayoutWindowLogin, "field 'mLayoutWindowLogin'", LinearLayout.class);
        // The fragment field here is looked up by R.id.mIconBrand, and the error description names
        // that id rather than the field.
        target.mIconZamel = Utils.findRequiredViewAsType(source, R.id.mIconBrand, "field 'mIconBrand'", ImageView.class);
        target.mSearchingLayout = Utils.findRequiredViewAsType(source, R.id.mSearchingLayout, "field 'mSearchingLayout'", LinearLayout.class);
        target.mSsidLayout = Utils.findRequiredViewAsType(source, R.id.mSsidLayout, "field 'mSsidLayout'", LinearLayout.class);
        target.mUserNameLayout = Utils.findRequiredViewAsType(source, R.id.mUserNameLayout, "field 'mUserNameLayout'", LinearLayout.class);
        target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.mPasswordLayout, "field 'mPasswordLayout'", LinearLayout.class);
        target.mIpLayout = Utils.findRequiredViewAsType(source, R.id.mIpLayout, "field 'mIpLayout'", LinearLayout.class);
        target.mUserNameImage = Utils.findRequiredViewAsType(source, R.id.mUserNameImage, "field 'mUserNameImage'", ImageView.class);
        target.mPasswordImage = Utils.findRequiredViewAsType(source, R.id.mPasswordImage, "field 'mPasswordImage'", ImageView.class);
        target.mIpImage = Utils.findRequiredViewAsType(source, R.id.mIpImage, "field 'mIpImage'", ImageView.class);
        target.mSsidEditText = Utils.findRequiredViewAsType(source, R.id.mSsidEditText, "field 'mSsidEditText'", EditText.class);

        // The save image is both stored in a fragment field and wired to onSaveClick.
        view = Utils.findRequiredView(source, R.id.mSaveImage, "field 'mSaveImage' and method 'onSaveClick'");
        target.mSaveImage = Utils.castView(view, R.id.mSaveImage, "field 'mSaveImage'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onSaveClick();
            }
        });

        target.mPortContainer = Utils.findRequiredViewAsType(source, R.id.mPortContainer, "field 'mPortContainer'", ViewGroup.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mMainLayout, "field 'mMainLayout'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);

        // mIpTextView and the mIpAltTextView bound further down both call onIpTextClicked; only
        // this one also fills a fragment field.
        view = Utils.findRequiredView(source, R.id.mIpTextView, "field 'mIpTextView' and method 'onIpTextClicked'");
        target.mIpTextView = Utils.castView(view, R.id.mIpTextView, "field 'mIpTextView'", TextView.class);
        ipTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onIpTextClicked();
            }
        });

        // From here on, views are bound only for their click handler. No fragment field is set, so
        // the View kept in this binding is the only reference used to detach the listener later.
        view = Utils.findRequiredView(source, R.id.mRememberPasswordContainer, "method 'onRememberPasswordClick'");
        rememberPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onRememberPasswordClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.mLayoutRememberUser, "method 'onRememberUserClick'");
        rememberUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onRememberUserClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.mLayoutDeleteUser, "method 'onDeleteUserClick'");
        deleteUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onDeleteUserClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.mLayoutRestoreUser, "method 'onRestoreUserClick'");
        restoreUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onRestoreUserClick();
            }
        });

        // Tapping the login button calls onLoginClick on the fragment.
        view = Utils.findRequiredView(source, R.id.mLoginButton, "method 'onLoginClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLoginClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.mSsidButton, "method 'onSsidButtonClick'");
        ssidButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onSsidButtonClick();
            }
        });

        // The main and alt multicast texts share onMulticastTextClicked. Each has its own View
        // field, so both listeners are removed on unbind.
        view = Utils.findRequiredView(source, R.id.mMulticastTextView, "method 'onMulticastTextClicked'");
        multicastTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onMulticastTextClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.mMulticastAltTextView, "method 'onMulticastTextClicked'");
        multicastTextAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onMulticastTextClicked();
            }
        });

        // The main and alt SSID texts share onSsidTextClicked, following the same pairing as the
        // multicast texts.
        view = Utils.findRequiredView(source, R.id.mSsidTextView, "method 'onSsidTextClicked'");
        ssidTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onSsidTextClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.mSsidAltTextView, "method 'onSsidTextClicked'");
        ssidTextAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onSsidTextClicked();
            }
        });

        // The alt companion of mIpTextView, bound above. This one gets only the handler, not a
        // fragment field.
        view = Utils.findRequiredView(source, R.id.mIpAltTextView, "method 'onIpTextClicked'");
        ipTextAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onIpTextClicked();
            }
        });

        // The port text pair shares onPortTextClicked.
        view = Utils.findRequiredView(source, R.id.mPortTextView, "method 'onPortTextClicked'");
        portTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onPortTextClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.mPortAltTextView, "method 'onPortTextClicked'");
        portTextAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onPortTextClicked();
            }
        });

        // The name text pair shares onNameTextClicked; this is the last binding the constructor
        // makes.
        view = Utils.findRequiredView(source, R.id.mNameTextView, "method 'onNameTextClicked'");
        nameTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onNameTextClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.mNameAltTextView, "method 'onNameTextClicked'");
        nameTextAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onNameTextClicked();
            }
        });
    }

    /**
     * May run only once per binding; it undoes everything the constructor set up.
     */
    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any clearing, so any later call hits the check above.
        this.target = null;

        // Each fragment field set in the constructor is nulled, so the fragment no longer points
        // at views from this layout.
        target.mAdvancedButton = null;
        target.mAdvancedTextView = null;
        target.mAdvancedContainer = null;
        target.mRememberPasswordCircle = null;
        target.mMulticastSerchingCircle = null;
        target.mIpButton = null;
        target.mDdnsButton = null;
        target.mDdnsListButton = null;
        target.mIpEditText = null;
        target.mPortEditText = null;
        target.mUsernameEditText = null;
        target.mPasswordEditText = null;
        target.mNameEditText = null;
        target.mLayoutUser = null;
        target.mLayoutRestorePassword = null;
        target.mLayoutRememberUserList = null;
        target.mLayoutName = null;
        target.mLayoutWindowLogin = null;
        target.mIconZamel = null;
        target.mSearchingLayout = null;
        target.mSsidLayout = null;
        target.mUserNameLayout = null;
        target.mPasswordLayout = null;
        target.mIpLayout = null;
        target.mUserNameImage = null;
        target.mPasswordImage = null;
        target.mIpImage = null;
        target.mSsidEditText = null;
        target.mSaveImage = null;
        target.mPortContainer = null;
        target.mMainLayout = null;
        target.mProgressBar = null;
        target.mIpTextView = null;

        // Removing each listener drops the anonymous listener, and the fragment reference it
        // captured, from the view; the View field is then nulled too. All 22 listener-bearing
        // views are handled.
        advancedClickView.setOnClickListener(null);
        advancedClickView = null;
        searchingView.setOnClickListener(null);
        searchingView = null;
        ipView.setOnClickListener(null);
        ipView = null;
        ddnsView.setOnClickListener(null);
        ddnsView = null;
        ddnsListView.setOnClickListener(null);
        ddnsListView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        ipTextView.setOnClickListener(null);
        ipTextView = null;
        rememberPasswordView.setOnClickListener(null);
        rememberPasswordView = null;
        rememberUserView.setOnClickListener(null);
        rememberUserView = null;
        deleteUserView.setOnClickListener(null);
        deleteUserView = null;
        restoreUserView.setOnClickListener(null);
        restoreUserView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        ssidButtonView.setOnClickListener(null);
        ssidButtonView = null;
        multicastTextView.setOnClickListener(null);
        multicastTextView = null;
        multicastTextAltView.setOnClickListener(null);
        multicastTextAltView = null;
        ssidTextView.setOnClickListener(null);
        ssidTextView = null;
        ssidTextAltView.setOnClickListener(null);
        ssidTextAltView = null;
        ipTextAltView.setOnClickListener(null);
        ipTextAltView = null;
        portTextView.setOnClickListener(null);
        portTextView = null;
        portTextAltView.setOnClickListener(null);
        portTextAltView = null;
        nameTextView.setOnClickListener(null);
        nameTextView = null;
        nameTextAltView.setOnClickListener(null);
        nameTextAltView = null;

        // The base binding is undone last, after the login-specific fields and listeners.
        super.unbind();
    }
}
