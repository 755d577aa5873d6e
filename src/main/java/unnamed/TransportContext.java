/*
 * Describes where an event goes: a backend name, a priority and an optional byte payload. Concrete
 * values are built through the abstract Builder, and builder() returns the SimpleTransportContext
 * builder with priority preset to DEFAULT. withPriority makes a copy that differs only in
 * priority. toString prints the payload in Base64.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext {
    public static Builder builder() {
        // Callers who never set a priority get DEFAULT.
        return new SimpleTransportContext.Builder().setPriority(Priority.DEFAULT);
    }

    public abstract String getBackendName();

    public abstract byte[] getPayload();

    public abstract Priority getPriority();

    public boolean hasPayload() {
        // Only null counts as no payload; an empty array still returns true.
        return this.getPayload() != null;
    }

    public TransportContext withPriority(Priority priority) {
    	// Builds a new context with the same backend name and payload and only the priority
    	// changed; this object is left unchanged.
    	return TransportContext.builder().setBackendName(this.getBackendName()).setPriority(priority).setPayload(getPayload()).build();
    }

    @Override
    public final String toString() {
        String backendName = this.getBackendName();
        Priority priority = this.getPriority();
        byte[] payload = this.getPayload();
        String encodedPayload;
        // A null payload prints as empty text, so a context with backend "cct" and no payload
        // shows as "TransportContext(cct, DEFAULT, )".
        if (payload == null) {
            encodedPayload = "";
        } else {
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded payload on a single line without
            // line breaks.
            encodedPayload = Base64.encodeToString(payload, 2);
        }
        return String.format("TransportContext(%s, %s, %s)", backendName, priority, encodedPayload);
    }

    /**
     * Each setter returns the builder, so calls can be chained before build.
     */
    public abstract static class Builder {
        public abstract TransportContext build();

		public abstract Builder setBackendName(String s);

		public abstract Builder setPriority(Priority p);

		public abstract Builder setPayload(byte[] array);
    }
}
