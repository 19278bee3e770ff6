/*
 * Decides which phone-vendor push service can run on the current device and starts it with
 * credentials read from the app's manifest meta-data. Each check method first touches its vendor
 * SDK, then tests the ROM or brand, and turns any Throwable into false, so a missing SDK jar reads
 * as "not available". Each start method reads its keys from meta-data, stripping a two-character
 * prefix for Xiaomi and Meizu, and registers with the vendor SDK. Huawei instead sets up the HMS
 * agent singletons and then sends a connect request. The class keeps no state of its own.
 */
package com.elbebex.push.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.coloros.mcssdk.PushManager;
import com.huawei.hms.api.HuaweiApiClient;
import com.elbebex.push.d.PushLog;
import com.elbebex.push.d.RomUtil;
import com.elbebex.push.huaweiagent.a.ConnectRequest;
import com.elbebex.push.huaweiagent.common.ActivityTracker;
import com.elbebex.push.huaweiagent.common.ApiClientHolder;
import com.elbebex.push.huaweiagent.common.HMSAgentLog;
import com.elbebex.push.huaweiagent.common.handler.ConnectHandler;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

public class ThirdPushSupport {
    public static boolean checkXiaoMiPush(Context context) {
        try {
            // The class literal makes the JVM resolve MiPushClient here, so a missing Xiaomi SDK
            // throws NoClassDefFoundError, and the Throwable catch turns that into false.
            Class<MiPushClient> xiaomiPush = MiPushClient.class;
            if (RomUtil.isMiui()) {
                PushLog.d("可以启动MiPush");
                return true;
            } else {
                PushLog.d("非MIUI环境");
            }
        } catch (Throwable e) {
            PushLog.d("检测MiPush出现异常…");
        }
        return false;
    }

    public static boolean checkHuaWeiPush(Context context) {
        try {
            // As with Xiaomi, resolving HuaweiApiClient here makes an absent HMS SDK end in the
            // catch and return false.
            Class<HuaweiApiClient> hwPush = HuaweiApiClient.class;
            if (RomUtil.isEmui()) {
                PushLog.d("可以启动HuaWeiPush");
                return true;
            }
            PushLog.d("非EMUI环境");
        } catch (Throwable e) {
            PushLog.d("检测HuaWeiPush出现异常…");
        }
        return false;
    }

    public static boolean checkOppoPush(Context context) {
        try {
            // The SDK's own support check runs before the ColorOS test, so both must pass, and an
            // absent OPPO SDK fails before the ROM is examined.
            if (!PushManager.isSupportPush(context))
                PushLog.d("不支持OppoPush环境。");
            else if (RomUtil.isColorOs()) {
                PushLog.d("可以启动OppoPush");
                return true;
            } else {
                PushLog.d("非ColorOS环境");
            }
        } catch (Throwable e) {
            PushLog.d("检测OppoPush出现异常…");
        }
        return false;
    }

    public static boolean checkVivoPush(Context context) {

        try {
            // getInstance is the first SDK call, so a missing vivo SDK throws here and returns
            // false.
            PushClient pushClient = PushClient.getInstance(context);
            if (!pushClient.isSupport()) {
                PushLog.d("不支持VivoPush环境。");
            } else if (RomUtil.isFuntouchOs()) {
                PushLog.d("可以启动VivoPush");
                return true;
            } else {
                PushLog.d("非FuntouchOS环境");
            }
        } catch (Throwable e) {
            PushLog.d("检测VivoPush出现异常…");
        }

        return false;
    }

    public static boolean checkMeizuPush(Context context) {
        try {
            // Only the brand is tested here, with no ROM check, unlike the other vendors.
            if (!MzSystemUtils.isBrandMeizu()) {
                PushLog.d("不支持MeizuPush环境。");
            } else {
                PushLog.d("可以启动MeizuPush");
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PushLog.d("检测MeizuPush出现异常…");
        }

        return false;
    }

    public static boolean startXiaoMiPush(Context context) {
        String appID = null, appKey = null;
        try {
            // If the lookup throws, appID and appKey stay null, and the emptiness test below logs
            // the missing-key message and returns false.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                appID = appInfo.metaData.getString("XMPushAppId");
                if (null != appID && appID.length() > 2) {
                    // The first two characters are dropped, so a meta-data value "xx12345" becomes
                    // "12345". A value of two characters or fewer is kept whole. Bundle.getString
                    // returns null when the manifest value was parsed as a number, so only string
                    // values reach this step.
                    appID = appID.substring(2);
                }
                appKey = appInfo.metaData.getString("XMPushKey");
                if (null != appKey && appKey.length() > 2) {
                    appKey = appKey.substring(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(appKey)) {

                try {
                    // true here means only that registerPush returned without throwing.
                    MiPushClient.registerPush(context, appID, appKey);
                    PushLog.d("启动MiPush");
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PushLog.d("启动MiPush失败(未检测到MiPush相关的Key)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean startHuaWeiPush(Context context) {
        boolean result;
        try {
            // result is set to false only in the catch, so a null app or a version mismatch still
            // returns true.
            result = true;
            // The cast throws ClassCastException for a non-Application context such as an
            // Activity, which is caught and gives false. A null context passes the cast and takes
            // the logging branch.
            Application app = (Application) context;
            if (app == null) {
                HMSAgentLog.e("the param of method HMSAgent.init can not be null !!!");
            } else {
                if (app == null) {
                    app = ((Activity) null).getApplication();
                }
                if (app == null) {
                    HMSAgentLog.e("the param of method HMSAgent.init app can not be null !!!");
                } else {
                    // The HMSAgent major version has to match the bundled HMS SDK major version
                    long agentMajorVersion = Long.parseLong("020601302") / 1000L;
                    // Long.parseLong reads "020601302" as decimal 20601302, and integer division
                    // by 1000 drops the last three digits to give 20601, so this comparison finds
                    // a match.
                    boolean versionMatches;
                    if (20601L != agentMajorVersion) {
                        String error = "error: HMSAgent major version code (" + agentMajorVersion
                                + ") does not match HMSSDK major version code (20601)";
                        HMSAgentLog.e(error);
                        // Toast.makeText needs a thread with a Looper, so this branch assumes the
                        // caller runs on such a thread, normally the main thread.
                        Toast.makeText(app, error, Toast.LENGTH_LONG).show();
                        versionMatches = false;
                    } else {
                        versionMatches = true;
                    }
                    if (versionMatches) {
                        HMSAgentLog.i("init HMSAgent 020601302 with hmssdkver 20601301");
                        // Both singletons receive the Application only when versions match, yet
                        // the connect request below is issued either way.
                        ActivityTracker.INSTANCE.register(app);
                        ApiClientHolder.INSTANCE.init(app);
                    }
                }
            }
            ConnectHandler handler = new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    // rst of 0 is treated as a successful connection; any other value is only
                    // logged.
                    if (rst == 0) {
                        PushLog.d("连接成功");
                    } else {
                        PushLog.d("onConnect: " + rst);
                    }
                }
            };
            // The success message below is logged once the request is made, before onConnect
            // reports any result.
            new ConnectRequest().connect(handler);
            PushLog.d("Start Huawei Push Success...");
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.d("Start Huawei Push Failed...");
            result = false;
        }
        return result;
    }

    public static boolean startOppoPush(Context context) {
        String appKey = null, appSecret = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                appKey = appInfo.metaData.getString("OPPOAppKey");
                appSecret = appInfo.metaData.getString("OPPOAppSecret");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
                // Registration uses the application context, and results arrive through
                // OppoPushCallback rather than this return value.
                PushManager.getInstance().register(context.getApplicationContext(), appKey, appSecret, new OppoPushCallback());
                PushLog.d("start register oppo push~!");
                return true;
            } else {
                PushLog.d("start oppo push failed!");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Nothing is returned, so callers get no success signal; the outcome is only logged through
     * the listener, where code 0 means success.
     */
    public static void startVivoPush(final Context context) {
        try {
            PushClient pushClient = PushClient.getInstance(context);
            // initialize is called before turnOnPush on the same singleton client.
            pushClient.initialize();
            pushClient.turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int code) {
                    if (code != 0) {
                        PushLog.d("turn on push fail, errorCode = " + code);
                    } else {
                        PushLog.d("turn on push success");
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean startMeizuPush(Context context) {
        // keys always holds two entries, and either may be null when the meta-data is absent or
        // unreadable.
        String[] keys = getMeizuPushKey(context);
        String mAppId = keys[0];
        String mAppKey = keys[1];
        if (!TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(mAppKey)) {
            try {
                // The fully qualified name is needed because the imported PushManager is the OPPO
                // class.
                com.meizu.cloud.pushsdk.PushManager.register(context.getApplicationContext(), mAppId, mAppKey);
                PushLog.d("Meizu Push Started...");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String[] getMeizuPushKey(Context context) {
        String appID = null, appKey = null;
        ApplicationInfo appInfo = null;
        try {
            // A failed lookup, including a null context, is caught, so this method returns {null,
            // null} rather than throwing.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (appInfo != null && appInfo.metaData != null) {
            // The two-character prefix is stripped the same way as for Xiaomi, so "xx67890"
            // becomes "67890".
            appID = appInfo.metaData.getString("MZPushAppId");
            if (null != appID && appID.length() > 2) {
                appID = appID.substring(2);
            }
            appKey = appInfo.metaData.getString("MZPushKey");
            if (null != appKey && appKey.length() > 2) {
                appKey = appKey.substring(2);
            }
        }
        return new String[]{appID, appKey};
    }
}
