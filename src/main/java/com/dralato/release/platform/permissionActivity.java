/*
 * A launch screen that makes sure the storage and phone-state runtime permissions have been asked
 * for, initializes JoloSDK with a game code read from manifest metadata, and then closes itself.
 * onCreate reads the code first, because every initJoloSDK call uses that field. checkPermission
 * then either requests the permissions or initializes at once. onRequestPermissionsResult
 * initializes whatever the user answered. Closing happens through goNextUiRunnable, posted one
 * second later on the shared static Handler, or through an immediate finish().
 */
package com.dralato.release.platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jolo.sdk.JoloSDK;

public class permissionActivity extends Activity{
	private static final int REQUEST_ALL = 0;//请求通过的权限CODE

	private static Handler handler = new Handler();
	private static String[] PERMISSIONS = {//请求的权限组
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_PHONE_STATE",

	};
	private String mHTC_gamecode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayout(this,"activity_permission"));
		// May be null when the manifest entry is missing or lacks its prefix, and it is passed to
		// JoloSDK as it is.
		mHTC_gamecode = getHTC_GAMECODE(this);
		checkPermission(this,"game10001");
	}

	//判断权限
	@SuppressLint("NewApi")
	private void checkPermission(Context context, String gameid) {
		try{
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
				int permission1 = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
				int permission3 = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
				// Only these two are checked, but the whole PERMISSIONS group is requested, and
				// the answer arrives in onRequestPermissionsResult with REQUEST_ALL.
				if(permission1 != PackageManager.PERMISSION_GRANTED ||
						permission3 != PackageManager.PERMISSION_GRANTED
				) {
					((Activity) context).requestPermissions(PERMISSIONS, REQUEST_ALL);

				}else {
					JoloSDK.initJoloSDK(context,mHTC_gamecode);
					handler.postDelayed(goNextUiRunnable,1000);
					finish();
				}
			}else {
				JoloSDK.initJoloSDK(context,mHTC_gamecode);
				handler.postDelayed(goNextUiRunnable,1000);
				finish();
			}
		}catch (Exception e) {
			// Any exception above still initializes the SDK and closes the screen, without the
			// delayed post.
			JoloSDK.initJoloSDK(context,mHTC_gamecode);
			finish();
		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.e("permissionsResult",requestCode+"-----"+(permissions.length > 0 ? permissions[0] : ""));
		switch (requestCode) {
			case REQUEST_ALL: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Both branches do the same thing, so a denial or a cancelled request (empty
					// arrays) also initializes and closes after one second.
					JoloSDK.initJoloSDK(this,mHTC_gamecode);
					handler.postDelayed(goNextUiRunnable,1000);
				} else {
					JoloSDK.initJoloSDK(this,mHTC_gamecode);
					handler.postDelayed(goNextUiRunnable,1000);
				}
				return;
			}
		}
	}

	//关闭当前页面
	private void goNextUi() {
		finish();
	}
	/**
	 * Posted with a 1000 ms delay; running it ends the activity through goNextUi.
	 */
	private Runnable goNextUiRunnable = new Runnable() {
		@Override
		public void run() {
			goNextUi();
		}
	};

	//获取layout图
	public int getLayout(Context context, String layoutName){
		// getIdentifier returns 0 when this package has no layout with that name.
		return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
	}

	/**
	 * 在清单文件中获取HTC_GAMECODE
	 */
	public static String getHTC_GAMECODE(Context context) {
		try {
			ApplicationInfo appInfo = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// metaData is null when the application declares no meta-data at all.
			String msg = appInfo.metaData == null ? null : appInfo.metaData.getString("HTC_GAMECODE");
			if (msg == null) {
				return null;
			} else if (msg.startsWith("HTC_GAMECODE:")) {
				// Only values carrying the prefix are used. For example, "HTC_GAMECODE:abc" gives
				// "abc" and "HTC_GAMECODE:a:b" gives "a". Any other value, or nothing after the
				// prefix, returns null.
				String[] parts = msg.split(":");
				return parts.length > 1 ? parts[1] : null;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}
}
