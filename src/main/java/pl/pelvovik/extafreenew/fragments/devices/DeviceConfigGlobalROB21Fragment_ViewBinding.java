/*
 * Connects DeviceConfigGlobalROB21Fragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also attaches click listeners to
 * twelve help views that call the fragment's three help handlers. Those help views are kept in
 * this object's own fields so unbind can detach their listeners after clearing the fragment's
 * fields. The base DeviceConfigFragment_ViewBinding is built first and unbound last, and unbind
 * may run only once per instance.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigGlobalROB21Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  public DeviceConfigGlobalROB21Fragment target;

  /**
   * Each of these fields holds one tapped help icon from the constructor until unbind.
   */
  public View viewExitType1;

  public View viewExitType2;

  public View viewExitType3;

  public View viewExitType4;

  public View viewFunctionHelp1;

  public View viewFunctionHelp2;

  public View viewFunctionHelp3;

  public View viewFunctionHelp4;

  public View viewInputTypeHelp1;

  public View viewInputTypeHelp2;

  public View viewInputTypeHelp3;

  public View viewInputTypeHelp4;

  public DeviceConfigGlobalROB21Fragment_ViewBinding(DeviceConfigGlobalROB21Fragment target,
      View source) {
    // The superclass binds its own fields from the same source view before this class adds the
    // subclass ones.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each click-bound view in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mChannel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'mChannel'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSave'", Button.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
    target.mDeviceConfigType1 = Utils.findRequiredViewAsType(source, R.id.device_config_type_1, "field 'mDeviceConfigType1'", LinearLayout.class);
    target.mDeviceConfigTypeText1 = Utils.findRequiredViewAsType(source, R.id.device_config_type_text_1, "field 'mDeviceConfigTypeText1'", TextView.class);
    target.mDeviceConfigFunction1 = Utils.findRequiredViewAsType(source, R.id.device_config_function_1, "field 'mDeviceConfigFunction1'", LinearLayout.class);
    target.mDeviceConfigFunctionText1 = Utils.findRequiredViewAsType(source, R.id.device_config_function_text_1, "field 'mDeviceConfigFunctionText1'", TextView.class);
    target.mDeviceConfigInputType1 = Utils.findRequiredViewAsType(source, R.id.device_config_input_type_1, "field 'mDeviceConfigInputType1'", LinearLayout.class);
    target.mDeviceConfigInputTypeText1 = Utils.findRequiredViewAsType(source, R.id.device_config_input_type_text_1, "field 'mDeviceConfigInputTypeText1'", TextView.class);
    target.mDeviceConfigType2 = Utils.findRequiredViewAsType(source, R.id.device_config_type_2, "field 'mDeviceConfigType2'", LinearLayout.class);
    target.mDeviceConfigTypeText2 = Utils.findRequiredViewAsType(source, R.id.device_config_type_text_2, "field 'mDeviceConfigTypeText2'", TextView.class);
    target.mDeviceConfigFunction2 = Utils.findRequiredViewAsType(source, R.id.device_config_function_2, "field 'mDeviceConfigFunction2'", LinearLayout.class);
    target.mDeviceConfigFunctionText2 = Utils.findRequiredViewAsType(source, R.id.device_config_function_text_2, "field 'mDeviceConfigFunctionText2'", TextView.class);
    target.mDeviceConfigInputType2 = Utils.findRequiredViewAsType(source, R.id.device_config_input_type_2, "field 'mDeviceConfigInputType2'", LinearLayout.class);
    target.mDeviceConfigInputTypeText2 = Utils.findRequiredViewAsType(source, R.id.device_config_input_type_text_2, "field 'mDeviceConfigInputTypeText2'", TextView.class);
    // Exit-type icons 1 to 4 all forward to onConfigExitTypeClick; the description string names
    // the method in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.device_config_exit_type_1, "method 'onConfigExitTypeClick'");
    viewExitType1 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one help dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigExitTypeClick();
      }
    });
    // Same pattern as the first exit-type icon; only the id and the stored field differ.
    view = Utils.findRequiredView(source, R.id.device_config_exit_type_2, "method 'onConfigExitTypeClick'");
    viewExitType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigExitTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_exit_type_3, "method 'onConfigExitTypeClick'");
    viewExitType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigExitTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_exit_type_4, "method 'onConfigExitTypeClick'");
    viewExitType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigExitTypeClick();
      }
    });
    // Function help icons 1 to 4 route to onConfigFunctionClick.
    view = Utils.findRequiredView(source, R.id.device_config_function_help_1, "method 'onConfigFunctionClick'");
    viewFunctionHelp1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigFunctionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_function_help_2, "method 'onConfigFunctionClick'");
    viewFunctionHelp2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigFunctionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_function_help_3, "method 'onConfigFunctionClick'");
    viewFunctionHelp3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigFunctionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_function_help_4, "method 'onConfigFunctionClick'");
    viewFunctionHelp4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigFunctionClick();
      }
    });
    // Input-type help icons 1 to 4 route to onConfigInputTypeClick.
    view = Utils.findRequiredView(source, R.id.device_config_input_type_help_1, "method 'onConfigInputTypeClick'");
    viewInputTypeHelp1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigInputTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_input_type_help_2, "method 'onConfigInputTypeClick'");
    viewInputTypeHelp2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigInputTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_config_input_type_help_3, "method 'onConfigInputTypeClick'");
    viewInputTypeHelp3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigInputTypeClick();
      }
    });
    // Last of the twelve click bindings; each one stored a view field that unbind later clears.
    view = Utils.findRequiredView(source, R.id.device_config_input_type_help_4, "method 'onConfigInputTypeClick'");
    viewInputTypeHelp4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigInputTypeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the fragment's fields are cleared.
    DeviceConfigGlobalROB21Fragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so fragment code that touches them after
    // unbind throws NullPointerException.
    target.mTitle = null;
    target.mChannel = null;
    target.mSave = null;
    target.mProgress = null;
    target.mMainLayout = null;
    target.mDeviceConfigType1 = null;
    target.mDeviceConfigTypeText1 = null;
    target.mDeviceConfigFunction1 = null;
    target.mDeviceConfigFunctionText1 = null;
    target.mDeviceConfigInputType1 = null;
    target.mDeviceConfigInputTypeText1 = null;
    target.mDeviceConfigType2 = null;
    target.mDeviceConfigTypeText2 = null;
    target.mDeviceConfigFunction2 = null;
    target.mDeviceConfigFunctionText2 = null;
    target.mDeviceConfigInputType2 = null;
    target.mDeviceConfigInputTypeText2 = null;

    // The anonymous listeners capture target, so removing them breaks the link from the views back
    // to the fragment even if the views live on.
    viewExitType1.setOnClickListener(null);
    viewExitType1 = null;
    viewExitType2.setOnClickListener(null);
    viewExitType2 = null;
    viewExitType3.setOnClickListener(null);
    viewExitType3 = null;
    viewExitType4.setOnClickListener(null);
    viewExitType4 = null;
    viewFunctionHelp1.setOnClickListener(null);
    viewFunctionHelp1 = null;
    viewFunctionHelp2.setOnClickListener(null);
    viewFunctionHelp2 = null;
    viewFunctionHelp3.setOnClickListener(null);
    viewFunctionHelp3 = null;
    viewFunctionHelp4.setOnClickListener(null);
    viewFunctionHelp4 = null;
    viewInputTypeHelp1.setOnClickListener(null);
    viewInputTypeHelp1 = null;
    viewInputTypeHelp2.setOnClickListener(null);
    viewInputTypeHelp2 = null;
    viewInputTypeHelp3.setOnClickListener(null);
    viewInputTypeHelp3 = null;
    viewInputTypeHelp4.setOnClickListener(null);
    viewInputTypeHelp4 = null;

    // Base class fields are released last, mirroring the constructor where super ran first.
    super.unbind();
  }
}
