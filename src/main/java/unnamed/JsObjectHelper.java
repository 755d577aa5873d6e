/*
 * Calls a method on a script object by name, and wraps a map's key iterator for scripts.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class JsObjectHelper {

    /**
     * Looks up the property named by jsValue. If it exists it must be a JsFunction, which is
     * called with the evaluator and the raw argument list. hasOwnProperty is handled here only
     * when no property of that name exists, so an own property called hasOwnProperty shadows it.
     */
    public static JsValue callFunction(JsObject jsObject, JsValue jsValue, JsEvaluator jsEvaluator, List list) {
        if (jsObject.has(jsValue.asString())) {
            JsValue property = jsObject.get(jsValue.asString());
            if (property instanceof JsFunction) {
                return ((JsFunction) property).call(jsEvaluator, list);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", jsValue.asString()));
        } else if ("hasOwnProperty".equals(jsValue.asString())) {
            JsArgumentChecker.checkArgumentCount("hasOwnProperty", 1, list);
            // The argument is evaluated first and its string form is checked as a key. On an
            // object holding key a, hasOwnProperty with "a" gives TRUE.
            return jsObject.has(jsEvaluator.evaluate((JsValue) list.get(0)).asString()) ? JsValue.TRUE : JsValue.FALSE;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", jsValue.asString()));
        }
    }

    public static Iterator iteratorOf(Map map) {
        final Iterator it = map.keySet().iterator();
        // Only the keys are walked, never the values.
        return new JsKeyIterator(it);
    }
}
