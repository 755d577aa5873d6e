/*
 * Serializable pt1 value that holds a receiver, an owner class, a name, a signature and an arity.
 * The last constructor argument packs two values: bit 0 becomes isOptional, and the remaining
 * bits, shifted right, become flags. equals and hashCode both use all seven fields, and toString
 * delegates to ft3.f.
 */
package unnamed;

import java.io.Serializable;

public class y3
        implements pt1, Serializable {
    public final int arity;
    public final int flags;
    public final boolean isOptional;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public y3(int arity, Object receiver, Class owner, String name, String signature, int returnType) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isOptional = (returnType & 1) == 1;
        this.arity = arity;
        // Example: 5 (binary 101) gives isOptional true and flags 2.
        this.flags = returnType >> 1;
    }

    @Override // pt1
    public int c() {
        return arity;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof y3)) {
            return false;
        }
        y3 other = (y3) o;
        if (isOptional == other.isOptional && arity == other.arity && flags == other.flags && j42.a(receiver, other.receiver) && j42.a(owner, other.owner) && name.equals(other.name) && signature.equals(other.signature)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier; the boolean contributes 1231 or 1237,
        // as Boolean.hashCode does.
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        return (((((result + (owner != null ? owner.hashCode() : 0)) * 31 + name.hashCode()) * 31 + signature.hashCode()) * 31
                + (isOptional ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }

    @Override // java.lang.Object
    public String toString() {
        return ft3.f(this);
    }
}
