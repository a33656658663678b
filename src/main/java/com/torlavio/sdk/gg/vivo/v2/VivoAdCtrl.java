/*
 * Acts as the single Vivo ad controller: it reads app and placement settings from the SDK
 * parameters, initialises the Vivo ad manager once, and builds the ad object for each requested ad
 * type. init() must run first, since it fills the id lists that the ad objects rely on and
 * registers lifecycle hooks. Those hooks and showSplashAd share the inherited in/out pass flag:
 * pausing sets it, splash and one activity result clear it, and each resume re-checks it after a
 * short delay.
 */
package com.torlavio.sdk.gg.vivo.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.torlavio.sdk.ActivityCallbackAdapter;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.AdCtrl;
import com.torlavio.sdk.gg.AdInst;
import com.torlavio.sdk.gg.vivo.utils.StatusLan;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoAdCtrl extends AdCtrl {
    private static final String TAG = "MARSDK-AdVivo";
    /**
     * Eagerly created singleton, so every caller of Inst() shares the same parsed ids and init
     * flag.
     */
    private static final VivoAdCtrl inst = new VivoAdCtrl();
    public static VivoAdCtrl Inst() { return inst;}

    /**
     * Guards init() so the Vivo manager and the activity callback are set up only once per
     * process.
     */
    private boolean isInit = false;
    private String appID;

    private String splashId;
    private boolean splashAutoShow = false;
    private String splashOrientation;

    /**
     * Leaves every field untouched when the parameters are null, so later ad requests see empty
     * lists rather than a crash here.
     */
    public void parseParams(SDKParams sdkParams) {
        if (sdkParams == null) {
            Log.e(TAG, "SDKParams is null");
            return;
        }

        appID = sdkParams.getString("VIVO_AD_APP_ID");
        splashId = sdkParams.getString("VIVO_AD_SPLASH_POS_ID");
        splashAutoShow = sdkParams.getBoolean("VIVO_AD_SPLASH_AUTO");
        splashOrientation = sdkParams.getString("VIVO_AD_SPLASH_ORIENTATION");

        // Each placement key holds semicolon-separated ids; "a;b" splits to {"a","b"}, and because
        // String.split drops trailing empties "a;b;" gives the same two ids. An absent, null or
        // empty value leaves that inherited list as it was.
        String bannerStr = "";
        if (sdkParams.contains("VIVO_AD_BANNER_POS_ID")) {
            bannerStr = sdkParams.getString("VIVO_AD_BANNER_POS_ID");
        }
        if ( null != bannerStr && bannerStr.compareTo("") != 0){
            bannerIdList = bannerStr.split(";");
        }

        String intersStr = "";
        if (sdkParams.contains("VIVO_AD_INTER_POS_ID")) {
            intersStr = sdkParams.getString("VIVO_AD_INTER_POS_ID");
        }
        if ( null != intersStr && intersStr.compareTo("") != 0){
            intersIdList = intersStr.split(";");
        }

        String videoStr = "";
        if (sdkParams.contains("VIVO_AD_VIDEO_POS_ID")) {
            videoStr = sdkParams.getString("VIVO_AD_VIDEO_POS_ID");
        }
        if ( null != videoStr && videoStr.compareTo("") != 0){
            videoIdList = videoStr.split(";");
        }

        String intersVideoStr = "";
        if (sdkParams.contains("VIVO_AD_INTER_VIDEO_POS_ID")) {
            intersVideoStr = sdkParams.getString("VIVO_AD_INTER_VIDEO_POS_ID");
        }
        if ( null != intersVideoStr && intersVideoStr.compareTo("") != 0){
            intersVideoIdList = intersVideoStr.split(";");
        }

        String nativeIntersIdStr = "";
        if (sdkParams.contains("VIVO_AD_NATIVE_POS_ID")) {
            nativeIntersIdStr = sdkParams.getString("VIVO_AD_NATIVE_POS_ID");
        }
        if ( null != nativeIntersIdStr && nativeIntersIdStr.compareTo("") != 0){
            nativeIntersIdList = nativeIntersIdStr.split(";");
        }

        String nativeBigIdStr = "";
        if (sdkParams.contains("VIVO_AD_NATIVE_BIG_POS_ID")) {
            nativeBigIdStr = sdkParams.getString("VIVO_AD_NATIVE_BIG_POS_ID");
        }
        if ( null != nativeBigIdStr && nativeBigIdStr.compareTo("") != 0){
            nativeBigIdList = nativeBigIdStr.split(";");
        }

        String nativeBannerStr = "";
        if (sdkParams.contains("VIVO_AD_NATIVE_BANNER_POS_ID")) {
            nativeBannerStr = sdkParams.getString("VIVO_AD_NATIVE_BANNER_POS_ID");
        }
        if ( null != nativeBannerStr && nativeBannerStr.compareTo("") != 0){
            nativeBannerIdList = nativeBannerStr.split(";");
        }

        String nativeTmpBannerStr = "";
        if (sdkParams.contains("VIVO_AD_NATIVE_TMP_BANNER_ID")) {
            nativeTmpBannerStr = sdkParams.getString("VIVO_AD_NATIVE_TMP_BANNER_ID");
        }
        if ( null != nativeTmpBannerStr && nativeTmpBannerStr.compareTo("") != 0){
            nativeTmpBannerIdList = nativeTmpBannerStr.split(";");
        }

        String nativeTmpIntersStr = "";
        if (sdkParams.contains("VIVO_AD_NATIVE_TMP_INTERS_ID")) {
            nativeTmpIntersStr = sdkParams.getString("VIVO_AD_NATIVE_TMP_INTERS_ID");
        }
        if ( null != nativeTmpIntersStr && nativeTmpIntersStr.compareTo("") != 0){
            nativeTmpIntersIdList = nativeTmpIntersStr.split(";");
        }

        String nativeTmpBigStr = "";
        if (sdkParams.contains("VIVO_AD_NATIVE_TMP_BIG_ID")) {
            nativeTmpBigStr = sdkParams.getString("VIVO_AD_NATIVE_TMP_BIG_ID");
        }
        if ( null != nativeTmpBigStr && nativeTmpBigStr.compareTo("") != 0){
            nativeTmpBigIdList = nativeTmpBigStr.split(";");
        }
    }

    public void init() {
        if (isInit) {
            return;
        }
        // The flag is set before any work, so a second call returns at once even if initialisation
        // later throws.
        isInit = true;

        Log.e(TAG, "AdCtrl init");

        SDKParams sdkParams = MARSDK.getInstance().getSDKParams();
        // Parsing has to come before the manager init because appID is filled only here.
        parseParams(sdkParams);

        VivoAdManager.getInstance().init(MARSDK.getInstance().getApplication(),appID);

        initActivityCallback();
    }
    private void initActivityCallback() {
        // Lifecycle hooks that keep the inherited in/out pass flag in step with the host activity.
        ActivityCallbackAdapter callbackAdapter = new ActivityCallbackAdapter() {
            @Override
            public void onCreate() {
                super.onCreate();
            }

            @Override
            public void onPause() {
                super.onPause();
                // Marks the pass as allowed whenever the app leaves the foreground, so the next
                // resume can act on it.
                setIsInoutControllerPass(true);
            }

            @Override
            public void onResume() {
                super.onResume();
                Log.e(TAG, "onResume");
                // The status bar is hidden again on every resume, since leaving the activity can
                // bring it back.
                StatusLan.hideStatusLan(MARSDK.getInstance().getContext());
                // The no-argument Handler binds to the calling thread's Looper, and the 200 ms
                // delay lets the resumed activity settle before the pass check runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inoutControllerPass();
                    }
                }, 200);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.d(TAG, "onActivityResult requestCode：" + requestCode + " resultCode" + resultCode);

                // Only when both codes equal 1001 is the pass cleared, so that resume does not
                // count as a return from outside; any other result leaves the flag as set by
                // onPause.
                if (requestCode == 1001 && resultCode == 1001) {
                    setIsInoutControllerPass(false);
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        };
        MARSDK.getInstance().setActivityCallback(callbackAdapter);
    }

    public String getSplashId() { return splashId;}
    public boolean isSplashAutoShow(){ return splashAutoShow;}
    public String getSplashOrientation(){return splashOrientation;}

    /**
     * Loads nothing itself; it only clears the pass flag so the resume that follows a splash is
     * not treated as an in/out pass.
     */
    public void showSplashAd(Activity activity) {
        isInoutControllerPass = false;
    }


    @Override
    protected AdInst genAd(AdInst.AdType adType) {
        // Maps each ad type to its Vivo-specific implementation, with a fresh instance on every
        // call.
        switch (adType){
            case banner: return new SystemBannerAd();
            case inters: return new IntersAd();
            case video: return new VideoAd();

            case intersVideo: return new IntersVideoAd();

            case nativeBanner: return new NativeBannerAd();
            case nativeBig: return new NativeBigAd();
            case nativeInters: return new NativeIntersAd();

            case nativeTmpBanner: return new NativeTemplateBannerAd();
            case nativeTmpInters: return new NativeTemplateIntersAd();
            case  nativeTmpBig: return new NativeTemplateBigAd();

            // Types with no Vivo implementation yield null, so callers must handle a missing ad.
            default: return null;
        }
    }
}
