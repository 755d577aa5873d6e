/*
 * Computes carousel keylines for a multi-browse layout. It sizes large, medium and small items
 * from the measured child, its margins and the container length along the scroll axis.
 * ItemArrangement picks the fit among candidate counts, and the result becomes a KeylineState. The
 * arrangement's item count is kept in pivotIndex, which shouldRefreshLayout compares with the
 * host's item count. When the host has fewer items, trimCounts drops small and then medium items,
 * and the arrangement is rebuilt with those fixed counts.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselStrategyHelper;
import com.google.android.material.carousel.KeylineState;

public final class MultiBrowseStrategy extends CarouselStrategyBase
{
    /**
     * Default candidates for ItemArrangement: one small item, and one or zero medium items, since
     * the second array is used for medium counts.
     */
    public static final int[] SMALL_ITEM_STATE_COUNT = { 1 };
    public static final int[] SMALL_ITEM_STATE_COUNT_WHEN_PAIR_ENABLED = {
        1, 0
    };
    public int pivotIndex;

    public MultiBrowseStrategy() {
        this.pivotIndex = 0;
    }

    @Override
    public KeylineState computeLayout(final CarouselHost host, final View view) {
        final float containerHeight = host.getContainerHeight();
        float availableSpace;
        // Space is measured along the scroll axis, so the margins and measured size below switch
        // to width in the same horizontal case.
        if (host.isHorizontal()) {
            availableSpace = host.getContainerWidth();
        }
        else {
            availableSpace = containerHeight;
        }
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        float childMargins = layoutParams.topMargin + layoutParams.bottomMargin;
        float measuredChildSize = view.getMeasuredHeight();
        if (host.isHorizontal()) {
            childMargins = layoutParams.leftMargin + layoutParams.rightMargin;
            measuredChildSize = view.getMeasuredWidth();
        }
        final float smallSizeMin = this.getSmallItemSizeMin();
        final float smallChildSizeMin = childMargins + smallSizeMin;
        final float smallChildSizeMax = Math.max(this.getSmallItemSizeMax() + childMargins, smallChildSizeMin);
        final float largeChildSize = Math.min(measuredChildSize + childMargins, availableSpace);
        // The small target is the margins plus a third of the child, bounded by the small range.
        // For example, child 300, margins 0, min 40 and max 100 give 100, and the medium size is
        // then (300 + 100) / 2 = 200.
        final float targetSmallSize = MathHelper.clamp(childMargins + measuredChildSize / 3.0f, smallChildSizeMin, smallChildSizeMax);
        final float targetMediumSize = (largeChildSize + targetSmallSize) / 2.0f;
        int[] smallCounts = MultiBrowseStrategy.SMALL_ITEM_STATE_COUNT;
        // If two minimum-size small items cannot fit, zero is the only small candidate.
        if (availableSpace < 2.0f * smallChildSizeMin) {
            smallCounts = new int[] { 0 };
        }
        int[] mediumCounts = MultiBrowseStrategy.SMALL_ITEM_STATE_COUNT_WHEN_PAIR_ENABLED;
        if (host.getAlignment() == 1) {
            smallCounts = CarouselStrategyBase.expandCounts(smallCounts);
            mediumCounts = CarouselStrategyBase.expandCounts(mediumCounts);
        }
        final int mediumMax = CarouselStrategyHelper.maxValue(mediumCounts);
        final int smallMax = CarouselStrategyHelper.maxValue(smallCounts);
        // Large candidates run from what remains after the largest medium and small choices up to
        // enough large items to fill the space. With space 1000, large 300, medium 200 and small
        // max 100, this is floor(700 / 300) = 2 to ceil(1000 / 300) = 4, so largeCounts is {4, 3,
        // 2}, largest first.
        final int minLargeCount = (int)Math.max(1.0, Math.floor((availableSpace - mediumMax * targetMediumSize - smallMax * smallChildSizeMax) / largeChildSize));
        final int maxLargeCount = (int)Math.ceil(availableSpace / largeChildSize);
        final int[] largeCounts = new int[maxLargeCount - minLargeCount + 1];
        for (int j = 0; j < largeCounts.length; ++j) {
            largeCounts[j] = maxLargeCount - j;
        }
        final ItemArrangement arrangement = ItemArrangement.create(availableSpace, targetSmallSize, smallChildSizeMin, smallChildSizeMax, smallCounts, targetMediumSize, mediumCounts, largeChildSize, largeCounts);
        // pivotIndex keeps the untrimmed item count, which shouldRefreshLayout compares against.
        this.pivotIndex = arrangement.getItemCount();
        ItemArrangement result = arrangement;
        // trimCounts changes the arrangement's counts in place; when it reports a change, the
        // arrangement is recomputed with exactly those counts.
        if (this.trimCounts(arrangement, host.getItemCount())) {
            result = ItemArrangement.create(availableSpace, targetSmallSize, smallChildSizeMin, smallChildSizeMax, new int[] { arrangement.smallCount }, targetMediumSize, new int[] { arrangement.mediumCount }, largeChildSize, new int[] { arrangement.largeCount });
        }
        return CarouselStrategyHelper.createKeylineState(view.getContext(), childMargins, availableSpace, result, host.getAlignment());
    }

    @Override
    public boolean shouldRefreshLayout(final CarouselHost host, final int n) {
        // True when n and the host's item count lie on opposite sides of pivotIndex. With pivot 5,
        // n = 3 and 6 items gives true, while n = 3 and 4 items gives false.
        return (n < this.pivotIndex && host.getItemCount() >= this.pivotIndex) || (n >= this.pivotIndex && host.getItemCount() < this.pivotIndex);
    }

    // Removes small items first, then medium ones, until the arrangement fits the item count
    public boolean trimCounts(final ItemArrangement arrangement, final int itemCount) {
        // trimmed is decided before the loop: it is true only if there is excess and something can
        // be removed. Medium never drops below one; once nothing can be removed, the loop just
        // runs out the excess. For example, small 1, medium 2 and excess 3 end as small 0, medium
        // 1.
        int excess = arrangement.getItemCount() - itemCount;
        final boolean trimmed = excess > 0 && (arrangement.smallCount > 0 || arrangement.mediumCount > 1);
        for (; excess > 0; --excess) {
            if (arrangement.smallCount > 0) {
                --arrangement.smallCount;
            }
            else if (arrangement.mediumCount > 1) {
                --arrangement.mediumCount;
            }
        }
        return trimmed;
    }
}
