package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Cloud login data carried by a QR code or link: the "data" parameter holds a Base64 (plain or
 * URL-safe) JSON object with "username", "password" and an optional "demo" flag.
 */
public class DeepLinkPayload {
    private final String username;
    private final String password;
    private final boolean demo;

    public DeepLinkPayload(String username, String password, boolean demo) {
        this.username = username;
        this.password = password;
        this.demo = demo;
    }

    /** Throws when the data is not Base64 JSON with a username and a password. */
    public static DeepLinkPayload parse(String encodedData) throws JSONException {
        String base64 = encodedData.replace('-', '+').replace('_', '/');
        JSONObject json = new JSONObject(new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8));
        return new DeepLinkPayload(json.getString("username"), json.getString("password"), json.optBoolean("demo", false));
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isDemo() {
        return demo;
    }
}
