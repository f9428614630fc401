/*
 * Keeps one shared record of whether the user has passed real-name verification and is an adult,
 * and closes the game when a verified minor is found or the SDK triggers anti-addiction. init
 * stores the activity and starts a device-level verification check. It also registers a global
 * callback for verifications that happen later. A successful device check feeds antiPlayGame,
 * which registers the anti-addiction callback unless the user is both verified and adult.
 * realNameAuth opens the SDK verification flow, and the game reads the result through isRealName.
 * init must run before realNameAuth or the exit dialog, because both use the stored activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class RealAuth {
	private Activity _activity;
	final String LOG_TAG = "dogz.log";
	/**
	 * Both flags start false, so until a callback answers, the user counts as neither verified nor
	 * adult. The device check and the global callback both write them, and the last one to answer
	 * wins.
	 */
	public boolean isAdult = false;
	public boolean isRealName = false;
	
	static RealAuth _realAuth = null;
	/**
	 * Creates the instance lazily on the first call, without locking; every later call returns
	 * that same object.
	 */
	public static RealAuth getInstance() {
		if (_realAuth == null) {
			_realAuth = new RealAuth();
		}
		return _realAuth;
	}
	
	/**
	 * The dialog cannot be cancelled, and its only button ends the process with System.exit(0), so
	 * quitting is the only way out.
	 */
	private void showAlertExitWin() {

        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
        builder.setCancelable(false);
        builder.setTitle("提醒").setMessage("未实名认证或者未成年无法进入游戏！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
				System.exit(0);
            }
        }).show();
    }

	public void init(Activity activity){
		_activity = activity;
		// The device check is started before the global callback is registered; both paths write
		// the same two flags.
		checkDeviceRealNameAndDoAnti();
		LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
			@Override
			public void onSuccess(boolean isRealNameValid, boolean isAdult) {
				Log.d(LOG_TAG, "onSuccess isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult);
				// Forwards the result to the game as text, for example "success:true:false" for a
				// verified minor.
				Utils.inst().emitEvent("trig_real_name", "success:" + isRealNameValid + ":"+isAdult);
				RealAuth.this.isRealName = isRealNameValid;
				RealAuth.this.isAdult = isAdult;
				// Only a verified minor is stopped here; an unverified result (false, false)
				// updates the flags but shows no dialog.
				if(isRealNameValid && !isAdult){
					showAlertExitWin();
				}
			}

			@Override
			public void onFail(int errorCode, String errorMsg) {
				Log.d(LOG_TAG, "onFail errorCode : " + errorCode + "--errorMsg = " + errorMsg);
		}
		});
	}
	
	public void realNameAuth(){		
		// Posts the SDK call to the activity's UI thread, so the method can be called from other
		// threads.
		_activity.runOnUiThread(new Runnable(){
				@Override	
				public void run(){
					Log.d(LOG_TAG, "--------->realNameAuth");
					LGSDKDevKit.getRealNameManager().realNameAuth(_activity);
				}
			}
		);
	}

	public boolean isRealName(){
		return this.isRealName;
	}
	
	public void checkDeviceRealNameAndDoAnti() {

		Log.d(LOG_TAG, "--------->checkDeviceRealNameAndDoAnti");
		LGSDKDevKit.getRealNameManager().checkDeviceRealName(new LGRealNameCallback() {
			@Override
			public void onSuccess(boolean isRealNameValid, boolean isAdult) {
				Log.d(LOG_TAG, "isRealNameValid onsuc:" + isRealNameValid + ".isAdult:" + isAdult);
				RealAuth.this.isAdult = isAdult;
				RealAuth.this.isRealName = isRealNameValid;
				// Runs after both flags are set, so the adult check in antiPlayGame sees this
				// result.
				RealAuth.this.antiPlayGame();
			}

			@Override
			public void onFail(int errorCode, String errorMsg) {
				// On failure the flags keep their values and antiPlayGame is not called, so this
				// path registers no anti-addiction callback.
				Log.d(LOG_TAG, "isRealNameVaild onfail:" + errorCode + ",:" + errorMsg);
			}
		});
	}

	public void antiPlayGame() {
		//只有未成年人，或者监测到没有实名认证才进入未实名认证检测
		if (isAdult && isRealName) {
			return;
		}
    //防沉迷管理接口调用
    LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
        @Override
        public void onTriggerAntiAddiction(
                LGAntiAddictionGlobalResult result) {//触发防沉迷时回调，result 为相关结果信息
            Log.d(LOG_TAG, "onTriggerAntiAddiction()：exit: " + result.autoPopup + " | errno : " + result.getErrNo() + " | errorMsg: " + result.getErrMsg());
						// Every trigger shows the exit dialog, whatever result.autoPopup says.
						showAlertExitWin();
        }
    });
}
	
}
