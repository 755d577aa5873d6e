/*
 * Connects the help labels of DeviceConfigROT21Fragment to its click methods. The constructor
 * first lets the base binding attach its own views. It then finds each label by id in the source
 * view, keeps it in a field and gives it a DebouncingOnClickListener that calls the matching
 * fragment method. unbind reverses this: it clears target, removes each listener and reference,
 * and only then lets the base class unbind. It may run once per binding.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigROT21Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * Non-null while bound; unbind treats a null target as a second call.
   */
  public DeviceConfigROT21Fragment target;

  /**
   * Each view field is kept so that unbind can detach the listener it was given.
   */
  public View configTimeTextView;

  public View stateTextView;

  public View timeGlobalTextView;

  public View timeRunTextView;

  public View entryType1TextView;

  public View entryMode1TextView;

  public View entryType2TextView;

  public View entryMode2TextView;

  public View assignedTransmittersTextView;

  public DeviceConfigROT21Fragment_ViewBinding(final DeviceConfigROT21Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.configTimeText, "method 'onConfigTimeTextClick'");
    configTimeTextView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished
    // handling an earlier debounced click, so a quick double tap opens one help dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfigTimeTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stateText, "method 'onStateTextClick'");
    stateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStateTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeGlobalText, "method 'onTimeGlobalTextClick'");
    timeGlobalTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeGlobalTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeRunText, "method 'onTimeRunTextClick'");
    timeRunTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeRunTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entryType1Text, "method 'onEntryType1TextClick'");
    entryType1TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEntryType1TextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entryMode1Text, "method 'onEntryMode1TextClick'");
    entryMode1TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEntryMode1TextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entryType2Text, "method 'onEntryType2TextClick'");
    entryType2TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEntryType2TextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.entryMode2Text, "method 'onEntryMode2TextClick'");
    entryMode2TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEntryMode2TextClick();
      }
    });
    // The label click goes to mAssignedTransmittersTextClick, which only shows help; the button
    // beside it is wired separately in the fragment's setupViews.
    view = Utils.findRequiredView(source, R.id.assignedTransmittersText, "method 'mAssignedTransmittersTextClick'");
    assignedTransmittersTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mAssignedTransmittersTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here instead of calling into views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, so the views stop holding the anonymous
    // listeners, which capture target.
    configTimeTextView.setOnClickListener(null);
    configTimeTextView = null;
    stateTextView.setOnClickListener(null);
    stateTextView = null;
    timeGlobalTextView.setOnClickListener(null);
    timeGlobalTextView = null;
    timeRunTextView.setOnClickListener(null);
    timeRunTextView = null;
    entryType1TextView.setOnClickListener(null);
    entryType1TextView = null;
    entryMode1TextView.setOnClickListener(null);
    entryMode1TextView = null;
    entryType2TextView.setOnClickListener(null);
    entryType2TextView = null;
    entryMode2TextView.setOnClickListener(null);
    entryMode2TextView = null;
    assignedTransmittersTextView.setOnClickListener(null);
    assignedTransmittersTextView = null;

    // The base binding is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
