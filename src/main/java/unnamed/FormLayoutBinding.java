/*
 * Binds a form layout's title, subtitle and four text inputs (name, email, phone, note), together
 * with their input layouts, into one object of final references. inflate creates the form_layout
 * view and hands it to bind. bind looks up every child by ID and, if any is missing, fails with
 * that ID's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.pelvovik.extafreenew.R;

public final class FormLayoutBinding {
   /**
    * The root the binding was made from. bind casts it to LinearLayout, so any other root type
    * fails there.
    */
   public final LinearLayout rootView;
   public final LinearLayout contentLayout;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextInputEditText nameInput;
   public final TextInputEditText emailInput;
   public final TextInputEditText phoneInput;
   public final TextInputEditText noteInput;
   public final TextInputLayout nameLayout;
   public final TextInputLayout emailLayout;
   public final TextInputLayout phoneLayout;
   public final TextInputLayout noteLayout;

   /**
    * Stores the references as given, with no null checks. bind is the path that ensures none of
    * them is null.
    */
   public FormLayoutBinding(LinearLayout rootView, LinearLayout contentLayout, TextView titleView, TextView subtitleView, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText noteInput, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout noteLayout) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      this.noteInput = noteInput;
      this.nameLayout = nameLayout;
      this.emailLayout = emailLayout;
      this.phoneLayout = phoneLayout;
      this.noteLayout = noteLayout;
   }

   public LinearLayout getRootView() {
      return this.rootView;
   }

   /**
    * Lookups run in field order and stop at the first null result. id always holds the ID being
    * sought, so after a failure it names the view that was absent.
    */
   public static FormLayoutBinding bind(View rootView) {
      int id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.find(rootView, R.id.contentLayout);
      if (contentLayout != null) {
         id = R.id.titleView;
         TextView titleView = (TextView) ViewFinder.find(rootView, R.id.titleView);
         if (titleView != null) {
            id = R.id.subtitleView;
            TextView subtitleView = (TextView) ViewFinder.find(rootView, R.id.subtitleView);
            if (subtitleView != null) {
               id = R.id.nameInput;
               TextInputEditText nameInput = (TextInputEditText) ViewFinder.find(rootView, R.id.nameInput);
               if (nameInput != null) {
                  id = R.id.emailInput;
                  TextInputEditText emailInput = (TextInputEditText) ViewFinder.find(rootView, R.id.emailInput);
                  if (emailInput != null) {
                     id = R.id.phoneInput;
                     TextInputEditText phoneInput = (TextInputEditText) ViewFinder.find(rootView, R.id.phoneInput);
                     if (phoneInput != null) {
                        id = R.id.noteInput;
                        TextInputEditText noteInput = (TextInputEditText) ViewFinder.find(rootView, R.id.noteInput);
                        if (noteInput != null) {
                           id = R.id.nameLayout;
                           TextInputLayout nameLayout = (TextInputLayout) ViewFinder.find(rootView, R.id.nameLayout);
                           if (nameLayout != null) {
                              id = R.id.emailLayout;
                              TextInputLayout emailLayout = (TextInputLayout) ViewFinder.find(rootView, R.id.emailLayout);
                              if (emailLayout != null) {
                                 id = R.id.phoneLayout;
                                 TextInputLayout phoneLayout = (TextInputLayout) ViewFinder.find(rootView, R.id.phoneLayout);
                                 if (phoneLayout != null) {
                                    id = R.id.noteLayout;
                                    TextInputLayout noteLayout = (TextInputLayout) ViewFinder.find(rootView, R.id.noteLayout);
                                    if (noteLayout != null) {
                                       // Reached only when all eleven lookups succeed.
                                       return new FormLayoutBinding((LinearLayout) rootView, contentLayout, titleView, subtitleView, nameInput, emailInput, phoneInput, noteInput, nameLayout, emailLayout, phoneLayout, noteLayout);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if phoneInput is absent, the lookups before it pass, id holds
      // R.id.phoneInput, and the message carries that ID's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FormLayoutBinding inflate(LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no parent layout params and stays detached.
      return inflate(inflater, null, false);
   }

   public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates unattached, using parent only for layout params, then adds the root by
      // hand when attachToParent is set.
      View root = inflater.inflate(R.layout.form_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
