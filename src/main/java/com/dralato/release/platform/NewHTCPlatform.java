/*
 * Connects the game's platform interface to JoloSDK. Login, pay and logoff are started through
 * JoloSDK, and their results come back through onActivityResult, keyed by request code. A login
 * result is checked by sending its signature and signed string to a server through HTCLoginSignApi
 * on a NetTask; when the response flag is true, a token request is made with a UserInfoModel built
 * from the returned extras. Pay builds an Order as JSON and signs it with the private key from
 * PartnerConfig, and the result is checked against the public key before the listener gets the
 * order id. The listeners and the login's session and user id live in fields so the later result
 * handler can reach them.
 */
package com.dralato.release.platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.jolo.sdk.JoloSDK;
import com.dralato.release.ICallback;
import com.dralato.release.api.GetTokenApi;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonResponse;
import com.dralato.release.net.NetTask;
import com.dralato.release.platform.htcutils.Order;
import com.dralato.release.platform.htcutils.PartnerConfig;
import com.dralato.release.platform.htcutils.ResultOrder;
import com.dralato.release.platform.htcutils.RsaSign;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;
import com.dralato.release.util.SDKUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NewHTCPlatform extends BasePlatform {
    private static final int REQUEST_ALL = 0;

    private static String TAG = "NewHTCPlatform";
    private static String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    };


    /**
     * The five fields below are filled only when a login result with code 102 arrives; until then
     * they are null or the empty strings set here.
     */
    private String mUserName;
    private String userId = "";
    /**
     * Passed into every Order as its session, so a pay before a finished login sends an empty
     * session and user code.
     */
    private String session = "";
    private String mAccountSign;
    private String mAccount;

    /**
     * Refreshed by most lifecycle callbacks and by login. It is used for app id and key lookups in
     * the result handler, and it is finished on a logout result when no logout listener is set.
     */
    private Activity mActivity;
    private String mHTC_gamecode;
    /**
     * Each of these three listeners is overwritten on every login, logOut or pay call, and is read
     * later by onActivityResult.
     */
    private LoginService.GameLoginListener loginListener;
    private LogOutService.GameLogoutListener logoutListener;
    private OrderGenerateService.OrderGenerateListener orderGenerateListener;

    @Override
    public void onAppCreate(Application application) {
        super.onAppCreate(application);
    }

    @Override
    public void init(Activity activity, InitService.GameInitListener gameInitListener, ICallback callback) {
        super.init(activity, gameInitListener, callback);
        mActivity=activity;
        mHTC_gamecode = getHTC_GAMECODE(activity);
        Log.e(TAG, "HTC_GAMECODE : " + mHTC_gamecode);
        Log.e(TAG, "HTC_GAMENAME : " + getHTC_GAMENAME(activity));

        gameInitListener.initSuccess(false, null);
        mActivity.startActivity(new Intent(mActivity,permissionActivity.class));
    }

    @SuppressLint("NewApi")
    private static void checkPermission(Activity activity, String permission) {
        checkSDPermission(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        mActivity=activity;
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        mActivity=activity;
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        mActivity=activity;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK or carry no data fail the pay (103) or login (102)
        // request. A cancelled or failed logout returns here without calling any listener.
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (requestCode == 103) {
                //提示用户已取消支付
                Log.e(TAG,"取消支付");
                orderGenerateListener.onFail("取消支付");
            } else if (requestCode == 102) {
                loginListener.LoginFail("Login Failed");
            }
            return;
        }

        // Reached only for RESULT_OK with non-null data.
        switch (requestCode) {
            case 102://登陆
                mUserName = data.getStringExtra("user_name");
                userId = data.getStringExtra("user_id");
                session = data.getStringExtra("user_session");
                mAccountSign = data.getStringExtra("game_signature");
                mAccount = data.getStringExtra("signature_string");
                // realname_type defaults to 3 when the extra is absent, and only the value 1 is
                // sent as authenticated to the token API.
                int usertype = data.getIntExtra("realname_type", 3);
                String birth = data.getStringExtra("user_information_birth");
                Log.e("yxf","来到登陆");
                Log.e(TAG,"account = " + mAccount);
                Log.e(TAG,"account_sign = " + mAccountSign);
                // The server checks that game_signature matches signature_string before a token is
                // requested.
                HTCLoginSignApi api = new HTCLoginSignApi();
                Log.e("yxf","测试签名");
                api.zdappId = SDKUtils.getAppId(mActivity);
                api.platformId = getPlatformId();
                api.sign = mAccountSign;
                api.content = mAccount;
                api.setResponse(new JsonResponse() {
                    @Override
                    public void requestError(String errorMsg) {
                        super.requestError(errorMsg);
                        Log.e("yxf","登陆失败");
                        Log.e(TAG,"login====string=="+errorMsg);
                        loginListener.LoginFail("Login Failed");
                    }

                    @Override
                    public void requestSuccess(JSONObject object) {
                        super.requestSuccess(object);
                        Log.e("yxf","登陆成功");
                        Log.e(TAG,"login====jsonObject=="+object);
                        // optBoolean gives false when the key is missing or not a boolean, so such
                        // a response counts as a failed login.
                        boolean flag = object.optBoolean("flag");
                        if(flag){
                            //登入成功后，游戏需要调用获取token接口去获取token
                            UserInfoModel userInfoModel = new UserInfoModel();
                            userInfoModel.sessionId = session;
                            userInfoModel.userName = mUserName;
                            userInfoModel.udtoken = mAccountSign;
                            userInfoModel.id = userId;
                            userInfoModel.pid = getPlatformId();
                            userInfoModel.appId = SDKUtils.getAppId(mActivity);
                            // TokenListener carries both the built user model and the game's
                            // listener, so the token outcome can be reported to the game.
                            TokenListener tokenListener = new TokenListener(userInfoModel,loginListener);
                            GetTokenApi tokenApi = new GetTokenApi();
                            tokenApi.setUid(userId);
                            tokenApi.setAppId(SDKUtils.getAppId(mActivity));
                            tokenApi.setPlatformId(getPlatformId());
                            tokenApi.setIsAuthenticated(usertype == 1);
                            tokenApi.setBirthday(birth);
                            getToken(tokenApi, tokenListener);
                        }else{
                            loginListener.LoginFail("Login Failed");
                        }
                    }
                });
                // The request runs asynchronously, and the switch breaks at once; the login
                // outcome reaches loginListener only from one of the two callbacks above.
                new NetTask().execute(api);
                break;
            case 103:
                String resultOrder = data.getStringExtra("pay_resp_order");
                String resultSign = data.getStringExtra("pay_resp_sign");
                Log.e(TAG, "resultOrder = " + resultOrder);
                Log.e(TAG, "resultSign = " + resultSign);
                //验签
                if(RsaSign.doCheck(resultOrder, resultSign, PartnerConfig.JOLO_PUBLIC_KEY(mActivity))){
                    ResultOrder jsonOrder = new ResultOrder(resultOrder);
                    String jologameorderid = jsonOrder.getJoloOrderID();
                    String amount = jsonOrder.getRealAmount();
                    int resultcode = jsonOrder.getResultCode();
                    String resultmsg = jsonOrder.getResultMsg();
                    Log.e(TAG, "joloorderid = " + jologameorderid);
                    Log.e(TAG, "amount = " + amount);
                    Log.e(TAG, "resultcode = " + resultcode);
                    Log.e(TAG, "resultmsg = " + resultmsg);
                    // Only result code 200 counts as paid, and the listener then gets the
                    // platform's order id, not the game's. The real amount is logged but not
                    // passed on.
                    if(resultcode == 200) {
                        orderGenerateListener.onSuccess(jologameorderid);
                    }else{
                        orderGenerateListener.onFail(resultmsg);
                    }
                }else{
                    orderGenerateListener.onFail("支付失败");
                }
                break;
            case 109:
                // A stored logout listener takes precedence; with none, the current activity is
                // finished instead.
                if (logoutListener != null) {
                    logoutListener.logoutSuccess();
                } else if (mActivity != null) {
                    mActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onDestory(Activity activity) {
        super.onDestory(activity);
        mActivity=activity;
        // Releases JoloSDK whenever an activity reports destroy.
        JoloSDK.releaseJoloSDK();
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        mActivity=activity;
    }

    @Override
    public void showWinFloat(final Activity activity) {
        super.showWinFloat(activity);
    }

    @Override
    public void hideWinFloat(Activity activity) {
    super.hideWinFloat(activity);
    }


    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        mActivity=activity;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void attachBaseContext(Activity activity) {
        super.attachBaseContext(activity);
    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();
    }

    @Override
    public String getPlatformId() {
       // This fixed id is sent with the sign check, the user model and the token request.
       return "37";
    }

    @Override
    public void login(Activity activity, LoginService.GameLoginListener loginListener) {
        mActivity=activity;
        this.loginListener = loginListener;
        Log.e("yxf","调用login方法");

        JoloSDK.login(activity);
    }

    @Override
    public void logOut(Activity activity, LogOutService.GameLogoutListener logoutListener,GameInfo gameInfo) {
        JoloSDK.logoff(activity);
        this.logoutListener = logoutListener;
        if (this.logoutListener != null) {
            this.logoutListener.logoutSuccess();
        }
    }

    @Override
    public void exit(Activity activity, ExitService.GameExitListener gameExitListener, GameInfo gameInfo) {
        JoloSDK.logout(activity);
    }

    @Override
    public void pay(Activity activity,GamePayInfo gamePayInfo,String orderId,GameInfo gameInfo,String notifyUrl, OrderGenerateService.OrderGenerateListener orderGenerateListener) {
        Order order = new Order();
        order.setAmount(gamePayInfo.getMoney());
        order.setGameCode(getHTC_GAMECODE(activity));
        order.setGameName(getHTC_GAMENAME(activity));
        order.setGameOrderid(orderId);
        order.setNotifyUrl(PartnerConfig.CP_NOTIFY_URL);
        order.setProductDes(gamePayInfo.getProductName());
        order.setProductID(gamePayInfo.getProductId());
        order.setProductName(gamePayInfo.getProductName());
        order.setSession(session);
        order.setUsercode(userId);
        String orderjson = order.toJsonOrder();
        String signjson = RsaSign.sign(orderjson, PartnerConfig.CP_PRIVATE_KEY_PKCS8(activity));
        Log.e(TAG, "order = " + orderjson);
        Log.e(TAG, "sign = " + signjson);
        //启动JoloSDK
        Thread.currentThread().setName("main");
        JoloSDK.startPay(activity, orderjson, signjson);
        // Stored so the result with code 103 can report success or failure.
        this.orderGenerateListener = orderGenerateListener;
    }

    /**
     * Returns null when the package is not found, when there is no meta-data, when the key is
     * absent, or when the value lacks the HTC_GAMECODE: prefix.
     */
    public static String getHTC_GAMECODE(Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);

            String value = appInfo.metaData == null ? null : appInfo.metaData.getString("HTC_GAMECODE");
            if(value == null){
                return null;
            }else if(value.startsWith("HTC_GAMECODE:")){
                // This keeps the text between the first and second colon. For example,
                // "HTC_GAMECODE:1234" gives "1234", and anything after a further colon is dropped.
                // Nothing after the prefix gives null.
                String[] parts = value.split(":");
                return parts.length > 1 ? parts[1] : null;
            }else{
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same rules as the game code. For example, "HTC_GAMENAME:Demo" gives "Demo", and
     * a value without the prefix gives null.
     */
    public static String getHTC_GAMENAME(Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);

            String value = appInfo.metaData == null ? null : appInfo.metaData.getString("HTC_GAMENAME");
            if(value == null){
                return null;
            }else if(value.startsWith("HTC_GAMENAME:")){
                String[] parts = value.split(":");
                return parts.length > 1 ? parts[1] : null;
            }else{
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void createRole(Activity activity, GameInfo gameInfo, CreateRoleService.CreateRoleListener createRoleListener) {
        createRoleListener.onSuccess();
    }

    @Override
    public void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener setGameInfoListener) {
        setGameInfoListener.onSuccess();
    }

    @Override
    public void levelUpdate(Activity activity, GameInfo gameInfo, LevelUpdateService.LevelUpdateListener levelUpdateListener) {
        levelUpdateListener.LevelUpdateSuccess();
    }

    @Override
    public void onBackKey(Activity activity, OnKeyPress onKeyPress) {
        JoloSDK.logout(activity);
    }

    @Override
    public boolean suportLogoutUI() {
        return true;
    }

    @Override
    public void showFloat(Activity activity) {

    }

    /**
     * Returns true below Android 6.0 or when write access is already granted. Otherwise it shows a
     * toast, starts a request and returns false at once, since the user's answer arrives later and
     * is not awaited here.
     */
    static boolean checkSDPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // checkSelfPermission和requestPermission从android 6.0提供，因此要在android 6.0以上判断
        if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // 权限不足，向用户请求WRITE_EXTERNAL_STORAGE权限
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            Toast.makeText(activity, "请授权读写权限，否则⽆法正常使⽤本应⽤！", Toast.LENGTH_SHORT).show();
            try {

                //动态加载 support jar库的ActivityCompat类
                Class<?> classType = Class.forName("android.support.v4.app.ActivityCompat");
                if (null != classType) {
                    Method method = classType.getMethod("requestPermissions", new Class[]{Activity.class, String[].class, int.class});
                    if (null != method ) {
                        // requestPermissions is static, so the receiver is null; the request code
                        // passed here is 1.
                        method.invoke(null, activity, permissions, 1);
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "checkSDPermission: " + e.toString());
            }
            return false;
        }
        return true;
    }


}
