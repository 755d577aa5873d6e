/*
 * Sends notification, push and cloud settings calls to the server. Each static method builds a
 * parameter map, or takes one from a model's toMap or getConfig, and wraps it in a Request with a
 * Command and an anonymous completion listener. It then hands the Request to RequestCenter.
 * Success bodies are parsed with JsonMapper into model objects, or ignored for write-only calls,
 * and delivered through the small callback interfaces declared at the end; errors reach onFailure
 * unchanged. The two list readers can be called back several times per request: they collect
 * PROGRESS chunks in a list owned by the listener instance and report once on SUCCESS.
 */
package pl.nortara.managers.notification;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.managers.notification.json.CloudServiceNameObject;
import pl.nortara.managers.notification.json.NotificationDevicesObject;
import pl.nortara.managers.notification.json.NotificationLogObject;
import pl.nortara.managers.notification.json.NotificationPhoneObject;
import pl.nortara.managers.notification.json.NotificationPhonesJSON;
import pl.nortara.managers.notification.json.NotificationServiceObject;
import pl.nortara.managers.notification.json.NotificationsLogJSON;

import unnamed.JsonMapper;
import unnamed.Logger2;

public class NotificationManager {


    /**
     * Tag passed to Logger2 by the two list readers.
     */
    private static final String TAG = "NotificationManager";

    /**
     * Sends RESTORE_CLOUD_BACKUP with the restore_backups flag set to value; the reply body is
     * ignored and onSuccess takes no argument.
     */
    public static void changeBackup(Boolean value, final OnSuccessResponse listener) {

        Map<String, Object> map = new HashMap<>();
        map.put("restore_backups", value);

        Request request = new Request(Command.RESTORE_CLOUD_BACKUP, map, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                listener.onSuccess();
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends NOTIFICATION_SERVICE with an empty map. sendActualToken and setServiceStatus use the
     * same command but with a payload, and all three parse the reply into a
     * NotificationServiceObject.
     */
    public static void checkServiceStatus(final OnServiceResponse listener) {

        HashMap<String, Object> map = new HashMap<>();

        Request request = new Request(Command.NOTIFICATION_SERVICE, map, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                NotificationServiceObject
                        cloudServiceNameObject =
                        new JsonMapper().fromJson(body, NotificationServiceObject.class);
                listener.onSuccess(cloudServiceNameObject);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Requests the push settings for one phone and one source pair. source and sourceID go out as
     * ints under the keys "source" and "sourceID".
     */
    public static void getDeviceConfig(final String idPhone, int source, int sourceID, final OnDeviceResponse listener) {

        Map<String, Object> map = new HashMap<>();
        map.put("phone_id", idPhone);
        map.put("source", source);
        map.put("sourceID", sourceID);

        Request request = new Request(Command.READ_SINGLE_DEVICE_PUSH, map,
                                      new Request.RequestCompleteListener() {
                                          @Override
                                          public void onRequestSuccess(Status status, String body) {
                                              NotificationObjectPushSettings
                                                      tempObject =
                                                      new JsonMapper().fromJson(
                                                              body,
                                                              NotificationObjectPushSettings.class);
                                              // Overwrites whatever phone_id the reply held with
                                              // the id that was asked for. Because toMap sends
                                              // phone_id, the object can then be passed straight
                                              // to saveDeviceConfig.
                                              tempObject.setPhone_id(idPhone);
                                              listener.onSuccess(tempObject);
                                          }

                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Same flow as getDeviceConfig, with an extra type key and the list variant of the command and
     * settings class.
     */
    public static void getDeviceConfigList(final String idPhone, int source, int sourceID, int type,
                                           final OnDeviceResponseList listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone_id", idPhone);
        map.put("source", source);
        map.put("sourceID", sourceID);
        map.put("type", type);

        Request request = new Request(Command.READ_SINGLE_DEVICE_PUSH_LIST, map,
                                      new Request.RequestCompleteListener() {
                                          @Override
                                          public void onRequestSuccess(Status status, String body) {
                                              NotificationObjectPushSettingsList
                                                      tempObject =
                                                      new JsonMapper().fromJson(
                                                              body,
                                                              NotificationObjectPushSettingsList.class);
                                              tempObject.setPhone_id(idPhone);
                                              listener.onSuccess(tempObject);
                                          }

                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Reads the notification log of one phone. The reply can arrive in several chunks on the same
     * listener.
     */
    public static void getListNotificationLogs(String phoneId, final OnLogsListResponse listener) {

        Map<String, Object> map = new HashMap<>();
        map.put("phone_id", phoneId);

        Request request = new Request(Command.READ_LAST_NOTIFICATION_LIST, map,
                                      new Request.RequestCompleteListener() {

                                          // A field of the anonymous listener, so it lives as long
                                          // as this one request and gathers the entries from every
                                          // chunk, including the final one.
                                          List<NotificationLogObject>
                                                  notificationDevicesList =
                                                  new ArrayList<>();

                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }

                                          @Override
                                          public void onRequestSuccess(Status status, String body) {
                                              // A VALIDATION reply is neither parsed nor reported,
                                              // so neither onSuccess nor onFailure runs for it.
                                              if (status == Status.VALIDATION) {
                                                  return;
                                              }

                                              NotificationsLogJSON tempList =
                                                      new JsonMapper().fromJson(
                                                              body,
                                                              NotificationsLogJSON.class);
                                              // Each chunk is added before its status is checked.
                                              // With PROGRESS chunks of 3 and 2 entries and a
                                              // SUCCESS chunk of 1, the list reaches 6. A status
                                              // other than PROGRESS or SUCCESS still adds its
                                              // entries but reports nothing.
                                              notificationDevicesList.addAll(
                                                      tempList.getNotificationLogObjects());
                                              if (status == Status.PROGRESS) {
                                                  Logger2.log(TAG, " Added partial: " + body);
                                              } else {
                                                  if (status == Status.SUCCESS) {
                                                      Logger2.log(TAG, " Success added all elements size: " + notificationDevicesList.size());

                                                      // The comparator compares the entries' time values,
                                                      // not ids.
                                                      Comparator<NotificationLogObject>
                                                              compareById =
                                                              (o1, o2) -> o1.getTime().compareTo(
                                                                      o2.getTime());

                                                      Collections.sort(notificationDevicesList,
                                                                       compareById);
                                                      // After the ascending sort by time, reversing gives
                                                      // newest first. Entries with equal times end up in
                                                      // the reverse of their arrival order, because the
                                                      // sort keeps them in arrival order and the reverse
                                                      // flips them.
                                                      Collections.reverse(notificationDevicesList);
                                                      listener.onSuccess(notificationDevicesList);
                                                  }
                                              }
                                          }
                                      });
        RequestCenter.getInstance().send(request);
    }


    /**
     * Reads the list of registered phones with the same chunked scheme as getListNotificationLogs,
     * but without sorting.
     */
    public static void getListOfPhonesNotification(final OnDevicesListResponse listener) {
        HashMap<String, Object> map = new HashMap<>();

        Request request = new Request(Command.GET_TOKEN_LIST, map, new Request.RequestCompleteListener() {

            List<NotificationDevicesObject>
                    notificationDevicesList =
                    new ArrayList<>();

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                // As with the logs, a VALIDATION reply ends the callback silently.
                if (status == Status.VALIDATION) {
                    return;
                }

                NotificationPhonesJSON tempList =
                        new JsonMapper().fromJson(
                                body,
                                NotificationPhonesJSON.class);
                // Entries from every chunk, including the final SUCCESS one, are added here. The
                // listener gets the whole list once, in arrival order.
                notificationDevicesList.addAll(tempList.getPhonesList());
                if (status == Status.PROGRESS) {
                    Logger2.log(TAG, " Added partial: " + body);
                } else {
                    if (status == Status.SUCCESS) {

                        Logger2.log(TAG, " Added success: " + body + " SIZE:" + notificationDevicesList.size());
                        listener.onSuccess(notificationDevicesList);
                    }
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Reads one phone's notification config; the token is optional.
     */
    public static void getPhoneConfigByID(String phoneId, String token,
                                          final OnIdTokenResponse listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone_id", phoneId);
        // When token is null the key is left out of the map rather than sent with a null value.
        if (token != null) {
            map.put("notification_token", token);
        }
        Request request = new Request(Command.READ_NOTIFICATION_TOKEN, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {

                NotificationPhoneObject tempObject = new JsonMapper().fromJson(body, NotificationPhoneObject.class);

                listener.onSuccess(tempObject);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends REMOVE_PHONE_TOKEN with only phone_id; the reply body is ignored.
     */
    public static void removeDeviceToken(String phoneId, final OnSuccessResponse listener) {

        Map<String, Object> map = new HashMap<>();
        map.put("phone_id", phoneId);

        Request request = new Request(Command.REMOVE_PHONE_TOKEN, map,
                                      new Request.RequestCompleteListener() {
                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }

                                          @Override
                                          public void onRequestSuccess(Status status, String body) {
                                              listener.onSuccess();
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * The payload is exactly object.toMap(), so every field in that map, including nested message
     * and event objects and a sound that may be null, goes to the server.
     */
    public static void saveDeviceConfig(NotificationObjectPushSettings object,
                                        final OnSuccessResponse listener) {

        Request request = new Request(Command.CONFIG_SINGLE_DEVICE_PUSH, object.toMap(),
                                      new Request.RequestCompleteListener() {
                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }

                                          @Override
                                          public void onRequestSuccess(Status status, String body) {
                                              listener.onSuccess();
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * List counterpart of saveDeviceConfig, with its payload likewise taken from toMap.
     */
    public static void saveDeviceConfigList(NotificationObjectPushSettingsList object,
                                            final OnSuccessResponse listener) {

        Request request = new Request(Command.CONFIG_SINGLE_DEVICE_PUSH_LIST, object.toMap(),
                                      new Request.RequestCompleteListener() {
                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }

                                          @Override
                                          public void onRequestSuccess(Status status, String body) {
                                              listener.onSuccess();
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends only the notification_service flag set to enable on NOTIFICATION_SERVICE, then returns
     * the parsed service state.
     */
    public static void sendActualToken(Boolean enable, final OnServiceResponse listener) {

        Map<String, Object> map = new HashMap<>();
        map.put("notification_service", enable);

        Request request = new Request(Command.NOTIFICATION_SERVICE, map, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                NotificationServiceObject result = new JsonMapper().fromJson(
                        body,
                        NotificationServiceObject.class);
                listener.onSuccess(result);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * The payload comes from object.getConfig(); the reply is read with org.json instead of
     * JsonMapper.
     */
    public static void setActualToken(NotificationPhoneObject object, final OnTokenResponse listener) {

        Request request = new Request(Command.SEND_NOTIFICATION_TOKEN, object.getConfig(),
                                      new Request.RequestCompleteListener() {
                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }

                                          @Override
                                          public void onRequestSuccess(Status status, String body) {

                                              // The reported string is the reply's phone_id value.
                                              // It stays null when that key is missing, and also
                                              // when the body is not a JSON object, because the
                                              // JSONException is only printed.
                                              String token = null;
                                              try {
                                                  JSONObject jsonObj = new JSONObject(body);
                                                  if (jsonObj.has("phone_id")) {
                                                      token = jsonObj.getString("phone_id");
                                                  }
                                              } catch (JSONException e) {
                                                  e.printStackTrace();
                                              }

                                              // onSuccess runs even after a parse failure. A body
                                              // of {"phone_id":"7"} delivers "7", while a body
                                              // that fails to parse delivers null.
                                              listener.onSuccess(token);
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends the phone's getConfig map with ACTION_NOTIFICATION_EDIT_PHONE; the reply is ignored
     * and the caller gets an argument-less onSuccess.
     */
    public static void setNewConfigByID(NotificationPhoneObject object,
                                        final OnUpdateTokenResponse listener) {

        Request request = new Request(Command.ACTION_NOTIFICATION_EDIT_PHONE, object.getConfig(),
                                      new Request.RequestCompleteListener() {
                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }

                                          @Override
                                          public void onRequestSuccess(Status status, String body) {
                                              listener.onSuccess();
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends the cloud service object's toMap under EDIT_CLOUD_CONFIG and reports the saved service
     * name object.
     */
    public static void setServiceName(final CloudServiceNameObject cloudServiceNameObject,
                                      final OnCloudServiceResponse listener) {

        Request request = new Request(Command.EDIT_CLOUD_CONFIG, cloudServiceNameObject.toMap(),
                                      new Request.RequestCompleteListener() {

                                          @Override
                                          public void onRequestSuccess(Status status, String body) {

                                              CloudServiceNameObject result;
                                              try {
                                                  result = new JsonMapper().fromJson(
                                                          body,
                                                          CloudServiceNameObject.class);
                                              } catch (JsonSyntaxException e) {
                                                  // If JsonMapper throws JsonSyntaxException, the
                                                  // object that was sent is reported instead. A reply
                                                  // that does not parse this way still ends in
                                                  // onSuccess.
                                                  result = cloudServiceNameObject;
                                                  e.printStackTrace();
                                              }

                                              listener.onSuccess(result);
                                          }

                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends the whole service object's map on NOTIFICATION_SERVICE and returns the service state
     * parsed from the reply.
     */
    public static void setServiceStatus(final NotificationServiceObject object,
                                        final OnServiceResponse listener) {

        Request request = new Request(Command.NOTIFICATION_SERVICE, object.toMap(),
                                      new Request.RequestCompleteListener() {
                                          @Override
                                          public void onRequestError(pl.nortara.command.Error error) {
                                              listener.onFailure(error);
                                          }

                                          @Override
                                          public void onRequestSuccess(Status status, String body) {
                                              NotificationServiceObject result = new JsonMapper().fromJson(
                                                      body,
                                                      NotificationServiceObject.class);
                                              listener.onSuccess(result);
                                          }
                                      });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Each callback interface below adds only an onSuccess shape; onFailure, called on every error
     * path above, comes from OnResponseListener.
     */
    public interface OnCloudServiceResponse extends OnResponseListener {
        void onSuccess(CloudServiceNameObject cloudService);
    }

    public interface OnDeviceResponse extends OnResponseListener {
        void onSuccess(NotificationObjectPushSettings object);
    }

    public interface OnDeviceResponseList extends OnResponseListener {
        void onSuccess(NotificationObjectPushSettingsList object);
    }

    public interface OnDevicesListResponse extends OnResponseListener {
        void onSuccess(List<NotificationDevicesObject> object);
    }

    public interface OnIdTokenResponse extends OnResponseListener {
        void onSuccess(NotificationPhoneObject object);
    }

    public interface OnLogsListResponse extends OnResponseListener {
        void onSuccess(List<NotificationLogObject> object);
    }

    public interface OnServiceResponse extends OnResponseListener {
        void onSuccess(NotificationServiceObject result);
    }

    public interface OnSuccessResponse extends OnResponseListener {
        void onSuccess();
    }

    public interface OnTokenResponse extends OnResponseListener {
        void onSuccess(String token);
    }

    /**
     * Has the same shape as OnSuccessResponse but is a separate type, so it is used only by
     * setNewConfigByID.
     */
    public interface OnUpdateTokenResponse extends OnResponseListener {
        void onSuccess();
    }
}
