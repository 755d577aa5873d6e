/*
 * A TextInputLayout that inflates its own edit field and shows a "current/max" counter. Each
 * constructor runs initViews, which reads the maximum from XML attribute index 0 (fallback 19),
 * shows 0/max, then installs a MaxLengthWatcher built with that maximum; after every edit it
 * updates the counter and resets the IME action and input type. setMaxByteLength changes only the
 * counter's maximum, since the watcher received its int value at creation.
 */
package pl.pelvovik.extafreenew.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.pelvovik.extafreenew.R;

import unnamed.MaxLengthWatcher;
import unnamed.ResourceIds;

public class ByteCountingTextInputLayout extends TextInputLayout {

    /**
     * The no-attributes constructor keeps this 19; the same number is the attribute fallback.
     */
    public int maxByteLength = 19;
    public TextView counterView;

    public ByteCountingTextInputLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public ByteCountingTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ByteCountingTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // The layout is attached into this view, so the edit field and counter are found below as
        // its children.
        inflate(context, R.layout.text_input_layout, this);

        final TextInputEditText editText = findViewById(R.id.edit_text);
        counterView = findViewById(R.id.text_input_layout_counter);

        // pobierz z atrybutu XML maksymalna liczbe bajtow
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.ByteCountingTextInputLayout, 0, 0);
            try {
                maxByteLength = array.getInteger(0, 19);
            } finally {
                // Recycling in finally returns the TypedArray even if reading the integer throws.
                array.recycle();
            }
        }

        updateCounter(0); // domyślna wartość

        editText.addTextChangedListener(new MaxLengthWatcher(maxByteLength) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // mamy nową wartość
                updateCounter(editable.length());
                // Runs on every edit, so the IME action follows the current line count: done for
                // more than one line, next otherwise.
                configureEditText(editText);
            }
        });
    }

    public final void updateCounter(int newLength) {
        // aktualny rozmiar ciagu znakow / dostepny
        counterView.setText(String.format("%d/%d", newLength, maxByteLength));
    }

    /**
     * W zaleznosci od liczby linii ustawia akcje done albo next
     */
    public final void configureEditText(TextInputEditText editText) {
        // jesli >1 linie, to uzyj akcji done
        if (editText.getLineCount() > 1)
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        else
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // jaki rodzaj wprowadzania
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    public void setMaxByteLength(int maxByteLength) {
        this.maxByteLength = maxByteLength;
        // Rereads the current text length so the counter shows the new maximum at once, e.g. 5
        // characters and a maximum of 30 give 5/30.
        updateCounter(((TextView) findViewById(R.id.edit_text)).length());
    }
}
