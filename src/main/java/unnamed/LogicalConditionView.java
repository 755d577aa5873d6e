package unnamed;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.condition.BaseLogicElement;
import pl.nortara.model.logical.json.LogicalFunctionConfiguration;

/**
 * Conditions tab of a logical function. The second group names LogicalEditPresenter's callbacks
 * and routes each to the tab's method.
 */
public interface LogicalConditionView extends SplashBusyCallback {

    boolean isUserVisible();

    void setRefreshing(boolean refreshing);

    void setElements(List<BaseLogicElement> elements);

    /** Offers the loaded sensors or transmitters to pick from. */
    void pickDevices(List<EfObject> list);

    void onAddAction(UiAction action);

    void addElement(EfObject efObject);

    void updateElement(int buttonId, EfObject element, String imageUrl, int buttonPosition, int buttonType);

    void removeElement(int index, int typeId, int oldSize);

    void removeElementsOf(EfObject object);

    void setSensorValue(int index, EfObject efObject, Float value);

    void openRelationDialog(int buttonType, EfObject efObject, int position);

    void openRangeRelationDialog(int buttonId, EfObject element, int buttonType, int minOperator, int maxOperator);

    void showConfigTimeDialog(EfObject element, int elementPosition);

    void refreshAdapter();

    void dismissDialog(String tag);

    void setSaveEnabled(boolean enabled);

    void updateSaveState();

    /** Builds the configuration from the conditions and hands it to the results tab. */
    void saveAndFinish();

    void saveConfiguration(LogicalFunctionConfiguration build);

    default boolean isAttached() {
        return isUserVisible();
    }

    @Override
    default void setSplashBusy(boolean busy) {
        setRefreshing(busy);
    }

    default void showConditions(List elements) {
        setElements(elements);
    }

    default void showElements(List elements) {
        pickDevices(elements);
    }

    /** An entry of the add menu was chosen. */
    default void setElement(Object action) {
        if (action instanceof UiAction) {
            onAddAction((UiAction) action);
        }
    }

    /** The save button was pressed. */
    default void clearElements() {
        saveAndFinish();
    }

    default void showDialog(String tag) {
        dismissDialog(tag);
    }

    /** The object picked in the add-device dialog becomes a condition. */
    default void setPlace(Object place) {
        if (place instanceof EfObject) {
            addElement((EfObject) place);
        }
    }

    default void refresh() {
        refreshAdapter();
    }

    /** A tap on a part of a device condition row: the choice dialog of that type, with the device's bank and button counts. */
    default void addDeviceElement(int index, EfObject element, int type, int banks, int buttons) {
        openRangeRelationDialog(index, element, type, banks, buttons);
    }

    default void addSimpleElement(int index, EfObject element, int type) {
        openRelationDialog(index, element, type);
    }

    /** A value typed in a condition row. */
    default void updateElement(int index, EfObject element, float value) {
        setSensorValue(index, element, value);
    }

    /** A choice picked in a condition's choice dialog. */
    default void updateRelation(int index, EfObject element, String label, int position, int type) {
        updateElement(index, element, label, position, type);
    }

    default void selectElement(EfObject element, int index) {
        showConfigTimeDialog(element, index);
    }

    default void hideDialog() {
    }

    default void swipeElement(BaseLogicElement element) {
        removeElementsOf(element.getEfObject());
    }

    /** The results tab handed over the configuration to save. */
    default void openDialog(LogicalFunctionConfiguration configuration) {
        saveConfiguration(configuration);
    }

    default void setState(boolean changed) {
        setSaveEnabled(changed);
    }
}
