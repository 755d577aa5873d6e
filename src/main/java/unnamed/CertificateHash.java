/*
 * Wraps a 25-byte certificate array behind the CertificateData interface and caches a content hash
 * computed once at construction. Subclasses supply the bytes through getCertificateBytes. Equality
 * first compares cached hashes, then fetches the other side's bytes through its wrapped form,
 * which can throw RemoteException, and compares them element by element.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * A Certificate of the google signature.
 */
public abstract class CertificateHash extends CertificateDataBase {
    public final int hash;

    /**
     * Creates an instance from the certificate bytes.
     */
    public CertificateHash(byte[] certificate) {
        Preconditions.checkArgument(certificate.length == 25);
        // Arrays.hashCode depends only on the contents, so two arrays with equal contents give the
        // same cached value for hashCode and the first check in equals.
        hash = Arrays.hashCode(certificate);
    }

    /**
     * Returns the certificate data bytes.
     */
    public abstract byte[] getCertificateBytes();

    @Override
    public final int getCertificateHash() {
        return hash;
    }

    @Override
    public final ObjectWrapper getWrappedBytes() {
        return ObjectWrapperUtil.wrap(getCertificateBytes());
    }

    @Override
    public final boolean equals(Object that) {
        ObjectWrapper otherNative;
        if (that == null || !(that instanceof CertificateData)) {
            return false;
        }
        try {
            CertificateData o = (CertificateData) that;
            // A hash mismatch returns early, which skips the wrapped-byte fetch that can fail
            // remotely.
            if (o.getCertificateHash() != hash) {
                return false;
            }
            otherNative = o.getWrappedBytes();
            if (otherNative == null) {
                return false;
            }
        } catch (RemoteException e) {
            // A remote failure is logged and treated as not equal, so equals never throws
            // RemoteException.
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }

        byte[] otherBytes = (byte[]) ObjectWrapperUtil.unwrap(otherNative);
        return Arrays.equals(getCertificateBytes(), otherBytes);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    /**
     * Helper to get the ISO Latin-1 bytes from a string.
     */
    public static byte[] toLatin1Bytes(String digits) {
        try {
            // Latin-1 maps each char up to 0xFF to exactly one byte, so the array length equals
            // the string length.
            return digits.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            // All JVMs must support ISO-8859-1.
            throw new AssertionError(e);
        }
    }
}
