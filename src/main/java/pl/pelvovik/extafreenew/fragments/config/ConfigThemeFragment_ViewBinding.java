/*
 * Performs the ButterKnife view binding for ConfigThemeFragment. The constructor finds each
 * required view in the inflated layout, casts it, assigns it to the fragment's fields, and wires
 * the four mode rows and the save button to the fragment's click methods. It keeps its own
 * references to those five clickable views so that unbind can remove their listeners. The switches
 * get no listener here, because the fragment attaches those itself. unbind can succeed only once
 * per binding.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class ConfigThemeFragment_ViewBinding extends BaseFragment_ViewBinding {
    public ConfigThemeFragment target;

    public View autoModeLayout;

    public View systemModeLayout;

    public View dayModeLayout;

    public View nightModeLayout;

    public View saveButtonView;

    /**
     * If an id is missing from the layout, findRequiredView throws, and the quoted description
     * names the field and method in that error, so the layout and the fields must stay in step.
     */
    @UiThread
    public ConfigThemeFragment_ViewBinding(ConfigThemeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mSwitchAuto = Utils.findRequiredViewAsType(source, R.id.switch_auto, "field 'mSwitchAuto'", SwitchCompat.class);
        target.mSwitchSystem = Utils.findRequiredViewAsType(source, R.id.switch_auto_system, "field 'mSwitchSystem'", SwitchCompat.class);
        target.mSwitchDay = Utils.findRequiredViewAsType(source, R.id.switch_day, "field 'mSwitchDay'", SwitchCompat.class);
        target.mSwitchNight = Utils.findRequiredViewAsType(source, R.id.switch_night, "field 'mSwitchNight'", SwitchCompat.class);
        View view;
        // One lookup serves both the field and the @OnClick method; castView then throws
        // separately if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.btn_mode_auto, "field 'mLayoutAuto' and method 'onAutoModeClick'");
        target.mLayoutAuto = Utils.castView(view, R.id.btn_mode_auto, "field 'mLayoutAuto'", LinearLayout.class);
        this.autoModeLayout = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the main
        // thread has run the re-enable posted after the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAutoModeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mode_follow_system, "field 'mLayoutSystem' and method 'onFollowSystemModeClick'");
        target.mLayoutSystem = Utils.castView(view, R.id.btn_mode_follow_system, "field 'mLayoutSystem'", LinearLayout.class);
        this.systemModeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowSystemModeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mode_day, "field 'mLayoutDay' and method 'onDayModeClick'");
        target.mLayoutDay = Utils.castView(view, R.id.btn_mode_day, "field 'mLayoutDay'", LinearLayout.class);
        this.dayModeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDayModeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mode_night, "field 'mLayoutNight' and method 'onNightModeClick'");
        target.mLayoutNight = Utils.castView(view, R.id.btn_mode_night, "field 'mLayoutNight'", LinearLayout.class);
        this.nightModeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNightModeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "field 'mSaveButton' and method 'onSaveClick'");
        target.mSaveButton = Utils.castView(view, R.id.save, "field 'mSaveButton'", Button.class);
        this.saveButtonView = view;
        // The save click passes through the same debouncer, and onSaveClick also ignores it while
        // the button is not selected.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    /**
     * A second call throws, because the first one clears target, which then serves as the marker
     * that the binding is already released.
     */
    @Override
    public void unbind() {
        ConfigThemeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fragment's view fields releases the old view hierarchy, so the fragment
            // must not use them between unbind and the next bind.
            target.mSwitchAuto = null;
            target.mSwitchSystem = null;
            target.mSwitchDay = null;
            target.mSwitchNight = null;
            target.mLayoutAuto = null;
            target.mLayoutSystem = null;
            target.mLayoutDay = null;
            target.mLayoutNight = null;
            target.mSaveButton = null;
            // Listeners are removed through the saved view references, which remain after the
            // fragment fields are nulled, so the views no longer point back to the fragment.
            this.autoModeLayout.setOnClickListener(null);
            this.autoModeLayout = null;
            this.systemModeLayout.setOnClickListener(null);
            this.systemModeLayout = null;
            this.dayModeLayout.setOnClickListener(null);
            this.dayModeLayout = null;
            this.nightModeLayout.setOnClickListener(null);
            this.nightModeLayout = null;
            this.saveButtonView.setOnClickListener(null);
            this.saveButtonView = null;

            // The base binding is released last, after this class's own fields.
            super.unbind();
        }
    }
}
