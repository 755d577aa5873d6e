package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.pelvovik.extafreenew.R;

/**
 * Menu of actions for one object, shown as a bottom sheet under a title. Picking an item closes
 * the menu and posts the item's event on the event bus, where the screen's presenter handles it.
 */
public class ActionDialog extends BaseDialog {

    /** One menu entry: its label, the event posted when it is picked and an optional icon. */
    public static class ActionItem {
        public final String title;
        public final Object event;
        public final int icon;

        public ActionItem(String title, Object event) {
            this(title, event, 0);
        }

        public ActionItem(String title, Object event, int icon) {
            this.title = title;
            this.event = event;
            this.icon = icon;
        }
    }

    public List<ActionItem> items = new ArrayList<>();
    public String title;
    /** When false, item icons keep their own colours instead of taking the text colour. */
    public boolean tintIcons = true;

    public ActionDialog() {
    }

    public ActionDialog(Context context) {
    }

    public void addItem(ActionItem item) {
        items.add(item);
    }

    public void addAction(ActionItem item) {
        addItem(item);
    }

    public void addItems(ActionItem... newItems) {
        items.addAll(Arrays.asList(newItems));
    }

    public void setItems(ActionItem... newItems) {
        items.clear();
        addItems(newItems);
    }

    public void setActions(ActionItem... newItems) {
        setItems(newItems);
    }

    public ActionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionDialog build(String title) {
        return setTitle(title);
    }

    public ActionDialog build(String title, boolean tintIcons) {
        this.tintIcons = tintIcons;
        return setTitle(title);
    }

    public ActionDialog create(String title) {
        return setTitle(title);
    }

    public ActionDialog createDialog(String title) {
        return setTitle(title);
    }

    /** Builds the menu with the title already set and returns the tag to show it under. */
    public String build() {
        return getDialogTag();
    }

    public String getDialogTag() {
        return "ActionDialog";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_actions;
    }

    @Override
    public void initViews() {
        ((TextView) contentView.findViewById(R.id.title)).setText(title);
        LinearLayout container = contentView.findViewById(R.id.actions_container);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (ActionItem item : items) {
            View row = inflater.inflate(R.layout.item_action, container, false);
            TextView label = row.findViewById(R.id.action_title);
            label.setText(item.title);
            ImageView icon = row.findViewById(R.id.action_icon);
            if (item.icon != 0) {
                icon.setImageResource(item.icon);
                if (tintIcons) {
                    icon.setColorFilter(label.getCurrentTextColor());
                }
            } else {
                icon.setVisibility(View.GONE);
            }
            row.setOnClickListener(v -> onItemPicked(item));
            container.addView(row);
        }
    }

    public final void onItemPicked(ActionItem item) {
        dismiss();
        EventBus.getDefault().post(item.event);
    }
}
