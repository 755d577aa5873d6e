/*
 * Base of the data binding for one direct link row. It keeps the row's views and the bound values,
 * and sends the library's executeBindings, hasPendingBindings and setVariable to abstract
 * short-named methods that a subclass implements. The other short-named methods expose protected
 * base calls, and the two nested classes wrap the static view lookup and a text setter.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import pl.nortara.managers.directs.json.DirectsLogObject;

/**
 * Views and variables of R.layout.fragment_directs_widget_item (one direct link of the widget
 * configuration), under the short names DirectsLogBinding calls the binding hooks by.
 */
public abstract class DirectsLogBindingBase extends BaseBinding {

    public final LinearLayout contentLayout;
    public final PercentRelativeLayout rowLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final TextView aliasView;
    public final ImageView iconView;
    public String title;
    public String subtitle;
    public String status;
    public DirectsLogObject log;

    protected DirectsLogBindingBase(Object component, View root, int localFieldCount, LinearLayout contentLayout,
                                    PercentRelativeLayout rowLayout, TextView titleView, TextView subtitleView,
                                    TextView statusView, TextView aliasView, ImageView iconView) {
        super(component, root, localFieldCount, null, null, null);
        this.contentLayout = contentLayout;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.aliasView = aliasView;
        this.iconView = iconView;
    }

    /** executeBindings. */
    public abstract void h();

    /** hasPendingBindings. */
    public abstract boolean m();

    /** setVariable. */
    public abstract boolean w(int variableId, Object value);

    /**
     * Each library hook only forwards to its abstract counterpart, so the subclass decides what
     * runs and what is returned.
     */
    @Override
    protected void executeBindings() {
        h();
    }

    @Override
    public boolean hasPendingBindings() {
        return m();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return w(variableId, value);
    }

    /** requestRebind. */
    public void t() {
        requestRebind();
    }

    /** setRootTag. */
    public void v(View root) {
        setRootTag(root);
    }

    /** notifyPropertyChanged. */
    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** The view lookup of the binding library (mapBindings). */
    static final class f45 {

        /**
         * Exposes the inherited static lookup to code in this package under a short name.
         */
        static Object[] q(Object component, View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
            return mapBindings(component, root, numBindings, includes, viewsWithIds);
        }
    }

    /** The text setter of the binding library: sets the text only when it changed. */
    static final class ip4 {

        static void b(TextView view, CharSequence text) {
            // Comparing first skips setText when the content is equal; for example, binding "abc"
            // over "abc" changes nothing. TextUtils.equals also treats two nulls as equal.
            if (!TextUtils.equals(view.getText(), text)) {
                view.setText(text);
            }
        }
    }
}
