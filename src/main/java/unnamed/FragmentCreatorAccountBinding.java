/*
 * Builds the registration form binding by looking up each view of fragment_creator_account and
 * passing them all to the shared FragmentLayoutBinding constructor in its parameter order. Three
 * slots receive null, so those base fields stay empty for this form.
 */
package unnamed;

import android.view.View;

/**
 * Data binding for R.layout.fragment_creator_account, built by DataBinderMapperImpl from the layout
 * tag: the cloud account registration form (FragmentLayoutBinding).
 */
public final class FragmentCreatorAccountBinding extends FragmentLayoutBinding {

    /**
     * The arguments are positional. Swapping two lookups of the same view type still compiles but
     * binds the wrong view to a base field, so an added or reordered id must match the base
     * constructor's parameter list exactly. The 0 and the three null slots are passed as they are,
     * and callers of the base fields filled with null must not assume a view is there.
     */
    public FragmentCreatorAccountBinding(BindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.digit_icon), root.findViewById(R.id.digit_hint),
                root.findViewById(R.id.marketing_checkbox), root.findViewById(R.id.back_button),
                root.findViewById(R.id.invalid_chars_layout), root.findViewById(R.id.confirm_password_layout),
                root.findViewById(R.id.create_user_button), root.findViewById(R.id.login_section),
                root.findViewById(R.id.length_icon), root.findViewById(R.id.length_hint),
                root.findViewById(R.id.marketing_layout), root.findViewById(R.id.lower_case_icon),
                root.findViewById(R.id.lower_case_hint), root.findViewById(R.id.confirm_password_edit_text),
                root.findViewById(R.id.login_layout), root.findViewById(R.id.old_password_section),
                root.findViewById(R.id.pairing_code_section), root.findViewById(R.id.invalid_chars_text),
                root.findViewById(R.id.old_password_layout), root.findViewById(R.id.password_requirements),
                root.findViewById(R.id.progress_view), root.findViewById(R.id.password_section),
                root.findViewById(R.id.password_layout), root.findViewById(R.id.submit_button),
                root.findViewById(R.id.scroll_view), root.findViewById(R.id.special_char_icon),
                root.findViewById(R.id.special_char_hint), root.findViewById(R.id.upper_case_icon),
                root.findViewById(R.id.upper_case_hint), root.findViewById(R.id.marketing_text),
                root.findViewById(R.id.terms_text), root.findViewById(R.id.title_text), null,
                root.findViewById(R.id.login_edit_text), root.findViewById(R.id.old_password_edit_text),
                root.findViewById(R.id.pairing_code_edit_text), null, root.findViewById(R.id.password_edit_text),
                null);
    }
}
