package unnamed;

import java.util.ArrayList;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;

/** Prezenter interakcji widoku {@link NotificationSettingsFragment settings} */
public class DeviceActionsPresenter {
    public EfObject device;
    public NotificationSettingsFragment view;
    public NotificationSettingsBinding settings;

    /**
     * Tworzy podstawową strukturę interakcji - połączenie widoku i zawartości modelu
     * @param view - obiekt widoku
     * @param device - obiekt modelu
     */
    public DeviceActionsPresenter(NotificationSettingsFragment view, EfObject device) {
        this.view = view;
        // The binding is read once, so settings keeps this instance even if the fragment later
        // replaces view.binding.
        this.settings = view.binding;
        this.device = device;

        // loadItems runs inside the constructor, so the view must already accept setDefaultActions
        // before the presenter exists.
        loadItems();
    }

    /**
     * Odświerza adapter listy wybierania akcji
     */
    public void refreshAdapter() {
        view.adapter = null;
        // A new adapter is built on every refresh from the container's current action, rather than
        // the old one being updated.
        view.adapter = new NotificationListAdapter(this, view.getContext(), view.pushSettings.getAction());
        view.recyclerView.setAdapter(view.adapter);
        view.adapter.notifyDataSetChanged();
    }

    /**
     * Pobiera odpowiednią listę domyślnych opcji
     */
    public void loadItems() {
        // dla urządzeń wejściowych
        if (device.getFuncType().equals(FuncType.SENSOR)) {
            // Every SENSOR object is cast to Device, so any other EfObject type throws
            // ClassCastException here.
            switch (((Device) device).getModel()) {
                case RCZ21:
                    submitItems(new ActionListBuilder().rcz21Actions());
                    break;
                case RCK21:
                    submitItems(new ActionListBuilder().rck21Actions());
                    break;
                case RCR21:
                    submitItems(new ActionListBuilder().rcr21Actions());
                    break;
                case RCW21:
                    submitItems(new ActionListBuilder().rcw21Actions());
                    break;
                // Sensor models without their own list get the default actions.
                default:
                    submitItems(new ActionListBuilder().defaultActions());
            }
        }
        // dla odbiorników
        else if (device.getFuncType().equals(FuncType.RECEIVER)) {
            // Only ROB21 has its own receiver list; every other receiver model gets the defaults.
            switch (((Device) device).getModel()) {
                case ROB21:
                    submitItems(new ActionListBuilder().rob21Actions());
                    break;
                default:
                    submitItems(new ActionListBuilder().defaultActions());
            }
        }
        // dla nieobsługiwanych
        else {
            // Func types other than SENSOR and RECEIVER get the defaults, so each path calls
            // submitItems exactly once.
            submitItems(new ActionListBuilder().defaultActions());
        }

    }

    /**
     * Powiązuje listę domyślnych opcji z listą widokową
     * @param resource - lista domyślnych opcji do zastosowania
     */
    public final void submitItems(ArrayList<NotificationAction> resource) {
        view.setDefaultActions(resource);
    }
}
