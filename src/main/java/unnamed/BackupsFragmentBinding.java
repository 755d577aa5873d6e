/*
 * Inflates the backups layout and looks up its buttons, icons and the nested main layout once, so
 * the screen reaches them as fields instead of searching the view tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

/** View binding for R.layout.backups_fragment: the backup and restore screen. */
public final class BackupsFragmentBinding {

    public final View root;
    public final MainLayoutBinding mainLayout;
    public final Button pathButton;
    public final Button fileNameButton;
    public final Button pickerButton;
    public final Button exportButton;
    public final Button restoreButton;
    public final Button localRestoreButton;
    public final ImageView helpButton;
    public final ImageView infoButton;

    private BackupsFragmentBinding(View root) {
        this.root = root;
        // The included main layout gets its own binding, built from the view with the main_layout
        // id.
        mainLayout = MainLayoutBinding.bind(root.findViewById(R.id.main_layout));
        pathButton = root.findViewById(R.id.path_button);
        fileNameButton = root.findViewById(R.id.file_name_button);
        pickerButton = root.findViewById(R.id.picker_button);
        exportButton = root.findViewById(R.id.export_button);
        restoreButton = root.findViewById(R.id.restore_button);
        localRestoreButton = root.findViewById(R.id.local_restore_button);
        helpButton = root.findViewById(R.id.help_button);
        infoButton = root.findViewById(R.id.info_button);
    }

    public View getRoot() {
        return root;
    }

    public static BackupsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the root take its layout parameters from the
        // parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.backups_fragment, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new BackupsFragmentBinding(root);
    }
}
