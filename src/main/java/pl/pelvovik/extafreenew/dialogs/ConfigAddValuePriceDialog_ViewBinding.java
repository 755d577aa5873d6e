/*
 * Connects the price dialog to its inflated layout. The constructor looks up the edit text, title
 * and save button in source and stores them in the dialog. Save clicks go to onSaveClick through a
 * listener that filters rapid repeat clicks. unbind reverses this and works only once; a second
 * call throws.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ConfigAddValuePriceDialog_ViewBinding implements Unbinder {
    public ConfigAddValuePriceDialog target;

    public View saveView;

    public ConfigAddValuePriceDialog_ViewBinding(ConfigAddValuePriceDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type, so the layout must contain all
        // three ids.
        target.mPriceValueEditText = Utils.findRequiredViewAsType(source, R.id.priceValueEditText, "field 'mPriceValueEditText'", EditText.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.add_price_textView, "field 'mTextViewTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saveActiveDurationButton, "method 'onSaveClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConfigAddValuePriceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind hits the check above.
        this.target = null;

        target.mPriceValueEditText = null;
        target.mTextViewTitle = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
