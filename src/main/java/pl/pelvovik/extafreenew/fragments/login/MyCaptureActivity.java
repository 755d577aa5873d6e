/*
 * Barcode capture screen that defers entirely to the library's CaptureActivity and adds no
 * behaviour of its own.
 */
package pl.pelvovik.extafreenew.fragments.login;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

public class MyCaptureActivity extends CaptureActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
