/*
 * Lets the user choose a button number and a bank of a transmitter within a scene, then posts a
 * TransmitterButtonChosenEvent and closes. Tapping the button row or the bank row opens a separate
 * picker dialog. The chosen values come back as ButtonPickedEvent and BankPickedEvent through the
 * EventBus, and these update the fields and labels here. The subscription lasts from onCreate to
 * onDestroy, so only events posted while the dialog is alive reach it. Save combines bank and
 * button into one index using the transmitter's button count.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;

import unnamed.BankPickedEvent;
import unnamed.BaseDialog;
import unnamed.ButtonIndexUtils;
import unnamed.ButtonPickedEvent;
import unnamed.SceneChooseBankDialog;
import unnamed.SceneChooseButton;
import unnamed.TransmitterButtonChosenEvent;
import de.greenrobot.event.EventBus;

public class SceneChooseButtonOrBankDialog extends BaseDialog {

    public static final String TAG = "SceneChooseButtonOrBankDialog";

    /**
     * The current selection, shown in the labels. Both start at 1 and change only through the
     * picked events.
     */
    public int button = 1;
    public int bank = 1;
    public Scene scene;
    public Transmitter transmitter;

    @BindView(R.id.add_button_to_scene_root_ll)
    LinearLayout mButtonRootLL;

    @BindView(R.id.button_pick_tv)
    TextView mButtonPickedTV;

    @BindView(R.id.add_bank_to_scene_root_ll)
    LinearLayout mBankRootLL;

    @BindView(R.id.bank_pick_tv)
    TextView mBankPickedTV;

    @BindView(R.id.save_button)
    TextView mSaveTV;



    /*
    Przekazuje pilot oraz scene.
    @params transmitter - musi być przekazany
     */

    public static SceneChooseButtonOrBankDialog newInstance(Scene scene, Transmitter transmitter) {

        Bundle args = new Bundle();
        args.putSerializable("arg_trans",transmitter);
        args.putSerializable("arg_scene",scene);
        SceneChooseButtonOrBankDialog fragment = new SceneChooseButtonOrBankDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog setupDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_button_to_scenario_and_selcet_bank;
    }

    @Override
    public void initViews() {
        // Relies on the arguments set by newInstance; a null transmitter would fail only later,
        // when save is tapped.
        transmitter = (Transmitter) getArguments().getSerializable("arg_trans");
        scene = (Scene) getArguments().getSerializable("arg_scene");
        // Shows the defaults before any pick arrives.
        mButtonPickedTV.setText(Integer.toString(button));
        mBankPickedTV.setText(Integer.toString(bank));
        showButtonPicker();
        showBankPicker();
        setupSaveListener();
    }

    public final void showBankPicker() {
        mBankRootLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank picker gets the button selected at tap time, not at dialog creation.
                SceneChooseBankDialog.newInstance(scene,transmitter,button).showDialog(getFragmentManager(),"ChooseButton");
            }
        });
    }

    public final void showButtonPicker() {

        mButtonRootLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same fragment tag as the bank picker.
                SceneChooseButton.newInstance(scene,transmitter).showDialog(getFragmentManager(),"ChooseButton");
            }
        });

    }

    public final void setupSaveListener() {

        mSaveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with bank 2 and button 3 the index comes from
                // ButtonIndexUtils.getButtonIndex(2, 3, count), and the raw count is sent
                // alongside it.
                EventBus.getDefault().post(new TransmitterButtonChosenEvent(transmitter.getButtonsCount(),
                        ButtonIndexUtils.getButtonIndex(bank,button,transmitter.getButtonsCount()),scene,transmitter));
                dismiss();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Needed for the onEvent methods below to receive events; EventBus finds them by the
        // onEvent name and parameter type.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, ending deliveries before the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Runs whenever a ButtonPickedEvent is posted while registered, so the label keeps matching
     * the stored button.
     */
    public void onEvent(ButtonPickedEvent event) {

            button = event.getButton();
            mButtonPickedTV.setText(Integer.toString(button));

    }

    /**
     * Same as the button handler, for the bank value and its label.
     */
    public void onEvent(BankPickedEvent event) {

            bank = event.getBank();
            mBankPickedTV.setText(Integer.toString(bank));

    }

}
