/*
 * An EditText that, when built with XML attributes, keeps its text within 40 bytes: after each
 * change, text longer than that is cut by StringUtils2.truncateToByteLength and the cursor moves
 * to the end. The context-only constructor installs no limit.
 */
package pl.pelvovik.extafreenew.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.StringUtils2;

public class ByteEditText extends EditText {

    public ByteEditText(Context context) {
        super(context);
    }

    public ByteEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String currentText = s.toString();

                // getBytes() uses the platform default charset, UTF-8 on Android, so 20 two-byte
                // characters already reach 40.
                if(currentText.getBytes().length > 40) {

                    // setText fires this watcher again; the nested call changes nothing once the
                    // text is at most 40 bytes.
                    setText(StringUtils2.truncateToByteLength(currentText, 40));

                    // Moves the cursor to the end of the truncated text instead of the start.
                    setSelection(getText().toString().length());
                }
            }
        });
    }
}
