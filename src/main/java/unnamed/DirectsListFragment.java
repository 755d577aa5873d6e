/*
 * Shows a searchable list of direct-link log objects, optionally tied to one EfObject passed in
 * the arguments. DirectLinksPresenter loads the logs on each resume and on swipe-to-refresh and
 * hands them to setDirects. setDirects keeps the full list, rebuilds the adapter over
 * filteredObjects and reapplies the current search text. filterDirects then refills
 * filteredObjects in place, so the adapter, which holds that same list, sees every change. Row
 * actions go through showActionsDialog and handleAction to dialogs, the presenter or other
 * activities, and showWidgetPinDialog stores a chosen direct as JSON before asking the launcher to
 * pin a widget.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import pl.nortara.managers.directs.json.DirectShareString;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.directs.DirectionConfigActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.widget.ExtaWidget;
import pl.pelvovik.extafreenew.widget.ExtaWidgetWide;

public class DirectsListFragment extends BaseFragment {
    /**
     * Null when the fragment is made with newInstance; the header title, the add button and its
     * click handler all branch on it.
     */
    public EfObject efObject = null;
    public RecyclerView recyclerView;
    /**
     * The full unfiltered list as last given to setDirects; it is kept by reference, not copied.
     */
    public List directsLogObjects;
    /**
     * The list the adapter displays; filterDirects clears and refills this same instance.
     */
    public List filteredObjects;
    public DirectsAdapter adapter;
    public DirectsListBinding binding;

    public DirectLinksPresenter presenter22;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Reads the object that newInstanceWithObject stored under the same key; it stays null
            // without arguments.
            efObject = (EfObject) getArguments().getSerializable(DirectsActivity.argEfObject);
        }
        // The presenter lives as long as the fragment and is released in onDestroy.
        presenter22 = new DirectLinksPresenter(this, efObject);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = DirectsListBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // When the global content-hidden setting is on, the whole content area is removed from
        // layout.
        binding.contentLayout.setVisibility(AppSettings.getInstance().isContentHidden() ? View.GONE : View.VISIBLE);
        // 1.   recyclerView
        recyclerView = binding.recyclerView;

        // 2.  RefreshLayout
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshRequested);

        // 3. add button
        binding.addButton.setVisibility(
                (efObject == null && !ExtaFreeApp.disabledFlag) ? View.GONE : View.VISIBLE

        );

        // The add button is hidden only when there is no EfObject and ExtaFreeApp.disabledFlag is
        // false. With no EfObject a click asks the presenter to reload; otherwise it opens the
        // object's details dialog.
        binding.addButton.setOnClickListener(this::onAddClick);

        // 4. EditText (filter)
        binding.searchInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every edit, so each keystroke filters the full list again
                        // from scratch.
                        forwardFilter(DirectsListFragment.this, s.toString());
                    }
                }
        );

        // 5. toolbar
        setupHeader();

        return view;
    }

    private void rebuildAdapter() {
        adapter = null;

        // The adapter receives filteredObjects itself, not a copy, which is why later in-place
        // changes from filterDirects appear after a notify.
        adapter = new DirectsAdapter(filteredObjects, requireContext(), this);
        recyclerView.setAdapter(adapter);
        // important: informu RecyclerView
        adapter.notifyDataSetChanged();
        // The permission check needs a context, so it runs only while the fragment is attached.
        if (isAdded()) {
            NotificationPermissionChecker.from(requireContext()).check();
        }
    }

    private void setupHeader() {

        if (efObject != null) {
            // The title is the object's name when scoped to one EfObject, otherwise a fixed string
            // resource.
            binding.titleText.setText(efObject.getName());
        } else {
            binding.titleText.setText(R.string.title_add_direct);
        }

        // Binds the toolbar views of this layout to fields inherited from BaseFragment; the
        // notification icon field is cleared rather than bound.
        mConnectionIcon = binding.toolbar.connectionIcon;
        mBackIcon = binding.toolbar.backIcon;
        mHomeIcon = binding.toolbar.homeIcon;
        mBackLayout = binding.toolbar.backLayout;
        mUserIcon = binding.toolbar.userIcon;

        mNotificationIcon = null;

        binding.helpButton.setOnClickListener(this::onHelpClick);
    }

    public void setDirects(List directs) {

        // Only guards the first call; a later null argument keeps the previous full list.
        if (directsLogObjects == null) {
            directsLogObjects = new ArrayList<>();
        }

        // With a non-null list, the full list is replaced and a separate copy seeds the displayed
        // list.
        if (directs != null) {
            directsLogObjects = directs;
            filteredObjects = new ArrayList<>(directs);
        } else {
            // Null input empties the displayed list, but filterDirects below refills it from
            // directsLogObjects. After a load of five items and an empty search, setDirects(null)
            // still shows those five.
            filteredObjects = new ArrayList<>();
        }

        rebuildAdapter();

        // Reapplying the typed text keeps a filter across reloads. This reads binding, so
        // setDirects must only be called after onCreateView.
        String currentFilter = binding.searchInput.getText().toString();
        filterDirects(currentFilter);
    }

    public void handleAction(DirectsLogObject direct, UiAction action) {
        // Actions without a case here are ignored. Rename and delete open their own dialogs, while
        // share and widget go through the presenter.
        switch (action) {
            case DIRECTS_DIALOG_EDIT_FUNCTION:
                openDirectionConfig(direct);
                break;
            case DIRECTS_DIALOG_CHANGE_NAME:
                RenameDirectDialog.create(requireContext(), direct).show();
                break;
            case DIRECTS_DIALOG_SHARE:
                presenter22.shareDirect(direct);
                break;
            case DIRECTS_WIDGET:
                presenter22.fetchLink(direct);
                break;
            case DIRECTS_DIALOG_DELETE:
                DeleteDirectDialog.create(requireContext(), direct).show();
                break;
        }
    }

    public void setRefreshing(boolean refreshing) {
        binding.swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter22.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs reload on every resume, including the return from DirectionConfigActivity.
        presenter22.loadLogs(efObject);
    }

    public void showDetails(EfObject efObject) {
        EfObjectDialog.create(requireContext(), efObject).show();
    }

    public void showActionsDialog(final DirectsLogObject direct) {

        ActionDialog actionDialog = new ActionDialog(getActivity());

        // With full access the menu offers edit, rename, share, pin and delete. Otherwise it
        // offers only pin and share, and that share item has no icon. Each item carries a
        // DeviceDialogAction naming the direct and its UiAction.
        if (AppSettings2.getInstance().hasFullAccess()) {

            actionDialog.setItems(
                    new ActionDialog.ActionItem(
                            getResources().getString(R.string.dlg_edit_function),
                            new DeviceDialogAction(direct, UiAction.DIRECTS_DIALOG_EDIT_FUNCTION),
                            R.drawable.ic_settings),
                    new ActionDialog.ActionItem(
                            getResources().getString(R.string.dlg_change_name),
                            new DeviceDialogAction(direct, UiAction.DIRECTS_DIALOG_CHANGE_NAME),
                            R.drawable.ic_action_rename2),
                    new ActionDialog.ActionItem(
                            getResources().getString(R.string.dlg_share),
                            new DeviceDialogAction(direct, UiAction.DIRECTS_DIALOG_SHARE),
                            R.drawable.ic_users),
                    new ActionDialog.ActionItem(
                            getResources().getString(R.string.directs_pin_to_home_screen),
                            new DeviceDialogAction(direct, UiAction.DIRECTS_WIDGET),
                            R.drawable.ic_widget_silver),
                    new ActionDialog.ActionItem(
                            getResources().getString(R.string.dlg_delete),
                            new DeviceDialogAction(direct, UiAction.DIRECTS_DIALOG_DELETE),
                            R.drawable.ic_delete)
            );
        } else {
            actionDialog.setItems(
                    new ActionDialog.ActionItem(
                            getResources().getString(R.string.directs_pin_to_home_screen),
                            new DeviceDialogAction(direct, UiAction.DIRECTS_WIDGET),
                            R.drawable.ic_widget_silver),
                    new ActionDialog.ActionItem(
                            getResources().getString(R.string.dlg_share),
                            new DeviceDialogAction(direct, UiAction.DIRECTS_DIALOG_SHARE))
            );
        }

        // The direct's alias is the title. The dialog is shown in the child fragment manager, the
        // same one dismissDialog searches.
        actionDialog.build(direct.getAlias(), false)
                .show(getChildFragmentManager(), actionDialog.getDialogTag());
    }

    public void showShareDialog(List directLinks) {

        // Shows the share dialog with the given links and an empty second list; the fixed tag
        // "DirectLinkTag" lets dismissDialog close it.
        DialogFragment addUserFragment = AddDeviceDialog.newInstanceWithElements(
                directLinks, new ArrayList<>(), false);

        addUserFragment.show(
                getChildFragmentManager(),
                "DirectLinkTag"
        );

    }

    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    public void dismissDialog(String dlg_tag) {
        // The cast expects the tagged fragment to be a DialogFragment; an unknown tag yields null
        // and nothing happens.
        DialogFragment frag = (DialogFragment) getChildFragmentManager().findFragmentByTag(dlg_tag);

        if (frag != null) {
            frag.dismiss();
        }
    }

    private void onRefreshRequested() {
        // Swipe-to-refresh reloads the same scope as onResume.
        presenter22.loadLogs(efObject);
    }

    private void onAddClick(View v) {
        if (efObject == null) {
            presenter22.reload();
        } else {
            showDetails(efObject);
        }
    }

    public final void onHelpClick(View v) {
        openDirectLinkPdf(requireContext());
    }

    public final void copyLink(String link) {
        // Puts the link on the clipboard as plain text with a fixed label, then confirms with a
        // toast.
        ClipboardManager clipboard = (ClipboardManager) requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip =
                ClipData.newPlainText("Copied Link", link);

        clipboard.setPrimaryClip(clip);

        Toast.makeText(requireContext(),
                "Link copied to clipboard",
                Toast.LENGTH_SHORT).show();
    }

    public static DirectsListFragment newInstance() {
        return new DirectsListFragment();
    }

    /**
     * Arguments survive fragment recreation, so onCreate can restore the object from them each
     * time.
     */
    public static DirectsListFragment newInstanceWithObject(EfObject object) {
        DirectsListFragment fragment = new DirectsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(DirectsActivity.argEfObject, object);
        fragment.setArguments(args);
        return fragment;
    }


    public void openDirectionConfig(DirectsLogObject directsLogObject) {
        // Hands the direct to DirectionConfigActivity as a serializable extra under
        // "arg_el_directs".
        Intent elDirect = new Intent(requireActivity(), DirectionConfigActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("arg_el_directs", directsLogObject);
        elDirect.putExtras(extras);
        startActivity(elDirect);
    }

    public static void openDirectLinkPdf(Context ctx) {
        // Pobierz server z shared_preferences
        SharedPreferences prefs = ctx.getSharedPreferences(
                "serverConfig",
                Context.MODE_PRIVATE
        );

        // The server host comes from the "serverConfig" preferences and falls back to a string
        // resource when the key is absent.
        String server = prefs.getString("server_factory_data", ctx.getString(R.string.default_server2));

        // Pobierz język systemu (np. pl, en, de, fr itd.)
        String lang = Locale.getDefault().getLanguage();

        // Zbuduj endpoint
        String url = "https://" + server + "/docs/directlink?language=" + lang;

        // With a German locale, the URL path ends in /docs/directlink?language=de.
        Log.i("DirectsListFragment", "Link to DirectLink.pdf: " + url);

        try {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Any failure to start the view intent, such as no app able to handle it, shows a
            // toast instead of crashing.
            ctx.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(ctx, ctx.getString(R.string.open_browser_error), Toast.LENGTH_SHORT).show();
        }
    }

    // --- FILTROWANIE ---

    /**
     * Wywołuje filtrowanie listy urządzeń na podstawie tekstu wprowadzonego przez użytkownika.
     */
    public static void forwardFilter(DirectsListFragment fragment, String text) {
        // Static entry point used by the search box watcher; it only delegates.
        fragment.filterDirects(text);
    }

    /**
     * Filtruje listę urządzeń na podstawie tekstu wprowadzonego przez użytkownika.
     * Wyszukuje w polu "alias", nazwie typu urządzenia (el_type) oraz kanale.
     *
     * @param text Tekst do filtrowania
     */
    private void filterDirects(String text) {
        // Each item is matched against one combined string: the alias, a space and the device
        // model name, plus " [channel label N]" when a channel is set. Alias "Gate", model name M
        // and channel 2 give "Gate M [label 2]", and the search "gate" matches once both sides are
        // lowercased. An empty search matches every item.
        List<DirectsLogObject> tmp = new ArrayList<>();

        // Null check na początku
        if (directsLogObjects == null) {
            // Inicjalizujemy pustą listę i kontynuujemy
            Log.w("DirectsListFragment", "directsLogObjects is null, init empty list");
            // A null list becomes an empty one, so the filter simply produces no rows.
            directsLogObjects = new ArrayList<>();
        }

        // Elements are assumed to be DirectsLogObject; the raw field type does not enforce it.
        for (DirectsLogObject o : (List<DirectsLogObject>) directsLogObjects) {
            String combinedSearchText = o.getAlias() + " " +
                    DeviceModel.findModel(o.getEl_type()).getDeviceName();

            // Only items with a channel get the bracketed label. requireContext here means
            // filtering must run while the fragment is attached.
            if (o.getChannel() != null) {
                // Pobieranie Context bezpośrednio z Fragmentu
                String channelLabel = requireContext().getString(R.string.channel_label) +
                        " " + o.getChannel();

                combinedSearchText += " [" + channelLabel + "]";
            }

            // Both sides use toLowerCase with the default locale, so matching follows that
            // locale's case rules.
            if (combinedSearchText.toLowerCase()
                    .contains(text.toLowerCase())) {
                tmp.add(o);
            }
        }

        // Results are ordered by String.compareTo on the alias, which is case-sensitive, so "Zeta"
        // sorts before "alpha".
        Collections.sort(
                tmp,
                (x, y) -> x.getAlias().compareTo(y.getAlias())
        );

        // Null check na filteredObjects
        if (filteredObjects != null) {
            // Clearing and refilling keeps the instance the adapter holds; a new list would leave
            // the adapter showing the old one.
            filteredObjects.clear();
        } else {
            filteredObjects = new ArrayList<>();
        }
        filteredObjects.addAll(tmp);

        // Null check na adapterze
        if (adapter != null) {
            // Używamy notifyDataSetChanged(), aby poinformować o zmianie całego zbioru (filtrowanie)
            adapter.notifyDataSetChanged();
        } else {
            Log.w("DirectsListFragment", "Adapter is null during filter, skipping notify");
        }
    }

    public void showWidgetPinDialog(DirectsLogObject data) {

        // Pinning widgets needs API 26; older systems get a toast, and nothing is stored.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            Toast.makeText(getContext(),
                    "Wymagany Android 8.0 (API 26) lub wyższy", Toast.LENGTH_SHORT).show();
            return;
        }

        Context context = this.requireContext();

        AppWidgetManager appWidgetManager =
                context.getSystemService(AppWidgetManager.class);

        // When the launcher cannot pin widgets, the method stops before writing preferences.
        if (!appWidgetManager.isRequestPinAppWidgetSupported()) {
            Toast.makeText(context,
                    "Launcher nie obsługuje przypinania widgetów",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        JsonMapper ow = new JsonMapper();
        // Serializes the whole direct with JsonMapper.
        String serializedJSON = ow.toJson(data);

        android.content.SharedPreferences prefs =
                context.getSharedPreferences("WIDGET_PREFS", android.content.Context.MODE_PRIVATE);

        Log.d("SerializedJSON", serializedJSON);

        // commit writes synchronously and overwrites any earlier value, so only the latest chosen
        // direct is kept under DIR_LINK. The result is only logged, and the dialog is shown even
        // if the write fails.
        boolean success = prefs.edit().putString("DIR_LINK", serializedJSON).commit();

        Log.d("CommitStatus", "Zapis do SharedPreferences: " + success);

        android.view.View dialogView = android.view.LayoutInflater.from(context)
                .inflate(R.layout.dialog_pin_widget_extafreewidget, null);

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(
                context,
                R.style.ThemeOverlay_Material3_Dialog_Alert
        )
                .setView(dialogView)
                .create();

        if (dialog.getWindow() != null) {
            // Clears the default dialog window background.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // --- mały widget ---
        LinearLayout smallContainer = dialogView.findViewById(R.id.smallContainer);
        View smallWidget = smallContainer.findViewById(R.id.favoriteSwitchWidget);
        TextView smallName = smallWidget.findViewById(R.id.extaFreeWidget);
        smallName.setText(data.getAlias());
        // The preview copies are made non-clickable and non-focusable, so taps fall through to the
        // container listeners below.
        disableClickRecursively(smallWidget);
        // Tapping the small preview requests an ExtaWidget; the wide preview below requests
        // ExtaWidgetWide instead.
        smallContainer.setOnClickListener(v ->
                pinSmallWidget(context, appWidgetManager, dialog, v)
        );

        // --- duży widget ---
        LinearLayout wideContainer = dialogView.findViewById(R.id.wideContainer);
        View wideWidget = wideContainer.findViewById(R.id.favoriteSwitchWidgetWide);
        TextView wideName = wideWidget.findViewById(R.id.extaFreeWidgetWide);
        wideName.setText(data.getAlias());
        disableClickRecursively(wideWidget);
        wideContainer.setOnClickListener(v ->
                pinWideWidget(context, appWidgetManager, dialog, v)
        );
        dialog.show();
    }

    /**
     * Walks the whole subtree depth-first; null is ignored.
     */
    public final void disableClickRecursively(View view) {
        if (view == null) return;

        view.setClickable(false);
        view.setFocusable(false);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                disableClickRecursively(group.getChildAt(i));
            }
        }
    }

    public final void pinSmallWidget(Context context,
                                     AppWidgetManager manager,
                                     AlertDialog dialog,
                                     View v) {

        // Requests the small provider, then closes the chooser dialog whether or not the launcher
        // accepts.
        requestPinWidget(context, manager, ExtaWidget.class);
        dialog.dismiss();
    }

    public final void pinWideWidget(Context context,
                                    AppWidgetManager manager,
                                    AlertDialog dialog,
                                    View v) {

        requestPinWidget(context, manager, ExtaWidgetWide.class);
        dialog.dismiss();
    }

    public final void requestPinWidget(Context context,
                                       AppWidgetManager manager,
                                       Class<?> providerClass) {

        ComponentName provider =
                new ComponentName(context, providerClass);

        // The API level and launcher support are checked again because this public method can be
        // called on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                manager.isRequestPinAppWidgetSupported()) {

            // The callback is a broadcast to the provider class itself with action
            // "WIDGET_PINNED", which the system sends once the widget is placed.
            Intent pinnedCallback = new Intent(context, providerClass);
            pinnedCallback.setAction("WIDGET_PINNED");

            // PendingIntents on API 31 and above must declare mutability. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent per provider class.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

            PendingIntent callback = PendingIntent.getBroadcast(
                    context,
                    0,
                    pinnedCallback,
                    flags
            );

            // No extras are passed for the new widget.
            manager.requestPinAppWidget(provider, null, callback);

        } else {
            Toast.makeText(context,
                    getString(R.string.launcher_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void shareLink(DirectShareString link) {
        try {
            // Shares the URL as plain text through a chooser with a localized subject. If starting
            // the chooser throws, the URL is copied to the clipboard instead.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, requireContext().getString(R.string.direct_notification_share_feature));
            intent.putExtra(Intent.EXTRA_TEXT, link.getUrl());

            startActivity(Intent.createChooser(
                    intent,
                    requireContext().getString(R.string.directs_share_by)
            ));

        } catch (Exception e) {
            e.printStackTrace();
            copyLink(link.getUrl());
        }
    }
}
