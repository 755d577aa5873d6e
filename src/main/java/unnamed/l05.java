/*
 * Writes a bean property through a serializer rebuilt with the name transformer L applied. c looks
 * up a serializer for a runtime type, applies L, and caches the result in F; when the serializer's
 * e() is true and it is an m05, L is first merged with that serializer's own C. g applies L to a
 * serializer assigned directly. x reads the value, skips null or suppressed values, writes the
 * property name t only when the serializer's e() is false, and then serializes. v returns a
 * renamed copy whose transformer chains the new one with L.
 */
package unnamed;

import java.io.Serializable;

public class l05 extends vl implements Serializable {
    /**
     * Applied to every serializer this writer resolves or is given; v and E build new writers
     * rather than changing it.
     */
    public final yz2 L;
    
    public l05(final vl base, final yz2 transformer) {
        super(base);
        this.L = transformer;
    }
    
    public l05(final l05 base, final yz2 transformer, final q74 name) {
        super(base, name);
        this.L = transformer;
    }
    
    public l05 E(final yz2 transformer, final q74 name) {
        return new l05(this, transformer, name);
    }
    
    @Override
    public ba2 c(final jm3 serializers, final Class type, final v74 provider) {
        ba2 serializer;
        if (this.x != null) {
            serializer = provider.K(provider.e(this.x, type), this);
        }
        else {
            serializer = provider.M(type, this);
        }
        yz2 transformer = this.L;
        if (serializer.e() && serializer instanceof m05) {
            transformer = yz2.a(transformer, ((m05) serializer).C);
        }
        serializer = serializer.h(transformer);
        // Caching by class lets x find the transformed serializer through F.h on the next value of
        // the same type, skipping c.
        this.F = this.F.g(type, serializer);
        return serializer;
    }
    
    @Override
    public void g(ba2 serializer) {
        if (serializer != null) {
            final yz2 transformer = this.L;
            if (serializer.e() && serializer instanceof m05) {
                serializer = serializer.h(yz2.a(transformer, ((m05) serializer).C));
            }
            else {
                serializer = serializer.h(transformer);
            }
        }
        super.g(serializer);
    }
    
    @Override
    public void x(Object bean, final y72 generator, final v74 provider) {
        final Object value = this.p(bean);
        // A null value writes nothing, not even the property name.
        if (value == null) {
            return;
        }
        ba2 serializer;
        if ((serializer = this.C) == null) {
            final Class type = value.getClass();
            final jm3 serializers = this.F;
            serializer = serializers.h(type);
            if (serializer == null) {
                serializer = this.c(serializers, type, provider);
            }
        }
        final Object suppressed;
        // If H is the marker vl.K, the serializer's isEmptyValue decides emptiness. Otherwise the value is
        // skipped only when it equals H.
        if ((suppressed = this.H) != null && (vl.K == suppressed ? serializer.isEmptyValue(provider, value) : suppressed.equals(value))) {
            return;
        }
        // Only a value that is the bean itself goes to d, which can end the write early.
        if (value == bean && this.d(bean, generator, provider, serializer)) {
            return;
        }
        // When e() is true, no name is written before the value.
        if (!serializer.e()) {
            generator.u0(this.t);
        }
        final yv4 typeSerializer = this.E;
        if (typeSerializer == null) {
            serializer.f(value, generator, provider);
        }
        else {
            serializer.reportMissingTypeId(value, generator, provider, typeSerializer);
        }
    }
    
    @Override
    public l05 v(final yz2 transformer) {
        // The new name comes from applying transformer to the current name t, and the new writer
        // carries transformer chained with L.
        final String name = transformer.c(this.t.getValue());
        return this.E(yz2.a(transformer, this.L), new q74(name));
    }
}
