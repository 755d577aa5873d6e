/*
 * Base for coroutine-backed lambdas: the stored kind doubles as the function's arity, and toString
 * renders the lambda's signature through Kotlin reflection when there is no completion, otherwise
 * the continuation's usual text.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends ContinuationImpl implements FunctionBase {
   public final int kind;

   public LambdaImpl(int kind, Continuation completion) {
      super(completion);
      this.kind = kind;
   }

   @Override
   public int getArity() {
      return this.kind;
   }

   @Override
   public String toString() {
      if (this.getCompletion() == null) {
         String rendered = Reflection.renderLambdaToString(this);
         Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
         return rendered;
      } else {
         return super.toString();
      }
   }
}
