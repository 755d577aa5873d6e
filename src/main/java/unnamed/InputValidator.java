package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Checks of form fields.
 */
public final class InputValidator {

    /** True when at least one of the fields is empty. */
    public static boolean isAnyEmpty(EditText... fields) {
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText())) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasEmptyField(EditText... fields) {
        return isAnyEmpty(fields);
    }

    public static boolean areEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }
}
