/*
 * Every public name funnels into show(String), which posts a short toast with the application
 * context to the main looper, so callers on any thread may use it; the resource variants only
 * resolve the text first.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import pl.pelvovik.extafreenew.ExtaFreeApp;

/**
 * Short toasts from anywhere, shown on the main thread with the application context. Each name
 * takes a string resource or a ready text.
 */
public final class ToastHelper {

    public static void show(String text) {
        Context context = ExtaFreeApp.getAppContext();
        // The toast is built and shown inside the posted task, on the main thread, even when the
        // caller runs on a worker thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        show(ExtaFreeApp.getAppContext().getString(resId));
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showResult(int resId) {
        show(resId);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showInfo(int resId) {
        show(resId);
    }

    public static void showError(String text) {
        show(text);
    }
}
