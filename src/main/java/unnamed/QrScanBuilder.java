package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * The barcode scanner's IntentIntegrator (zxing-android-embedded) under the name the app uses: it
 * starts the scan screen from a fragment and reads its result back.
 */
public class QrScanBuilder {
    public final IntentIntegrator integrator;

    public QrScanBuilder(IntentIntegrator integrator) {
        this.integrator = integrator;
    }

    /**
     * The result comes back to the fragment's onActivityResult.
     */
    public static QrScanBuilder forFragment(Fragment fragment) {
        return new QrScanBuilder(IntentIntegrator.forSupportFragment(fragment));
    }

    /**
     * Null when the request code is not the scanner's.
     */
    public static QrScanResult parseResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        return result == null ? null : new QrScanResult(result);
    }

    public QrScanBuilder setCaptureActivity(Class<?> captureActivity) {
        integrator.setCaptureActivity(captureActivity);
        return this;
    }

    public QrScanBuilder setPrompt(String prompt) {
        integrator.setPrompt(prompt);
        return this;
    }

    public QrScanBuilder setBeepEnabled(boolean enabled) {
        integrator.setBeepEnabled(enabled);
        return this;
    }

    public QrScanBuilder setTorchEnabled(boolean enabled) {
        integrator.setTorchEnabled(enabled);
        return this;
    }

    /**
     * Limits the scan to the one format given, e.g. "QR_CODE".
     */
    public QrScanBuilder setBarcodeFormat(String format) {
        integrator.setDesiredBarcodeFormats(format);
        return this;
    }

    public void initiateScan() {
        integrator.initiateScan();
    }
}
