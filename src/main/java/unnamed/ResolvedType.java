/*
 * An abstract description of a Java type, built around a raw Class, a precomputed hash, optional
 * value and type handlers, and a static-typing flag. Subclasses supply bindings, contained types,
 * supertypes, equality, canonical text and the with* copy methods. The base class answers
 * raw-class questions by reflection and gives defaults for content, key and container checks.
 * withHandlersFrom and toCanonical are built from those abstract pieces.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ResolvedType extends jw3 implements Serializable, Type {
    public final Class rawClass;
    public final int hash;
    public final Object valueHandler;
    public final Object typeHandler;
    public final boolean asStatic;

    /**
     * Compares Class identity, so a subclass of raw does not match.
     */
    public final boolean isExactly(Class raw) {
        return this.rawClass == raw;
    }

    public ResolvedType(Class<?> cls, int extraHash, Object valueHandler, Object typeHandler, boolean asStatic) {
        this.rawClass = cls;
        // hash is the class name's hash plus extraHash, using wrapping int arithmetic; for
        // example, a name hash of 10 with extraHash 5 gives 15. hashCode returns it unchanged,
        // while equals is left to subclasses.
        this.hash = cls.getName().hashCode() + extraHash;
        this.valueHandler = valueHandler;
        this.typeHandler = typeHandler;
        this.asStatic = asStatic;
    }

    public abstract lv4 getBindings();

    public abstract ResolvedType withContentType(ResolvedType type);

    public abstract List getInterfaces();

    public abstract ResolvedType refine(Class rawType, lv4 bindings, ResolvedType superClass, ResolvedType[] ifaces);

    // Copies the other type's handlers onto this type where they differ
    public ResolvedType withHandlersFrom(ResolvedType other) {
        Object th = other.getTypeHandler();
        ResolvedType type = this;
        // Handlers are compared by reference, so a distinct but equal handler still produces a
        // copy. When both handlers match, this same instance is returned.
        if (th != this.typeHandler) {
            type = type.withTypeHandler(th);
        }
        Object vh = other.getValueHandler();
        if (vh != this.valueHandler) {
            type = type.withValueHandler(vh);
        }
        return type;
    }

    public abstract ResolvedType containedType(int index);

    public ResolvedType getContainedTypeOrObject(int index) {
        ResolvedType result = containedType(index);
        // A null contained type at the given index is replaced by ov4.L().
        if (result == null) {
            return ov4.L();
        }
        return result;
    }

    public abstract int containedTypeCount();

    public final Class<?> getRawClass() {
        return this.rawClass;
    }

    public final boolean isInterface() {
        return this.rawClass.isInterface();
    }

    public final boolean isJavaLangObject() {
        return this.rawClass == Object.class;
    }

    /**
     * At this level there is no content type or key type, so both of these return null.
     */
    public ResolvedType getContentType() {
        return null;
    }

    public ResolvedType getKeyType() {
        return null;
    }

    @Override
    public ResolvedType a() {
        return null;
    }

    public final boolean isTypeOrSubtypeOf(Class<?> cls) {
        Class<?> rawCls = this.rawClass;
        // The identity check decides the exact class without a reflective call. Otherwise, true
        // when this raw class can be assigned to cls.
        return (rawCls == cls) || cls.isAssignableFrom(rawCls);
    }

    public final boolean isTypeOrSupertypeOf(Class<?> cls) {
        Class<?> rawCls = this.rawClass;
        // This is the reverse direction: true when cls can be assigned to this raw class.
        return (rawCls == cls) || rawCls.isAssignableFrom(cls);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public abstract boolean equals(Object o);

    public boolean hasHandlers() {
        return (this.typeHandler != null) || (this.valueHandler != null);
    }

    public Object getTypeHandler() {
        return this.typeHandler;
    }

    public Object getValueHandler() {
        return this.valueHandler;
    }

    public abstract ResolvedType withContentValueHandler(Object arg);

    public abstract ResolvedType withContentTypeHandler(Object arg);

    public abstract ResolvedType withTypeHandler(Object arg);

    public abstract ResolvedType withValueHandler(Object arg);

    public final boolean isAsStatic() {
        return this.asStatic;
    }

    public abstract ResolvedType getSuperClass();

    public abstract ResolvedType withStaticTyping();

    public boolean hasGenericTypes() {
        // The base answer is true whatever the raw class is.
        return true;
    }

    public boolean hasContainedTypes() {
        // Follows whatever count a subclass reports from containedTypeCount.
        return containedTypeCount() > 0;
    }

    public boolean isAbstract() {
        return Modifier.isAbstract(this.rawClass.getModifiers());
    }

    public boolean isConcrete() {
        int mod = this.rawClass.getModifiers();
        // A class with none of the modifier bits in 1536 is concrete; otherwise, only primitive
        // classes count as concrete.
        if ((mod & 1536) == 0) {
            return true;
        }
        return this.rawClass.isPrimitive();
    }

    public abstract boolean isContainerType();

    public final boolean isFinal() {
        return Modifier.isFinal(this.rawClass.getModifiers());
    }

    public final boolean isPrimitive() {
        return this.rawClass.isPrimitive();
    }

    public final boolean isEnumType() {
        return this.rawClass.isEnum();
    }

    public boolean isArrayType() {
        // Array, collection-like and map-like checks all answer false at this level.
        return false;
    }

    public boolean isCollectionLike() {
        return false;
    }

    public abstract ResolvedType findSuperType(Class cls);

    public abstract StringBuilder appendCanonical(StringBuilder stringBuilder);

    @Override
    public abstract String toString();

    public boolean isMapLike() {
        return false;
    }

    public boolean isThrowable() {
        // True for Throwable itself and for any subclass of it.
        return Throwable.class.isAssignableFrom(this.rawClass);
    }

    public String toCanonical() {
        // 40 is only the starting capacity; the builder grows if the canonical form is longer.
        StringBuilder sb = new StringBuilder(40);
        appendCanonical(sb);
        return sb.toString();
    }

}
