/*
 * Data-binding class for a receiver list item: the view tree is mapped once into a 12-slot array
 * whose slots are cast into the base class's view fields, and dirtyFlags records whether a rebind
 * is pending. The only settable variable is the receiver, under id 7, and executeBindings clears
 * the flags without touching any view.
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
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;

public class ReceiverItemBinding extends ReceiverItemBindingBase {
  public static final SparseIntArray VIEW_INDICES;
  public long dirtyFlags;
  public final LinearLayout rootLayout;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_INDICES = sparseIntArray;
    // Indices start at 2 because the constructor reads slot 0 as the root layout and slot 1 as the
    // item layout.
    sparseIntArray.put(R.id.image_onoff, 2);
    sparseIntArray.put(R.id.icon_menu_mod, 3);
    sparseIntArray.put(R.id.image_icon, 4);
    sparseIntArray.put(R.id.image_arrow, 5);
    sparseIntArray.put(R.id.name, 6);
    sparseIntArray.put(R.id.menu_module, 7);
    sparseIntArray.put(R.id.spinner_room, 8);
    sparseIntArray.put(R.id.expand_mod, 9);
    sparseIntArray.put(R.id.header, 10);
    sparseIntArray.put(R.id.grid, 11);
  }

  public ReceiverItemBinding(BindingComponent bindingComponent, View view) {
    // 12 is the array size, one slot for each index 0 to 11.
    this(bindingComponent, view, BindingBase.mapBindings(bindingComponent, view, 12, null, VIEW_INDICES));
  }

  public void invalidateAll() {
    synchronized (this) {
      // Value 2 marks a pending rebind; hasPendingBindings reports true for any nonzero value.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, telling the caller this binding does not hold that variable.
    if (7 != variableId) {
      return false;
    } else {
      setReceiver((LomReceiver) variable);
      return true;
    }
  }

  @Override
  public void setReceiver(LomReceiver value) {
    // Only stores the value; dirtyFlags is not changed and no rebind is requested.
    this.receiver = value;
  }

  public ReceiverItemBinding(BindingComponent bindingComponent, View view, Object[] objects) {
    // Slot 2 is optional: the included on/off layout is bound only when that view exists,
    // otherwise null is passed.
    super(bindingComponent, view, 0, (ImageView) objects[9], (ImageView) objects[4], (ImageView) objects[5], (TextView) objects[7], (LinearLayout) objects[6], (ImageView) objects[10], (LinearLayout) objects[1], (GridView) objects[11], (PercentRelativeLayout) objects[3], objects[2] != null ? OnOffButtonBinding.bind((View) objects[2]) : null, (AutoResizeTextView) objects[8]);
    // -1 sets every bit until invalidateAll, called below, resets the flags to 2.
    this.dirtyFlags = -1L;
    this.itemLayout.setTag(null);
    LinearLayout objects2 = (LinearLayout) objects[0];
    this.rootLayout = objects2;
    objects2.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
