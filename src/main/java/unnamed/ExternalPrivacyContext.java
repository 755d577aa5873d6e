/*
 * Immutable PrivacyContext holding one PrivacyRequest, which may be null. Equality accepts any
 * PrivacyContext and compares the requests returned by getPrequest, with two nulls counting as
 * equal. hashCode follows the same single field. The nested Builder collects the request through
 * setPrequest and build wraps it in a new instance.
 */
package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final PrivacyRequest prequest;

    public ExternalPrivacyContext(final PrivacyRequest prequest) {

        this.prequest = prequest;
    }

    @Override
    public PrivacyRequest getPrequest() {
        return this.prequest;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else {
            // Any PrivacyContext subtype can compare equal, as long as its getPrequest result
            // matches.
            if (other instanceof PrivacyContext) {
                final PrivacyContext context = (PrivacyContext) other;
                final PrivacyRequest own = this.prequest;
                final PrivacyRequest theirs = context.getPrequest();
                if (own == null) {
                    if (theirs == null) {
                        return true;
                    }
                } else if (own.equals(theirs)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null request hashes to 1000003 ^ 0, which is 1000003, consistent with equals treating
        // two nulls as equal.
        return (1 * 1000003) ^ (this.prequest == null ? 0 : this.prequest.hashCode());
    }

    @Override
    public String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }

    public static final class Builder extends PrivacyContext.Builder {
        public PrivacyRequest prequest;

        @Override
        public final PrivacyContext build() {
            return new ExternalPrivacyContext(this.prequest);
        }

        @Override
        public final PrivacyContext.Builder setPrequest(final PrivacyRequest prequest) {
            this.prequest = prequest;
            return this;
        }
    }
}
