/*
 * Drives a configuration screen for a receiver paired with a transmitter and passes updates on to
 * a ReceiverConfigView. The constructor registers the presenter on the default EventBus. Its
 * onEvent overloads receive mode, button, delay and range events and forward their values to the
 * view, and onDestroy clears the view and unregisters. On resume, while no mode has been chosen,
 * it posts the first mode the factory offers for this pair, and that event reaches its own
 * ConfigModeSelectedEvent handler. setConfigMode sends the chosen mode to the receiver and reports
 * the outcome asynchronously.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.transmitter.Transmitter;

public class ConfigPresenter2 implements TransmitterConfigView
{
    public Context context;
    public ReceiverConfigView view;
    public Transmitter transmitter;
    public Receiver receiver;
    /**
     * Becomes true only in the ConfigModeSelectedEvent handler and is never reset, so onResume
     * posts a default mode only until the first selection arrives.
     */
    public boolean modeSelected;
    
    public ConfigPresenter2(final Context context, final ReceiverConfigView view, final Transmitter transmitter, final Receiver receiver) {
        this.context = context;
        this.view = view;
        this.transmitter = transmitter;
        this.receiver = receiver;
        this.modeSelected = false;
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Each presenter must reach onDestroy, or it
        // stays registered there.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onPause() {
    }
    
    @Override
    public Receiver getReceiver() {
        return this.receiver;
    }
    
    @Override
    public Transmitter getTransmitter() {
        return this.transmitter;
    }
    
    @Override
    public void onConfigTypeClick() {
        this.view.showConfigModes(ConfigModeFactory.getAllModesForGivenTransmitterAndReceiver(this.receiver, this.transmitter));
    }
    
    @Override
    public void onDestroy() {
        this.view = null;
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * EventBus calls the onEvent method whose parameter type matches the class of the posted
     * event. The post from onResume lands here too while this presenter is registered.
     */
    public void onEvent(final ConfigModeSelectedEvent configModeSelectedEvent) {
        this.modeSelected = true;
        this.view.showConfigMode(configModeSelectedEvent.getConfigMode());
    }
    
    public void onEvent(final ButtonBehaviorEvent parametersChangedEvent) {
        this.view.showParameters(parametersChangedEvent.channel, parametersChangedEvent.value);
    }
    
    public void onEvent(final TimeDelayEvent settingChangedEvent) {
        this.view.showSetting(settingChangedEvent.seconds);
    }
    
    public void onEvent(final RangeChangedEvent rangeChangedEvent) {
        this.view.showRange(rangeChangedEvent.getRange());
    }
    
    @Override
    public void onResume() {
        if (!this.modeSelected) {
            // Index 0 below assumes the factory returns at least one mode; an empty array throws
            // ArrayIndexOutOfBoundsException.
            final ConfigMode[] allModesForGivenTransmitterAndReceiver = ConfigModeFactory.getAllModesForGivenTransmitterAndReceiver(this.receiver, this.transmitter);
            EventBus.getDefault().post(new ConfigModeSelectedEvent(allModesForGivenTransmitterAndReceiver[0]));
        }
    }
    
    @Override
    public void reset() {
        this.view.resetView();
    }
    
    @Override
    public void setChannel(final int n) {
        this.view.showChannel(n);
    }
    
    @Override
    public void setConfigMode(final ConfigMode configMode) {
        // The listener runs after the request completes, possibly after onDestroy has set view to
        // null, so onSuccess checks view first; onFailure only shows an error toast and does not
        // touch view.
        ReceiverManager.configReceiverWithTransmitter(this.receiver, this.transmitter, configMode, new OnSuccessResponseListener() {
            @Override
            public void onFailure(final pl.nortara.command.Error error) {
                ErrorToaster.showTemplateError(error);
            }
            
            @Override
            public void onSuccess() {
                if (ConfigPresenter2.this.view != null) {
                    ConfigPresenter2.this.view.onConfigured();
                }
            }
        });
    }
    
    @Override
    public void setLevel(final int n) {
        this.view.showLevel(n);
    }
    
    @Override
    public void setSize(final int n, final int n2) {
        this.view.showSize(n, n2);
    }
}
