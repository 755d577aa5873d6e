/*
 * Asks for a name for a copy of a scene, prefilled with the scene's current name. On save it posts
 * a CopySceneEvent holding the original scene, the typed name and an optional card. The scene and
 * card come from the arguments written by the two factories, and the input field is found inside
 * the bound text input layout before they are used.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import pl.nortara.model.home.Card;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

import de.greenrobot.event.EventBus;
import unnamed.CopySceneEvent;
import unnamed.BaseDialog;

public class CopySceneDialog extends BaseDialog {

    @BindView(R.id.name_layout)
    ByteCountingTextInputLayout textInputLayout;
    /**
     * Not bound by annotation but looked up inside textInputLayout in initViews, so it is null
     * until then.
     */
    public TextInputEditText nameInput;

    public Scene scene;
    /**
     * Set only by newInstanceForSceneAndCard; otherwise it is null and is passed on as null.
     */
    public Card card;

    public static CopySceneDialog newInstanceForScene(Scene scene) {
        CopySceneDialog fragment = new CopySceneDialog();
        Bundle args = new Bundle();
        args.putSerializable("arg_scene", scene);
        fragment.setArguments(args);
        return fragment;
    }
    public static CopySceneDialog newInstanceForSceneAndCard(Scene scene, Card card) {
        CopySceneDialog fragment = new CopySceneDialog();
        Bundle args = new Bundle();
        args.putSerializable("arg_scene", scene);
        args.putSerializable("arg_card", card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_copy_scene;
    }

    @Override
    public void initViews() {
        nameInput = textInputLayout.findViewById(R.id.edit_text);
        if (getArguments() != null) {
            scene = (Scene) getArguments().getSerializable("arg_scene");
            card = (Card) getArguments().getSerializable("arg_card");
        }
        // append leaves the cursor after the prefilled name; a null scene leaves the field empty.
        nameInput.append(scene != null ? scene.getName() : "");
    }

    @OnClick((R.id.btn_save))
    public void onSave(View v) {
        String name = nameInput.getText().toString();
        // An empty name shows a hint and keeps the dialog open. A name made only of spaces is not
        // empty and goes through.
        if (name.isEmpty()) {
            Toast.makeText(getContext(), R.string.msg_default_scenario_name, Toast.LENGTH_SHORT)
                    .show();
        } else {
            EventBus.getDefault().post(new CopySceneEvent(scene, name, card));
            dismiss();
        }
    }
}
