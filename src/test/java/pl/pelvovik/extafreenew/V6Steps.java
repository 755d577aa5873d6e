package pl.pelvovik.extafreenew;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import unnamed.ActionDialog;
import unnamed.BaseDialog;

/** UI steps shared by the timer, card, clock and directs tests: find a shown dialog, pick a menu entry. */
public final class V6Steps {

    private V6Steps() {
    }

    /** The shown dialog of that class in the activity or any fragment below it, waiting for it to appear. */
    public static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        AppTestSupport.await(cls.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), cls)) != null);
        return cls.cast(found[0]);
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A receiver of the controller as the app fetches it (one per channel), the first one the test accepts. */
    public static pl.nortara.model.device.Device receiver(java.util.function.Predicate<pl.nortara.model.device.Device> which) {
        pl.nortara.model.device.Device[] found = new pl.nortara.model.device.Device[1];
        pl.nortara.managers.device.DeviceManager.fetchDevices(pl.nortara.model.FuncType.RECEIVER, true,
                new pl.nortara.managers.device.DeviceManager.OnDeviceResponseListener() {
                    @Override
                    public void onSuccess(java.util.List<pl.nortara.model.device.Device> devices) {
                        for (pl.nortara.model.device.Device d : devices) {
                            found[0] = found[0] == null && which.test(d) ? d : found[0];
                        }
                    }

                    @Override
                    public void onFailure(pl.nortara.command.Error error) {
                    }
                });
        AppTestSupport.await("a receiver", () -> found[0] != null);
        return found[0];
    }

    /** Clicks the menu row whose label is the string resource. */
    public static void pick(FragmentActivity activity, int label) {
        ActionDialog menu = dialog(activity, ActionDialog.class);
        String text = activity.getString(label);
        ViewGroup rows = menu.contentView.findViewById(R.id.actions_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.action_title);
            if (title != null && text.equals(title.getText().toString())) {
                rows.getChildAt(i).performClick();
                AppTestSupport.idle(100);
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    /** Clicks the nearest clickable view around the first text view showing this text, laying the screen out first. */
    public static void clickText(android.app.Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view with that id in the list row (or other container) that shows the text. */
    public static void clickInRow(android.app.Activity activity, String text, int id) {
        View root = activity.getWindow().getDecorView();
        View[] hit = new View[1];
        AppTestSupport.await("a row showing " + text, () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return (hit[0] = withText(root, text)) != null;
        });
        View row = hit[0];
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        AppTestSupport.idle(100);
    }

    /** The same inside a shown dialog. */
    public static void clickText(androidx.fragment.app.DialogFragment dialog, String text) {
        clickText(dialog.getDialog().getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View[] hit = new View[1];
        AppTestSupport.await("a view showing " + text, () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return (hit[0] = withText(root, text)) != null;
        });
        View v = hit[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppTestSupport.idle(100);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    public static View view(BaseDialog dialog, int id) {
        return dialog.contentView.findViewById(id);
    }

    /** Types into the text field of a dialog and clicks its button. */
    public static void enter(BaseDialog dialog, int field, String text, int button) {
        ((TextView) view(dialog, field)).setText(text);
        view(dialog, button).performClick();
        AppTestSupport.idle(100);
    }
}
