/*
 * Immutable value object for one onboarding entry, pairing a title with a key under the JSON names
 * "title" and "key". The constructor rejects null for either field. Equality, hashing and the
 * string form all use both fields. The hash is computed as 31 times the title hash plus the key
 * hash, so items with equal titles but different keys still usually hash apart.
 */
package pl.pelvovik.extafreenew.activities.onboarding;

import unnamed.Intrinsics;
import unnamed.SerializedName;

public final class OnboardingListJson$OnboardingListItem {
    // region: members
    @SerializedName("title")
    private final String title;
    @SerializedName("key")
    private final String key;
    // endregion

    public OnboardingListJson$OnboardingListItem(String title, String key) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(key, "key");
        this.title = title;
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getTitle() {
        return this.title;
    }

    // region: equals/hashCode/toString
    @Override
    public boolean equals(Object other) {
        // An identity match short-circuits, and any non-item, including null, is unequal.
        // Otherwise the titles are compared first and then the keys.
        if (this == other) return true;
        if (!(other instanceof OnboardingListJson$OnboardingListItem)) return false;
        OnboardingListJson$OnboardingListItem o = (OnboardingListJson$OnboardingListItem) other;
        if (!Intrinsics.areEqual(this.title, o.title)) return false;
        return Intrinsics.areEqual(this.key, o.key);
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = result * 31 + key.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OnboardingListItem(title=" + this.title + ", key=" + this.key + ")";
    }
    // endregion
}
