/*
 * Asks the user to confirm a deletion and, on yes, posts one delete event on the EventBus. Each
 * factory fills a different set of argument keys, and initViews reads all of them, so absent ones
 * are null, or 0 for the position. onYesClick picks the event from which fields are set, in a
 * fixed priority: remote transmitter, scene, card, logical function, then the plain object by its
 * FuncType. Both buttons dismiss the dialog, which removes nothing by itself.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.transmitter.RemoteTransmitter;
import pl.nortara.model.home.Card;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;
import pl.nortara.model.scene.SceneTransmitter;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.CardDevice;
import unnamed.DeleteCardEvent;
import unnamed.DeleteDevicesEvent;
import unnamed.DeleteLogicalObjectEvent;
import unnamed.DeleteRemoteTransmitterEvent;
import unnamed.DeleteSceneEvent;
import unnamed.DeleteSceneObjectEvent;
import unnamed.DeleteSceneTransmitterEvent;
import unnamed.DeleteTimerEvent;
import de.greenrobot.event.EventBus;
import unnamed.FunctionDeleteEvent;
import unnamed.UserScopedSession;

public class EditObjectDeleteDialog extends BaseDialog {
    /**
     * The object to delete, or, when card, function or scene is set, the item to remove from that
     * container.
     */
    public EfObject efObject;
    public Card card;
    public LogicalFunction function;
    public Scene scene;
    /**
     * Index passed on with the scene and remote transmitter events.
     */
    public int position;
    public SceneTransmitter sceneTransmitter;
    public RemoteTransmitter remoteTransmitter;
    public ConfigMode configMode;

    public EditObjectDeleteDialog() { }

    /**
     * Only arg_object is set, so onYesClick reaches the FuncType branch.
     */
    public static EditObjectDeleteDialog newObjectInstance(EfObject object) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_object", object);
        EditObjectDeleteDialog fragment = new EditObjectDeleteDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * In onYesClick this case is checked first, ahead of every other.
     */
    public static EditObjectDeleteDialog newRemoteTransmitterInstance(RemoteTransmitter remoteTransmitter, ConfigMode configMode, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_remote_trans", remoteTransmitter);
        bundle.putSerializable("arg_config_mode", configMode);
        bundle.putInt("arg_pos", position);
        EditObjectDeleteDialog fragment = new EditObjectDeleteDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes the object from the card instead of deleting the object itself.
     */
    public static EditObjectDeleteDialog newCardInstance(Card card, EfObject object) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_object", object);
        bundle.putSerializable("arg_card", card);
        EditObjectDeleteDialog fragment = new EditObjectDeleteDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EditObjectDeleteDialog newLogicalInstance(LogicalFunction function, EfObject object) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_object", object);
        bundle.putSerializable("arg_logical", function);
        EditObjectDeleteDialog fragment = new EditObjectDeleteDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The event carries the object and position but not the scene.
     */
    public static EditObjectDeleteDialog newSceneInstance(Scene scene, EfObject object, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_object", object);
        bundle.putSerializable("arg_scene", scene);
        bundle.putInt("arg_pos", position);
        EditObjectDeleteDialog fragment = new EditObjectDeleteDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No arg_object is stored, so efObject stays null for this case.
     */
    public static EditObjectDeleteDialog newSceneTransmitterInstance(SceneTransmitter sceneTransmitter, Scene scene, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_scene", scene);
        bundle.putSerializable("arg_scene_trans", sceneTransmitter);
        bundle.putInt("arg_pos", position);
        EditObjectDeleteDialog fragment = new EditObjectDeleteDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_object;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            efObject = (EfObject) getArguments().getSerializable("arg_object");
            card = (Card) getArguments().getSerializable("arg_card");
            function = (LogicalFunction) getArguments().getSerializable("arg_logical");
            scene = (Scene) getArguments().getSerializable("arg_scene");
            // getInt returns 0 when the factory stored no position.
            position = getArguments().getInt("arg_pos");
            sceneTransmitter = (SceneTransmitter) getArguments().getSerializable("arg_scene_trans");
            remoteTransmitter = (RemoteTransmitter) getArguments().getSerializable("arg_remote_trans");
            configMode = (ConfigMode) getArguments().getSerializable("arg_config_mode");
        }
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.yes)
    public void onYesClick() {
        // Order matters here. Both scene factories set scene, so the scene branch tells them apart
        // by sceneTransmitter. Each of the other factories sets at most one container, so it
        // reaches only one branch.
        if(remoteTransmitter != null) {
            EventBus.getDefault().post(new DeleteRemoteTransmitterEvent(remoteTransmitter, configMode, position));
        } else if(scene != null) {
            if(sceneTransmitter != null) {
                EventBus.getDefault().post(new DeleteSceneTransmitterEvent(sceneTransmitter, scene, position));
            } else {
                // For example, newSceneInstance(scene, device, 3) ends here and posts the device
                // with position 3.
                EventBus.getDefault().post(new DeleteSceneObjectEvent(efObject, position));
            }
        } else if(card != null) {
            EventBus.getDefault().post(new CardDevice(card, efObject));
        } else if(function != null) {
            EventBus.getDefault().post(new DeleteLogicalObjectEvent(function, efObject));
        } else if(efObject != null) {
            if(efObject.getFuncType() == FuncType.USER) {
                EventBus.getDefault().post(new UserScopedSession((User) efObject));
            }

            if(efObject.getFuncType() == FuncType.RECEIVER || efObject.getFuncType() == FuncType.TRANSMITTER ||
                    efObject.getFuncType() == FuncType.TEMPERATURE_DEVICE || efObject.getFuncType() == FuncType.SENSOR ||
                    efObject.getFuncType() == FuncType.LOM_DEVICE) {
                // Wrapped in a one-element array because the event takes an array of devices.
                EventBus.getDefault().post(new DeleteDevicesEvent(new Device[]{(Device) efObject}));
            }

            if(efObject.getFuncType() == FuncType.CARD) {
                EventBus.getDefault().post(new DeleteCardEvent((Card)efObject, true));
            }

            if(efObject.getFuncType() == FuncType.SCENE) {
                EventBus.getDefault().post(new DeleteSceneEvent((Scene) efObject));
            }

            if(efObject.getFuncType() == FuncType.TIME_EVENT) {
                EventBus.getDefault().post(new DeleteTimerEvent((Timer) efObject));
            }

            if(efObject.getFuncType() == FuncType.LOGIC_EVENT || efObject.getFuncType() == FuncType.LOGIC_WEEKLY_TEMP ||
                    efObject.getFuncType() == FuncType.LOGIC_SIMPLE_TEMP || efObject.getFuncType() == FuncType.LOGIC_DAILY_TEMP) {
                EventBus.getDefault().post(new FunctionDeleteEvent((LogicalFunction) efObject));
            }
        }

        // Runs after every branch, including when no field is set and nothing was posted.
        dismiss();
    }

    @OnClick(R.id.no)
    public void onNoClick() {
        dismiss();
    }
}
