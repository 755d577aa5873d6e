package unnamed;

import java.util.List;

import pl.nortara.model.logical.condition.BaseLogicElement;
import pl.nortara.model.logical.json.Content;

/**
 * Checks of a logic function's condition list, where operator blocks split the devices into
 * groups: a list is valid when it holds a device condition and every operator stands between
 * devices (never first, last or next to another operator).
 */
public final class LogicalConditionUtils {

    public static boolean hasRequiredConditions(List<BaseLogicElement> elements) {
        for (BaseLogicElement element : elements) {
            if (!isOperator(element)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValid(List<BaseLogicElement> elements) {
        return hasRequiredConditions(elements) && isValidOrder(elements);
    }

    public static boolean isValidOrder(List<BaseLogicElement> elements) {
        for (int i = 0; i < elements.size(); i++) {
            if (isOperator(elements.get(i)) && (i == 0 || i == elements.size() - 1 || isOperator(elements.get(i - 1)))) {
                return false;
            }
        }
        return true;
    }

    /** False when the list starts with an operator, so no condition opens it. */
    public static boolean isValidTimeOrder(List<BaseLogicElement> elements) {
        return elements.isEmpty() || !isOperator(elements.get(0));
    }

    private static boolean isOperator(BaseLogicElement element) {
        return element.getContentType() == Content.ContentType.BLOCK_OPERATOR;
    }
}
