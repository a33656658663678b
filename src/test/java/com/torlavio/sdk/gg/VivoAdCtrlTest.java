/*
 * Checks VivoAdCtrl through MARSDK under Robolectric. It covers how parseParams splits the
 * VIVO_AD_ settings, and that init hands vivo's VivoAdManager the app id only once. It also checks
 * that pause then resume sets the come-back flag and clears it 200 ms later, that activity result
 * 1001/1001 clears it, and which AdInst class getAd gives for each type. Each test gets a fresh
 * activity and settings from startGame, while the singleton controller and its single init carry
 * across tests.
 */
package com.torlavio.sdk.gg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.vivo.v2.*;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VivoAdCtrlTest {
    // VivoAdCtrl.Inst().init() runs once in the JVM; what it handed vivo's SDK is kept here.
    private static String firstInit;
    private final VivoAdCtrl ctrl = VivoAdCtrl.Inst();
    private final MARSDK sdk = MARSDK.getInstance();
    private Activity activity;

    /**
     * Builds settings from key-value pairs, prefixing each key: params("APP_ID", "app-1") gives
     * VIVO_AD_APP_ID=app-1; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static SDKParams params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put("VIVO_AD_" + pairs[i], pairs[i + 1]);
        return new SDKParams(map);
    }

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.init(activity, params("APP_ID", "app-1", "SPLASH_POS_ID", "splash-1"));
        // Static, so only the first test in the JVM calls init and records its first VivoAdManager
        // log line.
        if (firstInit == null) {
            ctrl.init();
            firstInit = ShadowLog.getLogsForTag("VivoAdManager").get(0).msg;
        }
    }

    @Test
    public void parseParamsSplitsEachListAndKeepsItWhenMissingOrEmpty() {
        // A fresh controller, so parsing leaves the shared singleton alone.
        VivoAdCtrl c = new VivoAdCtrl();
        String[] keys = {"BANNER_POS_ID", "INTER_POS_ID", "VIDEO_POS_ID", "INTER_VIDEO_POS_ID",
                "NATIVE_POS_ID", "NATIVE_BIG_POS_ID", "NATIVE_BANNER_POS_ID",
                "NATIVE_TMP_BANNER_ID", "NATIVE_TMP_INTERS_ID", "NATIVE_TMP_BIG_ID"};
        Map<String, String> map = new HashMap<>();
        // Each value is "KEY;b;" and is expected to split into {KEY, "b"}, with the trailing empty
        // piece dropped; keys follows the order of lists below.
        for (String key : keys) map.put("VIVO_AD_" + key, key + ";b;");
        c.parseParams(new SDKParams(map));
        String[][] lists = {c.bannerIdList, c.intersIdList, c.videoIdList, c.intersVideoIdList,
                c.nativeIntersIdList, c.nativeBigIdList, c.nativeBannerIdList,
                c.nativeTmpBannerIdList, c.nativeTmpIntersIdList, c.nativeTmpBigIdList};
        for (int i = 0; i < keys.length; i++) {
            assertArrayEquals(keys[i], new String[] {keys[i], "b"}, lists[i]);
        }

        c.parseParams(params("SPLASH_POS_ID", "s", "SPLASH_AUTO", "true",
                "SPLASH_ORIENTATION", "land", "BANNER_POS_ID", ""));
        assertEquals("s", c.getSplashId());
        assertTrue(c.isSplashAutoShow());
        assertEquals("land", c.getSplashOrientation());
        c.parseParams(null);
        assertEquals("s", c.getSplashId());
        // The empty BANNER_POS_ID, the missing keys and the null settings all leave the earlier
        // arrays in place, down to the same object.
        assertSame(lists[0], c.bannerIdList);
        assertSame(lists[1], c.intersIdList);
    }

    @Test
    public void initStartsVivoWithTheAppIdOnce() {
        assertTrue(firstInit, firstInit.endsWith("appId=app-1"));
        String splashId = ctrl.getSplashId();
        int logs = ShadowLog.getLogsForTag("VivoAdManager").size();
        // The app id and splash id both change, yet the splash id and the log count stay put,
        // showing that init acts only once.
        sdk.init(activity, params("APP_ID", "app-2", "SPLASH_POS_ID", "splash-2"));
        ctrl.init();
        assertEquals(splashId, ctrl.getSplashId());
        assertEquals(logs, ShadowLog.getLogsForTag("VivoAdManager").size());
    }

    @Test
    public void comingBackHidesStatusBarAndShowsSplashAfter200ms() {
        sdk.onPause();
        sdk.onResume();
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // At 199 ms the flag is still set; one more millisecond runs the delayed check and clears
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(ctrl.isInoutControllerPass);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(ctrl.isInoutControllerPass);
    }

    @Test
    public void onlyActivityResult1001With1001ClearsTheFlag() {
        sdk.onPause();
        // onPause alone already sets the flag; result code 0 leaves it, and only 1001 with 1001
        // clears it.
        sdk.onActivityResult(1001, 0, null);
        assertTrue(ctrl.isInoutControllerPass);
        sdk.onActivityResult(1001, 1001, null);
        assertFalse(ctrl.isInoutControllerPass);
    }

    @Test
    public void eachAdTypeGivesItsVivoAd() {
        Class<?>[] expected = {SystemBannerAd.class, IntersAd.class, VideoAd.class,
                IntersVideoAd.class, NativeBannerAd.class, NativeBigAd.class, NativeIntersAd.class,
                NativeTemplateBannerAd.class, NativeTemplateIntersAd.class, NativeTemplateBigAd.class};
        for (AdInst.AdType type : AdInst.AdType.values()) {
            // expected is indexed by ordinal, so it must follow AdType's declaration order.
            assertEquals(type.name(), expected[type.ordinal()], ctrl.getAd(type).getClass());
        }
    }
}
