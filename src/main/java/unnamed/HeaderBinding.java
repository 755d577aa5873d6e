package unnamed;

import android.view.View;
import android.widget.ImageView;

/** View binding for R.layout.header: a small header with back and home buttons. */
public final class HeaderBinding {

    public final View root;
    public final ImageView backButton;
    public final ImageView homeButton;

    private HeaderBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        homeButton = root.findViewById(R.id.home_button);
    }

    public View getRoot() {
        return root;
    }

    public static HeaderBinding bind(View view) {
        return new HeaderBinding(view);
    }
}
