/*
 * Shows a list of onboarding entries in a RecyclerView and opens the OnBoarding activity for the
 * entry tapped. onCreateViewHolder inflates one row binding per holder. onBindViewHolder hands
 * each holder to bindItem, which fills the title and key text views and sets the click listener.
 * The click handler starts OnBoarding from the stored activity, with the entry's key under the
 * extra "arg_key".
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.pelvovik.extafreenew.activities.onboarding.OnboardingListJson$OnboardingListItem;
import pl.pelvovik.extafreenew.onboarding.OnBoarding;

public final class OnboardingAdapter extends RecyclerView.Adapter {

    /**
     * Stored as given, not copied. Every element must be an OnboardingListJson$OnboardingListItem,
     * since bindItem casts it, and getItemCount reads its size on each call.
     */
    public final List values;

    public final FragmentActivity requireActivity;

    public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView versionView;

        public OnboardingViewHolder(OnboardingItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            TextView title = binding.itemTitle;
            Intrinsics.checkNotNullExpressionValue(title, "itemTitle");
            this.titleView = title;

            TextView version = binding.itemVersion;
            Intrinsics.checkNotNullExpressionValue(version, "itemVersion");
            this.versionView = version;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getVersionView() {
            return this.versionView;
        }

        @Override
        public String toString() {
            // The version view holds the item key set in bindItem, so this text shows the entry's
            // key.
            return super.toString() + " '" + this.versionView.getText() + '\'';
        }
    }

    public OnboardingAdapter(List values, FragmentActivity requireActivity) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(requireActivity, "requireActivity");
        this.values = values;
        this.requireActivity = requireActivity;
    }

    /**
     * The clicked view is unused; only the item's key travels to OnBoarding.
     */
    public static final void onItemClick(OnboardingAdapter adapter, OnboardingListJson$OnboardingListItem item, View view) {
        Intent intent = new Intent(adapter.requireActivity, OnBoarding.class);
        intent.putExtra("arg_key", item.getKey());
        adapter.requireActivity.startActivity(intent);
    }

    public void bindItem(OnboardingViewHolder onboardingViewHolder, int position) {
        Intrinsics.checkNotNullParameter(onboardingViewHolder, "holder");

        OnboardingListJson$OnboardingListItem item = (OnboardingListJson$OnboardingListItem) this.values.get(position);
        onboardingViewHolder.getTitleView().setText(item.getTitle());
        // The second text view is given the key, not a version value.
        onboardingViewHolder.getVersionView().setText(item.getKey());

        // Set on every bind so that a recycled row's listener points at the item now shown, not
        // the one it showed before.
        onboardingViewHolder.itemView.setOnClickListener(view -> OnboardingAdapter.onItemClick(this, item, view));
    }

    @Override
    public OnboardingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView adds the row to parent itself; parent still
        // supplies the layout parameters.
        OnboardingItemBinding binding = OnboardingItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return new OnboardingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.values.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders only come from onCreateViewHolder, which builds OnboardingViewHolder, so the
        // cast holds.
        bindItem((OnboardingViewHolder) holder, i);
    }
}
