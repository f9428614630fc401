/*
 * Process-wide singleton that keeps the activity passed to init and serves static helpers: a
 * startup network check with an exit-only dialog, vibration, a full-screen welcome image with an
 * age badge and popup, a device and app version string, a style lookup, an A/B config value,
 * SharedPreferences reads and writes, and account, real-name and ad SDK calls. init must run
 * before any other helper, because they all read mContext (and vibrate reads mVibrator) through
 * getInstance(). A bare getInstance() call creates an instance whose context is still null. View
 * changes requested from other threads are posted to the UI thread with runOnUiThread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyneren.puzzle.law.R;
import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.account.callback.ICloseAccountCallback;
import com.ss.union.game.sdk.account.callback.IQueryAccountInfoCallback;
import com.ss.union.game.sdk.ad.LGAdManager;

import org.json.JSONObject;

public class SysManager
{
    private long initTimeMillis = 0L;
    private Vibrator mVibrator;
    private Context mContext;
    /**
     * Created lazily by getInstance. The static helpers all reach state through it, so they share
     * the one context set by init.
     */
    private static SysManager mInstance;
    private static final String LogTag = "dogz.log";
    /**
     * Preferences file used by getLocalData and setLocalData; the user level is kept apart in the
     * "law" file.
     */
    private final String LOCAL_DATA = "mhlxx_localdata";
    private ImageView ageTipImage;
    private ImageView ageTipUIWord;
    private ImageView ageTipClose;

    public static SysManager getInstance()
    {
        if(mInstance==null)
        {
            mInstance = new SysManager();
        }
        return mInstance;
    }
    /**
     * Gives true only with a non-null context, an active network and that network reporting itself
     * available. A null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    /**
     * c must be an Activity: it is cast to one here and in the view, dialog and UI-thread helpers.
     * FLAG_KEEP_SCREEN_ON keeps the display awake while this window is shown.
     */
    public void init(Context c)
    {
        mContext = c;
        // A view belongs to one activity, so an activity created again in the same process gets
        // a new welcome image instead of the old one, which still has a parent.
        mWelcomeImage = null;
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        ((Activity)mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initTimeMillis = System.currentTimeMillis();
        // With no connection the game cannot continue, so the dialog below offers only a button
        // that ends the process.
        if(!isNetworkConnected(mContext))
            showNoNetworkDialog();
    }
    private void showNoNetworkDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Not cancelable, so neither the back key nor an outside tap dismisses it, and the button
        // is the only way out.
        builder.setCancelable(false);
        builder.setTitle("没有网络")
                .setMessage("没有网络，无法进行实名认证，无法进入游戏！")
                .setPositiveButton("确定",  new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // System.exit ends the whole process, not just this activity.
                        System.exit(0);
                    }
                }).show();
    }
    /**
     * Depends on init having set mVibrator. Devices without a vibrator only get a log line.
     */
    public static void vibrate(int ms)
    {
        if(getInstance().mVibrator.hasVibrator()) {
            getInstance().mVibrator.vibrate(ms);
        }else
        {
            Log.d(LogTag,"no vibrate");
        }
    }
    private ImageView mWelcomeImage;
    private ImageView createLaunchImage(int id) {
        Log.d(LogTag,"createLaunchImage");
        // One ImageView is reused for the activity given to init, so repeated calls swap the image
        // instead of creating a new view. It is only added to the layout when addWelcomeView runs.
        if(mWelcomeImage==null)
            mWelcomeImage = new ImageView(mContext);
        mWelcomeImage.setImageResource(id);
        mWelcomeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mWelcomeImage;
    }
    public void addWelcomeView(int id)
    {
        // Called again while the view is in the layout, it only swaps the image.
        if(mWelcomeImage!=null && mWelcomeImage.getParent()!=null) {
            createLaunchImage(id);
            return;
        }
        ((Activity)mContext).addContentView(createLaunchImage(id), new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN));
        // Added after the welcome image so the badge draws above it. The early return above skips
        // this, so the age tip is built only when the image is first attached.
        addAgeTip();
    }

    /**
     * ageTipImage is null until addAgeTip has run. All three views are only hidden, never removed,
     * so they stay in the layout.
     */
    private void clearAgeTip()
    {
        if(ageTipImage==null)
            return;
        ageTipImage.setVisibility(View.INVISIBLE);
        ageTipUIWord.setVisibility(View.INVISIBLE);
        ageTipClose.setVisibility(View.INVISIBLE);
    }
    /**
     * Every size scales by screen width over AdCodeConstants.DESIGN_WIDTH, heights included, to
     * keep each image's aspect ratio. For example, on a screen twice the design width the badge
     * becomes 204 by 264 pixels.
     */
    private void addAgeTip()
    {
        //适龄按钮
        ageTipImage = new ImageView(mContext);
        ageTipImage.setImageResource(R.drawable.age_tip_image);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int imgw = 102*width/AdCodeConstants.DESIGN_WIDTH;
        int imgh = 132*width/AdCodeConstants.DESIGN_WIDTH;
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(imgw,imgh);
        ((Activity)mContext).addContentView(ageTipImage,para);
        // Badge sits 40 px in from the right edge and 150 px down from the top, in raw pixels.
        ageTipImage.setX(width-imgw-40);
        ageTipImage.setY(150);
        // 开启按钮
        ageTipImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.d(LogTag,"ageTipImage onClick");
                // Tapping the badge shows the popup and its close button.
                ageTipUIWord.setVisibility(View.VISIBLE);
                ageTipClose.setVisibility(View.VISIBLE);
            }
        });
        //说明文字
        ageTipUIWord  = new ImageView(mContext);
        ageTipUIWord.setImageResource(R.drawable.age_tip_word);
        int firstW = 646*width/AdCodeConstants.DESIGN_WIDTH;
        int firstH = 805*width/AdCodeConstants.DESIGN_WIDTH;
        LinearLayout.LayoutParams firstPara = new LinearLayout.LayoutParams(firstW,firstH);
        ((Activity)mContext).addContentView(ageTipUIWord,firstPara);
        // Centres the popup; integer division can leave it half a pixel off.
        ageTipUIWord.setX((width-firstW)/2);
        ageTipUIWord.setY((height-firstH)/2);
        //关闭按钮
        ageTipClose  = new ImageView(mContext);
        ageTipClose.setImageResource(R.drawable.age_close_btn);
        int secondW = 80*width/AdCodeConstants.DESIGN_WIDTH;
        int secondH = secondW;
        LinearLayout.LayoutParams secondPara = new LinearLayout.LayoutParams(secondW,secondH);
        ((Activity)mContext).addContentView(ageTipClose,secondPara);
        ageTipClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.d(LogTag,"ageTipClose onClick");
                ageTipUIWord.setVisibility(View.INVISIBLE);
                ageTipClose.setVisibility(View.INVISIBLE);
            }
        });
        // getY and getX read the values set just above, so the popup must be placed first. The
        // close button lines up with the popup's top, with its right edge 20 px inside the popup's
        // right edge.
        ageTipClose.setY(ageTipUIWord.getY());
        ageTipClose.setX(ageTipUIWord.getX()+firstW-secondW-20);
        // Popup and close button start hidden until the badge is tapped.
        ageTipUIWord.setVisibility(View.INVISIBLE);
        ageTipClose.setVisibility(View.INVISIBLE);
    }
    /**
     * Static and callable off the UI thread. The image reference is taken at call time, and GONE
     * hides it without detaching it. If no image was ever created, only the age tip is hidden.
     */
    public static void clearWelcomeImage()
    {
        Log.d(LogTag,"java clearWelcomeImage");
        final ImageView welcomeImage = getInstance().mWelcomeImage;
        ((Activity)getInstance().mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(welcomeImage!=null)
                    welcomeImage.setVisibility(View.GONE);
                getInstance().clearAgeTip();
            }
        });
    }
    public static void debugPrint(String msg)
    {
        Log.d(LogTag, msg);
    }
    /**
     * Builds "release|versionName|versionCode|manufacturer(model)". If the package lookup fails,
     * "1.0.0" and "100" stay in place. Any other exception, for example before init when mContext
     * is null, returns an empty string.
     */
    public static String getOsInfo()
    {
        try {
            String Version = android.os.Build.VERSION.RELEASE;//系统版本
            String Manufacturer = android.os.Build.MANUFACTURER;//生产厂商
            String Model = android.os.Build.MODEL;//型号
            String versionName="1.0.0";
            String versionCode="100";
            //获取包管理器
            PackageManager pm = getInstance().mContext.getPackageManager();
            //获取包信息
            try {
                PackageInfo packageInfo = pm.getPackageInfo(getInstance().mContext.getPackageName(), 0);
                versionName = packageInfo.versionName;
                // versionCode is an int, so it is turned into text by concatenation.
                versionCode = packageInfo.versionCode+"";
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(LogTag, "PackageManager.NameNotFoundException="+e.getMessage());
                e.printStackTrace();
            }
            String osInfo = Version+"|"+versionName+"|"+versionCode+"|"+Manufacturer+"("+Model+")";
            Log.d(LogTag, osInfo);
            return osInfo;
        } catch (Exception e1) {
        }
        return "";
    }
    /**
     * Maps the stored "ad_bgm" value to a style id. A missing key reads as "", which falls to
     * default and gives "style9951", the same as "tyf".
     */
    public static String getThemeStyle()
    {
        String ad_bgm = getInstance().getLocalDataString("ad_bgm");
        String retStyle="style9951";
        switch(ad_bgm)
        {
            case "tyf":
                retStyle = "style9951";//-----------Default
                break;
            case "fkz":
                retStyle = "style9999";
                break;
            case "zgf":
                retStyle = "style9991";
                break;
            case "mj":
                retStyle = "style9994";
                break;
            case "msj":
                retStyle = "style9980";
                break;
            case "gdt":
                retStyle = "style9998";
                break;
            default:
                break;
        }
        Log.d(LogTag,"ad_bgm="+ad_bgm+", retStyle="+retStyle);
        return retStyle;
    }
    public static String getPageShowTime()
    {
        final String key = "page_show_time";
        String defaultValue = "m180";
        // Returns the A/B experiment value for this key from AppLog, or "m180" when none is set.
        String value =  AppLog.getAbConfig(key, defaultValue);
        Log.d(LogTag,"pageShowTime="+value);
        return value;
    }
    /**
     * A null argument is ignored. Text that is not a whole number makes parseInt throw
     * NumberFormatException, which is not caught here.
     */
    public static void saveUserLevel(String sLevel)
    {
        if(sLevel==null)
            return;
        Log.d(LogTag,"iLevel="+sLevel);
        int iLevel = Integer.parseInt(sLevel);
        SharedPreferences sp = getInstance().mContext.getSharedPreferences("law",Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt("level",iLevel);
        // commit writes synchronously and returns a success flag that is ignored.
        et.commit();
    }
    /**
     * Reads the key written by saveUserLevel and gives 0 before any level has been saved.
     */
    public int getUserLevel()
    {
        SharedPreferences sp = getInstance().mContext.getSharedPreferences("law",Context.MODE_PRIVATE);
        int lv =sp.getInt("level",0);
        Log.d(LogTag,"get userLevel="+lv);
        return lv;
    }
    /**
     * Gives 0 for a missing key. SharedPreferences throws ClassCastException if the key was saved
     * as a string through the other overload.
     */
    public int getLocalData(String key)
    {
        SharedPreferences sp = getInstance().mContext.getSharedPreferences(LOCAL_DATA,Context.MODE_PRIVATE);
        int value =sp.getInt(key,0);
        Log.d(LogTag,"get localData="+value);
        return value;
    }
    /**
     * Gives "" for a missing key, which getThemeStyle relies on for its default.
     */
    public String getLocalDataString(String key)
    {
        SharedPreferences sp = getInstance().mContext.getSharedPreferences(LOCAL_DATA,Context.MODE_PRIVATE);
        String value =sp.getString(key,"");
        Log.d(LogTag,"get localData="+value);
        return value;
    }
    public void setLocalData(String key, int value)
    {
        Log.d(LogTag,"setLocaldata key="+key);
        SharedPreferences sp = getInstance().mContext.getSharedPreferences(LOCAL_DATA,Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt(key,value);
        et.commit();
    }
    /**
     * Shares one file with the int overload, so one key can hold either type depending on the last
     * writer.
     */
    public void setLocalData(String key, String value)
    {
        Log.d(LogTag,"setLocaldata key="+key);
        SharedPreferences sp = getInstance().mContext.getSharedPreferences(LOCAL_DATA,Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(key,value);
        et.commit();
    }
    /**
     * Delegates to RealAuth and logs the query.
     */
    public static boolean realName()
    {
        Log.d(LogTag,"----------》 get realName");
        if(RealAuth.getInstance().isRealName())
            return true;
        return false;
    }
    public static void realNameAuth()
    {
        Log.d(LogTag,"----------》realNameAuth");
        RealAuth.getInstance().realNameAuth();
    }
    /**
     * The SDK call is posted to the UI thread. Each outcome only shows a toast, and failure codes
     * and messages are not surfaced.
     */
    public static void cancelAccount(){
        Activity activity = (Activity) getInstance().mContext;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LGAccountManager.getAccountService().closeAccount(new ICloseAccountCallback() {
                    @Override
                    public void onSuccess(String data) {
                        Toast.makeText(getInstance().mContext, "注销成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(getInstance().mContext, "注销失败", Toast.LENGTH_LONG).show();
                    }
                });

            }
        });

    }
    /**
     * Opens the system application-management settings screen through the stored activity context.
     */
    public static void gotoSysSetting(){
        Intent intent = new Intent();
        intent.setAction("android.settings.MANAGE_APPLICATIONS_SETTINGS");
        getInstance().mContext.startActivity(intent);
    }
    /**
     * On success, parses the JSON and emits "queryAccountInfo" with "name|code". A missing field
     * or bad JSON throws JSONException, which shows the same failure toast as onFail.
     */
    public static void queryUserInfo(){    //查询账户信息
        LGAccountManager.getAccountService().queryAccountInfo(new IQueryAccountInfoCallback(){
            public void onQuerySuccess(String data) {
                String toast = "QUERY_ACCOUNT_INFO : " + data;
                try {
                    String identify_name="";
                    String identify_code="";
                    JSONObject jsonObject = new JSONObject(data);
                    identify_name = jsonObject.getString("identify_name");
                    identify_code = jsonObject.getString("identify_code");
                    Utils.inst().emitEvent("queryAccountInfo", identify_name+"|"+identify_code);
                }catch(Exception e)
                {
                    Toast.makeText(getInstance().mContext, "查询失败", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(getInstance().mContext, "查询失败", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Any non-zero status blocks personalized ads; only 0 allows them.
     */
    public static void blockPersonalizedAds(int status){
        boolean blocker = false;
        if(0!=status)
            blocker = true;
        LGAdManager.getMediationAdService().blockPersonalizedAds(blocker);
    }
}
