package unnamed;

import de.greenrobot.event.EventBus;
import android.widget.EditText;

/** Asks for the name of a Wi-Fi network and adds it to the SSID list (SsidEvent). */
public class AddSsidDialog extends BaseDialog {

    public static AddSsidDialog getInstance() {
        return new AddSsidDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_name;
    }

    @Override
    public void initViews() {
        EditText input = contentView.findViewById(R.id.edit_text);
        contentView.findViewById(R.id.save).setOnClickListener(v -> {
            String ssid = input.getText().toString().trim();
            if (!ssid.isEmpty()) {
                EventBus.getDefault().post(new SsidEvent(ssid, false));
            }
            dismiss();
        });
    }
}
