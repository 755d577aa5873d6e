package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps a field's text within a number of bytes, cutting off whatever goes past it, and shows
 * "used/limit" in the counter view when one is given.
 */
public class MaxLengthWatcher implements TextWatcher {
    public final int maxBytes;
    public final TextView counter;

    public MaxLengthWatcher(int maxBytes) {
        this(maxBytes, null);
    }

    public MaxLengthWatcher(int maxBytes, TextView counter) {
        this.maxBytes = maxBytes;
        this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.getBytes().length > maxBytes) {
            // Replacing the text calls this watcher again, now within the limit.
            editable.replace(0, editable.length(), StringUtils2.truncateToByteLength(text, maxBytes));
            return;
        }
        if (counter != null) {
            counter.setText(String.format("%d/%d", text.getBytes().length, maxBytes));
        }
    }
}
