/*
 * Describes a parameterized type with a key type and a value type, building on TypeBase and
 * reporting itself as a container and as map-like. The key and value types are fixed at
 * construction and feed the hash, canonical name, generic signature, equality and handler checks.
 * withHandlersFrom copies handlers from another type onto this type, then onto its key and content
 * types, and relies on subclasses to return changed copies through withKeyType and the inherited
 * withContentType.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMapType extends TypeBase {
    public final ResolvedType keyType;
    public final ResolvedType valueType;

    public AbstractMapType(Class<?> cls, TypeBindings bindings, ResolvedType superClass, ResolvedType[] superInterfaces, ResolvedType keyType, ResolvedType valueType, Object valueHandler, Object typeHandler, boolean asStatic) {
        // keyType and valueType must both be non-null here, because their hashCode values are
        // combined with XOR into the hash passed to TypeBase.
        super(cls, bindings, superClass, superInterfaces, keyType.hashCode() ^ valueType.hashCode(), valueHandler, typeHandler, asStatic);
        this.keyType = keyType;
        this.valueType = valueType;
    }

    @Override
    public boolean isContainerType() {
        return true;
    }

    @Override
    public boolean isMapLikeType() {
        return true;
    }

    public abstract AbstractMapType withHolder(Object holder);

    public abstract AbstractMapType withKeyType(ResolvedType type);

    @Override
    public ResolvedType withHandlersFrom(ResolvedType other) {
        ResolvedType type = super.withHandlersFrom(other);
        ResolvedType otherKeyType = other.getKeyType();
        // Key handlers are merged only while the result is still map-like and the other type has a
        // key type. The identity check below keeps the same instance when the key comes back
        // unchanged.
        if ((type instanceof AbstractMapType) && otherKeyType != null) {
            ResolvedType mergedKeyType = this.keyType.withHandlersFrom(otherKeyType);
            if (mergedKeyType != this.keyType) {
                type = ((AbstractMapType) type).withKeyType(mergedKeyType);
            }
        }
        ResolvedType contentType = other.getContentType();
        if (contentType != null) {
            ResolvedType mergedValueType = this.valueType.withHandlersFrom(contentType);
            if (mergedValueType != this.valueType) {
                // The content merge is applied to the copy that may already carry the new key, so
                // both changes are kept.
                return type.withContentType(mergedValueType);
            }
        }
        return type;
    }

    @Override
    public String buildCanonicalName() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.rawClass.getName());
        if (this.keyType != null) {
            sb.append('<');
            sb.append(this.keyType.toCanonical());
            sb.append(',');
            sb.append(this.valueType.toCanonical());
            sb.append('>');
        }
        return sb.toString();
    }

    public boolean isMap() {
        // This is true only when the raw class implements java.util.Map, so other map-like raw
        // classes give false.
        return Map.class.isAssignableFrom(this.rawClass);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() == getClass()) {
            AbstractMapType abstractMapType = (AbstractMapType) obj;
            // Handlers are not compared, so two instances that differ only in their handlers are
            // equal.
            return this.rawClass == abstractMapType.rawClass && this.keyType.equals(abstractMapType.keyType) && this.valueType.equals(abstractMapType.valueType);
        }
        return false;
    }

    @Override
    public ResolvedType getContentType() {
        return this.valueType;
    }

    @Override
    public StringBuilder getGenericSignature(StringBuilder sb) {
        TypeBase.appendClassSignature(this.rawClass, sb, false);
        sb.append('<');
        this.keyType.getGenericSignature(sb);
        this.valueType.getGenericSignature(sb);
        sb.append(">;");
        return sb;
    }

    @Override
    public ResolvedType getKeyType() {
        return this.keyType;
    }

    @Override
    public boolean hasHandlers() {
        return super.hasHandlers() || this.valueType.hasHandlers() || this.keyType.hasHandlers();
    }
}
