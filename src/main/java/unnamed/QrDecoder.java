/*
 * Turns a sampled QR bit grid into a decoded result. The grid is read for version,
 * error-correction level and codewords, each block is repaired with Reed-Solomon, and the joined
 * data bytes go to BitstreamDecoder. decode tries a normal read first and, if that fails, reads
 * the same parser again as a mirrored symbol, tagging a success with MirrorMetadata. The one
 * corrector instance is reused by every call.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class QrDecoder {
    public final ReedSolomonCorrector reedSolomonDecoder = new ReedSolomonCorrector(GaloisField.QR_CODE_FIELD);

    /**
     * Works in place: codewords are widened to unsigned ints (byte -1 becomes 255), and the last
     * length - dataCount entries serve as error-correction symbols. Only the first dataCount
     * corrected values are copied back, and a Reed-Solomon failure surfaces as ChecksumException.
     */
    public final void correctErrors(byte[] codewordBytes, int dataCount) throws ChecksumException {
        int length = codewordBytes.length;
        int[] codewordInts = new int[length];
        for (int i = 0; i < length; i++) {
            codewordInts[i] = codewordBytes[i] & 255;
        }
        try {
            this.reedSolomonDecoder.decode(codewordInts, codewordBytes.length - dataCount);
            for (int i = 0; i < dataCount; i++) {
                codewordBytes[i] = (byte) codewordInts[i];
            }
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    public QrDecodeResult decode(BitGrid bits, Map<DecodeHintType, ?> map) throws FormatException, ChecksumException {
        QrMatrixParser parser = new QrMatrixParser(bits);
        FormatException formatException = null;
        ChecksumException checksumException = null;
        try {
            return decodeDataBlocks(parser, map);
        } catch (FormatException e) {
            formatException = e;
        } catch (ChecksumException e) {
            checksumException = e;
        }
        // Retry reading the matrix as mirrored; on failure report the first error
        try {
            parser.remask();
            parser.setMirror(true);
            parser.readVersion();
            parser.readFormatInfo();
            parser.mirror();
            QrDecodeResult result = decodeDataBlocks(parser, map);
            result.setExtra(new MirrorMetadata(true));
            return result;
        } catch (FormatException | ChecksumException ignored) {
            // Exactly one of the two saved exceptions is set here. A format error from the first
            // try takes precedence, and the mirrored try's own error is dropped.
            if (formatException != null) {
                throw formatException;
            }
            throw checksumException;
        }
    }

    public final QrDecodeResult decodeDataBlocks(QrMatrixParser parser, Map<DecodeHintType, ?> map) throws FormatException, ChecksumException {
        QrVersion version = parser.readVersion();
        CorrectionLevel ecLevel = parser.readFormatInfo().getCorrectionLevel();
        CodewordBlock[] blocks = CodewordBlock.fromCodewords(parser.readCodewords(), version, ecLevel);
        // A first pass sizes the output; for example, blocks with 15 and 16 data bytes give a
        // 31-byte buffer, which is then filled block by block in order.
        int totalBytes = 0;
        for (CodewordBlock block : blocks) {
            totalBytes += block.getDataCount();
        }
        byte[] resultBytes = new byte[totalBytes];
        int offset = 0;
        for (CodewordBlock block : blocks) {
            byte[] codewords = block.getCodewords();
            int dataCount = block.getDataCount();
            correctErrors(codewords, dataCount);
            for (int i = 0; i < dataCount; i++) {
                resultBytes[offset] = codewords[i];
                offset++;
            }
        }
        return BitstreamDecoder.decode(resultBytes, version, ecLevel, map);
    }
}
