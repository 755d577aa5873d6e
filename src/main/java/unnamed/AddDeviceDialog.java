/*
 * Dialog that lists EfObject items that can be added, after taking out the objects in a second
 * list of elements. The factory methods pack both lists, an optional title and the repeated flag
 * into the arguments, and readArguments unpacks them. createAdapter filters the items and passes
 * them to HouseCategoryAddDeviceListAdapter. The empty-result flag drives the base dialog's
 * no-data view, and the title drives its label.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.adapters.HouseCategoryAddDeviceListAdapter;
import pl.pelvovik.extafreenew.dialogs.GenericListDialog;

public class AddDeviceDialog extends GenericListDialog {
   public static String EF_OBJECTS_KEY = "efobjects";
   public static String ELEMENTS_KEY = "elements";
   public static String TITLE_KEY = "title";
   public static String ELEMENTS_REPEATED_KEY = "elements_reapeted";
   public List adapterItems = new ArrayList();
   public List efObjects;
   public List elements;
   public String title = null;
   public boolean listEmpty = false;
   public boolean elementsRepeated;

   public AddDeviceDialog() {
   }

   /**
    * Both lists are cast to Serializable, so a list type that is not serializable fails here with
    * ClassCastException. No title is stored, so getTitle returns null and the label stays hidden.
    */
   public static AddDeviceDialog newInstanceWithElements(List items, List elements, boolean elementsRepeated) {
      AddDeviceDialog instance = new AddDeviceDialog();
      Bundle args = new Bundle();
      args.putSerializable(EF_OBJECTS_KEY, (Serializable)items);
      args.putSerializable(ELEMENTS_KEY, (Serializable)elements);
      args.putBoolean(ELEMENTS_REPEATED_KEY, elementsRepeated);
      instance.setArguments(args);
      return instance;
   }

   /**
    * Passes an empty elements list, so createAdapter removes nothing and every item is shown.
    */
   public static AddDeviceDialog newInstanceWithTitle(List items, boolean elementsRepeated, String title) {
      AddDeviceDialog instance = new AddDeviceDialog();
      Bundle args = new Bundle();
      args.putSerializable(EF_OBJECTS_KEY, (Serializable)items);
      args.putSerializable(ELEMENTS_KEY, new ArrayList());
      args.putString(TITLE_KEY, title);
      args.putBoolean(ELEMENTS_REPEATED_KEY, elementsRepeated);
      instance.setArguments(args);
      return instance;
   }

   @Override
   public void readArguments() {
      if (this.getArguments() != null) {
         this.efObjects = (List)this.getArguments().getSerializable(EF_OBJECTS_KEY);
         this.elements = (List)this.getArguments().getSerializable(ELEMENTS_KEY);
         this.title = this.getArguments().getString(TITLE_KEY, null);
         this.elementsRepeated = this.getArguments().getBoolean(ELEMENTS_REPEATED_KEY);
      }

      // The fields are filled before the base class runs its own argument handling.
      super.readArguments();
   }

   @Override
   public RecyclerView.Adapter createAdapter() {
      // With elementsRepeated true, every item is kept, even those that also appear in elements.
      this.adapterItems.addAll(this.efObjects);
      if (!this.elementsRepeated) {
         for (EfObject el : (List<EfObject>)this.elements) {
            int i = 0;
            if (el instanceof Sensor) {
               // Removes every Sensor that equals el and has the same channel. The i-- keeps the
               // index on the entry that slid into the removed slot. Example: with el on channel 2
               // and equal sensors on channels 1 and 2, only the channel 2 entry is removed.
               for(; i < this.adapterItems.size(); ++i) {
                  if (this.adapterItems.get(i) instanceof Sensor
                     && ((EfObject)this.adapterItems.get(i)).equals(el)
                     && ((Sensor)el).getChannel()
                        == ((Sensor)this.adapterItems.get(i)).getChannel()) {
                     this.adapterItems.remove(i--);
                  }
               }
               continue;
            }

            if (el instanceof Receiver) {
               for(; i < this.adapterItems.size(); ++i) {
                  if (this.adapterItems.get(i) instanceof Receiver
                     && ((EfObject)this.adapterItems.get(i)).equals(el)
                     && ((Receiver)el).getChannel()
                        == ((Receiver)this.adapterItems.get(i)).getChannel()) {
                     this.adapterItems.remove(i--);
                  }
               }
               continue;
            }

            // Other objects go through List.remove(Object), which drops only the first equal
            // entry.
            this.adapterItems.remove(el);
         }
      }

      // The flag is only ever set to true here, so isNoDataVisible reports a list that is empty
      // after filtering.
      if (this.adapterItems.isEmpty()) {
         this.listEmpty = true;
      }

      return new HouseCategoryAddDeviceListAdapter(this.getContext(), this.adapterItems);
   }

   @Override
   public String getTitle() {
      return this.title;
   }

   @Override
   public boolean isNoDataVisible() {
      return this.listEmpty;
   }

   @Override
   public boolean shouldShowLabel() {
      // True only when a non-null title arrived, which newInstanceWithElements never supplies.
      boolean hasTitle;
      if (this.title != null) {
         hasTitle = true;
      } else {
         hasTitle = false;
      }

      return hasTitle;
   }

   @Override
   public boolean shouldShowSaveButton() {
      return false;
   }

   @Override
   public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
