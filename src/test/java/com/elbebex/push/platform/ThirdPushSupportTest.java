/*
 * Robolectric tests of ThirdPushSupport that fake the device and then call its checks and starts.
 * System properties and the Build brand are set through shadows, push-service packages are
 * installed through the shadow package manager, and manifest meta-data is written into the app's
 * package info. Start outcomes are read back from the messages that the push SDK classes and
 * callbacks log, which ShadowLog captures.
 */
package com.elbebex.push.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class ThirdPushSupportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Marks a package name as installed so that getPackageInfo finds it; the push SDK classes used
     * here check for these names.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Takes key, value pairs and replaces the app's whole meta-data bundle, so each call drops the
     * keys set before it; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private void metaData(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = bundle;
    }

    /**
     * Searches every message logged so far in the test, so a match can come from an earlier call.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void checksAreFalseOnAPlainDevice() {
        assertFalse(ThirdPushSupport.checkXiaoMiPush(app));
        assertFalse(ThirdPushSupport.checkHuaWeiPush(app));
        assertFalse(ThirdPushSupport.checkOppoPush(app));
        assertFalse(ThirdPushSupport.checkVivoPush(app));
        assertFalse(ThirdPushSupport.checkMeizuPush(app));
    }

    @Test
    public void checksFollowRomPropertyServiceAndBrand() {
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10");
        ShadowBuild.setBrand("MEIZU");
        assertTrue(ThirdPushSupport.checkXiaoMiPush(app));
        assertTrue(ThirdPushSupport.checkHuaWeiPush(app));
        assertTrue(ThirdPushSupport.checkMeizuPush(app));
    }

    @Test
    public void oppoAndVivoChecksNeedBothServiceAndRom() {
        ShadowSystemProperties.override("ro.build.version.opporom", "V7");
        install("com.vivo.pushservice");
        // Each check needs both its service package and its ROM property. Here Oppo has only the
        // property and vivo only the package, so both checks fail.
        assertFalse(ThirdPushSupport.checkOppoPush(app));
        assertFalse(ThirdPushSupport.checkVivoPush(app));
        install("com.coloros.mcs");
        ShadowSystemProperties.override("ro.vivo.os.version", "11");
        assertTrue(ThirdPushSupport.checkOppoPush(app));
        assertTrue(ThirdPushSupport.checkVivoPush(app));
    }

    @Test
    public void startXiaoMiPushDropsTheKeyPrefixes() {
        assertFalse(ThirdPushSupport.startXiaoMiPush(app));
        metaData("XMPushAppId", "XM2882303761", "XMPushKey", "XMkey123");
        assertTrue(ThirdPushSupport.startXiaoMiPush(app));
        // The XM prefix is cut from both values: XM2882303761 reaches registerPush as 2882303761,
        // and XMkey123 as key123.
        assertTrue(logged("appId=2882303761 appKey=key123"));
    }

    @Test
    public void meizuKeysAndStart() {
        // With no meta-data, both key slots come back null and the start reports false.
        assertArrayEquals(new String[]{null, null}, ThirdPushSupport.getMeizuPushKey(app));
        assertFalse(ThirdPushSupport.startMeizuPush(app));
        metaData("MZPushAppId", "MZ113616", "MZPushKey", "ab");
        // A value without the MZ prefix, such as ab, comes back unchanged.
        assertArrayEquals(new String[]{"113616", "ab"}, ThirdPushSupport.getMeizuPushKey(app));
        metaData("MZPushAppId", "MZ113616", "MZPushKey", "MZabc");
        assertTrue(ThirdPushSupport.startMeizuPush(app));
        assertTrue(logged("appId=113616 appKey=abc"));
    }

    @Test
    public void startOppoPushRegistersThroughItsCallback() {
        assertFalse(ThirdPushSupport.startOppoPush(app));
        install("com.coloros.mcs");
        metaData("OPPOAppKey", "key", "OPPOAppSecret", "secret");
        assertTrue(ThirdPushSupport.startOppoPush(app));
        // The success line carries a random register id, so only its fixed part is matched.
        assertTrue(logged("oppo push register success, registerId = "));
    }

    @Test
    public void startVivoPushReportsTheOutcome() {
        ThirdPushSupport.startVivoPush(app);
        // Before com.vivo.pushservice is installed, turnOnPush answers state 1, which is logged as
        // a failure with that code.
        assertTrue(logged("turn on push fail, errorCode = 1"));
        install("com.vivo.pushservice");
        ThirdPushSupport.startVivoPush(app);
        assertTrue(logged("turn on push success"));
    }

    @Test
    public void startHuaWeiPushConnectsToHms() {
        // startHuaWeiPush returns true even when the connect fails; without com.huawei.hwid the
        // handler receives 1.
        assertTrue(ThirdPushSupport.startHuaWeiPush(app));
        assertTrue(logged("onConnect: 1"));
        install("com.huawei.hwid");
        assertTrue(ThirdPushSupport.startHuaWeiPush(app));
        assertTrue(logged("连接成功"));
        // A ContextWrapper around the app, in place of the Application itself, makes the start
        // return false and log its failure.
        assertFalse(ThirdPushSupport.startHuaWeiPush(new ContextWrapper(app)));
        assertTrue(logged("Start Huawei Push Failed..."));
    }
}
