package unnamed;

import android.view.View;

/**
 * Data binding for R.layout.fragment_creator_account, built by DataBinderMapperImpl from the layout
 * tag: the cloud account registration form.
 */
public final class FragmentCreatorAccountBinding extends BaseBinding {

    public FragmentCreatorAccountBinding(BindingComponent component, View root) {
        super(component, root, 0, null, null, null);
    }
}
