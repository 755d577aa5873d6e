/*
 * Registers with EventBus when built and must be released through onDestroy. Each operation shows
 * progress, calls a HistoryManager method with a callback, and posts its view updates through the
 * main-thread Handler. Every posted block checks view for null, so a reply that arrives after
 * onDestroy changes nothing on screen. An export runs in two stages: exportHistory yields an
 * ExportObject, then a new thread downloads from the address built with the controller's host into
 * the picked Uri.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import pl.nortara.TCPClient;
import pl.nortara.command.Error;
import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.managers.history.json.ExportObject;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * Presenter of the history settings screen: saves the logging settings and exports a device's
 * history. The export is prepared by the controller and downloaded from it into the file the user
 * picked, after which the share dialog is offered. A confirmed chart reset clears the logged history.
 */
public class ListViewModel {
    public DeviceChartView view;
    /**
     * Callbacks and the download thread reach the view only through posts to this main-looper
     * Handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public ListViewModel(DeviceChartView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /** The reset dialog of the settings screen: clears the device's logged history. */
    public void onEvent(ResetCounterEvent event) {
        // A reset event with resetCharts false is ignored: no progress is shown and no request is
        // sent.
        if (!event.resetCharts) {
            return;
        }
        view.setProgressVisible(true);
        HistoryManager.resetHistoryCharts(event.device.getSerial(), new HistoryManager.OnSuccessResponse() {
            @Override
            public void onSuccess() {
                main.post(() -> {
                    if (view != null) {
                        view.setProgressVisible(false);
                    }
                });
            }

            @Override
            public void onFailure(Error error) {
                main.post(() -> {
                    if (view != null) {
                        view.setProgressVisible(false);
                    }
                });
                // Sits outside the posted block, so the message is shown even when the view is
                // already gone.
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    public void saveConfiguration(ConfigurationObject configuration) {
        view.setProgressVisible(true);
        HistoryManager.saveConfiguration(configuration, new HistoryManager.OnSuccessResponse() {
            @Override
            public void onSuccess() {
                main.post(() -> {
                    if (view != null) {
                        view.setProgressVisible(false);
                        // Hands back the same configuration object that was passed to
                        // saveConfiguration, captured by the callback.
                        view.onConfigurationSaved(configuration);
                    }
                });
            }

            @Override
            public void onFailure(Error error) {
                main.post(() -> {
                    if (view != null) {
                        view.setProgressVisible(false);
                    }
                });
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    public void exportData(int serial, Uri fileUri) {
        view.setProgressVisible(true);
        HistoryManager.exportHistory(serial, new HistoryManager.OnExportResponseListener() {
            @Override
            public void onSuccess(ExportObject export) {
                // The download host is the address of the current TCP socket to the controller;
                // the export object builds the full download address from it.
                String host = TCPClient.getInstance().socket.getInetAddress().getHostAddress();
                // Progress stays visible here; only the download's own post hides it, once the
                // copy succeeds or fails.
                new Thread(() -> download(export.getFulDomain(host), fileUri)).start();
            }

            @Override
            public void onFailure(Error error) {
                main.post(() -> {
                    if (view != null) {
                        view.setProgressVisible(false);
                    }
                });
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    private void download(String address, Uri fileUri) {
        Context context = ExtaFreeApp.getAppContext();
        boolean saved;
        try (InputStream in = new URL(address).openStream();
             OutputStream out = context.getContentResolver().openOutputStream(fileUri)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns no bytes; -1 marks the end of the
            // stream.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        // A final copy of saved, because the lambda can capture only effectively final locals;
        // saved is assigned on both paths.
        boolean done = saved;
        main.post(() -> {
            if (view == null) {
                return;
            }
            view.setProgressVisible(false);
            if (done) {
                view.showBackupShareDialog();
            } else {
                view.showErrorCode(R.string.export_failed);
            }
        });
    }

    /**
     * Unregistering stops further ResetCounterEvent deliveries; clearing view makes pending posts
     * skip their UI work.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
