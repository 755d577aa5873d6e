/*
 * Holds the set of destination ids that count as top level for an app bar, plus an optional
 * openable layout. The Builder seeds that set with the start destination of a given graph, and
 * build() hands the set and layout to the constructor. isTopLevelDestination then walks a
 * destination's hierarchy and tests each node against the set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AppBarConfiguration {

    public final Set topLevelDestinationIds;

    public final OpenableLayout openableLayout;

    public final OpenableLayout getOpenableLayout() {
        return openableLayout;
    }

    /**
     * Always returns null; the listener passed to the constructor is not stored in any field.
     */
    public final AppBarConfiguration.OnNavigateUpListener getFallbackOnNavigateUpListener() {
        return null;
    }


    public final boolean isTopLevelDestination(Destination destination) {
        Intrinsics.e(destination, "destination");
        Iterator iterator = Destination.Companion.getHierarchy(destination).iterator();

        Destination parentLoop;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            // The loop keeps walking while the node's id is not in the set, or while the matching
            // node is a graph whose start destination is not the original destination. Example: if
            // a graph's id is in the set, a nested screen that is not its start destination is not
            // top level through that graph.
            parentLoop = (Destination) iterator.next();
        } while (!this.topLevelDestinationIds.contains(parentLoop.getId()) || parentLoop instanceof DestinationGraph && destination.getId() != DestinationGraph.Companion.findStartDestination((DestinationGraph) parentLoop).getId());

        return true;
    }

    public static interface OnNavigateUpListener {

    }

    public static final class Builder {

        public final Set topLevelDestinationIds;
        public OpenableLayout openableLayout;

        public final AppBarConfiguration build() {
            // Passes null for both the listener and the marker; the Builder's set object itself is
            // passed on, so later changes to it show in the built configuration.
            return new AppBarConfiguration(topLevelDestinationIds, openableLayout, null, null);
        }

        public Builder(DestinationGraph navGraph) {
            Intrinsics.e(navGraph, "navGraph");
            topLevelDestinationIds = new HashSet();
            Destination startDest = DestinationGraph.Companion.findStartDestination(navGraph);
            topLevelDestinationIds.add(startDest.getId());
        }
    }

    public AppBarConfiguration(Set topLevelDestinationIds, OpenableLayout openableLayout, AppBarConfiguration.OnNavigateUpListener fallbackOnNavigateUpListener) {
        this.topLevelDestinationIds = topLevelDestinationIds;
        this.openableLayout = openableLayout;
    }

    /**
     * The marker argument is ignored; this delegates to the three-argument constructor.
     */
    public AppBarConfiguration(Set topLevelDestinationIds, OpenableLayout openableLayout, OnNavigateUpListener fallbackOnNavigateUpListener, DefaultConstructorMarker marker) {
        this(topLevelDestinationIds, openableLayout, fallbackOnNavigateUpListener);
    }

}
