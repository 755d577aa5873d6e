/*
 * View binding for a layout whose root is a LinearLayout holding a percent layout, two text views
 * and a ByteCountingTextInputLayout. inflate creates the view from a layout resource and
 * optionally adds it to the parent. bind then looks up each required child by ID and returns an
 * object that holds them all. If any child is missing, bind throws a NullPointerException naming
 * the resource of the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

public final class FormLayoutBinding2 {
   public final PercentRelativeLayout contentLayout;
   public final ByteCountingTextInputLayout inputLayout;
   public final LinearLayout rootView;
   public final TextView subtitleView;
   public final TextView titleView;

   public FormLayoutBinding2(LinearLayout rootView, PercentRelativeLayout contentLayout, TextView titleView, TextView subtitleView, ByteCountingTextInputLayout inputLayout) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.inputLayout = inputLayout;
   }

   public static FormLayoutBinding2 bind(View viewRoot) {
      // Updated before each lookup, so the error message names the ID that was not found.
      int missingId = 2131362715;
      PercentRelativeLayout contentLayout = (PercentRelativeLayout)y35.a(viewRoot, 2131362715);
      if(contentLayout != null) {
         missingId = 2131362716;
         TextView titleView = (TextView)y35.a(viewRoot, 2131362716);
         if(titleView != null) {
            missingId = 2131362717;
            TextView subtitleView = (TextView)y35.a(viewRoot, 2131362717);
            if(subtitleView != null) {
               missingId = 2131364019;
               ByteCountingTextInputLayout inputLayout = (ByteCountingTextInputLayout)y35.a(viewRoot, 2131364019);
               if(inputLayout != null) {
                  return new FormLayoutBinding2((LinearLayout)viewRoot, contentLayout, titleView, subtitleView, inputLayout);
               }
            }
         }
      }

      // Reached only when one of the lookups returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(missingId)));
   }

   public static FormLayoutBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FormLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false and added by hand, so the inflater returns the layout's
      // own root, which bind casts to LinearLayout.
      View view = inflater.inflate(2131558523, parent, false);
      if(attachToParent) {
         // parent must not be null when attachToParent is true.
         parent.addView(view);
      }

      return bind(view);
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }
}
