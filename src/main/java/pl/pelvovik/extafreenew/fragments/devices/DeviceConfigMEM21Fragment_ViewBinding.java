/*
 * Wires a MEM21 device configuration fragment to its inflated layout. The constructor looks up
 * each required view by id, stores it into the fragment's fields, and attaches debounced click
 * listeners that call the fragment's handler methods. Each of the twelve handlers is reached from
 * exactly two views, usually a primary id and an "Alt" id, so either copy of a row triggers the
 * same action. Views that carry listeners are also kept in this object's own fields so unbind can
 * detach them later. unbind must follow the constructor and works only once: it clears the
 * fragment's view fields, removes every listener set here, and then calls the superclass's unbind.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

/**
 * The superclass constructor runs before any lookup here, and the superclass's unbind runs only
 * after this class has dropped its own references.
 */
public class DeviceConfigMEM21Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * Holds the fragment from construction until unbind; null means the bindings were already
   * released, and unbind uses that to reject a second call.
   */
  public DeviceConfigMEM21Fragment boundFragment;

  /**
   * Each View field from here down keeps a view that received a click listener, typed as plain
   * View because unbind only calls setOnClickListener on it; they are non-null from the end of the
   * constructor until unbind.
   */
  public View priceText;

  public View priceConstText;

  public View currencyText;

  public View onTextPriceLabel;

  public View onTextPriceAltLabel;

  public View priceTextLabel;

  public View priceConstTextLabel;

  public View currencyPriceLabel;

  public View resetTextButton;

  public View resetTextAltButton;

  public View resetChartsTextButton;

  public View resetChartsTextAltButton;

  public View meterTextLabel;

  public View meterTextAltLabel;

  /**
   * The ...Row and ...AltRow fields come in pairs whose two views call the same switch handler, so
   * both must be cleared in unbind.
   */
  public View meterSwitchRow;

  public View meterSwitchAltRow;

  public View correctionSwitchRow;

  public View correctionSwitchAltRow;

  public View correctionRow;

  public View correctionAltRow;

  public View consumptionSwitchRow;

  public View consumptionSwitchAltRow;

  public View solarSwitchRow;

  public View solarSwitchAltRow;

  /**
   * All binding happens here. Utils.findRequiredView and findRequiredViewAsType throw
   * IllegalStateException naming the quoted field or method when an id is absent from source, so a
   * layout missing any of these ids fails at construction rather than later with a null field;
   * castView likewise throws when the view is not of the requested class.
   */
  public DeviceConfigMEM21Fragment_ViewBinding(DeviceConfigMEM21Fragment target, View source) {
    super(target, source);

    // Kept so unbind can reach the fragment after the constructor's parameter is out of scope.
    boundFragment = target;

    // Reused for every view that needs a listener; each block reassigns it and copies it into its
    // own field before the next lookup overwrites it.
    View view;
    // Plain field bindings: the view is found and cast in one call, and no listener is attached.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ProgressBar.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
    target.mPriceSwitch = Utils.findRequiredViewAsType(source, R.id.TurnPrice, "field 'mPriceSwitch'", SwitchCompat.class);
    target.mConsumptionSwitch = Utils.findRequiredViewAsType(source, R.id.TurnElectric, "field 'mConsumptionSwitch'", SwitchCompat.class);
    target.mSolarMeterSwitch = Utils.findRequiredViewAsType(source, R.id.TurnSolar, "field 'mSolarMeterSwitch'", SwitchCompat.class);
    target.mSolarCorrectionSwitch = Utils.findRequiredViewAsType(source, R.id.TurnSolarCorrection, "field 'mSolarCorrectionSwitch'", SwitchCompat.class);
    target.mDeviceConfigPriceLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigPriceLayout, "field 'mDeviceConfigPriceLayout'", LinearLayout.class);
    target.mDeviceConfigPriceConstLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigPriceConstLayout, "field 'mDeviceConfigPriceConstLayout'", LinearLayout.class);
    target.mDeviceConfigCurrencyLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigCurrencyLayout, "field 'mDeviceConfigCurrencyLayout'", LinearLayout.class);
    target.mResetText = Utils.findRequiredViewAsType(source, R.id.Reset, "field 'mResetText'", Button.class);
    target.mResetChartsText = Utils.findRequiredViewAsType(source, R.id.ResetCharts, "field 'mResetChartsText'", Button.class);
    // Lookup and cast are split so the same View both fills mTextPrice and gets the listener; the
    // description names both the field and the method because a missing id breaks both bindings at
    // once.
    view = Utils.findRequiredView(source, R.id.text_price, "field 'mTextPrice' and method 'mPriceTextClick'");
    target.mTextPrice = Utils.castView(view, R.id.text_price, "field 'mTextPrice'", TextView.class);
    priceText = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap calls mPriceTextClick once. The anonymous class captures target, so the view
    // keeps a path to the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mPriceTextClick();
      }
    });
    // Same split pattern as mTextPrice; title_price_const further down calls the same
    // mPriceConstTextClick, so the value text and its title trigger one action.
    view = Utils.findRequiredView(source, R.id.text_price_const, "field 'mTextPriceConst' and method 'mPriceConstTextClick'");
    target.mTextPriceConst = Utils.castView(view, R.id.text_price_const, "field 'mTextPriceConst'", TextView.class);
    priceConstText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mPriceConstTextClick();
      }
    });
    target.mPriceValue = Utils.findRequiredViewAsType(source, R.id.value_price, "field 'mPriceValue'", TextView.class);
    target.mPriceConstValue = Utils.findRequiredViewAsType(source, R.id.value_price_const, "field 'mPriceConstValue'", TextView.class);
    target.mPriceImage = Utils.findRequiredViewAsType(source, R.id.image_price, "field 'mPriceImage'", ImageView.class);
    target.mPriceConstImage = Utils.findRequiredViewAsType(source, R.id.image_price_const, "field 'mPriceConstImage'", ImageView.class);
    // Third view bound both as a field and for clicks; the Currency label below calls the same
    // onCurrencyPriceClick.
    view = Utils.findRequiredView(source, R.id.text_currency, "field 'mTextCurrency' and method 'onCurrencyPriceClick'");
    target.mTextCurrency = Utils.castView(view, R.id.text_currency, "field 'mTextCurrency'", TextView.class);
    currencyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrencyPriceClick();
      }
    });
    target.mCurrencyValue = Utils.findRequiredViewAsType(source, R.id.value_currency, "field 'mCurrencyValue'", TextView.class);
    target.mCorrectionValue = Utils.findRequiredViewAsType(source, R.id.value_correction, "field 'mCorrectionValue'", TextView.class);
    target.mCurrencyImage = Utils.findRequiredViewAsType(source, R.id.image_currency, "field 'mCurrencyImage'", ImageView.class);
    target.mMeterCorrectionValue = Utils.findRequiredViewAsType(source, R.id.value_meter_correction, "field 'mMeterCorrectionValue'", TextView.class);
    target.mMeterCorrectionImage = Utils.findRequiredViewAsType(source, R.id.image_meter_correction, "field 'mMeterCorrectionImage'", ImageView.class);
    target.mTitle2Text = Utils.findRequiredViewAsType(source, R.id.title2_text, "field 'mTitle2Text'", TextView.class);
    target.mConstCorrectionImage = Utils.findRequiredViewAsType(source, R.id.image_meter_correction_const, "field 'mConstCorrectionImage'", ImageView.class);
    target.mMeterCorrectionSwitch = Utils.findRequiredViewAsType(source, R.id.TurnMeterCorrection, "field 'mMeterCorrectionSwitch'", SwitchCompat.class);
    target.mMeterCorrectionLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigMeterCorrectionLayout, "field 'mMeterCorrectionLayout'", LinearLayout.class);
    target.mMeterCorrectionSwitchLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigMeterCorrectionSwitchLayout, "field 'mMeterCorrectionSwitchLayout'", LinearLayout.class);
    target.mMeterConsumptionLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigMeterConsumptionLayout, "field 'mMeterConsumptionLayout'", LinearLayout.class);
    target.mMeterSolarSwitchLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigMeterSolarSwitchLayout, "field 'mMeterSolarSwitchLayout'", LinearLayout.class);
    // mCorrectionSwitchLayout and mMeterCorrectionSwitchLayout look alike but bind different ids
    // (the "2" suffix), as do mCorrectionValueLayout and mMeterCorrectionLayout; both sides are
    // LinearLayout, so swapping ids in the layout would still pass these lookups.
    target.mCorrectionSwitchLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigMeterCorrectionSwitchLayout2, "field 'mCorrectionSwitchLayout'", LinearLayout.class);
    target.mCorrectionValueLayout = Utils.findRequiredViewAsType(source, R.id.DeviceConfigMeterCorrectionLayout2, "field 'mCorrectionValueLayout'", LinearLayout.class);
    // From here on, views are bound only for their listener and get no fragment field; each is
    // stored in this object so unbind can clear it. TextPrice and TextPriceAlt both call
    // onTextPriceClick.
    view = Utils.findRequiredView(source, R.id.TextPrice, "method 'onTextPriceClick'");
    onTextPriceLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextPriceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.TextPriceAlt, "method 'onTextPriceClick'");
    onTextPriceAltLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextPriceClick();
      }
    });
    // title_price reaches mPriceTextClick, the same handler as text_price above, so a change to
    // that handler affects both listeners.
    view = Utils.findRequiredView(source, R.id.title_price, "method 'mPriceTextClick'");
    priceTextLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mPriceTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_price_const, "method 'mPriceConstTextClick'");
    priceConstTextLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mPriceConstTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Currency, "method 'onCurrencyPriceClick'");
    currencyPriceLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrencyPriceClick();
      }
    });
    // ResetButton and ResetButtonAlt both call mResetTextClick, and the ResetCharts pair below
    // both call mResetChartsTextClick; the fragment's mResetText and mResetChartsText fields point
    // at the separate Reset and ResetCharts ids, which get no listener here.
    view = Utils.findRequiredView(source, R.id.ResetButton, "method 'mResetTextClick'");
    resetTextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mResetTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ResetButtonAlt, "method 'mResetTextClick'");
    resetTextAltButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mResetTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ResetChartsButton, "method 'mResetChartsTextClick'");
    resetChartsTextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mResetChartsTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ResetChartsButtonAlt, "method 'mResetChartsTextClick'");
    resetChartsTextAltButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mResetChartsTextClick();
      }
    });
    // Correction and CorrectionAlt call mMeterTextClick, not mCorrectionClick; that one is reached
    // from Correction2 and Correction2Alt further down, so the id names alone do not show which
    // handler runs.
    view = Utils.findRequiredView(source, R.id.Correction, "method 'mMeterTextClick'");
    meterTextLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mMeterTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CorrectionAlt, "method 'mMeterTextClick'");
    meterTextAltLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mMeterTextClick();
      }
    });
    // Each switch row pair calls a fragment handler; the SwitchCompat fields themselves, such as
    // mMeterCorrectionSwitch on TurnMeterCorrection, get no listener in this class.
    view = Utils.findRequiredView(source, R.id.MeterSwitchButton, "method 'mMeterSwitchClick'");
    meterSwitchRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mMeterSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.MeterSwitchButtonAlt, "method 'mMeterSwitchClick'");
    meterSwitchAltRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mMeterSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CorrectionSwitchButton, "method 'mCorrectionSwitchClick'");
    correctionSwitchRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mCorrectionSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CorrectionSwitchButtonAlt, "method 'mCorrectionSwitchClick'");
    correctionSwitchAltRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mCorrectionSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Correction2, "method 'mCorrectionClick'");
    correctionRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mCorrectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Correction2Alt, "method 'mCorrectionClick'");
    correctionAltRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mCorrectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ConsumptionSwitchButton, "method 'mConsumptionSwitchClick'");
    consumptionSwitchRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mConsumptionSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ConsumptionSwitchButtonAlt, "method 'mConsumptionSwitchClick'");
    consumptionSwitchAltRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mConsumptionSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.SolarSwitchButton, "method 'mSolarSwitchClick'");
    solarSwitchRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mSolarSwitchClick();
      }
    });
    // Last listener binding. Adding a clickable view means adding a field, a block here and a
    // matching clear in unbind; otherwise unbind leaves that listener attached.
    view = Utils.findRequiredView(source, R.id.SolarSwitchButtonAlt, "method 'mSolarSwitchClick'");
    solarSwitchAltRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mSolarSwitchClick();
      }
    });
  }

  /**
   * Works once per binding: the first call leaves boundFragment null, so bind, unbind, unbind
   * releases everything on the first unbind and throws IllegalStateException("Bindings already
   * cleared.") on the second.
   */
  @Override
  public void unbind() {
    DeviceConfigMEM21Fragment target = boundFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so if a later step throws, a repeat call is rejected
    // rather than run over half-released state.
    boundFragment = null;

    // Nulls every fragment view field the constructor assigned, 34 in all, so the fragment no
    // longer holds these views after unbind.
    target.mTitle = null;
    target.mSave = null;
    target.mProgress = null;
    target.mMainLayout = null;
    target.mPriceSwitch = null;
    target.mConsumptionSwitch = null;
    target.mSolarMeterSwitch = null;
    target.mSolarCorrectionSwitch = null;
    target.mDeviceConfigPriceLayout = null;
    target.mDeviceConfigPriceConstLayout = null;
    target.mDeviceConfigCurrencyLayout = null;
    target.mResetText = null;
    target.mResetChartsText = null;
    target.mTextPrice = null;
    target.mTextPriceConst = null;
    target.mPriceValue = null;
    target.mPriceConstValue = null;
    target.mPriceImage = null;
    target.mPriceConstImage = null;
    target.mTextCurrency = null;
    target.mCurrencyValue = null;
    target.mCorrectionValue = null;
    target.mCurrencyImage = null;
    target.mMeterCorrectionValue = null;
    target.mMeterCorrectionImage = null;
    target.mTitle2Text = null;
    target.mConstCorrectionImage = null;
    target.mMeterCorrectionSwitch = null;
    target.mMeterCorrectionLayout = null;
    target.mMeterCorrectionSwitchLayout = null;
    target.mMeterConsumptionLayout = null;
    target.mMeterSolarSwitchLayout = null;
    target.mCorrectionSwitchLayout = null;
    target.mCorrectionValueLayout = null;

    // Each listener is removed before its field is nulled, because the listener captures the
    // fragment and would otherwise keep calling it from a view that still exists; these fields are
    // non-null here only because the constructor completed.
    priceText.setOnClickListener(null);
    priceText = null;
    priceConstText.setOnClickListener(null);
    priceConstText = null;
    currencyText.setOnClickListener(null);
    currencyText = null;
    onTextPriceLabel.setOnClickListener(null);
    onTextPriceLabel = null;
    onTextPriceAltLabel.setOnClickListener(null);
    onTextPriceAltLabel = null;
    priceTextLabel.setOnClickListener(null);
    priceTextLabel = null;
    priceConstTextLabel.setOnClickListener(null);
    priceConstTextLabel = null;
    currencyPriceLabel.setOnClickListener(null);
    currencyPriceLabel = null;
    resetTextButton.setOnClickListener(null);
    resetTextButton = null;
    resetTextAltButton.setOnClickListener(null);
    resetTextAltButton = null;
    resetChartsTextButton.setOnClickListener(null);
    resetChartsTextButton = null;
    resetChartsTextAltButton.setOnClickListener(null);
    resetChartsTextAltButton = null;
    meterTextLabel.setOnClickListener(null);
    meterTextLabel = null;
    meterTextAltLabel.setOnClickListener(null);
    meterTextAltLabel = null;
    meterSwitchRow.setOnClickListener(null);
    meterSwitchRow = null;
    meterSwitchAltRow.setOnClickListener(null);
    meterSwitchAltRow = null;
    correctionSwitchRow.setOnClickListener(null);
    correctionSwitchRow = null;
    correctionSwitchAltRow.setOnClickListener(null);
    correctionSwitchAltRow = null;
    correctionRow.setOnClickListener(null);
    correctionRow = null;
    correctionAltRow.setOnClickListener(null);
    correctionAltRow = null;
    consumptionSwitchRow.setOnClickListener(null);
    consumptionSwitchRow = null;
    consumptionSwitchAltRow.setOnClickListener(null);
    consumptionSwitchAltRow = null;
    solarSwitchRow.setOnClickListener(null);
    solarSwitchRow = null;
    solarSwitchAltRow.setOnClickListener(null);
    solarSwitchAltRow = null;

    // Called last, so this subclass has dropped all its references before the superclass's unbind
    // runs.
    super.unbind();
  }
}
