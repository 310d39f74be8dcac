package com.dralato.release.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SDKUtils {
    /** The SDK's app id, from the manifest's meta-data. */
    public static String getAppId(Context context) {
        return getMetaData(context, "ZD_APPID");
    }

    /** A manifest meta-data value as text, or null when it is not there. */
    public static String getMetaData(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
