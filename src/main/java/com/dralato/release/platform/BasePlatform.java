/*
 * Gives adapters empty lifecycle hooks and leaves login, pay, the role reports, logout, exit and
 * the back key abstract. Two methods carry shared work. init stores the SDK server address that
 * every NetTask posts to, so an adapter that overrides init must call super.init before any
 * request. getToken runs a prepared GetTokenApi in the background, and its TokenListener finishes
 * the login on the main thread.
 */
package com.dralato.release.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dralato.release.ICallback;
import com.dralato.release.api.GetTokenApi;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.net.NetTask;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;
import com.dralato.release.util.SDKUtils;

/** What the game calls on a platform; each platform adapter fills in the platform's part. */
public abstract class BasePlatform {

    public void onAppCreate(Application application) {
    }

    public void init(Activity activity, InitService.GameInitListener gameInitListener, ICallback callback) {
        // Missing SDK_SERVER_URL meta-data stores null, and later requests then fail into
        // requestError.
        NetTask.setServerUrl(SDKUtils.getMetaData(activity, "SDK_SERVER_URL"));
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestory(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }

    public void attachBaseContext(Activity activity) {
    }

    public void onConfigurationChanged() {
    }

    public void showWinFloat(Activity activity) {
    }

    public void hideWinFloat(Activity activity) {
    }

    /** Asks the SDK server for the login token; the listener hears the answer. */
    public void getToken(GetTokenApi api, TokenListener tokenListener) {
        // Must come before execute: onPostExecute reads this listener to deliver the answer.
        api.setResponse(tokenListener);
        // Uses a new NetTask on each call, since an AsyncTask runs only once; the caller's thread
        // is not blocked.
        new NetTask().execute(api);
    }

    public abstract String getPlatformId();

    public abstract void login(Activity activity, LoginService.GameLoginListener loginListener);

    public abstract void logOut(Activity activity, LogOutService.GameLogoutListener logoutListener, GameInfo gameInfo);

    public abstract void exit(Activity activity, ExitService.GameExitListener gameExitListener, GameInfo gameInfo);

    /**
     * orderId is the game's own order id; MainActivity passes a fresh random UUID and a null
     * notifyUrl.
     */
    public abstract void pay(Activity activity, GamePayInfo gamePayInfo, String orderId, GameInfo gameInfo, String notifyUrl,
                             OrderGenerateService.OrderGenerateListener orderGenerateListener);

    public abstract void createRole(Activity activity, GameInfo gameInfo, CreateRoleService.CreateRoleListener createRoleListener);

    public abstract void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener setGameInfoListener);

    public abstract void levelUpdate(Activity activity, GameInfo gameInfo, LevelUpdateService.LevelUpdateListener levelUpdateListener);

    public abstract void onBackKey(Activity activity, OnKeyPress onKeyPress);

    public abstract boolean suportLogoutUI();

    public abstract void showFloat(Activity activity);
}
