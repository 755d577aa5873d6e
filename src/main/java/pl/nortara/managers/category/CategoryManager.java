/*
 * Sends card (category) commands through the RequestCenter singleton and turns server replies into
 * typed listener callbacks. Each public method builds a parameter map, wraps it in a Request with
 * an anonymous RequestCompleteListener, and sends it; transport errors always go straight to the
 * caller's onFailure. Commands that can answer in several replies, namely createCard, fetchCards
 * and fetchElements, keep partial results in fields of that listener and hand them over only when
 * a SUCCESS reply arrives. Card replies are parsed with JsonMapper, and list results are sorted or
 * validated before delivery.
 */
package pl.nortara.managers.category;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.home.Card;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;

import unnamed.JsonMapper;
import unnamed.JsonTypeToken;
import unnamed.StringUtils;
import unnamed.Logger;

/**
 * Class that handles all category related requests.
 */
public class CategoryManager {

    //----------------------------------------------------------------------------------------------

    // RESPONSE

    //----------------------------------------------------------------------------------------------

    /** An identifier used to log messages to console from CategoryManager class */
    private static final String TAG = "CategoryManager";

    /**
     * Delivers the card list from createCard and fetchCards, sorted by order.
     */
    public interface OnCardsResponseListener extends OnResponseListener {

        void onSuccess(List<Card> cards);

    }

    /**
     * Delivers the objects of one card; card is the card id read from the validation replies, or
     * -1 if none arrived.
     */
    public interface OnEFObjectsResponse extends OnResponseListener {

        void onSuccess(List<EfObject> efObjects, int card);

    }


    /**
     * Delivers the single card parsed from the server reply after an edit.
     */
    public interface OnCardResponse extends OnResponseListener {

        void onSuccess(Card card);

    }

    //----------------------------------------------------------------------------------------------

    // REQUEST

    //----------------------------------------------------------------------------------------------

    /**
     * Method add EFObject to specified card
     */
    public static void addEfObject(Card card, EfObject efObject, final OnSuccessResponseListener listener) {
        // The type code follows the object's class: 1 for Device, 2 for Scene, 3 for
        // LogicalFunction; any other EfObject is sent without a type entry.
        Map<String, Object> params = new HashMap<>();

        if (efObject instanceof Device) {

            params.put("type", 1);

        } else if (efObject instanceof Scene) {

            params.put("type", 2);

        } else if (efObject instanceof LogicalFunction) {

            params.put("type", 3);

        }

        // The id is sent for every object, even one whose class sets no type.
        params.put("id", efObject.getId());

        // With a null card nothing is sent and the listener is never called.
        if (card != null) {

            params.put("card_id", card.getId());

            // Only Receiver and Sensor objects carry a channel; Receiver is tested first.
            if (efObject instanceof Receiver) {

                params.put("channel", ((Receiver) efObject).getChannel());
            } else if (efObject instanceof Sensor) {

                params.put("channel", ((Sensor) efObject).getChannel());

            }

            Request request = new Request(Command.ADD_TO_CATEGORY, params, new Request.RequestCompleteListener() {
                @Override
                public void onRequestError(Error error) {
                    listener.onFailure(error);
                }

                @Override
                public void onRequestSuccess(Status status, String response) {
                    // Statuses other than SUCCESS leave the listener uncalled.
                    if (status == Status.SUCCESS) {
                        listener.onSuccess();
                    }
                }
            });
            RequestCenter.getInstance().send(request);
        }
    }

    /**
     * Method changing specified card's icon
     */

    public static void changeCardIcon(Card category, int iconId, final OnCardResponse listener) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", category.getId());
        params.put("icon_id", iconId);

        Request request = new Request(Command.CHANGE_CATEGORY_ICON, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper jsonMapper = new JsonMapper();
                // The reply is parsed before the status is read; only a SUCCESS reply delivers the
                // card, and any other status becomes an UNKNOWN error.
                Card card = jsonMapper.fromJson(response, Card.class);
                if (status == Status.SUCCESS) {
                    listener.onSuccess(card);
                } else {
                    Error error = new Error(ErrorCode.UNKNOWN, "Cannot change category icon");
                    listener.onFailure(error);
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method create new card
     *
     * @param name name of new card
     */
    public static void createCard(String name, final OnCardsResponseListener listener) {

        Map<String, Object> params = new HashMap<>();
        params.put("alias", StringUtils.truncate(name, 20));

        Request request = new Request(Command.CREATE_CATEGORY, params, new Request.RequestCompleteListener() {

            // Collects cards across all replies of this request; every reply, including the final
            // SUCCESS one, is parsed as a card array and appended.
            private List<Card> cards = new ArrayList<>();

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String responseObject) {
                Type type = new JsonTypeToken<ArrayList<Card>>() {
                }.getType();
                JsonMapper jsonMapper = new JsonMapper();
                List<Card> receivedCards = jsonMapper.fromJson(responseObject, type);
                cards.addAll(receivedCards);

                if (status == Status.SUCCESS) {
                    Logger.log(TAG, "Number of found cards: " + cards.size());
                    // Sorts ascending by getOrder; Collections.sort is stable, so cards with equal
                    // order keep their arrival order. Example: orders 3, 1, 2 become 1, 2, 3.
                    Collections.sort(cards, new Comparator<Card>() {
                        @Override
                        public int compare(Card card1, Card card2) {
                            if (card1.getOrder() < card2.getOrder()) return -1;
                            else if (card1.getOrder() == card2.getOrder()) return 0;
                            else return 1;
                        }
                    });
                    listener.onSuccess(cards);
                } else {
                    // Every non-SUCCESS reply calls onFailure, yet its cards stay in the list and
                    // are included if a SUCCESS reply follows.
                    listener.onFailure(new Error(ErrorCode.UNKNOWN, "Cannot create card"));
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method to fetch list of cards from server
     * param bookmarks_only is put into a map that is not sent with the request
     */
    public static void fetchCards(boolean bookmarks_only, final OnCardsResponseListener listener) {
        Map<String, Boolean> params = new HashMap<>();
        params.put("bookmarks_only", bookmarks_only);
        // The flow matches createCard: replies accumulate in cards and are sorted by order once
        // SUCCESS arrives.
        Request request = new Request(Command.FETCH_CATEGORIES, new Request.RequestCompleteListener() {

            // Cards from every reply of this fetch, held until SUCCESS.
            private List<Card> cards = new ArrayList<>();

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String responseObject) {
                Type type = new JsonTypeToken<ArrayList<Card>>() {}.getType();
                JsonMapper jsonMapper = new JsonMapper();
                List<Card> receivedCards = jsonMapper.fromJson(responseObject, type);
                cards.addAll(receivedCards);

                if (status == Status.SUCCESS) {
                    Logger.log(TAG, "Number of found cards: " + cards.size());
                    Collections.sort(cards, new Comparator<Card>() {
                        @Override
                        public int compare(Card card1, Card card2) {
                            if (card1.getOrder() < card2.getOrder()) return -1;
                            else if (card1.getOrder() == card2.getOrder()) return 0;
                            else return 1;
                        }
                    });
                    listener.onSuccess(cards);
                } else {
                    // As in createCard, each non-SUCCESS reply reports failure while its cards
                    // remain in the list.
                    listener.onFailure(new Error(ErrorCode.UNKNOWN, "Cannot fetch cards"));
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method to download specified card's elements
     */
    public static void fetchElements(final Card category,boolean isDeviceDeleted, final OnEFObjectsResponse listener) {


        Map<String, Object> params = new HashMap<>();
        params.put("id", category.getId());
        params.put("do_not_synchronize",isDeviceDeleted);
        // Unlike the other requests, this one also receives the card id as a constructor argument.
        Request request = new Request(Command.FETCH_DEVICES_FROM_CATEGORY,params, new Request.RequestCompleteListener() {

            // Elements adapted from every device reply of this request, in arrival order.
            private List<EfObject> elements = new ArrayList<>();
            // Index of the latest validation reply; it starts at -1 so the first one lands at 0,
            // and it stays -1 if no validation reply comes.
            int objectNumber = -1;
            // Card id from the latest validation reply, later passed to onSuccess; -1 when none
            // arrived.
            int cardIdValid = -1;
            // Turns false for good once any validation reply names another card.
            boolean cardValid = true;
            // Page numbers in the order their validation replies arrived.
            ArrayList<Integer> validationList = new ArrayList<>();

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String responseObject) {

                if (status == Status.VALIDATION) {
                    objectNumber ++;

                    // Validation response has the form "<page number>/<card id>"
                    Integer object_id = Integer.parseInt(responseObject.substring(0,responseObject.indexOf("/")));
                    // Without a "/", indexOf returns -1 and substring(0, -1) throws
                    // StringIndexOutOfBoundsException; a non-numeric part makes parseInt throw
                    // NumberFormatException.
                    cardIdValid = Integer.parseInt(responseObject.substring(responseObject.indexOf("/")+1));

                    // A single reply naming a different card is enough to fail the whole fetch.
                    if (cardIdValid != category.getId()){
                        cardValid = false;
                    }

                    // objectNumber always equals the current list size here, so this add appends.
                    validationList.add(objectNumber,object_id);
                } else {

                    // Every non-VALIDATION reply, the final SUCCESS one included, is a DeviceJSON
                    // array; each entry is adapted into a collection of EfObjects that is
                    // appended.
                    Type type = new JsonTypeToken<ArrayList<DeviceJSON>>() {
                    }.getType();
                    
                    JsonMapper jsonMapper = new JsonMapper();
                    List<DeviceJSON> devicesJSON = jsonMapper.fromJson(responseObject, type);

                    for (DeviceJSON deviceJSON : devicesJSON) {
                        elements.addAll(JSONToObjectAdapter.adaptJSONObjects(deviceJSON));
                    }
                    // Other non-VALIDATION statuses only add elements; nothing is reported until
                    // SUCCESS.
                    if (status == Status.SUCCESS) {

                        Logger.log(TAG, "Number of found elements: " + elements.size());

                        boolean validObjectsList = true;
                        // Skipped when no validation reply came, so a response without pages is
                        // accepted.
                        if (objectNumber != -1){
                            int j = 0;

                            for (int i: validationList) {
                                // Each page number must equal its position, and this string
                                // comparison gives the same result as comparing the two ints.
                                // Example: pages 0, 1, 2 pass, while 0, 2, 1 fail at positions 1
                                // and 2 and log both.
                                if(!String.valueOf(i).equals(String.valueOf(j))){
                                    Logger.log(TAG, " No valid object list:  " + i + " != " + j);
                                    validObjectsList = false;
                                }
                                j++;
                            }
                        }

                        // Success needs ordered pages and no card id mismatch.
                        if (validObjectsList && cardValid){
                            Logger.log(TAG, "All devices pages valid:  " + validationList.size());
                            // Example: validation replies "0/12" and "1/12" for card 12 give
                            // onSuccess(elements, 12).
                            listener.onSuccess(elements,cardIdValid);
                        }else {
                            // A card id mismatch is reported ahead of a page order error; both use
                            // NO_VALID_LIST.
                            if (!cardValid){
                                Logger.log(TAG, "No card valid:  " + validationList.size());
                                listener.onFailure(new Error(ErrorCode.NO_VALID_LIST, "No valid card_id!"));

                            }else {
                                Logger.log(TAG, "No valid devices list:  " + validationList.size());
                                listener.onFailure(new Error(ErrorCode.NO_VALID_LIST, "No valid list of devices!"));

                            }
                        }

                    }
                }
            }
        },category.getId());
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method removes card
     */
    public static void removeCard(Card card, final OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", card.getId());
        // Only the card id is sent; the reply body is not read.
        Request request = new Request(Command.REMOVE_CATEGORY, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                // Only SUCCESS counts as success; other statuses are reported as failure.
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(new Error(ErrorCode.UNKNOWN, "Cannot remove card"));
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method removes EFObject from specified category
     */
    public static void removeEfObject(Card card, EfObject efObject, final OnSuccessResponseListener listener) {
        // Type codes match addEfObject: 1 for Device, 2 for Scene, 3 for LogicalFunction, and none
        // for other classes.
        Map<String, Object> params = new HashMap<>();

        if (efObject instanceof Device) {

            params.put("type", 1);

        } else if (efObject instanceof Scene) {

            params.put("type", 2);

        } else if (efObject instanceof LogicalFunction) {

            params.put("type", 3);

        }
        params.put("id", efObject.getId());
        // Unlike addEfObject there is no null check on card, so a null card throws
        // NullPointerException before any request is sent.
        params.put("card_id", card.getId());


        // Sensor is tested before Receiver here, the reverse of addEfObject.
        if (efObject instanceof Sensor) {

            params.put("channel", ((Sensor) efObject).getChannel());

        } else if (efObject instanceof Receiver) {

            params.put("channel", ((Receiver) efObject).getChannel());

        }
        Request request = new Request(Command.REMOVE_FROM_CATEGORY, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                // There is no callback for statuses other than SUCCESS.
                if (status == Status.SUCCESS) {
                    listener.onSuccess();

                }

            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method changing specified card's alias
     */
    public static void renameCard(Card category, String alias, final OnCardResponse listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", category.getId());
        // The alias is passed through StringUtils.truncate with a limit of 20, as in createCard.
        params.put("alias", StringUtils.truncate(alias, 20));

        Request request = new Request(Command.RENAME_CATEGORY, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper jsonMapper = new JsonMapper();
                // As in changeCardIcon, the reply is parsed first and delivered only on SUCCESS;
                // other statuses give an UNKNOWN error.
                Card card = jsonMapper.fromJson(response, Card.class);
                if (status == Status.SUCCESS) {
                    listener.onSuccess(card);
                } else {
                    Error error = new Error(ErrorCode.UNKNOWN, "Cannot change category name");
                    listener.onFailure(error);
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method reorder all cards
     */
    public static void reorderCategories(List<Card> cards, final OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        // The order array lists card ids as they appear in cards. Example: cards with ids 7, 3, 9
        // give order [7, 3, 9].
        List<Integer> categoryId = new ArrayList<>();
        for (Card card : cards) {
            categoryId.add(card.getId());
        }
        params.put("order", categoryId);
        Request request = new Request(Command.REORDER_CATEGORIES, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                // Only SUCCESS triggers onSuccess; there is no failure callback for other
                // statuses.
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method reorder devices in selected category
     */
    public static void reorderCategoryDevices(List<EfObject> efObjects, Integer categoryId, final OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Integer>> elements = new ArrayList<>();
        for (EfObject efObject : efObjects) {
            // Each element is a map of type, channel and id, sent in the list's order. Example: a
            // Sensor with id 4 on channel 2 becomes {type 1, channel 2, id 4}.
            Map<String, Integer> elementMap = new HashMap<>();

            switch (efObject.getFuncType()) {
                // Sensors and the receiver-like types share type 1 but take their channel from
                // different classes; the cast throws ClassCastException if the object's class does
                // not match its FuncType.
                case SENSOR:
                    elementMap.put("type", 1);
                    elementMap.put("channel", ((Sensor) efObject).getChannel());
                    break;
                case RECEIVER:
                case TEMPERATURE_DEVICE:
                case LOM_DEVICE:
                    elementMap.put("type", 1);
                    elementMap.put("channel", ((Receiver) efObject).getChannel());
                    break;
                // Scenes are sent with a fixed channel of 1.
                case SCENE:
                    elementMap.put("type", 2);
                    elementMap.put("channel", 1);
                    break;
                // Logic types get type 3 and no channel; FuncTypes not listed here get only an id.
                case LOGIC_EVENT:
                case LOGIC_SIMPLE_TEMP:
                case LOGIC_DAILY_TEMP:
                case LOGIC_WEEKLY_TEMP:
                    elementMap.put("type", 3);
                    break;
            }
            elementMap.put("id", efObject.getId());
            elements.add(elementMap);
        }

        params.put("card_id", categoryId);
        params.put("order", elements);

        Request request = new Request(Command.REORDER_CATEGORY_DEVICES, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method reorder devices in all devices list
     */
    public static void reorderDevices(List<EfObject> efObjects, FuncType funcType, Integer newPosition, final OnSuccessResponseListener listener) {

        Map<String, Object> params = new HashMap<>();
        List<Integer> devicesId = new ArrayList<>();

        // newPosition indexes efObjects and picks out the moved object's id; an index outside the
        // list throws IndexOutOfBoundsException, and a null newPosition throws
        // NullPointerException on unboxing.
        int efObjectId = efObjects.get(newPosition).getId();

        int i = 0;

        for (EfObject efObject : efObjects) {

            int id = efObject.getId();

            // Builds the order with repeated ids dropped, each kept at its first occurrence, while
            // the moved id follows the rule below. Example: ids 5, 8, 5, 9 with newPosition 2 skip
            // the 5 at index 0, giving order 8, 5, 9.
            if (!devicesId.contains(id)){

                // The moved object is only kept at its new position
                if (efObjectId == id){
                    if (newPosition == i){
                        devicesId.add(id);

                    }

                }else
                    devicesId.add(id);

            }
            i++;
        }

        // Temperature and LOM devices are ordered under the RECEIVER type value; reassigning
        // funcType only changes the local copy.
        if(funcType.equals(FuncType.TEMPERATURE_DEVICE) || funcType.equals(FuncType.LOM_DEVICE)){
            funcType = FuncType.RECEIVER;
        }
        params.put("type", funcType.getValue());
        params.put("order", devicesId);
        Request request = new Request(Command.REORDER_DEVICES, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method reorder scenes in all scenes list
     */
    public static void reorderScenes(List<EfObject> efObjects, final OnSuccessResponseListener listener) {

        Map<String, Object> params = new HashMap<>();
        List<Integer> scenesId = new ArrayList<>();

        // Drops repeated ids, keeping the first occurrence. Example: ids 4, 2, 4 give order 4, 2.
        for (EfObject efObject : efObjects) {

            int id = efObject.getId();
            if (!scenesId.contains(id))
                scenesId.add(id);
        }

        params.put("order", scenesId);


        // Sends only the deduplicated ids, with no type entry.
        Request request = new Request(Command.REORDER_SCENES_LIST, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method set cards as bookmarks
     * param add means that card will be added to bookmarks, when false then card will be removed from bookmarks
     */
    public static void setAsBookmark(Card card, boolean add, final OnCardResponse listener) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", card.getId());
        params.put("add", add);

        Request request = new Request(Command.SET_AS_BOOKMARK_CATEGORY, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper jsonMapper = new JsonMapper();
                // The listener gets the card parsed from the reply, which shadows the card
                // argument, and not the argument itself.
                Card card = jsonMapper.fromJson(response, Card.class);
                // Statuses other than SUCCESS produce no callback, unlike setAsMain.
                if (status == Status.SUCCESS) {
                    listener.onSuccess(card);
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method set card as main page
     * param home means that if true, specified card will be set as main
     */
    public static void setAsMain(Card category, boolean home, final OnCardResponse listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", category.getId());
        params.put("home", home);

        Request request = new Request(Command.SET_AS_MAIN_CATEGORY, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper jsonMapper = new JsonMapper();
                Card card = jsonMapper.fromJson(response, Card.class);
                // A non-SUCCESS reply is reported as an UNKNOWN error, and the parsed card is
                // dropped.
                if (status == Status.SUCCESS) {
                    listener.onSuccess(card);
                } else {
                    Error error = new Error(ErrorCode.UNKNOWN, "Cannot set as main");
                    listener.onFailure(error);
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }







}
