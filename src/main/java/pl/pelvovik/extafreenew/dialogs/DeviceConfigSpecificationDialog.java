/*
 * Shows a device's configuration details and, under one app name only, links to its instruction
 * PDFs once they are confirmed to exist. newInstance packs the device and configuration into the
 * arguments; initViews reads them, fills the version, serial, name and update fields, and starts
 * loadInstructionLinks. That method starts a background HEAD check for each of two candidate URLs.
 * Each result returns on the main thread to onLinkChecked, and the checks share a counter and a
 * link list. After the last result the links are shown, or if none exist, one fallback URL is
 * checked through InstructionLinksCallback before the same display step runs.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.CrashReporter;
import unnamed.DeviceUpdateEvent;
import de.greenrobot.event.EventBus;

public class DeviceConfigSpecificationDialog extends BaseDialog {
    /**
     * Receives the outcome of checkUrlAsync; it is called from onPostExecute on the main thread,
     * so implementations may update views.
     */
    public interface UrlCheckCallback {
        void onResult(boolean reachable);
    }

    @BindView(R.id.config_sena)
    TextView mVersion;

    @BindView(R.id.config_serial)
    TextView mSerial;

    @BindView(R.id.config_update_sena)
    TextView mUpdateVersion;

    @BindView(R.id.layout_update_version)
    PercentRelativeLayout mLayoutUpdateVersion;

    @BindView(R.id.config_device_name)
    TextView mDeviceName;

    @BindView(R.id.dialog_config_progress)
    ProgressBar mProgress;

    @BindView(R.id.dialog_config_btn_update)
    Button mUpdateButton;

    @BindView(R.id.dialog_config_modulename)
    TextView mDialogTitle;

    @BindView(R.id.type_device)
    TextView typeDevice;

    @BindView(R.id.instruction)
    LinearLayout instruction;

    @BindView(R.id.instruction_links)
    TextView instruction_links;

    /**
     * Both are set in initViews from the arguments; device is also the payload of the update
     * event.
     */
    public Device device;

    public Configuration configuration;

    /**
     * Static entry point so InstructionLinksCallback can hand the final list back to this dialog.
     */
    public static void refreshInstructionLinks(DeviceConfigSpecificationDialog dialog, List<String> links) {
        dialog.showInstructionLinks(links);
    }

    public static DeviceConfigSpecificationDialog newInstance(Device device, Configuration configuration) {
        DeviceConfigSpecificationDialog deviceSpecificationDialog = new DeviceConfigSpecificationDialog();
        Bundle bundle = new Bundle();
        // putSerializable requires Device and Configuration to be Serializable; these keys must
        // match the ones read in initViews.
        bundle.putSerializable("arg_receiver", device);
        bundle.putSerializable("arg_conf", configuration);
        deviceSpecificationDialog.setArguments(bundle);
        return deviceSpecificationDialog;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_receiver_specification;
    }

    @Override
    public void initViews() {
        if(getArguments() != null) {
            device = (Device) getArguments().getSerializable("arg_receiver");
            configuration = (Configuration) getArguments().getSerializable("arg_conf");
            // A null configuration leaves the version and update views as laid out, but the device
            // fields below are still filled.
            if(configuration != null) {
                if(configuration.getNewVersion() != null && !"".equals(configuration.getNewVersion())){
                    mVersion.setText(configuration.getNewVersion());
                } else{
                    // Used when there is no non-empty new-version text; for example, a version of
                    // 1.5 is shown as "1.5".
                    mVersion.setText(Double.toString(configuration.getVersion()));
                }
                // The selected state also serves as the gate checked in onUpdateClick: it is true
                // when an update is available or ExtaFreeApp.disabledFlag is set.
                mUpdateButton.setSelected(configuration.isUpdateAvailable() || ExtaFreeApp.disabledFlag);
                if(configuration.getUpdate_version() != null){
                    mLayoutUpdateVersion.setVisibility(View.VISIBLE);
                    mUpdateVersion.setText(configuration.getUpdate_version());
                } else{
                    mLayoutUpdateVersion.setVisibility(View.GONE);
                }
            }
            mDeviceName.setText(device.getDefaultModel().getDeviceName());
            mSerial.setText(Integer.toString(device.getSerial()));
            mDialogTitle.setText(device.getName());

            loadInstructionLinks(device.getDefaultModel());
        }
    }

    /**
     * Builds the file-name label used in the manual URLs: the listed models map to fixed labels,
     * and any other model falls back to its device name. A null model throws at getDeviceName
     * before the switch.
     */
    public static String getModelLabel(DeviceModel deviceModel) {
        String modelNazwa = deviceModel.getDeviceName();

        switch (deviceModel) {
            case P457_2:
                return "p-4572";
            case P457_4:
                return "p-4574";
            case P456_8:
                return "p-4568";
            case P456_36:
                return "p-45636";
            case RNK24_TEMPERATURE_SENSOR:
                return "RNK-24";
            case TEMPERATURE_SENSOR:
                return "RNK-22";
            case ROB21:
                return "rob-2112-24v";
            case P521_L:
                return "p-521l";
            case P260:
                return "p-260";
            default:
                return modelNazwa;
        }
    }

    public final void loadInstructionLinks(DeviceModel model) {
        // Links are looked up only when the app_name string equals one fixed name; otherwise the
        // instruction area keeps its laid-out visibility.
        if (!ExtaFreeApp.getAppContext().getString(R.string.app_name).equals("Exta Life")) {
            return;
        }

        String modelLabel = getModelLabel(model);

        String linkUrl1;
        String linkUrl2;
        String instructionText1;
        String instructionText2;

        // The language picks both the URL path and the link labels: "pl" gets the Polish pair, and
        // every other language gets the English pair.
        if (Locale.getDefault().getLanguage().equals("pl")) {
            linkUrl1 = "https://manuals.example/pl/exta-life/" + modelLabel + "-instrukcja.pdf";
            linkUrl2 = "https://manuals.example/pl/exta-life/" + modelLabel + "-instrukcja2.pdf";
            instructionText1 = "pełna.pdf";
            instructionText2 = "skrócona.pdf";
        } else  {
            linkUrl1 = "https://manuals.example/en/exta-life/" + modelLabel + "-manual.pdf";
            linkUrl2 = "https://manuals.example/en/exta-life/" + modelLabel + "-manual2.pdf";
            instructionText1 = "full.pdf";
            instructionText2 = "short.pdf";
        }

        List<String> linkUrls = new ArrayList<>();
        linkUrls.add(linkUrl1);
        linkUrls.add(linkUrl2);

        // Counts the checks still pending. It starts at 2, and onLinkChecked reads it to find the
        // index and decrements it to detect the last result.
        AtomicInteger remainingUrls = new AtomicInteger(linkUrls.size());
        List<String> links = new ArrayList<>();

        // Both checks share this one callback; the lambda captures the URLs, labels, counter and
        // result list, so onLinkChecked needs no fields for them.
        UrlCheckCallback overallCallback = reachable -> onLinkChecked(linkUrls, remainingUrls, linkUrl1, instructionText1, linkUrl2, instructionText2, links, modelLabel, reachable);

        for (String url : linkUrls) {
            // Each check uses a 2000 ms connect and read timeout; a slow or failing host ends as
            // false in the background and does not block the UI thread.
            checkUrlAsync(url, 2000, overallCallback);
        }
    }

    /**
     * Handles one check result. The index is read before the counter is decremented: with two
     * URLs, the first result sees 2 remaining and index 0, and the second sees 1 and index 1. The
     * second result's decrement to 0 triggers the final step.
     */
    public final void onLinkChecked(List<String> linkUrls,
                               AtomicInteger remainingUrls,
                               String linkUrl1,
                               String instructionText1,
                               String linkUrl2,
                               String instructionText2,
                               List<String> links,
                               String modelName,
                               boolean urlExists) {
        // The checks finish in the order they were started, so the number of finished checks is the URL's index
        int urlIndex = linkUrls.size() - remainingUrls.get();

        if (urlExists) {
            String url = linkUrls.get(urlIndex);
            String instructionText;
            // Chooses the label from the URL: the first URL at index 0 gets the first label, the
            // second URL gets the second label, and anything else falls back to the first label.
            if (url.equals(linkUrl1) && urlIndex == 0) {
                instructionText = instructionText1;
            } else if (url.equals(linkUrl2)) {
                instructionText = instructionText2;
            } else {
                instructionText = instructionText1;
            }
            // Builds an HTML anchor; showInstructionLinks joins the anchors and renders them with
            // Html.fromHtml.
            String link = "<a href=\"" + url + "\">" + instructionText + "</a>\n";
            links.add(link);
        }

        int left = remainingUrls.decrementAndGet();
        if (left == 0) {
            if (links.isEmpty()) {
                // Neither manual was found, try the single user manual instead
                String fallbackUrl = "https://manuals.example/pl/exta-life/" + modelName + "-instrukcja-obslugi.pdf";
                // The fallback result goes to InstructionLinksCallback, which adds the link under
                // the first label if the URL is reachable and then calls showInstructionLinks in
                // both cases.
                checkUrlAsync(fallbackUrl, 2000, new InstructionLinksCallback(this, links, fallbackUrl, instructionText1));
            } else {
                // At least one manual exists, so its anchors are shown now, in the order the
                // results arrived.
                showInstructionLinks(links);
            }
        }
    }

    /**
     * Sends a HEAD request and treats only HTTP 200 as reachable; any other status returns false
     * with nothing reported. Any IOException, including a malformed URL or a timeout, is sent to
     * CrashReporter with the URL as a custom key and also returns false. It does network I/O, so
     * Android requires it to run off the main thread.
     */
    public static boolean isUrlReachable(String urlString, int timeoutMillis) {
        try {
            URL url = new URL(urlString);
            // Wrapped by Firebase Performance, so the request is recorded as a network trace.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.setRequestMethod("HEAD");
            return (connection.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (IOException e) {
            CrashReporter.getInstance().setCustomKey("missing instruction: ", urlString);
            CrashReporter.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * doInBackground runs the blocking check on a worker thread, and onPostExecute passes the
     * result to the callback on the main thread. The Boolean cannot be null because isUrlReachable
     * returns a primitive.
     */
    public static void checkUrlAsync(String urlString, int timeoutMillis, UrlCheckCallback callback) {
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return DeviceConfigSpecificationDialog.isUrlReachable(urlString, timeoutMillis);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                callback.onResult(result);
            }
        };
        task.execute();
    }

    public final void showInstructionLinks(List<String> links) {
        // An empty list joins to an empty string, and in that case the instruction area is left
        // unchanged.
        String joinedLinks = String.join("", links);
        if (!joinedLinks.isEmpty()) {
            instruction_links.setText(Html.fromHtml(joinedLinks));
            // LinkMovementMethod makes the anchors respond to taps; without it the labels would
            // show but taps would do nothing.
            instruction_links.setMovementMethod(LinkMovementMethod.getInstance());
            instruction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.dialog_config_btn_update)
    public void onUpdateClick() {
        // Does nothing unless initViews selected the button from the update flags. When it is
        // selected, the device is posted as a DeviceUpdateEvent and the dialog closes.
        if(mUpdateButton.isSelected()) {
            EventBus.getDefault().post(new DeviceUpdateEvent(device));
            dismiss();
        }
    }
}
