/*
 * Creates and restores device-configuration backups stored as .bak text files, either in the app's
 * external "backups" folder or at a document URI the user picks. A backup is requested from
 * BackupManager and, on success, its lines are written out by writeBackupFile. A restore reads
 * every line of the chosen file into lines and then replays them to the device one frame at a
 * time. Control passes through button listeners, activity-result launchers, confirmation dialogs
 * and EventBus events, which arrive only between onResume and onPause. BackupRequestEvent picks
 * create, restore or share, RangeChangedEvent picks a listed file, and IntHolder drives the
 * frame-sending loop.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.backup.BackupManager;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.BackupConfirmationDialog;
import pl.pelvovik.extafreenew.dialogs.BackupCreateUpdateDialog;
import pl.pelvovik.extafreenew.dialogs.BackupRestoreUpdateDialog;
import pl.pelvovik.extafreenew.dialogs.BackupShareConfirmationDialog;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

public class BackupsFragment extends BaseFragment {
    /**
     * Set from getActivity() in onCreate and cast to FragmentActivity wherever a dialog is shown,
     * so the host activity must be a FragmentActivity.
     */
    public Context activity;

    /**
     * Set only by startBackupWithPrefix and cleared in both backup callbacks; while true,
     * writeBackupFile adds backupPrefix to the file name and shows no share dialog.
     */
    public boolean usePrefix;
    public String backupPrefix;

    public BackupsFragmentBinding binding;

    public final String tag = BackupsFragment.class.getSimpleName();
    /**
     * Created by startConnectionWait; onPause cancels it so that no backup starts after the screen
     * has left the foreground.
     */
    public CountDownTimer timer;
    /**
     * exportUri is the target chosen in the create-document picker, written when saveToURI is true
     * and used by shareBackup when shareFile is null; selectedUri is the source read by
     * restoreBackup when useUri is true.
     */
    public Uri exportUri, selectedUri;

    /**
     * Raw lines of the backup being restored; the IntHolder loop turns each entry into one frame
     * and uses its size as the frame count.
     */
    public List<String> lines = new ArrayList<>();
    /**
     * Names of the last listing; onEvent(RangeChangedEvent) reads it with a 1-based position, so a
     * new listing must not replace it while the chooser is open.
     */
    public final ArrayList<String> fileNames = new ArrayList<>();
    // Importowalna lista DocumentFile wypełniana w loadBackupsFromUri()
    public final ArrayList<DocumentFile> documentFiles = new ArrayList<>();

    /**
     * All three launchers are registered in onCreate, because the Activity Result API requires
     * registration before the fragment is started.
     */
    public ActivityResultLauncher<Intent> openTreeLauncher;
    public ActivityResultLauncher<Intent> openFileLauncher;
    public ActivityResultLauncher<Intent> createFileLauncher;

    /**
     * Suffix used to filter listings, to validate a picked file and to build suggested names; the
     * check is case-sensitive.
     */
    public final String backupExtension = ".bak";

    /**
     * Directory that restoreFromName resolves names against; it is reassigned by
     * setupClickListeners, loadBackupsFromDir(null) and local writes.
     */
    public File backupDir;

    // Plik przygotowany do share (gdy zapis do zewnętrznego katalogu aplikacji)
    public File shareFile;

    // ---- Lifecycle ----
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        openTreeLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            onOpenDocumentResult(result);
        });
        openFileLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            onBackupFileChosen(result);
        });
        createFileLauncher = registerForActivityResult(new StartActivityForResult(), this::onExportTargetChosen);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupClickListeners and bindViews run, since both read
        // views from it.
        binding = BackupsFragmentBinding.inflate(inflater, container, false);
        setupClickListeners();
        bindViews();
        return binding.getRoot();
    }

    /**
     * Handles the folder picker started by checkReadPermission; on a cancel or an empty result
     * nothing is listed.
     */
    private void onOpenDocumentResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri treeUri = result.getData().getData();
            loadBackupsFromUri(treeUri);
        }
    }

    /**
     * Checks every 500 ms, for up to 6000 ms, whether AppSettings reports a connection. The backup
     * to exportUri starts on the first connected tick, or when the time runs out even if there is
     * still no connection. For example, with a connection at about 1.5 s the third tick starts it.
     */
    private void startConnectionWait() {
        timer = new CountDownTimer(6000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (AppSettings.getInstance().isConnected()){
                    System.out.println("Success Connection");
                    // Cancelling before the backup starts stops onFinish from starting a second
                    // backup for the same export.
                    timer.cancel();
                    performBackup(activity, true, true);
                }
            }

            @Override
            public void onFinish() {
                System.out.println("Finish timer!");
                performBackup(activity, true, true);
            }
        };
        timer.start();
    }

    /**
     * Copies the icons and layouts of the embedded main layout into the m-prefixed view fields.
     */
    private void bindViews() {
        MainLayoutBinding mainLayout = binding.mainLayout;
        mConnectionIcon = mainLayout.connectionIcon;
        mNotificationIcon = mainLayout.notificationIcon;
        mBackIcon = mainLayout.backIcon;
        mHomeIcon = mainLayout.homeIcon;
        mBackLayout = mainLayout.backLayout;
        mUserIcon = mainLayout.userIcon;
    }

    /** Launch "CREATE_DOCUMENT" so the user saves the file.
     *  - The user can choose a location and file name.
     */
    private void launchCreateDocument() {
        boolean hasPermission = checkWritePermission();
        // Stops only when checkWritePermission returns false, that is, when it has just sent the
        // user to the settings screen.
        if(!hasPermission){return;}

        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        // The suggested name is the buildBackupName stamp plus ".bak", in the form
        // yyyy-MM-dd(HH:mm:ss) [user].bak; the user can still change it.
        intent.putExtra(Intent.EXTRA_TITLE, buildBackupName() + backupExtension);
        intent.setType("*/*");
        createFileLauncher.launch(Intent.createChooser(intent, "Choose file " + "*" +backupExtension));
    }
    /**
     * Returns false only when a rationale should be shown, after opening this app's settings
     * screen. It returns true both when permission is already granted and right after a first-time
     * request, because that request is asynchronous and its result is not awaited here.
     */
    private boolean checkWritePermission(){
        // Check if the permission to write external storage has been granted
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Check if permission request has been denied
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // Show a toast that explains why the permission is needed
                Toast.makeText(activity, R.string.permission_required_dialog_message, Toast.LENGTH_LONG).show();

                // Open app settings so the user can enable the permission
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                return false;
            } else {
                // Request the permission for the first time
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        return true;
    }

    // ---- Wybór źródła --------------------------------------------------------------
    /** Obsługa zwrotki z "OPEN_DOCUMENT". */
    public final void onBackupFileChosen(ActivityResult result) {
        // Any result other than RESULT_OK, such as a back press in the picker, is ignored.
        if (result.getResultCode() != Activity.RESULT_OK) return;

        Intent data = result.getData();
        // Stored so that a later confirmed restore with useUri can open this document.
        selectedUri = data.getData();

        // 1) Spróbuj encodedPath
        if (selectedUri.getEncodedPath().endsWith(backupExtension)) {
            Log.i(tag, "Chosen correct file:" + data.getData().getEncodedPath());
            String path = selectedUri.getEncodedPath();
            // Keeps the text after the last slash, for example "dir/name.bak" becomes "name.bak";
            // a path with no slash is kept whole.
            String baseDirName = path.substring(path.lastIndexOf("/")+1);
            BackupConfirmationDialog bcd = BackupConfirmationDialog.newBackupDialogWithPath(baseDirName, true, true);
            bcd.show(((FragmentActivity) activity).getSupportFragmentManager(), "BackupConfirmationDialogTag");
        } else {
            // 2) Spróbuj rozwiązać do ścieżki fizycznej, by wyciągnąć nazwę
            String path = UriHelper.getPathFromUri(activity, selectedUri);
            if (path != null && path.endsWith(backupExtension)) {
                Log.i(tag, "Chosen correct file: " + path + " || seconds method!");
                String baseDirName = path.substring(path.lastIndexOf("/")+1);
                BackupConfirmationDialog bcd = BackupConfirmationDialog.newBackupDialogWithPath(baseDirName, true, true);
                bcd.show(((FragmentActivity) activity).getSupportFragmentManager(), "BackupConfirmationDialogTag");
            } else {
                // Logs both checks to show why the file was rejected before telling the user it is
                // the wrong file.
                Log.i(tag, "Chosen wrong Backup file! " + "| getEncodedPath:" + data.getData().getEncodedPath() + " | getPathFromUri: "+UriHelper.getPathFromUri(activity, selectedUri));
                Toast.makeText(activity, R.string.wrong_file, Toast.LENGTH_SHORT).show();
            }
        }
    }
    public final void onExportTargetChosen(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) return;
        // Stores the target before the connection wait, because performBackup's success path later
        // writes to exportUri.
        exportUri = result.getData().getData();
        // Teraz faktycznie dociągnij backup i zapisz do wskazanego URI
        startConnectionWait();
    }

    public final void onExportClick(View view) {
        launchCreateDocument();
    }

    public final void onPathClick(String path, View view) {
        showHelpDialog(
                activity.getString(R.string.path_button_title),
                String.format(activity.getString(R.string.path_button_message), path)
        );
    }

    /**
     * The message argument is the backup directory path that setupClickListeners binds to this
     * button.
     */
    public final void onFileNameClick(String message, View view) {
        showHelpDialog(
                activity.getString(R.string.file_button_title),
                String.format(activity.getString(R.string.file_button_message), message)
        );
    }

    public final void onHelpClick(View view) {
        showHelpDialog(
                activity.getString(R.string.help_button_title),
                getString(R.string.help_button_message)
        );
    }

    public final void onInfoClick(View view) {
        showHelpDialog(
                activity.getString(R.string.info_button_title),
                getString(R.string.info_button_message)
        );
    }

    public final void onRestoreClick(View view) {
        BackupConfirmationDialog bcd = BackupConfirmationDialog.newBackupDialog(false);
        bcd.show(((FragmentActivity) activity).getSupportFragmentManager(), "BackupConfirmationDialogTag");
    }

    public final void onLocalRestoreClick(View view) {
        // A null path means the app's external "backups" directory, which is also assigned to
        // backupDir.
        loadBackupsFromDir(null);
    }

    public final void onPickerClick(View view) {
        openBackupPicker();
    }

    public void openBackupPicker() {
        // Check if read external storage permission is granted
        if (!checkReadPermission()) {
            return;
        }

        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.setType("*/*");
        openFileLauncher.launch(Intent.createChooser(pickIntent, "Choose file " + "*" +backupExtension));
    }
    /**
     * Returns true only when READ_EXTERNAL_STORAGE is granted. Without it there are three cases: a
     * rationale sends the user to settings; on API 33 or higher it opens a folder picker whose
     * result reaches loadBackupsFromUri; otherwise it asks for the permission. All three return
     * false.
     */
    public final boolean checkReadPermission() {
        // Check if permission is granted
        int permission = ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Check if the user has denied the permission before
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

            if (showRationale) {
                // Show a toast explaining why the permission is needed
                Toast.makeText(activity, R.string.read_permission_required, Toast.LENGTH_LONG).show();
                // Open app settings so the user can enable the permission
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Open folder picker
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                openTreeLauncher.launch(intent);
            } else {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
            return false;
        }
        return true;
    }

    /**
     * Shows the names in a chooser dialog; onEvent(RangeChangedEvent) maps the chosen position
     * back into fileNames.
     */
    public final void showChooser(ArrayList<String> data) {
        ConfigChooserDialog chooserDialog = ConfigChooserDialog.newInstance(getString(R.string.file_button_title), data, 102);
        chooserDialog.show(getChildFragmentManager(), chooserDialog.getTag());
    }

    public final void loadBackupsFromDir(String path) {
        fileNames.clear();
        // Clearing documentFiles makes the next restore request use backupDir or selectedUri
        // instead of the document list from an earlier folder pick.
        documentFiles.clear();

        if (path == null) {
            File backupDir = activity.getExternalFilesDir("backups");
            this.backupDir = backupDir;
            path = backupDir.toString();
        }
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        // listFiles returns null when the path is not a directory or cannot be read, and that case
        // is handled the same as an empty folder.
        File[] files = directory.listFiles();

        if (files != null)
        {
            for (File file : files) {
                if (file.getName().endsWith(backupExtension)) {
                    fileNames.add(file.getName());
                }
            }
        }

        // With no matches a toast is shown, with exactly one the confirmation dialog opens
        // directly, and with more the chooser lists them.
        if (fileNames.isEmpty()){
                    // Nie znaleziono żadnych plików .bak
            Toast.makeText(activity, R.string.no_saved_configurations_found, Toast.LENGTH_SHORT).show();
        }
        else if (fileNames.size() == 1) {
                    // Wyświetl tylko jeden plik — pokasuj potwierdzenie
            BackupConfirmationDialog bcd = BackupConfirmationDialog.newBackupDialogWithMessage(fileNames.get(0), true);
            bcd.show(((FragmentActivity) activity).getSupportFragmentManager(), "BackupConfirmationDialogTag");
        } else {
            // Sorted in reverse order of characters, so names that start with the buildBackupName
            // stamp are listed newest first.
            Collections.sort(fileNames, Collections.reverseOrder());
            showChooser(fileNames);
        }
    }
    public final void restoreFromName(String nameFile) {
        // Depends on backupDir still pointing at the folder the name was listed from.
        File fileToRestore = new File(backupDir, nameFile);
        restoreBackup(fileToRestore, false);
    }

    /**
     * Finds documents by exact name and restores each match through the content resolver by
     * pointing selectedUri at it; the useUri argument is not read.
     */
    public final void restoreByName(String nameFile, boolean useUri) {
        for (DocumentFile file : documentFiles) {
            if (file.getName() != null && file.getName().equals(nameFile)) {
                selectedUri = file.getUri();
                restoreBackup(null, true);
            }
        }
    }

    /**
     * Opens a non-cancelable progress dialog and reads the whole file into a fresh lines list. If
     * opening or reading fails, it shows a toast and closes the dialog. Otherwise it posts
     * IntHolder(-1), which starts the frame loop in onEvent(IntHolder).
     */
    public final void restoreBackup(File fileToRestore, boolean useUri) {
        BackupRestoreUpdateDialog backupDialog = new BackupRestoreUpdateDialog();
        backupDialog.show(getChildFragmentManager(), "BackupDialogTag");
        backupDialog.setCancelable(false);
        // A new list, so lines from an earlier restore are never sent again.
        lines = new ArrayList<>();

        FileInputStream inputStream = null;
        boolean failed = false;
        try {
            if (useUri) {
                // openFileDescriptor throws FileNotFoundException when the document cannot be
                // opened, which the first catch handles; AutoCloseInputStream closes the
                // descriptor together with the stream.
                inputStream = new ParcelFileDescriptor.AutoCloseInputStream(
                        activity.getContentResolver()
                                .openFileDescriptor(selectedUri, "r")
                );
            } else {
                inputStream = new FileInputStream(fileToRestore);
            }

            // Decodes using the platform default charset.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;

            // readLine removes line endings, and each line becomes one frame; an empty file gives
            // a frame count of 0, so only the start and end frames are sent.
            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line);
            }
        } catch (FileNotFoundException ex) {
            Toast.makeText(activity, getString(R.string.file_does_not_exists), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
            failed = true;
        } catch (IOException ex) {
            Toast.makeText(activity, getString(R.string.error_reading_file), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
            failed = true;
        } finally {
            try {
                if (inputStream != null) {
                    // Closing here also closes the file descriptor when the source was a URI.
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reading failed: close the progress dialog instead of starting the upload
        if (failed) {
            backupDialog.dismiss();
            return;
        }
        // -1 is the value that makes onEvent(IntHolder) send the start frame.
        EventBus.getDefault().post(new IntHolder(-1));
    }

    /**
     * index is the value that comes back in the next IntHolder, so each frame is sent only after
     * the one before it has succeeded. On failure the error is shown and finishDeviceConfig ends
     * the progress without sending further frames.
     */
    public final void sendFrame(BackupFrame frame, int index) {
        OnSuccessResponseListener sendListener = new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new IntHolder(index));
            }
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showMediaError(error);
                finishDeviceConfig();
            }
        };
        BackupManager.sendObjectFromListBackup(frame, sendListener);
    }

    public final void setupClickListeners() {
        // Also gives backupDir a value at view creation, so restoreFromName has a directory even
        // before any listing.
        File backupDir = activity.getExternalFilesDir("backups");
        this.backupDir = backupDir;
        String path = backupDir.toString();
        // The path is captured once here, so both help buttons show the directory as it was when
        // the view was created.
        binding.pathButton.setOnClickListener(view -> onPathClick(path, view));
        binding.fileNameButton.setOnClickListener(view -> onFileNameClick(path, view));
        binding.helpButton.setOnClickListener(view -> onHelpClick(view));
        binding.infoButton.setOnClickListener(view -> onInfoClick(view));
        binding.restoreButton.setOnClickListener(view -> onRestoreClick(view));
        binding.localRestoreButton.setOnClickListener(view -> onLocalRestoreClick(view));
        binding.pickerButton.setOnClickListener(view -> onPickerClick(view));
        binding.exportButton.setVisibility(View.VISIBLE);
        binding.exportButton.setOnClickListener(view -> onExportClick(view));
    }

    /**
     * Uses a FileProvider URI for shareFile after a local write, and otherwise the exportUri from
     * the picker. The sharing app receives it through EXTRA_STREAM.
     */
    public final void shareBackup(Context activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setAction(Intent.ACTION_SEND);
        // Setting intent type as message/rfc822
        send.setType("message/rfc822");
        final Uri shareUri;
        // Providing intent with file uri
        if (shareFile != null)
        {
            shareUri = FileProvider.getUriForFile(activity,"pl.pelvovik.extafreenew.provider", shareFile);
        } else {
            shareUri = exportUri;
        }
        send.putExtra(Intent.EXTRA_STREAM, shareUri);
        activity.startActivity(send);
    }

    public final void showHelpDialog(String title, String message) {
        DialogFragment helpDialog = HelpDialog.newInstanceWithTitle(title, message);
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
        helpDialog.setCancelable(true);
    }

    /**
     * Does nothing when no fragment has that tag in the child fragment manager.
     */
    public void dismissDialogByTag(String tag) {
        DialogFragment dialog = (DialogFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onEvent(RangeChangedEvent event) {
        // The position is 1-based, so position 1 selects fileNames.get(0); a position of 0 or
        // larger than the list size throws.
        String fileName = fileNames.get(event.getPosition() - 1);
        Log.i(tag, "Chosen file: " + fileName);
        BackupConfirmationDialog bcd = BackupConfirmationDialog.newBackupDialogWithMessage(fileName, true);
        bcd.show(((FragmentActivity) activity).getSupportFragmentManager(), "BackupConfirmationDialogTag");
    }

    @Override
    public void onPause() {
        // Unregistering here, paired with registering in onResume, means events are handled only
        // while the fragment is resumed; the timer is stopped for the same reason.
        EventBus.getDefault().unregister(this);
        if (timer != null)
            timer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
    }

    /**
     * Dismisses the dialog under the tag performBackup uses right away, and one second later posts
     * ProgressEvent(-1) on the main thread.
     */
    public void finishDeviceConfig() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(() -> EventBus.getDefault().post(new ProgressEvent(-1)), 1000);
        dismissDialogByTag("DeviceConfigUpdateReceiverDialogTag");
    }

    /**
     * Starts the backup on the device. A non-null result is written to disk or to exportUri, and
     * usePrefix is reset after either outcome, so only one backup is ever prefixed.
     */
    public final void performBackup(Context context, Boolean saveToURI, Boolean useProgressDialog) {
        BackupCreateUpdateDialog backupDialog = new BackupCreateUpdateDialog();
        if (useProgressDialog) {
            // This tag lets finishDeviceConfig find and dismiss this same dialog.
            backupDialog.show(getChildFragmentManager(), "DeviceConfigUpdateReceiverDialogTag");
            backupDialog.setCancelable(true);
        }
        BackupManager.OnDeviceResponseListener backupListener = new BackupManager.OnDeviceResponseListener() {
            public final List<String> allLines = new ArrayList<>();
            @Override
            public void onProgressing(List progressLines) {
                if (progressLines != null)
                    allLines.addAll(progressLines);
            }
            @Override
            public void onSuccess(List endLines) {
                if (endLines != null) {
                    // Must run before usePrefix is reset, because writeBackupFile reads usePrefix
                    // to build the name and to decide on the share dialog.
                    writeBackupFile(endLines, context, saveToURI);
                }
                usePrefix = false;
                if (useProgressDialog)
                backupDialog.dismiss();
            }
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                usePrefix = false;
                if (useProgressDialog)
                backupDialog.dismiss();
                ErrorToaster.showMediaError(error);
            }
        };
        BackupManager.backup(backupListener);
    }

    /**
     * Joins the lines with a trailing newline after each one, so ["a","b"] becomes "a\nb\n", and
     * writes the bytes in the default charset. It then shows a share dialog with the saved path,
     * unless the backup is prefixed or the fragment manager is destroyed.
     */
    public final void writeBackupFile(List<String> endLines, Context context, Boolean saveToURI){
        StringBuilder manyLines = new StringBuilder();
        for (String line : endLines) {
            manyLines.append(line).append("\n");
        }

        FileOutputStream outputStream = null;
        OutputStream os = null;
        String filePath;
        shareFile = null;
        try {
            if (!saveToURI) {
                String baseDirName = buildBackupName();
                String name;
                if (usePrefix) {
                    // For example a stamp, then the prefix, then ".bak"; without a prefix the
                    // stamp is followed directly by ".bak".
                    name = baseDirName + backupPrefix + backupExtension;
                } else {
                    name = baseDirName + backupExtension;
                }
                // Zapis do zewnętrznego katalogu aplikacji
                backupDir = context.getExternalFilesDir("backups");
                shareFile = new File(backupDir, name);
                filePath = backupDir + "/" + name;
                // FileOutputStream replaces any existing file, so two backups by the same user
                // within the same second end up as one file.
                outputStream = new FileOutputStream(shareFile);
                outputStream.write(manyLines.toString().getBytes());
            } else {
                // 2) Zapis do URI z pickera
                os = context.getContentResolver().openOutputStream(exportUri);
                os.write(manyLines.toString().getBytes());
                // The path is used only for the log and the share dialog; when UriHelper cannot
                // resolve it, the raw encoded path is shown instead.
                String p = UriHelper.getPathFromUri(context, exportUri);
                if (p == null) {
                    p = exportUri.getEncodedPath();
                }
                filePath = p;
            }

            Log.d("Success save a backup!", filePath);

            if(!usePrefix && !((FragmentActivity) context).getSupportFragmentManager().isDestroyed()){
                BackupShareConfirmationDialog bcsd = BackupShareConfirmationDialog.newShareDialog(filePath);
                bcsd.show(((FragmentActivity) context).getSupportFragmentManager(), "ShareBackupConfirmationDialogTag");
            }
        } catch (FileNotFoundException ex) {
            Toast.makeText(context, R.string.export_failed, Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        } catch (IOException ex) {
            Toast.makeText(context, R.string.export_failed, Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates a local backup with no progress dialog; usePrefix stays set until the backup
     * callback clears it.
     */
    public void startBackupWithPrefix(Context context, String prefix) {
        usePrefix = true;
        backupPrefix = prefix;
        performBackup(context, false, false);
    }

    public final String buildBackupName() {
        // Pobierz bieżącą datę i godzinę
        Calendar calendar = Calendar.getInstance();
        // Uses the default locale, so the digits in the stamp follow the device's locale.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd(HH:mm:ss)", Locale.getDefault());
        String dateTimeString;
        if (AppSettings.getInstance().isCloud()){
            dateTimeString = df.format(calendar.getTime()) + " [" + AppSettings.getInstance().getCloudUser() + "]" +"\u2601";
        } else {
            dateTimeString = df.format(calendar.getTime()) + " [" + AppSettings.getInstance().getLocalUser() + "]";
        }
        return dateTimeString;
    }

    /**
     * Lists a folder chosen in the tree picker. It keeps the matching DocumentFiles next to their
     * names so that restoreByName can find them later; a null tree gives an empty list and the
     * no-configurations toast. Sorting fileNames does not reorder documentFiles, which is harmless
     * because lookups go by name.
     */
    public void loadBackupsFromUri(Uri treeUri) {
        DocumentFile tree = DocumentFile.fromTreeUri(requireContext(), treeUri);
        DocumentFile[] files = (tree != null) ? tree.listFiles() : new DocumentFile[0];

        fileNames.clear();
        documentFiles.clear();

        for (DocumentFile file : files) {
            if (file.getName() != null && file.getName().endsWith(backupExtension)) {
                fileNames.add(file.getName());
                documentFiles.add(file);
            }
        }

        if (fileNames.isEmpty()){
            // Nie znaleziono żadnych plików .bak
            Toast.makeText(activity, R.string.no_saved_configurations_found, Toast.LENGTH_SHORT).show();
        }
        else if (fileNames.size() == 1) {
            // Wyświetl tylko jeden plik — pokasuj potwierdzenie
            BackupConfirmationDialog bcd = BackupConfirmationDialog.newBackupDialogWithPath(fileNames.get(0), true, true);
            bcd.show(((FragmentActivity) activity).getSupportFragmentManager(), "BackupConfirmationDialogTag");
        } else {
            Collections.sort(fileNames, Collections.reverseOrder());
            showChooser(fileNames);
        }
    }

    /**
     * A non-null share URI only selects sharing; shareBackup itself uses shareFile or exportUri.
     * For a restore, a non-empty documentFiles list wins. Otherwise a local request reads
     * selectedUri, and any other request reads the name from backupDir. A request that is not a
     * restore creates a local backup with a dialog.
     */
    public void onEvent(BackupRequestEvent event){
        if (event.getShareUri() != null){
            shareBackup(activity);
        } else {
            if (event.isRestore()) {
                // Sprawdzamy, czy mamy DocumentFiles:
                if (!documentFiles.isEmpty()) {
                    // Przekazanie nazwy, uriModel = true -> restoreByName będzie szukał w documentFiles
                    restoreByName(event.getName(), true);
                } else {
                    if (event.isLocal()) {
                        restoreBackup(null, true);
                    } else {
                        restoreFromName(event.getName());
                    }
                }
            } else {
                performBackup(activity, false, true);
            }
        }
    }

    /**
     * Each event sends the next frame. -1 sends the start frame and continues at 0; 0 to n-1 send
     * parsed lines; n sends the end frame and continues at -2; any other value finishes. With n =
     * 2 the values seen are -1, 0, 1, 2, -2.
     */
    public void onEvent(IntHolder event) {
        int indexCount = event.getValue();
        BackupFrame frame = new BackupFrame();

        int max_frame_send = lines.size();

        if (indexCount == -1) {
            // Send start object
            Log.d("Backup ", "Send START object of Backup");

            frame.putString("element", "start");
            frame.putInt("max_frame_send", max_frame_send);
            ++indexCount;
        } else if (indexCount >= 0 && indexCount < max_frame_send) {
            frame = (BackupFrame) FrameParser.parse(lines.get(indexCount));
            // Progress is computed before the frame is sent, so with 4 lines the indexes report 0,
            // 25, 50 and 75, and 100 is posted only with the end frame.
            float a = ((float) indexCount / (float) max_frame_send) * 100;
            int v = (int) a;
            EventBus.getDefault().post(new ProgressEvent(v));
            ++indexCount;
        } else if (indexCount == max_frame_send) {
            EventBus.getDefault().post(new ProgressEvent(100));

            // Send end object
            Log.d("Backup ", "Send END object of Backup");

            frame.putString("element", "end");
            frame.putInt("max_frame_send", max_frame_send);
            // -2 lands in the last branch on the next event, which finishes the restore instead of
            // sending another frame.
            indexCount= -2;
        } else {
            finishDeviceConfig();
            Toast.makeText(activity, R.string.restore_successful, Toast.LENGTH_SHORT).show();
            // The AppSettings2 reset and ResetEvent happen only outside cloud mode; the return to
            // the login screen happens in both modes.
            if (!AppSettings.getInstance().isCloud()) {
                AppSettings2.getInstance().reset(null);
                EventBus.getDefault().post(new ResetEvent());
            }
            AppLogoutHelper appLogoutHelper = new AppLogoutHelper();
            appLogoutHelper.goToLoginScreen(activity);
            return;
        }
        sendFrame(frame, indexCount);
    }
}
