package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves free space under the last row of a list so the floating button does not cover it: the
 * given number of pixels, or by default the height of a floating button with its margins (88dp).
 */
public class ItemSpacing extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SPACE_DP = 88;
    public final int space;

    public ItemSpacing() {
        this(-1);
    }

    public ItemSpacing(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = space >= 0 ? space
                    : Math.round(DEFAULT_SPACE_DP * parent.getResources().getDisplayMetrics().density);
        }
    }
}
