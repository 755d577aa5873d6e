package pl.pelvovik.extafreenew;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as a phone would (`mvn -q -o test -Dtest=StartApp`; not part of `mvn verify`): ExtaFreeApp and the launcher
 * activity, with the saved LAN controller pointing at the stand-in controller on 127.0.0.1. Prints the visible texts of the
 * screen it lands on and writes a screenshot of it to start-screen.png in the build directory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void start() throws Exception {
        AppTestSupport.startController();
        Activity screen = AppTestSupport.loginLan();
        AppTestSupport.idle(1000);
        View decor = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + ", controller on 127.0.0.1:" + AppTestSupport.controller.getPort());
        printTexts(decor);
        File png = new File(System.getProperty("build.dir", "target"), "start-screen.png");
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot " + decor.getWidth() + "x" + decor.getHeight() + ": " + png.getAbsolutePath());
        } catch (Exception | LinkageError e) {
            System.out.println("== no screenshot: " + e);
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
