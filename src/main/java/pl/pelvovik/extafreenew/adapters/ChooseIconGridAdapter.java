/*
 * Backs an icon picker grid. Each position maps to one icon name from the given list, and the item
 * id is simply the position. Each cell is a square-padded ImageView that is reused when the grid
 * recycles it, and its drawable is resolved from the name on every bind.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import unnamed.DrawableResolver;

/**
 * Grid of icons to choose from: one square cell per icon name, drawn from the app's icon table.
 */
public class ChooseIconGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> icons;

    public ChooseIconGridAdapter(Context context, List<String> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            // The height is 72 density-independent units turned into pixels; at density 2 this is
            // 144 px, with 18 px of padding on each side.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            image = new ImageView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setPadding(size / 8, size / 8, size / 8, size / 8);
        }
        // The drawable is set on every bind, not only on creation, so a recycled cell shows the
        // icon of its new position.
        image.setImageDrawable(DrawableResolver.loadIconByName(context, icons.get(position)));
        return image;
    }
}
