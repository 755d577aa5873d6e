/*
 * Root object for the decoded onboarding list, holding the JSON "versions" array of items. The
 * constructor rejects a null list and stores the caller's list itself, and getVersions hands that
 * same instance back. Changes made through either reference are therefore visible through the
 * other. Equality and hashing delegate to the list, so two pages objects are equal when their
 * lists are equal element by element.
 */
package pl.pelvovik.extafreenew.activities.onboarding;

import java.util.List;

import unnamed.Intrinsics;
import unnamed.SerializedName;

public final class OnboardingListJson$OnboardingListPages {
    // region: members
    @SerializedName("versions")
    private final List<OnboardingListJson$OnboardingListItem> versions;
    // endregion

    public OnboardingListJson$OnboardingListPages(List<OnboardingListJson$OnboardingListItem> versions) {
        Intrinsics.checkNotNullParameter(versions, "versions");
        this.versions = versions;
    }

    /**
     * Returns a raw List, so callers get unchecked element access.
     */
    public final List getVersions() {
        return this.versions;
    }

    // region: equals/hashCode/toString
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnboardingListJson$OnboardingListPages)) return false;
        OnboardingListJson$OnboardingListPages o = (OnboardingListJson$OnboardingListPages) other;
        return Intrinsics.areEqual(this.versions, o.versions);
    }

    @Override
    public int hashCode() {
        return versions.hashCode();
    }

    @Override
    public String toString() {
        return "OnboardingListPages(versions=" + this.versions + ")";
    }
    // endregion
}
