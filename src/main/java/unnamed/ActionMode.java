package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Base for an action mode: subclasses supply the menu, title, subtitle and custom view. The tag
 * and selected flag are plain state that callers manage.
 */
public abstract class ActionMode {

    /**
     * Null until setTag is called.
     */
    public Object tag;

    /**
     * False until setSelected is called.
     */
    public boolean selected;

    /**
     * Hooks for the owner of a mode; nothing in this class calls them.
     */
    public interface ActionModeCallback {
        boolean onCreateActionMode(ActionMode mode, Menu menu);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);
    }

    /**
     * Retrieve the tag associated with this action mode.
     *
     * @return The tag associated with the action mode
     */
    public Object getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Set the tag associated with this action mode.
     *
     * @param tag The tag to associate with the action mode
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getTitle();

    public abstract boolean isTitleOptional();

    public abstract View getCustomView();

    public abstract void setCustomView(View view);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleResource(int resId);

    public abstract CharSequence getSubtitle();

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleResource(int resId);
}
