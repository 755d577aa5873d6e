/*
 * Base for stateless singleton markers such as Unit and Empty. The text form is the runtime
 * class's simple name, and the hash is taken from that name, so every instance of a subclass
 * hashes the same.
 */
package unnamed;

public abstract class NamedSingleton {

    public NamedSingleton() {
    }

    /**
     * The marker argument is ignored; subclasses pass null to reach the no-argument constructor.
     */
    public NamedSingleton(DefaultConstructorMarker marker) {
        this();
    }


    public static final class Unit extends NamedSingleton {
        public static final Unit INSTANCE = new Unit();

        public Unit() {
            super(null);
        }
    }

    public static final class Empty extends NamedSingleton {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        String s = ClassReflection.kotlinClass(getClass()).getSimpleName();
        Intrinsics.b(s);
        return s;
    }
}
