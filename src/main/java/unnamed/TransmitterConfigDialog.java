/*
 * Config list dialog for a remote transmitter. newInstance stores the mode and transmitter in the
 * arguments, and createAdapter reads them back to build the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.transmitter.RemoteTransmitter;
import pl.pelvovik.extafreenew.adapters.DeviceAssignedTransmitterConfigurationAdapter;
import pl.pelvovik.extafreenew.dialogs.ConfigListDialog;

public class TransmitterConfigDialog extends ConfigListDialog {
   public static TransmitterConfigDialog newInstance(ConfigMode mode, RemoteTransmitter transmitter) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("arg_config_mode", mode);
      bundle.putSerializable("arg_remote_trans", transmitter);
      TransmitterConfigDialog dialog = new TransmitterConfigDialog();
      dialog.setArguments(bundle);
      // Dereferences the transmitter and its model, so a null transmitter throws here.
      Log.i("transmitter", mode + " " + transmitter.getModel().getDeviceName());
      return dialog;
   }

   @Override
   public String getTitleText() {
      return "";
   }

   @Override
   public boolean shouldShowLabel() {
      return false;
   }

   @Override
   public RecyclerView.Adapter createAdapter() {
      // Keys must match those written in newInstance. Without arguments, getArguments() returns
      // null and this throws.
      return new DeviceAssignedTransmitterConfigurationAdapter(this, (ConfigMode)this.getArguments().getSerializable("arg_config_mode"), (RemoteTransmitter)this.getArguments().getSerializable("arg_remote_trans"));
   }
}
