package unnamed;

import android.view.View;

/** View binding for R.layout.footer: the footer included in the chart screen. */
public final class FooterBinding {

    public final View root;

    private FooterBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static FooterBinding bind(View view) {
        return new FooterBinding(view);
    }
}
