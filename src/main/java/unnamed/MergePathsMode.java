/*
 * Single-constant enum that pairs a merge-paths mode with a minimum API level of 19, stored in
 * apiLevel.
 */
package unnamed;

public enum MergePathsMode {
    MergePathsApi19(19);

    public final int apiLevel;

    MergePathsMode(int minApi) {
        this.apiLevel = minApi;
    }
}
