/*
 * Dialog that names a new scene of a given type. newInstance stores the type in the arguments and
 * initViews reads it back into sceneType. Saving a non-empty name posts a CreateSceneEvent with
 * the name and type, then dismisses.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

import unnamed.BaseDialog;
import unnamed.CreateSceneEvent;
import de.greenrobot.event.EventBus;

public class AddSceneDialog extends BaseDialog {
    public static AddSceneDialog newInstance(int i) {
        AddSceneDialog dialog = new AddSceneDialog();
        Bundle bundle = new Bundle();

        // The int is boxed and stored as a Serializable Integer; getInt below still reads it,
        // because the bundle holds an Integer under that key.
        bundle.putSerializable("type_arg", i);
        dialog.setArguments(bundle);
        return dialog;

    }

    /**
     * Stays 0 when the dialog was created without arguments.
     */
    public int sceneType;
    public TextInputEditText nameInput;

    @BindView(R.id.textInputLayout)
    ByteCountingTextInputLayout textInputLayout;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_scene;
    }

    @Override
    public void initViews() {
        // textInputLayout must be bound before this lookup runs.
        nameInput = textInputLayout.findViewById(R.id.edit_text);
        if(getArguments()!=null) sceneType = getArguments().getInt("type_arg");
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.add_scene_save_button)
    public void onSave(View v){
        String nazwa = nameInput.getText().toString();
        // Only an exactly empty string is rejected; spaces count as a name.
        if (nazwa.isEmpty()) {
            Toast.makeText(getContext(), R.string.category_name_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        // sceneType is whatever initViews read, or 0 if it never ran with arguments.
        EventBus.getDefault().post(new CreateSceneEvent(nazwa, sceneType));
        dismiss();
    }
}
