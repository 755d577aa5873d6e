package unnamed;

import android.view.View;

import pl.pelvovik.extafreenew.R;

/** View binding for R.layout.footer: the footer included in the chart screen. */
public final class FooterBinding {

    public final View root;
    /** Opens the chart settings when the device has no history yet. */
    public final View configButton;

    private FooterBinding(View root) {
        this.root = root;
        this.configButton = root.findViewById(R.id.config_button);
    }

    public View getRoot() {
        return root;
    }

    public static FooterBinding bind(View view) {
        return new FooterBinding(view);
    }
}
