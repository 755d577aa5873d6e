/*
 * Presenter for the logic-condition editor. It fetches sensors or transmitters through
 * DeviceManager into the shared elements list and shows them, and loads a stored function through
 * LogicalManager, flattening its conditions into REMOTE and SENSOR elements separated by
 * BLOCK_OPERATOR elements; saving turns such a list back into conditions. The constructor
 * registers with EventBus, whose onEvent handlers forward UI events to the view; onDestroy must
 * follow to unregister and drop the view. results holds the last loaded results and feeds every
 * built configuration.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.logical.condition.BaseLogicElement;
import pl.nortara.model.logical.condition.DeviceLogicElement;
import pl.nortara.model.logical.condition.LogicOperator;
import pl.nortara.model.logical.condition.SensorLogicElement;
import pl.nortara.model.logical.condition.SensorLogicElement.RelationalOperator;
import pl.nortara.model.logical.condition.TransmitterLogicElement;
import pl.nortara.model.logical.json.Condition;
import pl.nortara.model.logical.json.ConditionObject;
import pl.nortara.model.logical.json.Content;
import pl.nortara.model.logical.json.LogicalFunctionConfiguration;
import pl.nortara.model.logical.json.Results;

public class LogicalEditPresenter implements LogicalConditionPresenter {
    /**
     * Nulled by onDestroy; most paths check it for null or isAttached first, including async
     * callbacks that can arrive after destruction.
     */
    public LogicalConditionView view;

    /**
     * Null until a configuration loads; loadConfiguration's success callback sets it and
     * buildConfiguration copies it into each new configuration.
     */
    public Results results;

    /**
     * Devices offered to the user; this list object itself, not a copy, is passed to
     * view.showElements.
     */
    public List elements;

    public LogicalEditPresenter(LogicalConditionView view) {
        this.view = view;
        this.elements = new ArrayList();
        // Registration makes EventBus deliver events to the onEvent methods below; onDestroy
        // unregisters, otherwise the bus keeps a reference to this presenter.
        EventBus.getDefault().register(this);
    }

    /**
     * Appends filtered sensors to elements without clearing it, which refresh does first; both
     * outcomes end in finishLoading, turning the busy indicator off.
     */
    private void loadSensors() {
        if (this.view.isAttached()) {
            DeviceManager.fetchDevices(FuncType.SENSOR, true, new DeviceManager.OnDeviceResponseListener() {

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    // Failure still stops the busy indicator and shows whatever elements already
                    // holds, before the error toast.
                    finishLoading();
                    ErrorToaster.showZoneError(error, view);
                }

                @Override
                public void onSuccess(List<Device> list) {
                    if (list.size() > 0) {
                        for (EfObject efObject : list) {
                            // Every device returned for FuncType.SENSOR is assumed to be a Sensor;
                            // any other type throws ClassCastException here.
                            Sensor device = (Sensor) efObject;

                            // Skips every MEM21 device, and RCR21 devices only when their sensor
                            // type is 3; all other sensors are added.
                            if (device.getSensorType() == 3 && device.getModel() == DeviceModel.RCR21 || device.getModel() == DeviceModel.MEM21) {
                                continue;
                            } else {
                                elements.add(efObject);
                            }

                        }
                    }
                    // Runs even for an empty list, so the view still gets the elements and leaves
                    // the busy state.
                    finishLoading();
                }
            });
        }
    }

    /**
     * @param id logical function id
     */
    @Override
    public void loadConfiguration(int id) {
        if (this.view == null) {
            return;
        }

        // Fetches the stored configuration asynchronously; on success it keeps the results and
        // shows the parsed conditions.
        LogicalManager.getLogicalFunctionConfig(id, new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error errorCommand) {

            }

            @Override
            public void onSuccess(LogicalFunctionConfiguration function) {
                // Kept even if the view has gone, so a later buildConfiguration reuses these
                // results.
                results = function.getResults();
                List list = parseConditions(function);

                if (view != null) {
                    view.showConditions(list);
                }
            }
        });
    }

    /**
     * Loads transmitters
     */
    @Override
    public void loadTransmitters() {
        if (!this.view.isAttached()) {
            return;
        }
        FuncType type = FuncType.TRANSMITTER;
        // The view is itself the SplashBusyCallback, so this turns its busy indicator on until the
        // fetch answers.
        SplashBusyCallback callback = this.view;
        if (callback != null) {
            callback.setSplashBusy(true);
        }
        DeviceManager.fetchDevices(type, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showZoneError(error, view);
            }

            @Override
            public void onSuccess(List<Device> list) {
                if (view != null) {
                    view.setSplashBusy(false);
                    // Replaces rather than appends, unlike loadSensors; done only while a view
                    // exists, so a fetch finishing after onDestroy leaves the list untouched.
                    elements.clear();
                    elements.addAll(list);
                    view.showElements(elements);
                }
            }
        });
    }


    /**
     * Clears the elements and reloads sensors
     */
    @Override
    public void refresh() {
        // The busy indicator turned on here is turned off by finishLoading once loadSensors' fetch
        // answers; a detached view clears nothing.
        if (this.view.isAttached()) {
            elements.clear();
            SplashBusyCallback callback = this.view;
            if (callback != null) {
                callback.setSplashBusy(true);
                loadSensors();
            }
        }
    }


    /**
     * Saves logical function using an appropriate configuration based on commands list
     *
     * @param logicalFunctionId   id
     * @param commands            list of elements
     * @param results             results
     */
    @Override
    public void saveLogicalFunction(int logicalFunctionId,
                                    List commands,
                                    Results results,
                                    LogicalManager.OnLogicalFunctionResponseListener responseListener) {

        // Returns silently after onDestroy, so responseListener is not called in that case.
        if (this.view == null) {
            return;
        }
        // buildConfiguration fills results from the field, but the next lines overwrite them with
        // the results argument and add the id, which it leaves unset.
        LogicalFunctionConfiguration configuration = buildConfiguration(commands);
        configuration.setId(logicalFunctionId);
        configuration.setResults(results);

        LogicalManager.updateLogicalFunctionConfig(configuration, responseListener);

    }


    /**
     * Publish elements and stops loading indicator
     */
    public final void finishLoading() {

        // Clears the busy flag, then passes the shared elements list to the view; does nothing
        // once the view is gone or detached.
        if (this.view != null && this.view.isAttached()) {
            SplashBusyCallback callback = this.view;
            if (callback != null) {
                callback.setSplashBusy(false);
            }
            view.showElements(elements);
        }
    }


    /**
     * Builds configuration based on current elements
     *
     * @param commands list of elements
     */
    @Override
    public LogicalFunctionConfiguration buildConfiguration(List commands) {
        // The returned configuration carries no id, and its results stay null until a
        // configuration has been loaded.
        LogicalFunctionConfiguration configuration = new LogicalFunctionConfiguration();

        List conditions = toConditions(commands);
        configuration.setResults(results);
        configuration.setConditions(conditions);

        return configuration;
    }

    /**
     * Returns string value of given operator
     */
    public final String operatorToString(LogicOperator operator) {
        // Inverse of stringToOperator for END, AND and OR; NONE and any other constant map to
        // "none". A null operator throws NullPointerException, as with any switch on an enum.
        switch (operator) {
            case END:
                return "end";
            case AND:
                return "and";
            case OR:
                return "or";
            default:
                return "none";

        }

    }


    /**
     * Returns library's operator based on string value
     */
    public final LogicOperator stringToOperator(String operator) {
        // Matching is exact and case-sensitive: "or" gives OR but "OR" gives NONE, as do null and
        // any unknown text.
        if (operator == null)
            return LogicOperator.NONE;

        if (operator.equals("or"))
            return LogicOperator.OR;

        if (operator.equals("and"))
            return LogicOperator.AND;

        if (operator.equals("end"))
            return LogicOperator.END;

        return LogicOperator.NONE;
    }


    /**
     * Returns library's enum value of relational operator based on
     * given string value
     */
    public final RelationalOperator stringToRelationalOperator(String operator) {
        // Exact matches only, so ">" gives GREATER while "=>" or "==" fall through to NONE, as
        // does null.
        if (operator == null)
            return RelationalOperator.NONE;

        if (operator.equals(">"))
            return RelationalOperator.GREATER;

        if (operator.equals(">="))
            return RelationalOperator.GREATER_OR_EQUAL;


        if (operator.equals("="))
            return RelationalOperator.EQUAL;


        if (operator.equals("<"))
            return RelationalOperator.LESS;


        if (operator.equals("<="))
            return RelationalOperator.LESS_OR_EQUAL;

        if (operator.equals("none"))
            return RelationalOperator.NONE;

        return RelationalOperator.NONE;
    }


    /**
     * Converts given descriptor to {@link Device} instance
     *
     * @param alias given device name
     * @param id         identifier
     * @param modelId    model identifier
     * @param mode       device mode
     */
    public final Device createDevice(String alias, int id, int modelId, int mode) {
        // Builds a placeholder Device of FuncType.UNKNOWN from stored fields only, whose anonymous
        // subclass reports no image; callers pass -1 where no mode or model applies.
        return new Device(id, alias, FuncType.UNKNOWN, DeviceModel.findModel(modelId), mode) {
            @Override
            public String getImage() {
                return null;
            }
        };
    }


    /**
     * Returns true if provided String represents binary operator
     */
    public final boolean isBlockOperator(String operator) {
        // Only "or" and "and" count; "end", which toConditions puts on the last condition, does
        // not, so parsing adds no block element after the final condition.
        if (operator == null)
            return false;

        if (operator.equals("or"))
            return true;

        if (operator.equals("and"))
            return true;
        return false;
    }


    /**
     * Parses conditions and converts them to the list of {@link BaseLogicElement}'s instances
     */
    public final List parseConditions(LogicalFunctionConfiguration configuration) {
        // Flattens conditions into one list: each condition's REMOTE and SENSOR contents in order,
        // then a block element if its operator is "and" or "or". For example, [{A, B, "and"}, {C,
        // "end"}] becomes [A, B, AND block, C]. Contents of any other type are skipped.
        List elements = new ArrayList<>();

        for (Condition condition : configuration.getConditions()) {
            for (Content content : condition.getContents()) {
                BaseLogicElement element = null;

                Content.ContentType contentType = Content.ContentType.getType(content.getType());
                if (contentType == Content.ContentType.REMOTE) {
                    ConditionObject conditionObject = content.getConditionObject();
                    element = toRemoteElement(conditionObject);
                    elements.add(element);
                } else if (contentType == Content.ContentType.SENSOR) {
                    ConditionObject conditionObject = content.getConditionObject();
                    element = toSensorElement(conditionObject);

                    elements.add(element);
                }
            }

            // The block element goes after its condition's contents, marking where toConditions
            // splits the list again.
            if (isBlockOperator(condition.getBlockLogicOperator())) {
                BaseLogicElement blockElement = createBlockElement(
                        stringToOperator(condition.getBlockLogicOperator()));

                elements.add(blockElement);

            }
        }

        return elements;

    }


    /**
     * Converts logic element to a condition object
     */
    public final ConditionObject toConditionObject(BaseLogicElement element) {

        // Writes the fields every element has, then the extra ones of its subtype; the icon is
        // always an empty string.
        ConditionObject conditionObject = new ConditionObject();
        conditionObject.setId(element.getEfObject().getId());

        conditionObject.setAlias(element.getEfObject().getName());
        conditionObject.setLogicOperator(operatorToString(element.getLogicOperator()));
        // getModel is the raw model number that toRemoteElement and toSensorElement set after
        // construction, so a parsed element writes back the same model.
        conditionObject.setModel(element.getModel());
        conditionObject.setIcon("");

        // The two type checks are independent; an element matching neither keeps only the common
        // fields.
        if (element instanceof TransmitterLogicElement) {
            TransmitterLogicElement transmitter = (TransmitterLogicElement) element;
            conditionObject.setType(transmitter.getType());
            conditionObject.setTouchInActivate(transmitter.getTouchActivates());
            // intValue drops any fractional part of the element's value before it is stored.
            conditionObject.setValue(transmitter.getValue().intValue());
        }

        if (element instanceof SensorLogicElement) {
            SensorLogicElement sensor = (SensorLogicElement) element;
            conditionObject.setRelationOperator(sensor.getRelationalOperator().getOperator());
            conditionObject.setChannel(sensor.getChannel());
            conditionObject.setValue(sensor.getValue().intValue());
        }

        return conditionObject;
    }


    /**
     * Converts given {@link BaseLogicElement} elements list to list of {@link Condition} objects
     *
     * @param elements list of elements
     */
    public final List toConditions(List elements) {
        // Reverses parseConditions: REMOTE and SENSOR elements collect into the current condition,
        // each BLOCK_OPERATOR closes it with its operator and starts a new one, and the last
        // condition always closes with "end". For example, [A, B, AND block, C] gives [{A, B,
        // "and"}, {C, "end"}]; an empty list gives one empty "end" condition, and a list ending in
        // a block element gives a trailing empty one.
        List conditions = new ArrayList<>();

        Condition condition = new Condition();
        List<Content> contents = new ArrayList<>();

        // Unchecked cast: every entry must be a BaseLogicElement or the loop throws
        // ClassCastException.
        for (BaseLogicElement element : (List<BaseLogicElement>) elements) {

            if (element.getContentType() == Content.ContentType.REMOTE) {
                Content content = new Content();
                content.setType(Content.ContentType.REMOTE.getType());
                content.setConditionObject(toConditionObject(element));
                contents.add(content);
            }

            if (element.getContentType() == Content.ContentType.SENSOR) {
                Content content = new Content();
                content.setType(Content.ContentType.SENSOR.getType());
                content.setConditionObject(toConditionObject(element));
                contents.add(content);
            }
            if (element.getContentType() == Content.ContentType.BLOCK_OPERATOR) {
                // A copy is needed because contents is cleared and reused below; handing over the
                // live list would empty the condition just closed.
                List toSet = new ArrayList<>();
                toSet.addAll(contents);
                condition.setContents(toSet);
                condition.setBlockLogicOperator(operatorToString(element.getLogicOperator()));
                conditions.add(condition);
                condition = new Condition();
                contents.clear();

            }
        }

        condition.setContents(contents);
        condition.setBlockLogicOperator(operatorToString(LogicOperator.END));
        conditions.add(condition);

        return conditions;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        this.view = null;
        this.elements.clear();
    }


    /**
     * Only events whose element has FuncType.LOGIC_EVENT reach the view; others are ignored.
     */
    public void onEvent(DeviceDialogAction event) {
        if (view == null)
            return;

        if (event.getElement().getFuncType() != FuncType.LOGIC_EVENT)
            return;

        view.setElement(event.getAction());
    }

    public final BaseLogicElement toRemoteElement(ConditionObject object) {

        // Remote elements take bank and button counts from the stored object, get mode -1 on their
        // device and no icon, and the int value widened to float.
        TransmitterLogicElement remoteElement = new TransmitterLogicElement(
                stringToOperator(object.getLogicOperator()),
                Content.ContentType.REMOTE,
                createDevice(object.getAlias(), object.getId(), object.getModel(), -1),
                object.getId(),
                object.getButtonsCount(),
                object.getBanksCount(),
                object.getAlias(),
                null,
                (float) object.getValue().intValue(),
                object.getTouchInActivate(),
                object.getType()
        );

        remoteElement.setModel(object.getModel());

        return remoteElement;
    }


    /**
     * Creates logical element with {@link Content.ContentType#BLOCK_OPERATOR} type.
     */
    public final BaseLogicElement createBlockElement(LogicOperator operator) {

        // Random id for the placeholder device; the product wraps in int arithmetic, so any int
        // value, negative included, can result.
        Integer integer = new Random().nextInt() * 10000;

        // Block elements carry a nameless placeholder device with model -1 and mode -1.
        return new BaseLogicElement(operator, Content.ContentType.BLOCK_OPERATOR, createDevice("", integer, -1, -1));
    }


    public final BaseLogicElement toSensorElement(ConditionObject conditionObject) {

        // Sensor elements have no banks or buttons, so -1 fills both counts; the sensor mode goes
        // to both the device and the element, along with channel, sensor type and relational
        // operator.
        SensorLogicElement sensorElement = new SensorLogicElement(
                stringToOperator(conditionObject.getLogicOperator()), Content.ContentType.SENSOR,
                createDevice(conditionObject.getAlias(), conditionObject.getId(), conditionObject.getModel(), conditionObject.getSensor_mode()),
                conditionObject.getId(),
                -1,
                -1,
                conditionObject.getAlias(),
                conditionObject.getIcon(), (float) conditionObject.getValue().intValue(),
                stringToRelationalOperator(conditionObject.getRelationOperator()),
                conditionObject.getChannel(),
                conditionObject.getSensor_type(),
                conditionObject.getSensor_mode());

        sensorElement.setModel(conditionObject.getModel());

        return sensorElement;
    }


    /**
     * Empties the view's elements and clears its busy state; run for a SaveLogicalEvent with
     * status 0.
     */
    public void resetView() {
        this.view.clearElements();
        this.view.setSplashBusy(false);
    }

    /**
     * Updates logical function configuration({@link LogicalFunctionConfiguration}).
     */
    @Override
    public void updateConfiguration(LogicalFunctionConfiguration configuration, LogicalManager.OnLogicalFunctionResponseListener responseListener) {
        // Sends the configuration as given, unlike saveLogicalFunction, which rebuilds it and sets
        // the id and results first.
        if (view == null)
            return;

        LogicalManager.updateLogicalFunctionConfig(configuration, responseListener);
    }




    /**
     * Shows the dialog tagged "HouseAddEfObjectTag", passes the event's object as the place, then
     * refreshes the view, in that order.
     */
    public void onEvent(CategoryEvent event) {
        if (this.view != null && this.view.isAttached()) {
            this.view.showDialog("HouseAddEfObjectTag");
            this.view.setPlace(event.getObject());
            this.view.refresh();
        }
    }

    public void onEvent(DeviceLogicEvent event) {
        if (this.view != null && this.view.isAttached()) {
            try {
                // The cast throws for elements that are not DeviceLogicElement; the catch then
                // adds a simple element without bank and button counts, as it does for any
                // exception from addDeviceElement itself.
                int banksCounts = ((DeviceLogicElement) event.getElement()).getBanksCounts();
                int buttonsCounts = ((DeviceLogicElement) event.getElement()).getButtonsCounts();
                this.view.addDeviceElement(
                        event.getIndex(),
                        event.getElement().getEfObject(), event.getName(), banksCounts, buttonsCounts);
            } catch (Exception e) {
                e.printStackTrace();
                this.view.addSimpleElement(event.getIndex(), event.getElement().getEfObject(), event.getName());
            }
        }
    }

    public void onEvent(LogicElementEvent event) {
        if (this.view != null && this.view.isAttached()) {
            this.view.updateElement(event.getIndex(), event.getElement().getEfObject(), event.getName());
        }
    }

    public void onEvent(LogicalRelationEvent event) {
        if (this.view != null && this.view.isAttached()) {
            // The relation is updated before the dialog tagged "LogicalEditRelationDialog" opens
            // and the view refreshes.
            this.view.updateRelation(
                    event.getLeft(),
                    event.getRight(),
                    event.getOperator(),
                    event.getValue(),
                    event.getMode()
            );
            this.view.showDialog("LogicalEditRelationDialog");
            this.view.refresh();
        }
    }

    public void onEvent(ElementSelectedEvent event) {
        if (this.view != null && this.view.isAttached()) {
            this.view.selectElement(event.getElement().getEfObject(), event.getIndex());
        }
    }


    public void onEvent(BaseEvent event) {
        // EventBus by default also delivers subclasses of an event type here, so this can run
        // alongside the more specific handlers; every BaseEvent except an ElementSwipedEvent hides
        // the view's dialog.
        if (!(event instanceof ElementSwipedEvent))
            this.view.hideDialog();
    }

    public void onEvent(ElementSwipedEvent event) {
        if (!this.view.isAttached())
            return;

        this.view.swipeElement(event.getElement());
    }

    public void onEvent(LogicElementRemoveEvent event) {
        if (this.view != null && this.view.isAttached()) {
            this.view.removeElement(event.getIndex(), event.getElement(), event.getName());
        }
    }

    public void onEvent(SaveLogicalEvent event) {

        // Status 0 resets the view; any other status is ignored.
        if (event.getStatus() == 0) {
            resetView();
        }
    }


    public void onEvent(final LogicalFunctionSaveEvent event) {

        // Action 1 opens the view's dialog for the event's element; other actions do nothing.
        if (event.getAction() == 1) {
            view.openDialog(event.getElement());
        }
    }

    public void onEvent(SaveStateEvent event) {

        // Hands the event's state straight to the view.
        view.setState(event.getState());
    }


}
