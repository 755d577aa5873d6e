/*
 * Reads unsigned bit fields, most significant bit first, from a byte array. A cursor made of a
 * byte index and a bit offset within that byte tracks the position. readBits finishes a partly
 * read byte, then takes whole bytes, then the top bits of the next byte, shifting each piece into
 * the result.
 */
package unnamed;

public final class BitReader {
    public final byte[] data;
    public int bytePos;
    public int bitPos;

    public BitReader(byte[] bArr) {
        this.data = bArr;
    }

    public int bitsLeft() {
        // Example: 2 bytes with bytePos 0 and bitPos 4 gives 16 - 4 = 12 bits.
        return ((this.data.length - this.bytePos) * 8) - this.bitPos;
    }

    public int getBitPos() {
        return this.bitPos;
    }


    public int getBytePos() {
        return this.bytePos;
    }

    /**
     * Example on bytes 0xAB 0xCD: readBits(4) returns 0xA and leaves bitPos at 4. A following
     * readBits(8) takes the low nibble 0xB, steps to byte 1, then takes its top nibble 0xC and
     * returns 0xBC. A 32-bit read fills the whole int, so bit 31 becomes the sign.
     */
    public int readBits(int n) {
        // Counts outside 1..32, or larger than the bits remaining, are rejected before the cursor
        // moves.
        if (n <= 0 || n > 32 || n > bitsLeft()) {
            throw new IllegalArgumentException(String.valueOf(n));
        }
        int remaining = 0;
        int bp = this.bitPos;
        if (bp > 0) {
            int bitsLeft = 8 - bp;
            int bitsToRead = Math.min(n, bitsLeft);
            byte b = this.data[this.bytePos];
            // The mask picks the bits just after those already consumed. For bp 3 and n 2 it is
            // (255>>6)<<3 = 0x18.
            int mask = (255 >> (8 - bitsToRead)) << (bitsLeft - bitsToRead);
            remaining = (b & mask) >> (bitsLeft - bitsToRead);
            n -= bitsToRead;
            this.bitPos = bp + bitsToRead;
            if (this.bitPos == 8) {
                this.bitPos = 0;
                this.bytePos++;
            }
        }
        if (n > 0) {
            while (n >= 8) {
                remaining = (this.data[this.bytePos] & 255) | (remaining << 8);
                this.bytePos++;
                n -= 8;
            }
            if (n > 0) {
                int shift = 8 - n;
                // Takes the top n bits of the current byte and leaves bytePos in place.
                remaining = (remaining << n) | ((this.data[this.bytePos] & ((255 >> shift) << shift)) >> shift);
                this.bitPos += n;
            }
        }
        return remaining;
    }
}
