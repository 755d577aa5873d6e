/*
 * Builds a lifecycle ViewModel factory once, at class load. Its single initializer, registered for
 * ViewModelImpl.class, creates a new ViewModelImpl and ignores the creation extras. getFactory
 * hands out that shared factory.
 */
package unnamed;

public abstract class ViewModelFactories2 {
    public static final androidx.lifecycle.x.c factory;

    static {
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        InitializerFunction initializer = extras -> createViewModel((CreationExtras) extras);
        builder.addInitializer(ClassReferences.forClass(ViewModelImpl.class), initializer);
        factory = builder.build();
    }

    public static final ViewModelImpl createViewModel(CreationExtras $this$initializer) {
        Intrinsics.e($this$initializer, "$this$initializer");
        return new ViewModelImpl();
    }

    public static final androidx.lifecycle.x.c getFactory() {
        return factory;
    }
}
