/*
 * Sends requests about direct links for scenes and devices through the shared RequestCenter. Each
 * request is a Request carrying a command, usually a parameter map, and an anonymous completion
 * listener. Success replies are parsed with JsonMapper into the matching class and handed to the
 * caller's listener, and errors are passed straight to onFailure. Scenes are identified by their
 * id and the SCENE model code, devices by their serial and a type byte taken from it. Listing can
 * arrive as several PROGRESS replies that are gathered before SUCCESS delivers the whole list.
 */
package pl.nortara.managers.directs;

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
import pl.nortara.managers.directs.json.DirectFullConfig;
import pl.nortara.managers.directs.json.DirectShareString;
import pl.nortara.managers.directs.json.DirectsJSON;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;

import unnamed.JsonMapper;
import unnamed.Logger2;

@SuppressWarnings("unused")
public class DirectsManager {

    private static final String TAG = "DirectsManager";

    public static String getTag() {
        return TAG;
    }

    /**
     * Creates a link named direct for a scene or a device. Any object whose func type is not SCENE
     * must be a Device, or the cast throws ClassCastException.
     */
    public static void createNewLink(String direct, EfObject object, final OnSuccesCreateResponse listener) {
        Map<String, Object> map = new HashMap<>();

        // A scene sends its id in the serial slot, so the server tells the two apart only by
        // el_type.
        int serial = object.getFuncType().equals(FuncType.SCENE) ? object.getId() : ((Device) object).getSerial();

        map.put("serial", serial);
        map.put("el_type", object.getFuncType().equals(FuncType.SCENE) ? DeviceModel.SCENE.getValue() : extractDeviceType(serial));
        map.put("alias", direct);

        Request request = new Request(Command.CREATE_NEW_DIRECT_LINK, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String value) {
                // The reply is parsed as the single new link without checking status.
                DirectsLogObject directsLogObject = new JsonMapper().fromJson(value, DirectsLogObject.class);
                listener.onSuccess(directsLogObject);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    public static void downloadDirectString(DirectsLogObject directsLogObject, final OnShareStringResponse listener) {
        Map<String, Object> map = new HashMap<>();
        // The link is identified by el_id alone, so the object only needs that field set.
        map.put("el_id", directsLogObject.getEl_id());
        Request request = new Request(Command.DOWNLOAD_URL_DIRECT, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String value) {
                DirectShareString directShareString = new JsonMapper().fromJson(value, DirectShareString.class);
                listener.onSuccess(directShareString);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    public static void downloadFullConfig(DirectsLogObject directsLogObject, final OnDownloadConfigResponse listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("el_id", directsLogObject.getEl_id());
        Request request = new Request(Command.DOWNLOAD_CONFIG_DIRECT, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String value) {
                DirectFullConfig fullConfig = new JsonMapper().fromJson(value, DirectFullConfig.class);
                listener.onSuccess(fullConfig);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Takes bits 16 to 23 of the serial: 0x12345678 shifted right by 16 is 0x1234, and masking
     * with 0xFF leaves 0x34, which is 52. The mask also drops sign bits carried in from negative
     * serials.
     */
    public static int extractDeviceType(int serial) {
        return (serial >> 16) & 0xFF;
    }

    /**
     * Passing null lists the links of all objects instead of one, as chosen in getRequest.
     */
    public static void getListDirections(EfObject object, final OnLogsListResponse listener) {
        Request request = getRequest(object, new Request.RequestCompleteListener() {

            // As a field of this listener, the list lives for one request only and collects pages
            // across its callbacks.
            List<DirectsLogObject> directsLogObjects = new ArrayList<>();

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String value) {
                // VALIDATION replies are skipped: they are neither parsed nor reported to the
                // listener.
                if (status != Status.VALIDATION) {
                    DirectsJSON directsJSON = new JsonMapper().fromJson(value, DirectsJSON.class);
                    directsLogObjects.addAll(directsJSON.getNotificationLogObjects());
                    // A PROGRESS page is only stored and logged; the listener is not called until
                    // SUCCESS.
                    if (status == Status.PROGRESS) {
                        Logger2.log(DirectsManager.getTag(), " Added partial: " + value);
                    } else if (status == Status.SUCCESS) {
                        int getElId = 0;
                        if (!directsLogObjects.isEmpty()) {
                            getElId = directsLogObjects.get(directsLogObjects.size() - 1).getEl_id();
                        }
                        // Expects el_ids numbered 0 to el_count-1. For example, 5 items ending at
                        // el_id 4 with el_count 5 log success. The check only logs, and the list
                        // is delivered either way.
                        if (directsLogObjects.size() == directsJSON.getEl_count() && directsJSON.getEl_count() == getElId + 1) {
                            Logger2.log(DirectsManager.getTag(), " Success added all elements size: " + directsLogObjects.size() + " From:" + directsJSON.getEl_count() + " Last: " + (getElId + 1));
                        } else {
                            Logger2.log(DirectsManager.getTag(), " Failed elements size: " + directsLogObjects.size() + " From:" + directsJSON.getEl_count() + " Last: " + (getElId + 1));
                        }

                        listener.onSuccess(directsLogObjects);
                    }
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    private static Request getRequest(EfObject efObject, Request.RequestCompleteListener requestCompleteListener) {
        if (efObject != null) {
            Map<String, Object> map = new HashMap<>();

            // Identifies the object the same way as createNewLink, with the same cast requirement
            // for non-scene objects.
            int serial = efObject.getFuncType().equals(FuncType.SCENE) ? efObject.getId() : ((Device) efObject).getSerial();

            map.put("serial", serial);
            map.put("el_type", efObject.getFuncType().equals(FuncType.SCENE) ? DeviceModel.SCENE.getValue() : extractDeviceType(serial));

            return new Request(Command.DOWNLOAD_ACTUAL_DIRECT_LIST, map, requestCompleteListener);
        } else {
            // This full-list command carries no parameter map.
            return new Request(Command.DOWNLOAD_FULL_DIRECT_LIST, requestCompleteListener);
        }
    }

    public static void removeDirect(DirectsLogObject directsLogObject, final OnSuccessResponse listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("el_id", directsLogObject.getEl_id());
        Request request = new Request(Command.REMOVE_DIRECT, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String value) {
                // The reply body is ignored, and any success status is reported as plain success.
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    public static void renameDirect(DirectsLogObject directsLogObject, final OnSuccessResponse listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("el_id", directsLogObject.getEl_id());
        // Sends the alias already on the object, so the caller sets the new name on it before
        // calling.
        map.put("alias", directsLogObject.getAlias());
        Request request = new Request(Command.RENAME_DIRECT, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String value) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    public static void saveFullConfig(DirectFullConfig directFullConfig, final OnDownloadConfigResponse listener) {
        // With a null config the method returns without calling the listener, so the caller gets
        // no callback at all.
        if (directFullConfig == null) {
            return;
        }
        // toMap supplies every parameter, and the reply is parsed back as the saved config.
        Map<String, Object> map = directFullConfig.toMap();
        Request request = new Request(Command.SAVE_CONFIG_DIRECT, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String value) {
                DirectFullConfig fullConfig = new JsonMapper().fromJson(value, DirectFullConfig.class);
                listener.onSuccess(fullConfig);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    public interface OnDownloadConfigResponse extends OnResponseListener {
        void onSuccess(DirectFullConfig notificationLog);
    }

    public interface OnLogsListResponse extends OnResponseListener {
        /**
         * getListDirections passes its accumulated ArrayList here, including any pages gathered
         * before SUCCESS.
         */
        void onSuccess(List<? extends DirectsLogObject> notificationLog);
    }

    public interface OnShareStringResponse extends OnResponseListener {
        void onSuccess(DirectShareString directsLogObject);
    }

    public interface OnSuccesCreateResponse extends OnResponseListener {
        void onSuccess(DirectsLogObject directsLogObject);
    }

    public interface OnSuccessResponse extends OnResponseListener {
        void onSuccess();
    }
}
