/*
 * Writes title, subtitle, status and a log alias into four text views, deferring the writes. Each
 * setter stores its value, sets one bit of dirtyFlags under the instance lock, then calls a and t.
 * h() snapshots and clears the bits and updates only views whose bit, or the shared bit 16, is
 * set. w() routes a variable id to its setter, and x() forces a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import pl.nortara.managers.directs.json.DirectsLogObject;

public class DirectsLogBinding extends DirectsLogBindingBase {
   /**
    * Pending-change bits: 1 title, 2 log, 4 status, 8 subtitle, 16 all. Touched only under
    * synchronized(this); starting at -1 sets every bit.
    */
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;
   /**
    * Maps three view ids to slots 5, 6 and 7 of the views array unpacked by the second
    * constructor.
    */
   public static final SparseIntArray viewIdIndex = new SparseIntArray();

   public DirectsLogBinding(th0 component, View root) {
      this(component, root, f45.q(component, root, 8, null, viewIdIndex));
   }

   public void setStatus(String status) {
      this.status = status;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.a(3);
      super.t();
   }

   public void setLog(DirectsLogObject log) {
      this.log = log;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.a(7);
      super.t();
   }

   @Override
   public void h() {
      long flags;
      // Snapshot and clear happen in one locked step, so a setter racing with h() sets its bit for
      // the next pass instead of losing it.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = this.title;
      DirectsLogObject log = this.log;
      String status = this.status;
      String subtitle = this.subtitle;
      // Each mask joins one field's bit with 16. After setTitle alone flags is 1: 1 & 17 is
      // nonzero, while 1 & 18, 1 & 20 and 1 & 24 are 0, so only the title view is written. After
      // x(), flags is 16 and all four masks match.
      long titleDirty = flags & 17L;
      long logDirty = flags & 18L;
      // A null log still yields a null alias, which is written to aliasView.
      String alias = logDirty != 0L && log != null ? log.getAlias() : null;
      long statusDirty = flags & 20L;
      long subtitleDirty = flags & 24L;
      if (titleDirty != 0L) {
         ip4.b(this.titleView, title);
      }

      if (statusDirty != 0L) {
         ip4.b(this.statusView, status);
      }

      if (subtitleDirty != 0L) {
         ip4.b(this.subtitleView, subtitle);
      }

      if (logDirty != 0L) {
         ip4.b(this.aliasView, alias);
      }

   }

   @Override
   public boolean m() {
      synchronized(this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public boolean w(int variableId, Object value) {
      // Ids 1, 7, 3 and 2 map to title, log, status and subtitle. Any other id returns false and
      // changes nothing. A value of the wrong type throws ClassCastException.
      boolean handled = false;
      if (1 == variableId) {
         this.setTitle((String)value);
         handled = true;
      } else if (7 == variableId) {
         this.setLog((DirectsLogObject)value);
         handled = true;
      } else if (3 == variableId) {
         this.setStatus((String)value);
         handled = true;
      } else if (2 == variableId) {
         this.setSubtitle((String)value);
         handled = true;
      }

      return handled;
   }

   public void x() {
      synchronized(this) {
         // Assigns rather than ORs: pending single bits are replaced by 16, which every mask in
         // h() still covers.
         this.dirtyFlags = 16L;
      }

      this.t();
   }

   public void setTitle(String title) {
      this.title = title;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.a(1);
      super.t();
   }

   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.a(2);
      super.t();
   }

   public DirectsLogBinding(th0 component, View root, Object[] views) {
      // The views array is positional: slots 6, 5, 4, 2, 3, 1 and 7 go to the base class in that
      // order, and slot 0 becomes rootLayout.
      super(component, root, 0, (LinearLayout)views[6], (PercentRelativeLayout)views[5], (TextView)views[4], (TextView)views[2], (TextView)views[3], (TextView)views[1], (ImageView)views[7]);
      this.titleView.setTag(null);
      this.statusView.setTag(null);
      this.subtitleView.setTag(null);
      this.aliasView.setTag(null);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag(null);
      // x() runs last, so the first h() writes every view.
      this.v(root);
      this.x();
   }

   static {
      viewIdIndex.put(2131362192, 5);
      viewIdIndex.put(2131361870, 6);
      viewIdIndex.put(2131363979, 7);
   }
}
