/*
 * Keeps an immutable chain of small tables that cache serializers by exact Class identity. Each
 * find method asks the provider for a serializer and returns it together with a new lookup that
 * also holds it. Callers keep that returned lookup for later calls. The tables grow from Empty to
 * SingleEntry to DualEntries to MultiEntries. A MultiEntries table holds at most eight entries,
 * and what happens once it is full depends on useStaticTyping, which every derived lookup inherits
 * unchanged.
 */
package unnamed;

import java.util.Arrays;

/**
 * Immutable lookup table used for caching the serializers of recently
 * used types.
 */
public abstract class SerializerLookup
{
    /**
     * This flag is copied into every derived lookup by the copy constructor, and it decides how a
     * full MultiEntries behaves.
     */
    public final boolean useStaticTyping;

    public SerializerLookup(boolean useStaticType) { useStaticTyping = useStaticType; }

    public SerializerLookup(SerializerLookup base) {
        useStaticTyping = base.useStaticTyping;
    }

    /**
     * This returns the empty table without static typing; the static-typing one is reached only
     * through STATIC_EMPTY.
     */
    public static SerializerLookup empty() { return EmptyLookup.EMPTY; }

    // // // Lookup method(s):

    public final SerializerPair findSerializer(Class type, SerializerProvider provider, TypeContext typeContext) {
        // The provider is always consulted and its result is appended, even when the type is
        // already cached. serializerFor returns the first match, so a later duplicate entry is
        // never returned.
        TypeSerializer ser = provider.findSerializer(type, typeContext);
        return new SerializerPair(ser, withSerializer(type, ser));
    }

    public final SerializerPair findSerializerForType(ResolvedType type, SerializerProvider provider, TypeContext typeContext) {
        TypeSerializer ser = provider.findSerializerForType(type, typeContext);
        // For resolved types only the raw class is cached, so differently parameterized types with
        // the same raw class fall on the same key.
        return new SerializerPair(ser, withSerializer(type.getRawClass(), ser));
    }

    public final SerializerPair findKeySerializer(Class type, SerializerProvider provider, TypeContext typeContext) {
        TypeSerializer ser = provider.findKeySerializer(type, typeContext);
        return new SerializerPair(ser, withSerializer(type, ser));
    }

    public final SerializerPair findKeySerializerForType(ResolvedType type, SerializerProvider provider, TypeContext typeContext) {
        TypeSerializer ser = provider.findKeySerializerForType(type, typeContext);
        return new SerializerPair(ser, withSerializer(type.getRawClass(), ser));
    }

    public final SerializerPair findValueSerializer(Class type, SerializerProvider provider, TypeContext typeContext) {
        TypeSerializer ser = provider.findValueSerializer(type, typeContext);
        return new SerializerPair(ser, withSerializer(type, ser));
    }

    /**
     * Returns the serializer stored in this lookup for the specified type,
     * or null if there is none.
     */
    public abstract TypeSerializer serializerFor(Class type);

    /**
     * Mutant factory method that must create a copy of this
     * lookup instance (or return <code>this</code>) to use, and add specified
     * entry in the copy.
     * May return <code>this</code> if the lookup is full.
     */
    public abstract SerializerLookup withSerializer(Class type, TypeSerializer serializer);

    /*
    /**********************************************************************
    /* Default implementations
    /**********************************************************************
     */

    public final static class SingleEntry extends SerializerLookup
    {
        public final Class type;
        public final TypeSerializer serializer;

        public SingleEntry(SerializerLookup base, Class t1,
                TypeSerializer ser1)
        {
            super(base);
            type = t1;
            serializer = ser1;
        }
        
        @Override
        public SerializerLookup withSerializer(Class type, TypeSerializer ser) {
            // The existing entry stays first, so it wins over a later entry for the same class.
            return new DualEntries(this, this.type, serializer, type, ser);
        }

        @Override
        public TypeSerializer serializerFor(Class type) {
            // The classes are compared by reference, so a subclass or interface of the stored type
            // gets null.
            return (type == this.type) ? serializer : null;
        }
    }

    public final static class DualEntries extends SerializerLookup
    {
        public final Class type1, type2;
        public final TypeSerializer serializer1, serializer2;

        public DualEntries(SerializerLookup base,
                Class t1, TypeSerializer ser1,
                Class t2, TypeSerializer ser2)
        {
            super(base);
            type1 = t1;
            serializer1 = ser1;
            type2 = t2;
            serializer2 = ser2;
        }

        @Override
        public SerializerLookup withSerializer(Class type, TypeSerializer ser) {
            // The three entries are kept in insertion order, which is also the order in which
            // MultiEntries searches them.
            TypedEntry[] entries = {
                    new TypedEntry(type1, serializer1),
                    new TypedEntry(type2, serializer2),
                    new TypedEntry(type, ser)
            };
            return new MultiEntries(this, entries);
        }

        @Override
        public TypeSerializer serializerFor(Class type) {
            if (type == type1) return  serializer1;
            if (type == type2) return  serializer2;
            return null;
        }
    }

    /**
     * Implementation that keeps up to eight entries in an array that is
     * copied on each addition.
     */
    public final static class MultiEntries extends SerializerLookup
    {
        public final TypedEntry[] entries;

        public MultiEntries(SerializerLookup base, TypedEntry[] entries) {
            super(base);
            
            this.entries = entries;
        }

        @Override
        public SerializerLookup withSerializer(Class type, TypeSerializer ser)
        {
            final int len = entries.length;
            // A ninth addition with static typing throws away all eight entries and starts a new
            // single-entry table that holds only the new pair. Without static typing this table is
            // kept and the new serializer is not cached, though the caller still gets it through
            // SerializerPair.
            if (len == 8) {
                if (useStaticTyping) {
                    return new SingleEntry(this, type, ser);
                }
                return this;
            }
            // The array is copied and grown by one slot, leaving the old array untouched, so
            // earlier lookup instances keep working.
            TypedEntry[] newEntries = Arrays.copyOf(entries, len + 1);
            newEntries[len] = new TypedEntry(type, ser);
            return new MultiEntries(this, newEntries);
        }

        @Override
        public TypeSerializer serializerFor(Class type)
        {
            // The scan is linear and the first match wins; with at most eight entries this stays
            // short.
            for (int i = 0, len = entries.length; i < len; ++i) {
                TypedEntry entry = entries[i];
                if (entry.type == type) {
                    return entry.serializer;
                }
            }
            return null;
        }
    }

    public final static class EmptyLookup extends SerializerLookup
    {
        /**
         * These two shared instances are where every chain starts.
         */
        public final static EmptyLookup EMPTY = new EmptyLookup(false);

        public final static EmptyLookup STATIC_EMPTY = new EmptyLookup(true);

        public EmptyLookup(boolean useStaticTyping) { super(useStaticTyping); }

        @Override
        public SerializerLookup withSerializer(Class type, TypeSerializer ser) {
            return new SingleEntry(this, type, ser);
        }

        @Override
        public TypeSerializer serializerFor(Class type) { return null; }
    }

    public final static class TypedEntry 
    {
        public final Class type;
        public final TypeSerializer serializer;

        public TypedEntry(Class type, TypeSerializer serializer) {
            this.type = type;
            this.serializer = serializer;
        }
    }

    /**
     * The pair carries both the serializer found and the lookup the caller should use from then
     * on.
     */
    public final static class SerializerPair
    {
        public final TypeSerializer serializer;
        public final SerializerLookup lookup;

        public SerializerPair(TypeSerializer s, SerializerLookup l) {
            serializer = s;
            lookup = l;
        }
    }
}
