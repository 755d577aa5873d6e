/*
 * Holds the views of the angle type selection layout: one button per angle type and, beside each,
 * an included preview wrapped in PreviewBinding to reach its icons container. inflate builds the
 * layout and the constructor looks every view up once, so the fields stay fixed for the binding's
 * life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/** View binding for R.layout.angle_type_selection: the choice between the two slat angle types. */
public final class AngleTypeSelectionBinding {

    public final View root;
    public final PreviewBinding typeZeroPreview;
    public final Button typeZeroButton;
    public final PreviewBinding typeOnePreview;
    public final Button typeOneButton;

    private AngleTypeSelectionBinding(View root) {
        this.root = root;
        // Each include must carry its id, since PreviewBinding calls findViewById on the view
        // found here and a missing include would throw a NullPointerException.
        typeZeroPreview = PreviewBinding.bind(root.findViewById(R.id.type_zero_preview));
        typeZeroButton = root.findViewById(R.id.type_zero_button);
        typeOnePreview = PreviewBinding.bind(root.findViewById(R.id.type_one_preview));
        typeOneButton = root.findViewById(R.id.type_one_button);
    }

    public View getRoot() {
        return root;
    }

    public static AngleTypeSelectionBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must place
        // getRoot() into its own container.
        return new AngleTypeSelectionBinding(inflater.inflate(R.layout.angle_type_selection, null, false));
    }

    /** An included slat preview: the icons that the type selection animates. */
    public static final class PreviewBinding {

        public final LinearLayout iconsContainer;

        private PreviewBinding(View root) {
            iconsContainer = root.findViewById(R.id.icons_container);
        }

        public static PreviewBinding bind(View view) {
            return new PreviewBinding(view);
        }
    }
}
