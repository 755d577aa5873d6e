/*
 * Looks up, once at construction, the views of the direct link action screen. These are the
 * toolbar, the alias, rows for action, channel and two values with a colour preview, a progress
 * bar and the save button. Each row's children are searched inside that row's layout, so every row
 * layout must exist, or the lookup fails with a null reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding for R.layout.direct_config: the action of a direct link. */
public final class DirectConfigBinding {

    public final View root;
    public final MainLayoutBinding toolbar;
    public final TextView aliasText;
    public final LinearLayout actionLayout;
    public final TextView actionText;
    public final LinearLayout channelLayout;
    public final TextView channelText;
    public final LinearLayout value1Layout;
    public final TextView value1Label;
    public final TextView value1Text;
    public final LinearLayout value2Layout;
    public final TextView value2Label;
    public final TextView value2Text;
    public final ImageView colorPreview;
    public final View colorEmptyView;
    public final ProgressBar progressView;
    public final Button saveButton;

    private DirectConfigBinding(View root) {
        this.root = root;
        // The included toolbar gets its own binding, built from its root view.
        toolbar = MainLayoutBinding.bind(root.findViewById(R.id.toolbar));
        aliasText = root.findViewById(R.id.alias_text);
        actionLayout = root.findViewById(R.id.action_layout);
        actionText = actionLayout.findViewById(R.id.action_text);
        channelLayout = root.findViewById(R.id.channel_layout);
        channelText = channelLayout.findViewById(R.id.channel_text);
        value1Layout = root.findViewById(R.id.value1_layout);
        value1Label = value1Layout.findViewById(R.id.value1_label);
        value1Text = value1Layout.findViewById(R.id.value1_text);
        value2Layout = root.findViewById(R.id.value2_layout);
        value2Label = value2Layout.findViewById(R.id.value2_label);
        value2Text = value2Layout.findViewById(R.id.value2_text);
        // The colour preview and its empty placeholder are looked up inside the second value row.
        colorPreview = value2Layout.findViewById(R.id.color_preview);
        colorEmptyView = value2Layout.findViewById(R.id.color_empty_view);
        progressView = root.findViewById(R.id.progress_view);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static DirectConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and then added only when asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.direct_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DirectConfigBinding(root);
    }

    /** The root view (the name the fragment calls it by). */
    public View l() {
        return root;
    }

    /** Shows the alias of the direct link. */
    public void setAlias(String alias) {
        aliasText.setText(alias);
    }
}
