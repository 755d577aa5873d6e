/*
 * Abstract contract for a reflected member that answers annotation queries and reports its name,
 * declared class, resolved type and underlying AnnotatedElement; subclasses must also define
 * equality, hashing and text form.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public abstract class AnnotatedMember {
    public abstract Annotation getAnnotation(Class aClass);
    public abstract boolean isAnnotatedWithAny(Class[] classes);
    public abstract boolean isAnnotatedWith(Class aClass);
    public abstract ResolvedType getTypeInfo();
    public abstract Class getType();
    public abstract String getName();
    public abstract AnnotatedElement getAnnotatedElement();
    @Override public abstract int hashCode();
    @Override public abstract String toString();
    @Override public abstract boolean equals(Object obj);
}
