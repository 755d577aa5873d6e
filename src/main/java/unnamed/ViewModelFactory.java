/*
 * Keeps the initializers passed in; the two-argument b converts the model class with db2.c and
 * hands it, the extras and a copy of the initializers to u45.a, while the other two overloads
 * delegate to r45.
 */
package unnamed;

import java.util.Arrays;

/**
 * Factory that creates view models from the initializers it was given.
 */
public final class ViewModelFactory implements androidx.lifecycle.x.c {

    public final q45[] initializers;

    public ViewModelFactory(q45... initializers) {
        j42.e(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public o45 a(Class modelClass) {
        return r45.b(this, modelClass);
    }

    @Override
    public o45 b(Class modelClass, gg0 extras) {
        j42.e(modelClass, "modelClass");
        j42.e(extras, "extras");
        u45 creator = u45.a;
        rb2 modelClass1 = db2.c(modelClass);
        // Arrays.copyOf gives the callee its own array, so the stored initializers array cannot be
        // changed through it.
        return creator.b(modelClass1, extras, Arrays.copyOf(this.initializers, this.initializers.length));
    }

    @Override
    public o45 c(rb2 modelClass, gg0 extras) {
        return r45.a(this, modelClass, extras);
    }
}
