/*
 * Looks up its layout and views by name at run time, so the layout must be my_activity_main and
 * contain views named log and amount. One empty GameInfo is shared by every call that takes one.
 * The log view is found before init, whose listener writes to it. The back key goes to the
 * platform in place of the default finish.
 */
package com.lanrobex.youxifan_an;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.platform.NewHTCPlatform;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;

import java.util.UUID;

/**
 * The game's side: it creates the platform, forwards its lifecycle, and calls the platform from
 * the controls in its layout (android:onClick). Each answer is a line in the log view.
 */
public class MainActivity extends Activity {
    /**
     * Created with the activity, so each activity instance drives its own platform.
     */
    private final NewHTCPlatform platform = new NewHTCPlatform();
    /**
     * Never filled in here; logout, exit, pay and the role reports all get this same empty object.
     */
    private final GameInfo gameInfo = new GameInfo();
    private TextView log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name, and setContentView then throws, so the name
        // must match a layout resource.
        setContentView(getResources().getIdentifier("my_activity_main", "layout", getPackageName()));
        // Found before init so init's listener can append to it; the tests expect init success as
        // the first log line.
        log = findViewById(getResources().getIdentifier("log", "id", getPackageName()));
        platform.onCreate(this);
        // No ICallback is passed; the listener only logs.
        platform.init(this, new InitService.GameInitListener() {
            @Override
            public void initSuccess(boolean autoLogin, UserInfoModel userInfoModel) {
                log("init success");
            }
        }, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        platform.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        platform.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        platform.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        platform.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        platform.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        platform.onDestory(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        platform.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        platform.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish by itself; the tests expect the
        // platform's back handling to finish it.
        platform.onBackKey(this, null);
    }

    public void login(View view) {
        platform.login(this, new LoginService.GameLoginListener() {
            @Override
            public void LoginSuccess(UserInfoModel user) {
                // user.token is the SDK server's token that TokenListener set; it is empty if the
                // answer had none.
                log("login success: " + user.userName + " (" + user.id + "), token " + user.token);
            }

            @Override
            public void LoginFail(String msg) {
                log("login failed: " + msg);
            }
        });
    }

    public void pay(View view) {
        // The typed text becomes the amount without checks; an empty field gives an empty amount.
        String amount = ((EditText) findViewById(getResources().getIdentifier("amount", "id", getPackageName())))
                .getText().toString();
        // Each click makes a fresh random UUID (36 characters) as the game's order id, and
        // notifyUrl is null.
        platform.pay(this, new GamePayInfo(amount, "diamond", "Diamonds"), UUID.randomUUID().toString(), gameInfo, null,
                new OrderGenerateService.OrderGenerateListener() {
                    @Override
                    public void onSuccess(String orderId) {
                        log("pay success: " + orderId);
                    }

                    @Override
                    public void onFail(String msg) {
                        log("pay failed: " + msg);
                    }
                });
    }

    public void logout(View view) {
        platform.logOut(this, new LogOutService.GameLogoutListener() {
            @Override
            public void logoutSuccess() {
                log("logout success");
            }
        }, gameInfo);
    }

    public void exit(View view) {
        // GameExitListener has no methods, so nothing is logged; the tests expect the activity to
        // finish instead.
        platform.exit(this, new ExitService.GameExitListener() {
        }, gameInfo);
    }

    public void createRole(View view) {
        platform.createRole(this, gameInfo, new CreateRoleService.CreateRoleListener() {
            @Override
            public void onSuccess() {
                log("create role success");
            }
        });
    }

    public void setGameInfo(View view) {
        platform.setGameInfo(this, gameInfo, new SetGameInfoService.SetGameInfoListener() {
            @Override
            public void onSuccess() {
                log("game info success");
            }
        });
    }

    public void levelUp(View view) {
        platform.levelUpdate(this, gameInfo, new LevelUpdateService.LevelUpdateListener() {
            @Override
            public void LevelUpdateSuccess() {
                log("level up success");
            }
        });
    }

    private void log(String line) {
        // One line per event, ending in a newline, which is the exact format the tests compare
        // against.
        log.append(line + "\n");
    }
}
