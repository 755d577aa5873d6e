package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;

import unnamed.AdapterCallback;

public class SceneElementsAdapter extends RecyclerView.Adapter<SceneElementsAdapter.ViewHolder> implements AdapterCallback {

    public Context context;
    public Fragment fragment;
    public List sceneElements;
    public List selected;


    public SceneElementsAdapter(Context context, Fragment fragment, List listSceneElements) {
        this.context = context;
        this.fragment = fragment;
        // The caller's list is stored as is, not copied, so the caller's later changes appear
        // here.
        this.sceneElements = listSceneElements;
        // The selection always starts empty for a new adapter.
        this.selected = new ArrayList<>();
    }

    /**
     * These static helpers only forward to the instance's fields and view methods.
     */
    public static Context getContext(SceneElementsAdapter adapter) {
        return adapter.context;
    }

    public static Fragment getFragment(SceneElementsAdapter adapter) {
        return adapter.fragment;
    }

    public static List getSceneElements(SceneElementsAdapter adapter) {
        return adapter.sceneElements;
    }

    public static void accessApplyCheckedState(SceneElementsAdapter adapter, ViewHolder holder, boolean checked) {
        adapter.applyCheckedState(holder, checked);
    }

    public static void accessApplyValue(SceneElementsAdapter adapter, ViewHolder holder, int value) {
        adapter.applyValue(holder, value);
    }

    public static void accessApplyPosition(SceneElementsAdapter adapter, ViewHolder holder, int value) {
        adapter.applyPosition(holder, value);
    }

    public static void accessSetConfigModeIcon(SceneElementsAdapter adapter, ViewHolder holder, RpwRbwReceiver receiver) {
        adapter.setConfigModeIcon(holder, receiver);
    }

    public static void accessShowColor(SceneElementsAdapter adapter, ViewHolder holder, boolean show, String color) {
        adapter.showColor(holder, show, color);
    }

    private String getStatusText(int status) {
        if (status == 0) {
            return context.getString(2132018432);
        }
        if (status == 1) {
            return context.getString(2132017883);
        }
        if (status == 2) {
            return context.getString(2132018766);
        }
        if (status == 3) {
            return context.getString(2132018153);
        }
        // Codes outside 0 to 3 are shown raw, e.g. 5 gives " Error:5".
        return " Error:" + status;
    }

    private String getModeText(Integer mode) {
        // The switch unboxes mode, so a null mode throws NullPointerException. Unlisted values,
        // including 7, fall back to the same text as 1.
        switch (mode) {
            case 1:
                return fragment.getResources().getString(2132018299);
            case 2:
                return fragment.getResources().getString(2132018298);
            case 3:
                return fragment.getResources().getString(2132018301);
            case 4:
                return fragment.getResources().getString(2132018297);
            case 5:
                return fragment.getResources().getString(2132018300);
            case 6:
                return fragment.getResources().getString(2132017457);
            case 8:
                return fragment.getResources().getString(2132017440);
            case 9:
                return fragment.getResources().getString(2132018296);
            default:
                return fragment.getResources().getString(2132018299);
        }
    }

    // Shows the receiver's current mode and dims the element where it cannot be set in a scene
    public final void setConfigModeIcon(ViewHolder holder, RpwRbwReceiver receiver) {
        RpwRbwReceiver.SceneEnum sceneMode = receiver.translateActualToScene();
        holder.mConfigModeButton.setColorFilter(ContextCompat.getColor(context, 2131100472));
        // Include starts disabled for every mode; only non-RGT21 Holiday and Party turn it back on
        // below.
        holder.clickHandler.setIncludeEnabled(false);
        switch (sceneMode) {
            case Auto:
                holder.mConfigModeButton.setImageResource(2131231373);
                // 0.3 alpha dims the include control; 1.0 restores it.
                holder.mIncludeElement.setAlpha(0.3F);
                return;
            case FullManual:
                holder.mConfigModeButton.setImageResource(2131231375);
                holder.mIncludeElement.setAlpha(1.0F);
                return;
            case HalfManual:
                holder.mConfigModeButton.setImageResource(2131231376);
                holder.mIncludeElement.setAlpha(1.0F);
                return;
            case Holiday:
                // RGT21 in Holiday is treated like Auto: dimmed and not includable.
                if (receiver.getModel() == DeviceModel.RGT21) {
                    holder.mConfigModeButton.setImageResource(2131231466);
                    holder.mIncludeElement.setAlpha(0.3F);
                    holder.clickHandler.setIncludeEnabled(false);
                    return;
                }
                holder.mConfigModeButton.setImageResource(2131230985);
                holder.mIncludeElement.setAlpha(1.0F);
                holder.clickHandler.setIncludeEnabled(true);
                return;
            case Party:
                holder.mConfigModeButton.setImageResource(2131231468);
                holder.mIncludeElement.setAlpha(1.0F);
                holder.clickHandler.setIncludeEnabled(true);
                return;
            case Anti_frost:
                holder.mConfigModeButton.setImageResource(2131230986);
                holder.mIncludeElement.setAlpha(1.0F);
                return;
            // Any other scene mode gets the fallback icon and the dimmed include control.
            default:
                holder.mConfigModeButton.setImageResource(2131231374);
                holder.mIncludeElement.setAlpha(0.3F);
                return;
        }
    }

    public final void hideControls(ViewHolder holder) {
        // 8 is View.GONE, so these views take no layout space.
        holder.mDeviceExpandLayout.setVisibility(8);
        holder.mArrowUp.setVisibility(8);
        holder.mArrowDown.setVisibility(8);
        holder.mStop.setVisibility(8);
        holder.mDeviceSwitch.setVisibility(8);
        holder.mBarSmallIcon.setVisibility(8);
        holder.mBarLargeIcon.setVisibility(8);
    }

    public final void showBlindControls(ViewHolder holder, Receiver receiver) {
        // 0 is View.VISIBLE. The switch stays hidden because blinds use the arrows and stop
        // instead.
        holder.mDeviceExpandLayout.setVisibility(0);
        holder.mArrowUp.setVisibility(0);
        holder.mArrowDown.setVisibility(0);
        holder.mDeviceSwitch.setVisibility(8);
        holder.mStop.setVisibility(0);
        // Only the bar images change here; their visibility stays as the last call set it.
        holder.mBarSmallIcon.setImageDrawable(fragment.getResources().getDrawable(2131231253));
        holder.mBarLargeIcon.setImageDrawable(fragment.getResources().getDrawable(2131231254));
    }

    // Shows the chosen color (hex without '#') or the color wheel when none is shown
    public final void showColor(ViewHolder holder, boolean show, String color) {
        if (show) {
            holder.mColorCircleShadow.setVisibility(0);
            holder.mColorWheel.setVisibility(8);
            int parsedColor = 0;
            try {
                // Anything that does not parse (wrong length, stray characters, null, which
                // becomes "#null") leaves parsedColor at 0, fully transparent. For example,
                // "FF0000" gives 0xFFFF0000, opaque red.
                parsedColor = Color.parseColor("#" + color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                // Runs in finally, so the circle is always tinted, even after a failed parse.
                DrawableCompat.setTint(holder.mColorCircleShadow.getDrawable(), parsedColor);
            }
            return;
        }
        holder.mColorCircleShadow.setVisibility(8);
        holder.mColorWheel.setVisibility(0);
    }
}
