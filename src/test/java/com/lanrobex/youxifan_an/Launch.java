/*
 * Runs everything in one Robolectric test method. It builds MainActivity, starts the SDK server at
 * the manifest's SDK_SERVER_URL with the Jolo public key, then walks the permission screen by
 * hand, since Robolectric only records started intents. The server is stopped in finally, so a
 * failed step still frees it.
 */
package com.lanrobex.youxifan_an;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dralato.release.platform.htcutils.PartnerConfig;
import com.dralato.release.platform.permissionActivity;
import com.dralato.release.server.SdkServer;
import com.dralato.release.util.SDKUtils;
import com.jolo.sdk.JoloSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The app's start (`mvn -q test -Dtest=Launch`): with the SDK server stand-in on this machine,
 * starts MainActivity and the permission screen it opens, grants what that screen asks, clicks
 * the controls named in -Dclick (ids of my_activity_main, comma-separated; -Damount fills the
 * amount field), then prints the log view and each Jolo screen that was opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SdkServer server = new SdkServer(SDKUtils.getMetaData(main, "SDK_SERVER_URL"), PartnerConfig.JOLO_PUBLIC_KEY(main));
        try {
            // getNextStartedActivity returns the intent MainActivity's init recorded; building the
            // screen from it gives the screen its extras.
            permissionActivity screen = Robolectric.buildActivity(permissionActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            shadowOf(main.getApplication()).grantPermissions(asked);
            // One grant result for each of the three permissions the screen asks for.
            screen.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                    PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // Lets delayed main-thread work of up to one second run, after which the screen is
            // expected to have finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("permission screen closed: " + screen.isFinishing() + ", JoloSDK game code: " + JoloSDK.getGameCode());

            ((EditText) main.findViewById(id(main, "amount"))).setText(System.getProperty("amount", "600"));
            // An absent -Dclick splits into one empty string, which the isEmpty check skips;
            // -Dclick=login, pay clicks login and then pay.
            for (String control : System.getProperty("click", "").split(",")) {
                if (!control.isEmpty()) {
                    main.findViewById(id(main, control.trim())).performClick();
                }
            }
            // Runs only what is already queued on the main thread; it does not wait for background
            // requests.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.print("log:\n" + ((TextView) main.findViewById(id(main, "log"))).getText());
            ShadowActivity.IntentForResult jolo;
            // Drains every recorded startActivityForResult but prints only those whose action
            // starts with com.jolo.sdk; String.valueOf turns a null action into the text null
            // instead of throwing.
            while ((jolo = shadowOf(main).getNextStartedActivityForResult()) != null) {
                if (String.valueOf(jolo.intent.getAction()).startsWith("com.jolo.sdk")) System.out.println("Jolo screen opened: " + jolo.intent.getAction() + " (request " + jolo.requestCode
                        + ") " + jolo.intent.getExtras());
            }
            System.out.println("game closed: " + main.isFinishing());
        } finally {
            server.stop();
        }
    }

    private static int id(MainActivity main, String name) {
        return main.getResources().getIdentifier(name, "id", main.getPackageName());
    }
}
