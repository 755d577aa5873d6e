package unnamed;

import com.google.zxing.integration.android.IntentResult;

/**
 * The barcode scanner's IntentResult under the name the app uses.
 */
public class QrScanResult {
    public final IntentResult result;

    public QrScanResult(IntentResult result) {
        this.result = result;
    }

    /**
     * The scanned text; null when the scan was cancelled.
     */
    public String getContents() {
        return result.getContents();
    }
}
