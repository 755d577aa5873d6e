/*
 * Behaves as the script null: it reads as "null", false and 0, returns JsValue.j as its next
 * value, and throws IllegalStateException naming any function called on it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Represents the null value.
 */
public final class NullValue implements JsValue {
	@Override
	public final String asString() { return "null"; }

	@Override
	public final Boolean asBoolean() { return false; }

	@Override
	public final Double asNumber() { return 0d; }

	@Override
	public final JsValue getNextValue() { return JsValue.j; }

	@Override
	public final JsValue invokeFunction(String functionName, JsEvaluator evaluator, List arguments) {
		throw new IllegalStateException(String.format("null has no function %s", functionName));
	}

	@Override
	public final Iterator iterator() { return null; }

	@Override
	public final boolean equals(Object other) { return (other == this) || (other instanceof NullValue); }

	@Override
	public final int hashCode() { return 1; }
}
