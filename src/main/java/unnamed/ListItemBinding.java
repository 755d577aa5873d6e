/*
 * Wraps a layout whose root is a LinearLayout and finds five required children by id, failing fast
 * if any is absent. inflate creates the view and passes it to bind, which returns a holder of
 * final references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

public final class ListItemBinding {
   public final LinearLayout rootView;
   public final TextView title;
   public final TextView subtitle;
   public final TextView time;
   public final PercentRelativeLayout container;
   public final ImageView icon;

   public ListItemBinding(LinearLayout rootView, TextView title, TextView subtitle, TextView time, PercentRelativeLayout container, ImageView icon) {
      this.rootView = rootView;
      this.title = title;
      this.subtitle = subtitle;
      this.time = time;
      this.container = container;
      this.icon = icon;
   }

   /**
    * Lookups run in a fixed order and id is updated before each one. So when a lookup returns
    * null, the exception names that first missing view and later ones are not tried. A root that
    * is not a LinearLayout throws ClassCastException.
    */
   public static ListItemBinding bind(View view) {
      int id = 2131362294;
      TextView title = (TextView)y35.a(view, 2131362294);
      if (title != null) {
         id = 2131363954;
         TextView subtitle = (TextView)y35.a(view, 2131363954);
         if (subtitle != null) {
            id = 2131363955;
            TextView time = (TextView)y35.a(view, 2131363955);
            if (time != null) {
               id = 2131363956;
               PercentRelativeLayout container = (PercentRelativeLayout)y35.a(view, 2131363956);
               if (container != null) {
                  id = 2131363957;
                  ImageView icon = (ImageView)y35.a(view, 2131363957);
                  if (icon != null) {
                     return new ListItemBinding((LinearLayout)view, title, subtitle, time, container, icon);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false makes inflate return the item view rather than parent,
      // which bind needs; attaching is then done by hand. With attachToParent true, parent must be
      // non-null.
      View view = inflater.inflate(2131558579, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }
}
