/*
 * Shows a list of onboarding versions read from locally stored server configuration. When the view
 * is created, the fragment binds the header icons and then loads pages in the same call, on the
 * calling thread. Loading reads a JSON string from shared preferences, passes it through the
 * config reader and the URL resolver, and decodes it with Gson into an OnboardingListPages. The
 * versions from that result feed an OnboardingAdapter in a RecyclerView. If any step throws, the
 * list is left without an adapter and a toast reports the read error.
 */
package pl.pelvovik.extafreenew.activities.onboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.DefaultConstructorMarker;
import unnamed.GsonBuilder;
import unnamed.Intrinsics;
import unnamed.OnboardingAdapter;
import unnamed.OnboardingPagesTypeAdapter;
import unnamed.ServerConfigReader;
import unnamed.UrlResolver;

public final class OnboardingListFragment extends BaseFragment {
    /**
     * The marker constructor only delegates to the no-argument one, so both produce the same empty
     * companion.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Defaults to 1, but onCreate overwrites it whenever arguments exist. A bundle without
     * "column-count" yields 0, which still picks the linear layout.
     */
    public int columnCount = 1;

    // region: Companion
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
    // endregion

    // region: private methods
    private void bindViews(View view) {
        // Fills header view fields declared in the base fragment. A missing id stores null, and a
        // view of the wrong type throws ClassCastException at its cast.
        View findViewById = view.findViewById(R.id.connection_status);
        this.mConnectionIcon = (ImageView) findViewById;

        findViewById = view.findViewById(R.id.notificationsIcon);
        this.mNotificationIcon = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.back_icon);
        this.mBackIcon = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.home);
        this.mHomeIcon = (ImageView) findViewById;

        findViewById = view.findViewById(R.id.back_layout);
        this.mBackLayout = (RelativeLayout) findViewById;

        findViewById = view.findViewById(R.id.user_icon);
        this.mUserIcon = (ImageView) findViewById;
    }

    // Decodes the stored server configuration and lists its onboarding versions
    private void loadPages(View view) {
        OnboardingListJson$OnboardingListPages pages;
        view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        try {
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences("serverConfig", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            // If the key is absent and there is no context, json is null and the checkNotNull
            // below throws, which the catch turns into the error toast.
            String json = sharedPreferences.getString("server_factory_data", getContext() != null ? getContext().getString(R.string.server_config_data) : null);
            ServerConfigReader serverConfigReader = new ServerConfigReader();
            Intrinsics.checkNotNull(json);

            String serverConfig = serverConfigReader.read(json);
            UrlResolver urlResolver = new UrlResolver();

            String serverConfigWithUrlsResolved = urlResolver.resolve(serverConfig);

            // Registers the custom pages adapter under the builder's d method before creating
            // Gson, so decoding of the pages type goes through that adapter.
            pages = new GsonBuilder().d(OnboardingListJson$OnboardingListPages.class, new OnboardingPagesTypeAdapter())
                    .create().fromJson(serverConfigWithUrlsResolved, OnboardingListJson$OnboardingListPages.class);
            Intrinsics.checkNotNullExpressionValue(pages, "fromJson(...)");
        } catch (Exception ex) {
            Log.e("Error Exception", ex.toString());
            view.findViewById(R.id.progressBar).setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.remoteconfig_read_error, Toast.LENGTH_SHORT).show();
            return;
        }

        RecyclerView recyclerView = view.findViewById(R.id.list_onboarding_root);
        if (recyclerView != null) {
            RecyclerView.LayoutManager manager;
            // For example, a count of 0 or 1 gives a vertical list, and 3 gives a three-column
            // grid.
            if (this.columnCount <= 1) {
                manager = new LinearLayoutManager(recyclerView.getContext());
            } else {
                manager = new GridLayoutManager(recyclerView.getContext(), this.columnCount);
            }
            recyclerView.setLayoutManager(manager);
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            recyclerView.setAdapter(new OnboardingAdapter(pages.getVersions(), activity));
        }
        // The spinner is hidden even when the RecyclerView id is missing from the layout.
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }
    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            columnCount = bundle.getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_onboarding_list, container, false);
        Intrinsics.checkNotNull(view);
        // Views must be bound before loadPages runs, and both complete before the view is
        // returned.
        bindViews(view);
        loadPages(view);

        return view;
    }

}
