/*
 * Picks a cloud prefix and default host according to the app name resource, names a server file in
 * the app's external files directory, and opens the "serverConfig" preferences. writeServerList
 * encodes a fixed host list as {"servers":[...]} through ServerDataCodec and writes it to that
 * file. readServerList returns the default host followed by the entries decoded from the file's
 * first line. saveServer stores the chosen host, announces it on the EventBus and logs out in
 * cloud mode; getSavedServer returns the stored host or the default one.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.pelvovik.extafreenew.ExtaFreeApp;

public class ServerListStore {

    public Context context;
    public SharedPreferences preferences;

    public boolean isExtaLife;
    public boolean isDomoLife;
    public boolean isThermoLife;


    public String cloudPrefix;
    public String cloudHost;
    public String fileSuffix = ".server";
    public String fileName;
    public File directory;
    public File serverFile;

    public ServerListStore(Context context) {
        this.context = context;
        // Of the three flags, only isDomoLife changes the prefix and host below; in every other
        // case the first pair is kept.
        isExtaLife = context.getString(R.string.app_name).equals("Exta Life");
        isDomoLife = context.getString(R.string.app_name).equals("Domo MyLife");
        isThermoLife = context.getString(R.string.app_name).equals("Thermo Life");
        cloudPrefix = "extalife_cloud";
        cloudHost = "cloud-one.example";
        if(isDomoLife){
            cloudPrefix = "domomylife_cloud";
            cloudHost = "cloud-two.example";
        }

        // The file name is the prefix plus ".server"; a prefix "p_cloud", for example, gives
        // "p_cloud.server".
        fileName = cloudPrefix +fileSuffix;
        directory = ExtaFreeApp.getAppContext().getExternalFilesDir(null);

        serverFile = new File(directory,fileName);



        preferences = ExtaFreeApp.getAppContext().getSharedPreferences("serverConfig", Context.MODE_PRIVATE);


        // When the flag is set, each new instance rewrites the server file.
        if(ExtaFreeApp.disabledFlag){
            writeServerList();
        }

    }


    /**
     * Opening a FileOutputStream without append truncates the file, so each call replaces the
     * previous list. The bytes use the platform default charset.
     */
    public void writeServerList() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("cloud-two.example");
        list.add("dev.cloud-one.example");
        list.add("cloud-three.example");
        list.add("192.168.2.147");
        list.add("cloud-four.example");





        Map<String, ArrayList<String>> mapServerList = new HashMap<>();
        mapServerList.put("servers",list);

        JsonMapper jsonMapper = new JsonMapper();

        StringBuilder clearText = new StringBuilder().append(ServerDataCodec.encode(jsonMapper.toJson(mapServerList)));
        FileOutputStream fos = null;
        // Built only for the debug log line after close.
        String path = directory + "/" + fileName;
        try {
            fos = new FileOutputStream(serverFile);
            // Written as one line, which matches readServerList reading only the first line.
            fos.write(clearText.toString().getBytes());
        } catch (FileNotFoundException e) {
            CrashReporter.getInstance().log("File not found: " + serverFile.getAbsolutePath());
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        } catch (IOException e) {
            CrashReporter.getInstance().log("IOException: " + serverFile.getAbsolutePath());
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                    Log.d("Success save a file!!!", path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }



    /**
     * Falls back to the default host when no server has been saved.
     */
    public String getSavedServer() {
        String serverFromPreferences = preferences.getString("server_factory_data", cloudHost);
        return  serverFromPreferences;
    }

    /**
     * The default host always comes first, even if the file is missing or unreadable. For example,
     * a file decoding to {"servers":["a","b"]} gives [default host, "a", "b"]. Duplicates are
     * kept, so a file that lists the default host yields it twice.
     */
    public ArrayList readServerList() {
        ArrayList<String> serverList = new ArrayList();
        serverList.add(cloudHost);
        try (FileInputStream fis = new FileInputStream(serverFile);
             InputStreamReader inputStreamReader = new InputStreamReader(fis);
             BufferedReader reader = new BufferedReader(inputStreamReader)) {


            // Only the first line is read; any later lines are ignored.
            String line = reader.readLine();
            // Check if the resulting string is not null or empty
            if (line != null && !line.isEmpty()) {
                // Parse the line as JSON
                JSONObject parsedJson = ServerDataCodec.decode(line);

                // Check if the parsedJson contains the "servers" field
                if (parsedJson != null && parsedJson.has("servers")) {
                    // Retrieve an array of servers from JSONObject
                    JSONArray serversArray = parsedJson.getJSONArray("servers");
                    // Add all entries from serversArray to serverList
                    for (int i = 0; i < serversArray.length(); i++) {
                        serverList.add(serversArray.getString(i));
                    }
                }
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CrashReporter.getInstance().log("File not found: " + serverFile.getAbsolutePath());
            CrashReporter.getInstance().recordException(e);
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporter.getInstance().log("IOException occurred while reading the file: " + serverFile.getAbsolutePath());
            CrashReporter.getInstance().recordException(e);
        } catch (JSONException e) {
            e.printStackTrace();
            CrashReporter.getInstance().log("JSONException occurred while parsing JSON from the file: " + serverFile.getAbsolutePath());
            CrashReporter.getInstance().recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log("Unexpected exception: " + e.getMessage());
            CrashReporter.getInstance().recordException(e);
        }

        return serverList;
    }



    /**
     * True only when the path exists and is not a directory.
     */
    public boolean hasServerFile(){

        boolean exists = serverFile.exists() && !serverFile.isDirectory();
        return exists;
    }

    /**
     * apply updates the in-memory preferences at once and writes them to disk asynchronously. The
     * server is then shown in a toast and posted as a UserNameEvent, and in cloud mode a logout
     * follows.
     */
    public void saveServer(String server){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("server_factory_data", server);
        editor.apply();
        Toast.makeText(context, server, Toast.LENGTH_LONG).show();
        EventBus.getDefault().post(new UserNameEvent(server));
        if (AppSettings.getInstance().isCloudConnection()) {
            new AppLogoutHelper().logout();
        }
    }
}
