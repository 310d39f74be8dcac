package com.dralato.release.platform.htcutils;

import android.content.Context;

import com.dralato.release.util.SDKUtils;

/** The game's pay settings; the keys are Base64 DER and live in the manifest's meta-data. */
public class PartnerConfig {
    /** Where Jolo tells the game's server of a paid order. */
    public static final String CP_NOTIFY_URL = "https://example.com/jolo/notify";

    /** Jolo's public key (X.509), which checks Jolo's pay results. */
    public static String JOLO_PUBLIC_KEY(Context context) {
        return SDKUtils.getMetaData(context, "JOLO_PUBLIC_KEY");
    }

    /** The game's private key (PKCS#8), which signs its orders. */
    public static String CP_PRIVATE_KEY_PKCS8(Context context) {
        return SDKUtils.getMetaData(context, "CP_PRIVATE_KEY_PKCS8");
    }
}
