/*
 * Abstract serializer base: subclasses write a value to a JsonGenerator2 in f and report a base
 * type. By default only null counts as empty, no absent value is reported, h returns this
 * serializer unchanged and type-id requests are reported to the provider as unsupported.
 */
package unnamed;

public abstract class ba2 {
    public boolean isEmptyValue(v74 provider, Object value){
        return value == null;
    }
    public boolean hasAbsentValue(){
        return false;
    }
    public abstract void f(Object value, JsonGenerator2 gen, v74 provider);

    public void reportMissingTypeId(Object value, JsonGenerator2 gen, v74 provider, yv4 typeInfo){
        // Uses the value's runtime class when no base type is declared; a null value then throws
        // NullPointerException before the provider's n is called.
        Class type = this.getBaseType();
        if(type == null){
            type = value.getClass();
        }
        String message = String.format("Type id handling not implemented for type %s (by serializer of type %s)", type.getName(), this.getClass().getName());
        provider.n(type, message);
    }

    public ba2 h(yz2 transformer){
        return this;
    }
    public abstract Class<?> getBaseType();
    public boolean isDefaultTypeId(){
        return false;
    }

    public abstract static class TypeSerializerAdapter extends ba2 {
    }

}
