/*
 * Offers a list of two entries, the day and night labels, preselected from the list given to the
 * factory. The list uses the adapter's single-choice mode. On save, it posts the adapter's sorted
 * selection as a WeekdaysChangedEvent and closes.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseWeekdaysAdapter;

import de.greenrobot.event.EventBus;
import unnamed.BaseDialog;
import unnamed.WeekdaysChangedEvent;

public class ConfigDayNightDialog extends BaseDialog {

    public ChooseWeekdaysAdapter daysAdapter;
    public List<String> allDays;
    public List selectedDays;

    @BindView(R.id.choose_days_list)
    RecyclerView mDaysList;
    @BindView(R.id.choose_days_save)
    TextView mSaveButton;


    /**
     * The list must be Serializable, or the cast for the bundle throws ClassCastException.
     */
    public static ConfigDayNightDialog newInstance(List selectedDays) {
        ConfigDayNightDialog dialog = new ConfigDayNightDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SelectedTime", (Serializable) selectedDays);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dusk_dawn;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // Without arguments selectedDays stays null and is handed to the adapter as is.
            selectedDays = (List) getArguments().getSerializable("SelectedTime");
        }

        allDays = new ArrayList<>();
        List<String> dayNight = new ArrayList<>();

        dayNight.add(getString(R.string.day));
        dayNight.add(getString(R.string.night));
        // Only these two labels are offered, in the order day, then night.
        allDays = dayNight;

        daysAdapter = new ChooseWeekdaysAdapter(getActivity(), allDays, selectedDays, ChooseWeekdaysAdapter.singleChoiceMode);
        mDaysList.setAdapter(daysAdapter);
        mSaveButton.setText(R.string.save);
    }

    @Override
    public Dialog customizeDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.choose_days_save)
    public void onAssignDaysSaveClick() {
        // The selection is read from the adapter at click time, so choices made in the list are
        // included.
        EventBus.getDefault().post(new WeekdaysChangedEvent(daysAdapter.getSortedSelection()));
        dismiss();
    }
}
