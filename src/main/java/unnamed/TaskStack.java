package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * TaskStack
 *
 * <p>Stack of pages, each built from a title and a target class.
 */
public class TaskStack extends TaskStackBase {
    /**
     * Creates a builder for a new task stack.
     *
     * @param context Context used to resolve title resources
     * @return A new Builder
     */
    public static Builder create(Context context) {
        // Each call gives a fresh builder with its own empty stack.
        return new Builder(context);
    }

    public TaskStack(Context context) {
        super(context);
    }

    public static class Builder {

        /**
         * One stack per builder. build returns this same instance every time, so adds after build
         * change a stack already handed out.
         */
        public final TaskStack stack;

        public Builder(Context context) {
            stack = new TaskStack(context);
        }

        /**
         * Adds a page whose title is taken from a string resource.
         *
         * @param resIdOfTitle String resource id of page title to add to the task stack
         * @param cls          The class represented by this page
         * @return This Builder for method chaining
         */
        public Builder addFromResource(int resIdOfTitle, Class cls) {
            // The title is resolved now, through the stack's context, and stored as text rather
            // than as a resource id.
            String title = stack.getContext().getString(resIdOfTitle);
            PageFactory pageFactory = PageFactory.create(title, cls);
            return addIntent(pageFactory);
        }

        /**
         * Adds a page with extras whose title is taken from a string resource.
         *
         * @param resIdOfTitle String resource id of page title to add to the task stack
         * @param cls          The class represented by this page
         * @param extra        Extras to be put into factory page
         * @return This Builder for method chaining
         */
        public Builder addFromResourceWithExtras(int resIdOfTitle, Class cls, Bundle extra) {
            String title = stack.getContext().getString(resIdOfTitle);
            PageFactory pageFactory = PageFactory.createWithExtras(title, cls, extra);
            return addIntent(pageFactory);
        }

        /**
         * Adds a page to the task stack.
         *
         * @param page page to add
         * @return This Builder for method chaining
         */
        public Builder addIntent(PageFactory page) {
            // Pages keep the order of the add calls.
            stack.add(page);
            return this;
        }

        /**
         * Adds a page with the given title.
         *
         * @param s   page title to add to the task stack
         * @param cls The class represented by this page
         * @return This Builder for method chaining
         */
        public Builder addFromText(CharSequence s, Class cls) {
            return addIntent(
                    PageFactory.create(s, cls));
        }

        /**
         * Adds a page with the given title and extras.
         *
         * @param s     page title to add to the task stack
         * @param cls   The class represented by this page
         * @param extra Extras to be put into factory page
         * @return This Builder for method chaining
         */
        public Builder addFromTextWithExtras(CharSequence s, Class cls, Bundle extra) {
            return addIntent(
                    PageFactory.createWithExtras(s, cls, extra));
        }

        /**
         * Returns the built TaskStack.
         */
        public TaskStack build() {
            return stack;
        }
    }

}
