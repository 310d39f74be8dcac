/*
 * Each test builds MainActivity with Robolectric, then plays the Jolo side by hand. It reads the
 * started intents, checks their request codes and extras, and feeds back results. Results are
 * signed as Jolo with jolo.private from test-keys.properties, and the game's signatures are
 * checked with cp.public. Tests that need the SDK server start it at the manifest's address, and
 * stopServer frees it after each test. Background answers are awaited by idleUntil, which polls
 * the log view.
 */
package com.lanrobex.youxifan_an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dralato.release.platform.NewHTCPlatform;
import com.dralato.release.platform.htcutils.PartnerConfig;
import com.dralato.release.platform.htcutils.RsaSign;
import com.dralato.release.platform.permissionActivity;
import com.dralato.release.server.SdkServer;
import com.dralato.release.util.SDKUtils;
import com.jolo.sdk.JoloSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The permissions the permission screen is expected to request, in this order.
     */
    private static final String[] ASKED = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    private final Properties keys = new Properties();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SdkServer server;

    @Before
    public void start() throws Exception {
        // If the resource is missing, getResourceAsStream returns null and load throws, so every
        // test fails before it starts.
        keys.load(getClass().getResourceAsStream("/test-keys.properties"));
        // setup runs create, start and resume, so init has already run when each test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        // Null when the test never started a server or stopped it itself.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void initSucceedsAndStartsThePermissionScreen() {
        assertEquals("init success\n", log());
        assertEquals(permissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionScreenAsksThenStartsJoloAndClosesAfterOneSecond() {
        ActivityController<permissionActivity> screen = permissionScreen();
        assertTrue(Arrays.equals(ASKED, shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions));
        assertNull(JoloSDK.getGameCode());

        // Even with every permission denied, the screen starts Jolo but finishes only after the
        // one-second delay.
        screen.get().onRequestPermissionsResult(0, ASKED, new int[]{PackageManager.PERMISSION_DENIED, -1, -1});
        assertEquals("10001", JoloSDK.getGameCode());
        assertFalse(screen.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void grantedPermissionScreenStartsJoloAtOnceAndDestroyReleasesIt() {
        shadowOf(activity.getApplication()).grantPermissions(ASKED);
        ActivityController<permissionActivity> screen = permissionScreen();
        // With all permissions already granted, nothing is requested and the screen finishes at
        // once.
        assertNull(shadowOf(screen.get()).getLastRequestedPermission());
        assertEquals("10001", JoloSDK.getGameCode());
        assertTrue(screen.get().isFinishing());

        // Destroying MainActivity is expected to clear the game code again.
        controller.pause().stop().destroy();
        assertNull(JoloSDK.getGameCode());
    }

    @Test
    public void manifestValuesAreReadOnlyWithTheirPrefixAndMissingOnesGiveNull() throws Exception {
        assertEquals("10001", NewHTCPlatform.getHTC_GAMECODE(activity));
        assertEquals("youxifan", NewHTCPlatform.getHTC_GAMENAME(activity));

        ApplicationInfo app = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
        // A value whose prefix is not the key's own name reads as null.
        app.metaData.putString("HTC_GAMECODE", "HTC_GAMENAME:10001");
        assertNull(NewHTCPlatform.getHTC_GAMECODE(activity));
        // A bare prefix with nothing after it also reads as null.
        app.metaData.putString("HTC_GAMECODE", "HTC_GAMECODE:");
        app.metaData.putString("HTC_GAMENAME", "HTC_GAMENAME:");
        assertNull(NewHTCPlatform.getHTC_GAMENAME(activity));
        // Building the permission screen with these values must not throw.
        Robolectric.buildActivity(permissionActivity.class).setup();

        // With no meta-data at all, both activities must still start.
        app.metaData = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(permissionActivity.class).setup();
    }

    @Test
    public void logoutIsReportedAtOnceAndAgainOnJolosResult() {
        click("logout");
        assertEquals("init success\nlogout success\n", log());
        // The logout screen is expected under request code 109, and its OK result logs logout
        // success a second time.
        ShadowActivity.IntentForResult logoff = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(109, logoff.requestCode);
        shadowOf(activity).receiveResult(logoff.intent, Activity.RESULT_OK, new Intent());
        assertEquals("init success\nlogout success\nlogout success\n", log());
    }

    @Test
    public void exitAndBackKeyCloseTheGameThroughJolo() {
        click("exit");
        assertTrue(activity.isFinishing());

        // A second activity is used, since the first is already finishing.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void roleReportsSucceed() {
        click("createRole");
        click("setGameInfo");
        click("levelUp");
        assertEquals("init success\ncreate role success\ngame info success\nlevel up success\n", log());
    }

    @Test
    public void loginChecksTheSignatureAndHandsOnTheUserWithAToken() throws Exception {
        startServer();
        // Signed as Jolo over user 7, the same text as the signature_string extra, so the server's
        // check is expected to pass.
        login(RsaSign.sign("user 7", keys.getProperty("jolo.private")));
        idleUntil("token");
        // A 36-character token of hex digits and dashes shows that the server answered.
        assertTrue(log(), log().matches("(?s).*login success: ann \\(7\\), token [0-9a-f-]{36}\n"));
    }

    @Test
    public void loginFailsOnABadSignatureNoServerOrACancel() throws Exception {
        startServer();
        // Signed over text other than signature_string, so the check is expected to fail.
        login(RsaSign.sign("another user", keys.getProperty("jolo.private")));
        idleUntil("failed");
        assertTrue(log().endsWith("login failed: Login Failed\n"));

        // With the server stopped, the next login fails at the request; the field is nulled so
        // stopServer does not stop it twice.
        server.stop();
        server = null;
        login(RsaSign.sign("user 7", keys.getProperty("jolo.private")));
        // Waits for a second failure line.
        idleUntil("Failed\n.*Failed");

        click("login");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log().matches("(?s)(.*login failed: Login Failed\n){3}"));
    }

    @Test
    public void payHandsJoloASignedOrderAndReportsItsOrderId() throws Exception {
        startServer();
        login(RsaSign.sign("user 7", keys.getProperty("jolo.private")));
        idleUntil("token");

        Intent pay = pay("600");
        JSONObject order = new JSONObject(pay.getStringExtra("order"));
        assertEquals("600", order.getString("amount"));
        assertEquals("diamond", order.getString("product_id"));
        // The game order id is the 36-character UUID that MainActivity makes.
        assertEquals(36, order.getString("game_order_id").length());
        // Session and user code come from the login's user_session and user_id extras.
        assertEquals("s-1", order.getString("session"));
        assertEquals("7", order.getString("user_code"));
        // The order text is verified with the game's public key exactly as it was sent in the
        // order extra.
        assertTrue(RsaSign.doCheck(pay.getStringExtra("order"), pay.getStringExtra("sign"), keys.getProperty("cp.public")));

        payResult(pay, "{\"jolo_order_id\":\"J-1\",\"real_amount\":\"600\",\"result_code\":200}", null);
        assertTrue(log().endsWith("pay success: J-1\n"));
    }

    @Test
    public void payFailsWithJolosMessageABadSignatureOrACancel() {
        // A 402 result is expected to report Jolo's result_msg as the failure.
        payResult(pay("6"), "{\"jolo_order_id\":\"J-2\",\"result_code\":402,\"result_msg\":\"no balance\"}", null);
        assertTrue(log().endsWith("pay failed: no balance\n"));

        // A result code of 200 whose signature does not verify is still a failure.
        payResult(pay("6"), "{\"jolo_order_id\":\"J-3\",\"result_code\":200}", "bm8=");
        assertTrue(log().endsWith("pay failed: 支付失败\n"));

        Intent cancelled = pay("6");
        // A cancelled pay screen with no data fails with the platform's own message.
        shadowOf(activity).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        assertTrue(log().endsWith("pay failed: 取消支付\n"));
    }

    private ActivityController<permissionActivity> permissionScreen() {
        // The intent MainActivity's init recorded for the permission screen; each test can take it
        // only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(permissionActivity.class, intent).setup();
    }

    private void startServer() throws Exception {
        server = new SdkServer(SDKUtils.getMetaData(activity, "SDK_SERVER_URL"), PartnerConfig.JOLO_PUBLIC_KEY(activity));
    }

    private void login(String signature) {
        click("login");
        ShadowActivity.IntentForResult jolo = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, jolo.requestCode);
        // These extras act as Jolo's login result; the tests expect ann, 7 and s-1 to reach the
        // user the game sees.
        shadowOf(activity).receiveResult(jolo.intent, Activity.RESULT_OK, new Intent()
                .putExtra("user_name", "ann").putExtra("user_id", "7").putExtra("user_session", "s-1")
                .putExtra("signature_string", "user 7").putExtra("game_signature", signature));
    }

    private Intent pay(String amount) {
        ((EditText) activity.findViewById(id("amount"))).setText(amount);
        click("pay");
        ShadowActivity.IntentForResult jolo = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(103, jolo.requestCode);
        return jolo.intent;
    }

    private void payResult(Intent pay, String resultOrder, String signature) {
        // Signs the result as Jolo unless a signature is given, which lets a test pass one that
        // does not match.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_resp_order", resultOrder)
                .putExtra("pay_resp_sign", signature != null ? signature : RsaSign.sign(resultOrder, keys.getProperty("jolo.private"))));
    }

    private void idleUntil(String pattern) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, running main-thread work each time
        // so NetTask's onPostExecute can deliver.
        for (int i = 0; i < 500 && !log().matches("(?s).*" + pattern + ".*"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout the failure message is the whole log.
        assertTrue(log(), log().matches("(?s).*" + pattern + ".*"));
    }

    private void click(String control) {
        activity.findViewById(id(control)).performClick();
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private String log() {
        return ((TextView) activity.findViewById(id("log"))).getText().toString();
    }
}
