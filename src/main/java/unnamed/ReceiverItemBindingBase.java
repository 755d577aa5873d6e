/*
 * Base of the data binding for a zone receiver row. It holds the row's views, passed in by a
 * subclass, and the receiver variable filled through setReceiver. The nested BindingBase forwards
 * to ViewDataBinding.mapBindings, which collects the layout's views into an array.
 * OnOffButtonBinding wraps the root view of the included on/off button.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import pl.nortara.model.device.receiver.LomReceiver;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;

/** Views and the receiver variable of R.layout.list_item_lom (one zone receiver row). */
public abstract class ReceiverItemBindingBase extends BaseBinding {

    public final ImageView expandIcon;
    public final ImageView iconImage;
    public final ImageView arrowImage;
    public final TextView menuText;
    public final LinearLayout nameLayout;
    public final ImageView headerImage;
    public final LinearLayout itemLayout;
    public final GridView grid;
    public final PercentRelativeLayout menuLayout;
    public final OnOffButtonBinding onOffButton;
    public final AutoResizeTextView roomText;
    /**
     * This is the only field that is not final; it stays null until it is set.
     */
    public LomReceiver receiver;

    protected ReceiverItemBindingBase(Object component, View root, int localFieldCount, ImageView expandIcon,
                                      ImageView iconImage, ImageView arrowImage, TextView menuText,
                                      LinearLayout nameLayout, ImageView headerImage, LinearLayout itemLayout,
                                      GridView grid, PercentRelativeLayout menuLayout, OnOffButtonBinding onOffButton,
                                      AutoResizeTextView roomText) {
        super(component, root, localFieldCount, null, null, null);
        this.expandIcon = expandIcon;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.menuText = menuText;
        this.nameLayout = nameLayout;
        this.headerImage = headerImage;
        this.itemLayout = itemLayout;
        this.grid = grid;
        this.menuLayout = menuLayout;
        this.onOffButton = onOffButton;
        this.roomText = roomText;
    }

    /**
     * Each subclass decides how the receiver is stored and how it is shown.
     */
    public abstract void setReceiver(LomReceiver receiver);

    /** The view lookup of the binding library, under the name ReceiverItemBinding calls it by. */
    static final class BindingBase {

        static Object[] mapBindings(Object component, View root, int numBindings, Object includes,
                                    SparseIntArray viewsWithIds) {
            // The data binding library fills an array of numBindings slots with the views found
            // under root.
            return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
        }
    }

    /** The included on/off button of the row. */
    public static final class OnOffButtonBinding {

        public final View root;

        private OnOffButtonBinding(View root) {
            this.root = root;
        }

        /**
         * No lookup is done here; the given view is kept as the root as it is.
         */
        public static OnOffButtonBinding bind(View view) {
            return new OnOffButtonBinding(view);
        }
    }
}
