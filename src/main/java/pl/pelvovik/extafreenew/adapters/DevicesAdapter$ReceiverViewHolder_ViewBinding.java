/*
 * Connects a ReceiverViewHolder to the views of one inflated row. The constructor looks up each
 * required view by resource ID and stores it, typed, in the matching holder field. On selected
 * views it attaches listeners: touch events go to the holder's onTouch and clicks go to its
 * onPickerClick. Each view that gets a listener is also kept in a field of this binding, so unbind
 * can still detach the listener after it has nulled the holder's fields. Construction comes first,
 * and unbind may run only once per binding, because a second call throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.adapters;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ColorSeekBar;

/**
 * Implements Unbinder so the owner of the holder can release all of the row's view references and
 * listeners with a single unbind call.
 */
public class DevicesAdapter$ReceiverViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled in. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public DevicesAdapter.ReceiverViewHolder target;
    /**
     * Each View field from here down keeps a view that received a listener. The holder's field for
     * the same view is nulled first in unbind, so these separate references are the only way left
     * to remove the listeners.
     */
    public View extafreeArrowDownView;
    public View extafreeArrowUpView;
    public View extafreeArrowLeftRightView;
    public View arrowsLeftRightView;
    public View arrowRightView;
    public View wicketView;
    public View extafreeArrowOnOffView;
    public View extafreeOnView;
    public View extafreeOffView;
    public View extafreePlusView;
    public View extafreeMinusView;
    public View extafreePlusRdpView;
    public View extafreeMinusRdpView;
    public View colorPickerView;
    public View colorCircleShadowView;

    /**
     * Suppresses the lint warning raised when a touch listener is set on a view without
     * performClick handling. The touch listeners below pass raw MotionEvents straight to the
     * holder.
     */
    @SuppressLint("ClickableViewAccessibility")
    public DevicesAdapter$ReceiverViewHolder_ViewBinding(final DevicesAdapter.ReceiverViewHolder target, View source) {
        // Stored before any lookup so that unbind can reach the same holder later.
        this.target = target;

        // Scratch reference reused for every view that needs both a typed holder field and a
        // listener; it is reassigned before each use.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the ID is absent from source or
        // the view is not of the given class, and the description string names the field in that
        // error. Every ID in this constructor must therefore exist in the row layout.
        target.mDeviceRowLayout = Utils.findRequiredViewAsType(source, R.id.deviceRowLayout, "field 'mDeviceRowLayout'", PercentRelativeLayout.class);
        target.mDeviceExpandLayout = Utils.findRequiredViewAsType(source, R.id.deviceExpandLayout, "field 'mDeviceExpandLayout'", LinearLayout.class);
        target.mDeviceExpandIcon = Utils.findRequiredViewAsType(source, R.id.deviceExpandIcon, "field 'mDeviceExpandIcon'", ImageView.class);
        target.mDeviceSeekBar = Utils.findRequiredViewAsType(source, R.id.deviceSeekBar, "field 'mDeviceSeekBar'", SeekBar.class);
        target.mDeviceSwitch = Utils.findRequiredViewAsType(source, R.id.deviceSwitch, "field 'mDeviceSwitch'", SwitchCompat.class);
        target.mConfigDeviceTexts = Utils.findRequiredViewAsType(source, R.id.deviceExpandTexts, "field 'mConfigDeviceTexts'", LinearLayout.class);
        target.mBarSmallIcon = Utils.findRequiredViewAsType(source, R.id.deviceBarSmallIcon, "field 'mBarSmallIcon'", ImageView.class);
        target.mBarLargeIcon = Utils.findRequiredViewAsType(source, R.id.deviceBarLargeIcon, "field 'mBarLargeIcon'", ImageView.class);
        target.mProgressTextMin = Utils.findRequiredViewAsType(source, R.id.deviceSeekBarTextMin, "field 'mProgressTextMin'", TextView.class);
        // The holder's Manual/Auto field is bound to the middle seek-bar text ID and cast to
        // TextView, so that layout element must be a TextView or a subclass.
        target.mManualAutoBtn = Utils.findRequiredViewAsType(source, R.id.deviceSeekBarTextMid, "field 'mManualAutoBtn'", TextView.class);
        target.mConfigModeBtn = Utils.findRequiredViewAsType(source, R.id.deviceConfigModeBtn, "field 'mConfigModeBtn'", ImageButton.class);
        target.mProgressTextMax = Utils.findRequiredViewAsType(source, R.id.deviceSeekBarTextMax, "field 'mProgressTextMax'", TextView.class);
        target.mPercentLayout = Utils.findRequiredViewAsType(source, R.id.devicePercentLayout, "field 'mPercentLayout'", LinearLayout.class);
        target.mLayoutParameters = Utils.findRequiredViewAsType(source, R.id.deviceExpandTextsMore, "field 'mLayoutParameters'", LinearLayout.class);
        target.mProgressTextParameters = Utils.findRequiredViewAsType(source, R.id.deviceStatusMore, "field 'mProgressTextParameters'", TextView.class);
        target.mLastResetText = Utils.findRequiredViewAsType(source, R.id.deviceLastReset, "field 'mLastResetText'", TextView.class);
        target.mCnergyDeviceLayout = Utils.findRequiredViewAsType(source, R.id.energyDeviceLayout, "field 'mCnergyDeviceLayout'", LinearLayout.class);
        target.mChanelNumber = Utils.findRequiredViewAsType(source, R.id.deviceChannel, "field 'mChanelNumber'", TextView.class);
        target.mArrowUp = Utils.findRequiredViewAsType(source, R.id.deviceArrowUp, "field 'mArrowUp'", ImageButton.class);
        target.mArrowDown = Utils.findRequiredViewAsType(source, R.id.deviceArrowDown, "field 'mArrowDown'", ImageButton.class);
        // For views that get a listener, lookup and cast are split. findRequiredView returns an
        // untyped View, which receives the listener and is saved in this binding. castView checks
        // the type for the holder's field. The description names both the field and the method, so
        // an error for a missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.deviceArrowDownBtn, "field 'mExtafreeArrowDown' and method 'onTouch'");
        target.mExtafreeArrowDown = Utils.castView(view, R.id.deviceArrowDownBtn, "field 'mExtafreeArrowDown'", TextView.class);
        extafreeArrowDownView = view;
        // The listener returns whatever the holder's onTouch returns, so the holder decides
        // whether the event is consumed. Passing the touched view lets one onTouch method tell all
        // these buttons apart.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // The same pattern follows for the up arrow. Every touch-enabled control in this
        // constructor forwards to the same target.onTouch.
        view = Utils.findRequiredView(source, R.id.deviceArrowUpBtn, "field 'mExtafreeArrowUp' and method 'onTouch'");
        target.mExtafreeArrowUp = Utils.castView(view, R.id.deviceArrowUpBtn, "field 'mExtafreeArrowUp'", TextView.class);
        extafreeArrowUpView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.deviceLeftRight, "field 'mExtafreeArrowLeftRight' and method 'onTouch'");
        target.mExtafreeArrowLeftRight = Utils.castView(view, R.id.deviceLeftRight, "field 'mExtafreeArrowLeftRight'", TextView.class);
        extafreeArrowLeftRightView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // This control and the next two are cast to ImageButton rather than TextView. If the
        // layout widget changes to a type not assignable to ImageButton, castView throws at bind
        // time.
        view = Utils.findRequiredView(source, R.id.deviceArrowsLeftRight, "field 'mArrowsLeftRight' and method 'onTouch'");
        target.mArrowsLeftRight = Utils.castView(view, R.id.deviceArrowsLeftRight, "field 'mArrowsLeftRight'", ImageButton.class);
        arrowsLeftRightView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.deviceArrowRight, "field 'mArrowRight' and method 'onTouch'");
        target.mArrowRight = Utils.castView(view, R.id.deviceArrowRight, "field 'mArrowRight'", ImageButton.class);
        arrowRightView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // The wicket control shares the same onTouch entry point as the arrow buttons.
        view = Utils.findRequiredView(source, R.id.deviceWicket, "field 'mWicket' and method 'onTouch'");
        target.mWicket = Utils.castView(view, R.id.deviceWicket, "field 'mWicket'", ImageButton.class);
        wicketView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // This is a container with no listener, so only the holder's field refers to it and unbind
        // needs nothing extra for it.
        target.mDoubleButtonsLayout = Utils.findRequiredViewAsType(source, R.id.deviceDoubleButtonsLayout, "field 'mDoubleButtonsLayout'", LinearLayout.class);
        // The on/off, on, off, plus, minus and both RDP buttons that follow are each cast to
        // TextView. Each is saved in its own binding field so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.deviceOnOffBtn, "field 'mExtafreeArrowOnOff' and method 'onTouch'");
        target.mExtafreeArrowOnOff = Utils.castView(view, R.id.deviceOnOffBtn, "field 'mExtafreeArrowOnOff'", TextView.class);
        extafreeArrowOnOffView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.deviceOnBtn, "field 'mExtafreeOn' and method 'onTouch'");
        target.mExtafreeOn = Utils.castView(view, R.id.deviceOnBtn, "field 'mExtafreeOn'", TextView.class);
        extafreeOnView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.deviceOffBtn, "field 'mExtafreeOff' and method 'onTouch'");
        target.mExtafreeOff = Utils.castView(view, R.id.deviceOffBtn, "field 'mExtafreeOff'", TextView.class);
        extafreeOffView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.devicePlusBtn, "field 'mExtafreePlus' and method 'onTouch'");
        target.mExtafreePlus = Utils.castView(view, R.id.devicePlusBtn, "field 'mExtafreePlus'", TextView.class);
        extafreePlusView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.deviceMinusBtn, "field 'mExtafreeMinus' and method 'onTouch'");
        target.mExtafreeMinus = Utils.castView(view, R.id.deviceMinusBtn, "field 'mExtafreeMinus'", TextView.class);
        extafreeMinusView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.devicePlusBtnRDP, "field 'mExtafreePlusRDP' and method 'onTouch'");
        target.mExtafreePlusRDP = Utils.castView(view, R.id.devicePlusBtnRDP, "field 'mExtafreePlusRDP'", TextView.class);
        extafreePlusRdpView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.deviceMinusBtnRDP, "field 'mExtafreeMinusRDP' and method 'onTouch'");
        target.mExtafreeMinusRDP = Utils.castView(view, R.id.deviceMinusBtnRDP, "field 'mExtafreeMinusRDP'", TextView.class);
        extafreeMinusRdpView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // Plain typed lookups with no listeners resume here.
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.deviceTypeName, "field 'mDescription'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.deviceIcon, "field 'mIcon'", ImageView.class);
        target.mIconState = Utils.findRequiredViewAsType(source, R.id.deviceIconState, "field 'mIconState'", ImageView.class);
        target.mIconUpdate = Utils.findRequiredViewAsType(source, R.id.deviceIconUpdate, "field 'mIconUpdate'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'mName'", TextView.class);
        // mThreeDots is looked up without a type check, so any View subclass under this ID is
        // accepted.
        target.mThreeDots = Utils.findRequiredView(source, R.id.deviceExpandOptions, "field 'mThreeDots'");
        target.mStop = Utils.findRequiredViewAsType(source, R.id.deviceStop, "field 'mStop'", ImageButton.class);
        // The color picker and its circle shadow both call onPickerClick with no argument. As a
        // result the holder cannot tell which of the two views was clicked.
        view = Utils.findRequiredView(source, R.id.deviceColorPicker, "field 'mColorPicker' and method 'onPickerClick'");
        target.mColorPicker = Utils.castView(view, R.id.deviceColorPicker, "field 'mColorPicker'", ImageView.class);
        colorPickerView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on the picker runs doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPickerClick();
            }
        });
        target.mExtafreeExpandLayout = Utils.findRequiredViewAsType(source, R.id.deviceExpandArrows, "field 'mExtafreeExpandLayout'", LinearLayout.class);
        target.mExtalifeExpandLayout = Utils.findRequiredViewAsType(source, R.id.deviceExpandWicket, "field 'mExtalifeExpandLayout'", LinearLayout.class);
        target.mColorSeekbar = Utils.findRequiredViewAsType(source, R.id.deviceColorBar, "field 'mColorSeekbar'", ColorSeekBar.class);
        // The circle shadow is cast to AppCompatImageView, and it carries the same debounced
        // picker handler as the color picker above.
        view = Utils.findRequiredView(source, R.id.deviceColorCircleShadow, "field 'mColorCircleShadow' and method 'onPickerClick'");
        target.mColorCircleShadow = Utils.castView(view, R.id.deviceColorCircleShadow, "field 'mColorCircleShadow'", AppCompatImageView.class);
        colorCircleShadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPickerClick();
            }
        });
        // The last three lookups have no listeners, so unbind only nulls their holder fields.
        target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", ConstraintLayout.class);
        target.angleLamels = Utils.findRequiredViewAsType(source, R.id.angleLamels, "field 'angleLamels'", ConstraintLayout.class);
        target.mAngleSeekBar = Utils.findRequiredViewAsType(source, R.id.deviceSeekBarAngle, "field 'mAngleSeekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the fields still be cleared after this.target is set to
        // null.
        DevicesAdapter.ReceiverViewHolder target = this.target;
        // The null check makes a second unbind fail immediately instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each holder field drops the holder's references to the row's views. After this
        // point, any code in the holder that reads these fields gets null.
        target.mDeviceRowLayout = null;
        target.mDeviceExpandLayout = null;
        target.mDeviceExpandIcon = null;
        target.mDeviceSeekBar = null;
        target.mDeviceSwitch = null;
        target.mConfigDeviceTexts = null;
        target.mBarSmallIcon = null;
        target.mBarLargeIcon = null;
        target.mProgressTextMin = null;
        target.mManualAutoBtn = null;
        target.mConfigModeBtn = null;
        target.mProgressTextMax = null;
        target.mPercentLayout = null;
        target.mLayoutParameters = null;
        target.mProgressTextParameters = null;
        target.mLastResetText = null;
        target.mCnergyDeviceLayout = null;
        target.mChanelNumber = null;
        target.mArrowUp = null;
        target.mArrowDown = null;
        target.mExtafreeArrowDown = null;
        target.mExtafreeArrowUp = null;
        target.mExtafreeArrowLeftRight = null;
        target.mArrowsLeftRight = null;
        target.mArrowRight = null;
        target.mWicket = null;
        target.mDoubleButtonsLayout = null;
        target.mExtafreeArrowOnOff = null;
        target.mExtafreeOn = null;
        target.mExtafreeOff = null;
        target.mExtafreePlus = null;
        target.mExtafreeMinus = null;
        target.mExtafreePlusRDP = null;
        target.mExtafreeMinusRDP = null;
        target.mDescription = null;
        target.mIcon = null;
        target.mIconState = null;
        target.mIconUpdate = null;
        target.mName = null;
        target.mThreeDots = null;
        target.mStop = null;
        target.mColorPicker = null;
        target.mExtafreeExpandLayout = null;
        target.mExtalifeExpandLayout = null;
        target.mColorSeekbar = null;
        target.mColorCircleShadow = null;
        target.fullView = null;
        target.angleLamels = null;
        target.mAngleSeekBar = null;

        // Listeners are detached through this binding's saved references, because the holder
        // fields were already cleared above. Passing null removes the anonymous listener, which
        // captures the holder, and then the saved reference is dropped.
        extafreeArrowDownView.setOnTouchListener(null);
        extafreeArrowDownView = null;
        extafreeArrowUpView.setOnTouchListener(null);
        extafreeArrowUpView = null;
        extafreeArrowLeftRightView.setOnTouchListener(null);
        extafreeArrowLeftRightView = null;
        arrowsLeftRightView.setOnTouchListener(null);
        arrowsLeftRightView = null;
        arrowRightView.setOnTouchListener(null);
        arrowRightView = null;
        wicketView.setOnTouchListener(null);
        wicketView = null;
        extafreeArrowOnOffView.setOnTouchListener(null);
        extafreeArrowOnOffView = null;
        extafreeOnView.setOnTouchListener(null);
        extafreeOnView = null;
        extafreeOffView.setOnTouchListener(null);
        extafreeOffView = null;
        extafreePlusView.setOnTouchListener(null);
        extafreePlusView = null;
        extafreeMinusView.setOnTouchListener(null);
        extafreeMinusView = null;
        extafreePlusRdpView.setOnTouchListener(null);
        extafreePlusRdpView = null;
        extafreeMinusRdpView.setOnTouchListener(null);
        extafreeMinusRdpView = null;
        // The two picker views received click listeners rather than touch listeners, so they are
        // cleared with setOnClickListener(null).
        colorPickerView.setOnClickListener(null);
        colorPickerView = null;
        colorCircleShadowView.setOnClickListener(null);
        colorCircleShadowView = null;
    }
}
