/*
 * Runs the SDK the way a game would: it collects the VIVO_AD_ system properties into SDKParams and
 * sets up MARSDK and VivoAdCtrl on a Robolectric activity. It then prints the parsed splash
 * settings, every id list and each type's ad class, and finally prints two come-back cycles.
 */
package com.torlavio.sdk.gg;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.vivo.v2.VivoAdCtrl;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's part, on the VIVO_AD_* system properties it is given; README shows the command. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Map<String, String> params = new HashMap<>();
        // Keys keep their VIVO_AD_ prefix, so -DVIVO_AD_APP_ID=x becomes the key VIVO_AD_APP_ID.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("VIVO_AD_")) params.put(key, System.getProperty(key));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MARSDK.getInstance().init(activity, new SDKParams(params));
        VivoAdCtrl ctrl = VivoAdCtrl.Inst();
        ctrl.init();

        System.out.println("splash id=" + ctrl.getSplashId() + " autoShow="
                + ctrl.isSplashAutoShow() + " orientation=" + ctrl.getSplashOrientation());
        // Picks AdCtrl's String[] lists by reflection; same-package access lets field.get read the
        // protected fields, and a list never set prints as null.
        for (Field field : AdCtrl.class.getDeclaredFields()) {
            if (field.getType() == String[].class) {
                System.out.println(field.getName() + "=" + Arrays.toString((String[]) field.get(ctrl)));
            }
        }
        for (AdInst.AdType type : AdInst.AdType.values()) {
            // A type for which getAd returns null would end the run here with a
            // NullPointerException.
            System.out.println(type + " -> " + ctrl.getAd(type).getClass().getSimpleName());
        }
        comeBack(activity, ctrl, false);
        comeBack(activity, ctrl, true);
    }

    /**
     * Runs pause, then the optional result 1001/1001, then resume, and reads the flag twice: right
     * after resume and after 200 ms of main-looper time, the delay VivoAdCtrlTest pins.
     */
    private static void comeBack(Activity activity, AdCtrl ctrl, boolean result1001) {
        MARSDK.getInstance().onPause();
        if (result1001) MARSDK.getInstance().onActivityResult(1001, 1001, null);
        MARSDK.getInstance().onResume();
        boolean setOnResume = ctrl.isInoutControllerPass;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        int flags = activity.getWindow().getAttributes().flags;
        System.out.println("pause, " + (result1001 ? "result 1001/1001, " : "") + "resume: flag set="
                + setOnResume + ", after the 200 ms check=" + ctrl.isInoutControllerPass
                + ", status bar hidden=" + ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0));
    }
}
