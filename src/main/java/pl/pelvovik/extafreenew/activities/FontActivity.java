/*
 * Base activity whose attachBaseContext only calls the superclass, so the context is attached
 * unchanged.
 */
package pl.pelvovik.extafreenew.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class FontActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
}
