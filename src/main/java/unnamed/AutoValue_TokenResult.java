/*
 * Holds a token result made of a token string, an expiration timestamp and a response code, and
 * gives it value-based equality, hashing and a readable string form. The nested Builder gathers
 * these values through its setters, and build then creates the instance. build refuses to run
 * until the expiration timestamp has been set. The token and the response code are optional and
 * stay null if never set.
 */
package unnamed;

public final class AutoValue_TokenResult extends TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResult.ResponseCode responseCode;

    public AutoValue_TokenResult(String token, long tokenExpirationTimestamp, TokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public TokenResult.ResponseCode getResponseCode() {
        return responseCode;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult that = (TokenResult) o;
            // The token and the response code may be null, so each is compared with a null-aware
            // check, while the timestamp is compared as a primitive. Any TokenResult whose getters
            // return equal values counts as equal, not only an instance of this class.
            if ((token == null ? that.getToken() == null : token.equals(that.getToken()))
                    && tokenExpirationTimestamp == that.getTokenExpirationTimestamp()) {
                if (responseCode == null ? that.getResponseCode() == null : responseCode.equals(that.getResponseCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in turn by XOR with 1000003 and multiplication by 1000003, and a
        // null token or response code contributes 0. The long timestamp is folded into an int by
        // XORing its high 32 bits into its low 32 bits, so 0x1_00000002 folds to 3.
        int hash = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long timestamp = tokenExpirationTimestamp;
        return (hash ^ (int) (timestamp ^ timestamp >>> 32)) * 1000003
                ^ (responseCode != null ? responseCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp
                + ", responseCode=" + responseCode + "}";
    }

    public static final class Builder extends TokenResult.Builder {
        public String token;
        public long tokenExpirationTimestamp;
        public TokenResult.ResponseCode responseCode;
        // Bit 0 is set once the expiration timestamp was given
        public byte setFlags;

        @Override
        public TokenResult build() {
            // setFlags equals 1 only after setExpirationTimestamp has been called, since only that
            // setter sets bit 0.
            if (setFlags != 1) {
                throw new IllegalStateException("Missing required properties:" + " tokenExpirationTimestamp");
            }
            return new AutoValue_TokenResult(token, tokenExpirationTimestamp, responseCode);
        }

        @Override
        public TokenResult.Builder setResponseCode(TokenResult.ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public TokenResult.Builder setToken(String token) {
            this.token = token;
            return this;
        }

        @Override
        public TokenResult.Builder setExpirationTimestamp(long tokenExpirationTimestamp) {
            this.tokenExpirationTimestamp = tokenExpirationTimestamp;
            // Records that the timestamp was supplied even when its value is 0, which a check on
            // the value alone could not tell apart from the unset default.
            setFlags |= 1;
            return this;
        }
    }
}
