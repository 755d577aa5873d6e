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

    public final ImageView iconStart;
    public final PercentRelativeLayout rowStart;
    public final ImageView iconEnd;
    public final TextView labelPrimary;
    public final LinearLayout sectionOne;
    public final TextInputLayout inputLayoutOne;
    public final TextView labelSecondary;
    public final LinearLayout sectionTwo;
    public final ImageView iconTwo;
    public final PercentRelativeLayout rowTwo;
    public final LinearLayout sectionThree;
    public final ImageView iconThree;
    public final PercentRelativeLayout rowThree;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayoutTwo;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionFive;
    public final TextView labelTertiary;
    public final TextInputLayout inputLayoutThree;
    public final LinearLayout sectionSix;
    public final ProgressBar progressBar;
    public final LinearLayout sectionSeven;
    public final TextInputLayout inputLayoutFour;
    public final AppCompatButton submitButton;
    public final ScrollView scrollView;
    public final ImageView iconFour;
    public final PercentRelativeLayout rowFour;
    public final ImageView iconFive;
    public final PercentRelativeLayout rowFive;
    public final TextView labelQuaternary;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextInputEditText editOne;
    public final TextInputEditText editTwo;
    public final TextInputEditText editThree;
    public final TextView valueFour;
    public final TextInputEditText editFour;
    public final LinearLayout sectionEight;

    /**
     * Views are passed by position. Many parameters share a type, so a reordering would silently
     * bind the wrong view without any compile error.
     */
    public FragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView iconStart, PercentRelativeLayout rowStart,
                                    ImageView iconEnd, TextView labelPrimary,
                                    LinearLayout sectionOne, TextInputLayout inputLayoutOne,
                                    TextView labelSecondary, LinearLayout sectionTwo,
                                    ImageView iconTwo, PercentRelativeLayout rowTwo,
                                    LinearLayout sectionThree, ImageView iconThree,
                                    PercentRelativeLayout rowThree,
                                    TextInputEditText inputText, TextInputLayout inputLayoutTwo,
                                    LinearLayout sectionFour, LinearLayout sectionFive,
                                    TextView labelTertiary, TextInputLayout inputLayoutThree,
                                    LinearLayout sectionSix, ProgressBar progressBar,
                                    LinearLayout sectionSeven, TextInputLayout inputLayoutFour,
                                    AppCompatButton submitButton, ScrollView scrollView,
                                    ImageView iconFour, PercentRelativeLayout rowFour,
                                    ImageView iconFive, PercentRelativeLayout rowFive,
                                    TextView labelQuaternary, TextView valueOne, TextView valueTwo,
                                    TextView valueThree, TextInputEditText editOne,
                                    TextInputEditText editTwo, TextInputEditText editThree,
                                    TextView valueFour, TextInputEditText editFour,
                                    LinearLayout sectionEight
    ) {
        // The base class gets the component, root and local field count before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.rowStart = rowStart;
        this.iconEnd = iconEnd;
        this.labelPrimary = labelPrimary;
        this.sectionOne = sectionOne;
        this.inputLayoutOne = inputLayoutOne;
        this.labelSecondary = labelSecondary;
        this.sectionTwo = sectionTwo;
        this.iconTwo = iconTwo;
        this.rowTwo = rowTwo;
        this.sectionThree = sectionThree;
        this.iconThree = iconThree;
        this.rowThree = rowThree;
        this.inputText = inputText;
        this.inputLayoutTwo = inputLayoutTwo;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.labelTertiary = labelTertiary;
        this.inputLayoutThree = inputLayoutThree;
        this.sectionSix = sectionSix;
        this.progressBar = progressBar;
        this.sectionSeven = sectionSeven;
        this.inputLayoutFour = inputLayoutFour;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.iconFour = iconFour;
        this.rowFour = rowFour;
        this.iconFive = iconFive;
        this.rowFive = rowFive;
        this.labelQuaternary = labelQuaternary;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.editThree = editThree;
        this.valueFour = valueFour;
        this.editFour = editFour;
        this.sectionEight = sectionEight;
    }

    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The returned component is not used; this overload always passes null as the component.
        BindingInitializer.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The inflated layout must yield a FragmentLayoutBinding, otherwise this cast throws
        // ClassCastException. With attachToParent true, parent must not be null.
        return (FragmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout, parent,
                attachToParent, component);
    }
}
