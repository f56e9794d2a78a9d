/*
 * Stand-in for Huawei AppGallery Connect's com.huawei.agconnect.config.AGConnectServicesConfig:
 * reads values from the app's bundled assets/agconnect-services.json by their "a/b" path.
 */
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class AGConnectServicesConfig {

    private final JSONObject config;

    private AGConnectServicesConfig(JSONObject config) {
        this.config = config;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            return new AGConnectServicesConfig(
                    new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } catch (Exception e) {
            return new AGConnectServicesConfig(new JSONObject());
        }
    }

    public String getString(String path) {
        String[] names = path.split("/");
        JSONObject object = config;
        for (int i = 0; i < names.length - 1 && object != null; i++) {
            object = object.optJSONObject(names[i]);
        }
        return object == null ? null : object.optString(names[names.length - 1], null);
    }
}
