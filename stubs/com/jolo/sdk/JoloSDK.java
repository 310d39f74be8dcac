package com.jolo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the HTC Jolo game SDK, a sign-in and billing service that is not rebuilt here.
 * login, startPay and logoff open Jolo's screen for a result under request codes 102, 103 and
 * 109, and the host answers it (under Robolectric, a test delivers it with
 * shadowOf(activity).receiveResult). It never answers by itself, so nothing is ever paid here.
 */
public class JoloSDK {
    private static String gameCode;

    public static void initJoloSDK(Context context, String code) {
        gameCode = code;
    }

    /** The game code that initJoloSDK was given, or null before it or after releaseJoloSDK. */
    public static String getGameCode() {
        return gameCode;
    }

    public static void login(Activity activity) {
        activity.startActivityForResult(new Intent("com.jolo.sdk.LOGIN"), 102);
    }

    public static void startPay(Activity activity, String order, String sign) {
        activity.startActivityForResult(new Intent("com.jolo.sdk.PAY")
                .putExtra("order", order).putExtra("sign", sign), 103);
    }

    public static void logoff(Activity activity) {
        activity.startActivityForResult(new Intent("com.jolo.sdk.LOGOFF"), 109);
    }

    /** The game's exit: Jolo closes the game's activity. */
    public static void logout(Activity activity) {
        activity.finish();
    }

    public static void releaseJoloSDK() {
        gameCode = null;
    }
}
