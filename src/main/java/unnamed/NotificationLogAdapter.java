/*
 * Shows notification log entries in a RecyclerView. Each row is a SummaryRowBinding whose three
 * text views get one entry's title, message and formatted time. The adapter reads the list it was
 * given by reference, so changes to that list need a notify call before the rows show them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nortara.managers.notification.json.NotificationLogObject;

public class NotificationLogAdapter extends RecyclerView.Adapter<NotificationLogAdapter.NotificationLogViewHolder> {
   public final List items;

   public NotificationLogAdapter(List items) {
      this.items = items;
   }

   public void bindItem(@NonNull NotificationLogViewHolder holder, int position) {
      // Every list element must be a NotificationLogObject, or the cast throws ClassCastException.
      // The time is passed through formatUtcDateTime before it is displayed.
      holder.item = (NotificationLogObject)this.items.get(position);
      holder.titleView.setText(((NotificationLogObject)this.items.get(position)).getTitle());
      holder.messageView.setText(((NotificationLogObject)this.items.get(position)).getMessage());
      holder.timeView.setText(TimeFormatUtils.formatUtcDateTime(((NotificationLogObject)this.items.get(position)).getTime()));
   }

   @NonNull
   @Override
   public NotificationLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new NotificationLogViewHolder(
         SummaryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
      );
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(@NonNull NotificationLogViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   public static class NotificationLogViewHolder extends RecyclerView.ViewHolder {
      public final TextView titleView;
      public final TextView messageView;
      public final TextView timeView;
      public NotificationLogObject item;

      public NotificationLogViewHolder(SummaryRowBinding binding) {
         super(binding.getRoot());
         // The binding's text views are mapped out of order: thirdText shows the title, firstText
         // the message and secondText the time.
         this.titleView = binding.thirdText;
         this.messageView = binding.firstText;
         this.timeView = binding.secondText;
      }

      @NonNull
      @Override
      public String toString() {
         // Adds the row's current message text, in quotes, to the base description.
         return new StringBuilder().append(super.toString()).append(" '").append(this.messageView.getText()).append("'")
            .toString();
      }
   }
}
