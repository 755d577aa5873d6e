/*
 * Measures how much space a chain of layout nodes needs along one orientation, relative to a
 * container. computeSlack chooses a case from whether the owner's start and end anchors target the
 * container's own start and end anchors. It then uses two recursive walks, computeMaxRight and
 * computeMinLeft, which follow anchor dependents outward and add up margins and lengths. Each
 * instance takes a sequential instanceNumber from the shared static counter. addChild collects
 * nodes and moves parent to the node added last.
 */
package unnamed;

import java.util.ArrayList;

// Groups layout nodes and measures the space they need along one orientation.
public class ConstraintSolver
{
    /**
     * Shared by every instance; each constructor call takes the current value and then increments
     * it.
     */
    public static int instanceCount;
    public int index;
    public int instanceNumber;
    public boolean dirty;
    public LayoutNode owner;
    public LayoutNode parent;
    public ArrayList children;
    public int position;
    
    public ConstraintSolver(final LayoutNode owner, final int position) {
        this.index = 0;
        this.dirty = false;
        this.owner = null;
        this.parent = null;
        this.children = new ArrayList();
        this.instanceNumber = ConstraintSolver.instanceCount++;
        this.owner = owner;
        this.parent = owner;
        this.position = position;
    }
    
    public void addChild(final LayoutNode child) {
        this.children.add(child);
        // parent starts as the owner and then always points at the node added most recently.
        this.parent = child;
    }
    
    // Returns 0 when the owner does not belong to the given orientation.
    public long computeSlack(final LayoutContainer container, final int orientation) {
        // Orientation 0 matches HorizontalNode owners and any other value matches VerticalNode
        // owners. An OrientedNode owner instead must carry exactly the requested orientation.
        final boolean oriented = this.owner instanceof OrientedNode;
        long noDistance = 0L;
        if (oriented) {
            if (((OrientedNode)this.owner).orientation != orientation) {
                return 0L;
            }
        }
        else if (orientation == 0) {
            if (!(this.owner instanceof HorizontalNode)) {
                return 0L;
            }
        }
        else if (!(this.owner instanceof VerticalNode)) {
            return 0L;
        }
        // These are the container's anchors for this orientation; the owner is checked for
        // pointing directly at them.
        final AnchorNode startTarget = ((orientation == 0) ? container.horizontalNode : container.verticalNode).start;
        final AnchorNode endTarget = ((orientation == 0) ? container.horizontalNode : container.verticalNode).end;
        final boolean containsStart = this.owner.start.targets.contains(startTarget);
        final boolean containsEnd = this.owner.end.targets.contains(endTarget);
        final long length = this.owner.getLength();
        // When both ends are tied to the container, the free space on each side is spread
        // according to the widget's bias.
        if (containsStart && containsEnd) {
            final long maxOffset = this.computeMaxRight(this.owner.start, 0L);
            final long minOffset = this.computeMinLeft(this.owner.end, 0L);
            long startDistance = maxOffset - length;
            if (startDistance >= -this.owner.end.margin) {
                startDistance += this.owner.end.margin;
            }
            long endDistance = -minOffset - length - this.owner.start.margin;
            if (endDistance >= this.owner.start.margin) {
                endDistance -= this.owner.start.margin;
            }
            final float bias = this.owner.widget.getBias(orientation);
            long distance = noDistance;
            // With a bias of 0 or below, distance stays 0 and total is just length. Example: bias
            // 0.5, endDistance 10 and startDistance 20 give distance 20 + 40 = 60, so total = 30 +
            // length + 30.
            if (bias > 0.0f) {
                distance = (long)(endDistance / bias + startDistance / (1.0f - bias));
            }
            final long total = (long)(distance * bias + 0.5f) + length + (long)(distance * (1.0f - bias) + 0.5f);
            return this.owner.start.margin + total - this.owner.end.margin;
        }
        if (containsStart) {
            // Only the start is tied to the container. Example: start margin 10, length 50 and a
            // dependent reach of 40 give max(40, 60) = 60.
            return Math.max(this.computeMaxRight(this.owner.start, this.owner.start.margin), this.owner.start.margin + length);
        }
        if (containsEnd) {
            // Mirror of the start-only case: minLeft is negative, so it is negated to get a
            // positive extent.
            return Math.max(-this.computeMinLeft(this.owner.end, this.owner.end.margin), -this.owner.end.margin + length);
        }
        // Neither end is tied to the container, so only the owner's margin-adjusted length counts.
        return this.owner.start.margin + this.owner.getLength() - this.owner.end.margin;
    }
    
    // Largest position reachable from the node by following its dependents.
    public final long computeMaxRight(final AnchorNode node, final long offset) {
        final LayoutNode nodeOwner = node.owner;
        // A TerminalNode ends the recursion, and the offset reached so far is returned unchanged.
        if (nodeOwner instanceof TerminalNode) {
            return offset;
        }
        long max = offset;
        for (int size = node.dependents.size(), i = 0; i < size; ++i) {
            final Dependency dependency = (Dependency)node.dependents.get(i);
            if (dependency instanceof AnchorNode) {
                final AnchorNode next = (AnchorNode)dependency;
                // Anchors of the same owner are skipped here; the owner's end is handled after the
                // loop, at offset plus length.
                if (next.owner != nodeOwner) {
                    max = Math.max(max, this.computeMaxRight(next, next.margin + offset));
                }
            }
        }
        // Walking from a start anchor also continues through the owner's end. Example: offset 0,
        // length 30 and end margin 5 offer 25 as a candidate, alongside whatever the end's
        // dependents reach from 30.
        if (node == nodeOwner.start) {
            final long length = nodeOwner.getLength();
            final AnchorNode end = nodeOwner.end;
            final long endPosition = offset + length;
            return Math.max(Math.max(max, this.computeMaxRight(end, endPosition)), endPosition - nodeOwner.end.margin);
        }
        return max;
    }
    
    // Smallest position reachable from the node by following its dependents.
    public final long computeMinLeft(final AnchorNode node, final long offset) {
        final LayoutNode nodeOwner = node.owner;
        if (nodeOwner instanceof TerminalNode) {
            return offset;
        }
        long min = offset;
        for (int size = node.dependents.size(), i = 0; i < size; ++i) {
            final Dependency dependency = (Dependency)node.dependents.get(i);
            if (dependency instanceof AnchorNode) {
                final AnchorNode next = (AnchorNode)dependency;
                if (next.owner != nodeOwner) {
                    min = Math.min(min, this.computeMinLeft(next, next.margin + offset));
                }
            }
        }
        // Mirror of computeMaxRight: from an end anchor the walk steps back by length to the
        // start. Example: offset 0, length 30 and start margin 5 give a candidate of -35.
        if (node == nodeOwner.end) {
            final long length = nodeOwner.getLength();
            final AnchorNode start = nodeOwner.start;
            final long startPosition = offset - length;
            return Math.min(Math.min(min, this.computeMinLeft(start, startPosition)), startPosition - nodeOwner.start.margin);
        }
        return min;
    }
}
