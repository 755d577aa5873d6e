package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.clock.ClockFragment;

/**
 * Pager of a weekly clock schedule (RGT-01, GCK-01 or a temperature logic function): one
 * ClockFragment per day, days numbered 1 (Monday) to 7. A GCK-01 page starts in the receiver's
 * current schedule mode, any other page without a mode (-1).
 */
public class ClockSettingPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;
    public Receiver receiver;
    public LogicalFunction logicalFunction;
    public TemperatureJson temperatureJson;

    public ClockSettingPagerAdapter(Context context, Receiver receiver, LogicalFunction logicalFunction, TemperatureJson temperatureJson, FragmentManager fragmentManager) {
        // The pages rely on setUserVisibleHint to load when shown.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.context = context;
        this.receiver = receiver;
        this.logicalFunction = logicalFunction;
        this.temperatureJson = temperatureJson;
    }

    @Override
    public Fragment getItem(int position) {
        int mode = receiver instanceof GCK01Receiver ? ((GCK01Receiver) receiver).getScheduleMode() : -1;
        return ClockFragment.newInstance(receiver, logicalFunction, temperatureJson, position + 1, mode);
    }

    @Override
    public int getCount() {
        return 7;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return WeekdayNames.getDayName(position, context);
    }

    /** The tab of a day: a clock icon over the day's name, as the tab listeners recolour them. */
    public View getTabView(int position) {
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.icon);
        icon.setImageDrawable(ColorHelper.getDrawable(context, R.drawable.ic_clock_grey));
        TextView title = new TextView(context);
        title.setId(R.id.title);
        title.setText(getPageTitle(position));
        title.setTextColor(ColorHelper.getColor(context, R.color.white_smoke));
        tab.addView(icon);
        tab.addView(title);
        return tab;
    }
}
