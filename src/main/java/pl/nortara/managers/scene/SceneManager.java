/*
 * Sends scene operations to the server and hands the results to callbacks. Every public method is
 * static and follows one pattern: it puts the scene id and other arguments into a HashMap, wraps
 * the map in a Request with a Command and an anonymous RequestCompleteListener, and passes it to
 * RequestCenter.getInstance().send. Errors always go to listener.onFailure. On success the
 * response string is either ignored or decoded with JsonMapper, and some methods pass it further
 * through JSONToObjectAdapter into Scene objects. The class keeps no state between calls, and each
 * call builds its own map, request and listener.
 */
package pl.nortara.managers.scene;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.UserWithDevicesJSON;
import pl.nortara.managers.scene.jsonpojo.SceneElementsJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.scene.Scene;
import pl.nortara.model.scene.SceneElement;
import pl.nortara.model.scene.SceneTransmitter;
import pl.nortara.model.user.User;

import unnamed.TypeCapture;
import unnamed.JsonMapper;
import unnamed.StringUtils2;

public class SceneManager {
    private final static String TAG = "SceneManager";


    /**
     * Each interface adds one typed onSuccess to OnResponseListener; onFailure, which every method
     * below calls on a request error, comes from that parent.
     */
    public interface OnSceneListResponseListener extends OnResponseListener {
        void onSuccess(List<Scene> scenes);
    }
    public interface OnSceneResponseListener extends OnResponseListener {
        void onSuccess(Scene scene);
    }
    public interface OnSceneElementsResponseListener extends OnResponseListener {
        void onSuccess(List<SceneElement> elements);
    }
    public interface OnSceneTransmittersResponseListener extends OnResponseListener {
        void onSuccess(List<SceneTransmitter> transmitters);
    }


    /**
     * Sends the scene id, transmitter id and button under scene_id, remote_id and button;
     * removeTransmitterFromScene sends the same keys under REMOVE_BUTTON_FROM_SCENE.
     */
    public static void attachTransmitterToScene(Scene scene, Transmitter transmitter, int button, final OnSuccessResponseListener listener){
        Map<String,Object> data= new HashMap<>();
        data.put("scene_id",scene.getId());
        data.put("remote_id",transmitter.getId());
        data.put("button",button);
        Request request = new Request(Command.ATTACH_BUTTON_TO_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            // The response body and status are ignored here, so any completed request reports
            // success, unlike the fetch methods, which check Status.SUCCESS.
            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Asks the server to duplicate sourceScene under a new alias and passes back the copy decoded
     * from the response, a Scene object distinct from sourceScene.
     */
    public static void copyScene(final Scene sourceScene, String alias, final OnSceneResponseListener listener){
        Map<String,Object> data= new HashMap<>();
        // The same limit of 20 is used in createScene and renameScene, so all three send aliases
        // through the same truncation.
        data.put("alias",StringUtils2.truncate(alias,20));
        data.put("id",sourceScene.getId());
        Request request = new Request(Command.COPY_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                // The response is read as a DeviceJSON and JSONToObjectAdapter builds the model
                // object from it; the cast throws ClassCastException if the adapter returns
                // anything but a Scene.
                Scene scene = (Scene) JSONToObjectAdapter.adaptJSONObject((DeviceJSON) new JsonMapper().fromJson(response, DeviceJSON.class));
                listener.onSuccess(scene);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Creates a scene of the given type and returns the server's version, decoded the same way as
     * in copyScene.
     */
    public static void createScene(String alias, int type, final OnSceneResponseListener listener){
        Map<String,Object> data= new HashMap<>();
        data.put("alias",StringUtils2.truncate(alias,20));
        data.put("type",type);
        Request request = new Request(Command.CREATE_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                Scene scene = (Scene) JSONToObjectAdapter.adaptJSONObject((DeviceJSON) new JsonMapper().fromJson(response, DeviceJSON.class));
                listener.onSuccess(scene);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Lists the transmitter buttons attached to a scene, dropping any entry whose transmitter or
     * its model is missing.
     */
    public static void fetchListOfTransmittersFromScene(Scene scene, final OnSceneTransmittersResponseListener listener){
        Map<String,Object> data= new HashMap<>();
        data.put("id",scene.getId());
        Request request = new Request(Command.FETCH_SCENE_TRANSMITTERS, data, new Request.RequestCompleteListener() {
            // This is a field of the anonymous listener, so each call to this method starts from
            // an empty list.
            List<SceneTransmitter> result = new ArrayList<>();
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                // The anonymous TypeCapture subclass keeps the ArrayList<SceneTransmitter> type
                // argument, which a class literal would lose, so JsonMapper can build typed
                // elements.
                Type sceneJSONType = new TypeCapture<ArrayList<SceneTransmitter>>() {}.getType();
                List<SceneTransmitter> allTransmitters = (List<SceneTransmitter>) new JsonMapper().fromJsonType(response, sceneJSONType);
                for (SceneTransmitter tx:allTransmitters){
                    // The && short-circuits, so getModel runs only on a non-null transmitter; for
                    // example, of three entries where one has a null model, two reach the
                    // listener.
                    if((tx.getTransmitter() != null) && (tx.getTransmitter().getModel() != null)) {
                        result.add(tx);
                    }
                }
                // With any other status the list is built, but neither onSuccess nor onFailure is
                // called.
                if (status == Status.SUCCESS) listener.onSuccess(result);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Fetches a scene's elements, wraps each SceneElementsJSON in a SceneElement and keeps only
     * those whose isValid returns true.
     */
    public static void fetchSceneElements(Scene scene, final OnSceneElementsResponseListener listener){
        Map<String, Object> data = new HashMap<>();
        data.put("id", scene.getId());
        Request request = new Request(Command.FETCH_SCENE_ELEMENTS, data, new Request.RequestCompleteListener() {
            List<SceneElement> elements = new ArrayList<>();
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                Type step2Type = new TypeCapture<ArrayList<SceneElementsJSON>>(){}.getType();
                List<SceneElementsJSON> pojoElements = (List<SceneElementsJSON>) new JsonMapper().fromJsonType(response, step2Type);
                for (SceneElementsJSON element:pojoElements){
                    SceneElement aLE = new SceneElement(element);
                    if(aLE.isValid())
                        elements.add(aLE);
                }
                // As in fetchListOfTransmittersFromScene, a status other than SUCCESS leaves the
                // listener uncalled.
                if(status == Status.SUCCESS)
                    listener.onSuccess(elements);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Fetches all scenes of one device type; every DeviceJSON is adapted and cast to Scene with no
     * filtering, so each adapted object must be a Scene or the cast throws ClassCastException.
     */
    public static void fetchScenes(int deviceType, final OnSceneListResponseListener listener){
        Map<String, Object> data = new HashMap<>();
        data.put("type", deviceType);
        Request request = new Request(Command.FETCH_SCENES, data, new Request.RequestCompleteListener() {
            private List<Scene> scenes = new ArrayList<>();
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                Type sceneJSONType = new TypeCapture<ArrayList<DeviceJSON>>() {}.getType();
                List<DeviceJSON> sceneJSON = (List<DeviceJSON>) new JsonMapper().fromJsonType(response, sceneJSONType);
                for (DeviceJSON json:sceneJSON){
                    Scene dev = (Scene) JSONToObjectAdapter.adaptJSONObject(json);
                    scenes.add(dev);
                }
                if (status == Status.SUCCESS)
                    listener.onSuccess(scenes);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Reuses DeviceManager's listener type, passing the users list and then the selected value
     * from UserWithDevicesJSON.
     */
    public static void fetchUsersWithScene(Scene scene, final DeviceManager.OnUsersWithDeviceResponse listener){
        Map<String,Object> data = new HashMap<>();
        data.put("id",scene.getId());
        Request request = new Request(Command.FETCH_USER_FROM_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                UserWithDevicesJSON adaptedResponse = (UserWithDevicesJSON) new JsonMapper().fromJson(response, UserWithDevicesJSON.class);
                listener.onSuccess(adaptedResponse.getUsers(), adaptedResponse.getSelected());
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends value under start together with the scene id; the response body and status are
     * ignored.
     */
    public static void performScene(Scene scene, boolean value, final OnSuccessResponseListener listener){
        Map<String,Object> data = new HashMap<>();
        data.put("start", value);
        data.put("id",scene.getId());
        Request request = new Request(Command.PERFORM_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Deletes the scene on the server; any completed request counts as success.
     */
    public static void removeScene(Scene scene, final OnSuccessResponseListener listener){
        Map<String,Object> data = new HashMap<>();
        data.put("id",scene.getId());
        Request request = new Request(Command.REMOVE_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Mirror of attachTransmitterToScene: the payload is identical and only the command differs.
     */
    public static void removeTransmitterFromScene(Scene scene, Transmitter transmitter, int button, final OnSuccessResponseListener listener){
        Map<String,Object> data= new HashMap<>();
        data.put("scene_id",scene.getId());
        data.put("remote_id",transmitter.getId());
        data.put("button",button);
        Request request = new Request(Command.REMOVE_BUTTON_FROM_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);

    }

    /**
     * Renames the scene, with the alias truncated as in createScene; the listener gets the scene
     * decoded from the response, which is a new object, not the scene argument.
     */
    public static void renameScene(Scene scene, String alias, final OnSceneResponseListener listener){
        Map<String,Object> data= new HashMap<>();
        data.put("alias",StringUtils2.truncate(alias,20));
        data.put("id",scene.getId());
        Request request = new Request(Command.RENAME_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                // This local scene shadows the method parameter inside the listener.
                Scene scene = (Scene) JSONToObjectAdapter.adaptJSONObject((DeviceJSON) new JsonMapper().fromJson(response, DeviceJSON.class));
                listener.onSuccess(scene);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends the full element list for a scene; each element becomes a map with device_id, channel,
     * delay and action, plus exactly one of the four value shapes chosen below.
     */
    public static void saveSceneElements(Scene scene, List<SceneElement> elements, final OnSuccessResponseListener listener){
        Map<String, Object> data = new HashMap<>();
        data.put("id", scene.getId());
        List<Map<String,Object>> elementList = new ArrayList<>();
        for(SceneElement sce:elements){
            HashMap<String, Object> map = new HashMap<>();
            map.put("device_id", sce.getDevice().getId());
            map.put("channel", sce.getDevice().getChannel());
            // A null delay is written back through setDelay as 0f, so the element's config is
            // changed, not just the payload.
            if(sce.getConfig().getDelay() == null) sce.getConfig().setDelay(0f);
            // The delay goes out in tenths as an int, truncated toward zero: 1.5f becomes 15 and
            // 0.25f becomes 2.
            map.put("delay", (int) (10 * sce.getConfig().getDelay()));
            map.put("action", sce.getConfig().getAction());
            // Branch order decides the shape and favObj is checked first, so an element with both
            // favObj and action 128 sends position and slat only, without valueString or
            // brightness.
            if(sce.getConfig().getFavObj() != null){
                Map<String,Object> dev = new HashMap<>();
                dev.put("position",sce.getConfig().getFavObj().getPosition());
                dev.put("slat",sce.getConfig().getFavObj().getSlat());
                map.put("config", dev);
            } else if(sce.getConfig().getAction() == 128) {
                map.put("valueString", sce.getConfig().getValueString());
                map.put("brightness", sce.getConfig().getBrightness());
            }else if(sce.getConfig().getConfigRBW23() != null) {
                Map<String,Object> dev = new HashMap<>();
                dev.put("state",sce.getConfig().getConfigRBW23().getState());
                // state is always put; time is put only when non-null.
                if(sce.getConfig().getConfigRBW23().getTime() != null)
                    dev.put("time",sce.getConfig().getConfigRBW23().getTime());
                map.put("config", dev);
                // Unlike the favObj branch, this one sends value next to config.
                map.put("value", sce.getConfig().getValue());
            } else {
                // Fallback for all other elements: only value is sent.
                map.put("value", sce.getConfig().getValue());
            }
            elementList.add(map);
        }
        // An empty elements list is still sent, as an empty list under elements.
        data.put("elements", elementList);
        Request request = new Request(Command.SAVE_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Maps each user to its id, keeping list order, and delegates to updateSceneWithUsersId.
     */
    public static void updateSceneWithUsers(List<User> users, Scene scene, final OnSuccessResponseListener listener){
        List<Integer> idsToSend = new ArrayList<>();
        for(User user:users){
            idsToSend.add(user.getId());
        }
        updateSceneWithUsersId(idsToSend,scene,listener);
    }

    /**
     * Accepts any EfObject, since only getId is used; the id list is sent as is under users with
     * the ADD_USER_TO_SCENE command, and the response is ignored.
     */
    public static void updateSceneWithUsersId(List<Integer> users, EfObject scene, final OnSuccessResponseListener listener){
        Map<String,Object> data = new HashMap<>();
        data.put("id", scene.getId());
        data.put("users", users);
        Request request = new Request(Command.ADD_USER_TO_SCENE, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }
}
