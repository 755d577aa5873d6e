/*
 * Decodes a QR module matrix into a payload. ModuleMatrixParser supplies the version and raw
 * codewords, and CodewordBlock.split groups them into blocks. correctErrors applies Reed–Solomon
 * correction to each block in place, and the data codewords of all blocks are joined in block
 * order for PayloadDecoder.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class QrBlockDecoder {
    public final ReedSolomonCorrector rsDecoder = new ReedSolomonCorrector(GaloisField.CODEWORD_FIELD);

    /**
     * The bytes are widened to unsigned ints from 0 to 255 because Java bytes are signed. The
     * corrector is given the block size minus the data count as its number of correction
     * codewords, so a 26-byte block with 16 data codewords allows 10. Only the data part is copied
     * back; the trailing correction bytes stay as they were read.
     */
    public final void correctErrors(byte[] dataBytes, int length) throws ChecksumException {
        int[] ints = new int[dataBytes.length];
        for (int n = 0; n < dataBytes.length; n++) {
            ints[n] = dataBytes[n] & 0xff;
        }
        try {
            rsDecoder.correct(ints, dataBytes.length - length);
        } catch (ReedSolomonException e) {
            // Any Reed–Solomon failure reaches callers as zxing's ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < length; i++) {
            dataBytes[i] = (byte) ints[i];
        }
    }

    public DecodedPayload decode(ModuleMatrix bits) throws ChecksumException, FormatException {
        ModuleMatrixParser parser = new ModuleMatrixParser(bits);
        SymbolVersion version = parser.readVersion();
        CodewordBlock[] dataBlocks = CodewordBlock.split(parser.readCodewords(), version);

        int totalBytes = 0;
        for (CodewordBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.getDataCodewordCount();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;

        // Blocks are already de-interleaved by split: each block's data codewords are appended in block order
        for (CodewordBlock dataBlock : dataBlocks) {
            byte[] codewordBytes = dataBlock.getCodewords();
            int numDataCodewords = dataBlock.getDataCodewordCount();
            correctErrors(codewordBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[resultOffset++] = codewordBytes[i];
            }
        }

        return PayloadDecoder.decode(resultBytes);
    }
}
