/*
 * Data-binding class for the account form layout fragment_creator_account. It holds final
 * references to the form's views: login, password, confirm-password, old-password and pairing-code
 * inputs, the password-requirement hints, the marketing checkbox and the terms text. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding
 * and stores each view exactly once. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout id. Because the class is abstract, the object
 * that inflateInternal returns is always an instance of a subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLayoutBinding extends ViewDataBinding {

    /**
     * Each password requirement comes as an ImageView icon paired with a PercentRelativeLayout
     * row: digit, length, lower case, special character and upper case.
     */
    public final ImageView digitIcon;
    public final PercentRelativeLayout digitHint;
    public final ImageView marketingCheckbox;
    public final TextView backButton;
    public final LinearLayout invalidCharsLayout;
    /**
     * Each TextInputLayout field pairs with the TextInputEditText of the same prefix further down,
     * for example confirmPasswordLayout with confirmPasswordEditText.
     */
    public final TextInputLayout confirmPasswordLayout;
    public final TextView createUserButton;
    /**
     * Sections are LinearLayout groups around related inputs (login, old password, pairing code,
     * password), so each group can be handled as one unit.
     */
    public final LinearLayout loginSection;
    public final ImageView lengthIcon;
    public final PercentRelativeLayout lengthHint;
    public final LinearLayout marketingLayout;
    public final ImageView lowerCaseIcon;
    public final PercentRelativeLayout lowerCaseHint;
    public final TextInputEditText confirmPasswordEditText;
    public final TextInputLayout loginLayout;
    public final LinearLayout oldPasswordSection;
    public final LinearLayout pairingCodeSection;
    /**
     * Text for the invalidCharsLayout row above.
     */
    public final TextView invalidCharsText;
    public final TextInputLayout oldPasswordLayout;
    public final LinearLayout passwordRequirements;
    /**
     * Progress indicator held alongside the form views.
     */
    public final ProgressBar progressView;
    public final LinearLayout passwordSection;
    public final TextInputLayout passwordLayout;
    public final AppCompatButton submitButton;
    public final ScrollView scrollView;
    public final ImageView specialCharIcon;
    public final PercentRelativeLayout specialCharHint;
    public final ImageView upperCaseIcon;
    public final PercentRelativeLayout upperCaseHint;
    public final TextView marketingText;
    public final TextView termsText;
    public final TextView titleText;
    public final TextView valueThree;
    public final TextInputEditText loginEditText;
    public final TextInputEditText oldPasswordEditText;
    public final TextInputEditText pairingCodeEditText;
    public final TextView valueFour;
    public final TextInputEditText passwordEditText;
    public final LinearLayout sectionEight;

    /**
     * Parameters follow the field order exactly. Many neighbouring parameters share a type, such
     * as ImageView and PercentRelativeLayout, so swapping two of them still compiles but binds the
     * wrong view.
     */
    public FragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView digitIcon, PercentRelativeLayout digitHint,
                                    ImageView marketingCheckbox, TextView backButton,
                                    LinearLayout invalidCharsLayout, TextInputLayout confirmPasswordLayout,
                                    TextView createUserButton, LinearLayout loginSection,
                                    ImageView lengthIcon, PercentRelativeLayout lengthHint,
                                    LinearLayout marketingLayout, ImageView lowerCaseIcon,
                                    PercentRelativeLayout lowerCaseHint,
                                    TextInputEditText confirmPasswordEditText, TextInputLayout loginLayout,
                                    LinearLayout oldPasswordSection, LinearLayout pairingCodeSection,
                                    TextView invalidCharsText, TextInputLayout oldPasswordLayout,
                                    LinearLayout passwordRequirements, ProgressBar progressView,
                                    LinearLayout passwordSection, TextInputLayout passwordLayout,
                                    AppCompatButton submitButton, ScrollView scrollView,
                                    ImageView specialCharIcon, PercentRelativeLayout specialCharHint,
                                    ImageView upperCaseIcon, PercentRelativeLayout upperCaseHint,
                                    TextView marketingText, TextView termsText, TextView titleText,
                                    TextView valueThree, TextInputEditText loginEditText,
                                    TextInputEditText oldPasswordEditText, TextInputEditText pairingCodeEditText,
                                    TextView valueFour, TextInputEditText passwordEditText,
                                    LinearLayout sectionEight
    ) {
        // Must come first in Java. It gives ViewDataBinding the component, the root view and the
        // local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.digitIcon = digitIcon;
        this.digitHint = digitHint;
        this.marketingCheckbox = marketingCheckbox;
        this.backButton = backButton;
        this.invalidCharsLayout = invalidCharsLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.createUserButton = createUserButton;
        this.loginSection = loginSection;
        this.lengthIcon = lengthIcon;
        this.lengthHint = lengthHint;
        this.marketingLayout = marketingLayout;
        this.lowerCaseIcon = lowerCaseIcon;
        this.lowerCaseHint = lowerCaseHint;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.loginLayout = loginLayout;
        this.oldPasswordSection = oldPasswordSection;
        this.pairingCodeSection = pairingCodeSection;
        this.invalidCharsText = invalidCharsText;
        this.oldPasswordLayout = oldPasswordLayout;
        this.passwordRequirements = passwordRequirements;
        this.progressView = progressView;
        this.passwordSection = passwordSection;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.specialCharIcon = specialCharIcon;
        this.specialCharHint = specialCharHint;
        this.upperCaseIcon = upperCaseIcon;
        this.upperCaseHint = upperCaseHint;
        this.marketingText = marketingText;
        this.termsText = termsText;
        this.titleText = titleText;
        this.valueThree = valueThree;
        this.loginEditText = loginEditText;
        this.oldPasswordEditText = oldPasswordEditText;
        this.pairingCodeEditText = pairingCodeEditText;
        this.valueFour = valueFour;
        this.passwordEditText = passwordEditText;
        this.sectionEight = sectionEight;
    }

    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The returned default component is discarded; the call that follows passes null as the
        // component.
        BindingInitializer.getDefaultComponent();
        // Delegates with a null component, so both overloads end in the same inflateInternal call.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The result is cast to this type; if the layout did not bind to a subclass of this class,
        // the cast would throw ClassCastException. The parent may be null only when attachToParent
        // is false.
        return (FragmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_creator_account, parent,
                attachToParent, component);
    }
}
