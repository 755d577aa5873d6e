/*
 * For each value, calls copy on the stored JsEvaluator and puts the value under the fixed key on
 * the copy, not on the stored builder, and then returns the copy.
 */
package unnamed;

public final class KeyedRequestFactory implements RequestFactory {
    public final JsEvaluator builder;
    public final String key;

    public KeyedRequestFactory(JsEvaluator builder, String key) {
        this.builder = builder;
        this.key = key;
    }

    @Override
    public final JsEvaluator create(JsValue value) {
        JsEvaluator newBuilder = builder.copy();
        newBuilder.put(key, value);
        return newBuilder;
    }
}
